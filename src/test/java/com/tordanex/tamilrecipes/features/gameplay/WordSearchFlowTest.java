/*
 * Plays a full word search round through the UI. The drawer menu opens the game menu, an 8 x 8
 * round starts, and each listed word is found by simulated drags. The game over and history
 * screens then show the result and reopen the finished round. Each screen is built by next() from
 * the intent the previous screen recorded, and the database is reset first so that history holds
 * only this round.
 */
package com.tordanex.tamilrecipes.features.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.MotionEvent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.tordanex.tamilrecipes.MainActivity;
import com.tordanex.tamilrecipes.R;
import com.tordanex.tamilrecipes.database.DatabaseManager;
import com.tordanex.tamilrecipes.database.RecipesDbHelper;
import com.tordanex.tamilrecipes.features.gamehistory.GameHistoryActivity;
import com.tordanex.tamilrecipes.features.gameover.GameOverActivity;
import com.tordanex.tamilrecipes.features.mainmenu.MainMenuActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class WordSearchFlowTest {

    @Before
    public void freshDatabase() throws Exception {
        // Clears DatabaseManager's static instance and binds a new helper to this test's
        // Application, so no rounds from an earlier test carry over.
        Field f = DatabaseManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        DatabaseManager.initializeInstance(new RecipesDbHelper(RuntimeEnvironment.getApplication()));
    }

    private static void idle() {
        // Runs only the main looper tasks already due, without moving the clock; time is advanced
        // separately where the timer is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the recorded intent, so each call sees the next screen
        // once.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void touch(LetterBoardView board, int action, int row, int col) {
        // Touches land on cell centres: with a cell size of 40 and cell (2, 3), x is 3.5 × 40 =
        // 140 and y is 2.5 × 40 = 100.
        float cell = board.getCellSize();
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (col + 0.5f) * cell, (row + 0.5f) * cell, 0));
    }

    /** Finds the word in the grid and drags across it, starting from its last letter. */
    private static void dragOver(LetterBoardView board, char[][] g, String word) {
        // n is the number of steps from the first letter to the last, so the end cell lies n steps
        // along the direction.
        int n = word.length() - 1;
        for (int r = 0; r < g.length; r++) for (int c = 0; c < g[0].length; c++)
            for (int dr = -1; dr <= 1; dr++) for (int dc = -1; dc <= 1; dc++) {
                // For example, a four-letter word starting at (1, 2) and going down-right has n =
                // 3 and ends at (4, 5).
                int er = r + dr * n, ec = c + dc * n;
                // Skips the zero direction and any end cell outside the grid; because the line is
                // straight, every letter checked between start and end is then inside the grid
                // too.
                if ((dr | dc) == 0 || er < 0 || ec < 0 || er >= g.length || ec >= g[0].length) continue;
                boolean match = true;
                for (int i = 0; i <= n; i++) match &= g[r + dr * i][c + dc * i] == word.charAt(i);
                if (!match) continue;
                // The drag runs backwards from the last letter to the first and passes a middle
                // cell, so the board must accept reversed selections. From end (4, 5) to start (1,
                // 2) the move lands on (2, 3) by integer division.
                touch(board, MotionEvent.ACTION_DOWN, er, ec);
                touch(board, MotionEvent.ACTION_MOVE, (er + r) / 2, (ec + c) / 2);
                touch(board, MotionEvent.ACTION_UP, r, c);
                // Lets the posted UI updates from the answer run before the found count is read or
                // the next word is dragged.
                idle();
                return;
            }
        throw new AssertionError(word + " is not in the grid");
    }

    @Test
    public void menuNewGameFindAllGameOverHistoryReopens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.navigation_tamil3_draw, 0);
        idle();
        main.findViewById(R.id.varthai).performClick();
        MainMenuActivity menu = next(main, MainMenuActivity.class);

        // The recipe titles the app ships, and the grid sizes.
        RecyclerView rv = menu.findViewById(R.id.rv);
        // The item count and the first title tie the game menu's list to the recipe titles the app
        // ships.
        assertTrue(rv.getAdapter().getItemCount() > 10);
        assertEquals("உருளைக்கிழங்கு ஃப்ரை",
                ((TextView) rv.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        Spinner sizes = menu.findViewById(R.id.game_template_spinner);
        assertEquals("8 x 8", sizes.getAdapter().getItem(1));
        // Item 1 is the 8 x 8 template, so the round's grid must be 8 by 8.
        sizes.setSelection(1);
        menu.findViewById(R.id.new_game_btn).performClick();
        GamePlayActivity play = next(menu, GamePlayActivity.class);

        LetterBoardView board = play.findViewById(R.id.letter_board);
        // The grid is read from the view model's current round, so dragOver can locate each word
        // in it.
        char[][] grid = play.navigator.getGamePlayViewModel().getGameRound().getValue().getGrid();
        assertEquals(8, grid.length);
        assertEquals(8, grid[0].length);
        String[] words = text(play, R.id.text_words).split("\\s+");
        // A word that finds no room in the grid is left out of the round.
        int n = words.length;
        // The round lists more than four and at most eight words, and the found counter's total
        // matches the listed words.
        assertTrue(n > 4 && n <= 8);
        assertEquals("0/" + n, text(play, R.id.text_found_count));

        // The timer counts the time played.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
        for (int i = 0; i < 50 && !"01:05".equals(text(play, R.id.text_timer)); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("01:05", text(play, R.id.text_timer));

        dragOver(board, grid, words[0]);
        assertEquals("1/" + n, text(play, R.id.text_found_count));
        Spanned spanned = (Spanned) ((TextView) play.findViewById(R.id.text_words)).getText();
        // A single strikethrough span marks the one word found so far.
        assertEquals(1, spanned.getSpans(0, spanned.length(), StrikethroughSpan.class).length);
        for (int i = 1; i < words.length; i++) {
            dragOver(board, grid, words[i]);
        }
        // Finding the last word ends the round and finishes the play screen.
        assertTrue(play.isFinishing());

        GameOverActivity over = next(play, GameOverActivity.class);
        // The summary repeats the grid size, all n words found, and the 65 seconds as 01:05.
        assertEquals("Grid: 8 x 8", text(over, R.id.text_grid_size));
        assertEquals("Words found: " + n + " / " + n, text(over, R.id.text_words_found));
        assertEquals("Time: 01:05", text(over, R.id.text_duration));
        over.findViewById(R.id.main_menu_btn).performClick();
        menu = next(over, MainMenuActivity.class);

        menu.findViewById(R.id.game_history_btn).performClick();
        GameHistoryActivity history = next(menu, GameHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.history_list);
        // History holds just this round, because the database was reset before the test.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView row = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.getText().toString().contains("Words found: " + n + " / " + n));
        row.performClick();
        play = next(history, GamePlayActivity.class);
        // The reopened round restores the found count, the time and the word list, with the words
        // shown joined by two spaces.
        assertEquals(n + "/" + n, text(play, R.id.text_found_count));
        assertEquals("01:05", text(play, R.id.text_timer));
        assertEquals(String.join("  ", words), text(play, R.id.text_words));
    }
}
