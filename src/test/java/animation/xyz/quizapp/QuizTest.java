package animation.xyz.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import animation.xyz.quizapp.Games.Between;
import animation.xyz.quizapp.Games.Result;
import animation.xyz.quizapp.Games.before;
import animation.xyz.quizapp.Games.rsc;
import animation.xyz.quizapp.comp.Qcomp;
import animation.xyz.quizapp.sci.sample_paper_science;
import animation.xyz.quizapp.sst.Qsci2;

public class QuizTest extends AppTestBase {

    @Test
    public void chapterQuizJudgesEachAnswerAndEndsOnResult() {
        Qcomp quiz = Robolectric.buildActivity(Qcomp.class).setup().get();
        assertEquals("Welcome Player", text(quiz, R.id.mem));

        String rightAnswer = ReflectionHelpers.getField(quiz, "rightAnswer");
        AlertDialog dialog = answer(quiz, true);
        assertEquals("Correct!", title(dialog));
        assertEquals("Answer: " + rightAnswer, message(dialog));
        ok(dialog);
        assertEquals("Q2", text(quiz, R.id.textView));

        for (int question = 2; question < 5; question++) {
            dialog = answer(quiz, false);
            assertEquals("Wrong....", title(dialog));
            ok(dialog);
        }
        AlertDialog last = answer(quiz, false);
        assertExits(() -> ok(last));

        Intent started = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Result.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("RIGHT_ANSWER_COUNT", -1));
    }

    @Test
    public void timeoutEndsQuizWithCountSoFar() {
        Qsci2 quiz = Robolectric.buildActivity(Qsci2.class).setup().get();
        assertEquals("Welcome Player", text(quiz, R.id.mem));
        ok(answer(quiz, true));

        TextView timer = quiz.findViewById(R.id.textView31);
        idleFor(5000);
        assertEquals("00:25", timer.getText().toString());
        assertNotEquals(Color.RED, timer.getCurrentTextColor());
        idleFor(16_000);
        assertEquals("00:09", timer.getText().toString());
        assertEquals(Color.RED, timer.getCurrentTextColor());

        assertExits(() -> idleFor(10_000));
        assertEquals("00:00", timer.getText().toString());
        Intent started = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Result.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("RIGHT_ANSWER_COUNT", -1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyLauncherQuizOpensOnItsFirstQuestion() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> screens = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertEquals(35, screens.size());
        int quizzes = 0;
        for (ResolveInfo screen : screens) {
            if (screen.activityInfo.name.endsWith(".IFly")) {
                continue;
            }
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(screen.activityInfo.name);
            Activity quiz = Robolectric.buildActivity(type).setup().get();
            assertEquals(type.getName(), "Q1", text(quiz, R.id.textView));
            assertFalse(type.getName(), text(quiz, R.id.textView2).isEmpty());
            for (int id : ANSWER_BUTTONS) {
                assertFalse(type.getName(), text(quiz, id).isEmpty());
            }
            quizzes++;
        }
        assertEquals(34, quizzes);
    }

    @Test
    public void samplePaperEndsOnRscAfterThirtiethAnswer() {
        sample_paper_science paper = Robolectric.buildActivity(sample_paper_science.class).setup().get();
        Intent started = playToEnd(paper, 30);
        assertEquals(rsc.class.getName(), started.getComponent().getClassName());
        assertEquals(30, started.getIntExtra("RIGHT_ANSWER_COUNT", -1));
    }

    @Test
    public void numberQuizzesEndOnResult() {
        Between between = Robolectric.buildActivity(Between.class).setup().get();
        Intent started = playToEnd(between, 5);
        assertEquals(Result.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("RIGHT_ANSWER_COUNT", -1));

        before numbers = Robolectric.buildActivity(before.class).setup().get();
        MediaPlayer right = ReflectionHelpers.getField(numbers, "mp");
        MediaPlayer wrong = ReflectionHelpers.getField(numbers, "m");
        ok(answer(numbers, false));
        assertTrue(wrong.isPlaying());
        assertFalse(right.isPlaying());
        ok(answer(numbers, true));
        assertTrue(right.isPlaying());
        for (int question = 3; question < 5; question++) {
            ok(answer(numbers, true));
        }
        AlertDialog last = answer(numbers, true);
        assertExits(() -> ok(last));
        started = shadowOf(numbers).getNextStartedActivity();
        assertEquals(Result.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("RIGHT_ANSWER_COUNT", -1));
    }
}
