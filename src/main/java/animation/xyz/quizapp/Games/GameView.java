package animation.xyz.quizapp.Games;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Bullets fly in from the right at random heights; a tap on one removes it and scores, and the
 * first one to reach the left edge ends the game on the score screen. Frames run on the main
 * thread, posted every FRAME_MILLIS while playing.
 */
public class GameView extends View implements Runnable {
    /**
     * Screen size over the 1080 x 1920 reference size, by which the sprites are scaled.
     */
    static float screenRatioX, screenRatioY;
    /**
     * 17 ms gives about 60 frames a second, which turns the one-in-60 spawn chance in update into
     * about one bullet a second.
     */
    private static final int FRAME_MILLIS = 17;
    private final Activity activity;
    private final int screenX, screenY;
    private final Background background;
    final List<Bullet> bullets = new ArrayList<>();
    private final Random random = new Random();
    private final Paint paint = new Paint();
    private boolean isPlaying, isGameOver;
    private int score = 0;

    public GameView(Activity activity, int screenX, int screenY) {
        super(activity);
        this.activity = activity;
        this.screenX = screenX;
        this.screenY = screenY;
        // Static, so the last GameView built sets the scale for every one; a 540-pixel-wide screen
        // gives 0.5.
        screenRatioX = screenX / 1080f;
        screenRatioY = screenY / 1920f;
        background = new Background(screenX, screenY, getResources());
    }

    @Override
    public void run() {
        update();
        invalidate();
        if (isPlaying) {
            // Reposts only while playing, so pause and game over stop the loop after this frame.
            postDelayed(this, FRAME_MILLIS);
        }
    }

    private void update() {
        // A new bullet enters whenever none is flying, and otherwise about once a second.
        if (bullets.isEmpty() || random.nextInt(60) == 0) {
            Bullet bullet = new Bullet(getResources());
            bullet.x = screenX;
            // Keeps the bound at least 1, since nextInt throws on zero or less when a bullet is as
            // tall as the screen.
            bullet.y = random.nextInt(Math.max(1, screenY - bullet.height));
            bullets.add(bullet);
        }
        // Ten pixels a frame at 1080 wide, five at 540, and never below one so bullets always
        // advance.
        int speed = Math.max(1, (int) (10 * screenRatioX));
        for (Bullet bullet : bullets) {
            bullet.x -= speed;
            if (bullet.x < 0) {
                gameOver();
                // Stops at the first escaped bullet; the bullets after it do not move this frame.
                return;
            }
        }
    }

    private void gameOver() {
        isPlaying = false;
        isGameOver = true;
        Intent intent = new Intent(activity, score.class);
        intent.putExtra("score", score);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(background.background, background.x, background.y, paint);
        for (Bullet bullet : bullets) {
            canvas.drawBitmap(bullet.bullet, bullet.x, bullet.y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Iterator<Bullet> iterator = bullets.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getCollisionShape().contains((int) event.getX(), (int) event.getY())) {
                    iterator.remove();
                    score++;
                    // One tap removes and scores at most one bullet, even where bullets overlap.
                    break;
                }
            }
        }
        return true;
    }

    void resume() {
        // After game over this does nothing, and skipping a second post while playing avoids two
        // frame loops running at double speed.
        if (!isGameOver && !isPlaying) {
            isPlaying = true;
            post(this);
        }
    }

    void pause() {
        isPlaying = false;
        removeCallbacks(this);
    }
}
