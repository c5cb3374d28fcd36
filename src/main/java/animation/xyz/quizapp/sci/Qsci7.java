/*
 * Runs a timed science quiz that asks five of six stored questions, drawn at random, with
 * background sound. onCreate builds mutable question lists and calls showNextQuiz, which shows one
 * question, shuffles its options onto four buttons and starts a 30-second timer. checkAnswer stops
 * the timer, scores the pressed button and shows a dialog. Its OK either advances or opens Result
 * with the score. Letting the clock run out also opens Result. The steps share quizCount,
 * quizAnswerCount, rightAnswer and timeLeftInMili.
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

public class Qsci7 extends AppCompatActivity {
    private static final long COUNTDOWN_IN_MILLIS = 30000;
    /**
     * Five questions per run from six rows, so one question goes unasked each time.
     */
    private static final int QUIZ_COUNT = 5;
    TextView tv,tv2,t;
    private int quizAnswerCount=0;
    /**
     * Counts from 1; shown as "Q1", "Q2" and so on, and compared with QUIZ_COUNT after each
     * answer.
     */
    private int quizCount=1;
    private String rightAnswer;
    MediaPlayer mp;
    Button btn,btn2,btn3,btn4;
    /**
     * Shrinks by one per question; with six rows, one entry is still left when the run ends.
     */
    ArrayList<ArrayList<String>> quizArray = new ArrayList<>();
    private CountDownTimer countDownTimer;
    private long timeLeftInMili;
    private boolean time;
    private ColorStateList textColorDefault;
    /**
     * The option at index 1 of each row is the right answer, whatever order the buttons later
     * show.
     */
    String[][] quzData = {
            {"Ths is a Living component of the environment",
                    "Microorganisms","Soil","Water","air"},
            {"Which of these help to keep the environmentally clean.",
                    "Decomposers", "Producers" ,"Consumers","Users"},
            {"This is not an Omnivore.",
                    "Wolf","Bear" ,"Man" ,"Crow"},
            {"Since Green plants make their own food,they are called_______", "Produers","Decomposers","Consumers","Scavengers"},
            {"This is a Natural Calamity that Can disturb the balance in nature", "Cyclone" ,"Deforestation","Hunting","Pollution"},
            {"Snails and vultures are ______________", "Scavengers" ,"Herbivores","Omnivores" ,"Producers"}
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsci7);
        t = findViewById(R.id.textView31);
        tv = findViewById(R.id.textView);
        tv2 = findViewById(R.id.textView2);
        btn = findViewById(R.id.button);
        btn2 = findViewById(R.id.button2);
        btn3 = findViewById(R.id.button3);
        // Saved before any red is applied, so the clock can go back to its theme color.
        textColorDefault = t.getTextColors();
        btn4 = findViewById(R.id.button4);
        mp = MediaPlayer.create(Qsci7.this, R.raw.s);
        mp.start();
        // Each row becomes its own ArrayList so entries can be removed and shuffled later.
        for (int i = 0; i < quzData.length; i++){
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
    public void showNextQuiz(){
        tv.setText("Q"+quizCount);
        Random random = new Random();
        int randomPosition = random.nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomPosition);
        tv2.setText(quiz.get(0));
        // Taken before the shuffle, because only the table's order puts the right answer at index
        // 1.
        rightAnswer = quiz.get(1);
        // Leaves just the four options, which the shuffle reorders before they go onto the
        // buttons.
        quiz.remove(0);
        Collections.shuffle(quiz);
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));
        quizArray.remove(randomPosition);
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();
    }
    private void startCount() {
        // The new timer replaces the field, so checkAnswer always cancels the one currently
        // running.
        countDownTimer = new CountDownTimer(timeLeftInMili,1000) {
            @Override
            public void onTick(long l) {
                timeLeftInMili = l;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Forcing zero renders "00:00" and red text, so the run ends with the current
                // count. The toast then shows the missed answer.
                timeLeftInMili=0;
                updateCountDownText();
                if(t.getText().toString().equals("00:00")){
                    final Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    finish();
                    Toast.makeText(Qsci7.this, rightAnswer, Toast.LENGTH_SHORT).show();}
            }
        }.start();
    }
    private void updateCountDownText() {
        // Milliseconds become whole seconds, then minutes and seconds; 12000 ms is 12 s, shown as
        // "00:12".
        int min = (int) ((timeLeftInMili/1000))/60;
        int second = (int) ((timeLeftInMili/1000))%60;
        String timeF = String.format(Locale.US, "%02d:%02d", min, second);
        t.setText(timeF);
        if (timeLeftInMili < 10000) {
            t.setTextColor(Color.RED);
        } else {
            t.setTextColor(textColorDefault);
        }
    }
    public void checkAnswer(View v){
        // Cancelling first keeps a timeout from opening Result while the dialog is up.
        countDownTimer.cancel();
        final Button answerBtn = findViewById(v.getId());
        // The pressed button keeps this background until OK moves to the next question.
        answerBtn.setBackgroundResource(R.drawable.button_remove);
        String alertTitle;
        if (answerBtn.getText().toString().equals(rightAnswer)) {
            alertTitle = "Correct!";
            quizAnswerCount++;

        } else {
            alertTitle = "Wrong....";

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertTitle);
        builder.setMessage("Answer: " + rightAnswer);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // On the fifth question, quizCount equals QUIZ_COUNT, so Result opens. Otherwise
                // the button is reset and the next draw begins.
                if(quizCount == QUIZ_COUNT){
                    final Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    finish();
                }else {
                    answerBtn.setBackgroundResource(R.drawable.button);
                    quizCount++;
                    showNextQuiz();
                }
            }
        });
        // Blocks dismissing the dialog by back or outside touch, so progress only happens through
        // OK.
        builder.setCancelable(false);
        builder.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
