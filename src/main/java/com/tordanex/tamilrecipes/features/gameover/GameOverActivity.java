/*
 * Shows the grid size, words found and time played of one finished round, which it reads by the id
 * passed in the intent. onCreate connects the view model's LiveData to three text views and then
 * asks the view model to load the round. The menu button returns to MainMenuActivity and closes
 * this screen.
 */
package com.tordanex.tamilrecipes.features.gameover;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tordanex.tamilrecipes.MyApplication;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.common.BaseActivity;
import com.tordanex.tamilrecipes.common.MainMenuNavigator;
import com.tordanex.tamilrecipes.features.mainmenu.MainMenuActivity;
import com.tordanex.tamilrecipes.game.TimeFormat;

/**
 * Shows the figures of the finished round whose id it is given.
 */
public class GameOverActivity extends BaseActivity {
    public static final String EXTRA_GAME_ROUND_ID = "game_round_id";

    /**
     * Package-private so that GameOverInjector can assign it; it is set by the injection call in
     * onCreate, before it is read.
     */
    MainMenuNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wordsearch_game_over);
        MyApplication.getInstance().getAppComponent().injectGameOverActivity(this);

        TextView gridSizeText = findViewById(R.id.text_grid_size);
        TextView wordsFoundText = findViewById(R.id.text_words_found);
        TextView durationText = findViewById(R.id.text_duration);
        GameOverViewModel viewModel = navigator.getGameOverViewModel();
        viewModel.getGameRound().observe(this, gameRound -> {
            // A null round leaves the three texts as the layout defines them.
            if (gameRound == null) {
                return;
            }
            gridSizeText.setText(getString(R.string.ws_grid_size, gameRound.getRowCount(), gameRound.getColCount()));
            wordsFoundText.setText(getString(R.string.ws_words_found, gameRound.getFoundCount(), gameRound.getUsedWords().size()));
            durationText.setText(getString(R.string.ws_time, TimeFormat.formatSeconds(gameRound.getDuration())));
        });
        // Without the extra, the id defaults to 0 and that id is looked up.
        viewModel.loadData(getIntent().getLongExtra(EXTRA_GAME_ROUND_ID, 0));

        findViewById(R.id.main_menu_btn).setOnClickListener(v -> {
            Intent intent = new Intent(this, MainMenuActivity.class);
            // With CLEAR_TOP, if MainMenuActivity is already in the task, the activities above it
            // are closed, so going back from the menu does not return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }
}
