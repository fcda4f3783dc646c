/*
 * Menu screen for the bird game. It sets up GameState, loads a banner and an interstitial ad,
 * starts the game screen, and on exit shows the interstitial if one is ready. The interstitial
 * reference is filled only by a successful load and cleared once the ad shows, so exit either
 * shows a loaded ad or finishes at once. After the ad is dismissed or fails to show, the activity
 * finishes.
 */
package com.tordanex.tamilrecipes.bird;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tordanex.tamilrecipes.R;

public class MainActivity extends AppCompatActivity {
    Button exitBtn;
    ProgressBar progressBar;
    /**
     * Null until an interstitial has loaded, and null again once it has been shown. The exit
     * handler reads it to choose between showing an ad and finishing.
     */
    private InterstitialAd interAds;

    public void loadBannerAd(){
        AdView banner = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        banner.loadAd(request);

    }

    public void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous and the result arrives in one of the callbacks below. A failed
        // load leaves the reference null, and nothing is retried.
        InterstitialAd.load(this, getString(R.string.bird_inters), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("ContentValues", loadAdError.getMessage());
                        interAds = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interAds = interstitialAd;
                        // The content callback is attached as soon as the ad loads, before it can
                        // be shown, so both dismissal and a failure to show close this screen.
                        interAds.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                finish();
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interAds = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                        Log.i("ContentValues", "onAdLoaded");

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_bird);
        // Builds a fresh GameState, including a new Game in the Waiting state, each time this
        // screen is created. It uses the application context for resources and sound.
        GameState.initialize(getApplicationContext());

        exitBtn = findViewById(R.id.exitBtn);
        progressBar = findViewById(R.id.loading);
        loadInterstitialAd();
        loadBannerAd();

        // The spinner stays hidden until exit is tapped.
        progressBar.setVisibility(View.GONE);

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);

                // The Handler is created on the main thread, so the delayed block runs there after
                // 6000 ms. An ad that finishes loading within that time is still shown.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        progressBar.setVisibility(View.GONE);

                        if (interAds != null) {
                            interAds.show(MainActivity.this);
                        } else {
                            finish();
                        }
                    }
                }, 6000);
            }
        });
    }


    public void startGame(View view) {
        Intent intent = new Intent(this, GameActivity.class);
        // Finishes this screen before starting GameActivity, so it is not on the back stack behind
        // the game. The View parameter matches the signature a layout onClick handler needs.
        finish();
        startActivity(intent);
    }

    /**
     * Left empty, so the back key does nothing here and closing is left to the exit button.
     */
    @Override
    public void onBackPressed() {

    }
}
