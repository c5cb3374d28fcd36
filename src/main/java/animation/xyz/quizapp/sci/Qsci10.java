/*
 * Runs a five-question quiz on light and shadows, timing each question at 30 seconds and asking
 * every row of its five-row table once in random order. onCreate plays a sound once, copies the
 * rows into quizArray and shows the first question. showNextQuiz puts the four options on the
 * buttons in shuffled order and starts the countdown. checkAnswer cancels the countdown, scores
 * the tap and, after OK, shows the next question or opens Result with the score; a countdown that
 * runs out also opens Result.
 */
package animation.xyz.quizapp.sci;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import animation.xyz.quizapp.Games.Result;
import animation.xyz.quizapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class Qsci10 extends AppCompatActivity {

    /**
     * 30000 ms per question: at most 00:30 is shown, and the text turns red below 10000 ms.
     */
    private static final long COUNTDOWN_IN_MILLIS = 30000;
    /**
     * Matches the five table rows; a larger value would let showNextQuiz call nextInt on an empty
     * list.
     */
    private static final int QUIZ_COUNT = 5;

    TextView timerText, questionNumberText, questionText;
    private ColorStateList textColorDefault;
    Button btn, btn2, btn3, btn4;
    MediaPlayer mediaPlayer;

    private CountDownTimer countDownTimer;

    private long timeLeftInMili;
    private boolean time;

    private int quizAnswerCount = 0;
    private String rightAnswer;
    private int quizCount = 1;

    ArrayList<ArrayList<String>> quizArray = new ArrayList<>();

    /**
     * Column 0 is the question, column 1 the correct answer, and columns 2 to 4 wrong answers;
     * showNextQuiz depends on that order.
     */
    String[][] quzData = {
            {"The Light travels in","Straight path","Curved Path","Circular Path"," any Path"},
            {"The Condition fer making Shadow","light & Opaque object ","Shadow","Sugar","None"},
            {"As the Object moves away from light source the size of shadow ","Decreases","Increases","Remain Same","Disappear"},
            {"The Speed of Light is approximately","3,00000 km/sec","3,00,000 m/sec","30,000 km/sec","30,0000 m/sec"},
            {"Solar eclipses happen once every __","18 months","12 months","6 months","24 months"}

    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsci10);


        timerText = findViewById(R.id.textView31);
        questionNumberText = findViewById(R.id.textView);
        questionText = findViewById(R.id.textView2);
        btn = findViewById(R.id.button);
        btn2 = findViewById(R.id.button2);
        btn3 = findViewById(R.id.button3);
        // Taken before any red is applied, so later countdowns can return to this color.
        textColorDefault = timerText.getTextColors();
        btn4 = findViewById(R.id.button4);

        // Sound plays once when the screen opens. onDestroy releases this player.
        mediaPlayer = MediaPlayer.create(this,R.raw.s);
        mediaPlayer.start();



        // Copies rows into separate lists because showNextQuiz removes the question from a row and
        // shuffles it.
        for (int i = 0; i < quzData.length; i++) {
            ArrayList<String> temp = new ArrayList<>();
            temp.add(quzData[i][0]);
            temp.add(quzData[i][1]);
            temp.add(quzData[i][2]);
            temp.add(quzData[i][3]);
            temp.add(quzData[i][4]);
            quizArray.add(temp);
        }

        showNextQuiz();
    }

    public void showNextQuiz() {
        questionNumberText.setText("Q" + quizCount);

        Random random = new Random();

        // Draws only from rows still unasked; by the fifth question a single row remains.
        int randomNumber = random.nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomNumber);
        questionText.setText(quiz.get(0));
        // Read before the shuffle, while index 1 is the correct answer.
        rightAnswer = quiz.get(1);
        quiz.remove(0);
        Collections.shuffle(quiz);
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));
        // Removing the shown row prevents repeats across the five questions.
        quizArray.remove(randomNumber);
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();
    }

    private void startCount() {
        // Counts down in one-second steps; kept in a field so it can be cancelled.
        countDownTimer = new CountDownTimer(timeLeftInMili, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMili = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Zero gives the text 00:00, so the check below holds and the quiz ends with the
                // score so far.
                timeLeftInMili = 0;
                updateCountDownText();

                if (timerText.getText().toString().equals("00:00")) {
                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    // Only this screen closes, so the toast below still shows the right answer.
                    finish();
                    Toast.makeText(Qsci10.this, rightAnswer, Toast.LENGTH_SHORT).show();

                }
            }
        }.start();
    }


    private void updateCountDownText() {
        // Example: 9998 ms gives 9 s, shown as 00:09 and colored red since it is under 10000.
        int minutes = (int) (timeLeftInMili / 1000) / 60;
        int seconds = (int) (timeLeftInMili / 1000) % 60;

        String elTime = String.format(Locale.US, "%02d:%02d", minutes, seconds);


        timerText.setText(elTime);
        if (timeLeftInMili < 10000) {
            timerText.setTextColor(Color.RED);
        } else {
            timerText.setTextColor(textColorDefault);
        }
    }

    public void checkAnswer(View view) {
        // Cancelled first so the countdown cannot end the quiz while the dialog is showing.
        countDownTimer.cancel();
        String answer;

        final Button answerBtn = findViewById(view.getId());
        // Marks the chosen button until the next question resets it to the normal background.
        answerBtn.setBackgroundResource(R.drawable.button_remove);

        if (answerBtn.getText().toString().equals(rightAnswer)) {
            quizAnswerCount++;
            answer = "Correct!";
        } else {
            answer = "Wrong....";
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(answer);
        alertDialog.setMessage("Answer: " + rightAnswer);

        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                // Reached after the fifth answer, since quizCount starts at 1 and grows by one per
                // question.
                if (quizCount == QUIZ_COUNT) {
                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    finish();
                } else {

                    answerBtn.setBackgroundResource(R.drawable.button);
                    quizCount++;
                    showNextQuiz();
                }
            }
        });

        // Without a cancel option, OK is the only way on, so each answer leads to the next
        // question or Result.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player from onCreate and then stops any pending countdown so onFinish cannot
        // fire after the screen is destroyed.
        mediaPlayer.release();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
