/*
 * Reads and writes rows of the favouries table as TextHolder values. Each call borrows the shared
 * database from DatabaseManager and gives it back in a finally block. getFavourites maps every row
 * to a TextHolder, and addFavourite inserts one row built from its four arguments. Both need
 * DatabaseManager initialized with a helper that created this table.
 */
package com.tordanex.tamilrecipes.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tordanex.tamilrecipes.model.TextHolder;

import java.util.ArrayList;

public class FavouritesDao {

    public FavouritesDao(Context context) {

    }

    public ArrayList<TextHolder> getFavourites(Context context) {
        ArrayList<TextHolder> favourites = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().acquire();
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM favouries", null);
            // On an empty table moveToFirst returns false, and the method returns an empty list.
            if (cursor.moveToFirst()) {
                do {
                    TextHolder favourite = new TextHolder();
                    favourite.setTitle(cursor.getString(cursor.getColumnIndex("favourites_title")));
                    favourite.setSummary(cursor.getString(cursor.getColumnIndex("favourites_description")));
                    favourite.setTag(cursor.getString(cursor.getColumnIndex("favourites_font")));
                    favourite.setDrawable(cursor.getInt(cursor.getColumnIndex("favourites_drawable")));
                    favourites.add(favourite);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        } finally {
            // Release runs on success and on failure, so the count taken by acquire is given back;
            // a failure partway through returns the rows read up to that point.
            DatabaseManager.getInstance().release();
        }
        return favourites;
    }

    public void addFavourite(String recipeTitle, String summary, String font, int drawable) {
        SQLiteDatabase db = DatabaseManager.getInstance().acquire();
        try {
            ContentValues values = new ContentValues();
            values.put("favourites_title", recipeTitle);
            values.put("favourites_description", summary);
            values.put("favourites_font", font);
            values.put("favourites_drawable", drawable);
            // The column names match those created in RecipesDbHelper.onCreate, and favourites_id
            // is filled in by AUTOINCREMENT.
            db.insert("favouries", null, values);
        } catch (Exception e) {
        } finally {
            DatabaseManager.getInstance().release();
        }
    }
}
