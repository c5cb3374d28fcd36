/*
 * Result screen that reads the round's correct-answer count from the launching intent, adds it to
 * a running total kept in the "quizApp" shared preferences, and shows both. onCreate wires the
 * views and two buttons that end the process, then calls gif. gif picks one of three animations
 * and starts a looping track held in mp, which onDestroy stops and releases. Once the options menu
 * is inflated, it lets the player send the round score as plain text through a share chooser.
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

import androidx.appcompat.app.AppCompatActivity;

import animation.xyz.quizapp.R;

import pl.droidsonroids.gif.GifImageView;

public class rsc extends AppCompatActivity {
    TextView resultLabel,share;
    GifImageView gifLow,gifMid,gifHigh;
    Button btn;
    Button exitButtonLower;
    int score;
    MediaPlayer mp;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the item with this id shares, and every selection, this one included, still falls
        // through to the superclass handler.
        if (item.getItemId() == R.id.close) {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The number is appended right after the text with no space, so a score of 7 yields a
            // message whose last character is the digit 7.
            intent.putExtra(Intent.EXTRA_TEXT,"My Score in MindTester"+score);
            intent.putExtra(Intent.EXTRA_SUBJECT, "My q score:");
            startActivity(Intent.createChooser(intent, "Share With:"));
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rsc);

        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        exitButtonLower = findViewById(R.id.button6);
        btn = findViewById(R.id.button5);
        gifLow = findViewById(R.id.gif);
        gifMid = findViewById(R.id.gif2);
        gifHigh= findViewById(R.id.gif3);


        // Both buttons end the whole process with System.exit rather than finishing this activity,
        // so there is no screen to return to.
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                System.exit(0);
            }
        });
        exitButtonLower.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                System.exit(0);
            }
        });

        resultLabel = findViewById(R.id.textView4);
        TextView scoreLabel = findViewById(R.id.textView5);

        // A missing extra counts as 0, which adds nothing to the total and selects the low range
        // in gif.
        score = getIntent().getIntExtra("RIGHT_ANSWER_COUNT", 0);
        SharedPreferences sp = getSharedPreferences("quizApp", 0);
        int totalScore = sp.getInt("totalScore", 0);
        // Running total across rounds, for example a stored 12 plus a round score of 7 is saved
        // back as 19. A recreated screen has added its round already.
        if (savedInstanceState == null)
            totalScore = totalScore + score;

        // The round is shown against a fixed maximum of 30.
        resultLabel.setText(score + " / 30");
        scoreLabel.setText(totalScore + "");
        // gif reads the score field, not its argument, so score must be set before this call.
        gif(gifLow);
        SharedPreferences.Editor spEdit = sp.edit();
        spEdit.putInt("totalScore", totalScore);
        // commit writes synchronously on the main thread, so the new total is stored before
        // onCreate returns.
        spEdit.commit();
    }

    // Shows the gif and plays the music matching the score range
    public void gif(View view){

        // Low is below 10, middle is 10 to 19, high is 20 and above.
        if(score>=10 && score<20) {
            gifLow.setVisibility(View.GONE);
            gifMid.setVisibility(View.VISIBLE);
            gifHigh.setVisibility(View.GONE);

            mp= MediaPlayer.create(this,R.raw.songa);
            mp.start();
            mp.setLooping(true);

            }

        else if(score<10){
            gifLow.setVisibility(View.VISIBLE);
            gifMid.setVisibility(View.GONE);
            gifHigh.setVisibility(View.GONE);

            mp= MediaPlayer.create(this,R.raw.song);
            mp.start();
            mp.setLooping(true);

        }
        else if(score>=20){

            gifHigh.setVisibility(View.VISIBLE);
            gifMid.setVisibility(View.GONE);
            gifLow.setVisibility(View.GONE);


            // Every branch keeps its player in mp, so onDestroy stops and releases it.
            mp = MediaPlayer.create(this, R.raw.oh_la_la);
            mp.setLooping(true);
            mp.start();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before gif has assigned a player.
        if (mp != null) {
            mp.stop();
            mp.release();
        }
    }
}
