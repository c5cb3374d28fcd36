/*
 * Presents five plant-biology questions, one at a time, in random order, each with a 30-second
 * limit, and sends the number of correct answers to the Result activity. onCreate loads quzData
 * into quizArray as mutable lists, starts a sound and shows the first question. showNextQuiz sets
 * rightAnswer, lays out the shuffled options and restarts the countdown, which updateCountDownText
 * draws as mm:ss. checkAnswer scores a button tap and waits for OK on a dialog before advancing.
 * The quiz ends either on the OK after question five or when a timer expires, and both paths put
 * quizAnswerCount under RIGHT_ANSWER_COUNT.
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

public class Qsci4 extends AppCompatActivity {
    TextView tv,tv2,t;
    Button btn,btn2,btn3, btn4;
    MediaPlayer mp;

    private static final long COUNTDOWN_IN_MILLIS = 30000;
    private long timeLeftInMili;
    private CountDownTimer countDownTimer;
    private ColorStateList textColorDefault;
    private boolean time;

    private String rightAnswer;
    private static final int QUIZ_COUNT=5;
    private int quizAnswerCount=0, quizCount=1;
    /**
     * This is the pool of questions not yet asked. It shrinks by one on each call to showNextQuiz,
     * so it must start with at least QUIZ_COUNT entries.
     */
    ArrayList<ArrayList<String>> quizArray= new ArrayList<>();

    //questions in 1st entry, right answer in the 2nd entry, all other wrong options

    String quzData[][]={{"Which part of the plant facilitates reproduction?","Flower","Stem","Seed","Roots"}
            ,{"What is the other name of thalamus","recepacle","pedicle","recale","Picdeld"}
            ,{"Which is the most important insect for pollinating","Bees","Fly","Wasp","Beetel"}
            ,{"Which of the following is a self-pollinator?","Pea","Apple","Plum","Hibiscus"}
            ,{"What type of flower is Petunia?","Bisexual","Monosexual","Trisexual","None of these"}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsci4);



        t= findViewById(R.id.textView31);

        tv=findViewById(R.id.textView);
        tv2=findViewById(R.id.textView2);
        btn=findViewById(R.id.button);
        btn2 =findViewById(R.id.button2);
        btn3= findViewById(R.id.button3);
        // The original text colours are kept so the timer label can drop its red colour when a new
        // 30-second countdown begins.
        textColorDefault= t.getTextColors();
        btn4=findViewById(R.id.button4);

        mp=MediaPlayer.create(this,R.raw.s);
        mp.start();

        // Every row is turned into a fresh, modifiable list, since each question list is cut down
        // and reordered when it is displayed.
        for(int i=0;i<quzData.length;i++)
        {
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
    public void showNextQuiz()
    {
        tv.setText("Q"+quizCount);

        Random rand=new Random();
        // The random index always falls within the remaining pool. The call would throw on an
        // empty pool, which the QUIZ_COUNT check in the OK handler avoids.
        int randomNum=rand.nextInt(quizArray.size());

        ArrayList<String> quiz=quizArray.get(randomNum);

        tv2.setText(quiz.get(0));

        rightAnswer=quiz.get(1);

        // Removing the question text leaves the correct answer and the three other options, which
        // fill the four buttons.
        quiz.remove(0);

        // Shuffling hides which button holds rightAnswer, which was saved above.
        Collections.shuffle(quiz);


        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));

        // The question is taken out of the pool so a later pick cannot show it again.
        quizArray.remove(randomNum);

        timeLeftInMili=COUNTDOWN_IN_MILLIS;

        startCount();

    }
    private void startCount()

    {
        // This is a new countdown from the full 30 s, ticking each second. The previous timer was
        // cancelled in checkAnswer before this point is reached.
        countDownTimer=new CountDownTimer(timeLeftInMili, 1000) {
            @Override
            public void onTick(long l) {

                timeLeftInMili=l;

                updateCountDownText();
            }


            //LINE BELOW IS CALLED AT TIME OVER
            @Override
            public void onFinish() {

                timeLeftInMili=0;
                updateCountDownText();

                // Reaching zero means the time ran out with no answer, so the quiz stops here and
                // carries the score earned on earlier questions.
                if(t.getText().toString().equals("00:00")) {
                    //PASS INTENT TO RESULTS PAGE HERE


                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);

                    startActivity(intent);
                    //This line closes the quiz
                    finish();
                    Toast.makeText(Qsci4.this, rightAnswer, Toast.LENGTH_SHORT).show();
                }
            }
        }.start();
    }
    private void updateCountDownText()
    {
        // For example, 9800 ms becomes 9 whole seconds, which is 0 minutes and 9 seconds and shows
        // as "00:09".
        int minutes= (int)(  timeLeftInMili/1000)/60;
        int seconds=(int)(timeLeftInMili/1000)%60;

        String timeFormatted= String.format(Locale.US,"%02d:%02d",minutes,seconds);

        t.setText(timeFormatted);

        // Below 10000 ms the label is red, as at 9800 ms. A fresh countdown starting at 30 s
        // brings back the saved colours.
        if (timeLeftInMili<10000)
        {
            t.setTextColor(Color.RED);
        }
        else {
            t.setTextColor(textColorDefault);
        }
    }
    public void checkAnswer(View v)
    {
        // Stopping the countdown prevents onFinish from leaving the screen while the user reads
        // the result dialog.
        countDownTimer.cancel();
        // The tapped view's id is used to look up the Button, whose text is then checked against
        // rightAnswer.
        final Button answerBtn = findViewById(v.getId());

        answerBtn.setBackgroundResource(R.drawable.button_remove);

        String message = "";

        if (answerBtn.getText().toString().equals(rightAnswer))
        {
            quizAnswerCount++;

            message = "Correct!";
        }
        else
        {
            message = "Wrong....";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(message);

        builder.setMessage("Answer: " + rightAnswer);

        //this is a popoup : close shot... User is forced to press okay and move further
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which)
            {
                // Questions are numbered from 1, so equality with QUIZ_COUNT means the last
                // question has been answered and the score goes to Result.
                if (quizCount == QUIZ_COUNT)
                {
                    //PASS INTENT TO RESULTS PAGE HERE


                    Intent intent = new Intent(getApplicationContext(), Result.class);

                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);

                    startActivity(intent);

                    finish();
                }
                else
                {
                    // The tapped button is given its normal background again before quizCount
                    // moves on and the next question appears.
                    answerBtn.setBackgroundResource(R.drawable.button);

                    quizCount++;

                    showNextQuiz();
                }
            }
        });
        // Back presses and outside taps cannot close the dialog, so the flow always goes through
        // onClick.
        builder.setCancelable(false);
        builder.show();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player and cancelling any live timer stops sound and callbacks once the
        // activity is destroyed.
        mp.release();
        if(countDownTimer!=null){
            countDownTimer.cancel();

        }

    }}
