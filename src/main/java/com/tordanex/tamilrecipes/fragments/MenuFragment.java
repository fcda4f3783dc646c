/*
 * Builds a menu screen of tappable text items and sends each tap to a destination: another
 * activity, a fragment swap in the host, or a text asset parsed into a description screen. Seven
 * items set selectedType and call openDescription, which has loadContent pick and parse an asset,
 * then launches DescriptionActivity with the result. The cash calculator and voice-to-text items
 * store their target in destination and may show an interstitial ad first. The ad's dismiss or
 * show-failure callback then calls openNextActivity, which reads destination to finish the
 * navigation. A fresh ad is requested on every onResume, and the shared
 * MyApplication.interstitialAdCount decides which taps show it.
 */
package com.tordanex.tamilrecipes.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tordanex.tamilrecipes.CashCalculatorActivity;
import com.tordanex.tamilrecipes.DescriptionActivity;
import com.tordanex.tamilrecipes.MyApplication;
import com.tordanex.tamilrecipes.PrivacyActivity;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.SearchActivity;
import com.tordanex.tamilrecipes.SpeechToText;
import com.tordanex.tamilrecipes.activity.DashboardActivity;
import com.tordanex.tamilrecipes.bird.MainActivity;
import com.tordanex.tamilrecipes.features.mainmenu.MainMenuActivity;

import java.io.IOException;
import java.io.InputStream;

