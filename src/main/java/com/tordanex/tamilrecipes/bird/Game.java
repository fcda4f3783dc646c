/*
 * Runs one round of the bird game. Each frame the render thread calls drawBackground, drawBird and
 * drawPipes in turn, and these both advance the simulation and paint it. Scrolling, gravity, pipe
 * movement, collision and scoring all happen inside the draw calls, so state changes only as fast
 * as frames are drawn. The static gameState moves from Waiting to Running on the first touch, and
 * to Over on a collision, which also ends the activity and opens the game-over screen with the
 * score.
 */
package com.tordanex.tamilrecipes.bird;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Random;

public class Game {
    /**
     * Static so the touch handler can switch the round from Waiting to Running without a Game
     * reference. Physics and pipes advance only while it is Running.
     */
    static int gameState;
    static final int Waiting = 0, Running = 1, Over = 2;
    Background background;
    Bird bird;
    ArrayList<Pipe> pipes;
    Random random;
    int score, pipeIndex;
    Paint scorePaint;

    public Game() {
        background = new Background();
        bird = new Bird();
        gameState = Waiting;
        pipes = new ArrayList<Pipe>();
        random = new Random();
        createPipes();
        initPaint();
    }

    public void drawBackground(Canvas canvas) {
        // Moves the backdrop left by scrollSpeed each frame and wraps it once a whole image width
        // has scrolled past, keeping scrollX between minus the width and zero.
        background.setScrollX(background.getScrollX() - background.getScrollSpeed());
        if (background.getScrollX() < -GameState.getSprites().getBackgroundWidth()) {
            background.setScrollX(0);
        }
        canvas.drawBitmap(GameState.getSprites().getBackground(), background.getScrollX(), background.getScrollY(), null);
        // Once the first copy's right edge is left of the screen's right edge, a second copy is
        // drawn right after it to fill the gap. With a 1500 px image on a 1080 px screen this
        // starts at scrollX below -420.
        if (background.getScrollX() < -(GameState.getSprites().getBackgroundWidth() - GameState.screenWidth)) {
            canvas.drawBitmap(GameState.getSprites().getBackground(), background.getScrollX() + GameState.getSprites().getBackgroundWidth(), background.getScrollY(), null);
        }
    }

    public void drawBird(Canvas canvas) {
        if (gameState == Running) {
            // Gravity applies while the bird is above the floor or still rising, so a bird on the
            // floor with non-negative velocity stays put. From a jump of -40 with gravity 5 it
            // rises 35, 30 and so on, and peaks after eight frames.
            if (bird.getY() < GameState.screenHeight - GameState.getSprites().getBirdHeight() || bird.getVelocity() < 0) {
                bird.setVelocity(bird.getVelocity() + GameState.gravity);
                bird.setY(bird.getY() + bird.getVelocity());
            }
        }

        int curFrame = bird.getFrame();
        canvas.drawBitmap(GameState.getSprites().getBird(curFrame), bird.getX(), bird.getY(), null);
        curFrame++;
        // Cycles frames 0, 1 and 2, so frameCount is the last valid index and not the number of
        // frames.
        if (curFrame > Bird.frameCount) {
            curFrame = 0;
        }

        bird.setFrame(curFrame);
    }

    public void createPipes() {
        for (int i = 0; i < GameState.pipeCount; i++) {
            int x = GameState.screenWidth + i * GameState.pipeSpacing;
            // The gap top is drawn from pipeMinY upward by at most the range size. abs keeps the
            // bound positive when pipeMaxY falls below pipeMinY on short screens. With height 2000
            // the range is 401, giving 400 to 800.
            int y = GameState.pipeMinY + random.nextInt(Math.abs(GameState.pipeMaxY - GameState.pipeMinY + 1));
            Pipe pipe = new Pipe(x, y);
            pipes.add(pipe);
        }
    }

