package com.tordanex.tamilrecipes.features.gamehistory;

import com.tordanex.tamilrecipes.common.MainMenuNavigator;

/**
 * Dependency injector for the Game History Module.
 */
public final class GameHistoryInjector {

    /**
     * Injects the navigator into the hosting activity.
     *
     * @param activity    Hosting activity
     * @param navigator The navigator that hands the activity its view model
     */
    public static void injectViewModel(GameHistoryActivity activity, MainMenuNavigator navigator) {
        activity.navigator = navigator;
    }
}
