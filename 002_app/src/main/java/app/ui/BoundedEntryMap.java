package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class BoundedEntryMap {
   public volatile int revision;
   public volatile boolean overflowed;
   public final ConcurrentHashMap<String, CacheEntry4> entries = new ConcurrentHashMap<>();
   public volatile int minIndex = -1;
   public volatile int maxIndex = -1;

   // Once 3000 entries are held, new keys are dropped and the overflow is recorded
   public final void put(String key, CacheEntry4 entry) {
      // An existing key may still be replaced at the cap; overflowed is never reset here.
      if (this.entries.size() >= 3000 && !this.entries.containsKey(key)) {
         this.overflowed = true;
         return;
      }
      this.entries.put(key, entry);
   }
}
