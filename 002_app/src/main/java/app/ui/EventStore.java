/*
 * Stores events in one SQLite table and reads them back per group within size, count and age
 * limits. Writes go either straight to insertRow or, when the EventCache is enabled, into its
 * in-memory buffer, which insert writes out itself once it reaches maxCacheSize. The reading and
 * counting methods call flush first so buffered rows are visible to them. Errors raised while
 * querying or deleting are reported to the ErrorReporter4 with a tag and an error lambda rather
 * than thrown, so callers get empty, zero, null or partial results instead.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bytedance.applog.priority.original.InsertCacheConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

import org.json.JSONObject;

public final class EventStore implements EventDao {
  public final EventDbHelper dbHelper;
  public final EventCache cache;
  public final ErrorReporter4 logger;

  /**
   * Builds the schema text, the cache and the helper in that order. The cache's DatabaseSupplier
   * reads dbHelper only when invoked, so creating the cache before dbHelper is assigned works as
   * long as nothing flushes during construction.
   */
  public EventStore(
      ErrorReporter4 errorReporter, Context context, String str, Scope scope) {
    this.logger = errorReporter;
    // The single table is named event. Its id is an autoincrement key and event_stained defaults
    // to 0. Every other column is NOT NULL, so a row without any of them fails to insert.
    String createSql =
        StringBuilderUtils.build(
                StringBuilderUtils
                        .newBuilder()
                        .append("CREATE TABLE IF NOT EXISTS ")
                        .append("event")
                        .append(" (\n        id integer primary key autoincrement, \n        ")
                        .append("group_id")
                        .append(" integer NOT NULL, \n        ")
                        .append("monitor_id")
                        .append(" varchar(32) NOT NULL, \n        ")
                        .append("event_type")
                        .append(" integer NOT NULL, \n        ")
                        .append("event_stained")
                        .append(
                                " integer default 0, \n        ")
                        .append("timestamp")
                        .append(
                                " integer NOT NULL, \n        ")
                        .append("event_name")
                        .append(
                                " varchar(255) NOT NULL, \n        ")
                        .append("event_json")
                        .append(
                                " TEXT NOT NULL \n        )"));
    // The cache writes through a DatabaseSupplier and an EventInserter bound to this store, so
    // flushed events take the same insertRow path as uncached ones.
    this.cache = new EventCache(new InsertCacheConfig(
            false,
            0,
            0L,
            null,
            15,
            null),
      new DatabaseSupplier(this),
      new EventInserter(this)
    );
    // The database file name is the fixed prefix followed by the scope name, '@' and str, so the
    // scope name and str together select the file.
    StringBuilder
        nameBuilder = StringBuilderUtils.newBuilder();
    nameBuilder.append("applog_priority_db_");
    nameBuilder.append(scope.name());
    nameBuilder.append('@');
    nameBuilder.append(str);
    // This opens the database at version 1 through the six-argument constructor, so the
    // four-argument default of 2 does not apply.
    this.dbHelper =
        new EventDbHelper(
            this.logger,
            context,
            StringBuilderUtils.build(nameBuilder),
            1,
            Collections.singletonList(createSql),
            null);
  }

  /**
   * Without caching this writes at once and returns insertRow's result, which is null when the
   * insert is rejected. With caching the pair is only buffered, and the same event is returned
   * before any row exists, so its id is not set by this call.
   */
  @Override
  public Event3 insert(Event3 event, String str) {
    EventCache cache = this.cache;
    if (!cache.cacheEnabled) {
      return cache.inserter.invoke(event, str);
    }
    // The lock guards pendingEvents and flushJob against a concurrent flush.
    cache.lock.lock();
    try {
      cache.pendingEvents.add(new Pair<>(event, str));
      if (cache.pendingEvents.size() == 1) {
        // The first buffered event cancels any running flush job and starts a new one.
        CacheHolder cacheHolder = cache.flushHolder;
        JobSupport coroutineJob = cacheHolder.cache.flushJob;
        if (coroutineJob != null) {
          coroutineJob.LIZ(null);
        }
        EventCache cache2 = cacheHolder.cache;
        cache2.flushJob = CoroutineLauncher.launch(cache2, null, null, new FlushCoroutine(cache2, cacheHolder, null), 3);
      }

      // Reaching maxCacheSize writes the whole buffer in one transaction. For example, with
      // maxCacheSize 3 the first buffered event starts the flush job and the third writes all
      // three rows at once.
      if (cache.pendingEvents.size() >= cache.config.maxCacheSize) {
        try {
          // insertRow calls getWritableDatabase again, which returns the helper's already open
          // database, so each row joins this transaction.
          SQLiteDatabase database = cache.databaseProvider.invoke();
          database.beginTransaction();
          for (Pair<Event3, String> pair : cache.pendingEvents) {
            Event3 pendingEvent = pair.component1();
            String eventJson = pair.component2();
            cache.inserter.invoke(pendingEvent, eventJson);
          }
          // As in flush, a throwing insert leaves the buffer intact. A row rejected with a
          // negative id does not throw, so it is dropped along with the rest.
          cache.pendingEvents.clear();
          JobSupport coroutineJob = cache.flushJob;
          if (coroutineJob != null) {
            coroutineJob.LIZ(null);
          }
          cache.databaseProvider.invoke().setTransactionSuccessful();
        } catch (Throwable unused) {
        } finally {
          cache.databaseProvider.invoke().endTransaction();
        }
      }
    } finally {
      cache.lock.unlock();
    }

    return event;
  }

  /**
   * Bypasses the buffer and writes immediately. Any thrown error is reported with the event and
   * becomes null, the same result as a rejected insert.
   */
  @Override
  public Event3 insertDurably(Event3 event, String str) {
    try {
      return insertRow(event, str);
    } catch (Throwable error) {
      ErrorReporter4 errorReporter = this.logger;
      InsertDurablyErrorLambda function0 = new InsertDurablyErrorLambda(event);
      errorReporter.report("SqliteDatabase:insertDurably", error, function0);
      return null;
    }
  }

  /**
   * Maps each field to its column, storing stained as 1 or 0 and the type as its integer code.
   * SQLiteDatabase.insert returns -1 on failure, which is reported without an exception and yields
   * null; otherwise the new row id is written into event.id. Errors from opening the database
   * propagate to the caller.
   */
  public Event3 insertRow(Event3 event, String str) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("group_id", event.groupId);
    contentValues.put("event_type", event.eventType.getType());
    contentValues.put("event_stained", event.stained ? 1 : 0);
    contentValues.put("monitor_id", event.monitorId);
    contentValues.put("timestamp", event.timestamp);
    contentValues.put("event_name", event.eventName);
    contentValues.put("event_json", str);
    SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
    long insert = writableDatabase.insert("event", null, contentValues);
    if (insert < 0) {
      ErrorReporter4 errorReporter = this.logger;
      InsertErrorLambda function0 = new InsertErrorLambda(event, insert);
      errorReporter.report("SqliteDatabase:insert", null, function0);
      return null;
    }
    event.id = insert;
    return event;
  }

  /**
   * Flushes the buffer first so cached events are read too, then walks the rows of groupId.
   * Returns the accepted events mapped to their raw-JSON sources, plus a flag that is true only
   * when a limit stopped the walk while rows remained.
   */
  @Override
  public Pair getBySizeAndCountFiltered(int groupId, long size, int count, long ttlSeconds, EventFilter filter) {
    EventCache cache = this.cache;
    cache.flush(1);
    HashMap<Event3, EventFilterSource> map = new HashMap<>();
    HashSet<Long> set = new HashSet<>();
    // The expiry cutoff is now in milliseconds minus ttlSeconds, divided by 1000, and is compared
    // with the stored timestamp. For example, now 5,000,000 with ttlSeconds 2,000 gives 4,998.
    long currentTimeMillis = (System.currentTimeMillis() - ttlSeconds) / 1000;
    boolean limitReached = false;
    try {
      // The query has no order by, so SQLite decides the row order, and which rows fit within the
      // limits is not fixed.
      Cursor cursor =
              this.dbHelper.getWritableDatabase().rawQuery(
          StringBuilderUtils.build(
              StringBuilderUtils.newBuilder()
                  .append("select id, ")
                  .append("timestamp")
                  .append(", ")
                  .append("group_id")
                  .append(", ")
                  .append("event_type")
                  .append(", ")
                  .append("event_stained")
                  .append(", ")
                  .append("monitor_id")
                  .append(", ")
                  .append("event_name")
                  .append(", ")
                  .append("event_json")
                  .append(" from ")
                  .append("event")
                  .append(" where ")
                  .append("group_id")
                  .append(" = ?")),
          new String[] {String.valueOf(groupId)});
      try {
        long totalSize = 0L;
        int itemCount = 0;
        while (cursor.moveToNext()) {
          // Limits are checked before each row is read, so the last accepted row may push
          // totalSize past size. For example, size 100 with rows whose sizeOf is 60 accepts two
          // rows (total 120) and sets the flag on the third. With count 2 and exactly two rows,
          // the cursor runs out first and the flag stays false.
          if (totalSize >= size || itemCount >= count) {
            limitReached = true;
            break;
          }
          // Every visited row counts towards the limit, expired or filtered out or not.
          itemCount++;
          long id = cursor.getLong(0);
          long timestamp = cursor.getLong(1);
          // Expired rows are not returned; their ids are collected and deleted after the cursor is
          // closed.
          if (timestamp < currentTimeMillis) {
            set.add(Long.valueOf(id));
          } else {
            int groupId2 = cursor.getInt(2);
            EventType3 eventType = EventType3.Companion.fromType(cursor.getInt(3));
            boolean stained = cursor.getInt(4) == 1;
            String monitorId = cursor.getString(5);
            String name = cursor.getString(6);
            String json = cursor.getString(7);
            // Columns are read in select order: id, timestamp, group_id, event_type,
            // event_stained, monitor_id and event_name. The JSON text goes into the holder
            // instead.
            Event3 event = new Event3(id, groupId2, timestamp, eventType, stained, monitorId, name);
            EventFilterSource holder = new EventFilterSource(json);
            // A null filter accepts every fresh row, and only accepted rows add to totalSize.
            if (filter == null || ((Boolean) filter.invoke(holder)).booleanValue()) {
              map.put(event, holder);
              totalSize += (long) DbUtils.sizeOf(json);
            }
          }
        }
      } catch (Throwable th) {
        // The cursor is closed with the failure attached, and the error is rethrown to the outer
        // handler, which reports it. Rows gathered before the failure are still returned, and
        // expired ids gathered before it are still deleted.
        try {
          throw th;
        } finally {
          CloseUtils.closeFinally(cursor, th);
        }
      }
      CloseUtils.closeFinally(cursor, null);
    } catch (Throwable th2) {
      try {
        ResultBox.constructor_impl(Unit.INSTANCE);
      } catch (Throwable th3) {
        ResultBox.constructor_impl(new ResultFailure(th3));
      }
      logger.report(
          "SqliteDatabase:getBySizeAndCount",
          th2,
          new FilteredErrorLambda(groupId, size, count, ttlSeconds));
    }
    // Deletes the collected ids in one transaction, reusing one compiled statement and rebinding
    // the id for each. A thrown error skips setTransactionSuccessful and is reported with the id
    // set.
    if (!set.isEmpty()) {
      SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
      try {
        try {
          writableDatabase.beginTransaction();
          SQLiteStatement compileStatement = writableDatabase.compileStatement(
              StringBuilderUtils.build(
                  StringBuilderUtils.newBuilder()
                      .append("delete from ")
                      .append("event")
                      .append(" where id = ?")));
          try {
            for (Number longValue : set) {
              long longValue2 = longValue.longValue();
              compileStatement.clearBindings();
              compileStatement.bindLong(1, longValue2);
              compileStatement.executeUpdateDelete();
            }
            writableDatabase.setTransactionSuccessful();
          } finally {
            compileStatement.close();
          }
        } catch (Throwable th3) {
          logger.report(
              "SqliteDatabase:deleteExpiredEvents", th3, new ExpiredDeleteErrorLambda(set));
        }
      } finally {
        DbUtils.endTransaction(writableDatabase);
      }
    }
    return new Pair(map, Boolean.valueOf(limitReached));
  }

  /**
   * Same walk, cutoff and limits as getBySizeAndCountFiltered, but each fresh row's JSON is parsed
   * and passed to handleEvent, which is called without a null check. The map holds the parsed
   * objects, and rows older than the cutoff are skipped.
   */
  @Override
  public Pair<HashMap<Event3, JSONObject>, Boolean> getBySizeAndCount(
          int groupId,
          long maxSize,
          int maxCount,
          long ttlSeconds,
          Function1<? super JSONObject, Boolean> handleEvent) {
    EventCache cache = this.cache;
    cache.flush(1);
    // Set when a limit stops the walk while rows remain, as in the filtered variant.
    boolean z = false;
    HashMap<Event3, JSONObject> hashMap = new HashMap<>();
    HashSet<Long> hashSet = new HashSet<>();
    long currentTimeMillis = (System.currentTimeMillis() - ttlSeconds) / 1000;
    long storeSize = 0L;
    try {
      Cursor rawQuery = this.dbHelper.getWritableDatabase().rawQuery(
          StringBuilderUtils.build(
              StringBuilderUtils.newBuilder()
                  .append("select id, ")
                  .append("timestamp")
                  .append(", ")
                  .append("group_id")
                  .append(", ")
                  .append("event_type")
                  .append(", ")
                  .append("event_stained")
                  .append(", ")
                  .append("monitor_id")
                  .append(", ")
                  .append("event_name")
                  .append(", ")
                  .append("event_json")
                  .append(" from ")
                  .append("event")
                  .append(" where ")
                  .append("group_id")
                  .append(" = ?")),
          new String[] { String.valueOf(groupId) });
      try {
        int count = 0;
        while (rawQuery.moveToNext()) {
          if (storeSize >= maxSize || count >= maxCount) {
            z = true;
            break;
          }
          // Every visited row counts towards the limit, expired or rejected or not.
          count++;
          long id = rawQuery.getLong(0);
          long timestamp = rawQuery.getLong(1);
          if (timestamp < currentTimeMillis) {
            hashSet.add(Long.valueOf(id));
          } else {
            int groupId2 = rawQuery.getInt(2);
            EventType3 type = EventType3.Companion.fromType(rawQuery.getInt(3));
            boolean stained = rawQuery.getInt(4) == 1;
            String monitorId = rawQuery.getString(5);
            String eventName = rawQuery.getString(6);
            String eventJson = rawQuery.getString(7);
            Event3 event2 = new Event3(id, groupId2, timestamp, type, stained, monitorId, eventName);
            JSONObject jsonObject;
            // Text that fails to parse becomes an empty JSONObject, so handleEvent still sees the
            // row, while storeSize counts the original text.
            try {
              jsonObject = new JSONObject(eventJson);
            } catch (Throwable unused) {
              jsonObject = new JSONObject();
            }
            if (((Boolean)handleEvent.invoke(jsonObject)).booleanValue()) {
              hashMap.put(event2, jsonObject);
              storeSize += (long)DbUtils.sizeOf(eventJson);
            }
          }
        }
      } catch (Throwable th) {
        try {
          throw th;
        } finally {
          CloseUtils.closeFinally(rawQuery, th);
        }
      }
      CloseUtils.closeFinally(rawQuery, null);
    } catch (Throwable error) {
      try {
        ResultBox.constructor_impl(Unit.INSTANCE);
      } catch (Throwable th2) {
        ResultBox.constructor_impl(new ResultFailure(th2));
      }
      logger.report(
          "SqliteDatabase:getBySizeAndCount",
          error,
          new BySizeAndCountErrorLambda(groupId, maxSize, maxCount, ttlSeconds));
    }

    return new Pair<>(hashMap, z);
  }

  /**
   * Flushes buffered events, then counts the group's rows. A query error is reported and gives 0,
   * the same as an empty group.
   */
  @Override
  public int countEvents(int groupId) {
    EventCache cache = this.cache;
    cache.flush(2);
    try {
      Cursor rawQuery = this.dbHelper.getWritableDatabase().rawQuery(
          StringBuilderUtils.build(
              StringBuilderUtils.newBuilder()
                  .append("select count(1) from ")
                  .append("event")
                  .append(" where ")
                  .append("group_id")
                  .append(" = ?")),
          new String[] { String.valueOf(groupId) });
      int cntNumber = 0;
      try {
        // count(1) yields one row; moveToFirst guards the read, and 0 is kept if no row comes
        // back.
        if (rawQuery.moveToFirst()) {
          cntNumber = rawQuery.getInt(0);
        }
      } catch (Throwable th) {
        try {
          throw th;
        } finally {
          CloseUtils.closeFinally(rawQuery, th);
        }
      }
      CloseUtils.closeFinally(rawQuery, null);
      return cntNumber;
    } catch (Throwable th) {
      logger.report("SqliteDatabase:count", th, new CountErrorLambda(groupId));
    }
    return 0;
  }

  /**
   * Deletes by id without flushing, so only rows already in the table are affected; events with a
   * negative id are skipped. All deletes share one transaction, and a thrown error leaves it
   * unmarked and is reported with the events.
   */
  @Override
  public void deleteEvents(Iterable<Event3> events) {
    // The database is opened outside the try, so a failure to open it reaches the caller.
    SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
    try {
      try {
        writableDatabase.beginTransaction();
        SQLiteStatement compileStatement = writableDatabase.compileStatement(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("delete from ")
                    .append("event")
                    .append(" where id = ?")));
        try {
          for (Event3 event : events) {
            if (event.id >= 0) {
              compileStatement.clearBindings();
              compileStatement.bindLong(1, event.id);
              compileStatement.executeUpdateDelete();
            }
          }
          writableDatabase.setTransactionSuccessful();
        } finally {
          compileStatement.close();
        }
      } catch (Throwable error) {
        logger.report(
            "SqliteDatabase:deleteAll", error, new DeleteErrorLambda(events));
      }
    } finally {
      DbUtils.endTransaction(writableDatabase);
    }
  }

  /**
   * Flushes buffered events, then collects each distinct group_id; the LinkedHashSet keeps the
   * cursor's order. On error the ids read so far are returned after the error is reported.
   */
  @Override
  public Set<Integer> getAllGroupIds() {
    EventCache cache = this.cache;
    cache.flush(3);
    HashSet<Integer> groupIds = new LinkedHashSet<>();
    try {
      SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
      Cursor rawQuery = writableDatabase.rawQuery(
          StringBuilderUtils.build(
              StringBuilderUtils.newBuilder()
                  .append("select distinct(")
                  .append("group_id")
                  .append(") from ")
                  .append("event")),
          null);
      try {
        while (rawQuery.moveToNext()) {
          int groupId = rawQuery.getInt(0);
          groupIds.add(groupId);
        }
      } catch (Throwable th) {
        try {
          throw th;
        } finally {
          CloseUtils.closeFinally(rawQuery, th);
        }
      }
      CloseUtils.closeFinally(rawQuery, null);
    } catch (Throwable th2) {
      logger.report("SqliteDatabase:getAllGroupIds", th2, new GroupIdsErrorLambda());
    }
    return groupIds;
  }

  @Override
  public void destroy() {
  }

  /**
   * Goes through a full count, so a query error also counts as empty.
   */
  @Override
  public boolean isGroupEmpty(int groupId) {
    return countEvents(groupId) == 0;
  }

  /**
   * Reads at most one row instead of counting. Any error is reported and treated as empty, so the
   * method returns true.
   */
  @Override
  public boolean checkGroupEmpty(int groupId) {
    EventCache cache = this.cache;
    boolean isEmpty = false;
    cache.flush(2);
    try {
      Cursor rawQuery = this.dbHelper.getWritableDatabase().rawQuery(
          StringBuilderUtils.build(
              StringBuilderUtils.newBuilder()
                  .append("select 1 from ")
                  .append("event")
                  .append(" where ")
                  .append("group_id")
                  .append(" = ? limit 1")),
          new String[] { String.valueOf(groupId) });
      try {
          if (rawQuery.moveToFirst()) {
              isEmpty = false;
          } else {
              isEmpty = true;
          }
      } catch (Throwable th) {
        try {
          throw th;
        } finally {
          CloseUtils.closeFinally(rawQuery, th);
        }
      }
      CloseUtils.closeFinally(rawQuery, null);
      return isEmpty;
    } catch (Throwable th) {
      logger.report("SqliteDatabase:isEmpty", th, new EmptyErrorLambda(groupId));
    }
    return true;
  }
}
