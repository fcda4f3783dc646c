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

@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {
    private static final String Q1 = "Which grain is idli batter made from?";
    private QuizActivity quiz;

    @Before
    public void reset() throws Exception {
        QuizRulesTest.resetStatics();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits out the load's sleep on the io thread, then runs its result on the main looper. */
    private void waitForQuestion() throws InterruptedException {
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
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
        throw new AssertionError("no " + text + " in " + texts(a));
    }

    private void click(String text) {
        find(quiz, text).performClick();
        idle();
    }

    private int cardColour(String option) {
        return ((CardView) find(quiz, option).getParent()).getCardBackgroundColor().getDefaultColor();
    }

    private int colour(int id) {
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

        quiz = Robolectric.buildActivity(QuizActivity.class, toQuiz).setup().get();
        idle();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.loading).getVisibility());
        waitForQuestion();
        assertEquals(View.GONE, ((View) quiz.findViewById(R.id.loading).getParent()).getVisibility());
        assertEquals(Arrays.asList("Question 1 of 4", "60s", Q1, "Rice and urad dal",
                "Wheat and sugar", "Maize and milk", "Oats and jaggery"), texts(quiz));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(texts(quiz).contains("58s"));

        // A wrong answer: it turns red, the right one green, the timer hides and next shows.
        click("Wheat and sugar");
        assertEquals(colour(R.color.red), cardColour("Wheat and sugar"));
        assertEquals(colour(R.color.lightgreen), cardColour("Rice and urad dal"));
        assertEquals(colour(R.color.white), cardColour("Maize and milk"));
        assertTrue(texts(quiz).contains("Next"));
        assertTrue(!texts(quiz).contains("58s"));
        assertTrue(!find(quiz, "Rice and urad dal").isEnabled());
        click("Next");

        // Skipped unanswered.
        assertTrue(texts(quiz).contains("Question 2 of 4"));
        clickSkip();

        // Time runs out: counted as no answer, the right one shown.
        assertTrue(texts(quiz).contains("Question 3 of 4"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(colour(R.color.lightgreen), cardColour("Sakkarai pongal"));
        assertEquals(colour(R.color.white), cardColour("Kesari"));
        click("Next");

        assertTrue(texts(quiz).contains("Question 4 of 4"));
        click("Turmeric");
        assertEquals(colour(R.color.lightgreen), cardColour("Turmeric"));
        click("See results");

        assertTrue(texts(quiz).containsAll(Arrays.asList("Good try!",
                "Of 4 questions you answered 1 correctly", "25%")));

        click("Retry");
        waitForQuestion();
        assertTrue(texts(quiz).containsAll(Arrays.asList("Question 1 of 4", "60s", Q1)));
        assertEquals(colour(R.color.white), cardColour("Rice and urad dal"));
        click("Rice and urad dal");
        click("Next");
        click("Banana leaf");
        click("Next");
        clickSkip();
        clickSkip();
        assertTrue(texts(quiz).containsAll(Arrays.asList("Good try!",
                "Of 4 questions you answered 2 correctly", "50%")));
        click("Home");
        assertTrue(quiz.isFinishing());
    }

    private void clickSkip() {
        ViewGroup bar = quiz.findViewById(R.id.bottom_navigation);
        ImageView skip = (ImageView) bar.getChildAt(0);
        skip.performClick();
        idle();
    }
}
