package com.tordanex.tamilrecipes.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tordanex.tamilrecipes.database.DatabaseManager;

/**
 * The app's database, where RecipesDbHelper creates the game_round and used_words tables. Every
 * open() must be matched by one close().
 */
public class LocalStore {

    public LocalStore(Context context) {

    }

    public SQLiteDatabase open() {
        return DatabaseManager.getInstance().acquire();
    }

    public void close() {
        DatabaseManager.getInstance().release();
    }
}
