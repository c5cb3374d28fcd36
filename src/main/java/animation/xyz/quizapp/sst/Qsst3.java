/*
 * Drives a five-round timed quiz from the table in quzData. onCreate builds one mutable list per
 * row and calls showNextQuiz, which takes a random unused question, spreads its shuffled answers
 * over four buttons and starts a 30-second countdown in startCount. checkAnswer stops the
 * countdown, scores the tapped button and shows a dialog whose OK button loads the next round or,
 * after round five, sends the score to Result. When the countdown ends before an answer, onFinish
 * sends the score to Result directly.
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

public class Qsst3 extends AppCompatActivity {
    TextView t,tv,tv2;
    Button btn,btn2,btn3,btn4;
    private ColorStateList textColorDefault;
    /**
     * Countdown length for each question; 30000 ms starts the display at 00:30.
     */
    private static final long COUNTDOWN_IN_MILLIS = 30000;

    private long  timeLeftInMili;
    private CountDownTimer countDownTimer;
    private  boolean time;
    private String rightAnswer;
    /**
     * Rounds per run; must stay at or below the row count of quzData, since each round removes one
     * row and nextInt needs at least one left.
     */
    private static final int QUIZ_COUNT=5;
    private int quizAnswerCount=0;
    private int quizCount=1;
    ArrayList<ArrayList<String>> quizArray=new ArrayList<>();


    /**
     * Column order per row: question, right answer, then three wrong answers; showNextQuiz depends
     * on it.
     */
    String[][] quzData={{"The Closer a place is to the equator,the_______ it is.","Hotter","Colder","Neither of these","Hitter"},
            {"The temperatre decreases by______ for every 165 metres above the sea Level","1 digree C","5 digree C","2 digree C","None"},
            {"Scientists,who study weather with various instrument are called","Meteorologists","Astrologists","Neither of these","leteorologists"},
            {"The Climate of the place that is Closer to the equator is ","Hotter","Colder","Moderate","None"},
            {"The land breeze blows","Land to Sea","Sea to land","Day to night","Night to day"}};

    MediaPlayer mp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsst3);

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

            // Each row gets its own ArrayList so showNextQuiz can remove from it and shuffle it.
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
        // The range shrinks as rows are removed, 0..4 first and then 0..3, so questions never
        // repeat within a run.
        int randomNum=random.nextInt(quizArray.size());

        ArrayList<String> quiz=quizArray.get(randomNum);

        tv2.setText(quiz.get(0));
        // Captured before shuffling, while index 1 still holds the right answer.
        rightAnswer=quiz.get(1);

        // With the question gone, the four answers line up with the four buttons.
        quiz.remove(0);
        //shuffle the list
        Collections.shuffle(quiz);
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));
        quizArray.remove(randomNum);
        // Each round restarts from the full 30 seconds.
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();

    }

    private  void startCount(){

        // Fires every second; onTick keeps the remaining milliseconds for the display.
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

                // Time was forced to zero just before, so the text reads 00:00 and the run ends
                // with the current score.
                if (t.getText().toString().equals("00:00")){
                    Intent intent=new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT",quizAnswerCount);
                    startActivity(intent);
                    finish();
                    Toast.makeText(Qsst3.this,rightAnswer,Toast.LENGTH_SHORT).show();
                }

            }
        }.start();


    }
    private void updateCountDownText(){
        // Example: 30000 ms gives 30 seconds, so minutes 0 and seconds 30, shown as 00:30.
        int minutes=(int) (timeLeftInMili/1000)/60;
        int seconds=(int) (timeLeftInMili/1000)%60;

        // Locale.US guarantees ASCII digits, so the text matches 00:00 in onFinish.
        String timeFormatted = String.format(Locale.US,
                "%02d:%02d", minutes, seconds);
        t.setText(timeFormatted);

        // Turns red once fewer than ten seconds remain; otherwise the colour saved in onCreate.
        if (timeLeftInMili<10000){
            t.setTextColor(Color.RED);
        } else {
            t.setTextColor(textColorDefault);
        }
    }


    public void checkAnswer(View view){
        // Stops the timer so onFinish cannot open Result while the dialog waits.
        countDownTimer.cancel();

        final Button answerBtn=findViewById(view.getId());
        answerBtn.setBackgroundResource(R.drawable.button_remove);
        final String answer=answerBtn.getText().toString();

        String alertTitle;

        // Matching is by the button's label text against the saved right answer.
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

                // Round five ends the run on OK; before that the button's normal background
                // returns and the next round starts.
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

        // Only OK closes the dialog, so the run always advances or ends through the listener.
        alertDialog.setCancelable(false);
        alertDialog.show();



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
        // The null check covers a timer that was never started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
