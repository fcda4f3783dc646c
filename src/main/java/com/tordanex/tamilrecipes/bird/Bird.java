/*
 * Holds the player's position, animation frame and vertical velocity. Game changes velocity and y
 * each frame, and x never changes.
 */
package com.tordanex.tamilrecipes.bird;

public class Bird {
    private int x, y, frame, velocity;
    public static int frameCount;

    public Bird() {
        // Centres the bird, so GameState must have read the screen size and loaded the sprites
        // before construction.
        x = GameState.screenWidth / 2 - GameState.getSprites().getBirdWidth() / 2;
        y = GameState.screenHeight / 2 - GameState.getSprites().getBirdHeight() / 2;
        frame = 0;
        // This is the last valid frame index, matching the three bird bitmaps.
        frameCount = 2;
    }

    public int getFrame() {
        return frame;
    }

    public int getVelocity() {
        return velocity;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setFrame(int value) {
        frame = value;
    }

    public void setVelocity(int value) {
        velocity = value;
    }

    public void setY(int yval) {
        y = yval;
    }
}
