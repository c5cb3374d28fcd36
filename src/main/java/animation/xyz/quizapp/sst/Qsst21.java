/*
 * Presents a timed quiz of five questions picked at random from the table below. onCreate turns
 * each row into its own list and calls showNextQuiz, which shows a question, shuffles its answers
 * onto four buttons and starts a 30-second CountDownTimer via startCount. checkAnswer stops that
 * timer, adds to quizAnswerCount on a match and opens a dialog; its OK button moves on to the next
 * question or, after the fifth, starts Result with the score. A timer that reaches zero opens
 * Result at once.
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

public class Qsst21 extends AppCompatActivity {
    TextView t,tv,tv2;
    Button btn,btn2,btn3,btn4;
    private ColorStateList textColorDefault;
    /**
     * Per-question limit in milliseconds; 30000 displays as 00:30.
     */
    private static final long COUNTDOWN_IN_MILLIS = 30000;

    private long  timeLeftInMili;
    private CountDownTimer countDownTimer;
    private  boolean time;
    private String rightAnswer;
    /**
     * Run length; it may not be larger than the number of rows in quzData, since each question
     * removes a row and nextInt fails on an empty list.
     */
    private static final int QUIZ_COUNT=5;
    private int quizAnswerCount=0;
    private int quizCount=1;
    ArrayList<ArrayList<String>> quizArray=new ArrayList<>();


    /**
     * Row layout: question first, right answer second, three wrong answers after; showNextQuiz
     * reads these positions.
     */
    String[][] quzData={{"Scientists who study about weather are called?","meteorologists","Biologists","Geologists","Cardiologists"},
            {"Which of the following does not affect climate?","Using and umbrella","Using a car","Using a Bus","Using machines"},
            {"The greenhouse effect is due to ?","burning of fossil fuels","Nitrogen in atmosphere ","cyclone","I don't know"},
            {"Which is the main greenhouse gas?","Carbon Dioxide","Nitrogen","Oxygen","Argun"},
            {"When was ozone hole observed?","1980","1985","1965","1990"}};

    MediaPlayer mp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsst21);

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

            // A fresh list for each row so its entries can later be removed and shuffled.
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
        // The index covers only rows not yet used: 0..4 on the first call, 0..3 on the second, so
        // every question appears at most once.
        int randomNum=random.nextInt(quizArray.size());

        ArrayList<String> quiz=quizArray.get(randomNum);

        tv2.setText(quiz.get(0));
        // Saved before the shuffle, while the right answer is still at position 1.
        rightAnswer=quiz.get(1);

        // Once the question is removed the list holds exactly the four answers for the buttons.
        quiz.remove(0);
        //shuffle the list
        Collections.shuffle(quiz);
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));
        quizArray.remove(randomNum);
        // A new question starts with the full 30 seconds.
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();

    }

    private  void startCount(){

        // One tick per second; each tick records the remaining time for the display.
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

                // The time was set to zero just above, so this holds and the run ends with the
                // score so far.
                if (t.getText().toString().equals("00:00")){
                    Intent intent=new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT",quizAnswerCount);
                    startActivity(intent);
                    finish();
                    Toast.makeText(Qsst21.this,rightAnswer,Toast.LENGTH_SHORT).show();
                }

            }
        }.start();


    }
    private void updateCountDownText(){
        // Example: 9800 ms is 9 whole seconds, giving 00:09, and the red branch below applies.
        int minutes=(int) (timeLeftInMili/1000)/60;
        int seconds=(int) (timeLeftInMili/1000)%60;

        // Locale.US yields ASCII digits, which the 00:00 check in onFinish depends on.
        String timeFormatted = String.format(Locale.US,
                "%02d:%02d", minutes, seconds);
        t.setText(timeFormatted);

        // Red below ten seconds; otherwise the default colour captured in onCreate.
        if (timeLeftInMili<10000){
            t.setTextColor(Color.RED);
        } else {
            t.setTextColor(textColorDefault);
        }
    }


    public void checkAnswer(View view){
        // Cancelling first stops onFinish from firing behind the dialog.
        countDownTimer.cancel();

        final Button answerBtn=findViewById(view.getId());
        answerBtn.setBackgroundResource(R.drawable.button_remove);
        final String answer=answerBtn.getText().toString();

        String alertTitle;

        // An answer counts only when the tapped button's text equals the saved right answer.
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

                // At the fifth question OK opens Result; earlier, the button's normal background
                // is put back and the next question shown.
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

        // Without cancelling, only OK can close the dialog, so each answer either advances or ends
        // the run.
        alertDialog.setCancelable(false);
        alertDialog.show();



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
        // Guards the case where startCount never created a timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
