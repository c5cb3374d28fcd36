/*
 * Shows the score passed in RIGHT_ANSWER_COUNT out of 5, adds it to a running total kept in shared
 * preferences and shows that total. gif picks one of three animations and a looping tune by score,
 * and onDestroy stops and releases that player. The options menu shares the score as plain text,
 * and both buttons end the whole process.
 */
package animation.xyz.quizapp.Games;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import animation.xyz.quizapp.R;

import pl.droidsonroids.gif.GifImageView;

public class Result extends AppCompatActivity {
    GifImageView gifLow,gifHigh,gifMid;
    int score;
    TextView resultLabel;
    TextView share;
    Button exitButtonLower;
    Button btn;
   MediaPlayer mp;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The item with id close opens a chooser to share the score as plain text, then falls
        // through to the default handling.
        if(item.getItemId()==R.id.close){
        Intent intent=new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,"My Score in MindTester "+score);
                intent.putExtra(Intent.EXTRA_SUBJECT,"My q score:");
                startActivity(Intent.createChooser(intent,"Share With:"));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        exitButtonLower= findViewById(R.id.button6);
        btn= findViewById(R.id.button5);
        gifLow = findViewById(R.id.gif);
        gifMid=findViewById(R.id.gif2);
        gifHigh = findViewById(R.id.gif3);

btn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // System.exit ends the whole process, not just this screen; the other button does the
        // same.
        System.exit(0);
    }
});
exitButtonLower.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        System.exit(0);
    }
});
        resultLabel =findViewById(R.id.textView4);
        TextView totalLabel=findViewById(R.id.textView5);
        Intent intent=getIntent();
        // Defaults to 0 when the extra is absent, which leaves the total unchanged.
        score=intent.getIntExtra("RIGHT_ANSWER_COUNT",0);
        // Mode 0 is MODE_PRIVATE; the key totalScore holds the running sum across quiz runs.
        SharedPreferences pref=getSharedPreferences("quizApp",0);
        int total=pref.getInt("totalScore",0);
        // A recreated screen has added its score already.
        if(savedInstanceState==null){total+=score;}
        // The 5 matches QUIZ_COUNT in the quiz screens.
        resultLabel.setText(score+" / 5");
        totalLabel.setText(""+total);

        gif(gifLow);
        SharedPreferences.Editor editor=pref.edit();
        editor.putInt("totalScore",total);
        // commit writes synchronously, so the new total is stored before onCreate returns.
        editor.commit();
    }
    public void gif(View view) {
        // Exactly 4 shows the middle animation, below 4 the low one, and anything above 4, such as
        // 5, the high one.
        if(score==4){
            gifLow.setVisibility(View.GONE);
            gifMid.setVisibility(View.VISIBLE);
            gifHigh.setVisibility(View.GONE);
            // Every branch keeps its player in mp, so onDestroy stops and releases it.
            mp=MediaPlayer.create(this,R.raw.songa);
            mp.start();
            mp.setLooping(true);

        }else if (score<4){
            gifLow.setVisibility(View.VISIBLE);
            gifMid.setVisibility(View.GONE);
            gifHigh.setVisibility(View.GONE);
            mp=MediaPlayer.create(this,R.raw.song);
            mp.start();
            mp.setLooping(true);

        }
        else{
            gifHigh.setVisibility(View.VISIBLE);
            gifMid.setVisibility(View.GONE);
            gifLow.setVisibility(View.GONE);
        mp=MediaPlayer.create(this,R.raw.oh_la_la);
        mp.setLooping(true);
            mp.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mp!=null){mp.stop();mp.release();}
    }
}
