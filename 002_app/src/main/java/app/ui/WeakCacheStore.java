/*
 * Callback that records a room id with a weak reference to a scene object and this store's tag.
 * RoomCoordinator uses it as onEnter, passing the stream id and itself.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeakCacheStore extends LambdaBase implements Function2 {
   public final String tag;

   public WeakCacheStore(String tag) {
      super(2);
      this.tag = tag;
   }

   @Override
   public final Object invoke(Object roomId, Object scene) {
      long id = ((Number) roomId).longValue();
      String tag = this.tag;
      HashMap roomCache = UserCacheRegistry.roomCache;
      // Both caches are changed under roomCache's lock, so the purge, removal and insert happen
      // together.
      synchronized (roomCache) {
         LinkedHashMap<Long, CacheEntry9> map = UserCacheRegistry.entryCache;
         // Drop entries whose referent has already been collected before storing the new one.
         CollectionUtils.removeAllInPlace(map.entrySet(), new StaleEntryFilter(), true);
         // The id's roomCache entry is dropped and its entryCache entry is replaced, so a repeated
         // id keeps only the newest scene.
         roomCache.remove(Long.valueOf(id));
         map.put(id, new CacheEntry9(tag, new WeakReference<>(scene)));
      }
      return Unit.INSTANCE;
   }
}