    public void initPaint() {
        // Also resets the score and the index of the next pipe to test, so it must run whenever a
        // round starts, as the constructor does.
        score = 0;
        pipeIndex = 0;
        scorePaint = new Paint();
        scorePaint.setColor(Color.YELLOW);
        scorePaint.setTextSize(250);
        scorePaint.setStyle(Paint.Style.FILL);
        scorePaint.setFakeBoldText(true);
        scorePaint.setShadowLayer(5.0f, 20.0f, 20.0f, Color.BLACK);
    }

    public void drawPipes(Canvas canvas) {
        if (gameState == Running) {
            // Only the pipe at pipeIndex, the next one the bird meets, is tested. The test starts
            // once its left edge passes the bird's right edge.
            if (pipes.get(pipeIndex).getX() < bird.getX() + GameState.getSprites().getBirdWidth()) {
                // A hit is a bird top above the gap top or a bird bottom below the gap bottom. It
                // ends the round and casts the shared context to Activity to finish it, so that
                // context must be an Activity.
                if (pipes.get(pipeIndex).getGapY() > bird.getY() || pipes.get(pipeIndex).getGapBottomY() < bird.getY() + GameState.getSprites().getBirdHeight()) {
                    gameState = Over;
                    GameState.getSoundPlayer().playHit();
                    Context context = GameState.context;
                    Intent intent = new Intent(context, GameOver.class);
                    intent.putExtra("score", score);
                    context.startActivity(intent);

                    ((Activity)context).finish();
                }
            }

            // The pipe counts as passed when its left edge is a whole tube width left of the
            // bird's left edge. Score rises and the next pipe becomes the one tested, wrapping
            // from the last index to 0.
            if (pipes.get(pipeIndex).getX() < bird.getX() - GameState.getSprites().getUpTubeWidth()) {
                score++;
                pipeIndex++;
                GameState.getSoundPlayer().playPing();
                if (pipeIndex > GameState.pipeCount - 1) {
                    pipeIndex = 0;
                }
            }

            for (int i=0; i < GameState.pipeCount; i++) {
                if (pipes.get(i).getX() < -GameState.getSprites().getUpTubeWidth()) {
                    // A pipe fully off the left edge jumps forward by pipeCount times pipeSpacing,
                    // for example 2 × 720 = 1440 px. It lands one spacing behind the other pipe,
                    // with a new gap height and colour.
                    pipes.get(i).setX(pipes.get(i).getX() + GameState.pipeCount * GameState.pipeSpacing);
                    int y = GameState.pipeMinY + random.nextInt(Math.abs(GameState.pipeMaxY - GameState.pipeMinY + 1));
                    pipes.get(i).setGapY(y);
                    pipes.get(i).randomizeColorVariant();
                }

                // Every pipe moves left by pipeSpeed each frame, after any recycling, so a
                // recycled pipe also moves in the same frame.
                pipes.get(i).setX(pipes.get(i).getX() - GameState.pipeSpeed);

                // Variant 0 uses the plain tubes and any other value the coloured ones. The top
                // tube ends at gapY and the bottom tube starts at the gap bottom.
                if (pipes.get(i).getColorVariant() == 0) {
                    canvas.drawBitmap(GameState.getSprites().getUpTube(), pipes.get(i).getX(), pipes.get(i).getTopTubeY(), null);
                    canvas.drawBitmap(GameState.getSprites().getDownTube(), pipes.get(i).getX(), pipes.get(i).getGapBottomY(), null);
                } else {
                    canvas.drawBitmap(GameState.getSprites().getColoredUpTube(), pipes.get(i).getX(), pipes.get(i).getTopTubeY(), null);
                    canvas.drawBitmap(GameState.getSprites().getColoredDownTube(), pipes.get(i).getX(), pipes.get(i).getGapBottomY(), null);
                }

            }

            // Drawn last so the score sits above pipes and bird, at a fixed position that does not
            // follow screen size.
            canvas.drawText(score+"", 620.0f, 400.0f, scorePaint);


        }
    }
}
