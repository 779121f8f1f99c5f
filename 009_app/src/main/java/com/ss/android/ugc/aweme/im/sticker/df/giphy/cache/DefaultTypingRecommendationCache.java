/*
 * Keeps per-user lists of Giphy recommendations, each under a key made of the user id followed by
 * a kind string, and a set of blocked ids that are left out when lists are read. Every method
 * first fetches the user-scoped RecommendationCacheData through getUserScopeObject; when that is
 * null, writes do nothing and reads return an empty result. put stamps each list with
 * SystemClock.elapsedRealtime. get checks the stamp against a one-day window on that same clock
 * and deletes expired entries as it finds them. getData builds, once per instance, the holder that
 * supplies this cache's data.
 */
package com.ss.android.ugc.aweme.im.sticker.df.giphy.cache;

import app.ui.AiMojiSyncFactory;
import app.ui.CacheEntry;
import app.ui.DelegateHolder;
import app.ui.EmptyList;
import app.ui.ITypingRecommendationCache;
import app.ui.IdSet;
import app.ui.KProperty;
import app.ui.PropertyReference;
import app.ui.RecommendationCacheData;
import app.ui.StringBuilderUtils;
import app.ui.TypingRecommendationCacheSupplier;
import app.ui.UserScopedCache;
import app.ui.UserScopedData;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DefaultTypingRecommendationCache extends UserScopedCache<RecommendationCacheData> implements ITypingRecommendationCache {
   public final DelegateHolder dataDelegate = DelegateHolder.INSTANCE;
   /**
    * volatile lets the double-checked locking in getData publish the holder to other threads only
    * after it is fully built.
    */
   public volatile UserScopedData dataLoadable;
   public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
      new PropertyReference(DefaultTypingRecommendationCache.class, "data", "getData()Lknit/Loadable;", 0)
   };

   private final RecommendationCacheData getDIUserScopeCache() {
      return (RecommendationCacheData)this.getUserScopeObject();
   }

   /**
    * Ignores its argument and returns whatever AiMojiSyncFactory.createCache produces, cast to the
    * cache data type.
    */
   public static RecommendationCacheData getDataStatic(DefaultTypingRecommendationCache cache) {
      return (RecommendationCacheData)AiMojiSyncFactory.createCache();
   }

   /**
    * Same body as getDataStatic: the argument is ignored and the factory result is returned.
    */
   public static RecommendationCacheData getCachedDataStatic(DefaultTypingRecommendationCache cache) {
      return (RecommendationCacheData)AiMojiSyncFactory.createCache();
   }

   public void block(String id) {
      RecommendationCacheData cache = (RecommendationCacheData)this.getUserScopeObject();
      if (cache != null) {
         cache.block(id);
      }
   }

   /**
    * Returns the shared EmptyList.INSTANCE in three cases: there is no user cache, there is no
    * entry, or the entry has expired. For example, user id "42" and kind "hot" give the lookup key
    * "42hot".
    */
   public List<IMGiphyInfo> get(String kind) {
      RecommendationCacheData cache = this.getDIUserScopeCache();
      List result;
      if (cache != null) {
         String key = StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(cache.getUserId()).append(kind));
         CacheEntry entry = cache.entries.get(key);
         if (entry == null) {
            result = EmptyList.INSTANCE;
         } else if (SystemClock.elapsedRealtime() - entry.timestamp < TimeUnit.DAYS.toMillis(1L)) {
            // Entries younger than one day are returned without blocked ids
            List<IMGiphyInfo> items = entry.items;
            // A new list is built on each call, so callers never get the stored list itself. Items
            // with a null id are always kept, because only non-null ids are checked against
            // blockIds.
            List<IMGiphyInfo> filtered = new ArrayList<>();
            Iterator<IMGiphyInfo> iterator = items.iterator();

            while (iterator.hasNext()) {
               IMGiphyInfo info = iterator.next();
               String id = info.getId();
               if (id != null && cache.blockIds.contains(id)) {
                  continue;
               }

               filtered.add(info);
            }

            return filtered;
         } else {
            // An expired entry is removed on read, so that kind stays empty until put stores it
            // again.
            cache.entries.remove(key);
            result = EmptyList.INSTANCE;
         }

         if (result != null) {
            return result;
         }
      }

      result = EmptyList.INSTANCE;
      return result;
   }

   @Override
   public IdSet<String> getCurrentBlockIds() {
      RecommendationCacheData cache = (RecommendationCacheData)this.getUserScopeObject();
      IdSet blockIds;
      if (cache != null) {
         blockIds = cache.getCurrentBlockIds();
         if (blockIds != null) {
            return blockIds;
         }
      }

      blockIds = IdSet.builder().build();
      return blockIds;
   }

   /**
    * The supplier gets this instance, so the holder can reach the cache it belongs to.
    */
   public UserScopedData<RecommendationCacheData> getData() {
      UserScopedData loadable = this.dataLoadable;
      if (loadable == null) {
         // Double-checked lazy initialization
         synchronized (this) {
            loadable = this.dataLoadable;
            if (loadable == null) {
               loadable = new UserScopedData(new TypingRecommendationCacheSupplier(this));
               this.dataLoadable = loadable;
            }
         }
      }

      return loadable;
   }

   /**
    * Replaces any existing list under the same key and resets its one-day window. The stamp uses
    * elapsedRealtime, which matches get, so changes to the wall clock do not move the expiry.
    */
   public void put(String kind, List<IMGiphyInfo> data) {
      RecommendationCacheData cache = this.getDIUserScopeCache();
      if (cache != null) {
         String key = StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(cache.getUserId()).append(kind));
         cache.entries.put(key, new CacheEntry(data, SystemClock.elapsedRealtime()));
      }
   }

   @Override
   public void resetBlockList(List<String> ids) {
      RecommendationCacheData cache = (RecommendationCacheData)this.getUserScopeObject();
      if (cache != null) {
         cache.resetBlockList(ids);
      }
   }
}
