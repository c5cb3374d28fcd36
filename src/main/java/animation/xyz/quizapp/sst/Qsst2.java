/*
 * Drives a five-question multiple-choice quiz with a 30-second limit per question. Questions come
 * from quzData, are copied into quizArray in onCreate, and are consumed one at a time in random
 * order by showNextQuiz. The answer for the current question is held in rightAnswer and compared
 * with the tapped button's text in checkAnswer, which also counts correct answers. A modal dialog
 * sequences the next step. Timing out in startCount also sends the player to Result.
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

public class Qsst2 extends AppCompatActivity {
    private static final int QUIZ_COUNT = 5;
    private int quizAnswerCount = 0;
    private int quizCount = 1;
    private String rightAnswer;
    TextView t, tv, tv2;
    Button btn, btn2, btn3, btn4;
    MediaPlayer mp;
    private ColorStateList textColorDefault;
    private CountDownTimer countDownTimer;
    private boolean time;

    private long timeLeftInMili;
    private static final long COUNTDOWN_IN_MILLIS = 30000;
    ArrayList<ArrayList<String>> quizArray = new ArrayList<ArrayList<String>>();

    String[][] quzData = {
            {"Deep brown colour in a map shows", "Mountains", "Plans", "Plakous", "None"},
            {"In Indian map Jammu & Kashmir is located in", "North", "South", "West", "East"},
            {"The blue colour in the map shows ","Seas", "Land", "Deep oceans", "None"},
            {"Gujrat is located in ","North West", "South west", "North east", "South east"},
            {"Which of the following deals with the medicine of correction of bones and muscles?","Orthopedics", "Neurologists", "Chiropractors", "Psychiatrists"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsst2);

        t = findViewById(R.id.textView31);
        tv = findViewById(R.id.textView);
        tv2 = findViewById(R.id.textView2);
        btn = findViewById(R.id.button);
        btn2 = findViewById(R.id.button2);
        btn3 = findViewById(R.id.button3);
        textColorDefault = t.getTextColors();
        btn4 = findViewById(R.id.button4);
        // Plays once when the activity is created and is released in onDestroy.
        mp = MediaPlayer.create(this, R.raw.s);
        mp.start();

        for (int i = 0; i < quzData.length; i++) {
            //小さい配列を用意
            ArrayList<String> tmpArray = new ArrayList<String>();
            //問題文・答え・選択肢を追加
            tmpArray.add(quzData[i][0]);//問題文
            tmpArray.add(quzData[i][1]);//答え
            tmpArray.add(quzData[i][2]);//選択肢
            tmpArray.add(quzData[i][3]);//選択肢
            tmpArray.add(quzData[i][4]);//選択肢

            //問題文・答え・選択肢が入った配列を大きな配列に追加
            quizArray.add(tmpArray);
        }
        showNextQuiz();
    }

    public void showNextQuiz(){
        tv.setText("Q"+quizCount);
        //ランダムで問題を出題
        Random random = new Random();
        // A bound of 5 gives an index 0 to 4, then 0 to 3 after one question is removed, and so on
        // down to a single choice for the fifth question.
        int randomNum = random.nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomNum);

        tv2.setText(quiz.get(0).toString());
        rightAnswer = quiz.get(1);
        quiz.remove(0);//問題文を排除

        // Shuffles the four remaining strings in place. The row is not reused, because it is
        // removed from quizArray just below.
        Collections.shuffle(quiz);//問題文を除いた配列をシャッフル
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));

        //すでに使った問題をArrayListから削除
        quizArray.remove(randomNum);
        // Reset on every question so each one gets a full 30 seconds rather than what the previous
        // countdown left.
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();
    }
    private void startCount() {
        countDownTimer = new CountDownTimer(timeLeftInMili, 1000) {
            @Override
            public void onTick(long l) {
                // Stores the time CountDownTimer reports as remaining, which updateCountDownText
                // then formats.
                timeLeftInMili = l;
                updateCountDownText();

            }

            @Override
            public void onFinish() {
                // Forced to zero because the last onTick can report a value above zero.
                timeLeftInMili = 0;
                updateCountDownText();
                if (t.getText().toString().equals("00:00")){
                    Intent i = new Intent(getApplicationContext(), Result.class);
                    i.putExtra("RIGHT_ANSWER_COUNT",quizAnswerCount);
                    startActivity(i);
                    finish();
                    Toast.makeText(Qsst2.this, rightAnswer, Toast.LENGTH_SHORT).show();
                }

            }
        }.start();
    }
    private void updateCountDownText() {
        int minutes = (int) (timeLeftInMili / 1000) / 60;
        int seconds = (int) (timeLeftInMili / 1000) % 60;

        // Locale.US keeps plain ASCII digits in the "mm:ss" label whatever the device locale is.
        String timeFormatted = String.format(Locale.US, "%02d:%02d", minutes, seconds);

        t.setText(timeFormatted);

        if (timeLeftInMili < 10000) {
            t.setTextColor(Color.RED);
        } else {
            t.setTextColor(textColorDefault);
        }
    }
    //正誤判定を表示
    public void checkAnswer(View view){
        //タイマーストップ
        countDownTimer.cancel();
        final Button answerBtn = findViewById(view.getId());
        // Marks the chosen button until OK is pressed. The last question leaves this marking in
        // place as the activity finishes.
        answerBtn.setBackgroundResource(R.drawable.button_remove);
        String btnText = String.valueOf(answerBtn.getText());

        String alertTitle;
        if (btnText.equals(rightAnswer)){
            //正解の場合
            alertTitle = "Correct!";
            quizAnswerCount++;
        }else{
            //不正解の場合
            alertTitle = "Wrong....";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertTitle);
        // The correct answer is shown whether or not the tap was right.
        builder.setMessage("Answer: " + rightAnswer);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //ボタンを元に戻す
                if (quizCount == QUIZ_COUNT) {
                    Intent i = new Intent(getApplicationContext(), Result.class);
                    i.putExtra("RIGHT_ANSWER_COUNT",quizAnswerCount);
                    startActivity(i);
                    finish();
                }
                else{
                    answerBtn.setBackgroundResource(R.drawable.button);
                    quizCount++;
                    showNextQuiz();
                }
            }
        });
        // Without this, dismissing the dialog would leave the timer cancelled and no next
        // question.
        builder.setCancelable(false);
        builder.show();//これを忘れるとアラートが表示されない
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
        // Guarded because onDestroy can run before showNextQuiz has created a timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
