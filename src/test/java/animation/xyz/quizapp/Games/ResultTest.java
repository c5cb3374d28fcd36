/*
 * Checks the two end screens that a quiz opens with its RIGHT_ANSWER_COUNT extra. Result is marked
 * out of 5 and rsc out of 30. Each screen keeps a running total across visits and shows exactly
 * one of three gifs for the score's band. The tests also cover recreation, releasing the music,
 * sharing and the exit buttons.
 */
package animation.xyz.quizapp.Games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import animation.xyz.quizapp.AppTestBase;
import animation.xyz.quizapp.R;

public class ResultTest extends AppTestBase {

    /**
     * setup() runs create, start and resume, so the views already hold their text when the
     * controller returns.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, int score) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("RIGHT_ANSWER_COUNT", score);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static <T extends Activity> T show(Class<T> screen, int score) {
        return open(screen, score).get();
    }

    /** Asserts that only the gif with this id shows. */
    private static void assertGif(Activity activity, int shown) {
        // Each gif other than the shown one must be GONE, not merely INVISIBLE.
        for (int id : new int[]{R.id.gif, R.id.gif2, R.id.gif3}) {
            assertEquals(id == shown ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void resultShowsScoreAndKeepsRunningTotal() {
        // The total starts from zero here, so after the first visit it equals the score.
        Result first = show(Result.class, 3);
        assertEquals("3 / 5", text(first, R.id.textView4));
        assertEquals("3", text(first, R.id.textView5));
        assertGif(first, R.id.gif);

        // The second visit adds its score to the kept total, 3 + 4 = 7, and 4 falls in the middle
        // band.
        Result second = show(Result.class, 4);
        assertEquals("4 / 5", text(second, R.id.textView4));
        assertEquals("7", text(second, R.id.textView5));
        assertGif(second, R.id.gif2);

        // A full 5 of 5 reaches the top band.
        assertGif(show(Result.class, 5), R.id.gif3);
    }

    @Test
    public void recreatedResultKeepsTotalAndDestroyReleasesMusic() {
        for (Class<? extends Activity> screen : List.of(Result.class, rsc.class)) {
            // recreate() destroys the activity and creates it again from the same intent; a total
            // of 4 rather than 8 shows the score was added only once.
            ActivityController<? extends Activity> controller = open(screen, 4).recreate();
            assertEquals(screen.getName(), "4", text(controller.get(), R.id.textView5));

            // The player is read before destroy so that its state can be checked after release.
            MediaPlayer music = ReflectionHelpers.getField(controller.get(), "mp");
            controller.destroy();
            assertEquals(screen.getName(), ShadowMediaPlayer.State.END, shadowOf(music).getState());
            // Clearing the "quizApp" preferences lets the next screen's total start from 4 alone.
            RuntimeEnvironment.getApplication().getSharedPreferences("quizApp", 0).edit().clear().commit();
        }
    }

    @Test
    public void shareMenuSendsScoreThroughChooser() {
        Result result = show(Result.class, 3);
        // The menu item with id close is the one expected to share.
        shadowOf(result).clickMenuItem(R.id.close);

        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("My Score in MindTester 3", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitButtonsExit() {
        Result result = show(Result.class, 2);
        // Both buttons must exit, each caught as its own SecurityException.
        assertExits(() -> result.findViewById(R.id.button5).performClick());
        assertExits(() -> result.findViewById(R.id.button6).performClick());
    }

    @Test
    public void rscShowsBandsWithTenAndTwentyIncluded() {
        rsc low = show(rsc.class, 9);
        assertEquals("9 / 30", text(low, R.id.textView4));
        assertEquals("9", text(low, R.id.textView5));
        assertGif(low, R.id.gif);

        // 10 is the lowest middle-band score, and the total reaches 9 + 10 = 19.
        rsc middle = show(rsc.class, 10);
        assertEquals("19", text(middle, R.id.textView5));
        assertGif(middle, R.id.gif2);

        // 20 already counts as the top band.
        assertGif(show(rsc.class, 20), R.id.gif3);
    }
}
