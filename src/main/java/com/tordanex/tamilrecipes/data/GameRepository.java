package com.tordanex.tamilrecipes.data;

import java.util.List;

/**
 * Keeps the game rounds and the words found in them.
 */
public interface GameRepository {

    /** Saves a new round with its words and sets their ids. */
    void saveGameRound(GameRound gameRound);

    /** Returns the round with its words, or null if there is none with that id. */
    GameRound getGameRound(long id);

    /** Returns every saved round, newest first. */
    List<GameRound> getGameRounds();

    void saveDuration(long gameRoundId, int duration);

    void markWordFound(UsedWord usedWord);
}
