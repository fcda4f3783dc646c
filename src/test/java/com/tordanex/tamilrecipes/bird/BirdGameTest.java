/*
 * An end-to-end Robolectric test of the bird game reached from the app's menu. It follows the
 * intents from the app to the game's start screen, the game screen, the game-over screen and back.
 * It checks that a round survives its surface being destroyed and recreated. The render thread is
 * left stopped and frames are drawn on the test thread, tapping to keep the bird in the gaps for
 * two pipes. The game is static state in Game and GameState, shared by every screen. The screen
 * qualifier fixes its size for the score run and the background scaling check.
 */
package com.tordanex.tamilrecipes.bird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.tordanex.tamilrecipes.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h2000dp-mdpi")
public class BirdGameTest {

    /**
     * Runs every task now due on the main looper without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(GameView view) {
        // A single ACTION_DOWN at (10, 10) with zero times and no meta state; no up event is sent.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void menuOpensGame_pipeEndsRoundWithScore_playAgainAndExit() {
        // The app's MainActivity, distinct from the game package's own MainActivity used below.
        com.tordanex.tamilrecipes.MainActivity app =
                Robolectric.buildActivity(com.tordanex.tamilrecipes.MainActivity.class).setup().get();
        idle();
        ((NavigationView) app.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.navigation_tamil3_draw, 0);
        idle();
        app.findViewById(R.id.bird).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Unqualified, this is the game package's start screen.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        // Start screen: start opens the game screen.
        MainActivity start = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        start.findViewById(R.id.startBtn).performClick();
        intent = shadowOf(start).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        GameActivity gameActivity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        // The game screen stores itself as the shared context that the game code uses.
        assertSame(gameActivity, GameState.context);
        // The game view is the only child put in the content frame.
        GameView view = (GameView) ((ViewGroup) gameActivity.findViewById(android.R.id.content)).getChildAt(0);

        // The first tap starts the round; frames are drawn here instead of on the render thread.
        Game game = GameState.getGame();
        // Before any tap the shared state is Waiting.
        assertEquals(Game.Waiting, Game.gameState);
        tap(view);
        assertEquals(Game.Running, Game.gameState);
        // Leaving the screen and coming back (surface destroyed, then created) keeps the round.
        view.surfaceCreated(view.getHolder());
        view.surfaceDestroyed(view.getHolder());
        view.surfaceCreated(view.getHolder());
        // The thread is started anew on the second creation, so the view can still render after
        // the round resumes.
        assertTrue(view.renderThread.isAlive());
        view.surfaceDestroyed(view.getHolder());
        // Tearing down the surface again must keep the same Game object and leave it Running.
        assertSame(game, GameState.getGame());
        assertEquals(Game.Running, Game.gameState);
        // A bitmap-less canvas is enough to run the draw calls, which also drive the round here.
        Canvas canvas = new Canvas();
        // Capped at 1000 frames so a round that never ends fails instead of hanging.
        for (int frame = 0; frame < 1000 && Game.gameState == Game.Running; frame++) {
            // Keep the bird inside every gap until two pipes are passed, then let it fall.
            if (game.score < 2 && game.bird.getY() > GameState.screenHeight / 2) {
                tap(view);
            }
            // Drawn in the screen's order: background, bird, then pipes.
            game.drawBackground(canvas);
            game.drawBird(canvas);
            game.drawPipes(canvas);
        }
        assertEquals(Game.Over, Game.gameState);
        // A lost round finishes the game screen and opens GameOver.
        assertTrue(gameActivity.isFinishing());
        intent = shadowOf(gameActivity).getNextStartedActivity();
        assertEquals(GameOver.class.getName(), intent.getComponent().getClassName());

        GameOver over = Robolectric.buildActivity(GameOver.class, intent).setup().get();
        // Two pipes were passed before the bird was let fall, so the shown score is 2.
        assertEquals("2", ((TextView) over.findViewById(R.id.tvScore)).getText().toString());

        // Play again: a fresh start screen with a new, waiting round.
        over.findViewById(R.id.playAgainBtn).performClick();
        assertTrue(over.isFinishing());
        intent = shadowOf(over).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        start = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Play again replaces the shared Game with a new one, Waiting with score 0.
        assertTrue(GameState.getGame() != game);
        assertEquals(Game.Waiting, Game.gameState);
        assertEquals(0, GameState.getGame().score);

        // Exit: with no interstitial loaded the start screen closes after the wait.
        start.findViewById(R.id.exitBtn).performClick();
        // Advances virtual time 6 seconds, past the exit wait taken when no interstitial is
        // loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertTrue(start.isFinishing());

        // A portrait background, half as wide as tall, scales to half the screen's width.
        Sprites sprites = GameState.getSprites();
        // A 100 by 200 bitmap with this screen's 1080 px width should scale to 540 px wide.
        sprites.background = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        assertEquals(GameState.screenWidth / 2, sprites.scaleBackground(sprites.background).getWidth());
    }
}
