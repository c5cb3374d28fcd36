/*
 * Runs a five-question timed multiple-choice quiz with looping background audio. onCreate copies
 * each quzData row into quizArray and calls showNextQuiz, which draws a random unused question,
 * shuffles its four options onto the buttons and starts a 30-second CountDownTimer. checkAnswer
 * cancels that timer, scores the pick and shows a dialog titled only with the verdict. Its OK
 * button either loads the next question or, after the fifth, opens Result with the score; a
 * timeout also opens Result.
 */
package animation.xyz.quizapp.comp;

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

public class Qcomp5 extends AppCompatActivity {


    /**
     * Per-question time limit in milliseconds, restored by showNextQuiz before each timer start.
     */
    private static final long COUNTDOWN_IN_MILLIS = 30000;
    TextView tv,tv2;
    TextView t;
    Button btn;
    Button btn2;
    Button btn3;
    Button btn4;
    /**
     * Correct picks so far; passed to Result as RIGHT_ANSWER_COUNT.
     */
    private int quizAnswerCount = 0;
    /**
     * 1-based number of the question shown; reaching QUIZ_COUNT ends the quiz on the next OK.
     */
    private int quizCount = 1;
    private static final int QUIZ_COUNT = 5;
    /**
     * Correct option for the current question, taken from index 1 before shuffling.
     */
    private String rightAnswer;
    private long timeLeftInMili;
    private CountDownTimer countDownTimer;


    private ColorStateList textColorDefault;
    /**
     * Questions still unused; showNextQuiz removes each one after showing it.
     */
    ArrayList<ArrayList<String>> quizArray = new ArrayList<ArrayList<String>>();
    MediaPlayer mp;
    private boolean time;


    /**
     * Row layout: question, right answer, then three wrong options. The first option row keeps its
     * commas as one button label.
     */
    String[][] quzData = {
            {"MS POWERPOINT is a ___ software?","Applicaton Software, Presentation Software","OS","Word processing","Application Software, DBMS"},
            {"MS PowerPoint is developed by?","Microsoft","Apple","Android","Vivo"},
            {"MS PowerPoint was developed in which language?","C++","Java","Python","Assembly"},
            {"In which year was PowerPoint made?","1987","1990","1965","2000"},
            {"Who developed PowerPoint?","Robert Gaskins","Bill Gates","Paul Allen","Its founder"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qcomp5);



        // The looping player is kept in mp, so onDestroy can release it.
        mp = MediaPlayer.create(this,R.raw.s);
        mp.setLooping(true);
        mp.start();

        t = findViewById(R.id.textView31);
        tv = findViewById(R.id.textView);
        tv2 = findViewById(R.id.textView2);
        btn = findViewById(R.id.button);
        btn2 = findViewById(R.id.button2);
        btn3 = findViewById(R.id.button3);
        // Saved so updateCountDownText can restore the normal color when a new timer starts.
        textColorDefault = t.getTextColors();
        btn4 = findViewById(R.id.button4);


        // Copied into mutable lists because showNextQuiz edits them with remove and shuffle.
        for (int i = 0; i < quzData.length;i++){
            ArrayList<String> tmp = new ArrayList<String>();
            tmp.add(quzData[i][0]);
            tmp.add(quzData[i][1]);
            tmp.add(quzData[i][2]);
            tmp.add(quzData[i][3]);
            tmp.add(quzData[i][4]);
            quizArray.add(tmp);
        }

        showNextQuiz();

    }

    public void showNextQuiz(){
        tv.setText("Q"+quizCount);


        Random random = new Random();
        // Requires a non-empty pool, since nextInt throws on zero. Five rows against QUIZ_COUNT of
        // 5 mean at most five draws.
        int randomNum = random.nextInt(quizArray.size()) ;
        ArrayList<String> quiz = quizArray.get(randomNum);
        tv2.setText(quiz.get(0));
        // Read before shuffling, while the right answer is still at index 1.
        rightAnswer = quiz.get(1);
        // drop the question text and shuffle the four remaining options
        quiz.remove(0);
        Collections.shuffle(quiz);

        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));
        // Removing the drawn entry prevents it from being drawn again.
        quizArray.remove(randomNum);
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();

    }

    private void  startCount(){
        // One tick per second. Each tick stores the remainder and refreshes the display.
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
                // updateCountDownText has just set "00:00" for zero, so this always runs and sends
                // the current score to Result.
                if(t.getText().toString().equals("00:00")){
                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    // close the quiz, so the toast below still shows
                    finish();
                    Toast.makeText(Qcomp5.this,rightAnswer,Toast.LENGTH_SHORT).show();
                }
            }
        }.start();
    }
    private void updateCountDownText(){
        // Example: 31,000 ms would give 31 seconds, so minutes 0 and seconds 31, shown as "00:31";
        // at 8,000 ms it shows "00:08" in red.
        int minutes = (int) (timeLeftInMili / 1000) / 60;
        int seconds = (int) (timeLeftInMili / 1000) % 60;

        String time = String.format(Locale.US,"%02d:%02d",minutes,seconds);

        t.setText(time);

        if (timeLeftInMili < 10000) {
            t.setTextColor(Color.RED);
        }
        else {
            t.setTextColor(textColorDefault);

        }

    }

    public void checkAnswer(final View v){
        // Stopped before the dialog so a timeout cannot open Result while the answer is being
        // shown.
        countDownTimer.cancel();
        String question;


        final Button answerBtn = findViewById(v.getId());
        // Marks the choice; reset in the OK handler before the next question loads.
        answerBtn.setBackgroundResource(R.drawable.button_remove);

        // Exact text match with the stored right answer.
        if(answerBtn.getText().toString().equals(rightAnswer)){
            quizAnswerCount++;
            question = "Correct!";

        }
        else{
            question = "Wrong....";


        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle(question);

        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                // After the fifth answer, the score goes to Result. Example: four correct passes
                // 4.
                if(quizCount == QUIZ_COUNT){
                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    finish();

                }

                else {

                    answerBtn.setBackgroundResource(R.drawable.button);
                    quizCount++;

                    showNextQuiz();
                }
            }
        });

        // The dialog can only be closed with OK, which is the sole path to the next question or to
        // Result.
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
        // Cancelling stops timer callbacks from updating views or starting Result after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
