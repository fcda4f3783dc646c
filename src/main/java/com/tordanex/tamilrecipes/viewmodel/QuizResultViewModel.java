/*
 * Data-binding model for the results screen. The constructor copies the correct count, title and
 * total from PlaylistManager once, so the header, percentage and summary stay fixed even if the
 * playlist changes afterwards. Retry and home buttons post events for another component to act on.
 */
package com.tordanex.tamilrecipes.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.tordanex.tamilrecipes.MyApplication;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.event.HomeEvent;
import com.tordanex.tamilrecipes.event.RetryQuizEvent;
import com.tordanex.tamilrecipes.playlist.PlaylistManager;

import org.greenrobot.eventbus.EventBus;

public class QuizResultViewModel extends BaseObservable implements Parcelable {

    private int correctCount;
    private String quizTitle;
    private int totalCount;

    public QuizResultViewModel() {
        this.correctCount = PlaylistManager.getInstance().countValid();
        this.quizTitle = PlaylistManager.getInstance().getTitle();
        this.totalCount = PlaylistManager.getInstance().size();
    }

    /**
     * The thresholds use the absolute count, not the percentage. A count of 0 to 2 gives good try,
     * 3 to 5 good job, 6 to 9 well done, and 10 or more excellent.
     */
    public String getResultHeader() {
        return this.correctCount < 3 ? MyApplication.getInstance().getString(R.string.quiz_results_header_good_try) : this.correctCount < 6 ? MyApplication.getInstance().getString(R.string.quiz_results_header_good_job) : this.correctCount < 10 ? MyApplication.getInstance().getString(R.string.quiz_results_header_well_done) : MyApplication.getInstance().getString(R.string.quiz_results_header_excellent);
    }

    public String getScorePercent() {
        // Float division is rounded to no decimals, so 7 of 12 is 58.33 and shows 58%. A total of
        // 0 makes the division NaN, which is shown as NaN%.
        return String.format("%.0f", ((float) this.correctCount / this.totalCount) * 100.0f) + "%";
    }

    public String getResultSummary() {
        // The total is the first format argument and the correct count the second.
        return String.format(MyApplication.getInstance().getString(R.string.quiz_results_summary), this.totalCount, this.correctCount);
    }

    public void onRetryClick(View view) {
        EventBus.getDefault().post(new RetryQuizEvent());
    }

    public void onHomeClick(View view) {
        EventBus.getDefault().post(new HomeEvent());
    }

    public void release() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order (correct count, title, total) must match the reads in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.correctCount);
        dest.writeString(this.quizTitle);
        dest.writeInt(this.totalCount);
    }

    protected QuizResultViewModel(Parcel in) {
        this.correctCount = in.readInt();
        this.quizTitle = in.readString();
        this.totalCount = in.readInt();
    }

    public static final Creator<QuizResultViewModel> CREATOR = new Creator<QuizResultViewModel>() {
        public QuizResultViewModel createFromParcel(Parcel source) {
            return new QuizResultViewModel(source);
        }

        public QuizResultViewModel[] newArray(int size) {
            return new QuizResultViewModel[size];
        }
    };
}
