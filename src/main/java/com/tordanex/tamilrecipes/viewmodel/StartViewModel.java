/*
 * Stateless start-screen model for data binding. Its start button posts StartGameEvent on the
 * default EventBus for another component to act on.
 */
package com.tordanex.tamilrecipes.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.tordanex.tamilrecipes.event.StartGameEvent;

import org.greenrobot.eventbus.EventBus;

public class StartViewModel extends BaseObservable implements Parcelable {

    public StartViewModel() {
    }

    public void onStartClick(View view) {
        EventBus.getDefault().post(new StartGameEvent());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * With no state, nothing is written here and the Parcel constructor reads nothing. A field
     * added to this class must be written here and read back there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected StartViewModel(Parcel in) {
    }

    public static final Creator<StartViewModel> CREATOR = new Creator<StartViewModel>() {
        @Override
        public StartViewModel createFromParcel(Parcel source) {
            return new StartViewModel(source);
        }

        @Override
        public StartViewModel[] newArray(int size) {
            return new StartViewModel[size];
        }
    };
}
