/*
 * Runs a five-question quiz on the heart and blood vessels, timing each question at 30 seconds and
 * asking every row of its five-row table once in random order. onCreate sets a welcome text, plays
 * a sound once, copies the rows into quizArray and shows the first question. showNextQuiz places
 * the shuffled options on four buttons and starts the countdown. checkAnswer cancels the
 * countdown, scores the tap and, after OK, either advances or opens Result with the score; a
 * countdown that runs out also opens Result.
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

public class Qsci extends AppCompatActivity {

    /**
     * 30000 ms per question: the timer shows 00:30 at most and turns red for the last ten seconds.
     */
    private static final long COUNTDOWN_IN_MILLIS = 30000;
    /**
     * Equals the five rows of quzData, so the last question uses the last remaining row; a larger
     * value would make showNextQuiz draw from an empty list.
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
     * Column 1 of each row holds the correct answer, which showNextQuiz reads before shuffling the
     * options.
     */
    String[][] quzData = {
            {"How many Chambers does a human heart has?","4","5","3","2"},
            {"Which blood vessels carry de-oxygenated blood from all the body parts to Heart","Veins","Arteries","Capillaries","Atria"},
            {"Which valve opens when right auricle sends blood to right ventricle","Tricuspid","Pulmanary","Mitral","Aaortic"},
            {"Which is the largest Artery","Aaorta","Vena-Cava","Arterioles","Pulmanary Artery"},
            {"What protects our Heart?","RibCage","Brestbone","Spine","I don't know but my heart is safe"},

    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsci);


        timerText = findViewById(R.id.textView31);
        questionNumberText = findViewById(R.id.textView);
        questionText = findViewById(R.id.textView2);
        btn = findViewById(R.id.button);
        btn2 = findViewById(R.id.button2);
        btn3 = findViewById(R.id.button3);
        // Saved before any red is set, so each new countdown starts in the normal color.
        textColorDefault = timerText.getTextColors();
        btn4 = findViewById(R.id.button4);


        // Must run after setContentView, since it looks up R.id.mem in this layout.
        showWelcome();

        // Plays once without looping. The player is kept in a field, so onDestroy can release it.
        mediaPlayer = MediaPlayer.create(this,R.raw.s);
        mediaPlayer.start();



        // Each row becomes its own list so it can be shuffled and removed without changing
        // quzData.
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

        // With five rows and five questions, one row is left for the last question and the list is
        // empty afterward, so no sixth call may happen.
        int randomNumber = random.nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomNumber);
        questionText.setText(quiz.get(0));
        // Taken before the shuffle, while index 1 is still the table's correct answer.
        rightAnswer = quiz.get(1);
        quiz.remove(0);
        Collections.shuffle(quiz);
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));
        quizArray.remove(randomNumber);
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();
    }

    private void startCount() {
        // Ticks each second; the instance is kept so checkAnswer and onDestroy can cancel it.
        countDownTimer = new CountDownTimer(timeLeftInMili, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMili = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Zero makes the display read 00:00, so the check below passes and the quiz ends
                // with the score so far.
                timeLeftInMili = 0;
                updateCountDownText();

                if (timerText.getText().toString().equals("00:00")) {
                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    // Only this screen closes, so the toast below still shows the right answer.
                    finish();
                    Toast.makeText(Qsci.this, rightAnswer, Toast.LENGTH_SHORT).show();

                }
            }
        }.start();
    }


    private void updateCountDownText() {
        // For example 29998 ms gives 29 s, shown as 00:29, in the default color until the time
        // drops below 10000 ms.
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
        // Cancelled first so the countdown cannot end the quiz while the dialog waits.
        countDownTimer.cancel();
        String answer;

        // The id is looked up again as a Button, so view must be one of the four answer buttons.
        final Button answerBtn = findViewById(view.getId());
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


                // True after the fifth answer, since quizCount starts at 1 and is incremented only
                // in this listener.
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

        // Only OK dismisses the dialog, so the next question or Result always follows an answer.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public void showWelcome(){
        TextView mem= findViewById(R.id.mem);
        mem.setText("Welcome Player");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the one-shot player from onCreate; the countdown is cancelled too, so onFinish
        // cannot open Result afterward.
        mediaPlayer.release();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
