package animation.xyz.quizapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.time.Duration;

/**
 * Turns the app's System.exit calls into a SecurityException, gives every sound a length so that
 * MediaPlayer.create works, and answers quiz questions as a player would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final int[] ANSWER_BUTTONS = {R.id.button, R.id.button2, R.id.button3, R.id.button4};

    @BeforeClass
    public static void trapExit() {
        // Only exit is refused; the empty permission checks let every other check pass, including
        // the reset in releaseExit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }
        });
    }

    @AfterClass
    public static void releaseExit() {
        // Later test classes run without the exit trap.
        System.setSecurityManager(null);
    }

    /** An hour long, as a looping player of a short sound floods the paused looper here. */
    @Before
    public void giveMediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    public static void idle() {
        // Runs everything due now on the paused main looper, such as work a click posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Advances the looper clock, running delayed posts such as game frames and quiz timers in
        // order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs an action that must end in System.exit. */
    public static void assertExits(Runnable action) {
        try {
            action.run();
            // fail throws AssertionError, which the SecurityException catch lets through.
            fail("expected System.exit");
        } catch (SecurityException expected) {
        }
    }

    /** Taps the right answer's button, or a button with another text, and returns the dialog. */
    public static AlertDialog answer(Activity quiz, boolean right) {
        // Read from the quiz's private field, so every quiz passed here needs a String field with
        // this name.
        String rightAnswer = ReflectionHelpers.getField(quiz, "rightAnswer");
        for (int id : ANSWER_BUTTONS) {
            Button button = quiz.findViewById(id);
            // With right false this picks the first button whose text differs from the right
            // answer; no match throws below.
            if (button.getText().toString().equals(rightAnswer) == right) {
                button.performClick();
                idle();
                return (AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError("no button for right=" + right);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String title(Dialog dialog) {
        // The title id comes from appcompat because the dialog is the androidx AlertDialog.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Answers every question right, the last OK closing the quiz, and returns what was started. */
    public static Intent playToEnd(Activity quiz, int questions) {
        // Answers the first questions - 1; the last is kept apart, so for 5 questions the loop
        // runs four times.
        for (int i = 1; i < questions; i++) {
            ok(answer(quiz, true));
        }
        ok(answer(quiz, true));
        assertTrue(quiz.isFinishing());
        // getNextStartedActivity also removes the intent from the started list.
        Intent started = shadowOf(quiz).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }
}
