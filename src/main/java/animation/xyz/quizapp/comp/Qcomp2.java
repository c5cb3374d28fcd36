/*
 * Computer quiz screen with a 20-second limit per question. onCreate builds mutable lists from the
 * quzData field and shows a random question. checkAnswer scores the tapped button behind a dialog.
 * Either the fifth OK or an expired countdown opens Result with the right-answer count, the only
 * state passed on.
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

public class Qcomp2 extends AppCompatActivity {
    MediaPlayer mp;
    Button btn, btn2, btn3, btn4;
    private int quizAnswerCount = 0;
    private int quizCount = 1;
    /**
     * With 20000 ms, the first tick shows about 00:19 in the default color, and the text turns red
     * once fewer than 10000 ms remain.
     */
    private static final long COUNTDOWN_IN_MILLIS = 20000;
    /**
     * Equals the five rows in quzData; each question shown is removed, so a larger value would
     * leave rand.nextInt an empty list.
     */
    private static final int QUIZ_COUNT = 5;
    ArrayList<ArrayList<String>> quizArray = new ArrayList<ArrayList<String>>();
    TextView tv, tv2, t;
    private String rightAnswer;
    private boolean time;
    private CountDownTimer countDownTimer;
    private long timeLeftInMili;
    private ColorStateList textColorDefault;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qcomp2);

        t = findViewById(R.id.textView31);
        tv = findViewById(R.id.textView);
        tv2 = findViewById(R.id.textView2);
        btn = findViewById(R.id.button);
        btn2 = findViewById(R.id.button2);
        btn3 = findViewById(R.id.button3);
        textColorDefault = t.getTextColors();
        btn4 = findViewById(R.id.button4);


        // quzData is an instance field initialized at construction, so it is filled before
        // onCreate runs even though it is declared below it.
        for (int i = 0; i < quzData.length; i++) {
            ArrayList<String> tmpArrayList = new ArrayList<String>();
            tmpArrayList.add(quzData[i][0]);
            tmpArrayList.add(quzData[i][1]);
            tmpArrayList.add(quzData[i][2]);
            tmpArrayList.add(quzData[i][3]);
            tmpArrayList.add(quzData[i][4]);
            quizArray.add(tmpArrayList);
        }
        showNextQuiz();
    }

    /**
     * Each row holds the question, the correct answer, then three wrong answers, and index 1 is
     * read as the right answer before shuffling.
     */
    String[][] quzData = {
            {"Which of the following is an operating system?",
                    "Syllable",
                    "Mistred DOC",
                    "Chrome",
                    "OS/2"},

            {"Which makes the computer preform the specific task?",
                    "Software",
                    "Hardware",
                    "Operating System",
                    "DBMS"},

            {"What is the full form of DBMS?",
                    "Data Base Managment System",
                    "Data Base Managment Software",
                    "Data Base Material System",
                    "Data Bypass Managment Software"},

            {"Which of the following is a free antivirus software?",
                    "Microsoft Security Essentials ",
                    "Norton Antivirus",
                    "K7-Total Security",
                    "E-Scan antivirus"},

            {"Who made the Binary Code?",
                    "Gottfried Leibniz",
                    "Charles Babbage",
                    "Lady Ada Lovelace",
                    "Actually! I was'nt present that thime"}
    };

    public void showNextQuiz() {
        tv.setText("Q" + quizCount);
        Random rand = new Random();
        // rand.nextInt picks among the rows still left, from five on the first question down to
        // one on the fifth.
        int randomNum = rand.nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomNum);
        tv2.setText(quiz.get(0));
        rightAnswer = quiz.get(1);
        // Removing the question leaves exactly four options, one for each button.
        quiz.remove(0);
        Collections.shuffle(quiz);
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));
        quizArray.remove(randomNum);
        // The time budget is reset before each question, so no time carries over.
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();
    }

    private void startCount() {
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
                // updateCountDownText has just written 00:00, so this branch always runs and the
                // round ends on timeout.
                if (t.getText().toString().equals("00:00")) {
                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    finish();
                    // Shows the missed question's correct answer as the screen closes.
                    Toast.makeText(Qcomp2.this, rightAnswer, Toast.LENGTH_SHORT).show();
                }
            }


        }.start();
    }

    private void updateCountDownText() {
        int minute = (int) ((timeLeftInMili / 1000) / 60);
        int seconds = (int) ((timeLeftInMili / 1000) % 60);

        String timerFormated = String.format(Locale.US, "%02d:%02d", minute, seconds);
        t.setText(timerFormated);
        // Checked on every tick, so the color switches back only when a new question restarts at
        // 20000 ms.
        if (timeLeftInMili < 10000) {
            t.setTextColor(Color.RED);
        } else {
            t.setTextColor(textColorDefault);
        }

    }

    public void checkAnswer(View v) {
        // Stopping the timer first keeps onFinish from racing the answer dialog.
        countDownTimer.cancel();
        String answer;
        // Looks up the tapped view by its id, so each answer button needs a distinct id in the
        // layout.
        Button answerBtn = findViewById(v.getId());
        answerBtn.setBackgroundResource(R.drawable.button_remove);
        if (answerBtn.getText().toString().equals(rightAnswer)) {
            quizAnswerCount++;
            answer = "Correct!";
        } else {
            answer = "Wrong....";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(answer);
        builder.setMessage("Answer: " + rightAnswer);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // quizCount is incremented only here, after OK, so Result opens on the OK of the
                // fifth question with all five picks counted.
                if (quizCount == QUIZ_COUNT) {
                    Intent intent = new Intent(getApplicationContext(), Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    finish();
                } else {
                    answerBtn.setBackgroundResource(R.drawable.button);
                    quizCount++;
                    showNextQuiz();
                }


            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a pending onFinish from starting Result after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
