/*
 * Asks five questions on plant reproduction in random order, each timed at 30 seconds, and reports
 * the number answered correctly to the Result screen. Each row of quzData becomes a mutable list
 * in quizArray. showNextQuiz takes one list out at random, stores its second entry as rightAnswer,
 * shuffles the rest onto four buttons and starts a new countdown. checkAnswer stops that
 * countdown, counts a match and shows a dialog whose OK advances quizCount or finishes after
 * question five. A countdown that reaches zero also opens Result with the current quizAnswerCount.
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

public class Qsci5 extends AppCompatActivity {
    TextView tv, tv2, t;
    Button btn, btn2, btn3, btn4;
    MediaPlayer mp;

    private static final long COUNTDOWN_IN_MILLIS = 30000;
    private long timeLeftInMili;
    private CountDownTimer countDownTimer;
    private ColorStateList textColorDefault;
    private boolean time;
    private String rightAnswer;
    private static final int QUIZ_COUNT = 5;
    private int quizAnswerCount = 0, quizCount = 1;
    ArrayList<ArrayList<String>> quizArray = new ArrayList<>();
    /**
     * Entry 0 is the question and entry 1 is the correct answer, which is stored in rightAnswer.
     * Entries 2 to 4 are the other choices. Five rows match QUIZ_COUNT, so every row is used once
     * per run.
     */
    String quzData[][] = {{"Fusion of the male and female gametes happens in case of _______ reprdction.", "Sexual", "Asexual", "Bisexual", "None of these"}
            , {"It is formed in the photosynthesis of fertilization.", "Zygote", "Gamete", "Embryo", "Seedling"}
            , {"These plants reproduce through spores.", "Ferns", "Mango", "Carrot", "Potato"}
            , {"These store food for the baby plant ?", "Cotyledons", "Sapling", "Embryo", "Gametes"}
            , {"Sycamore seeds are dispersed through?", "Wind", "Water", "Animals", "Birds"}};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsci5);

        t = findViewById(R.id.textView31);


        tv = findViewById(R.id.textView);
        tv2 = findViewById(R.id.textView2);
        btn = findViewById(R.id.button);
        btn2 = findViewById(R.id.button2);
        btn3 = findViewById(R.id.button3);
        // The label's starting colours are saved for updateCountDownText to restore when more than
        // 10 seconds remain.
        textColorDefault = t.getTextColors();
        btn4 = findViewById(R.id.button4);

        mp = MediaPlayer.create(this, R.raw.s);
        mp.start();

        // Copying into ArrayLists gives lists that can be modified, because showNextQuiz removes
        // from each one and shuffles it.
        for (int i = 0; i < quzData.length; i++) {
            ArrayList<String> tmpArray = new ArrayList<>();

            tmpArray.add(quzData[i][0]);
            tmpArray.add(quzData[i][1]);
            tmpArray.add(quzData[i][2]);
            tmpArray.add(quzData[i][3]);
            tmpArray.add(quzData[i][4]);

            quizArray.add(tmpArray);

        }

        showNextQuiz();
    }


    public void showNextQuiz() {
        tv.setText("Q" + quizCount);

        Random rand = new Random();
        // The pick comes from the questions still unused. Calling this with quizArray empty would
        // make nextInt throw, so it runs at most five times.
        int randomNum = rand.nextInt(quizArray.size());

        ArrayList<String> quiz = quizArray.get(randomNum);

        tv2.setText(quiz.get(0));

        rightAnswer = quiz.get(1);

        // The question text is removed after being shown, leaving exactly four options for the
        // four buttons.
        quiz.remove(0);

        // The options are reordered in place so the correct answer can land on any button.
        Collections.shuffle(quiz);


        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));

        // The used question leaves the pool, so five calls show five different questions.
        quizArray.remove(randomNum);

        timeLeftInMili = COUNTDOWN_IN_MILLIS;

        startCount();

    }


    private void startCount() {
        // The timer starts from timeLeftInMili, which was just reset to 30000, and fires about
        // once a second. The field keeps the current timer for checkAnswer and onDestroy to
        // cancel.
        countDownTimer = new CountDownTimer(timeLeftInMili, 1000) {
            @Override
            public void onTick(long l) {

                timeLeftInMili = l;

                updateCountDownText();
            }


            //LINE BELOW IS CALLED AT TIME OVER
            @Override
            public void onFinish() {

                timeLeftInMili = 0;
                updateCountDownText();

                // After timeLeftInMili is set to 0 the label reads "00:00", so this branch runs
                // when time is up and sends the partial score to Result.
                if (t.getText().toString().equals("00:00")) {
                    //PASS INTENT TO RESULTS PAGE HERE


                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);

                    startActivity(intent);
                    //This line closes the quiz
                    finish();
                    Toast.makeText(Qsci5.this, rightAnswer, Toast.LENGTH_SHORT).show();
                }
            }
        }.start();
    }

    private void updateCountDownText() {
        // Milliseconds are first cut to whole seconds. For example, 61500 ms would give 61 s,
        // which is 1 minute and 1 second and shows as "01:01".
        int minutes = (int) (timeLeftInMili / 1000) / 60;
        int seconds = (int) (timeLeftInMili / 1000) % 60;

        String timeFormatted = String.format(Locale.US, "%02d:%02d", minutes, seconds);

        t.setText(timeFormatted);

        // The colour is chosen again on every tick, so it turns red at 9 s and resets once a new
        // 30 s countdown starts.
        if (timeLeftInMili < 10000) {
            t.setTextColor(Color.RED);
        } else {
            t.setTextColor(textColorDefault);
        }
    }


    public void checkAnswer(View v) {
        // Cancelling here keeps a running countdown from ending the quiz while the answer dialog
        // waits for OK.
        countDownTimer.cancel();
        // The Button is found again through the clicked view's id, and its label is compared with
        // rightAnswer.
        final Button answerBtn = findViewById(v.getId());

        answerBtn.setBackgroundResource(R.drawable.button_remove);

        String message = "";

        if (answerBtn.getText().toString().equals(rightAnswer)) {
            quizAnswerCount++;

            message = "Correct!";
        } else {
            message = "Wrong....";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(message);

        builder.setMessage("Answer: " + rightAnswer);

        //this is a popoup : close shot... User is forced to press okay and move further
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // The check happens before the increment, so after questions 1 to 4 the quiz moves
                // on and after question 5 the score is sent.
                if (quizCount == QUIZ_COUNT) {
                    //PASS INTENT TO RESULTS PAGE HERE


                    Intent intent = new Intent(getApplicationContext(), Result.class);

                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);

                    startActivity(intent);

                    finish();
                } else {
                    // The button's look is restored so the next question starts with all four
                    // buttons in their normal style.
                    answerBtn.setBackgroundResource(R.drawable.button);

                    quizCount++;

                    showNextQuiz();
                }
            }
        });
        // With cancelling turned off, the dialog can only be closed with OK, which is the step
        // that moves the quiz forward or finishes it.
        builder.setCancelable(false);
        builder.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sound is released and any running countdown is stopped, so neither outlives the
        // activity.
        mp.release();
        if (countDownTimer != null) {
            countDownTimer.cancel();

        }

    }
}
