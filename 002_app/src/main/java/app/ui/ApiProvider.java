/*
 * Caches the live SDK service objects by class and hands out one process-wide ApiProvider through
 * a synchronized lazy value. getService looks the class up in a ConcurrentHashMap. On a miss it
 * asks ServiceLocator9 and stores the result with putIfAbsent, so when first calls race, the value
 * stored first is kept. FeatureFlags52.apiCacheFlag, read once per instance, picks the backing
 * map: a negative value uses a lazily built map, and otherwise a plain field is filled on first
 * use.
 */
package app.ui;

import com.bytedance.android.livesdk.api.BroadcastRoomApi;
import com.bytedance.android.livesdk.api.BroadcastRoomApiKt;
import com.bytedance.android.livesdk.api.StatusApi;
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterApi;

import java.util.concurrent.ConcurrentHashMap;

public final class ApiProvider {
    public static final LazyValue<ApiProvider> instanceLazy = LazyFactory.lazyWithMode(LazyMode.SYNCHRONIZED, new ApiProviderFactory());
    public final LazyValue mapLazy;
    public ConcurrentHashMap<Class<?>, Object> serviceCache;

    /**
     * The constructor and getServiceMap both branch on this value, so it must hold the intended
     * flag before any lookup.
     */
    public final int version = FeatureFlags52.apiCacheFlag;

    public ApiProvider() {
        this.mapLazy = version < 0 ? LazyFactory.lazy(new ConcurrentMapFactory2()) : null;
    }

    public final BroadcastRoomApi getBroadcastRoomApi() {
        return this.getService(BroadcastRoomApi.class);
    }

    public final BroadcastRoomApiKt getBroadcastRoomKtApi() {
        return this.getService(BroadcastRoomApiKt.class);
    }

    public final LiveCenterApi getLiveCenterApi() {
        return this.getService(LiveCenterApi.class);
    }

    public final StatusApi getStatusApi() {
        return this.getService(StatusApi.class);
    }

    public final <T> T getService(Class<T> cls) {
        if (!this.getServiceMap().containsKey(cls)) {
            ConcurrentHashMap map = this.getServiceMap();
            ServiceLocator9.getInstance().getClass();
            // ConcurrentHashMap rejects null values, so the locator must return a non-null service
            // for this call to succeed.
            map.putIfAbsent(cls,
                    ServiceLocator9.getService(cls)
            );
        }

        return (T) this.getServiceMap().get(cls);
    }

    public final ConcurrentHashMap<Class<?>, Object> getServiceMap() {
        if (version < 0) {
            return (ConcurrentHashMap<Class<?>, Object>) this.mapLazy.getValue();
        }

        ConcurrentHashMap<Class<?>, Object> concurrentHashMap = this.serviceCache;
        if (concurrentHashMap == null) {
            ConcurrentHashMap<Class<?>, Object> lazyMap = new ConcurrentHashMap<>();
            this.serviceCache = lazyMap;
            return lazyMap;
        }

        return concurrentHashMap;
    }
}
