/*
 * Lazily builds and caches one key-value store named live_disk_cleanup, taken from the feature
 * core for the host app id, and keeps two integer slots that both start at -1.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.pitaya.api.feature.FeatureCoreFactory;
import com.bytedance.pitaya.api.feature.IFeatureCore;
import com.bytedance.pitaya.api.feature.IKVStore;

/**
 * Lazily created key-value store for live disk cleanup.
 */
public final class DiskCleanupStore {
   public static IKVStore store;
   public static Integer cachedThreshold;
   public static Integer cachedInterval = DiskCleanupStore.cachedThreshold = -1;

   public static IKVStore getStore() {
      if (store == null) {
         IFeatureCore featureCore = FeatureCoreFactory.INSTANCE.getFeatureCore(String.valueOf(ServiceLocator7.getService(IHostAppContext.class)
               .appId()));
         // A null feature core leaves store null, so the next call tries again.
         store = featureCore != null ? featureCore.createKVStore("live_disk_cleanup") : null;
      }
      return store;
   }
}
