/*
 * Delivers each setValue to observers at most once. setValue raises a pending flag, and the first
 * wrapped observer to see the change clears it. Later observers, and the redelivery a new
 * subscriber would normally get, are skipped.
 */
package com.tordanex.tamilrecipes.game;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleEventLiveData<T> extends MutableLiveData<T> {

    private AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });

    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }
}
