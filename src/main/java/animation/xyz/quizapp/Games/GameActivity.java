package animation.xyz.quizapp.Games;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a GameView full screen, with no action bar or status bar; the game's frames stop while this activity is paused.
 */
public class GameActivity extends AppCompatActivity {
    private GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The view is built before setContentView, and its constructor sets the shared sprite
        // scale from these pixel sizes.
        gameView = new GameView(this, metrics.widthPixels, metrics.heightPixels);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(gameView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending frame so nothing moves while paused; onResume restarts frames only if
        // the game has not ended.
        gameView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameView.resume();
    }
}
