/*
 * Implements GameRepository with SQLite over the shared database from LocalStore. Each public
 * method opens the database, does its work and closes it in a finally block, so every open is
 * paired with one close even when a query throws. Saving inserts the round row first, then one
 * used_words row per word, writing the new row ids back into the GameRound and UsedWord objects.
 * Later updates find rows by those ids, and reading turns rows back into a GameRound with its
 * parsed grid and answer lines.
 */
package com.tordanex.tamilrecipes.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tordanex.tamilrecipes.data.GameRepository;
import com.tordanex.tamilrecipes.data.GameRound;
import com.tordanex.tamilrecipes.data.UsedWord;
import com.tordanex.tamilrecipes.game.Point;
import com.tordanex.tamilrecipes.wordsearch.GridParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores rounds in game_round (the grid as rows joined by commas, as GridParser reads it) and their
 * words in used_words (answer_line_data "startRow,startCol,endRow,endCol", null until found).
 */
public class LocalGameRepository implements GameRepository {
    private LocalStore localStore;

    public LocalGameRepository(LocalStore localStore) {
        this.localStore = localStore;
    }

    @Override
    public void saveGameRound(GameRound gameRound) {
        SQLiteDatabase db = localStore.open();
        try {
            ContentValues values = new ContentValues();
            values.put("name", gameRound.getName());
            values.put("duration", gameRound.getDuration());
            values.put("grid_row_count", gameRound.getRowCount());
            values.put("grid_col_count", gameRound.getColCount());
            values.put("grid_data", gridToString(gameRound.getGrid()));
            // insert returns the new _id, or -1 on failure; it becomes the round's id and each
            // word's game_round_id below, so the round must be inserted first.
            gameRound.setId(db.insert("game_round", null, values));
            for (UsedWord usedWord : gameRound.getUsedWords()) {
                values = new ContentValues();
                values.put("game_round_id", gameRound.getId());
                // word_id stores the word text itself, and readGameRound reads it back as the
                // word.
                values.put("word_id", usedWord.getWord());
                values.put("answer_line_data", answerLineToString(usedWord));
                values.put("line_color", usedWord.getLineColor());
                // Each word learns its row id here; markWordFound later updates that row by this
                // id.
                usedWord.setId(db.insert("used_words", null, values));
            }
        } finally {
            localStore.close();
        }
    }

    @Override
    public GameRound getGameRound(long id) {
        SQLiteDatabase db = localStore.open();
        try {
            // The id is bound as a parameter instead of being spliced into the SQL text.
            Cursor cursor = db.rawQuery("SELECT * FROM game_round WHERE _id = ?",
                    new String[]{String.valueOf(id)});
            GameRound gameRound = null;
            // No matching row leaves gameRound null, the interface's answer for a missing id.
            if (cursor.moveToFirst()) {
                gameRound = readGameRound(db, cursor);
            }
            cursor.close();
            return gameRound;
        } finally {
            localStore.close();
        }
    }

    @Override
    public List<GameRound> getGameRounds() {
        List<GameRound> gameRounds = new ArrayList<>();
        SQLiteDatabase db = localStore.open();
        try {
            // Sorted by descending _id, taking the larger id as the later insert, to give newest
            // first.
            Cursor cursor = db.rawQuery("SELECT * FROM game_round ORDER BY _id DESC", null);
            while (cursor.moveToNext()) {
                // Runs one more query per round for its words, on the same open database.
                gameRounds.add(readGameRound(db, cursor));
            }
            cursor.close();
        } finally {
            localStore.close();
        }
        return gameRounds;
    }

    @Override
    public void saveDuration(long gameRoundId, int duration) {
        SQLiteDatabase db = localStore.open();
        try {
            ContentValues values = new ContentValues();
            values.put("duration", duration);
            // Only the duration column changes; an unknown id updates no row and raises no error.
            db.update("game_round", values, "_id = ?", new String[]{String.valueOf(gameRoundId)});
        } finally {
            localStore.close();
        }
    }

    @Override
    public void markWordFound(UsedWord usedWord) {
        SQLiteDatabase db = localStore.open();
        try {
            ContentValues values = new ContentValues();
            // Writes the word's current answer line and colour, so it is called after setAnswer;
            // an unfound word writes a null line.
            values.put("answer_line_data", answerLineToString(usedWord));
            values.put("line_color", usedWord.getLineColor());
            db.update("used_words", values, "_id = ?", new String[]{String.valueOf(usedWord.getId())});
        } finally {
            localStore.close();
        }
    }

    private GameRound readGameRound(SQLiteDatabase db, Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        // Sized from the stored counts so GridParser gets an array of the right shape to fill.
        char[][] grid = new char[cursor.getInt(cursor.getColumnIndexOrThrow("grid_row_count"))]
                [cursor.getInt(cursor.getColumnIndexOrThrow("grid_col_count"))];
        // grid_data must be in gridToString's form, for example "abc,def" for a 2 by 3 grid.
        new GridParser().parseGrid(cursor.getString(cursor.getColumnIndexOrThrow("grid_data")), grid);

        List<UsedWord> usedWords = new ArrayList<>();
        Cursor words = db.rawQuery("SELECT * FROM used_words WHERE game_round_id = ? ORDER BY _id",
                new String[]{String.valueOf(id)});
        while (words.moveToNext()) {
            UsedWord usedWord = new UsedWord(words.getLong(words.getColumnIndexOrThrow("_id")),
                    words.getString(words.getColumnIndexOrThrow("word_id")));
            String line = words.getString(words.getColumnIndexOrThrow("answer_line_data"));
            // A null line means the word is unfound; it then keeps no answer, and isFound() stays
            // false.
            if (line != null) {
                // "0,2,3,2" gives a start at row 0, column 2 and an end at row 3, column 2,
                // reversing answerLineToString.
                String[] parts = line.split(",");
                usedWord.setAnswer(new Point(Integer.parseInt(parts[0]), Integer.parseInt(parts[1])),
                        new Point(Integer.parseInt(parts[2]), Integer.parseInt(parts[3])),
                        words.getInt(words.getColumnIndexOrThrow("line_color")));
            }
            usedWords.add(usedWord);
        }
        words.close();

        return new GameRound(id, cursor.getString(cursor.getColumnIndexOrThrow("name")),
                cursor.getInt(cursor.getColumnIndexOrThrow("duration")), grid, usedWords);
    }

    /**
     * Appends each row's characters with a comma between rows: rows {a,b,c} and {d,e,f} give
     * "abc,def".
     */
    private static String gridToString(char[][] grid) {
        StringBuilder builder = new StringBuilder();
        for (int row = 0; row < grid.length; row++) {
            if (row > 0) {
                builder.append(',');
            }
            builder.append(grid[row]);
        }
        return builder.toString();
    }

    private static String answerLineToString(UsedWord usedWord) {
        // An unfound word has no answer, so its column is stored as SQL NULL.
        if (!usedWord.isFound()) {
            return null;
        }
        Point start = usedWord.getAnswerStart();
        Point end = usedWord.getAnswerEnd();
        // Writes x then y for each end: a start at (1,0) and an end at (1,4) give "1,0,1,4".
        return start.x + "," + start.y + "," + end.x + "," + end.y;
    }
}
