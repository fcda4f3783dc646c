/*
 * Contract through which activities obtain their dependencies. Four methods target specific screen
 * activities, and injectTarget serves any BaseActivity; AppComponentImpl implements it and gives
 * that general path only the shared preferences wrapper.
 */
package com.tordanex.tamilrecipes.di.component;

import com.tordanex.tamilrecipes.common.BaseActivity;
import com.tordanex.tamilrecipes.features.gamehistory.GameHistoryActivity;
import com.tordanex.tamilrecipes.features.gameover.GameOverActivity;
import com.tordanex.tamilrecipes.features.gameplay.GamePlayActivity;
import com.tordanex.tamilrecipes.features.mainmenu.MainMenuActivity;

public interface ActivityInjector {

    void injectMainMenuActivity(MainMenuActivity mainMenuActivity);
    void injectGamePlayActivity(GamePlayActivity gamePlayActivity);
    void injectGameOverActivity(GameOverActivity gameOverActivity);
    void injectGameHistoryActivity(GameHistoryActivity gameHistoryActivity);
    void injectTarget(BaseActivity base);
}
