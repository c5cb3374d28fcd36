/*
 * Runs a 30-question timed science sample paper drawn at random from a larger bank of rows on
 * topics from the heart and nutrition to light, simple machines and bones. onCreate turns each row
 * into a mutable list and starts background audio. showNextQuiz then takes a random unused row,
 * shuffles its options onto four buttons and starts a 15-second countdown. A tap goes to
 * checkAnswer, which stops the countdown, scores the tap and waits on a dialog whose OK loads the
 * next question or, after the thirtieth, opens rsc with the score. If time runs out first, rsc
 * opens straight away with the score so far.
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

import animation.xyz.quizapp.Games.rsc;
import animation.xyz.quizapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class sample_paper_science extends AppCompatActivity {


    /**
     * Holds 61 rows, each a question followed by four options with the right one in column 1. Only
     * 30 are asked per run, so each run sees a random subset and no row repeats within it.
     */
    String [][]quzData={
            {"How many Chambers does a human heart has?","4", "5" ,"3","2"},
            {"Which blood vessels carry de-oxygenated blood from all the body parts to Heart","Veins","Arteries","Capillaries","Atria"},
            {"Which valve opens when right auricle sends blood to right ventricle","Tricuspid","Pulmanary","Mitral","Aaortic"},
            {"Which is the largest Artery","Aaorta","Vena-Cava","Arterioles","Pulmanary Artery"},
            {"What protects our Heart?","RibCage","Brestbone","Spine","I don't know but my heart is safe"},
            {"The cold drink makes fizz sound due to present of?","CarbonDioxide","Oxygen","Argun","Nitrogen"},
            {"What is responsible for supervision of food in India ?","FSSAI","FSSIA","FASSI","FISSA"},
            {"What is caused due to deficiency of IRON?","Anaemia","Goitre","Kwashiorker","Asthma "},
            {"Bleeding gums is the symptom of which disease","Scurvy","Rickets","Kawshiorker","Marasmus"},
            {"What is caused due to the deficiency of Vitamin E?","Early Ageing","Marasmus","Kwashorker","I don't know because I don't have this Disease"},
            {"Which part of the plant facilitates reproduction?","Flower", "Stem","Seed","Roots"},
            {"What is the other name of thalamus","recepacle", "pedicle","recale","Picdeld"},
            {"Which is the most important insect for pollinating","Bees", "Fly","Wasp","Beetel"},
            {"Which of the following is a self-pollinator?","Pea", "Apple","Plum","Hibiscus"},
            {"What type of flower is Petunia?","Bisexual", "Monosexual","Trisexual","I don't Know"},
            {"Fusion of the male and female gametes happens in case of _______ reprdction.", "Sexual", "Asexual","Bisexual","None of these"},
            {"It is formed in the ptocess of fertilizatn.", "Zygote", "Gamete","Embryo","Seedling"},
            {"These plants reproduce through spores.", "Ferns", "Mango","Carrot","Potato"},
            {"These store food for the baby plant ?", "Cotyledons", "Sapling","Embryo","Gametes"},
            {"Sycamore seeds are dispersed through?", "Wind", "Water","Animals","Birds"},
            {"Liquids have a definite____________?", "Volume", "Shape","Size","Structure"},
            {"This as an example of immiscible liquids.", "Oil in Water", "Milk in Water","Sugar in Water","Salt in Water"},
            {"This s soluble in water? ", "Sugar", "Mud","Oil","Sand"},
            {"The cool air blowing from the sea to the land?", "Sea breeze", "Wind","Storm","Land breeze"},
            {"About _____ of the air is nitrogen and ______of the air is oxygen?", "78%,21%", "21%78%","76%,28%","78%,36%"},
            {"Ths is a Living component of the enviroment", "Microorganisms", "Soil","Water","air"},
            {"Which if these help to keep the enviormeny clean.", "Decomposers", "Producers","Consumers","Users"},
            {"This is not an Omnivore.", "Wolf", "Bear","Man","Crow"},
            {"Since Green plants make their own food,they are called_______", "Produers", "Decomposers","Consumers","Scavengers"},
            {"This is aNatural Calamity that Can disturb the balance in nature", "Cyclone", "Deforestation","Hunting","Pollution"},
            {"Snails and vultures are ______________", "Scavengers", "Herbivores","Omnivores","Producers"},


            {"An unpleasant sound is Called","Noise", "Singing" ,"Force","Devise"},
            {"Sound travels more in ","Metals", "Water","Enviorment","None"},
            {"The Normal range at whch hman ear can hear sound ","20 to 20000 HZ", "2 to 2000 Hz","2000 to 20000 Hz","Every Sound"},
            {"The SAond Travels at a speed of ","767 miles/hr", "677 miles/hr","776 miles/hr","778 miles/hr"},
            {"If You  fear music then you have","Melophobia","Hydrophobia","Aerophobia","Zoophobia"},

            {"This is a renewable energy resource","Air", "Diesel" ,"Lpg","Coal"},
            {"This is a non-renewable energy resource.","Petroleum","Sunlight","Geothermal energy","Wind"},
            {"This is ltimate sorce of energy for the earth. ","Sun","Stars","Bulbs","Moon"},
            {"Water Stored in a dam has _____________ energy. ","Mechanical","Sound","Light","Heat"},
            {"This are energy -giving foods.","Carbohydrates","Roughage","Vitamins","Mnerals"},

            {"The Light travels in","Straight path","Curved Path","Circular Path"," any Path"},
            {"The Condition fer making Shadow","light & Opaque object ","Shadow","Sugar","None"},
            {"As the Object more Father from light sorce the size of shadow ","Decreases","Increases","Remain Same","Disappear"},
            {"The Speed of Light is approximately","3,00000 km/sec","3,00,000 m/sec","30,000 km/sec","30,0000 m/sec"},
            {"Soar eclipses happen once every __","18 months","12 months","6 months","24 months"},

            {"The fixed point abot which the rod moves s called this","Fulcrum","Wedge","Load","Effort"},
            {"It s a rod that is arranged in a way to turn or move about a fixed point.","Lever","Pulley","Load","Inclined plane"},
            {"This is an example of a second-class lever. ","Wheel barrow","Blade","Pulley","Knife"},
            {"A flagpole is an example of a ________pulley","Fixed","Movable","joined","Double"},
            {"This is an everyday example of a screw","Jar Lid","Axe blade","Nut cracker","Crane"},

            {"This is a practice to care for yor hair","Oil Your hair Regularly","Wear clean and ironed clothes","Keep your shoes","None"},
            {"You shold avoid eating ______.","Junk food","Frits","Vegetables","Meals"},
            {"A disease not caused by eating contaminated food ","Dengue","Stomach","typhoid","Diahorrea"},
            {"Chickenpox is an example of a disease that spreads through ___","Air","Insects","Food","Water"},
            {"Which of these is a biodegradable waste ? ","Banana peel","Milk packet","Metal","Plastic Packet"},

            {"How mnay small bones are there in spine?","33","22","24","27"},
            {"Which of the following does'nt has vitamin C?","Date","Orange","Watermelon","Grapes"},
            {"How many bones does a newly born baby has?" , "300", "206", "306", "360"},
            {"No. of bones in our hands and feet ","106" , "206","260","103"},
            {"Which of the following deals with the medicine of correction of bones and muscles?","Orthopedics","Neurologists","Chiropractors","Psychiatrists"},




    };


    Button btn,btn2,btn3,btn4;
    TextView t,tv,tv2;
    private ColorStateList textColorDefault;
    private boolean time;
    MediaPlayer mp;
    /**
     * Fifteen seconds per question; the clock turns red only below 10000 ms, so roughly its last
     * ten seconds are shown in red.
     */
    private static final long COUNTDOWN_IN_MILLIS  =15000 ;
    private long timeLeftInMili;
    /**
     * Incremented only on a correct tap and sent to rsc under RIGHT_ANSWER_COUNT.
     */
    private int quizAnswerCount=0;
    /**
     * Starts at 1 and is raised by the OK handler before each new question, so it always matches
     * the label shown in tv.
     */
    private int quizCount=1;
    /**
     * Thirty is below the 61 rows, so the pool never runs empty before the quiz ends.
     */
    private static final  int QUIZ_COUNT=30;
    private CountDownTimer countDownTimer;

    private String rightAnswer;
    /**
     * Pool of questions not yet asked; each showNextQuiz call removes one.
     */
    ArrayList<ArrayList<String>> quizArray=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_paper_science);
        t=findViewById(R.id.textView31);

        tv=findViewById(R.id.textView);
        tv2=findViewById(R.id.textView2);

        btn=findViewById(R.id.button);
        btn2=findViewById(R.id.button2);
        btn3=findViewById(R.id.button3);
        // Taken before any timer tick so the default colour can be restored after the red warning.
        textColorDefault=t.getTextColors();
        btn4=findViewById(R.id.button4);
        // The clip is started once here, runs across all questions and is released in onDestroy.
        mp = MediaPlayer.create(this,R.raw.s);
        mp.start();

        // Each row is copied into a fresh list because later steps remove its first entry and
        // shuffle the rest, which a fixed array row would not allow.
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
     * Picks a random index into the shrinking pool; with 61 rows the first draw ranges over 0 to
     * 60 and the thirtieth over 0 to 31.
     */
    public void showNextQuiz() {
        tv.setText("Q" + quizCount);
        Random random = new Random();
        int randomNum = random.nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomNum);
        tv2.setText(quiz.get(0));
        // Read before the shuffle, since afterwards the right option can sit on any of the four
        // buttons.
        rightAnswer =quiz.get(1);
        // Dropping the question text leaves exactly the four options for the buttons.
        quiz.remove(0);
        Collections.shuffle(quiz);
        btn.setText(quiz.get(0));
        btn2.setText(quiz.get(1));
        btn3.setText(quiz.get(2));
        btn4.setText(quiz.get(3));
        // Removing the row after use keeps it from being drawn again in this run.
        quizArray.remove(randomNum);
        // Each question gets the full 15 seconds rather than whatever was left over from the
        // previous one.
        timeLeftInMili = COUNTDOWN_IN_MILLIS;
        startCount();
    }
    private void startCount() {
        // The timer ticks every 1000 ms and writes the remaining time back into timeLeftInMili,
        // which updateCountDownText formats.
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
                // timeLeftInMili was just set to 0, which formats as 00:00, so this branch runs
                // each time the countdown completes.
                if(t.getText().toString().equals("00:00"))
                {
                    // Uses the same extra key as the normal end in checkAnswer, so rsc gets the
                    // score the same way whichever path ends the quiz.
                    Intent intent = new Intent(getApplicationContext(), rsc.class);
                    intent.putExtra("RIGHT_ANSWER_COUNT", quizAnswerCount);
                    startActivity(intent);
                    // Only this screen closes, so the toast below still shows the right answer.
                    finish();
                    Toast.makeText(sample_paper_science.this,rightAnswer,Toast.LENGTH_SHORT).show();
                }
            }
        }.start();
    }
    private void updateCountDownText() {
        // Example: 12400 ms is 12 whole seconds, giving 0 minutes and 12 seconds shown as 00:12 in
        // the default colour.
        int minutes=(int)(timeLeftInMili/1000)/60;
        int second=(int)(timeLeftInMili/1000)%60;
        String time= String.format(Locale.US,"%02d:%02d",minutes,second);
        t.setText(time);
        // Fractions are dropped, so 10000 ms shows 00:10 in the default colour and anything from
        // 9999 ms down shows in red.
        if(timeLeftInMili<10000)
        {
            t.setTextColor(Color.RED);
        }
        else {
            t.setTextColor(textColorDefault);
        }
    }
    public void checkAnswer(View view) {
        // Cancelling here means the clock cannot run out and jump to rsc while the user reads the
        // answer dialog.
        countDownTimer.cancel();
        // Looks the button up from the tapped view's id so its label and background can be used
        // below.
        final Button answerBtn =findViewById(view.getId());
        // Marks the chosen button while the dialog is up; the else branch of the OK handler puts
        // back the normal background.
        answerBtn.setBackgroundResource(R.drawable.button_remove);
        String alertTitle;
        // Compares the label with the saved right answer by exact text; any other option scores
        // nothing.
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
        // Shows the right answer whether the tap was right or wrong.
        builder.setMessage("Answer: " + rightAnswer);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Only after the thirtieth question is answered does OK close this screen and open
                // rsc; otherwise it advances the counter and loads a new question with a new
                // timer.
                if(quizCount == QUIZ_COUNT){
                    Intent intent = new Intent(getApplicationContext(), rsc.class);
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
        // The dialog cannot be dismissed by back or an outside tap, so OK is the only way on.
        builder.setCancelable(false);
        builder.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the audio player and stops any pending countdown so its onFinish cannot start rsc
        // after this screen is gone.
        mp.release();
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
