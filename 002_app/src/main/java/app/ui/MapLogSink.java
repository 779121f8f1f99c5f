/*
 * Adapts a TimedLogStore to LogSink: put stores the key and value in the store's map only while
 * its enabled flag is set, and logTimed forwards unchanged.
 */
package app.ui;

public final class MapLogSink implements LogSink {
   public final TimedLogStore store;

   public MapLogSink(TimedLogStore store) {
      this.store = store;
   }

   @Override
   public final void put(String key, String value) {
      TimedLogStore current = this.store;
      if (current.enabled) {
         current.map.put(key, value);
      }
   }

   @Override
   public final void logTimed(long time, String message) {
      this.store.logTimed(time, message);
   }
}
