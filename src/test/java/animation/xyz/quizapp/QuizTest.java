/*
 * Plays the question screens as a user would, through AppTestBase's answer and ok helpers. The
 * tests check the feedback dialogs, the advance from question to question, the countdown timer,
 * and which end screen each quiz opens with what count. They also check that every quiz screen in
 * the launcher opens filled in and releases its sounds on destroy, and that chosen questions
 * accept their true answer.
 */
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import animation.xyz.quizapp.Games.Between;
import animation.xyz.quizapp.Games.Result;
import animation.xyz.quizapp.Games.before;
import animation.xyz.quizapp.Games.rsc;
import animation.xyz.quizapp.comp.Qcomp;
import animation.xyz.quizapp.comp.Qcomp2;
import animation.xyz.quizapp.sci.Qsci6;
import animation.xyz.quizapp.sci.sample_paper_science;
import animation.xyz.quizapp.sst.Qsci2;
import animation.xyz.quizapp.sst.Qsst15;
import animation.xyz.quizapp.sst.Qsst16;
import animation.xyz.quizapp.sst.Qsst3;
import animation.xyz.quizapp.sst.Qsst4;

public class QuizTest extends AppTestBase {

    @Test
    public void chapterQuizJudgesEachAnswerAndEndsOnResult() {
        // Qcomp stands for a chapter quiz of five questions.
        Qcomp quiz = Robolectric.buildActivity(Qcomp.class).setup().get();
        assertEquals("Welcome Player", text(quiz, R.id.mem));

        // The field is read before answering, because answering moves on to the next question.
        String rightAnswer = ReflectionHelpers.getField(quiz, "rightAnswer");
        AlertDialog dialog = answer(quiz, true);
        assertEquals("Correct!", title(dialog));
        assertEquals("Answer: " + rightAnswer, message(dialog));
        ok(dialog);
        assertEquals("Q2", text(quiz, R.id.textView));

        // Questions 2 to 4 are answered wrong, each dialog titled "Wrong....".
        for (int question = 2; question < 5; question++) {
            dialog = answer(quiz, false);
            assertEquals("Wrong....", title(dialog));
            ok(dialog);
        }
        // The OK on the fifth answer closes the quiz instead of showing question 6.
        ok(answer(quiz, false));
        assertTrue(quiz.isFinishing());

        Intent started = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Result.class.getName(), started.getComponent().getClassName());
        // Only the first right answer counts, so the count is 1.
        assertEquals(1, started.getIntExtra("RIGHT_ANSWER_COUNT", -1));
    }

    @Test
    public void timeoutEndsQuizWithCountSoFar() {
        Qsci2 quiz = Robolectric.buildActivity(Qsci2.class).setup().get();
        assertEquals("Welcome Player", text(quiz, R.id.mem));
        // The dialog and its OK use idle(), which does not move the clock, so the countdown's time
        // still runs from setup.
        ok(answer(quiz, true));

        TextView timer = quiz.findViewById(R.id.textView31);
        // 30 s minus the 5 elapsed leaves 00:25, still in the normal colour.
        idleFor(5000);
        assertEquals("00:25", timer.getText().toString());
        assertNotEquals(Color.RED, timer.getCurrentTextColor());
        // After 21 s in all, 9 s remain and the text has turned red.
        idleFor(16_000);
        assertEquals("00:09", timer.getText().toString());
        assertEquals(Color.RED, timer.getCurrentTextColor());

        // After 31 s the timer has run out, so it shows 00:00 and the quiz ends with the one right
        // answer so far.
        idleFor(10_000);
        assertTrue(quiz.isFinishing());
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
        // 35 launcher entries are expected: IFly, the game's start screen, and 34 quizzes.
        assertEquals(35, screens.size());
        int quizzes = 0;
        int players = 0;
        for (ResolveInfo screen : screens) {
            // IFly has no question views, so it is skipped.
            if (screen.activityInfo.name.endsWith(".IFly")) {
                continue;
            }
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(screen.activityInfo.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            Activity quiz = controller.get();
            assertEquals(type.getName(), "Q1", text(quiz, R.id.textView));
            assertFalse(type.getName(), text(quiz, R.id.textView2).isEmpty());
            for (int id : ANSWER_BUTTONS) {
                assertFalse(type.getName(), text(quiz, id).isEmpty());
            }
            quizzes++;

            // Once the activity is destroyed, every MediaPlayer field it set must be in END, that
            // is, released; null fields are not counted.
            controller.destroy();
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                if (field.getType() == MediaPlayer.class && field.get(quiz) != null) {
                    assertEquals(type.getName() + "." + field.getName(), ShadowMediaPlayer.State.END,
                            shadowOf((MediaPlayer) field.get(quiz)).getState());
                    players++;
                }
            }
        }
        assertEquals(34, quizzes);
        // Every quiz but Qcomp, Qcomp2 and Qcomp4 plays a sound, and before has two players.
        assertEquals(32, players);
    }

    /** Plays the quiz, opened again as often as it takes, until it asks this question. */
    private static Activity askedAt(Class<? extends Activity> type, int questions, String question) {
        // Questions come in varying order, so the quiz is opened again, up to 50 times, until the
        // question shows.
        for (int run = 0; run < 50; run++) {
            Activity quiz = Robolectric.buildActivity(type).setup().get();
            for (int asked = 1; asked <= questions; asked++) {
                if (text(quiz, R.id.textView2).equals(question)) {
                    return quiz;
                }
                // The last question is not answered, because its OK would close the quiz.
                if (asked < questions) {
                    ok(answer(quiz, true));
                }
            }
        }
        throw new AssertionError(type.getName() + " never asked " + question);
    }

    /**
     * The list keeps the ANSWER_BUTTONS order, so a choice's index gives back its button id.
     */
    private static List<String> choices(Activity quiz) {
        List<String> choices = new ArrayList<>();
        for (int id : ANSWER_BUTTONS) {
            choices.add(text(quiz, id));
        }
        return choices;
    }

    @Test
    public void trueAnswerIsScoredCorrect() {
        Object[][] cases = {
                {Qsci6.class, 5, "The cool air blowing from the sea to the land?", "Sea breeze"},
                {sample_paper_science.class, 30, "The cool air blowing from the sea to the land?", "Sea breeze"},
                {Qsst15.class, 5, "When was UN formed?", "1945"},
                {Qsst3.class, 5, "The Closer a place is to the equator,the_______ it is.", "Hotter"},
                {Qsst3.class, 5, "Scientists,who study weather with various instrument are called", "Meteorologists"},
                {Qsst4.class, 5, "India falls in the:", "Tropical region"},
                {Qcomp2.class, 5, "What is the full form of DBMS?", "Data Base Managment System"},
        };
        // Each case gives the screen, its question count, the question and its true answer.
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Activity quiz = askedAt((Class<? extends Activity>) c[0], (int) c[1], (String) c[2]);
            // If the true answer is not among the choices, indexOf gives -1, the array lookup
            // throws, and the test fails.
            quiz.findViewById(ANSWER_BUTTONS[choices(quiz).indexOf(c[3])]).performClick();
            idle();
            assertEquals(c[2].toString(), "Correct!", title(ShadowDialog.getLatestDialog()));
        }

        // France is a permanent member too, so it cannot stand among the wrong choices.
        Activity council = askedAt(Qsst16.class, 5, "Which is the permanent member of security council?");
        assertFalse(choices(council).contains("France"));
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
        // Between ends on Result with all 5 counted when every answer is right.
        Between between = Robolectric.buildActivity(Between.class).setup().get();
        Intent started = playToEnd(between, 5);
        assertEquals(Result.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("RIGHT_ANSWER_COUNT", -1));

        before numbers = Robolectric.buildActivity(before.class).setup().get();
        MediaPlayer right = ReflectionHelpers.getField(numbers, "mp");
        MediaPlayer wrong = ReflectionHelpers.getField(numbers, "wrongSound");
        // A wrong answer must play only wrongSound, not mp.
        ok(answer(numbers, false));
        assertTrue(wrong.isPlaying());
        assertFalse(right.isPlaying());
        // A right answer plays mp.
        ok(answer(numbers, true));
        assertTrue(right.isPlaying());
        // Questions 3 and 4 are answered right; the fifth answer follows as the closing OK.
        for (int question = 3; question < 5; question++) {
            ok(answer(numbers, true));
        }
        ok(answer(numbers, true));
        assertTrue(numbers.isFinishing());
        started = shadowOf(numbers).getNextStartedActivity();
        assertEquals(Result.class.getName(), started.getComponent().getClassName());
        // Four of five were right, since the first answer was wrong.
        assertEquals(4, started.getIntExtra("RIGHT_ANSWER_COUNT", -1));
    }
}
