/*
 * Per-page store of video tab providers and video requests, each keyed by string. When
 * FeatureFlags.lazyMapMode is negative at construction, both maps come from LazyFactory values;
 * otherwise each map is a LinkedHashMap made on first access.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import webcast.api.game_station.GameDetailVideosRequest;

public final class VideoProviderRegistry {
    public final MixPage page;
    /**
     * The flag is read once per instance, so the mode cannot change during the registry's
     * lifetime.
     */
    public final int featureFlag = FeatureFlags.lazyMapMode;
    public final LazyValue providersLazy;
    public final LazyValue requestsLazy;
    public Map providersMap;
    public Map requestMap;

    public VideoProviderRegistry(MixPage page) {
        this.page = page;
        providersLazy = (featureFlag < 0) ? LazyFactory.create(new ProviderMapInit()) : null;
        requestsLazy = (featureFlag < 0) ? LazyFactory.create(new RequestMapInit()) : null;
    }

    public final Map<String, GameDetailVideosRequest> getRequests() {
        if (featureFlag < 0) {
            return (Map) requestsLazy.getValue();
        }
        Map map = requestMap;
        if (map == null) {
            map = new LinkedHashMap<>();
            requestMap = map;
        }
        return map;
    }

    public final GameVideoTabPlugin getProvider(MixCardHost key) {
        Map map = getProviders();
        // The lookup uses key.getKey(). Map.get returns null when no provider is registered, and
        // VideoViewHolder then leaves its player null.
        return (GameVideoTabPlugin) map.get(key.getKey());
    }

    public final Map<String, GameVideoTabPlugin> getProviders() {
        if (featureFlag < 0) {
            return (Map) providersLazy.getValue();
        }
        Map map = providersMap;
        if (map == null) {
            // LinkedHashMap keeps providers in the order they were inserted.
            map = new LinkedHashMap<>();
            providersMap = map;
        }
        return map;
    }
}
