package com.tordanex.tamilrecipes.features.gameplay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tordanex.tamilrecipes.data.GameRepository;
import com.tordanex.tamilrecipes.data.GameRound;
import com.tordanex.tamilrecipes.data.UsedWord;
import com.tordanex.tamilrecipes.data.WordSource;
import com.tordanex.tamilrecipes.domain.WordEntry;
import com.tordanex.tamilrecipes.game.Direction;
import com.tordanex.tamilrecipes.game.GameUtils;
import com.tordanex.tamilrecipes.game.Point;
import com.tordanex.tamilrecipes.game.SingleEventLiveData;
import com.tordanex.tamilrecipes.game.TickTimer;
import com.tordanex.tamilrecipes.wordsearch.WordSearchPlacer;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds or loads a game round, checks the player's selections against its words and times the
 * play. Every word found is saved at once; the duration when play pauses or ends.
 */
public class GamePlayViewModel extends ViewModel {
    private static final int LINE_ALPHA = 128;

    private GameRepository gameRepository;
    private WordSource wordSource;
    private WordSearchPlacer placer = new WordSearchPlacer();
    private TickTimer timer;

    private GameRound currentRound;
    private int baseDuration;
    private int currentDuration;

    private MutableLiveData<GameRound> gameRound = new MutableLiveData<>();
    private MutableLiveData<Integer> duration = new MutableLiveData<>();
    private SingleEventLiveData<Long> finished = new SingleEventLiveData<>();

    public GamePlayViewModel(GameRepository gameRepository, WordSource wordSource) {
        this.gameRepository = gameRepository;
        this.wordSource = wordSource;
        timer = new TickTimer(1000);
        timer.addTickListener(millis -> {
            currentDuration = baseDuration + (int) (millis / 1000);
            duration.setValue(currentDuration);
        });
    }

    public LiveData<GameRound> getGameRound() {
        return gameRound;
    }

    public LiveData<Integer> getDuration() {
        return duration;
    }

    /** Gives the id of the round once its last word is found. */
    public LiveData<Long> getFinished() {
        return finished;
    }

    /**
     * Places as many words as the grid has rows, taken at random from the words that can fit,
     * and saves the new round.
     */
    public void generateNewGameRound(int rowCount, int colCount) {
        timer.stop();
        int maxLength = Math.max(rowCount, colCount);
        List<String> words = new ArrayList<>();
        for (WordEntry entry : wordSource.loadWords()) {
            if (entry.getWord().length() <= maxLength) {
                words.add(entry.getWord());
            }
        }
        GameUtils.shuffle(words);
        if (words.size() > rowCount) {
            words = new ArrayList<>(words.subList(0, rowCount));
        }

        char[][] grid = new char[rowCount][colCount];
        List<UsedWord> usedWords = new ArrayList<>();
        for (String word : placer.placeWords(words, grid)) {
            usedWords.add(new UsedWord(0, word));
        }
        GameRound round = new GameRound(0, DateFormat.getDateTimeInstance().format(new Date()), 0,
                grid, usedWords);
        gameRepository.saveGameRound(round);
        setRound(round);
    }

    public void loadGameRound(long gameRoundId) {
        timer.stop();
        GameRound round = gameRepository.getGameRound(gameRoundId);
        if (round != null) {
            setRound(round);
        }
    }

    private void setRound(GameRound round) {
        currentRound = round;
        baseDuration = currentDuration = round.getDuration();
        duration.setValue(currentDuration);
        gameRound.setValue(round);
    }

    /**
     * Checks the letters from start to end (row in x, column in y; a straight line in one of the
     * eight directions). If they spell a word not yet found, forwards or backwards, that word is
     * marked found with a new line colour and saved. Returns whether a word was found.
     */
    public boolean answerWord(Point start, Point end) {
        if (currentRound == null) {
            return false;
        }
        Direction dir = Direction.between(start, end);
        if (dir == Direction.NONE) {
            return false;
        }
        char[][] grid = currentRound.getGrid();
        StringBuilder builder = new StringBuilder();
        int row = start.x;
        int col = start.y;
        for (int i = 0; i < GameUtils.chebyshevDistance(start, end); i++) {
            builder.append(grid[row][col]);
            row += dir.dy;
            col += dir.dx;
        }
        String answer = builder.toString();
        String reversed = GameUtils.reverse(answer);

        for (UsedWord usedWord : currentRound.getUsedWords()) {
            if (!usedWord.isFound()
                    && (usedWord.getWord().equals(answer) || usedWord.getWord().equals(reversed))) {
                usedWord.setAnswer(new Point(start.x, start.y), new Point(end.x, end.y),
                        GameUtils.randomColor(LINE_ALPHA));
                gameRepository.markWordFound(usedWord);
                gameRound.setValue(currentRound);
                if (currentRound.isFinished()) {
                    pauseGame();
                    finished.setValue(currentRound.getId());
                }
                return true;
            }
        }
        return false;
    }

    /** Starts the timer again unless the round is over. */
    public void resumeGame() {
        if (currentRound != null && !currentRound.isFinished()) {
            baseDuration = currentDuration;
            timer.start();
        }
    }

    /** Stops the timer and saves the time played. */
    public void pauseGame() {
        timer.stop();
        if (currentRound != null) {
            currentRound.setDuration(currentDuration);
            gameRepository.saveDuration(currentRound.getId(), currentDuration);
        }
    }
}
