/*
 * Holds one EventCache; insert hands it to each flush coroutine.
 */
package app.ui;

public final class CacheHolder {
   public final EventCache cache;

   public CacheHolder(EventCache cache) {
      this.cache = cache;
   }
}
