/*
 * Runs a timed multiple-choice quiz of QUIZ_COUNT questions, each drawn at random from the quzData
 * table and removed so the same row is not drawn twice, and plays a sound resource when the screen
 * opens. onCreate copies each table row into a mutable list in quizArray and calls showNextQuiz.
 * showNextQuiz picks and removes one row, puts the question and the shuffled answers on the four
 * buttons, and starts a 15-second CountDownTimer. Either checkAnswer receives the tapped answer
 * view, cancels the timer and shows a dialog whose OK loads the next question or opens rsc with
 * the score, or the timer runs out and opens rsc directly. The fields rightAnswer, quizCount,
 * quizAnswerCount and timeLeftInMili are shared across these callbacks, and showNextQuiz must run
 * before checkAnswer so that countDownTimer and rightAnswer are set.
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

import animation.xyz.quizapp.Games.rsc;
import animation.xyz.quizapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class sample_paper_sst extends AppCompatActivity {
    Button btn;
    Button btn2;
    Button btn3;
    Button btn4;

    /**
     * Colour list read from the timer label before it is ever turned red, so updateCountDownText
     * can restore it once ten seconds or more remain, as at the start of each new question.
     */
    private ColorStateList textColorDefault;
    MediaPlayer mp;

    /**
     * Per-question limit of 15000 ms, i.e. 15 seconds, counted down in 1000 ms ticks by
     * startCount.
     */
    private static final long COUNTDOWN_IN_MILLIS=15000;

    TextView t;
    TextView tv;
    TextView tv2;
    /**
     * Text of the correct option for the question on screen; it is set in showNextQuiz before the
     * options are shuffled, then compared with the tapped button's text and shown in the result
     * dialog and the timeout Toast.
     */
    private  String rightAnswer;
    /**
     * 1-based number of the question on screen, shown as "Q" plus this number; checkAnswer
     * compares it with QUIZ_COUNT before incrementing it, so a run ends after the 30th answer.
     */
    private int quizCount = 1;
    /**
     * Number of correct taps, sent to rsc as the RIGHT_ANSWER_COUNT extra on both exit paths.
     */
    private int quizAnswerCount = 0;
    private static final int QUIZ_COUNT = 30;
    /**
     * Remaining milliseconds of the current question, written by the timer's callbacks and read by
     * updateCountDownText; showNextQuiz resets it to the full limit before each new timer.
     */
    private long timeLeftInMili;
    private boolean time;


    /**
     * Timer for the question on screen; a new one is made for each question, and checkAnswer and
     * onDestroy cancel it so its onFinish cannot open the results screen later.
     */
    private CountDownTimer countDownTimer;
    /**
     * Pool of questions not yet asked, each a mutable five-string list in the same order as a
     * quzData row; showNextQuiz removes the row it uses, so the pool shrinks by one per question.
     */
    ArrayList<ArrayList<String>> quizArray = new ArrayList<ArrayList<String>>();

    // Each entry: question, right answer, then three wrong answers
    String quzData[][]=
            {
                    {"Which of the following is a small model of Earth?","Globe","Map","Smart Phone","None"},
                    {"_________ is 662½°N Latitude","Artic Circle","Antartic Circle","Equator","Tropic of Capricorn"},
                    {"Which uniform time is used in India?","IST","DST","IMT","UST"},
                    {"Who was Prolemy","Greek astronomer","Scottish astronomer","German antrornomer","British anstronomer"},
                    {"Which Parallel of Latitude runs close to Delhi?","29°","30°","65°","83°"},



                    {"Deep brown colour in amap shows","Mountains","Plans","Plakous","None"},
                    {"In Indian map Jammu & Kashmir is located in","North","South","West","East"},
                    {"The blue colour inthe map shows ","Seas","Land","Deep oceans","None"},
                    {"Gujrat is located in ","North West","South west","North east","South east"},
                    {"Which of the following deals with the medicine of correction of bones and muscles?","Orthopedics","Neurologists","Chiropractors","Psychiatrists"},

                    {"The Closer a place is to the eqator,the_______ it is.","Neither of these","Colder","Hotter","Hitter"},
                    {"The temperatre decreases by______ for every 165 metress above the sea Level","1 digree C","5 digree C","2 digree C","None"},
                    {"Sciebtists,who study weather with various instrument are called","Meteorologists","Astrologists","Neither of these","leteorologists"},
                    {"The Climate of the place that is Closer to the equator is ","Hotter","Colder","Moderate","None"},
                    {"The land breeze blows","Land to Sea","Sea to land","Day to night","Night to day"},
                    {"In how many Climatic regions, can we divide the world?","3","4","2","5"},
                    {"For how long is the area arond the equator hot and wet?","Throughout the year","For three month","For half the year","None"},
                    {"India falls in the:","Tropical region","Polar region","Temperate region","None of these"},
                    {"The Polar region is Knowns as the ","Tundra region","Neither of these","Temprate region","Polar region"},
                    {"Regions lying between the Tropics are called the","Tropical region","Polar region","Temperate region","Neither of these"},
                    {"Drc Stands for ","Democratic Republic of Congo","Domestic Republic of congo","Devil Republic of congo","None"},
                    {"Sleeping Sickness is caused due to ?","Tse-Tse fly","Tse buterfly","Tse-Tse mouth","Tse-Tse food"},
                    {"People of the DRC speak which Language?","Bantu","French","Bantues","Bandu"},
                    {"What is the capital of DRC?","Kinshasa","Katanga","Zampia","Lubumbashi"},

                    {"Which is the biggest port and terminal of DRC?","Matadi","Katanga","Lumbashi","Zambia"},
                    {"Camel is called the __________","Ship of dessert","Aeroplane fo dessert","Train of dessert","Thor of the dessert"},
                    {"What is liquid gold called?","miniral oil","Gold","Silver","Diamond"},
                    {"Which is the famous place of pilgrimage in Saudia Arabia?","Mecca","Riyadh","Jeddah","Kinshasa"},
                    {"What kind of climate does Saudia Arabia has","Harsh","Mild","Hot & Wet","Cold & Icy"},

                    {"What is the capital of Saudia Arabia?","Riyadh","Mecca","Yemen","Jeddan"},
                    {"How mnay small bones are there in spine?","33","22","24","27"},
                    {"Which of the following does'nt has vitamin C?","Date","Orange","Watermelon","Grapes"},
                    {"How many bones does a newly born baby has?","300","206","306","360"},
                    {"No. of bones in our hands and feet ","106","206","260","103"},
                    {"Which of the following deals with the medicine of correction of bones and muscles?","Orthopedics","Neurologists","Chiropractors","Psychiatrists"},
                    {"How mnay small bones are there in spine?","33","22","24","27"},
                    {"Which of the following does'nt has vitamin C?","Date","Orange","Watermelon","Grapes"},
                    {"How many bones does a newly born baby has?","300","206","306","360"},
                    {"No. of bones in our hands and feet ","106","206","260","103"},
                    {"Which of the following deals with the medicine of correction of bones and muscles?","Orthopedics","Neurologists","Chiropractors","Psychiatrists"},
                    {"When was Telephone was invented?","1876","1867","1856","1745"},
                    {"What does STD stands for??","Subscriber Trunk Dialling","Subscriber Telagram Dialling","State Trunk Dialling","South Trunk Dialling"},
                    {"Who invented Televison?","John Logie Baird","Alexandar Graham Bell","Maroconi","I dont Know but my televison is working well"},
                    {"Who invented Radio?","Maroconi","John Logie Baird","Alexandar Graham Bell","I dont have Radio"},
                    {"When was Radio invented?","1896","1856","1765","1900"},

                    {"Writtng came nto being about?","5000 years ago","15000 years ago","10000 years ago","2000 years ago"},
                    {"The English is wrtten in which script?","Roman","Devnagari","Brahmi","Gurmukhi"},
                    {"Who made the paper first?","Egyptians","Arabs","sociial British","none"},
                    {"Who invented frst printing ","Gustenberg","Gramh Bell","Abrahm Lincoln","APJ Abdul Klam"},
                    {"E mal stands for?","electronic mail","electricity mail","elebroate mail","none"},
                    {"Who founded the vaccine for small pox?","Edward Jenner","Louis Pasteur","Alexander Fleming","W.H.O"},
                    {"The process of operaton wthout srgery?","Laser","X-Ray","Ultrasond","ECG"},
                    {"EGG helps to see the condition of?","heart","lungs","brain","legs"},
                    {"The number of main organs of U N?","6","10","24","27"},
                    {"How many permanent members are there in securiyy concil?","5","7","9","3"},
                    {"How many elected mambers are there in security council?","10","5","15","20"},
                    {"The members are elected for how many years ","2","4","5","6"},
                    {"Which is the permanent member of security council?","China","India","Japan","Germany"},
                    {"MRI help to see the condition of ","every part of body","arms","legs","none"},
                    {"Which of the following deals with the medicine of correction of bones and muscles?","Orthopedics","Neurologists","Chiropractors","Psychiatrists"},
                    {"The steam engine was developed by?","James watt","Daimler","Flemming","George Stephenson"},
                    {"Industrial Revolution first began in?","England","America","India","Japan"},
                    {"Which was first fuel to be used?","coal","petrol","diesel","LPG"},
                    {"Mineral oil was discovered in ","America","Dbai","Saudi Arab","Japan"},
                    {"Wind as a energy is used in?","windmill","gobar gas plant","solar cooker","power plant"},
                    {"Chandrashekhar Venkata was born in","1888","1988","1788","1897"},
                    {"Who is known as missile man of India?","APJ Abdul Kalam","CV Raman","Sushruta","MF Hussain"},
                    {"Who is called the father of Indian surgery?","Sushruta","Chanakya","APJ Abdul Kalam","Aryabhatta"},
                    {"Subbulakshmi won the Magsaysay Award in","1968","1956","1935","1854"},
                    {"What does Ayurveda means?","Knowledge about Life","Knowledge about Diseases of body","Knowledge about medicines","Knowledge about Why is everything"},

                    {"What does UN stands for?","United Nations","United Nato","United Neutral","UN! Oh Shit!"},
                    {"Where was UN formed?","San Fransisco","New York","Japan","Toronto"},
                    {"When was UN formed?","1945","1965","1956","1939"},
                    {"Which of the following wars is the major War","World War2","World War1","Battles of Euorope","Battles of India and Pakistan "},
                    {"No of members of UN?","193","194","125","109"},
                    {"Bahadur shah Zafar belonged to?","Delhi","Lkhnow","Kanpur","Gjrat"},
                    {"Nana Sahib belonged to?","Kanpur","Delhi","Mumbai","Kapoorthala"},
                    {"The last Mghal emperor was?","Bahadur Shah Zafar","Shah Jahan","Akbar","none"},
                    {"Rani Laxmi Bai wac queen of ","Jhansi","Meerut","Luckhnow","Ahmedabad"},
                    {"Tantia Tope was belonged to?","Bndelkhand","Kanpur","Muzaffarnagar","Meerut"},
                    {"India got freedom on?","1947","1948","1927","1984"},
                    {"Which news paper edited by Tilak?","Kesari","Tribune","India Today","Indian Express"},
                    {"The Indian National Congress was formed in?","1885","1857","1836","1860"},
                    {"The first meeting of congress held in ","Mumbai","Hyderabad","Punjab","Delhi"},
                    {"Matram was published by?","Madam CAma","Khudiram Bose","Mahatma Gandi","Bhagat Singh"},
                    {"Who launched 'Dandi March'?","Mahatma Gandhi","Khan Abdul Ghaffar Khan","Netaji Subhas Chandra Bose ","Bhagat Singh"},
                    {"Who gave the slogan 'Dilli Chalo'?","Netaji Subhas Chandra Bose ","Mahatma Gandhi","Sukhdev","Bhagat Singh"},
                    {"Who became India's first President?","Dr.Rajendra Prasad","Pandit Jawaharlal Nehru","Netaji Subhas Chandra Bose ","Bhagat Singh"},
                    {"When was India given freedom","15/8/1947","15/10/1949","15/8/1943","15/8/1945"},
                    {"Who gave the slogan 'Do or Die'?","Mahatma Gandhi","Khan Abdul Ghaffar Khan","Netaji Subhas Chandra Bose ","Bhagat Singh"},
                    {"Which is not a natural disaster?","Oil-Spill","Flood","Cyclone","Earthquake"},
                    {"What is Tsunami?","a series of huge waves","a cyclone","small waves near the shore","heavy rains"},
                    {"What should you do during an eathquake?","DROP,COVER AND HOLD","Get into bed","Run outside","RUN, SHOUT AND SAY HELP!!"},
                    {"Floods are caused due to","heavy Rains","no rain","Sliding of land masses","Sliding of land masses under depeth of water"},
                    {"Richter scale measures?","the intensity of an earthquake","the number of earthquake","intensity of tsunami","No of volcanic eruption per day"},
                    {"Scientists who study about weather are called?","meteorologists","Biologists","Geologists","Cartologists"},
                    {"Which of the following does not affect climate?","Using and umbrella","Using a car","Using a Bus","Using chemenies"},
                    {"The greenhouse effect is due to ?","burning of fossil fuels","Nitrogen in atmosphere ","cyclone","I don't know"},
                    {"Which is the main greenhouse gass?","Carbon","Nitrogen","Oxygen","Argun"},
                    {"When was ozone hole observed?","1980","1985","1965","1990"},

            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_paper_sst);
        t=findViewById(R.id.textView31);

        //questions
        tv=findViewById(R.id.textView);
        tv2=findViewById(R.id.textView2);
        //option
        btn=findViewById(R.id.button);
        btn2=findViewById(R.id.button2);
        btn3=findViewById(R.id.button3);
        // Read here, before any countdown text is written, so it holds the label's colour as the
        // layout defines it.
        textColorDefault=t.getTextColors();
        btn4=findViewById(R.id.button4);
        // The sound starts once as the screen opens; the same player is released in onDestroy.
        mp= MediaPlayer.create(this,R.raw.s);
        mp.start();


        // Each row is copied into its own ArrayList because showNextQuiz removes and shuffles
        // entries in place, which a fixed String array row cannot do. The loop reads indices 0 to
        // 4, so every row needs five strings. Rows are copied as they stand, so a question that
        // appears in several rows can be asked more than once in a run.
        for(int i=0;i<quzData.length;i++){
            ArrayList<String> tmpArray=new ArrayList<String>();
            tmpArray.add(quzData[i][0]);
            tmpArray.add(quzData[i][1]);
            tmpArray.add(quzData[i][2]);
            tmpArray.add(quzData[i][3]);
            tmpArray.add(quzData[i][4]);
            quizArray.add(tmpArray);
        }
        // Called only after the pool is filled, because showNextQuiz draws from quizArray and
        // Random.nextInt throws on a bound of zero.
        showNextQuiz();

    }
    /**
     * Picks a random index into the remaining pool; with 90 rows left, for example, nextInt(90)
     * gives 0 to 89. Each call starts a fresh timer, so the previous one must already be
     * cancelled, as checkAnswer does before this is reached.
     */
    public void showNextQuiz(){
        tv.setText("Q" + quizCount);
        Random ran=new Random() ;
        int ranNum=ran.nextInt(quizArray.size());
        ArrayList<String >quiz=quizArray.get(ranNum);
        tv2.setText(quiz.get(0));
        // Read before the shuffle, because afterwards position 1 no longer holds the right answer.
        rightAnswer=quiz.get(1);

        // Drop the question and shuffle the four answers onto the buttons
        quiz.remove(0);
        Collections.shuffle(quiz);


        // Indices 0 to 3 are the four answers left once the question is removed, so the correct
        // one lands on a random button each time.
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));

        // Removing the drawn row by index keeps it out of later draws; its list is no longer
        // needed after the buttons are filled.
        quizArray.remove(ranNum);
        // Reset before startCount, which builds the new timer from timeLeftInMili; without this, a
        // question would start with the previous question's leftover time.
        timeLeftInMili=COUNTDOWN_IN_MILLIS;
        startCount();

    }
    /**
     * Builds and starts a CountDownTimer over timeLeftInMili with one-second ticks, and keeps it
     * in countDownTimer so it can be cancelled.
     */
    private void startCount(){
        countDownTimer=new CountDownTimer(timeLeftInMili,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stores the remaining time so that updateCountDownText can format it.
                timeLeftInMili=millisUntilFinished;
                updateCountDownText();

            }

            @Override
            public void onFinish() {
                // Set to zero so the label reads 00:00 and turns red when time runs out.
                timeLeftInMili=0;
                updateCountDownText();
                // updateCountDownText has just written 00:00 for zero milliseconds, so this branch
                // runs whenever the timer finishes; a timeout ends the whole run with the current
                // score instead of moving to the next question.
                if(t.getText().toString().equals("00:00")){
                    Intent intent;
                    intent = new Intent(getApplicationContext(), rsc.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    // Only this screen closes, so the Toast below still shows the right answer.
                    finish();
                    Toast.makeText(sample_paper_sst.this,rightAnswer,Toast.LENGTH_SHORT).show();

                }

            }
        }.start();
    }
    private void updateCountDownText() {
        // Whole seconds are split into minutes and seconds; 9500 ms, for example, gives 9 whole
        // seconds, so minutes is 0 and seconds is 9, shown as 00:09, and integer division drops
        // the leftover 500 ms.
        int minutes = (int) (timeLeftInMili / 1000) / 60;
        int seconds = (int) (timeLeftInMili / 1000) % 60;
        // Locale.US keeps the digits in ASCII whatever the device locale is.
        String timeFormatted = String.format(Locale.US, "%02d:%02d", minutes, seconds);
        t.setText(timeFormatted);
        // Below ten seconds the label turns red, as at 9500 ms; at 10000 ms or more the saved
        // default colour is restored, which also clears the red left from the previous question.
        if (timeLeftInMili < 10000) {
            t.setTextColor(Color.RED);
        } else {
            t.setTextColor(textColorDefault);

        }
    }
    /**
     * Handles a tap on one of the four answer buttons; cancelling the timer first stops onFinish
     * from sending the player to the results while the dialog is open.
     */
    public  void checkAnswer(View v)
    {
        countDownTimer.cancel();

        // Looks the button up by the tapped view's id, so v must be one of the answer buttons,
        // each with its own id in this layout.
        final Button answerBtn = findViewById(v.getId());
        // Marks the chosen button; the OK handler restores the normal background before the next
        // question, but not after the final one, because the screen then closes.
        answerBtn.setBackgroundResource(R.drawable.button_remove);
        String dialogMsg ="Wrong....";
        // Compares the displayed text with rightAnswer, so correctness depends on the option
        // strings matching exactly.
        if (answerBtn.getText().toString().equals(rightAnswer)){
            quizAnswerCount++;
            dialogMsg ="Correct!";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(dialogMsg);
        builder.setMessage("Answer: " + rightAnswer);
        builder.setPositiveButton("OK",    new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // quizCount is still the number of the question just answered, e.g. 30 on the last
                // one, so equality means all QUIZ_COUNT questions are done.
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
        // Made non-cancelable so OK is the only way past the dialog, since the timer is already
        // stopped and only OK moves on to the next question or the results.
        builder.setCancelable(false);
        builder.show();


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player started in onCreate.
        mp.release();
        // Cancelling here stops a running timer from firing onFinish after the screen is gone,
        // which would otherwise start the results screen.
        if(countDownTimer!=null)
            countDownTimer.cancel();
    }
}
