/*
 * Runs a timed quiz of five multiple-choice questions with background audio, then passes the score
 * to Result. onCreate copies each row of quzData into quizArray and calls showNextQuiz.
 * showNextQuiz draws a random remaining row, shows the question and its shuffled options, and
 * starts a 30-second countdown through startCount. A countdown ends in one of two ways:
 * checkAnswer cancels it and shows a blocking dialog whose OK button moves on or finishes, or
 * onFinish sends the current score to Result. These methods share quizCount, quizAnswerCount,
 * rightAnswer and timeLeftInMili.
 */
package animation.xyz.quizapp.sst;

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

public class Qsst15 extends AppCompatActivity {
    TextView t,tv,tv2;
    Button btn,btn2,btn3,btn4;

    /**
     * Questions per round, checked in the dialog's OK handler. It equals the number of rows in
     * quzData, so quizArray runs out exactly when the round does.
     */
    private static final int QUIZ_COUNT = 5;
    private CountDownTimer countDownTimer;
    /**
     * Time limit per question in milliseconds; showNextQuiz resets timeLeftInMili to this before
     * each countdown.
     */
    private static final long COUNTDOWN_IN_MILLIS = 30000;


    /**
     * quizAnswerCount is the score sent to Result; quizCount is the 1-based number of the question
     * on screen.
     */
    private int quizAnswerCount = 0,quizCount = 1;
    private String rightAnswer;

    private long timeLeftInMili;
    private boolean time;

    /**
     * Captured in onCreate from the timer view, so the label can return to its normal colours
     * after turning red.
     */
    private ColorStateList textColorDefault;

    ArrayList<ArrayList<String>> quizArray = new ArrayList<>();
    /**
     * Each row holds the question, the correct answer, then three wrong answers; showNextQuiz
     * relies on the correct answer sitting at index 1.
     */
    String quzData[][] = {
            {"What does UN stands for?", "United Nations", "United Nato", "United Neutral","UN! Oh Shit!"},
            {"Where was UN formed?","San Fransisco","New York","Japan","Toronto"},
            {"When was UN formed?","1945","1965","1956","1939"},
            {"Which of the following wars is the major War","World War2","World War1","Battles of Euorope","Battles of India and Pakistan "},
            {"No of members of UN?","193","194","125","109"},


    };

    MediaPlayer mp;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsst15);
        t=findViewById(R.id.textView31);
        tv=findViewById(R.id.textView);
        tv2=findViewById(R.id.textView2);
        btn=findViewById(R.id.button);
        btn2=findViewById(R.id.button2);
        btn3=findViewById(R.id.button3);
        // Read before any countdown recolours the label, so it holds the layout's own colours.
        textColorDefault=t.getTextColors();
        btn4=findViewById(R.id.button4);
        mp=MediaPlayer.create(this,R.raw.s);
        mp.start();

        // Builds a separate mutable list per row, because showNextQuiz removes and shuffles
        // entries in place.
        for (int i = 0; i < quzData.length; i++) {

            ArrayList<String> tempArray = new ArrayList<>();
            tempArray.add(quzData[i][0]);
            tempArray.add(quzData[i][1]);
            tempArray.add(quzData[i][2]);
            tempArray.add(quzData[i][3]);
            tempArray.add(quzData[i][4]);


            quizArray.add(tempArray);
        }
        showNextQuiz();
    }
    public void showNextQuiz() {

        tv.setText("Q" + quizCount);

        Random random = new Random();
        // Picks among the questions not yet shown; with five rows and five questions the size goes
        // 5, 4, 3, 2, 1 and is never zero here.
        int randomNumber = random.nextInt(quizArray.size());

        ArrayList<String> quiz = quizArray.get(randomNumber);

        tv2.setText(quiz.get(0));
        // Saved before the shuffle; the pressed button is later matched against this text.
        rightAnswer = quiz.get(1);

        // Dropping the question leaves the four options, shuffled so the correct one can land on
        // any button, e.g. 193, 194, 125, 109 may show as 125, 193, 109, 194.
        quiz.remove(0);
        Collections.shuffle(quiz);

        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));

        // Removes the shown row so it cannot be drawn again this round.
        quizArray.remove(randomNumber);

        timeLeftInMili = COUNTDOWN_IN_MILLIS;

        startCount();

    }
    private void startCount() {

        // Ticks once a second; each tick stores the remaining time and redraws the label.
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
                // updateCountDownText has just written "00:00" for zero time, so this branch runs
                // whenever the timer runs out, sending the score earned so far to Result.
                if(t.getText().toString().equals("00:00"))
                {
                    Intent intent=new Intent(getApplicationContext(),Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT",quizAnswerCount);
                    startActivity(intent);
                    finish();
                    Toast.makeText(Qsst15.this,rightAnswer,Toast.LENGTH_SHORT).show();
                }



            }
        }.start();

    }

    private void updateCountDownText() {
        // Integer division gives whole seconds: 29400 ms becomes 29 s, so minutes 0 and seconds
        // 29, shown as "00:29".
        int minutes = (int) (timeLeftInMili / 1000) / 60;
        int seconds = (int) (timeLeftInMili / 1000) % 60;

        String timeFormatted = String.format(Locale.US, "%02d:%02d", minutes, seconds);

        t.setText(timeFormatted);

        // Under ten seconds the label turns red: 9800 ms shows "00:09" in red, while 10000 ms
        // keeps the default colours.
        if (timeLeftInMili < 10000) {
            t.setTextColor(Color.RED);

        }
        else {
            t.setTextColor(textColorDefault);

        }
    }

    public void checkAnswer (View view) {

        // Stops the countdown so onFinish cannot jump to Result while the answer dialog is open.
        countDownTimer.cancel();

        String answer;

        // Looks up the clicked view by its id as a Button, so its text and background can be used.
        Button answerBtn = findViewById(view.getId());
        answerBtn.setBackgroundResource(R.drawable.button_remove);

        if (answerBtn.getText().toString().equals(rightAnswer)) {

            quizAnswerCount++;

            answer = "Correct!";



        } else {

            answer = "Wrong....";


        }

        AlertDialog.Builder builder = new AlertDialog.Builder(Qsst15.this);
        builder.setTitle(answer);
        builder.setMessage("Answer: " + rightAnswer);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override

            public void onClick(DialogInterface dialog, int which) {

                // On the last question the round ends here; otherwise the pressed button's
                // background is restored before the next question and a fresh timer appear.
                if (quizCount == QUIZ_COUNT) {

                    Intent i = new Intent(getApplicationContext(),Result.class);


                    i.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);

                    startActivity(i);

                    finish();

                } else {

                    answerBtn.setBackgroundResource(R.drawable.button);
                    quizCount++;
                    showNextQuiz();

                }

            }

        });

        // Back presses and outside taps cannot dismiss the dialog, so OK is the only way onward.
        builder.setCancelable(false);
        builder.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the audio player created in onCreate; the timer is also cancelled so its callbacks
        // stop once the activity is gone.
        mp.release();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
