/*
 * Robolectric tests for the quiz. They check that the questions from the application's settings
 * holder parse as expected, and that the result view model's header, summary and percent follow
 * the correct count. They also check that a question keeps its selected choice through a Parcel,
 * that replacing a playlist's items restarts it at the first one, and that the dashboard launches
 * a pending review only once. Before each test, resetStatics clears the process-wide singletons
 * and review fields, so nothing one test leaves behind reaches the next.
 */
package com.tordanex.tamilrecipes.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.tordanex.tamilrecipes.MyApplication;
import com.tordanex.tamilrecipes.activity.DashboardActivity;
import com.tordanex.tamilrecipes.database.DatabaseManager;
import com.tordanex.tamilrecipes.model.ChoiceDisplay;
import com.tordanex.tamilrecipes.model.HintState;
import com.tordanex.tamilrecipes.playlist.PlaylistManager;
import com.tordanex.tamilrecipes.viewmodel.QuizProgressViewModel;
import com.tordanex.tamilrecipes.viewmodel.QuizResultViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {

    /** Singletons the app keeps for the process: fresh ones for each test. */
    static void resetStatics() throws Exception {
        // Each row pairs a class with the name of its static field. setAccessible lets the
        // reflective write set that field to null whatever access it declares.
        for (Object[] s : new Object[][]{{DatabaseManager.class, "instance"},
                {PlaylistManager.class, "instance"}, {EventBus.class, "defaultInstance"}}) {
            Field f = ((Class<?>) s[0]).getDeclaredField((String) s[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        // Clears the review fields so each test starts with no review pending and no manager or
        // info.
        MyApplication.reviewPending = 0;
        MyApplication.reviewManager = null;
        MyApplication.reviewInfo = null;
    }

    @Before
    public void reset() throws Exception {
        resetStatics();
    }

    /**
     * Builds total playlist items from question i % 4. The chosen questions go to the playlist
     * before the result view model is created.
     */
    private static String[] results(int correct, int total) {
        List<HintState> items = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            HintState q = MyApplication.getInstance().getSettingsHolder().getQuestions().get(i % 4);
            for (ChoiceDisplay c : q.getChoices()) {
                // Here < binds tighter than ==. So item i selects the right choice when i is below
                // correct, and otherwise each wrong choice in turn, leaving the last one selected.
                if (c.isCorrect() == i < correct) {
                    q.setSelectedChoice(c);
                }
            }
            items.add(q);
        }
        PlaylistManager.getInstance().setItems(items);
        QuizResultViewModel vm = new QuizResultViewModel();
        return new String[]{vm.getResultHeader(), vm.getResultSummary(), vm.getScorePercent()};
    }

    private static Parcel parcel(HintState q) {
        Parcel p = Parcel.obtain();
        q.writeToParcel(p, 0);
        // Rewinds to the start; without it, reading would begin past the data just written.
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void shippedQuestionsParseWithFourChoicesOneRight() {
        List<HintState> qs = MyApplication.getInstance().getSettingsHolder().getQuestions();
        assertEquals(10, qs.size());
        for (HintState q : qs) {
            assertEquals(4, q.getChoices().size());
            int right = 0;
            for (ChoiceDisplay c : q.getChoices()) {
                right += c.isCorrect() ? 1 : 0;
            }
            assertEquals(1, right);
            assertEquals("Tamil Kitchen Quiz", q.getDetails().getSecond());
        }
        assertEquals("Which leaf is a plate for a Tamil festival meal?", qs.get(1).getHint().getText());
        assertEquals("Banana leaf", qs.get(1).getChoices().get(1).getText());
    }

    @Test
    public void resultHeaderFollowsCorrectCount() {
        // Each row is correct, total, the expected header and the rounded percent. For example, 5
        // of 9 is 55.6%, shown as "56%", and 10 of 12 is 83.3%, shown as "83%".
        String[][] cases = {
                {"2", "4", "Good try!", "50%"}, {"3", "4", "Good job!", "75%"},
                {"5", "9", "Good job!", "56%"}, {"6", "9", "Well done!", "67%"},
                {"9", "12", "Well done!", "75%"}, {"10", "12", "Excellent!", "83%"}};
        for (String[] c : cases) {
            String[] r = results(Integer.parseInt(c[0]), Integer.parseInt(c[1]));
            assertEquals(c[2], r[0]);
            assertEquals("Of " + c[1] + " questions you answered " + c[0] + " correctly", r[1]);
            assertEquals(c[3], r[2]);
        }
    }

    @Test
    public void parcelledQuestionKeepsItsSelectedChoice() {
        HintState q = MyApplication.getInstance().getSettingsHolder().getQuestions().get(0);
        q.setSelectedChoice(q.getChoices().get(2));
        HintState back = HintState.CREATOR.createFromParcel(parcel(q));
        assertSame(back.getChoices().get(2), back.getSelectedChoice());
        assertFalse(back.getStatus().isValid());
        // A blank choice is parcelled too; the restored selection exists but has null text.
        q.setSelectedChoice(new ChoiceDisplay());
        assertNull(HintState.CREATOR.createFromParcel(parcel(q)).getSelectedChoice().getText());
    }

    @Test
    public void newPlaylistStartsAtItsFirstQuestionAndRestoredProgressReadsIt() {
        List<HintState> qs = MyApplication.getInstance().getSettingsHolder().getQuestions();
        PlaylistManager playlist = PlaylistManager.getInstance();
        playlist.setItems(qs);
        // The empty body moves the playlist to its last item, so the next assertion shows that
        // setItems resets the position.
        while (playlist.next()) {
        }
        playlist.setItems(qs.subList(0, 3));
        assertSame(qs.get(0), playlist.getCurrent());

        // A fresh progress view model is parcelled and restored. The restored one reports the
        // 1-based position within the three items.
        Parcel p = Parcel.obtain();
        new QuizProgressViewModel().writeToParcel(p, 0);
        p.setDataPosition(0);
        QuizProgressViewModel restored = QuizProgressViewModel.CREATOR.createFromParcel(p);
        assertEquals("Question 1 of 3", restored.getSummaryText());
        assertEquals("Next", restored.getNextButtonText());
    }

    @Test
    public void dashboardLaunchesReviewOnceWhenPending() {
        // A one-element array lets the anonymous subclass count calls through an effectively final
        // local.
        int[] launches = {0};
        FakeReviewManager manager = new FakeReviewManager(RuntimeEnvironment.getApplication()) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launches[0]++;
                return super.launchReviewFlow(activity, info);
            }
        };
        MyApplication.reviewManager = manager;
        // FakeReviewManager returns an already completed task, so getResult can be read at once.
        MyApplication.reviewInfo = manager.requestReviewFlow().getResult();
        MyApplication.reviewPending = 1;
        Robolectric.buildActivity(DashboardActivity.class).setup();
        // Runs work posted to the main looper, where the review flow is launched.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, launches[0]);
        assertEquals(0, MyApplication.reviewPending);
        // The second dashboard finds nothing pending, so the count stays at one.
        Robolectric.buildActivity(DashboardActivity.class).setup();
        assertEquals(1, launches[0]);
    }
}
