/*
 * Timed five-question quiz: onCreate copies a fixed question bank into mutable lists and calls
 * showNextQuiz. showNextQuiz picks a random unused question, shuffles its four options onto the
 * buttons and starts a 30-second countdown. checkAnswer gets the tapped button, stops that timer,
 * scores the pick and shows a dialog whose OK either advances or, after the fifth question, opens
 * Result with the right-answer count. If a countdown reaches zero first, Result opens at once with
 * the count so far. quizCount, quizAnswerCount, rightAnswer and countDownTimer are shared across
 * these calls.
 */
package animation.xyz.quizapp.comp;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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

public class Qcomp extends AppCompatActivity {
    String welcomeText;
    MediaPlayer mp;
    Button btn, btn2, btn3, btn4;
    /**
     * Number of correct picks so far, and the only value passed on to Result.
     */
    private int quizAnswerCount = 0;
    /**
     * 1-based index of the question on screen, compared with QUIZ_COUNT to decide when the round
     * ends.
     */
    private int quizCount = 1;
    private static final long COUNTDOWN_IN_MILLIS = 30000;
    /**
     * Must not exceed the number of rows in the bank, since each question shown is removed from
     * quizArray and rand.nextInt needs a non-empty list.
     */
    private static final int QUIZ_COUNT = 5;
    String ques;
    ArrayList<ArrayList<String>> quizArray = new ArrayList<ArrayList<String>>();
    TextView tv, tv2, t;
    private String rightAnswer;
    private boolean time;
    private CountDownTimer countDownTimer;
    private long timeLeftInMili;
    private ColorStateList textColorDefault;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qcomp);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Each row holds the question, the correct answer, then three wrong answers, and
        // showNextQuiz relies on the correct answer sitting at index 1.
        final String[][] quzData = {
                {"When did the First Generation Of Computer started?",
                        "1938-1955",
                        "1990-2017",
                        "1964-1971",
                        "1938-1956"},

                {"Which was the computer introduced by Apple?",
                        "Macintosh",
                        "Windows",
                        "Unix",
                        "Linx"},

                {"When IBM introduced first computer for home user?",
                        "1984",
                        "1985",
                        "1981",
                        "1990"},

                {"What does LSI stands for? ",
                        "Large Scale Integrated Circuits ",
                        "Large Scale Integrators",
                        "Last Scale Integrators",
                        "Lost Scale Integrators"},

                {"Which was the first modern computer and made available for public also ?",
                        "UNIVAC",
                        "Z3",
                        "Z2",
                        "Z4"}
        };


        welcomeText = "Welcome Player";
        TextView member = findViewById(R.id.mem);
        member.setText(welcomeText);

        t = findViewById(R.id.textView31);
        tv = findViewById(R.id.textView);
        tv2 = findViewById(R.id.textView2);
        btn = findViewById(R.id.button);
        btn2 = findViewById(R.id.button2);
        btn3 = findViewById(R.id.button3);
        // Captured before any countdown runs, so the red warning color can be undone for the next
        // question.
        textColorDefault = t.getTextColors();
        btn4 = findViewById(R.id.button4);
        // Copied into ArrayLists because showNextQuiz removes the question text and whole rows,
        // which a fixed array cannot do.
        for (int i = 0; i < quzData.length; i++) {
            ArrayList<String> tmpArrayList = new ArrayList<>();
            tmpArrayList.add(quzData[i][0]);
            tmpArrayList.add(quzData[i][1]);
            tmpArrayList.add(quzData[i][2]);
            tmpArrayList.add(quzData[i][3]);
            tmpArrayList.add(quzData[i][4]);
            quizArray.add(tmpArrayList);
        }

        showNextQuiz();
    }

    public void showNextQuiz (){
        tv.setText("Q" + quizCount);
        Random rand = new Random();
        int randomNum = rand.nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomNum);
        tv2.setText(quiz.get(0));
        // The correct answer is saved before index 0 is removed and the rest shuffled, since
        // afterwards its position is random. For example, options A, B, C, D with A right may show
        // as C, A, D, B.
        rightAnswer = quiz.get(1);
        quiz.remove(0);
        Collections.shuffle(quiz);
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));
        // Dropping the row means a question is never asked twice in a round.
        quizArray.remove(randomNum);
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();
    }
    private void startCount () {
        // Ticks every second, updating timeLeftInMili and the clock; onFinish forces zero so the
        // last value shown is 00:00.
        countDownTimer = new CountDownTimer(timeLeftInMili, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMili = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                timeLeftInMili = 0;
                updateCountDownText();
                // Always true after the line above sets the clock to 00:00, so timing out ends the
                // round with the answers counted so far.
                if (t.getText().toString().equals("00:00")) {
                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    finish();
                    Toast.makeText(Qcomp.this, rightAnswer, Toast.LENGTH_SHORT).show();
                }
            }


        }.start();
    }

    private void updateCountDownText () {
        // With 25400 ms left, 25 whole seconds give 0 minutes and 25 seconds, shown as 00:25;
        // below 10000 ms the text turns red.
        int minute = (int) ((timeLeftInMili / 1000) / 60);
        int seconds = (int) ((timeLeftInMili / 1000) % 60);

        String timerFormated = String.format(Locale.US, "%02d:%02d", minute, seconds);
        t.setText(timerFormated);
        if (timeLeftInMili < 10000) {
            t.setTextColor(Color.RED);
        } else {
            t.setTextColor(textColorDefault);
        }

    }
    public void checkAnswer (View v) {
        // Cancelled first so the countdown cannot open Result while the dialog waits for OK.
        countDownTimer.cancel();
        String answer;
        Button answerBtn = findViewById(v.getId());
        // The chosen button keeps this background until OK, and it is reset only if another
        // question follows.
        answerBtn.setBackgroundResource(R.drawable.button_remove);
        if (answerBtn.getText().toString().equals(rightAnswer)) {
            quizAnswerCount++;
            answer = "Correct!";
        } else {
            answer = "Wrong....";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(answer);
        builder.setMessage("Answer: " + rightAnswer);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
        // Not cancelable, so the OK handler is the only way forward from a question.
        builder.setCancelable(false);
        builder.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
