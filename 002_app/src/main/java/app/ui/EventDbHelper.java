/*
 * SQLiteOpenHelper that runs the supplied SQL statements when the database is first created and
 * does nothing on configure or upgrade.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public final class EventDbHelper extends SQLiteOpenHelper {
  public final String databaseName;
  public final List<String> createSql;
  public final ErrorReporter4 logger;

  public EventDbHelper(ErrorReporter4 errorReporter, Context context, String databaseName, List<String> createSql) {
    // Defaults to schema version 2.
    this(errorReporter, context, databaseName, 2, createSql, null);
  }

  public EventDbHelper(ErrorReporter4 errorReporter, Context context, String databaseName, int version, List<String> createSql,
                       DatabaseCallbackBase databaseCallback) {
    super(context, databaseName, null, version);
    this.logger = errorReporter;
    this.databaseName = databaseName;
    this.createSql = createSql;
  }

  /**
   * Statements run in list order; the first one that throws stops the rest and is reported, so the
   * schema may be only partly created.
   */
  @Override
  public void onCreate(SQLiteDatabase db) {
    try {
      for (String str : this.createSql) {
        if (db != null) {
          db.execSQL(str);
        }
      }
    } catch (Throwable error) {
      logger.report("SqliteDbHelper:onCreate", error, new DbCreateErrorLambda(this));
    }
  }

  @Override
  public void onConfigure(SQLiteDatabase db) {

  }

  /**
   * A version change leaves existing tables as they are.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int i, int i2) {

  }
}
