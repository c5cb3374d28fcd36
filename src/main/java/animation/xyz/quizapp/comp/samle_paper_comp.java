/*
 * Runs a timed 30-question multiple-choice quiz drawn from a table of 40 computer questions, with
 * background sound that loops. onCreate copies each table row into quizArray and calls
 * showNextQuiz. showNextQuiz picks a random remaining row, puts its four options on the buttons in
 * shuffled order, removes the row and starts a fresh countdown. checkAnswer stops that countdown,
 * scores the tap and, after the dialog's OK, either shows the next question or opens rsc with the
 * score. A countdown that runs out also opens rsc, and onDestroy frees the player and the timer.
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

import animation.xyz.quizapp.Games.rsc;
import animation.xyz.quizapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class samle_paper_comp extends AppCompatActivity {

    /**
     * Time per question in milliseconds: 15000 shows as 00:15 at most and turns red once it falls
     * under 10000.
     */
    private static final long COUNTDOWN_IN_MILLIS = 15000;
    /**
     * Number of questions asked before the result screen. It must not exceed the 40 rows of
     * quzData, because each question removes one row and showNextQuiz draws from what is left.
     */
    private static final int QUIZ_COUNT = 30;

    TextView timerText, questionNumberText, questionText;
    private ColorStateList textColorDefault;
    Button btn, btn2, btn3, btn4;
    MediaPlayer mediaPlayer;

    private CountDownTimer countDownTimer;

    /**
     * Milliseconds left on the current countdown. showNextQuiz resets it to COUNTDOWN_IN_MILLIS,
     * and each tick overwrites it.
     */
    private long timeLeftInMili;
    private boolean time;

    /**
     * Correct taps so far, sent to the result screen as RIGHT_ANSWER_COUNT.
     */
    private int quizAnswerCount = 0;
    /**
     * Text of the correct option for the question on screen, compared with the tapped button's
     * text.
     */
    private String rightAnswer;
    /**
     * 1-based number of the question on screen; reaching QUIZ_COUNT when OK is pressed ends the
     * quiz.
     */
    private int quizCount = 1;

    /**
     * Questions not yet asked, held as mutable lists; showNextQuiz removes each row it shows, so
     * no question repeats.
     */
    ArrayList<ArrayList<String>> quizArray = new ArrayList<>();

    /**
     * Each row holds the question, then the correct answer, then three wrong ones; showNextQuiz
     * relies on the correct answer sitting in column 1, since the buttons get the options
     * shuffled.
     */
    String[][] quzData = {
            {"When did the First Generation Of Computer started?","1938-1955","1990-2017","1964-1971","1938-1956"},
            {"Which was the computer introduced by Apple?","Macintosh","Windows","Unix","Linx"},
            {"When IBM introduced first computer for home user?","1984","1985","1981","1990"},
            {"What does LSI stands for? ","Large Scale Integrated Circuits ","Large Scale Integrators","Last Scale Integrators","Lost Scale Integrators"},
            {"Which was the first modern computer and made available for public also ?","UNIVAC","Z3","Z2","Z4"},
            {"Which of the following is an operating system?","Syllable","Mistred DOC","Chrome","OS/2"},
            {"Which makes the computer preform the specific task?","Software","Hardware","Operating System","DBMS"},
            {"What is the full form of DBMS?","Data Base Managment System","Data Base Managment Software","Data Base Material System","Data Bypass Managment Software"},
            {"Which of the following is a free antivirus software?","Microsoft Security Essentials ","Norton Antivirus","K7-Total Security","E-Scan antivirus"},
            {"Who made the Binary Code?","Gottfried Leibniz","Charles Babbage","Lady Ada Lovelace","Actually! I was'nt present that thime"},

            {"When was MS WORD For MS-DOS Released?","25 October 1983","31 October 1983","2 Feb 1983","3 May 1990"},
            {"Which is the latest version of MS WORD for Window7?","2016","2015","2019","2017"},
            {"In which language was the MS Word formed?","C++","C","Assembly","Java"},
            {"MS WORD is a part of __________?","Microsoft Office Suit","Microsoft Documentiers","Microsoft Office Helpers","Microsoft Office Data Recorders"},
            {"Pressing Ctrl + Enter creates?","Page Break","Page Layout","Page Oreintation","Page Tag"},
            {"MS WORD also helps us to add _________?","Objects","Only Text","I Just want to make document in it  ","Word Art"},
            {"We can _____ a picture in MS Word?","Crop","Add Transpency","Add OnClickListner","Delete From the computer"},
            {"How to insert Symbol ©?","By using symbol options","By using eqation option","By adding Shape","By using PS"},
            {"MS WORD was developed by?","Microsoft ","Apple","IBM","AVG"},
            {"MS WORD is mostly used to make what?","Documents","Websites","Applications","OS"},

            {"MS POWERPOINT is a ___ software?","Applicaton Software, Presentation Software","OS","Word processing","Application Software, DBMS"},
            {"MS PowerPoint is developed by?","Microsoft","Apple","Android","Vivo"},
            {"MS PowerPoint was developed in which language?","C++","Java","Python","Assembly"},
            {"In which year was PowerPoint made?","1987","1990","1965","2000"},
            {"Who developed PowerPoint?","Robert Gaskins","Bill Gates","Paul Allen","Its founder"},
            {"Which is the extention of PowerPoint?",".pptx",".ppt","pp",".pstr"},
            {"PowerPoint is originaly known as ____?","Presenter","PowerPresentation","Presentised maker","I know how to use it"},
            {"Can Animation be made in PowerPoint?","Yes","No","MayBe Yes","What! Is it true. I did'nt knew it"},
            {"MS PowerPoint is ByDefault installed in?","Windows ","Mac-OS","Android","Iphone"},
            {"By using which command we can brodcast the slidShow to web?","BroadCast SlideShow","WebShow","Chrome cast","Internet Cast"},

            {"01101110 01101111 is the code of what in binary?","no","No","Yes","True"},
            {"Which of the following is the best language to make A.I?","Python","Java","R","C++"},
            {"In which language was the android made?","Java","Binary","C++","Assembly"},
            {"Windows is developed in which language?","C++","Java","Assembly","Binary"},
            {"In which language was Apple developed?","Swift","Java","Assembly","Binary"},
            {"How many websites are hacked every day?","85,000+","86,023","9023","I donot take care of Internet"},
            {"Which was the first website ever created?","info.cern.ch","info.com","infofac.com","info.gov.in"},
            {"How many people control?","7","600","5032","700"},
            {"WWW stands for?","World Wide Web","Whole World Web","World Wrestling Web","Wireless Web World"},
            {"How many Apps are there on Google Play?","4.9 Million","69 Million","3.2 Million","Google only Knows"},
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samle_paper_comp);


        // This player loops and is kept in mediaPlayer, so onDestroy can release it.
        mediaPlayer= MediaPlayer.create(samle_paper_comp.this,R.raw.s);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();

        timerText = findViewById(R.id.textView31);
        questionNumberText = findViewById(R.id.textView);
        questionText = findViewById(R.id.textView2);
        btn = findViewById(R.id.button);
        btn2 = findViewById(R.id.button2);
        btn3 = findViewById(R.id.button3);
        // Saved before any red is applied, so updateCountDownText can restore the normal color
        // when a new countdown starts above ten seconds.
        textColorDefault = timerText.getTextColors();
        btn4 = findViewById(R.id.button4);



        // Copies each row into its own ArrayList so showNextQuiz can remove and shuffle entries
        // without changing quzData.
        for (int i = 0; i < quzData.length; i++) {
            ArrayList<String> temp = new ArrayList<>();
            temp.add(quzData[i][0]);
            temp.add(quzData[i][1]);
            temp.add(quzData[i][2]);
            temp.add(quzData[i][3]);
            temp.add(quzData[i][4]);
            quizArray.add(temp);
        }

        // Shows the first question and starts its countdown.
        showNextQuiz();
    }

    public void showNextQuiz() {
        questionNumberText.setText("Q" + quizCount);

        Random random = new Random();

        // Picks only among rows not yet asked; nextInt throws on an empty list, and QUIZ_COUNT not
        // exceeding the row count prevents that.
        int randomNumber = random.nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomNumber);
        questionText.setText(quiz.get(0));
        // Read before the shuffle, while index 1 still holds the table's correct answer.
        rightAnswer = quiz.get(1);
        // Dropping the question leaves exactly the four options, so indexes 0 to 3 below fill the
        // four buttons in shuffled order.
        quiz.remove(0);
        Collections.shuffle(quiz);
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));
        // Removing the row after use keeps it from being picked again; with 40 rows and 30
        // questions, 10 rows go unshown.
        quizArray.remove(randomNumber);
        // Each question gets the full time again, however much the previous one had left.
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();
    }

    private void startCount() {
        // Ticks every 1000 ms; the instance is kept in countDownTimer so checkAnswer and onDestroy
        // can cancel it.
        countDownTimer = new CountDownTimer(timeLeftInMili, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMili = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // Forcing zero makes the display read 00:00 instead of the last tick's value,
                // which satisfies the check below.
                timeLeftInMili = 0;
                updateCountDownText();

                if (timerText.getText().toString().equals("00:00")) {
                    // Running out of time ends the whole quiz and sends the score earned so far to
                    // rsc.
                    Intent intent = new Intent(getApplicationContext(), rsc.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    // Only this screen closes, so the toast below still shows the right answer.
                    finish();
                    Toast.makeText(samle_paper_comp.this, rightAnswer, Toast.LENGTH_SHORT).show();

                }
            }
        }.start();
    }


    private void updateCountDownText() {
        // Whole seconds are split into minutes and seconds; for example 14998 ms gives 14 s, shown
        // as 00:14.
        int minutes = (int) (timeLeftInMili / 1000) / 60;
        int seconds = (int) (timeLeftInMili / 1000) % 60;

        String elTime = String.format(Locale.US, "%02d:%02d", minutes, seconds);


        timerText.setText(elTime);
        // Below ten seconds the text turns red: 9500 ms shows 00:09 in red, while 10000 ms and
        // above use the saved default.
        if (timeLeftInMili < 10000) {
            timerText.setTextColor(Color.RED);
        } else {
            timerText.setTextColor(textColorDefault);
        }
    }

    public void checkAnswer(View view) {
        // Stopping the countdown first keeps onFinish from leaving the quiz while the answer
        // dialog is open.
        countDownTimer.cancel();
        String answer;

        // Looks the tapped view up again as a Button by its id, so view must be one of the answer
        // buttons.
        final Button answerBtn = findViewById(view.getId());
        // Marks the chosen button; it gets its normal background back before the next question,
        // but not after the last one.
        answerBtn.setBackgroundResource(R.drawable.button_remove);

        // Exact text match: both strings come from the same table row, so a trailing space in an
        // option still matches.
        if (answerBtn.getText().toString().equals(rightAnswer)) {
            quizAnswerCount++;
            answer = "Correct!";
        } else {
            answer = "Wrong....";
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(answer);
        alertDialog.setMessage("Answer: " + rightAnswer);

        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                // quizCount counts questions already shown, so equality with QUIZ_COUNT means the
                // last one was just answered.
                if (quizCount == QUIZ_COUNT) {
                    Intent intent = new Intent(getApplicationContext(), rsc.class);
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

        // OK is the only way to close the dialog, so every answer leads to the next question or to
        // rsc.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the looping player started in onCreate.
        mediaPlayer.release();
        // Stops a pending countdown so its onFinish cannot open rsc after this screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
