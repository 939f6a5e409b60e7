/*
 * Opens or creates hidden_settings.db at schema version 1; onCreate builds the history table the
 * first time, and onUpgrade has no steps to run.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database. Table history_manage holds the search history: the input is the key, so
 * INSERT OR REPLACE of an input searched again only moves it to the new time.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "hidden_settings.db";
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every row must carry a time because that column is NOT NULL, and a plain INSERT of an
        // input that already exists fails on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS history_manage (time INTEGER NOT NULL, input TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
