package com.tordanex.tamilrecipes.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tordanex.tamilrecipes.MyApplication;
import com.tordanex.tamilrecipes.common.preferences.AppPreferences;

/**
 * Base of the word search screens; its preferences are set by the app component on creation.
 */
public abstract class BaseActivity extends AppCompatActivity {

    AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getAppComponent().injectTarget(this);
    }
}
