/*
 * Sets up the toolbar as the other simple screens do, then wires a speak button that launches the
 * system recogniser for free-form ta-IN speech with a prompt. onActivityResult matches the reply
 * by its request code and writes the first transcript into speechText. A new result replaces the
 * old one; a failed or empty result leaves the old text in place.
 */
package com.tordanex.tamilrecipes;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

/**
 * Asks the system speech recogniser for Tamil speech and shows the best match it returns.
 */
public class SpeechToText extends AppCompatActivity {

    /**
     * Request code that lets onActivityResult tell the recogniser's reply apart from other
     * results.
     */
    private static final int REQUEST_SPEECH = 100;
    private TextView speechText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_to_text);

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "verdana.ttf");
        TextView textView = findViewById(R.id.toolbar_text);
        textView.setTypeface(tf);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.leftarrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        speechText = findViewById(R.id.speech_text);
        ImageButton speakButton = findViewById(R.id.speak);
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ta-IN");
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
                startActivityForResult(intent, REQUEST_SPEECH);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancellations, other request codes and missing data are ignored, leaving the previous
        // text shown.
        if (requestCode == REQUEST_SPEECH && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                // The recogniser returns its transcripts best guess first, so index 0 is the most
                // likely one.
                speechText.setText(results.get(0));
            }
        }
    }
}
