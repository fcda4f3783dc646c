package com.tordanex.tamilrecipes.bird;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface the game is drawn on. A touch makes the bird jump, and the first touch moves the round
 * from Waiting to Running.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
    RenderThread renderThread;

    public GameView(Context context) {
        super(context);
        getHolder().addCallback(this);
        renderThread = new RenderThread(getHolder());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (Game.gameState == Game.Waiting) {
            Game.gameState = Game.Running;
            GameState.getSoundPlayer().playSwoosh();
        } else {
            GameState.getSoundPlayer().playWing();
        }
        // Each touch replaces the velocity rather than adding to it, so rapid taps never climb
        // faster than a single jump.
        GameState.getGame().bird.setVelocity(GameState.jumpVelocity);
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The render thread runs only while the surface exists. surfaceDestroyed stops and joins
        // it, so drawing ends before the surface is released; a finished thread cannot start
        // again, so each new surface gets a new one.
        renderThread = new RenderThread(surfaceHolder);
        renderThread.setRunning(true);
        renderThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        boolean retry = true;
        while (retry) {
            try {
                renderThread.setRunning(false);
                renderThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            retry = false;
        }
    }
}
