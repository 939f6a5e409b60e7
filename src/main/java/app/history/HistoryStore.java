/*
 * Creates one DatabaseHelper over the application context at construction; the logger is a static
 * field shared by all instances.
 */
package app.history;

import android.app.Application;

import app.core.Logger;
import app.database.DatabaseHelper;

/** Holds the database helper through which the search history is read and written. */
public final class HistoryStore {
    public static final Logger logger = Logger.forClass(HistoryStore.class);
    public final DatabaseHelper helper;

    public HistoryStore(Application application) {
        this.helper = new DatabaseHelper(application);
    }
}
