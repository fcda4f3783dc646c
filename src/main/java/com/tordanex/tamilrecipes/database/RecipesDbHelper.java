/*
 * Opens the database named "Recipes_Tips" at schema version 2. A fresh database gets the favouries
 * table plus the tables DatabaseSchema creates for version 1. An upgrade asks DatabaseSchema for
 * the tables of the version that follows the old one.
 */
package com.tordanex.tamilrecipes.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecipesDbHelper extends SQLiteOpenHelper {

    public RecipesDbHelper(Context context) {
        super(context, "Recipes_Tips", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table favouries (favourites_id INTEGER primary key AUTOINCREMENT," +
                "favourites_title text ," +
                "favourites_description text ," +
                "favourites_font text ," +
                "favourites_drawable INTEGER)");
        DatabaseSchema.createTablesForVersion(1, db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For example, upgrading from 1 to 2 calls createTablesForVersion(2); only this one step
        // runs, whatever newVersion is.
        DatabaseSchema.createTablesForVersion(oldVersion + 1, db);
    }
}
