package com.tordanex.tamilrecipes.features.gameover;

import com.tordanex.tamilrecipes.common.MainMenuNavigator;

/**
 * Dependency injector for the Game Over Module.
 */
public final class GameOverInjector {

    /**
     * Injects the navigator into the hosting activity.
     *
     * @param activity    Hosting activity
     * @param navigator The navigator that hands the activity its view model
     */
    public static void injectViewModel(GameOverActivity activity, MainMenuNavigator navigator) {
        activity.navigator = navigator;
    }
}
