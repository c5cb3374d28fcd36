/*
 * Runs a five-question timed science quiz on energy. onCreate copies the question table into
 * quizArray and starts background audio, then showNextQuiz draws a random unused question,
 * shuffles its four options onto the buttons and starts a 30-second countdown. A tap goes to
 * checkAnswer, which stops that countdown, scores the tap and shows a dialog. The dialog's OK
 * either loads the next question or, after the fifth, opens Result with the score. If the
 * countdown reaches zero first, Result opens at once with the score so far, and quizCount,
 * quizAnswerCount, rightAnswer and countDownTimer carry state between these steps.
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

public class Qsci9 extends AppCompatActivity {

    /**
     * Each row is the question text then four options, and the option in column 1 is taken as the
     * right answer, so it must stay in that position.
     */
    String [][]quzData={
            {"This is a renewable energy resource","Air", "Diesel" ,"Lpg","Coal"},
            {"This is a non-renewable energy resource.","Petroleum","Sunlight","Geothermal energy","Wind"},
            {"This is limited source of energy for the earth. ","Sun","Stars","Bulbs","Moon"},
            {"Water Stored in a dam has _____________ energy. ","Mechanical","Sound","Light","Heat"},
            {"These are energy-giving foods.","Carbohydrates","Roughage","Vitamins","Mnerals"},
    };

    Button btn,btn2,btn3,btn4;
    TextView t,tv,tv2;
    private ColorStateList textColorDefault;
    private boolean time;
    MediaPlayer mp;
    private static final long COUNTDOWN_IN_MILLIS  =30000 ;
    private long timeLeftInMili;
    /**
     * Count of correct taps, handed to Result under RIGHT_ANSWER_COUNT.
     */
    private int quizAnswerCount=0;
    /**
     * One-based number of the question on screen; pressing OK while it equals QUIZ_COUNT ends the
     * quiz.
     */
    private int quizCount=1;
    /**
     * Must not exceed the number of rows in quzData, because each question is removed after use
     * and nextInt throws on an empty list.
     */
    private static final  int QUIZ_COUNT=5;
    private CountDownTimer countDownTimer;

    private String rightAnswer;
    ArrayList<ArrayList<String>> quizArray=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsci9);
        t=findViewById(R.id.textView31);

        tv=findViewById(R.id.textView);
        tv2=findViewById(R.id.textView2);

        btn=findViewById(R.id.button);
        btn2=findViewById(R.id.button2);
        btn3=findViewById(R.id.button3);
        // Captured before any countdown runs so updateCountDownText can restore the normal colour
        // after the red warning.
        textColorDefault=t.getTextColors();
        btn4=findViewById(R.id.button4);
        mp = MediaPlayer.create(this,R.raw.s);
        mp.start();
        // Copies each row into its own mutable list, since showNextQuiz removes and shuffles
        // entries in the list it picks.
        for (int i=0;i<quzData.length;i++)
        {
            ArrayList<String> quizData=new ArrayList<>();
            quizData.add(quzData[i][0]);
            quizData.add(quzData[i][1]);
            quizData.add(quzData[i][2]);
            quizData.add(quzData[i][3]);
            quizData.add(quzData[i][4]);

            quizArray.add(quizData);
        }
        showNextQuiz();
    }


    /**
     * Saves column 1 as rightAnswer before dropping the question text and shuffling, so the
     * shuffle cannot lose track of the answer. The four shuffled options fill the buttons in
     * order, the row leaves the pool so it cannot repeat, and the timer restarts at the full 30
     * seconds.
     */
    public void showNextQuiz() {
       tv.setText("Q" + quizCount);
       Random random = new Random();
        int randomNum = random.nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomNum);
        tv2.setText(quiz.get(0));
        rightAnswer =quiz.get(1);
        quiz.remove(0);
        Collections.shuffle(quiz);
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));
        quizArray.remove(randomNum);
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();
    }
    private void startCount() {

        // A new timer is built for each question and ticks once a second, so 30000 ms first shows
        // 00:30 and counts down from there.
        countDownTimer = new CountDownTimer(timeLeftInMili,1000) {
            @Override
            public void onTick(long l) {
                timeLeftInMili = l;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                timeLeftInMili = 0;
                updateCountDownText();
                // onFinish has just set the time to 0, which formats as 00:00, so this check holds
                // whenever the timer runs out.
                if(t.getText().toString().equals("00:00"))
                {
                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    // Only this screen closes, so the toast below still shows the right answer.
                    finish();
                    Toast.makeText(Qsci9.this,rightAnswer,Toast.LENGTH_SHORT).show();
                }

            }
        }.start();

    }

    private void updateCountDownText() {
        // Example: 9500 ms gives 9 whole seconds, so 0 minutes and 9 seconds, shown as 00:09 and
        // in red because it is under 10000 ms.
        int minutes=(int)(timeLeftInMili/1000)/60;
        int second=(int)(timeLeftInMili/1000)%60;
        String time= String.format(Locale.US,"%02d:%02d",minutes,second);
        t.setText(time);
        if(timeLeftInMili<10000)
        {

            t.setTextColor(Color.RED);
        }
        else {
            t.setTextColor(textColorDefault);
        }
    }
    public void checkAnswer(View view) {
        // Stopping the timer first keeps it from ending the quiz while the answer dialog is open.
        countDownTimer.cancel();
        final Button answerBtn =findViewById(view.getId());
        // The tapped button is marked until OK is pressed. On the last question it is never reset,
        // because the screen closes.
        answerBtn.setBackgroundResource(R.drawable.button_remove);
        String alertTitle;
        // Matching is by exact text, so a button label must equal column 1 of the row to count as
        // right.
        if(answerBtn.getText().toString().equals(rightAnswer))
        {
            alertTitle="Correct!";
            quizAnswerCount++;

        }
        else {
            alertTitle="Wrong....";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertTitle);
        builder.setMessage("Answer: " + rightAnswer);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // On the last question OK opens the result screen; otherwise the marked button is
                // reset and the next question loads with a fresh timer.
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
        // Back presses and outside taps are ignored, so OK is the only way past the dialog.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the audio started in onCreate and stops any running countdown so onFinish cannot
        // fire after the screen is gone.
        mp.release();
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
