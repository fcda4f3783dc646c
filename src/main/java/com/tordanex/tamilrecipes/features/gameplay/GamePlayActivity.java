/*
 * Hosts one word search round. Depending on the intent, it either loads a saved round by id or
 * generates a new one from the row and column extras. It then mirrors the view model's round,
 * timer and finished signal onto the board, the word list, the found count and the timer text.
 * Selections made on LetterBoardView go straight to the view model's answerWord. The timer runs
 * only between onStart and onStop. When the finished signal fires, the game over screen opens with
 * the round's id and this activity closes.
 */
package com.tordanex.tamilrecipes.features.gameplay;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.tordanex.tamilrecipes.MyApplication;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.common.BaseActivity;
import com.tordanex.tamilrecipes.common.MainMenuNavigator;
import com.tordanex.tamilrecipes.data.GameRound;
import com.tordanex.tamilrecipes.data.UsedWord;
import com.tordanex.tamilrecipes.features.gameover.GameOverActivity;
import com.tordanex.tamilrecipes.game.TimeFormat;

/**
 * Plays a new round of the given size, or the saved round whose id it is given.
 */
public class GamePlayActivity extends BaseActivity {
    public static final String EXTRA_ROW_COUNT = "game_max_row";
    public static final String EXTRA_COL_COUNT = "game_max_col";
    /**
     * Whether this extra is present decides the mode, whatever its value is.
     */
    public static final String EXTRA_GAME_ROUND_ID = "game_round_id";

    MainMenuNavigator navigator;
    private GamePlayViewModel viewModel;
    private LetterBoardView letterBoard;
    private TextView wordsText;
    private TextView foundCountText;
    private TextView timerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wordsearch_game_play);
        MyApplication.getInstance().getAppComponent().injectGamePlayActivity(this);
        viewModel = navigator.getGamePlayViewModel();

        letterBoard = findViewById(R.id.letter_board);
        wordsText = findViewById(R.id.text_words);
        foundCountText = findViewById(R.id.text_found_count);
        timerText = findViewById(R.id.text_timer);
        // answerWord takes the same two Points, so it fits OnSelectionListener directly; its
        // boolean result is discarded.
        letterBoard.setOnSelectionListener(viewModel::answerWord);

        Intent intent = getIntent();
        // hasExtra is checked rather than the value, so an id of 0 still selects load mode; the 6
        // by 6 defaults apply only when the size extras are absent.
        if (intent.hasExtra(EXTRA_GAME_ROUND_ID)) {
            viewModel.loadGameRound(intent.getLongExtra(EXTRA_GAME_ROUND_ID, 0));
        } else {
            viewModel.generateNewGameRound(intent.getIntExtra(EXTRA_ROW_COUNT, 6),
                    intent.getIntExtra(EXTRA_COL_COUNT, 6));
        }

        // The observers are added after the round is set up; LiveData still delivers the current
        // value once the activity starts, so the first round reaches showGameRound.
        viewModel.getGameRound().observe(this, this::showGameRound);
        viewModel.getDuration().observe(this, seconds -> timerText.setText(TimeFormat.formatSeconds(seconds)));
        viewModel.getFinished().observe(this, gameRoundId -> {
            Intent gameOver = new Intent(this, GameOverActivity.class);
            gameOver.putExtra(GameOverActivity.EXTRA_GAME_ROUND_ID, gameRoundId);
            startActivity(gameOver);
            finish();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resuming in onStart and pausing in onStop keeps time spent in the background out of the
        // duration and saves the duration on leaving.
        viewModel.resumeGame();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.pauseGame();
    }

    /**
     * Rebuilds the whole word list on each update. For example, with RICE unfound and DAL found,
     * the text is "RICE  DAL" and the strikethrough covers offsets 6 to 9.
     */
    private void showGameRound(GameRound gameRound) {
        letterBoard.setGrid(gameRound.getGrid(), gameRound.getUsedWords());
        // Found words are struck through.
        SpannableStringBuilder words = new SpannableStringBuilder();
        for (UsedWord usedWord : gameRound.getUsedWords()) {
            if (words.length() > 0) {
                words.append("  ");
            }
            int start = words.length();
            words.append(usedWord.getWord());
            if (usedWord.isFound()) {
                words.setSpan(new StrikethroughSpan(), start, words.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        wordsText.setText(words);
        // Reads as found over total, for example 1/2.
        foundCountText.setText(gameRound.getFoundCount() + "/" + gameRound.getUsedWords().size());
    }
}
