package com.tordanex.tamilrecipes.data;

import com.tordanex.tamilrecipes.game.Point;

/**
 * A word placed in a game round. Once found it holds the cells its answer line joins (row in x,
 * column in y) and the line's colour.
 */
public class UsedWord {
    private long id;
    private String word;
    private Point answerStart;
    private Point answerEnd;
    private int lineColor;

    public UsedWord(long id, String word) {
        this.id = id;
        this.word = word;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public boolean isFound() {
        return answerStart != null;
    }

    public Point getAnswerStart() {
        return answerStart;
    }

    public Point getAnswerEnd() {
        return answerEnd;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setAnswer(Point start, Point end, int lineColor) {
        this.answerStart = start;
        this.answerEnd = end;
        this.lineColor = lineColor;
    }
}
