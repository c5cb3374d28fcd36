/*
 * Plays a sound and walks the user through five randomly ordered questions, each answered by one
 * of four shuffled buttons within 30 seconds, then shows Result with the score. Questions are
 * copied from quzData into quizArray in onCreate, and showNextQuiz removes one at random per turn
 * before starting the countdown in startCount. An answer tap is handled by checkAnswer, which
 * cancels the countdown, counts a match with rightAnswer and shows a dialog whose OK moves forward
 * or finishes. A countdown that runs out reaches onFinish, which ends the round early with the
 * score so far.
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

public class Qsst17 extends AppCompatActivity {

    TextView t,tv,tv2;
    Button btn,btn2,btn3,btn4;

    /**
     * Questions per round; matches the row count of quzData, so the round ends just as the pool
     * empties.
     */
    private static final int QUIZ_COUNT = 5;
    private CountDownTimer countDownTimer;
    /**
     * Limit for each question in milliseconds, restored before each countdown starts.
     */
    private static final long COUNTDOWN_IN_MILLIS = 30000;


    /**
     * Number of correct answers, and the position of the question currently displayed, starting at
     * 1.
     */
    private int quizAnswerCount = 0,quizCount = 1;
    private String rightAnswer;

    private long timeLeftInMili;
    private boolean time;

    /**
     * Saved default colours of the timer label, used to leave the red warning state.
     */
    private ColorStateList textColorDefault;

    ArrayList<ArrayList<String>> quizArray = new ArrayList<>();
    /**
     * Each row lists the question, then the correct answer, then three distractors; showNextQuiz
     * takes index 1 as correct.
     */
    String quzData[][] = {
            {"Bahadur shah Zafar belonged to?", "Delhi", "Lkhnow", "Kanpur","Gujrat"},
            {"Nana Sahib belonged to?","Kanpur","Delhi","Mumbai","Kapoorthala"},
            {"The last Mghal emperor was?","Bahadur Shah Zafar","Shah Jahan","Akbar","none"},
            {"Rani Laxmi Bai was queen of ","Jhansi","Meerut","Luckhnow","Ahmedabad"},
            {"Tantia Tope was belonged to?","Bndelkhand","Kanpur","Muzaffarnagar","Meerut"},




    };
    MediaPlayer mp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsst17);
        t=findViewById(R.id.textView31);
        tv=findViewById(R.id.textView);
        tv2=findViewById(R.id.textView2);
        btn=findViewById(R.id.button);
        btn2=findViewById(R.id.button2);
        btn3=findViewById(R.id.button3);
        // Read before any countdown tick, so these are the colours the layout defines.
        textColorDefault=t.getTextColors();
        btn4=findViewById(R.id.button4);
        mp=MediaPlayer.create(this,R.raw.s);
        mp.start();


        // Wraps each row in a mutable list since the question and order are changed in place
        // later.
        for (int i = 0; i < quzData.length; i++) {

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
    public void showNextQuiz() {

        tv.setText("Q" + quizCount);

        Random random = new Random();
        // Chooses from the questions left; five rows for five turns means a non-empty list at each
        // call.
        int randomNumber = random.nextInt(quizArray.size());

        ArrayList<String> quiz = quizArray.get(randomNumber);

        tv2.setText(quiz.get(0));
        // The correct text is stored while it is still at index 1, before shuffling.
        rightAnswer = quiz.get(1);

        // Remove the question, then shuffle the four options; "Jhansi", "Meerut", "Luckhnow",
        // "Ahmedabad" might display as "Meerut", "Ahmedabad", "Jhansi", "Luckhnow".
        quiz.remove(0);
        Collections.shuffle(quiz);

        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));

        // The used row is dropped, so each question appears once per round.
        quizArray.remove(randomNumber);

        timeLeftInMili = COUNTDOWN_IN_MILLIS;

        startCount();

    }
    private void startCount() {

        // Fires every 1000 ms with the remaining time, which is stored and drawn as mm:ss.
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
                // At zero the label reads "00:00", so every timeout opens Result with
                // quizAnswerCount and closes this screen.
                if(t.getText().toString().equals("00:00"))
                {
                    Intent intent=new Intent(getApplicationContext(),Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT",quizAnswerCount);
                    startActivity(intent);
                    finish();
                    Toast.makeText(Qsst17.this,rightAnswer,Toast.LENGTH_SHORT).show();
                }



            }
        }.start();

    }

    private void updateCountDownText() {
        // 15700 ms is 15 whole seconds, giving minutes 0 and seconds 15, displayed as "00:15".
        int minutes = (int) (timeLeftInMili / 1000) / 60;
        int seconds = (int) (timeLeftInMili / 1000) % 60;

        String timeFormatted = String.format(Locale.US, "%02d:%02d", minutes, seconds);

        t.setText(timeFormatted);

        // Turns the label red below ten seconds and restores the saved colours otherwise.
        if (timeLeftInMili < 10000) {
            t.setTextColor(Color.RED);

        }
        else {
            t.setTextColor(textColorDefault);

        }
    }

    public void checkAnswer (View view) {

        // Halts the countdown so a timeout cannot end the round during the answer dialog.
        countDownTimer.cancel();

        String answer;

        // Fetches the tapped view by id as a Button, to read its label and mark its background.
        Button answerBtn = findViewById(view.getId());
        answerBtn.setBackgroundResource(R.drawable.button_remove);

        // A match against the stored right answer adds one to the score.
        if (answerBtn.getText().toString().equals(rightAnswer)) {

            quizAnswerCount++;

            answer = "Correct!";



        } else {

            answer = "Wrong....";


        }

        AlertDialog.Builder builder = new AlertDialog.Builder(Qsst17.this);
        builder.setTitle(answer);
        builder.setMessage("Answer: " + rightAnswer);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override

            public void onClick(DialogInterface dialog, int which) {

                // Once the fifth question is answered the score goes to Result; before that the
                // button's look is reset and the next question starts.
                if (quizCount == QUIZ_COUNT) {

                    Intent i = new Intent(getApplicationContext(),Result.class);


                    i.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);

                    startActivity(i);

                    finish();

                } else {

                    answerBtn.setBackgroundResource(R.drawable.button);
                    quizCount++;
                    showNextQuiz();

                }

            }

        });

        // Disables back and outside-tap dismissal, so progress always goes through OK.
        builder.setCancelable(false);
        builder.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the audio resource and stops any pending countdown once the activity is destroyed.
        mp.release();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
