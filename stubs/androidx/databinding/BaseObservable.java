/*
 * Stand-in for the androidx data-binding runtime, which the registry doesn't serve as a usable
 * library here. It keeps the runtime's names for the members the app's binding classes call.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/** An object that tells its registered callbacks when one of its properties (or all: 0) changed. */
public class BaseObservable {

    /** Told the changed property's id; 0 stands for every property. */
    public interface OnPropertyChangedCallback {
        void onPropertyChanged(BaseObservable sender, int propertyId);
    }

    private transient List<OnPropertyChangedCallback> callbacks;

    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> copy;
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
            copy = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback callback : copy) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
