/*
 * Drives the arcade side through Robolectric's paused main looper, where idleFor moves the clock
 * so that GameView's posted 17 ms frames run in order. The tests cover the start screen, bullet
 * spawning and scaling, tap scoring, game over, pause and resume, and the score screen.
 */
package animation.xyz.quizapp.Games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import animation.xyz.quizapp.AppTestBase;
import animation.xyz.quizapp.R;

public class GameTest extends AppTestBase {

    /**
     * setContentView puts the GameView as the only child of the content frame.
     */
    private static GameView gameView(GameActivity game) {
        return (GameView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void playStartsGame() {
        IFly start = Robolectric.buildActivity(IFly.class).setup().get();
        start.findViewById(R.id.play).performClick();
        assertEquals(GameActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapOnBulletScoresAndEscapedBulletEndsOnScore() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        GameView view = gameView(game);
        // setup() lays the view out, so full display height shows that the status bar and action
        // bar take no room.
        assertEquals(game.getResources().getDisplayMetrics().heightPixels, view.getHeight());
        // 100 ms runs about five frames, and the first frame adds a bullet because the list starts
        // empty.
        idleFor(100);
        Bullet bullet = view.bullets.get(0);
        int imageHeight = BitmapFactory.decodeResource(game.getResources(), R.drawable.bulletf).getHeight();
        // The integer division comes before the scaling, so an image 203 px tall at ratio 1.0
        // gives 203 / 4 = 50, not 50.75.
        assertEquals((int) (imageHeight / 4 * GameView.screenRatioY), bullet.height);

        long now = SystemClock.uptimeMillis();
        // One pixel inside the bullet's top-left corner falls in its collision shape, so the tap
        // removes it and raises the score to 1.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                bullet.x + 1, bullet.y + 1, 0));
        assertFalse(view.bullets.contains(bullet));

        // At ratio 1.0 a bullet moves 10 px per frame and crosses 1080 px in 108 frames, about 1.8
        // s, well within 10 s.
        idleFor(10_000);
        assertTrue(game.isFinishing());
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(score.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("score", -1));
        // After game over no frame is posted again, so a bullet left on screen stops moving.
        int x = view.bullets.get(0).x;
        idleFor(1000);
        assertEquals(x, view.bullets.get(0).x);
    }

    @Test
    public void pauseStopsFramesAndResumeGoesOn() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameView view = gameView(controller.get());
        idleFor(100);
        // Pausing removes the pending frame, so the next second moves nothing.
        controller.pause();
        int x = view.bullets.get(0).x;
        idleFor(1000);
        assertEquals(x, view.bullets.get(0).x);
        controller.resume();
        // Resume posts a frame again because the game has not ended.
        idleFor(100);
        assertNotEquals(x, view.bullets.get(0).x);
    }

    @Test
    public void scoreShowsCountAndOffersRetryOrExit() {
        // The score screen reads the count from the "score" extra, as gameOver sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), score.class).putExtra("score", 7);
        score end = Robolectric.buildActivity(score.class, intent).setup().get();
        assertEquals("7", text(end, R.id.score_txtView));

        end.findViewById(R.id.btn_tryAgain).performClick();
        assertEquals(GameActivity.class.getName(),
                shadowOf(end).getNextStartedActivity().getComponent().getClassName());
        // Exit ends in System.exit, which the base class turns into a SecurityException.
        assertExits(() -> end.findViewById(R.id.btn_exit).performClick());
    }
}
