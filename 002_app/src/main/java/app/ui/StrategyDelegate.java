/*
 * Picks a cache implementation once from the configured strategy type and forwards every
 * repository call to it unchanged.
 */
package app.ui;

import java.util.List;

public final class StrategyDelegate implements ScriptRepository {
   /**
    * Public and not final, so it can be replaced after construction; each forwarding method reads
    * it at call time.
    */
   public ScriptRepository delegate;
   public final int strategyType;

   /**
    * Type 0 selects DefaultCache, 1 selects NoOpCache and 2 selects AlternateCache; for example,
    * strategyType 2 yields an AlternateCache delegate. Any other value leaves the delegate null,
    * while strategyType still keeps the configured number.
    */
   public StrategyDelegate(CacheConfig config) {
      int type = config.settings.strategyType;
      this.strategyType = type;
      ScriptRepository repository;
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               repository = null;
            } else {
               repository = new AlternateCache();
            }
         } else {
            repository = new NoOpCache();
         }
      } else {
         repository = new DefaultCache();
      }

      this.delegate = repository;
   }

   public boolean offer(CacheItem item) {
      return this.delegate.offer(item);
   }

   public void remove(CacheItem item) {
      this.delegate.remove(item);
   }

   public void add(CacheItem item) {
      this.delegate.add(item);
   }

   public List<CacheItem> filterAll(List<CacheItem> list) {
      return this.delegate.filterAll(list);
   }

   public List<CacheItem> getItems() {
      return this.delegate.getItems();
   }

   public void clear() {
      this.delegate.clear();
   }

   public List<CacheItem> takeItems() {
      return this.delegate.takeItems();
   }

   public void release() {
      this.delegate.release();
   }
}
