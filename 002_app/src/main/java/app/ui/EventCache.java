/*
 * Buffers event and JSON pairs in memory and writes them to SQLite in one transaction through the
 * supplied inserter. The buffer and flushJob are shared with EventStore.insert, which adds to
 * pendingEvents and launches the flush job under the same lock that flush takes. Readers call
 * flush before querying so buffered events are visible to them.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;

import com.bytedance.applog.priority.original.InsertCacheConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EventCache
  implements CoroutineScope {
  public final InsertCacheConfig config;
  public final Function0<SQLiteDatabase> databaseProvider;
  public final Function2<Event3, String, Event3> inserter;
  public final ReentrantLock lock;
  public final List<Pair<Event3, String>> pendingEvents;

  public final CacheHolder flushHolder;
  public final boolean cacheEnabled;

  public CoroutineJob flushJob;
  public EventCache(InsertCacheConfig cacheOptions, Function0<SQLiteDatabase> databaseProvider, Function2<Event3, String, Event3> inserter) {
    this.config = cacheOptions;
    this.databaseProvider = databaseProvider;
    this.inserter = inserter;

    this.lock = new ReentrantLock();
    this.pendingEvents = new ArrayList<>();
    this.flushHolder = new CacheHolder(this);
    // Caching is on only when it is enabled and maxCacheSize is positive; otherwise flush does
    // nothing and EventStore.insert writes straight through.
    cacheEnabled = cacheOptions.cacheEnable && cacheOptions.maxCacheSize > 0;
  }

  /**
   * Types listed in notFlushType leave the buffer untouched, and a null set lets every type flush.
   * An empty buffer returns early, and the finally block still releases the lock.
   */
  public final void flush(int eventType) {
    if (cacheEnabled) {
      Set<Integer> set = config.notFlushType;
      if (set == null || !set.contains(eventType)) {
        lock.lock();
        try {
          if (pendingEvents.isEmpty()) {
            return;
          }
          try {
            databaseProvider.invoke().beginTransaction();
            for (Pair<Event3,String> pair : pendingEvents) {
              Event3 pendingEvent = pair.component1();
              String eventJson = pair.component2();
              inserter.invoke(pendingEvent, eventJson);
            }
            // The buffer is cleared only after every pair was inserted; an insert that throws
            // skips the commit, so the rows roll back and stay buffered for a later flush.
            pendingEvents.clear();
            databaseProvider.invoke().setTransactionSuccessful();
          } catch (Throwable ignored) {
          } finally {
            databaseProvider.invoke().endTransaction();
          }

        } catch (Throwable ignored) {
        } finally {
          lock.unlock();
        }
      }
    }
  }

  @Override 
  public CoroutineContext getCoroutineContext() {
    return Dispatchers2.defaultContext;
  }
}
