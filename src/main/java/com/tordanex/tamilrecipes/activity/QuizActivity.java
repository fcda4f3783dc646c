/*
 * Drives the quiz through the default EventBus. The activity registers in onCreate, and its
 * @Subscribe methods swap the fragment in fragment_container. QuizProgressViewModel loads the
 * questions, and a QuizLoadedEvent shows the first one. A skip or exit event moves the shared
 * PlaylistManager on, with the results shown after the last question. Retry clears the playlist
 * and reloads; home finishes the screen. onDestroy unregisters and cancels any load still running.
 */
package com.tordanex.tamilrecipes.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.binding.AdLayoutBinding;
import com.tordanex.tamilrecipes.event.ExitQuizEvent;
import com.tordanex.tamilrecipes.event.HomeEvent;
import com.tordanex.tamilrecipes.event.QuizLoadedEvent;
import com.tordanex.tamilrecipes.event.RetryQuizEvent;
import com.tordanex.tamilrecipes.event.SkipQuestionEvent;
import com.tordanex.tamilrecipes.fragments.QuizCompleteFragment;
import com.tordanex.tamilrecipes.fragments.QuizQuestionFragment;
import com.tordanex.tamilrecipes.playlist.PlaylistManager;
import com.tordanex.tamilrecipes.viewmodel.QuizProgressViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The quiz screen: loads the questions, then shows them one at a time and, after the last, the
 * results.
 */
public class QuizActivity extends AppCompatActivity {

    /**
     * The binding that DataBinderMapperImpl builds for activity_quiz; it carries the progress view
     * model and the banner ad.
     */
    private AdLayoutBinding binding;
    private QuizProgressViewModel quizProgressVm;
    private EventBus eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz);
        quizProgressVm = new QuizProgressViewModel();
        binding.setItem(quizProgressVm);
        binding.adView.loadAd(new AdRequest.Builder().build());

        eventBus = EventBus.getDefault();
        // Registered before loadQuestions below, so the loaded event finds this subscriber.
        eventBus.register(this);

        // After a recreate the playlist and the restored question fragment carry on.
        if (savedInstanceState == null) {
            quizProgressVm.loadQuestions();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The default bus lives as long as the process, so without this it would keep calling a
        // destroyed activity.
        eventBus.unregister(this);
        quizProgressVm.cancelLoad();
    }

    @Subscribe
    public void onQuizLoaded(QuizLoadedEvent event) {
        showFragment(QuizQuestionFragment.newInstance());
    }

    @Subscribe
    public void onSkipQuestion(SkipQuestionEvent event) {
        showNext();
    }

    @Subscribe
    public void onExitQuestion(ExitQuizEvent event) {
        showNext();
    }

    @Subscribe
    public void onRetryQuiz(RetryQuizEvent event) {
        // Empties the old playlist before a fresh load fills it, so the retry starts from its
        // first question.
        PlaylistManager.getInstance().clear();
        quizProgressVm.loadQuestions();
    }

    @Subscribe
    public void onHome(HomeEvent event) {
        finish();
    }

    /** The next question, or the results after the last one. */
    private void showNext() {
        // Its result is read as whether another question remains; false leads to the results
        // screen.
        if (PlaylistManager.getInstance().next()) {
            showFragment(QuizQuestionFragment.newInstance());
        } else {
            showFragment(QuizCompleteFragment.newInstance());
        }
    }

    private void showFragment(Fragment fragment) {
        // No back-stack entry is added, so Back leaves the quiz instead of revisiting earlier
        // questions.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