public class MenuFragment extends Fragment implements View.OnClickListener {
    private TextView cashCalcView;
    private TextView palliView;
    private TextView voiceToTextView;
    /**
     * Filled by loadContent and kept between clicks, so a later parse that finds no matching field
     * leaves the earlier value in place.
     */
    private String title, description;
    /**
     * Every field of the last asset read, split on the "#123#" marker.
     */
    private String contents[];
    /**
     * Set to 1..7 in onClick just before openDescription; it stays 0 until one of those items is
     * tapped.
     */
    private int selectedType = 0;
    /**
     * 1 opens CashCalculatorActivity in openNextActivity; any other value, such as the 2 set for
     * voice to text, opens SpeechToText. It is set before the ad is shown because the ad callback
     * reads it later.
     */
    private int destination = 0;
    /**
     * Null until a load succeeds, after a failed load, and again once an ad has been shown;
     * onClick shows an ad only when this is non-null.
     */
    private InterstitialAd interstitialAd;
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // requireActivity throws if the fragment is detached; this is only called from onResume,
        // when it is attached. The ad unit id comes from a string resource.
        InterstitialAd.load(requireActivity(), getString(R.string.calc_inters), adRequest,
        new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i("ContentValues", loadAdError.getMessage());
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(InterstitialAd newInterstitialAd) {
                interstitialAd = newInterstitialAd;
                // The callback is attached before any show() so that closing the ad or failing to
                // show it still continues to the screen the user picked.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // On dismissal, navigation resumes from the stored destination.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        openNextActivity();
                        Log.d("TAG", "The ad was dismissed.");
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.d("TAG", "The ad failed to show.");
                        // A failed show also navigates, so the tap is never lost.
                        openNextActivity();
                    }
                    // Clearing the reference once the ad is on screen stops the same ad object
                    // from being shown twice; the next one is requested on the following onResume.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        interstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }
    /**
     * loadContent runs synchronously on the calling thread before the intent is built, so the
     * extras "text" and "desc" carry the values it just set.
     */
    private void openDescription() {
        loadContent();
        Intent newIntent = new Intent(getActivity(), DescriptionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("text", title);
        bundle.putString("desc", description);
        newIntent.putExtras(bundle);
        startActivity(newIntent);
    }
    private void openNextActivity() {
        if (destination == 1) {
            Intent intent = new Intent(getActivity(), CashCalculatorActivity.class);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(getActivity(), SpeechToText.class);
            startActivity(intent);
        }
    }
    private void loadContent() {
        try {
            // Opening palli.txt first gives fis a stream even when selectedType is outside 1..7.
            InputStream fis = getActivity().getAssets().open("palli.txt");
            if (selectedType == 1) {
                fis = getActivity().getAssets().open("palli.txt");
            } else if (selectedType == 2) {
                fis = getActivity().getAssets().open("muhurt.txt");
            } else if (selectedType == 3) {
                fis = getActivity().getAssets().open("karinal.txt");
            } else if (selectedType == 4) {
                fis = getActivity().getAssets().open("amavasai.txt");
            } else if (selectedType == 5) {
                fis = getActivity().getAssets().open("amavasai.txt");
            } else if (selectedType == 6) {
                fis = getActivity().getAssets().open("amavasai.txt");
            } else if (selectedType == 7) {
                fis = getActivity().getAssets().open("holiday.txt");
            }
            // The buffer is sized from available() and filled with one read call, so the whole
            // asset is expected to arrive in that single read.
            int size = fis.available();
            Log.i("Size", size+"***");
            byte[] buffer = new byte[size];

            fis.read(buffer);
            fis.close();
            synchronized (this) {
                // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
                // Android.
                String text = new String(buffer);

                contents = text.split("#123#");
            }
            // Fields are taken in groups of three: index 0 of each group is a title, index 2 a
            // description, and index 1 is skipped. For six fields [t0, x1, d2, t3, x4, d5], the
            // loop ends with title = t3 and description = d5, the last group. With fewer than
            // three fields, description is not updated.
            for (int i = 0; i < contents.length; i++) {
                if (i % 3 == 0) {
                    title = contents[i];
                } else if (i % 3 == 2) {
                    description = contents[i];
                }

            }
        } catch (IOException ex) {
            // The exception is only logged, and openDescription still starts DescriptionActivity
            // with whatever title and description already held.
            Log.i("Exception","true");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_tamil2, container, false);
        cashCalcView = view.findViewById(R.id.cash_calc);
        palliView = view.findViewById(R.id.palli);
        TextView muhurtView = view.findViewById(R.id.muhurt);
        TextView karinalView = view.findViewById(R.id.karinal);
        TextView pournamiView = view.findViewById(R.id.pournami);
        TextView amavasaiView = view.findViewById(R.id.amavasai);
        TextView pradhoshView = view.findViewById(R.id.pradhosh);
        TextView holidayView = view.findViewById(R.id.holiday);
        TextView samayal1View = view.findViewById(R.id.samayal1);
        TextView samayal2View = view.findViewById(R.id.samayal2);
        TextView searchView = view.findViewById(R.id.search);
        TextView privacyTextView = view.findViewById(R.id.privacyText);
        TextView storiesView = view.findViewById(R.id.stories);
        TextView varthaiView = view.findViewById(R.id.varthai);
        TextView puthirView = view.findViewById(R.id.puthir);
        TextView birdView = view.findViewById(R.id.bird);
        voiceToTextView = view.findViewById(R.id.voice_to_text);
        // Every item routes to this fragment's onClick, which tells them apart by view id.
        cashCalcView.setOnClickListener(this);
        palliView.setOnClickListener(this);
        voiceToTextView.setOnClickListener(this);
        muhurtView.setOnClickListener(this);
        karinalView.setOnClickListener(this);
        pournamiView.setOnClickListener(this);
        amavasaiView.setOnClickListener(this);
        pradhoshView.setOnClickListener(this);
        holidayView.setOnClickListener(this);
        varthaiView.setOnClickListener(this);
        samayal1View.setOnClickListener(this);
        samayal2View.setOnClickListener(this);
        searchView.setOnClickListener(this);
        privacyTextView.setOnClickListener(this);
        storiesView.setOnClickListener(this);
        varthaiView.setOnClickListener(this);
        puthirView.setOnClickListener(this);
        birdView.setOnClickListener(this);
        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, including after returning from an ad or another
        // screen, so a new ad replaces the one cleared on show.
        loadInterstitialAd();
    }
    @Override
    public void onStop() {

        super.onStop();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bird:
                startActivity(new Intent(getActivity(), MainActivity.class));
                break;
            case R.id.palli:
                selectedType = 1;
                openDescription();
                break;
            case R.id.muhurt:
                selectedType = 2;
                openDescription();
                break;
            case R.id.karinal:
                selectedType = 3;
                openDescription();
                break;
            case R.id.pournami:
                selectedType = 4;
                openDescription();
                break;
            case R.id.amavasai:
                selectedType = 5;
                openDescription();
                break;
            case R.id.pradhosh:
                selectedType = 6;
                openDescription();
                break;
            case R.id.holiday:
                selectedType = 7;
                openDescription();
                break;
            case R.id.cash_calc:
                destination = 1;
                // The counter is shared with voice to text and grows on every tap of either item,
                // whether or not an ad shows. With counts 0, 1, 2, 3, the taps at 0 and 3 show an
                // ad if one is loaded. If no ad is ready at count 0, the count still moves to 1,
                // so the next ad waits until count 3.
                if (MyApplication.interstitialAdCount % 3 == 0 && interstitialAd != null) {
                    MyApplication.interstitialAdCount++;
                    // No startActivity here; the ad callback opens CashCalculatorActivity through
                    // openNextActivity once the ad closes or fails to show.
                    interstitialAd.show(requireActivity());
                } else {
                    MyApplication.interstitialAdCount++;
                    Intent intent = new Intent(getActivity(), CashCalculatorActivity.class);
                    startActivity(intent);
                }
            break;

            case R.id.voice_to_text:
            destination = 2;
            // Same three-tap rule and shared counter as the cash calculator; destination 2 makes
            // openNextActivity choose SpeechToText.
            if (MyApplication.interstitialAdCount % 3 == 0 && interstitialAd != null) {
                MyApplication.interstitialAdCount++;
                interstitialAd.show(requireActivity());
            } else {
                MyApplication.interstitialAdCount++;
                Intent intent = new Intent(getActivity(), SpeechToText.class);
                startActivity(intent);
            }
            break;
            case R.id.samayal1:
                // The cast throws ClassCastException unless the host is
                // com.tordanex.tamilrecipes.MainActivity.
                if (getActivity() != null) {
                    ((com.tordanex.tamilrecipes.MainActivity) getActivity()).navigateToFragment(new TamilCategoriesFragment(), 0);
                }
            break;
            case R.id.samayal2:
            // Skipped when the fragment is detached, since getActivity() then returns null.
            if (getActivity() != null) {
                ((com.tordanex.tamilrecipes.MainActivity) getActivity()).navigateToFragment(new RecipesFragment(), 0);
            }
            break;
            case R.id.search:
                {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    startActivity(intent);
                }
            break;
            case R.id.privacyText:
                {
                    Intent intent = new Intent(getActivity(), PrivacyActivity.class);
                    startActivity(intent);
                }
            break;
            case R.id.stories:
                // Same null check and host cast as the two samayal items; the stories pager
                // replaces this menu.
                if (getActivity() != null) {
                    ((com.tordanex.tamilrecipes.MainActivity) getActivity()).navigateToFragment(new StoriesFragment(), 0);
                }
            break;
            case R.id.varthai:
            Intent intent = new Intent(getActivity(), MainMenuActivity.class);
            startActivity(intent);
            break;
            // Last case in the switch, so it needs no break.
            case R.id.puthir: {
                Intent intent1 = new Intent(getActivity(), DashboardActivity.class);
                startActivity(intent1);
            }
        }
    }
}
