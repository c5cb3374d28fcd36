/*
 * Presents five questions in random order, each with four shuffled answer buttons and a 30-second
 * countdown, while a sound plays, and ends by opening Result with the number of correct answers.
 * onCreate loads quzData into quizArray and starts the first question through showNextQuiz, which
 * in turn calls startCount. A button press goes to checkAnswer, which stops the timer, scores the
 * answer and waits on a dialog's OK before the next question. If the timer expires first, onFinish
 * opens Result with the score so far.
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

public class Qsst16 extends AppCompatActivity {
    TextView t,tv,tv2;
    Button btn,btn2,btn3,btn4;

    /**
     * Length of a round; the OK handler ends the round when quizCount reaches it. quzData has the
     * same number of rows, so the random draw never finds quizArray empty.
     */
    private static final int QUIZ_COUNT = 5;
    private CountDownTimer countDownTimer;
    /**
     * Each question gets this many milliseconds, restored in showNextQuiz before startCount.
     */
    private static final long COUNTDOWN_IN_MILLIS = 30000;


    /**
     * Score passed to Result, and the 1-based index of the current question shown as "Q" plus this
     * number.
     */
    private int quizAnswerCount = 0,quizCount = 1;
    private String rightAnswer;

    private long timeLeftInMili;
    private boolean time;

    /**
     * The timer label's original colours, used to undo the red warning.
     */
    private ColorStateList textColorDefault;

    ArrayList<ArrayList<String>> quizArray = new ArrayList<>();
    /**
     * Row layout is question, right answer, then three wrong ones; index 1 is read as the right
     * answer.
     */
    String quzData[][] = {
            {"The number of main organs of UN?", "6", "10", "24","27"},
            {"How many permanent members are there in security concil?","5","7","9","3"},
            {"How many elected members are there in security council?","10","5","15","20"},
            {"The members are elected for how many years ","2","4","5","6"},
            {"Which is the permanent member of security council?","China","India","Japan","Germany"},



    };
    MediaPlayer mp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsst16);
        t=findViewById(R.id.textView31);
        tv=findViewById(R.id.textView);
        tv2=findViewById(R.id.textView2);
        btn=findViewById(R.id.button);
        btn2=findViewById(R.id.button2);
        btn3=findViewById(R.id.button3);
        // Taken before any recolouring, so it reflects the layout's defaults.
        textColorDefault=t.getTextColors();
        btn4=findViewById(R.id.button4);
        mp=MediaPlayer.create(this,R.raw.s);
        mp.start();


        // Each row becomes its own mutable list because showNextQuiz edits it in place.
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
        // Random index into the questions still unused; the list shrinks by one per question.
        int randomNumber = random.nextInt(quizArray.size());

        ArrayList<String> quiz = quizArray.get(randomNumber);

        tv2.setText(quiz.get(0));
        // Kept as text before shuffling, since the options' order changes next.
        rightAnswer = quiz.get(1);

        // Removing the question leaves four options to shuffle; "6", "10", "24", "27" may come out
        // as "24", "6", "27", "10".
        quiz.remove(0);
        Collections.shuffle(quiz);

        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));

        // Taking the row out guarantees no repeat within the round.
        quizArray.remove(randomNumber);

        timeLeftInMili = COUNTDOWN_IN_MILLIS;

        startCount();

    }
    private void startCount() {

        // Counts down in one-second steps from timeLeftInMili, redrawing the label on each tick.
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
                // For zero remaining time the label is always "00:00", so expiry always sends the
                // current score to Result and closes this screen.
                if(t.getText().toString().equals("00:00"))
                {
                    Intent intent=new Intent(getApplicationContext(),Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT",quizAnswerCount);
                    startActivity(intent);
                    finish();
                    Toast.makeText(Qsst16.this,rightAnswer,Toast.LENGTH_SHORT).show();
                }



            }
        }.start();

    }

    private void updateCountDownText() {
        // Whole seconds split into minutes and seconds: 30000 ms gives 0 and 30, formatted
        // "00:30".
        int minutes = (int) (timeLeftInMili / 1000) / 60;
        int seconds = (int) (timeLeftInMili / 1000) % 60;

        String timeFormatted = String.format(Locale.US, "%02d:%02d", minutes, seconds);

        t.setText(timeFormatted);

        // The red warning starts below 10000 ms, so "00:09" is the first red value shown.
        if (timeLeftInMili < 10000) {
            t.setTextColor(Color.RED);

        }
        else {
            t.setTextColor(textColorDefault);

        }
    }

    public void checkAnswer (View view) {

        // Cancelling first keeps onFinish from firing while the player reads the dialog.
        countDownTimer.cancel();

        String answer;

        // Gets the pressed view by id as a Button, whose background then shows it was chosen.
        Button answerBtn = findViewById(view.getId());
        answerBtn.setBackgroundResource(R.drawable.button_remove);

        if (answerBtn.getText().toString().equals(rightAnswer)) {

            quizAnswerCount++;

            answer = "Correct!";



        } else {

            answer = "Wrong....";


        }

        AlertDialog.Builder builder = new AlertDialog.Builder(Qsst16.this);
        builder.setTitle(answer);
        builder.setMessage("Answer: " + rightAnswer);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override

            public void onClick(DialogInterface dialog, int which) {

                // After the fifth answer the score goes to Result; earlier, the chosen button's
                // background is reset and the next question loads with a new timer.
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

        // The dialog only closes through OK, so every question passes through the OK handler.
        builder.setCancelable(false);
        builder.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player from onCreate, and cancels any running timer so it cannot call back
        // into a destroyed activity.
        mp.release();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
