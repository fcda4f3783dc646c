/*
 * Runs the game loop on its own thread. Each pass locks the surface canvas, has the shared Game
 * draw background, bird and pipes, posts the canvas, and sleeps out the rest of a fixed frame
 * time.
 */
package com.tordanex.tamilrecipes.bird;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.SurfaceHolder;

public class RenderThread extends Thread {
    SurfaceHolder holder;
    /**
     * volatile so a setRunning(false) from another thread is seen by the loop, which then stops
     * after its current frame.
     */
    volatile boolean running;
    private static Canvas canvas;
    long frameStart, frameTime, frameDelay;

    public RenderThread(SurfaceHolder holder) {
        // Integer division gives 31 ms, about 32 frames per second.
        frameDelay = 1000 / 32;
        this.holder = holder;
        running = true;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void run() {
        while (running) {
            frameStart = SystemClock.uptimeMillis();

            canvas = null;
            try {
                synchronized (holder) {
                    canvas = holder.lockCanvas();
                    GameState.getGame().drawBackground(canvas);
                    GameState.getGame().drawBird(canvas);
                    // The order sets layering, since later calls paint over earlier ones.
                    GameState.getGame().drawPipes(canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The canvas is posted only if it was locked, even when drawing threw.
                if (canvas != null)
                    try {
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

            frameTime = SystemClock.uptimeMillis() - frameStart;

            // A 10 ms frame sleeps 21 ms, and a frame longer than 31 ms starts the next one at
            // once.
            if (frameTime < frameDelay) {
                try {
                    Thread.sleep(frameDelay - frameTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
