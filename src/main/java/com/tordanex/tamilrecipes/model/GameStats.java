package com.tordanex.tamilrecipes.model;

import java.io.Serializable;

/**
 * Serializable, so any field added must itself be serializable or marked transient.
 */
public class GameStats implements Serializable {
    public void setStartTime(long ms) { }
    public void setEndTime(long ms) { }
    public void setElapsed(long ms) { }
    public void setBestTime(long ms) { }
    public void setMoves(long count) { }
    public void setHits(long count) { }
    public void setMisses(long count) { }
    public void setStreak(long count) { }
    public void setBonus(long value) { }
    public void setPenalty(long value) { }
    public void setTotal(long value) { }
}
