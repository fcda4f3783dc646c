/*
 * Holds the context and SharedPreferences it is constructed with; the caller chooses which
 * preferences back the settings.
 */
package com.tordanex.tamilrecipes.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in the given SharedPreferences.
 */
public class AppPreferences {
    private Context context;
    private SharedPreferences preferences;

    public AppPreferences(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
