/*
 * Runs a five-question timed quiz on one screen. onCreate copies each row of quzData into a
 * mutable list in quizArray and calls showNextQuiz. That method shows one remaining row at random,
 * shuffles its four options onto the buttons, drops the row and starts a 30-second CountDownTimer.
 * A button press reaches checkAnswer, which stops the timer, scores the choice and shows a dialog.
 * The dialog's OK loads the next question or, after the fifth, opens Result with the score under
 * RIGHT_ANSWER_COUNT. If the timer runs out first, onFinish opens Result instead.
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

public class Qsst4 extends AppCompatActivity {
    TextView tv,tv2,t;
    Button btn,btn2,btn3,btn4;
    private String rightAnswer;
    private int quizAnswerCount=0;
    /**
     * 1-based: shown as "Q1" for the first question and compared with QUIZ_COUNT after each
     * answer.
     */
    private int quizCount = 1;
    private boolean time;
    /**
     * Must not exceed the rows in quzData: each question removes a row, and Random.nextInt throws
     * on an empty list.
     */
    private static final int QUIZ_COUNT=5;
    ArrayList<ArrayList<String>> quizArray = new ArrayList<>();
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left on the current question. It is reset to COUNTDOWN_IN_MILLIS per question
     * and updated on every tick.
     */
    private long timeLeftInMili;
    private static final long COUNTDOWN_IN_MILLIS=30000;

    private ColorStateList textColorDefault;
    MediaPlayer mp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsst4);

t=findViewById(R.id.textView31);
     tv =findViewById(R.id.textView);
        tv2=findViewById(R.id.textView2);
        btn= findViewById(R.id.button);
        btn2= findViewById(R.id.button2);
        btn3= findViewById(R.id.button3);
        // Captured before any tick can turn the label red, so updateCountDownText can restore the
        // layout's own colour.
        textColorDefault = t.getTextColors();
        btn4= findViewById(R.id.button4);
        // Plays once on entry; the player is released in onDestroy.
        mp=MediaPlayer.create(this,R.raw.s);
        mp.start();
        // Each row goes into its own ArrayList so showNextQuiz can remove and shuffle entries
        // without altering quzData.
        for(int i=0;i< quzData.length;i++){
            ArrayList<String> quiz = new ArrayList<>();
            quiz.add(quzData[i][0]);
            quiz.add(quzData[i][1]);
            quiz.add(quzData[i][2]);
            quiz.add(quzData[i][3]);
            quiz.add(quzData[i][4]);
            quizArray.add(quiz);
        }
        showNextQuiz();



    }

    // Each row: question, correct answer, then three other options.
    String[][] quzData = {
            {"In how many Climatic regions, can we divide the world?","3","4","2","5"},
            {"For how long is the area around the equator hot and wet?","Throughout the year", "For three month","For half the year", "None"},
            {"India falls in the:","Tropical region","Polar region" ,"Temperate region","None of these"},
            {"The Polar region is Known as the ","Tundra region","Neither of these","Temperate region","Polar region"},
            {"Regions lying between the Tropics are called the","Tropical region","Polar region","Temperate region","Neither of these"}
    };

    public void showNextQuiz(){
        tv.setText(("Q" +quizCount));

        Random random = new Random();
        // Picks only among questions not yet shown. On the third question quizArray holds 3 rows,
        // so the index is 0, 1 or 2.
        int randomNum=random.nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomNum);

        tv2.setText(quiz.get(0));

        // Kept as text because checkAnswer compares button labels with it; two equal options in a
        // row would both score as correct.
        rightAnswer=quiz.get(1);

        // Removing the question leaves exactly the four options, and shuffling hides that the
        // right one was first.
        quiz.remove(0);
        Collections.shuffle(quiz);

        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));


        // Dropping the shown row stops it repeating in this run.
        quizArray.remove(randomNum);
        timeLeftInMili = COUNTDOWN_IN_MILLIS;

       startCount();
    }

    private void startCount() {
        // Counts down from timeLeftInMili with a tick about every 1000 ms. Starting from 30000,
        // onTick fires near 29000, 28000 and so on, then onFinish.
        countDownTimer=new CountDownTimer(timeLeftInMili,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMili = millisUntilFinished;
                updateCountDownText();

            }


            @Override
            public void onFinish() {
                timeLeftInMili=0;
                updateCountDownText();
                // updateCountDownText with 0 ms has just written "00:00", so a timeout ends the
                // whole quiz and sends the score so far to Result.
                if(t.getText().toString().equals("00:00")) {
                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    finish();
                    Toast.makeText(Qsst4.this, rightAnswer, Toast.LENGTH_SHORT).show();
                }

            }
        }.start();
    }

    private void updateCountDownText() {
        // Whole seconds split into minutes and seconds. For example, 25400 ms is 25 s, shown as
        // "00:25"; 9800 ms shows "00:09" in red because it is under 10000.
        int minutes = (int) (timeLeftInMili / 1000) / 60;
        int seconds = (int) (timeLeftInMili / 1000) % 60;
        String timeFormat = String.format(Locale.US, "%02d:%02d", minutes, seconds);
        t.setText(timeFormat);
        if(timeLeftInMili<10000){
            t.setTextColor(Color.RED);
        } else {
            t.setTextColor(textColorDefault);
        }
    }




    public void checkAnswer(View v){
        // Stopping the timer first keeps onFinish from ending the quiz while the answer dialog is
        // open.
        countDownTimer.cancel();
        final Button answerBtn = findViewById(v.getId());
        // Marks the chosen button; its normal background is restored only when moving to the next
        // question.
        answerBtn.setBackgroundResource(R.drawable.button_remove);
        String alertTitle;

        // Scoring by label text works wherever the shuffle placed the right answer.
        if(answerBtn.getText().toString().equals(rightAnswer)){
            alertTitle = "Correct!";
            quizAnswerCount++;
        }
        else{
            alertTitle="Wrong....";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertTitle);
        builder.setMessage("Answer: " + rightAnswer);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // After the answer to question 5 the result screen opens. Before that, quizCount
                // advances and a fresh question and timer start.
                if(quizCount==QUIZ_COUNT) {
                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    finish();
                }else{
                    answerBtn.setBackgroundResource(R.drawable.button);
                    quizCount++;

                    showNextQuiz();
                }

            }
        });
        // Not cancelable, so OK is the only way on; closing the dialog otherwise would leave no
        // timer running and no next question.
        builder.setCancelable(false);
        builder.show();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player and stops any running timer so no tick updates views of a destroyed
        // activity.
        mp.release();
        if(countDownTimer !=null){
            countDownTimer.cancel();
        }
    }
}
