/*
 * Runs a timed multiple-choice quiz of five questions. onCreate copies each quzData row into
 * quizArray and starts a sound. showNextQuiz then picks a random unused row, shows its question,
 * records the answer, puts the four shuffled choices on the buttons and starts a 30-second
 * countdown. checkAnswer stops that countdown, scores the tapped button and shows a dialog. Its OK
 * button either calls showNextQuiz again or, after the fifth question, opens the Result screen
 * with the count of right answers. The Result screen also opens if the countdown runs out.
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

import animation.xyz.quizapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class Qsci2 extends AppCompatActivity {
    private ColorStateList textColorDefault;

    private CountDownTimer countDownTimer;
    private long timeLeftInMili;
    private  static final long COUNTDOWN_IN_MILLIS = 30000;


    TextView t;
    private String rightAnswer;
    private int quizAnswerCount = 0;
    TextView tv, tv2;
    Button btn, btn2, btn3, btn4;
    private boolean time;
    /**
     * One-based number of the question on screen; compared with QUIZ_COUNT to decide when the quiz
     * ends.
     */
    private int quizCount = 1;
    /**
     * Must not exceed the rows in quzData: each question removes a row, and a draw from an empty
     * quizArray would make nextInt(0) throw.
     */
    private static final int QUIZ_COUNT = 5;
    MediaPlayer mp;
    // クイズ用の配列を用意する
    ArrayList<ArrayList<String>> quizArray = new ArrayList<ArrayList<String>>();

    // クイズを準備する。「問題, 答え, ダミー1, ダミー2, ダミー3」のセットにする
    String quzData[][] = {
            {"Which of the following is a small model of Earth?","Globe", "Map", "Smart Phone","None"},
            {"_________ is 662½°N Latitude","Artic Circle", "Antartic Circle", "Equator","Tropic of Capricorn"},
            {"Which uniform time is used in India?","IST", "DST", "IMT","UST"},
            {"Who was Prolemy","Greek astronomer", "Scottish astronomer", "German antrornomer","British anstronomer"},
            {"Which Parallel of Latitude runs close to Delhi?","29°", "30°", "65°","83°"},

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsci2);
        t = findViewById(R.id.textView31);
        tv = findViewById(R.id.textView);
        tv2 = findViewById(R.id.textView2);
        btn = findViewById(R.id.button);
        btn2 = findViewById(R.id.button2);
        btn3 = findViewById(R.id.button3);
        // Read before updateCountDownText can paint the label red, so it keeps the layout's own
        // colours.
        textColorDefault = t.getTextColors();
        btn4 = findViewById(R.id.button4);
        welcomeText="Welcome Player";
        TextView mem = findViewById(R.id.mem);
        mem.setText(welcomeText);
        mp = MediaPlayer.create(this, R.raw.s);
        mp.start();


        // Each row is copied into its own ArrayList because showNextQuiz removes from and shuffles
        // these lists, which a fixed array cannot do.
        for (int i = 0; i < quzData.length; i++) {
            ArrayList<String> elm = new ArrayList<String>();
            elm.add(quzData[i][0]);
            elm.add(quzData[i][1]);
            elm.add(quzData[i][2]);
            elm.add(quzData[i][3]);
            elm.add(quzData[i][4]);
            quizArray.add(elm);
        }
        showNextQuiz();
    }

    // クイズ表示 クイズ文を読み取って各部分へ順番にセットする
    public void showNextQuiz() {

        // セットするTextViewを準備する
        tv.setText("Q" + quizCount);

        // Random型の変数rndを用意して、その変数へquizArrayからランダムに値を取り出して代入する
        Random rnd = new Random();
        // quizArray shrinks by one per question, so only unasked questions can be picked; with
        // five rows left the index is 0 to 4.
        int qIndex = rnd.nextInt(quizArray.size());
        ArrayList<String> currentQuiz = quizArray.get(qIndex);
        tv2.setText(currentQuiz.get(0));

        //rightAnswerへクイズ文のうちの1番目を代入する
        rightAnswer = currentQuiz.get(1);

        // 配列のうち、0をremoveして減らすことで残りの選択肢それぞれを各ボタンに表示する
        currentQuiz.remove(0);

        // 残りの文を箱の中に入れてシャッフルして、シャッフル後の文を１個ずつボタンに表示する
        Collections.shuffle(currentQuiz);
        // After the question is removed the list holds exactly four strings, the answer and three
        // dummies, one per button.
        btn.setText(currentQuiz.get(0));
        btn2.setText(currentQuiz.get(1));
        btn3.setText(currentQuiz.get(2));
        btn4.setText(currentQuiz.get(3));
        // 最後に今回入れた文の情報は削除する
        quizArray.remove(qIndex);

        // Each question gets a fresh 30-second budget; startCount reads timeLeftInMili, so it must
        // be set first.
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();
        }

    private void startCount(){

            countDownTimer = new CountDownTimer(timeLeftInMili, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeLeftInMili = millisUntilFinished;
                    updateCountDownText();
                }

                @Override
                public void onFinish() {

                    // Setting zero before the redraw makes the label read 00:00, which the check
                    // below then matches.
                    timeLeftInMili = 0;
                    updateCountDownText();
                    if(t.getText().toString().equals("00:00")) {
                        // Running out of time ends the whole quiz, not just this question: the
                        // score so far goes to the Result screen under RIGHT_ANSWER_COUNT.
                        Intent intent = new Intent(getApplicationContext(), animation.xyz.quizapp.Games.Result.class);
                        intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                        startActivity(intent);
                        // Only this screen closes, so the Toast below still shows the right answer.
                        finish();
                        Toast.makeText(Qsci2.this,  rightAnswer , Toast.LENGTH_SHORT).show();
                    }


                }
            }.start();


    }

    private void updateCountDownText() {
        // Whole seconds are split into minutes and seconds; for example 25400 ms gives 25 s, shown
        // as 00:25, and 30000 ms shows 00:30.
        int minutes = (int) (timeLeftInMili / 1000) / 60;
        int seconds = (int) (timeLeftInMili / 1000) % 60;

        String timeFormatted = String.format(Locale.US, "%02d:%02d", minutes, seconds);

        t.setText(timeFormatted);

        // Below ten seconds, e.g. 9800 ms shown as 00:09, the label turns red; otherwise the saved
        // colours come back, which also resets it for each new question.
        if (timeLeftInMili < 10000) {
            t.setTextColor(Color.RED);
        } else {
            t.setTextColor(textColorDefault);
        }
    }



    //クイズ回答が何かを確認するメソッド
    public void checkAnswer(View view) {

        // Stopping the timer first keeps onFinish from opening the Result screen while the answer
        // dialog waits for OK.
        countDownTimer.cancel();

        // クリックしたボタンのidから、ボタン情報を読み取ってanswerBtnへセットする
        final Button answerBtn = findViewById(view.getId());

        // クリックしたボタンをbutton_removeにスタイルに変える
        answerBtn.setBackgroundResource(R.drawable.button_remove);

        // クリックしたボタンが答えと一致するかチェックする
        String alertTitle;
        // Scoring compares the button's text with rightAnswer, so the choices in a row must differ
        // for only one to match.
        if (answerBtn.getText().toString().equals(rightAnswer)) {
            // この時はAlertDialog内に正解を表示させる
            alertTitle = "Correct!";
            quizAnswerCount++;
        } else {
            // この時はAlertDialog内に不正解を表示、及びrightAnswer内に何の答えが入っていたかを表示させる
            alertTitle = "Wrong....";
        }

        // AlertDialogを表示する関数。これを表示させることで回答の確認画面が表示される
        // AlertDialogのインスタンスを生成する
        AlertDialog.Builder builder = new AlertDialog.Builder(Qsci2.this);
        builder.setTitle(alertTitle);
        builder.setMessage("Answer: " + rightAnswer);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 今の問題数と問題の制限数をここで比較する
                if (quizCount == QUIZ_COUNT) {
                    // Reached after OK on question five, since quizCount starts at 1 and grows by
                    // one per answered question.
                    Intent intent = new Intent(getApplicationContext(), animation.xyz.quizapp.Games.Result.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    finish();
                } else {

                    // ボタンの色を元の色に戻す
                    answerBtn.setBackgroundResource(R.drawable.button);
                    // 問題数を増やす
                    quizCount++;
                    // 次の問題を表示する
                    showNextQuiz();
                }
            }
        });
        // Alert外をクリックしても自動で閉じないようにする
        builder.setCancelable(false);
        // Not cancelable, so only OK moves on; the timer stays stopped until showNextQuiz starts a
        // new one.
        builder.show();

    }

    String welcomeText;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();

        // Stops a countdown that is still running so it cannot fire onFinish after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
