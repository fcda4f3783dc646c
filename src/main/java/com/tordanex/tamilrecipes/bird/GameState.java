/*
 * Holds the game's shared static state: screen size, sprites, sound, the single Game, and the
 * tuning constants that Game, Bird and Pipe read directly.
 */
package com.tordanex.tamilrecipes.bird;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class GameState {
    static int screenWidth, screenHeight;
    static Sprites sprites;
    static Game game;
    static SoundPlayer soundPlayer;

    static int gravity, jumpVelocity, pipeGap, pipeSpacing, pipeCount, pipeMinY, pipeMaxY, pipeSpeed;

    /**
     * Order matters. The screen size feeds Sprites and the constants, and Game needs both, because
     * Bird centres itself and createPipes uses the pipe constants.
     */
    public static void initialize(Context context) {
        readScreenSize(context);
        sprites = new Sprites(context.getResources());
        setupConstants();
        game = new Game();
        soundPlayer = new SoundPlayer(context);
    }

    public static Sprites getSprites() {
        return sprites;
    }

    public static Game getGame() {
        return game;
    }

    public static SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    static Context context;

    public static void setupConstants() {
        gravity = 5;
        jumpVelocity = -40;
        pipeGap = 800;
        pipeCount = 2;
        pipeSpeed = 24;
        pipeMinY = (int)(pipeGap / 2.0);
        // Keeps both gap edges at least pipeMinY from the screen edges. A height of 2000 lets the
        // gap top range from 400 to 800.
        pipeMaxY = screenHeight - pipeMinY - pipeGap;
        // A width of 1080 gives 720 px between pipes.
        pipeSpacing = (screenWidth * 2) / 3;
    }

    private static void readScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }
}
