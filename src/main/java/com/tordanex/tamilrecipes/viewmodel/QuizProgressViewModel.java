/*
 * Data-binding model for the quiz loading screen and its progress line. loadQuestions and
 * cancelLoad manage one background load that fills the shared PlaylistManager. The summary and
 * button text read the current index and size from that same singleton, so they show whatever it
 * holds when the bindings are refreshed.
 */
package com.tordanex.tamilrecipes.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.tordanex.tamilrecipes.MyApplication;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.event.QuizLoadedEvent;
import com.tordanex.tamilrecipes.model.HintState;
import com.tordanex.tamilrecipes.playlist.PlaylistManager;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class QuizProgressViewModel extends BaseObservable implements Parcelable {
    /**
     * Drives getLoadingVisibility. Each change is followed by notifyChange so bound views read
     * every getter again.
     */
    private ObservableBoolean isLoading = new ObservableBoolean();
    private Subscription loadSubscription;
    private PlaylistManager quizManager;

    /**
     * The question list is fetched on an IO thread after a fixed 3000 ms sleep, and both callbacks
     * run on the main thread. On success the list replaces the shared playlist and QuizLoadedEvent
     * is posted. On error only the spinner is hidden and no event is sent.
     */
    public void loadQuestions() {
        this.isLoading.set(true);
        notifyChange();
        this.loadSubscription = Observable.fromCallable(new Callable<List<HintState>>() {
            public List<HintState> call() throws InterruptedException {
                Thread.sleep(3000);
                return MyApplication.getInstance().getSettingsHolder().getQuestions();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<HintState>>() {
            public void call(List<HintState> playlist) {
                PlaylistManager.getInstance().setItems(playlist);
                QuizProgressViewModel.this.isLoading.set(false);
                QuizProgressViewModel.this.notifyChange();
                EventBus.getDefault().post(new QuizLoadedEvent());
            }
        }, new Action1<Throwable>() {
            public void call(Throwable throwable) {
                QuizProgressViewModel.this.isLoading.set(false);
                QuizProgressViewModel.this.notifyChange();
            }
        });
    }

    /**
     * Unsubscribing before the result arrives stops both callbacks, so the playlist is left
     * unchanged and no QuizLoadedEvent is posted.
     */
    public void cancelLoad() {
        if (this.loadSubscription != null && !this.loadSubscription.isUnsubscribed()) {
            this.loadSubscription.unsubscribe();
        }
        this.loadSubscription = null;
    }

    public QuizProgressViewModel() {
        this.quizManager = PlaylistManager.getInstance();
        this.isLoading.set(false);
    }

    /**
     * The index is zero-based, so index 0 in a playlist of 10 passes 1 and 10 to the format
     * string.
     */
    public String getSummaryText() {
        return String.format(MyApplication.getInstance().getString(R.string.quiz_summary), this.quizManager.getIndex() + 1, this.quizManager.size());
    }

    /**
     * When no question follows the current one, the button reads see-results instead of next.
     */
    public String getNextButtonText() {
        if (this.quizManager.hasNext()) {
            return MyApplication.getInstance().getString(R.string.quiz_next);
        }
        return MyApplication.getInstance().getString(R.string.quiz_see_results);
    }

    public int getLoadingVisibility() {
        return this.isLoading.get() ? View.VISIBLE : View.GONE;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only the loading flag is parcelled. The Parcel constructor takes quizManager as the plain one
     * does.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.isLoading, flags);
    }

    protected QuizProgressViewModel(Parcel in) {
        this.isLoading = in.readParcelable(ObservableBoolean.class.getClassLoader());
        this.quizManager = PlaylistManager.getInstance();
    }

    public static final Creator<QuizProgressViewModel> CREATOR = new Creator<QuizProgressViewModel>() {
        public QuizProgressViewModel createFromParcel(Parcel source) {
            return new QuizProgressViewModel(source);
        }

        public QuizProgressViewModel[] newArray(int size) {
            return new QuizProgressViewModel[size];
        }
    };
}
