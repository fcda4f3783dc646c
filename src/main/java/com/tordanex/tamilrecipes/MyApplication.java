/*
 * Sets up process-wide state when the application is created. It records itself for getInstance(),
 * starts the shared DatabaseManager with a RecipesDbHelper, builds the injection component from an
 * AppModule over this context, and creates the AppOpenManager. getInstance() returns null until
 * onCreate has run. The public static counters and review fields are shared by the whole process.
 */
package com.tordanex.tamilrecipes;

import android.app.Application;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.tordanex.tamilrecipes.database.DatabaseManager;
import com.tordanex.tamilrecipes.database.RecipesDbHelper;
import com.tordanex.tamilrecipes.di.component.ActivityInjector;
import com.tordanex.tamilrecipes.di.component.AppComponentImpl;
import com.tordanex.tamilrecipes.di.module.AppModule;
import com.tordanex.tamilrecipes.model.SettingsHolder;

public class MyApplication extends Application {

    private static MyApplication instance;

    /** Set to 1 when the detail screen is left; DashboardActivity then asks for a review. */
    public static int reviewPending = 0;
    /** Counts the menu's interstitial opportunities; every third one shows an ad. */
    public static int interstitialAdCount = 0;
    public static ReviewManager reviewManager;
    public static ReviewInfo reviewInfo;

    private ActivityInjector appComponent;
    private SettingsHolder settingsHolder;
    private AppOpenManager appOpenManager;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the helpers below are built, so anything they start can already call
        // getInstance().
        instance = this;
        DatabaseManager.initializeInstance(new RecipesDbHelper(this));
        appComponent = AppComponentImpl.builder().appModule(new AppModule(this)).build();
        appOpenManager = new AppOpenManager(this);
    }

    public ActivityInjector getAppComponent() {
        return appComponent;
    }

    /**
     * Built on the first request; every later call returns that same holder.
     */
    public SettingsHolder getSettingsHolder() {
        if (settingsHolder == null) {
            settingsHolder = new SettingsHolder();
        }
        return settingsHolder;
    }
}
