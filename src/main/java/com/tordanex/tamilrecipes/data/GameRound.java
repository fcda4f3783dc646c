/*
 * LocalGameRepository both builds and reads these rounds. Its id is set after the insert, and its
 * duration can be updated later. The found count and finished state are worked out from the words'
 * own answers on each call, not stored.
 */
package com.tordanex.tamilrecipes.data;

import java.util.List;

/**
 * A saved game round: its letter grid, the words placed in it and the seconds played.
 */
public class GameRound {
    private long id;
    private String name;
    private int duration;
    private char[][] grid;
    private List<UsedWord> usedWords;

    public GameRound(long id, String name, int duration, char[][] grid, List<UsedWord> usedWords) {
        this.id = id;
        this.name = name;
        this.duration = duration;
        this.grid = grid;
        this.usedWords = usedWords;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getRowCount() {
        return grid.length;
    }

    /**
     * Takes the width from row 0, so the grid needs at least one row and rows of equal length.
     */
    public int getColCount() {
        return grid[0].length;
    }

    /**
     * Returns the array itself, so changing it changes this round's grid.
     */
    public char[][] getGrid() {
        return grid;
    }

    public List<UsedWord> getUsedWords() {
        return usedWords;
    }

    public int getFoundCount() {
        int count = 0;
        for (UsedWord usedWord : usedWords) {
            if (usedWord.isFound()) {
                count++;
            }
        }
        return count;
    }

    /**
     * A round with no words counts as finished, since 0 found equals size 0.
     */
    public boolean isFinished() {
        return getFoundCount() == usedWords.size();
    }
}
