/*
 * Measures elapsed time and reports it to listeners at a fixed interval. start schedules a
 * java.util.Timer whose background thread only posts the tick Runnable to a Handler. Elapsed time
 * is therefore computed, and tick listeners run, on the handler's thread. stop cancels the timer
 * and reports the final duration. Both times are SystemClock.uptimeMillis minus startTime, so each
 * start counts from zero again.
 */
package com.tordanex.tamilrecipes.game;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TickTimer {
    private long interval;
    private Handler handler;
    private Timer timer;
    private Runnable tick;
    private List<TickListener> tickListeners = new ArrayList<>();
    private List<StopListener> stopListeners = new ArrayList<>();
    private List<StartListener> startListeners = new ArrayList<>();
    private boolean running = false;
    private long startTime = 0;
    private long elapsed = 0;

    /**
     * A non-positive interval falls back to 1000 ms. The Handler binds to the constructing thread,
     * which must have a Looper, and that thread receives every tick.
     */
    public TickTimer(long interval) {
        if (interval <= 0) {
            interval = 1000;
        }
        this.interval = interval;
        handler = new Handler();
        timer = null;
        try {
            tick = new Runnable() {
                public void run() {
                    elapsed = SystemClock.uptimeMillis() - startTime;
                    notifyTick(elapsed);
                }
            };
        } catch (Exception e) {
        }
    }


    private void notifyStarted() {
        for (StartListener startListener : startListeners) {
            startListener.onStart();
        }
    }

    private void notifyStopped(long milliseconds) {
        for (StopListener stopListener : stopListeners) {
            stopListener.onStop(milliseconds);
        }
    }

    private void notifyTick(long milliseconds) {
        for (TickListener tickListener : tickListeners) {
            tickListener.onTick(milliseconds);
        }
    }

    public void addTickListener(TickListener tickListener) {
        this.tickListeners.add(tickListener);
    }

    /**
     * Does nothing if already running. A fresh Timer is created each time because a cancelled
     * Timer cannot take new tasks. The first tick comes one interval after start, not immediately.
     */
    public void start() {
        if (running) return;
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                handler.post(tick);
            }
        };

        running = true;
        startTime = SystemClock.uptimeMillis();

        timer = new Timer();
        timer.schedule(tt, interval, interval);

        notifyStarted();
    }

    /**
     * Does nothing if not running. Otherwise it cancels further ticks and passes the final elapsed
     * time to the stop listeners.
     */
    public void stop() {
        if (!running) return;

        timer.cancel();
        timer = null;

        running = false;

        elapsed = SystemClock.uptimeMillis() - startTime;
        notifyStopped(elapsed);
        Log.v("MyTimer", "stop called");
    }


    public interface TickListener {
        void onTick(long millisecondsSinceStart);
    }

    public interface StartListener {
        void onStart();
    }

    public interface StopListener {
        void onStop(long millisecondsDuration);
    }
}
