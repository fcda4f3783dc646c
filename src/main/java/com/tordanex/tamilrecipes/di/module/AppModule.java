/*
 * Supplies application-wide values: the Application as Context, its default SharedPreferences, and
 * a MainMenuNavigator holding the four screen view models. The matching factories call these
 * methods, and AppComponentImpl memoizes each result.
 */
package com.tordanex.tamilrecipes.di.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tordanex.tamilrecipes.common.MainMenuNavigator;
import com.tordanex.tamilrecipes.data.GameRepository;
import com.tordanex.tamilrecipes.data.RecipeRepository;
import com.tordanex.tamilrecipes.data.WordSource;
import com.tordanex.tamilrecipes.features.gamehistory.GameHistoryViewModel;
import com.tordanex.tamilrecipes.features.gameover.GameOverViewModel;
import com.tordanex.tamilrecipes.features.gameplay.GamePlayViewModel;
import com.tordanex.tamilrecipes.features.mainmenu.RecipeListViewModel;

public class AppModule {

    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Context provideContext() {
        return application;
    }

    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Every call builds four new view models; three share the given repository, the game-play one
     * also gets the word source, and the recipe list gets its own RecipeRepository made here
     * rather than from the provider graph.
     */
    MainMenuNavigator provideNavigator(GameRepository repository, WordSource helper) {
        GameOverViewModel gameOverViewModel = new GameOverViewModel(repository);
        GamePlayViewModel gamePlayViewModel = new GamePlayViewModel(repository, helper);
        RecipeListViewModel mainMenuViewModel = new RecipeListViewModel(new RecipeRepository());
        GameHistoryViewModel gameHistoryViewModel = new GameHistoryViewModel(repository);

        return new MainMenuNavigator(gameOverViewModel, gamePlayViewModel, mainMenuViewModel, gameHistoryViewModel);
    }
}
