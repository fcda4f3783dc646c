package com.tordanex.tamilrecipes.features.mainmenu;

import com.tordanex.tamilrecipes.common.MainMenuNavigator;

/**
 * Dependency injector for the Main Menu Module.
 */
public final class MainMenuInjector {

    /**
     * Injects the navigator into the hosting activity.
     *
     * @param activity    Hosting activity
     * @param navigator The navigator used for navigation
     */
    public static void injectViewModel(MainMenuActivity activity, MainMenuNavigator navigator) {
        // Replaces any navigator already set on the activity; a null argument is stored as is.
        activity.navigator = navigator;
    }
}
