/*
 * Built once with all four view models and returns each one unchanged from its own getter. Every
 * caller of one navigator therefore shares the same model instances. No field is reassigned after
 * construction.
 */
package com.tordanex.tamilrecipes.common;

import com.tordanex.tamilrecipes.features.gamehistory.GameHistoryViewModel;
import com.tordanex.tamilrecipes.features.gameover.GameOverViewModel;
import com.tordanex.tamilrecipes.features.gameplay.GamePlayViewModel;
import com.tordanex.tamilrecipes.features.mainmenu.RecipeListViewModel;

/**
 * Holds the view models of the word search screens and hands each screen its own.
 */
public class MainMenuNavigator {
    private GameOverViewModel gameOverViewModel;
    private GamePlayViewModel gamePlayViewModel;
    private RecipeListViewModel recipeListViewModel;
    private GameHistoryViewModel gameHistoryViewModel;

    /**
     * No argument is checked; a null passed here comes back from the matching getter.
     */
    public MainMenuNavigator(GameOverViewModel gameOverViewModel, GamePlayViewModel gamePlayViewModel,
                             RecipeListViewModel recipeListViewModel, GameHistoryViewModel gameHistoryViewModel) {
        this.gameOverViewModel = gameOverViewModel;
        this.gamePlayViewModel = gamePlayViewModel;
        this.recipeListViewModel = recipeListViewModel;
        this.gameHistoryViewModel = gameHistoryViewModel;
    }

    public GameOverViewModel getGameOverViewModel() {
        return gameOverViewModel;
    }

    public GamePlayViewModel getGamePlayViewModel() {
        return gamePlayViewModel;
    }

    public RecipeListViewModel getRecipeListViewModel() {
        return recipeListViewModel;
    }

    public GameHistoryViewModel getGameHistoryViewModel() {
        return gameHistoryViewModel;
    }
}
