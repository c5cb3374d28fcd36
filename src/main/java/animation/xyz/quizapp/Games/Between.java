/*
 * Runs a five-question multiple-choice quiz with 10 seconds per question while music from R.raw.s
 * plays. onCreate copies each row of quzData into quizArray and calls showNextQuiz, which draws a
 * random row, shows its question, shuffles its four answers onto the buttons and starts the
 * countdown. checkAnswer, given the clicked button, stops the timer, counts a right pick and shows
 * a dialog. Its OK opens the next question, or Result with the count after the fifth. If time runs
 * out first, Result opens at once with the count so far.
 */
package animation.xyz.quizapp.Games;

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

import animation.xyz.quizapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class Between extends AppCompatActivity {
    TextView t;
    private static final long COUNTDOWN_IN_MILLIS=10000;
    MediaPlayer mp;
    private ColorStateList textColorDefault;
    private final static int QUIZ_COUNT=5;
     TextView tv,tv2;
    private String rightAnswer;
    Button btn,btn2,btn3,btn4;
    private long timeLeftInMili;
    private  boolean time;
    private CountDownTimer countDownTimer;
    /**
     * quizAnswerCount counts right picks and goes to Result; quizCount is the number of the
     * question on screen, from 1 up to QUIZ_COUNT.
     */
    private int quizAnswerCount=0,quizCount=1;
    ArrayList<ArrayList<String>> quizArray=new ArrayList<>();
    /**
     * Each row is the question, the right answer, then three wrong answers; there must be at least
     * QUIZ_COUNT rows, since each question uses one up.
     */
    String[][] quzData={//Q,Answer False1,False2,False3
            {"3000 ", "3001","3002", "2999","2566"},
            {"500", "501","5001","499","302"},
            {"0251?","252","0253","-252","231"},
            {"69", "70 ","28","23","32"},
            {"321456","321457","321455","3214551","3214557"},
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_between);
        t= findViewById(R.id.textView31);
        tv= findViewById(R.id.textView);
        tv2= findViewById(R.id.textView2);

        btn= findViewById(R.id.button);
        btn2= findViewById(R.id.button2);
        btn3= findViewById(R.id.button3);
        textColorDefault=t.getTextColors();
        btn4= findViewById(R.id.button4);
        mp=MediaPlayer.create(this,R.raw.s);

        mp.start();


        // Each row gets a fresh list because showNextQuiz removes entries from it; indices 0 to 4
        // are read, so every row needs five strings.
        for(int i=0;i<quzData.length;i++){
            ArrayList<String> quizTmp=new ArrayList<>();
            quizTmp.add(quzData[i][0]);
            quizTmp.add(quzData[i][1]);
            quizTmp.add(quzData[i][2]);
            quizTmp.add(quzData[i][3]);
            quizTmp.add(quzData[i][4]);
            quizArray.add(quizTmp);
        }
        showNextQuiz();
    }
    public void showNextQuiz()
    {

        tv.setText("Q"+quizCount);
        Random r=new Random();
        int randomNum=r.nextInt(quizArray.size());
        ArrayList<String> quiz=quizArray.get(randomNum);
        tv2.setText(quiz.get(0));
        // The right answer is read at index 1 before removing the question shifts it down, and
        // only then are the four answers shuffled.
        rightAnswer=quiz.get(1);
        quiz.remove(0);
        Collections.shuffle(quiz);
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));
        // The asked row leaves the pool so no question repeats; nextInt needs a non-empty pool,
        // which the quizCount check in checkAnswer keeps.
        quizArray.remove(randomNum);
        timeLeftInMili=COUNTDOWN_IN_MILLIS;
        startCount();
    }

    private void startCount() {
        countDownTimer=new CountDownTimer(timeLeftInMili,1000) {

            @Override
            public void onTick(long l) {
                timeLeftInMili=l;
                updateCountDownText();
            }

            @Override
            public void onFinish() {

                // Forcing 0 makes the label read 00:00, so the check below passes.
                timeLeftInMili=0;
                updateCountDownText();
                if(t.getText().toString().equals("00:00")) {

                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    // Only this screen closes, so the toast below still shows the right answer.
                    finish();
                    Toast.makeText(Between.this, rightAnswer, Toast.LENGTH_SHORT).show();
                }
            }
        }.start();



    }

    private void updateCountDownText() {
        // Integer division gives whole seconds, e.g. 9 400 ms gives 9, so 0 minutes and 9 seconds,
        // shown as 00:09.
        int minutes= (int) (timeLeftInMili/1000)/60;
        int seconds=(int)(timeLeftInMili/1000)%60;
        String timeFormatted= String.format(Locale.US,"%02d:%02d",minutes,seconds);

        t.setText(timeFormatted);
        // Under 10 000 ms the label is red; otherwise it returns to the colour saved in onCreate.
        if(timeLeftInMili<10000)
        {
            t.setTextColor(Color.RED);
        }
        else
        {
            t.setTextColor(textColorDefault);

        }
    }

    public void checkAnswer(View view) {
        // Cancelling first keeps onFinish from opening Result while the dialog is showing.
        countDownTimer.cancel();

        String answer;
        Button btnClick=findViewById(view.getId());
        String btnText=btnClick.getText().toString();


        // A pick counts only on an exact text match with the stored answer, spaces included.
        if(btnText.equals(rightAnswer))
        {
            quizAnswerCount++;
            answer="Correct!";

        }
        else
        {
            answer="Wrong....";

        }
        AlertDialog.Builder b=new AlertDialog.Builder(this);
        b.setTitle(answer);
        b.setMessage("Answer: "+rightAnswer);
        b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int i) {
                // quizCount rises only here, so the fifth OK ends the quiz rather than drawing
                // from an empty pool.
                if(quizCount==QUIZ_COUNT)
                {
                    Intent intent=new Intent(getApplicationContext(),Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT",quizAnswerCount);
                    startActivity(intent);
                    finish();
                }
                else
                {
                    quizCount++;
                    showNextQuiz();
                }
            }
        });
        // With cancel turned off, OK is the only way to close the dialog.
        b.setCancelable(false);
        b.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
        if(countDownTimer!=null)
        {
            countDownTimer.cancel();
        }
    }
}
