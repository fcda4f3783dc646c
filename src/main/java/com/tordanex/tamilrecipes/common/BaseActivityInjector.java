/*
 * Sets a BaseActivity's package-private preferences field, which has no setter; that is why this
 * class shares its package.
 */
package com.tordanex.tamilrecipes.common;

import com.tordanex.tamilrecipes.common.preferences.AppPreferences;

/**
 * Dependency injector for BaseActivity.
 */
public final class BaseActivityInjector {

    public static void injectPreferences(BaseActivity activity, AppPreferences preferences) {
        activity.preferences = preferences;
    }
}
