package com.tordanex.tamilrecipes.features.gameplay;

import com.tordanex.tamilrecipes.common.MainMenuNavigator;

/**
 * Dependency injector for the Game Play Module.
 */
public final class GamePlayInjector {

    /**
     * Injects the navigator into the hosting activity.
     *
     * @param activity    Hosting activity
     * @param navigator The navigator that hands the activity its view model
     */
    public static void injectViewModel(GamePlayActivity activity, MainMenuNavigator navigator) {
        activity.navigator = navigator;
    }
}
