/*
 * Stand-in for the androidx data-binding runtime, which the registry doesn't serve as a usable
 * library here. It keeps the runtime's names for the members the app calls.
 */
package androidx.databinding;

import android.os.Parcel;
import android.os.Parcelable;

/** An observable boolean that notifies its callbacks when set to a new value. */
public class ObservableBoolean extends BaseObservable implements Parcelable {

    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mValue ? 1 : 0);
    }

    public static final Creator<ObservableBoolean> CREATOR = new Creator<ObservableBoolean>() {
        @Override
        public ObservableBoolean createFromParcel(Parcel source) {
            return new ObservableBoolean(source.readInt() == 1);
        }

        @Override
        public ObservableBoolean[] newArray(int size) {
            return new ObservableBoolean[size];
        }
    };
}
