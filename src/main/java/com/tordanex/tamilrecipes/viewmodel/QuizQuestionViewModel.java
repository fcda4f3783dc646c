/*
 * Data-binding model for one quiz question: four choices, a 60-second countdown, and, once a
 * choice is selected, colors that mark the right and wrong answers. A click on an option or the
 * timer running out sets the question's selected choice, stops the count and refreshes the
 * bindings. Content visibility and option colors depend on that selected choice. Skip and exit
 * buttons only post events. fadeView is a static helper that uses a view's tag to tell its first
 * call from later ones.
 */
package com.tordanex.tamilrecipes.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.event.ExitQuizEvent;
import com.tordanex.tamilrecipes.event.SkipQuestionEvent;
import com.tordanex.tamilrecipes.font.QuizUtils;
import com.tordanex.tamilrecipes.model.ChoiceDisplay;
import com.tordanex.tamilrecipes.model.HintState;

import org.greenrobot.eventbus.EventBus;

public class QuizQuestionViewModel extends BaseObservable implements Parcelable {
    private boolean answered;
    private HintState quiz;
    private int secondsLeft;
    private CountDownTimer timer;

    /**
     * A question that already has a selected choice gets no timer and shows no countdown.
     */
    public QuizQuestionViewModel(HintState quiz) {
        this.quiz = quiz;
        this.answered = false;
        if (quiz.getSelectedChoice() == null) {
            if (this.timer == null) {
                this.secondsLeft = 60;
                // The timer runs 60 s with a tick every 800 ms. Each tick rounds the remaining
                // time to whole seconds, so 59200 ms shows 59 and 59600 ms shows 60. Each tick
                // notifies a single binding property rather than all of them.
                this.timer = new CountDownTimer(60000, 800) {
                    public void onTick(long millisUntilFinished) {
                        QuizQuestionViewModel.this.secondsLeft = Math.round(millisUntilFinished / 1000.0f);
                        QuizQuestionViewModel.this.notifyPropertyChanged(2);
                    }

                    // Time running out counts as answered. An empty ChoiceDisplay becomes the
                    // selected choice, which makes the answer content visible, and all bindings
                    // refresh.
                    public void onFinish() {
                        QuizQuestionViewModel.this.answered = true;
                        QuizQuestionViewModel.this.secondsLeft = 0;
                        QuizQuestionViewModel.this.quiz.setSelectedChoice(new ChoiceDisplay());
                        QuizQuestionViewModel.this.notifyChange();
                    }
                };
                this.timer.start();
            }
        } else {
            this.secondsLeft = 0;
        }
    }

    /**
     * The four option getters assume the choice list has at least four entries; List.get throws
     * otherwise.
     */
    public ChoiceDisplay getOptionA() {
        return this.quiz.getChoices().get(0);
    }

    public ChoiceDisplay getOptionB() {
        return this.quiz.getChoices().get(1);
    }

    public ChoiceDisplay getOptionC() {
        return this.quiz.getChoices().get(2);
    }

    public ChoiceDisplay getOptionD() {
        return this.quiz.getChoices().get(3);
    }

    public int getContentVisibility() {
        return this.quiz.getSelectedChoice() != null ? View.VISIBLE : View.GONE;
    }

    public boolean isContentVisible() {
        return getContentVisibility() == View.VISIBLE;
    }

    /**
     * Before an answer every option is black. Afterwards the correct option and the chosen option
     * are white and all others are black, matching the backgrounds below.
     */
    public int getOptionTextColor(ChoiceDisplay option) {
        if (this.quiz.getSelectedChoice() == null) {
            return QuizUtils.getColor(R.color.black);
        }
        if (!this.quiz.getSelectedChoice().equals(option)) {
            return option.isCorrect() ? QuizUtils.getColor(R.color.white) : QuizUtils.getColor(R.color.black);
        } else {
            if (option.isCorrect()) {
                return QuizUtils.getColor(R.color.white);
            }
            return QuizUtils.getColor(R.color.white);
        }
    }

    /**
     * After an answer the correct option is light green, a chosen wrong option is red, and the
     * rest are white. For example, choosing B when C is correct gives B red and C light green.
     */
    public int getOptionBackgroundColor(ChoiceDisplay option) {
        if (this.quiz.getSelectedChoice() == null) {
            return QuizUtils.getColor(R.color.white);
        }
        if (!this.quiz.getSelectedChoice().equals(option)) {
            return option.isCorrect() ? QuizUtils.getColor(R.color.lightgreen) : QuizUtils.getColor(R.color.white);
        } else {
            if (option.isCorrect()) {
                return QuizUtils.getColor(R.color.lightgreen);
            }
            return QuizUtils.getColor(R.color.red);
        }
    }

    public String getTimeText() {
        return this.secondsLeft + "s";
    }

    public int getTimerVisibility() {
        return this.secondsLeft == 0 ? View.GONE : View.VISIBLE;
    }

    public HintState getQuiz() {
        return this.quiz;
    }

    /**
     * The clicked view's tag must hold the ChoiceDisplay. The timer stops and the question is
     * marked answered first, so a view with no tag still ends the countdown but selects nothing
     * and triggers no refresh.
     */
    public void onOptionClick(View view) {
        try {
            this.answered = true;
            cancelTimer();
            this.secondsLeft = 0;
            if (view.getTag() != null) {
                this.quiz.setSelectedChoice((ChoiceDisplay) view.getTag());
                notifyChange();
            }
        } catch (Exception e) {
            // Any failure while handling the click is ignored
        }
    }

    public void onSkipClick(View view) {
        EventBus.getDefault().post(new SkipQuestionEvent());
    }

    public void onExitClick(View view) {
        EventBus.getDefault().post(new ExitQuizEvent());
    }

    /**
     * Clearing the field after cancelling makes repeated calls harmless. Until this is called or
     * the timer finishes, it keeps ticking and updating this model.
     */
    public void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.quiz, flags);
        dest.writeByte((byte) (this.answered ? 1 : 0));
        dest.writeInt(this.secondsLeft);
    }

    public boolean isAnswered() {
        return this.answered;
    }

    // The first call only sets the visibility; later calls fade the view in or out
    public static void fadeView(View view, boolean loading) {
        if (view.getTag() == null) {
            view.setTag(true);
            view.setVisibility(loading ? View.VISIBLE : View.GONE);
            return;
        }
        view.animate().cancel();

        if (loading) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0.0f);
            // setListener replaces the animator's listener. A fade-in therefore sets its own, so
            // the listener left by a fade-out cannot hide the view when this animation ends.
            view.animate().alpha(1.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1.0f);
                }
            });
        } else {
            view.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Alpha goes back to 1 after hiding, so the view is fully opaque whenever it
                    // is later shown without a fade.
                    view.setAlpha(1.0f);
                    view.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Reads in the order written by writeToParcel. No timer is created here, so the restored
     * seconds value does not count down.
     */
    protected QuizQuestionViewModel(Parcel in) {
        this.quiz = in.readParcelable(HintState.class.getClassLoader());
        this.answered = in.readByte() != (byte) 0;
        this.secondsLeft = in.readInt();
    }

    public static final Creator<QuizQuestionViewModel> CREATOR = new Creator<QuizQuestionViewModel>() {
        public QuizQuestionViewModel createFromParcel(Parcel source) {
            return new QuizQuestionViewModel(source);
        }

        public QuizQuestionViewModel[] newArray(int size) {
            return new QuizQuestionViewModel[size];
        }
    };
}
