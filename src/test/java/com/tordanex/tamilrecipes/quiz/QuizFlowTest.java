/*
 * Walks the quiz from the drawer menu through the dashboard to ten questions, the results and a
 * retry, checking each screen by the visible texts it shows. Texts are gathered by a depth-first
 * walk of visible views, so the lists compare in layout order, and options are found and clicked
 * by their exact text. Questions arrive after a delayed load, so waitForQuestion polls until the
 * question fragment has a view. The activity controller is kept so the screen can be recreated
 * partway through the quiz.
 */
package com.tordanex.tamilrecipes.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.tordanex.tamilrecipes.MainActivity;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.activity.DashboardActivity;
import com.tordanex.tamilrecipes.activity.QuizActivity;
import com.tordanex.tamilrecipes.fragments.QuizQuestionFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {
    private static final String Q1 = "Which grain is idli batter made from?";
    /**
     * RIGHT[i] is the text of the correct option for question i + 1.
     */
    private static final String[] RIGHT = {"Rice and urad dal", "Banana leaf", "Sakkarai pongal",
            "Turmeric", "Tamarind", "Toor dal", "Nei appam", "Dosai", "Mustard seeds", "Clay pot"};
    private QuizActivity quiz;

    @Before
    public void reset() throws Exception {
        // Runs QuizRulesTest's static reset before each test, so this flow does not inherit state
        // left by another test.
        QuizRulesTest.resetStatics();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits out the load's sleep on the io thread, then runs its result on the main looper. */
    private void waitForQuestion() throws InterruptedException {
        // Up to 100 tries of 100 ms each, about ten seconds of real time; the fragment's view must
        // exist, not only the fragment.
        for (int i = 0; i < 100; i++) {
            idle();
            Fragment f = quiz.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (f instanceof QuizQuestionFragment && f.getView() != null) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the questions never loaded");
    }

    private static void collect(View view, List<TextView> out) {
        // Whole hidden subtrees are skipped, so texts inside GONE or INVISIBLE views are not
        // counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out, so blank labels do not shift the expected order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(Activity a) {
        List<TextView> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        List<String> out = new ArrayList<>();
        for (TextView v : views) {
            out.add(v.getText().toString());
        }
        return out;
    }

    private static TextView find(Activity a, String text) {
        List<TextView> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        for (TextView v : views) {
            if (v.getText().toString().equals(text)) {
                return v;
            }
        }
        // On failure the message lists every visible text, showing what the screen held instead.
        throw new AssertionError("no " + text + " in " + texts(a));
    }

    private void click(String text) {
        find(quiz, text).performClick();
        idle();
    }

    private int cardColour(String option) {
        // Each option's TextView sits directly inside a CardView, and the card's background marks
        // the option as right, wrong or neutral.
        return ((CardView) find(quiz, option).getParent()).getCardBackgroundColor().getDefaultColor();
    }

    private int colour(int id) {
        // Resolves a colour resource to an int so it can be compared with a card colour.
        return quiz.getColor(id);
    }

    @Test
    public void menuStartsQuizThatWalksToResultsAndAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.navigation_tamil3_draw, 0);
        idle();
        main.findViewById(R.id.puthir).performClick();
        Intent toDashboard = shadowOf(main).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), toDashboard.getComponent().getClassName());

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();
        idle();
        find(dashboard, "Start quiz").performClick();
        Intent toQuiz = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), toQuiz.getComponent().getClassName());

        // The controller is kept so the activity can later be recreated, as happens when the phone
        // turns.
        ActivityController<QuizActivity> controller =
                Robolectric.buildActivity(QuizActivity.class, toQuiz).setup();
        quiz = controller.get();
        idle();
        // Before the questions arrive the loading view is visible; afterwards its whole parent is
        // hidden.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.loading).getVisibility());
        waitForQuestion();
        assertEquals(View.GONE, ((View) quiz.findViewById(R.id.loading).getParent()).getVisibility());
        // The exact list in layout order: the counter, the 60 second timer, the question and its
        // four options.
        assertEquals(Arrays.asList("Question 1 of 10", "60s", Q1, "Rice and urad dal",
                "Wheat and sugar", "Maize and milk", "Oats and jaggery"), texts(quiz));
        // Two seconds of looper time bring the timer from 60s to 58s, one tick per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(texts(quiz).contains("58s"));

        // A wrong answer: it turns red, the right one green, the timer hides and next shows.
        click("Wheat and sugar");
        assertEquals(colour(R.color.red), cardColour("Wheat and sugar"));
        assertEquals(colour(R.color.lightgreen), cardColour("Rice and urad dal"));
        assertEquals(colour(R.color.white), cardColour("Maize and milk"));
        assertTrue(texts(quiz).contains("Next"));
        assertTrue(!texts(quiz).contains("58s"));
        // Answered options are disabled, so a second click cannot change the answer.
        assertTrue(!find(quiz, "Rice and urad dal").isEnabled());
        click("Next");

        // Skipped unanswered.
        assertTrue(texts(quiz).contains("Question 2 of 10"));
        clickSkip();

        // Time runs out: counted as no answer, the right one shown.
        assertTrue(texts(quiz).contains("Question 3 of 10"));
        // 61 seconds runs past the 60 second limit; the right option turns green and the others
        // stay white.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(colour(R.color.lightgreen), cardColour("Sakkarai pongal"));
        assertEquals(colour(R.color.white), cardColour("Kesari"));
        click("Next");
        // Answers only question 4, leaving question 5 for after the recreation.
        answerRight(3, 4);

        // The phone turns on question 5: the screen is recreated with no new load, and the
        // restored question still takes its answer.
        quiz = controller.recreate().get();
        idle();
        // The loading view stays hidden after recreation, showing the questions were restored
        // rather than loaded again.
        assertEquals(View.GONE, ((View) quiz.findViewById(R.id.loading).getParent()).getVisibility());
        assertTrue(texts(quiz).contains("Question 5 of 10"));
        click(RIGHT[4]);
        assertEquals(colour(R.color.lightgreen), cardColour(RIGHT[4]));
        click("Next");
        answerRight(5, 10);
        // Question 1 was wrong, 2 skipped and 3 timed out, so the other 7 right answers give 70%
        // and "Well done!".
        assertTrue(texts(quiz).containsAll(Arrays.asList("Well done!",
                "Of 10 questions you answered 7 correctly", "70%")));

        // Retry starts a new load, so the wait runs again and the first card is white once more.
        click("Retry");
        waitForQuestion();
        assertTrue(texts(quiz).containsAll(Arrays.asList("Question 1 of 10", "60s", Q1)));
        assertEquals(colour(R.color.white), cardColour("Rice and urad dal"));
        answerRight(0, 10);
        // Ten right answers give 100% and "Excellent!".
        assertTrue(texts(quiz).containsAll(Arrays.asList("Excellent!",
                "Of 10 questions you answered 10 correctly", "100%")));
        click("Home");
        // Home finishes the quiz activity.
        assertTrue(quiz.isFinishing());
    }

    /** Answers questions from..to-1 right; after the last the results show. */
    private void answerRight(int from, int to) {
        for (int i = from; i < to; i++) {
            assertTrue(texts(quiz).contains("Question " + (i + 1) + " of 10"));
            click(RIGHT[i]);
            // The tenth question, index 9, shows "See results" in place of "Next".
            click(i < 9 ? "Next" : "See results");
        }
    }

    private void clickSkip() {
        ViewGroup bar = quiz.findViewById(R.id.bottom_navigation);
        // The skip control is an ImageView with no text, the first child of the bottom bar, so it
        // cannot be found by its text like the other buttons.
        ImageView skip = (ImageView) bar.getChildAt(0);
        skip.performClick();
        idle();
    }
}
