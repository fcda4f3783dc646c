/*
 * Holds one round for the game over screen, loaded by id from the repository into LiveData.
 */
package com.tordanex.tamilrecipes.features.gameover;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tordanex.tamilrecipes.data.GameRepository;
import com.tordanex.tamilrecipes.data.GameRound;

public class GameOverViewModel extends ViewModel {
    private GameRepository gameRepository;
    private MutableLiveData<GameRound> gameRound = new MutableLiveData<>();

    public GameOverViewModel(GameRepository gameRepository) {
        this.gameRepository = gameRepository;
    }

    public LiveData<GameRound> getGameRound() {
        return gameRound;
    }

    /**
     * The repository's result is passed on unchanged, null included, and the activity's observer
     * skips null.
     */
    public void loadData(long gameRoundId) {
        gameRound.setValue(gameRepository.getGameRound(gameRoundId));
    }
}
