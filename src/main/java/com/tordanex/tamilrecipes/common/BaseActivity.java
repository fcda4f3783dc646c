package com.tordanex.tamilrecipes.common;

import androidx.appcompat.app.AppCompatActivity;

import com.tordanex.tamilrecipes.common.preferences.AppPreferences;

/**
 * Base of the word search screens; each screen's injection through the app component sets its
 * preferences.
 */
public abstract class BaseActivity extends AppCompatActivity {

    AppPreferences preferences;
}
