/*
 * Runs a timed multiple-choice science quiz of five questions and passes the score to the Result
 * screen. onCreate starts a sound, copies each row of quzData into its own mutable list in
 * quizArray, and calls showNextQuiz. showNextQuiz picks a random remaining question, shuffles its
 * four options onto the buttons and starts a 30-second CountDownTimer. A button tap reaches
 * checkAnswer, which stops the timer, scores the choice and shows a dialog whose OK either moves
 * on or, after the fifth question, opens Result with RIGHT_ANSWER_COUNT. If the timer runs out
 * first, onFinish ends the quiz with the score so far.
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

public class Qsci3 extends AppCompatActivity {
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
ArrayList<ArrayList<String>> quizArray= new ArrayList<>();
    /**
     * Each row holds the question, then the correct answer, then three other options. The row
     * count must be at least QUIZ_COUNT, because each question shown is removed from quizArray.
     */
    String quzData[][]={{"The cold drink makes fizz sound due to present of?","CarbonDioxide","Oxygen","Argun","Nitrogen"},
            {"What is responsible for supervision of food in India ?","FSSAI","FSSIA","FASSI","FISSA"},
            {"What is caused due to deficiency of IRON?","Anaemia","Goitre","Kwashiorker","Asthma "},
            {"Bleeding gums is the symptom of which disease","Scurvy","Rickets","Kawshiorker","Marasmus"},
            {"What is caused due to the deficiency of Vitamin E?","Early Ageing","Marasmus","Kwashorker","I don't know because I don't have this Disease"}};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsci3);

        tv =findViewById(R.id.textView);
        t= findViewById(R.id.textView31);
        tv=findViewById(R.id.textView);
        tv2=findViewById(R.id.textView2);
        btn=findViewById(R.id.button);
        btn2 =findViewById(R.id.button2);
        btn3= findViewById(R.id.button3);
        // The label's colours are saved before the countdown can turn it red, so
        // updateCountDownText can restore them.
        textColorDefault= t.getTextColors();
        btn4=findViewById(R.id.button4);
        mp=MediaPlayer.create(this,R.raw.s);
        mp.start();

        // Each row is copied into a separate ArrayList because showNextQuiz removes from it and
        // shuffles it in place.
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
        // nextInt needs a bound greater than zero, so this must not run once quizArray is empty.
        // With five rows and QUIZ_COUNT of 5, the OK handler stops before that happens.
        int randomNum=rand.nextInt(quizArray.size());

        ArrayList<String> quiz=quizArray.get(randomNum);

        tv2.setText(quiz.get(0));

        rightAnswer=quiz.get(1);

        // rightAnswer was read first because index 1 holds it only until the question is dropped.
        // After this removal the list holds the four options.
        quiz.remove(0);
        // The correct answer is shuffled in with the other options, so any of the four buttons may
        // hold it.
        Collections.shuffle(quiz);


        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));

        // Dropping the shown row means no question repeats within one run.
        quizArray.remove(randomNum);
        timeLeftInMili=COUNTDOWN_IN_MILLIS;
        startCount();

    }
    private void startCount()
    {
        // The timer ticks once a second from 30000 ms. Each run of showNextQuiz replaces
        // countDownTimer with a new one.
        countDownTimer=new CountDownTimer(timeLeftInMili, 1000) {
            @Override
            public void onTick(long l) {
                timeLeftInMili=l;
                updateCountDownText();
            }

            @Override
            public void onFinish() {

                timeLeftInMili=0;
                updateCountDownText();

                // onFinish has just set 0 ms, which formats as "00:00", so the quiz ends with the
                // current quizAnswerCount.
                if(t.getText().toString().equals("00:00")) {
                    //PASS INTENT TO RESULTS PAGE HERE


                    Intent intent = new Intent(getApplicationContext(), Result.class);

                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);

                    startActivity(intent);

                    finish();

                    Toast.makeText(Qsci3.this, rightAnswer, Toast.LENGTH_SHORT).show();
                }
            }
        }.start();
    }
    private void updateCountDownText()
    {
        // Whole seconds are split into minutes and seconds. For example, 25400 ms gives 25 s,
        // which shows as "00:25".
        int minutes= (int)(  timeLeftInMili/1000)/60;
        int seconds=(int)(timeLeftInMili/1000)%60;

        String timeFormatted= String.format(Locale.US,"%02d:%02d",minutes,seconds);

        t.setText(timeFormatted);

        // Under 10 seconds, for example at 9 s, the label turns red. Otherwise it returns to the
        // saved default colours.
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
    // The timer is cancelled first so onFinish cannot close the quiz while the answer dialog is
    // open.
    countDownTimer.cancel();
    // The clicked view is looked up by id and used as the Button whose text is compared and whose
    // background is changed.
    final Button answerBtn = findViewById(v.getId());

    answerBtn.setBackgroundResource(R.drawable.button_remove);

    String message = "";

    // A choice is right only if the button text exactly matches rightAnswer.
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
            // quizCount starts at 1 and is compared before it is increased, so the fifth OK goes
            // to Result instead of calling showNextQuiz on an empty list.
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
                // The normal background is restored before the next question reuses the same
                // buttons.
                answerBtn.setBackgroundResource(R.drawable.button);

                quizCount++;

                showNextQuiz();
            }
        }
    });
    // Because the dialog cannot be cancelled, the only way forward is OK, and showNextQuiz is
    // never skipped.
    builder.setCancelable(false);
    builder.show();

}
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released, and the timer is cancelled if one was started, so no ticks reach
        // this activity after it is gone.
        mp.release();
        if(countDownTimer!=null){
            countDownTimer.cancel();

        }

    }}
