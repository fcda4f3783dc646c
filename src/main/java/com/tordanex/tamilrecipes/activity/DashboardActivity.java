package com.tordanex.tamilrecipes.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tordanex.tamilrecipes.MyApplication;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.event.StartGameEvent;
import com.tordanex.tamilrecipes.playlist.PlaylistManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen that starts a new quiz whenever a StartGameEvent is posted on the default EventBus.
 */
public class DashboardActivity extends AppCompatActivity {

    private EventBus eventBus;

    /**
     * The playlist is cleared before QuizActivity starts, so each new game begins with an empty
     * playlist.
     */
    @Subscribe
    public void OnStartNewGameClicked(StartGameEvent event) {
        // clear playlist
        PlaylistManager.getInstance().clear();

        startActivity(new Intent(this, QuizActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);

        // -------- EVENTBUS --------
        eventBus = EventBus.getDefault();

        // NOTE:
        // Registering lets the @Subscribe methods of this activity receive
        // the events posted on this bus
        eventBus.register(this);
        // -------- EVENTBUS --------

    }

    /**
     * This unregister matches the register in onCreate, so a destroyed activity stops receiving
     * events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // -------- EVENTBUS --------
        eventBus.unregister(this);
        // -------- EVENTBUS --------
    }

    @Override
    protected void onResume() {
        super.onResume();

        // reviewPending is reset to 0 on every resume, so this block runs only on the first
        // resume after the flag is set to 1.
        if (MyApplication.reviewManager != null && MyApplication.reviewInfo != null && MyApplication.reviewPending == 1){
            MyApplication.reviewManager.launchReviewFlow(this, MyApplication.reviewInfo).addOnCompleteListener(task -> {
                // nothing to do once the review flow has finished
            });
        }

        MyApplication.reviewPending = 0;
    }
}
