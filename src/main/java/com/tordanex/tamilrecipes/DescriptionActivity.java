/*
 * Shows one text item passed in through intent extras: a title, a description, an optional font
 * asset name, and an int under "drawable" that decides whether the favourite button appears. The
 * favourite button saves those extras through FavouritesDao. Share and copy build the same string
 * from the displayed title and description plus the app URL, converting it first when the font is
 * one of two named font files. Going back sets MyApplication.reviewPending before normal back
 * handling.
 */
package com.tordanex.tamilrecipes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tordanex.tamilrecipes.converter.TamilTransliterator;
import com.tordanex.tamilrecipes.database.FavouritesDao;
import com.tordanex.tamilrecipes.font.LegacyFontConverter;

public class DescriptionActivity extends AppCompatActivity {

    private TextView titleText, descriptionText;
    private ImageButton favouriteButton, shareButton, copyButton;
    private RelativeLayout adContainer;

    /**
     * Shows a short toast tinted with colorPrimary and given white text. Every step, show()
     * included, is inside the try, so if the toast's view or its message TextView cannot be
     * reached, the exception is swallowed and nothing appears.
     */
    private void showToast(String displayText) {

        try {

            Toast toast = Toast.makeText(DescriptionActivity.this, displayText, Toast.LENGTH_SHORT);
            View toastView = toast.getView();
            toastView.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            TextView text = toastView.findViewById(android.R.id.message);
            text.setTextColor(getResources().getColor(R.color.white));
            toast.show();

        } catch(Exception exe) { }

    }

    @Override
    public void onBackPressed() {

        // Set before super.onBackPressed() so the flag is in place as the activity finishes; the
        // toolbar icon also routes here.
        MyApplication.reviewPending = 1;
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "verdana.ttf");
        TextView textView = findViewById(R.id.toolbar_text);
        titleText = findViewById(R.id.title);
        descriptionText = findViewById(R.id.description);
        favouriteButton = findViewById(R.id.favourites);
        shareButton = findViewById(R.id.share);
        copyButton = findViewById(R.id.copy);
        adContainer = findViewById(R.id.ad_container);
        textView.setTypeface(tf);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.leftarrow);

        // The banner ad request is made once per creation, whatever the extras hold.
        AdView ad = findViewById(R.id.adView);
        ad.loadAd(new AdRequest.Builder().build());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Final so the click listeners below can read the same extras; each listener checks for
        // null because an intent may carry no extras.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // One try covers all the display setup, so a font asset that fails to load also leaves
            // the title, the description and the button visibility unset.
            try {

                // The null check comes before isEmpty, so a missing font extra skips the custom
                // typefaces instead of throwing.
                if (extras.getString("font") != null && !extras.getString("font").isEmpty()) {
                    titleText.setTypeface(Typeface.createFromAsset(getAssets(), extras.getString("font")));
                    descriptionText.setTypeface(Typeface.createFromAsset(getAssets(), extras.getString("font")));
                }
                titleText.setText(extras.getString("text"));
                descriptionText.setText(extras.getString("desc"));

                // getInt returns 0 when the key is absent, so items without a drawable value get
                // no favourite button.
                if (extras.getInt("drawable") == 0) {
                    favouriteButton.setVisibility(View.GONE);
                } else {
                    favouriteButton.setVisibility(View.VISIBLE);
                }

            } catch(Exception exe) { }
        }

        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (extras != null) {

                    // Saves the extras as received, not the on-screen text, and keeps the same
                    // font and drawable values with them.
                    FavouritesDao favouritesDao = new FavouritesDao(DescriptionActivity.this);
                    favouritesDao.addFavourite(extras.getString("text"), extras.getString("desc"), extras.getString("font"), extras.getInt("drawable"));
                    showToast(getString(R.string.added_favourites));

                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (extras != null) {

                    // Default text: title, then description, then the app URL, with blank lines
                    // between them.
                    String copyText = titleText.getText().toString() + " \n \n " + descriptionText.getText().toString() + "\n \n App : " + getResources().getString(R.string.app_url);

                    // For these two font names, compared ignoring case, only the title and
                    // description pass through the converter; the URL is added afterwards
                    // unconverted.
                    if (extras.getString("font") != null && !extras.getString("font").isEmpty() && extras.getString("font").equalsIgnoreCase("Kruti Dev 010.ttf")) {
                        copyText = LegacyFontConverter.convert(titleText.getText().toString() + " \n \n " + descriptionText.getText().toString()) + "\n \n App : " + getResources().getString(R.string.app_url);
                    } else if (extras.getString("font") != null && !extras.getString("font").isEmpty() && extras.getString("font").equalsIgnoreCase("Bamini.ttf"))  {
                        copyText = TamilTransliterator.transliterate(titleText.getText().toString() + " \n \n " + descriptionText.getText().toString()) + "\n \n App : " + getResources().getString(R.string.app_url);
                    }

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, copyText);
                    startActivity(Intent.createChooser(sendIntent,getResources().getString(R.string.share_using)));

                }

            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (extras != null) {

                    // Built the same way as the share text, so copy and share give identical
                    // strings for the same item.
                    String copyText = titleText.getText().toString() + " \n \n " + descriptionText.getText().toString() + "\n \n App : " + getResources().getString(R.string.app_url);

                    if (extras.getString("font") != null && !extras.getString("font").isEmpty() && extras.getString("font").equalsIgnoreCase("Kruti Dev 010.ttf")) {
                        copyText = LegacyFontConverter.convert(titleText.getText().toString() + " \n \n " + descriptionText.getText().toString()) + "\n \n App : " + getResources().getString(R.string.app_url);
                    } else if (extras.getString("font") != null && !extras.getString("font").isEmpty() && extras.getString("font").equalsIgnoreCase("Bamini.ttf"))  {
                        copyText = TamilTransliterator.transliterate(titleText.getText().toString() + " \n \n " + descriptionText.getText().toString()) + "\n \n App : " + getResources().getString(R.string.app_url);
                    }

                    // Replaces the clipboard's primary clip; the toast confirms only after the
                    // clip is set.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", copyText);
                    clipboard.setPrimaryClip(clip);
                    showToast(getString(R.string.copiedclip));

                }
            }
        });
    }
}
