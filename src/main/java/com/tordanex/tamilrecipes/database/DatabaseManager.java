/*
 * Shares one SQLiteDatabase among callers by counting how many currently hold it.
 * initializeInstance must run first to store the SQLiteOpenHelper, or getInstance throws. Each
 * acquire should be matched by a release: the database opens on the first acquire and closes when
 * the count drops back to zero.
 */
package com.tordanex.tamilrecipes.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager {

    private static DatabaseManager instance;
    private static SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private int openCount;

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        // A second call keeps the first helper and ignores the new one.
        if (instance == null) {
            instance = new DatabaseManager();
            openHelper = helper;
        }
    }

    // Closes the database once the last user has released it
    public synchronized void release() {
        // For example, two acquires leave the count at 2. The first release drops it to 1 and the
        // database stays open; the second reaches 0 and closes it.
        if (--openCount == 0) {
            database.close();
        }
    }

    // Opens the database for the first user; later users share it
    public synchronized SQLiteDatabase acquire() {
        if (++openCount == 1) {
            database = openHelper.getWritableDatabase();
        }
        return database;
    }

}
