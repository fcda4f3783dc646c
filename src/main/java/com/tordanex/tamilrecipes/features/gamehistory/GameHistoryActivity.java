/*
 * Shows the saved game rounds as a tappable list and opens the tapped round in game play. onCreate
 * injects the navigator, takes the view model from it and connects the view model's LiveData of
 * rounds to a RecyclerView adapter. onStart then triggers the load, so the list is filled after
 * creation and refilled every time the screen comes back to the foreground. Each row is a single
 * text view built from the round's name, grid size, found count and time. Tapping a row passes
 * only that round's id on to GamePlayActivity.
 */
package com.tordanex.tamilrecipes.features.gamehistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordanex.tamilrecipes.MyApplication;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.common.BaseActivity;
import com.tordanex.tamilrecipes.common.MainMenuNavigator;
import com.tordanex.tamilrecipes.data.GameRound;
import com.tordanex.tamilrecipes.features.gameplay.GamePlayActivity;
import com.tordanex.tamilrecipes.game.TimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved rounds; tapping one opens it in game play.
 */
public class GameHistoryActivity extends BaseActivity {

    /**
     * Package-private so that GameHistoryInjector can assign it; it stays null until the injection
     * call in onCreate runs.
     */
    MainMenuNavigator navigator;
    private GameHistoryViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wordsearch_game_history);
        // Injection has to come before the next line, because the navigator is read right away to
        // get the view model.
        MyApplication.getInstance().getAppComponent().injectGameHistoryActivity(this);
        viewModel = navigator.getGameHistoryViewModel();

        RecyclerView list = findViewById(R.id.history_list);
        HistoryAdapter adapter = new HistoryAdapter();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The observer is registered here, before onStart's first load, so every list the view
        // model publishes reaches the adapter while the activity is started.
        viewModel.getGameRounds().observe(this, adapter::setGameRounds);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every return, so rounds played meanwhile show their new figures.
        viewModel.loadGameHistory();
    }

    /**
     * Only the id travels in the intent; its presence makes GamePlayActivity load this saved round
     * instead of generating a new one.
     */
    private void openGameRound(GameRound gameRound) {
        Intent intent = new Intent(this, GamePlayActivity.class);
        intent.putExtra(GamePlayActivity.EXTRA_GAME_ROUND_ID, gameRound.getId());
        startActivity(intent);
    }

    /**
     * Inner (non-static) so that binding can call the activity's getString and openGameRound.
     */
    private class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<GameRound> gameRounds = new ArrayList<>();

        /**
         * Keeps the given list reference rather than a copy, and redraws every row at once.
         */
        void setGameRounds(List<GameRound> gameRounds) {
            this.gameRounds = gameRounds;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.wordsearch_item_text, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is used; the inflated root
            // must be a TextView, because onBindViewHolder casts itemView to one.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GameRound gameRound = gameRounds.get(position);
            TextView textView = (TextView) holder.itemView;
            // The row reads the name on the first line, then grid size, words found and time
            // separated by two spaces; the words-found total is the number of used words in the
            // round.
            textView.setText(gameRound.getName() + "\n"
                    + getString(R.string.ws_grid_size, gameRound.getRowCount(), gameRound.getColCount()) + "  "
                    + getString(R.string.ws_words_found, gameRound.getFoundCount(), gameRound.getUsedWords().size()) + "  "
                    + getString(R.string.ws_time, TimeFormat.formatSeconds(gameRound.getDuration())));
            // The listener is set again on each bind, so a recycled row opens the round it now
            // shows rather than an earlier one.
            textView.setOnClickListener(v -> openGameRound(gameRound));
        }

        @Override
        public int getItemCount() {
            return gameRounds.size();
        }
    }
}
