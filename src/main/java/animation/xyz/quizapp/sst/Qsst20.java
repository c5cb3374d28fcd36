/*
 * Runs a five-question timed multiple-choice quiz. onCreate copies the question table into mutable
 * lists, then showNextQuiz draws a question at random, fills the four buttons and starts a
 * 30-second countdown through startCount. Tapping an answer calls checkAnswer, which stops the
 * timer, scores the pick and shows a dialog whose OK button loads the next question or, after the
 * fifth, opens Result with the score. If the countdown runs out first, onFinish opens Result with
 * the answers counted so far.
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

public class Qsst20 extends AppCompatActivity {
    TextView t,tv,tv2;
    Button btn,btn2,btn3,btn4;
    private ColorStateList textColorDefault;
    /**
     * Time allowed per question; 30000 ms is shown as 00:30.
     */
    private static final long COUNTDOWN_IN_MILLIS = 30000;

    private long  timeLeftInMili;
    private CountDownTimer countDownTimer;
    private  boolean time;
    private String rightAnswer;
    /**
     * Questions per run; this must not exceed the rows in quzData, because showNextQuiz removes
     * one row per question and nextInt needs a non-empty list.
     */
    private static final int QUIZ_COUNT=5;
    private int quizAnswerCount=0;
    private int quizCount=1;
    ArrayList<ArrayList<String>> quizArray=new ArrayList<>();


    /**
     * Each row holds the question, then the right answer, then three wrong answers; showNextQuiz
     * relies on that order.
     */
    String[][] quzData={{"Which is not a natural disaster?","Oil-Spill","Flood","Cyclone","Earthquake"},
            {"What is Tsunami?","a series of huge waves","a cyclone","small waves near the shore","heavy rains"},
            {"What should you do during an eathquake?","DROP,COVER AND HOLD","Get into bed","Run outside","RUN, SHOUT AND SAY HELP!!"},
            {"Floods are caused due to","heavy Rains","no rain","Sliding of land masses","Sliding of land masses under depeth of water"},
            {"Richter scale measures?","the intensity of an earthquake","the number of earthquake","intensity of tsunami","No of volcanic eruption per day"}};

    MediaPlayer mp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsst20);

        t = findViewById(R.id.textView31);
        tv = findViewById(R.id.textView);
        tv2 = findViewById(R.id.textView2);
        btn = findViewById(R.id.button);
        btn2 = findViewById(R.id.button2);
        btn3 = findViewById(R.id.button3);
        textColorDefault = t.getTextColors();
        btn4 = findViewById(R.id.button4);
        mp = MediaPlayer.create(this, R.raw.s);
        mp.start();

        //add the array to arraylist
        for (int i=0;i<quzData.length;i++){

            // A separate ArrayList per row lets showNextQuiz remove the question and shuffle the
            // answers in place.
            ArrayList<String> tmpArray=new ArrayList<>();
            tmpArray.add(quzData[i][0]);
            tmpArray.add(quzData[i][1]);
            tmpArray.add(quzData[i][2]);
            tmpArray.add(quzData[i][3]);
            tmpArray.add(quzData[i][4]);
            quizArray.add(tmpArray);
        }
        showNextQuiz();

    }
    public  void showNextQuiz(){
        tv.setText("Q"+quizCount);

        Random random=new Random();
        // Only rows still left can be picked: with five rows the first call draws 0..4, the next
        // 0..3, and so on, so no question repeats.
        int randomNum=random.nextInt(quizArray.size());

        ArrayList<String> quiz=quizArray.get(randomNum);

        tv2.setText(quiz.get(0));
        // The right answer is read by position before the shuffle; after it, only its text
        // identifies it.
        rightAnswer=quiz.get(1);

         // Dropping the question leaves exactly four answers for the four buttons.
         quiz.remove(0);
        //shuffle the list
        Collections.shuffle(quiz);
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));
        quizArray.remove(randomNum);
        // Resets to the full limit so each question gets 30 seconds.
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();

    }

    private  void startCount(){

        // Ticks once a second; onTick stores the time left so updateCountDownText can render it.
        countDownTimer=new CountDownTimer(timeLeftInMili,1000) {
            @Override
            public void onTick(long l) {
                timeLeftInMili=l;

                updateCountDownText();

            }

            @Override
            public void onFinish() {
                timeLeftInMili =0;
                updateCountDownText();

                // onFinish has just set the time to zero, so the text reads 00:00 and the run ends
                // with the current score.
                if (t.getText().toString().equals("00:00")){
                    Intent intent=new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT",quizAnswerCount);
                    startActivity(intent);
                    finish();
                    Toast.makeText(Qsst20.this,rightAnswer,Toast.LENGTH_SHORT).show();
                }

            }
        }.start();


    }
    private void updateCountDownText(){
        // Example: 25400 ms gives 25 whole seconds, so 0 minutes and 25 seconds, shown as 00:25.
        int minutes=(int) (timeLeftInMili/1000)/60;
        int seconds=(int) (timeLeftInMili/1000)%60;

        // Locale.US keeps ASCII digits, so the 00:00 comparison in onFinish matches.
        String timeFormatted = String.format(Locale.US,
                "%02d:%02d", minutes, seconds);
        t.setText(timeFormatted);

        // Under ten seconds the timer turns red; otherwise it returns to the colour saved in
        // onCreate.
        if (timeLeftInMili<10000){
            t.setTextColor(Color.RED);
        } else {
            t.setTextColor(textColorDefault);
        }
    }


    public void checkAnswer(View view){
        // Stopping the timer first keeps onFinish from opening Result while the dialog is open.
        countDownTimer.cancel();

        final Button answerBtn=findViewById(view.getId());
        answerBtn.setBackgroundResource(R.drawable.button_remove);
        final String answer=answerBtn.getText().toString();

        String alertTitle;

        // Scoring compares the tapped button's label with the stored right answer text.
        if (answer.equals(rightAnswer)){
            alertTitle="Correct!";
            quizAnswerCount++;
        }else {
            alertTitle="Wrong....";
        }
        final AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
        alertDialog.setTitle(alertTitle);
        alertDialog.setMessage("Answer: "+rightAnswer);
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // quizCount starts at 1, so OK on the fifth question ends the run; otherwise the
                // tapped button's background is restored before the next question loads.
                if (quizCount == QUIZ_COUNT){
                    Intent intent=new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT",quizAnswerCount);
                    startActivity(intent);
                    finish();

                }else{


                    answerBtn.setBackgroundResource(R.drawable.button);
                    quizCount++;
                    showNextQuiz();

                }

            }
        });

        // The dialog closes only through OK, so every answer leads to the next question or to
        // Result.
        alertDialog.setCancelable(false);
        alertDialog.show();



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
        // countDownTimer stays null until startCount has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
