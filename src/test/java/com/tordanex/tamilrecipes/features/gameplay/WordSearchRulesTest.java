/*
 * Checks the word search rules without the UI. WordSearchPlacer fits words into grids,
 * LocalGameRepository stores and reloads rounds (GridParser is checked alongside),
 * GamePlayViewModel matches selections, and TimeFormat turns seconds into clock text. Each test
 * starts from a fresh DatabaseManager helper and a repository over a new LocalStore. lineEnd and
 * find locate a placed word by scanning each cell and direction.
 */
package com.tordanex.tamilrecipes.features.gameplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tordanex.tamilrecipes.data.GameRound;
import com.tordanex.tamilrecipes.data.UsedWord;
import com.tordanex.tamilrecipes.data.local.LocalGameRepository;
import com.tordanex.tamilrecipes.data.local.LocalStore;
import com.tordanex.tamilrecipes.database.DatabaseManager;
import com.tordanex.tamilrecipes.database.RecipesDbHelper;
import com.tordanex.tamilrecipes.domain.WordEntry;
import com.tordanex.tamilrecipes.game.Direction;
import com.tordanex.tamilrecipes.game.Point;
import com.tordanex.tamilrecipes.game.TimeFormat;
import com.tordanex.tamilrecipes.wordsearch.GridParser;
import com.tordanex.tamilrecipes.wordsearch.WordSearchPlacer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordSearchRulesTest {
    private LocalGameRepository repository;

    @Before
    public void freshDatabase() throws Exception {
        Field f = DatabaseManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        DatabaseManager.initializeInstance(new RecipesDbHelper(RuntimeEnvironment.getApplication()));
        repository = new LocalGameRepository(new LocalStore(RuntimeEnvironment.getApplication()));
    }

    /** Returns the end cell of the word laid from start in dir, or null if it is not there. */
    private static Point lineEnd(char[][] g, String w, int r, int c, Direction d) {
        // Steps r and c along the direction once per letter, stopping at the first cell outside
        // the grid or holding a different letter.
        for (int i = 0; i < w.length(); i++, r += d.dy, c += d.dx) {
            if (r < 0 || c < 0 || r >= g.length || c >= g[0].length || g[r][c] != w.charAt(i)) return null;
        }
        // After the loop r and c sit one step past the last letter, so one step is taken back: a
        // three-letter word from (0, 0) with dy 0 and dx 1 leaves c at 3 and returns (0, 2).
        return new Point(r - d.dy, c - d.dx);
    }

    private static Point[] find(char[][] g, String w, Set<Direction> seen) {
        for (int r = 0; r < g.length; r++) for (int c = 0; c < g[0].length; c++)
            for (Direction d : Direction.values()) {
                // NONE is not tried as a direction. The first start cell and direction that match
                // win, and that direction is recorded in seen.
                Point end = d == Direction.NONE ? null : lineEnd(g, w, r, c, d);
                if (end != null) {
                    seen.add(d);
                    return new Point[]{new Point(r, c), end};
                }
            }
        throw new AssertionError(w + " not in grid");
    }

    @Test
    public void placerKeepsWordsInBoundsInEveryDirectionUpToGridSideAndDropsTooLong() {
        Set<Direction> seen = EnumSet.noneOf(Direction.class);
        WordSearchPlacer placer = new WordSearchPlacer();
        // Placement is repeated 300 times on a 6 by 7 grid, so across the runs each direction has
        // a chance to turn up.
        for (int run = 0; run < 300; run++) {
            char[][] grid = new char[6][7];
            // PAYASAM is as long as a row: it fits from one edge to the other.
            List<String> placed = placer.placeWords(Arrays.asList("IDLI", "LONGWORD", "PAYASAM", "DOSA"), grid);
            // LONGWORD has eight letters, more than either side, so it is dropped while the other
            // words keep their input order. PAYASAM's seven letters fit only along a row of seven.
            assertEquals(Arrays.asList("IDLI", "PAYASAM", "DOSA"), placed);
            for (String w : placed) find(grid, w, seen);
            // Cells not used by a word are filled with capital letters A to Z.
            for (char[] row : grid) for (char ch : row) assertTrue(ch >= 'A' && ch <= 'Z');
        }
        // Eight distinct directions must have been seen across the runs.
        assertEquals(8, seen.size());
    }

    @Test
    public void repositoryRoundTripsGridAndAnswersThroughGridParser() {
        // Two rounds are saved on a 2 by 3 grid, so lookup by id and the round list can be checked
        // against each other.
        char[][] grid = {"ABC".toCharArray(), "DEF".toCharArray()};
        UsedWord word = new UsedWord(0, "BE");
        GameRound round = new GameRound(0, "r1", 0, grid, Arrays.asList(word, new UsedWord(0, "FC")));
        repository.saveGameRound(round);
        repository.saveGameRound(new GameRound(0, "r2", 0, grid, Collections.<UsedWord>emptyList()));
        // The answer cells and line colour are set after saving and stored through markWordFound,
        // while the duration is stored separately through saveDuration.
        word.setAnswer(new Point(0, 1), new Point(1, 1), 0x80FF0000);
        repository.markWordFound(word);
        repository.saveDuration(round.getId(), 42);

        GameRound loaded = repository.getGameRound(round.getId());
        assertArrayEquals(grid, loaded.getGrid());
        assertEquals(42, loaded.getDuration());
        assertEquals(1, loaded.getFoundCount());
        UsedWord back = loaded.getUsedWords().get(0);
        // The answer end and the line colour come back, and the second word stays unfound.
        assertEquals(1, back.getAnswerEnd().x);
        assertEquals(0x80FF0000, back.getLineColor());
        assertFalse(loaded.getUsedWords().get(1).isFound());
        // r2, the round saved last, is listed first.
        assertEquals("r2", repository.getGameRounds().get(0).getName());
        // An unknown id yields null rather than an exception.
        assertNull(repository.getGameRound(999));

        // A grid too small for the data is cleared and rejected.
        char[][] small = new char[1][3];
        // The input holds two comma-separated rows but the grid has only one row, so parseGrid
        // returns false and the row stays zeroed.
        assertFalse(new GridParser().parseGrid("ABC,DEF", small));
        assertArrayEquals(new char[3], small[0]);
    }

    @Test
    public void selectionMatchesWordForwardOrBackwardOnceAndEndsRound() {
        GamePlayViewModel vm = new GamePlayViewModel(repository,
                () -> Arrays.asList(new WordEntry(0, "PAYASAM"), new WordEntry(1, "TOOLONGWORD")));
        vm.generateNewGameRound(7, 7);
        GameRound round = vm.getGameRound().getValue();
        assertEquals(1, round.getUsedWords().size());
        Point[] at = find(round.getGrid(), "PAYASAM", EnumSet.noneOf(Direction.class));
        Long[] finished = {null};
        // observeForever needs no lifecycle owner, so the finish event is caught as soon as the
        // view model posts it.
        vm.getFinished().observeForever(id -> finished[0] = id);

        // Cells that do not span the word are rejected.
        assertFalse(vm.answerWord(new Point(0, 0), new Point(1, 2)));
        // A selection from end to start still matches, but selecting the same word again forwards
        // is refused because it is already found.
        assertTrue(vm.answerWord(at[1], at[0]));
        assertFalse(vm.answerWord(at[0], at[1]));
        // Finding the only word ends the round and posts the round's id.
        assertEquals(Long.valueOf(round.getId()), finished[0]);
        assertEquals(1, repository.getGameRound(round.getId()).getFoundCount());
    }

    @Test
    public void timeFormat() {
        // Negative seconds show as 00:00 and 125 seconds as 02:05. Minutes are not capped at two
        // digits, so 6000 seconds shows as 100:00.
        assertEquals("00:00", TimeFormat.formatSeconds(-5));
        assertEquals("02:05", TimeFormat.formatSeconds(125));
        assertEquals("100:00", TimeFormat.formatSeconds(6000));
    }
}
