/*
 * Abstract hooks for creating a SQLite schema and for migrating an existing database, the latter
 * taking an extra string argument.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseCallbackBase {
    public abstract void createSchema(SQLiteDatabase sQLiteDatabase);

    public abstract void migrate(SQLiteDatabase sQLiteDatabase, String str);
}
