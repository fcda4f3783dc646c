/*
 * Holds one pipe's horizontal position and gap top. The gap bottom and top-tube position are
 * derived from GameState.pipeGap and the tube sprite height.
 */
package com.tordanex.tamilrecipes.bird;

import java.util.Random;

public class Pipe {
    private int x, gapY, colorVariant;
    private Random random;

    public Pipe(int x, int gapY) {
        this.x = x;
        this.gapY = gapY;
        random = new Random();
    }

    public int getColorVariant() {
        return colorVariant;
    }

    /**
     * With gapY 500 and pipeGap 800, the gap bottom is 1300.
     */
    public int getGapBottomY() {
        return gapY + GameState.pipeGap;
    }

    public int getGapY() {
        return gapY;
    }

    public int getTopTubeY() {
        return gapY - GameState.getSprites().getUpTubeHeight();
    }

    public int getX() {
        return x;
    }

    public void randomizeColorVariant() {
        // Gives 0 or 1. The field stays 0, the plain tubes, until the pipe is first recycled.
        colorVariant = random.nextInt(2);
    }

    public void setGapY(int gapYval) {
        gapY = gapYval;
    }

    public void setX(int xval) {
        x = xval;
    }
}
