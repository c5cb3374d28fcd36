/*
 * onCreate starts the track before wiring views, so music plays while the score is read and shown.
 * Retry opens GameActivity on top of this screen without finishing it, and onDestroy frees the one
 * player created here.
 */
package animation.xyz.quizapp.Games;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import animation.xyz.quizapp.R;

/**
 * End screen that shows a score passed in the intent and offers retry or exit, with looping music
 * until the screen is destroyed.
 */
public class score extends AppCompatActivity {
    Button try_again,exit;
    TextView score;
    String score_from_activity;
    MediaPlayer mediaPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score2);

        mediaPlayer= MediaPlayer.create(this,R.raw.re);
        mediaPlayer.start();
        mediaPlayer.setLooping(true);

        try_again = findViewById(R.id.btn_tryAgain);
        exit = findViewById(R.id.btn_exit);
        score = findViewById(R.id.score_txtView);
        // The intent must carry a "score" extra, and its value is shown through toString, so an
        // int or a String both display as written.
        score_from_activity = getIntent().getExtras().get("score").toString();
        score.setText(score_from_activity);

        try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so its music keeps looping under the new game until
                // the system destroys it.
                score.this.startActivity(new Intent(score.this, GameActivity.class));
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole process, so this path never reaches onDestroy or the release in
                // it.
                System.exit(0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
