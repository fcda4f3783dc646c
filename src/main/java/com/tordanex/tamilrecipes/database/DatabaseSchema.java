/*
 * Creates two tables: game_round, whose rows hold a name, a duration and grid dimensions and data,
 * and used_words, whose rows point to a round through game_round_id. createTablesForVersion
 * chooses by version number and hands off to createTables, which runs one CREATE TABLE statement
 * per table.
 */
package com.tordanex.tamilrecipes.database;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseSchema {

    // Versions 1 and 2 both create the word and game round tables
    public static void createTablesForVersion(int version, SQLiteDatabase database) {
        // Any version other than 1 or 2 matches no case and creates nothing.
        switch (version) {
            case 1:
            case 2:
                createTables(database);
        }
    }

    /**
     * The statements have no IF NOT EXISTS, so running this on a database that already has either
     * table makes execSQL throw an SQLException.
     */
    private static void createTables(SQLiteDatabase database) {
        String createTableUsedWords = "CREATE TABLE used_words" +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "game_round_id INTEGER," +
                "word_id TEXT," +
                "answer_line_data TEXT," +
                "line_color INTEGER," +
                "mystery TEXT," +
                "reveal_count INTEGER" +
                ")";
        database.execSQL(createTableUsedWords);

        String createTableGameRound = "CREATE TABLE game_round" +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name TEXT," +
                "duration INTEGER," +
                "grid_row_count INTEGER," +
                "grid_col_count INTEGER," +
                "grid_data TEXT" +
                ")";
        database.execSQL(createTableGameRound);
    }
}
