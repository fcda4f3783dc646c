/*
 * Holds the saved rounds for the history screen as LiveData and refills the list from the
 * repository each time loadGameHistory is called.
 */
package com.tordanex.tamilrecipes.features.gamehistory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tordanex.tamilrecipes.data.GameRepository;
import com.tordanex.tamilrecipes.data.GameRound;

import java.util.List;

public class GameHistoryViewModel extends ViewModel {
    private GameRepository gameRepository;
    private MutableLiveData<List<GameRound>> gameRounds = new MutableLiveData<>();

    public GameHistoryViewModel(GameRepository gameRepository) {
        this.gameRepository = gameRepository;
    }

    public LiveData<List<GameRound>> getGameRounds() {
        return gameRounds;
    }

    /**
     * Each call replaces the whole list in one step; setValue has to run on the main thread.
     */
    public void loadGameHistory() {
        gameRounds.setValue(gameRepository.getGameRounds());
    }
}
