/*
 * Holds two insertion-ordered maps of timestamped entries, one for subscription tier data and one
 * for tier info, behind a single shared instance. Each lookup is synchronized on that instance. An
 * entry past its age limit is removed by the read that finds it and reported as absent, and
 * clearAll empties both maps.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.payment.MinisTierInfo;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.InnerGetSubscriptionTierInfoResponseData;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TierInfoCache {
    public static final TierInfoCache instance = new TierInfoCache();

    public static final Map<SubscriptionTierKey, CachedEntry<InnerGetSubscriptionTierInfoResponseData>> subscriptionCache =
            new LinkedHashMap<>();
    public static final Map<TierInfoKey, CachedEntry<MinisTierInfo>> tierInfoCache = new LinkedHashMap<>();

    // Entries older than one day count as expired.
    public static boolean isExpired(CachedEntry<?> cached) {
        // The comparison is strict: an entry stamped exactly 86,400,000 ms ago is still returned,
        // and one millisecond later it is evicted.
        return System.currentTimeMillis() - cached.timestamp > 86400000L;
    }

    public final synchronized void clearAll() {
        ((LinkedHashMap<?, ?>) subscriptionCache).clear();
        ((LinkedHashMap<?, ?>) tierInfoCache).clear();
    }

    public final synchronized MinisTierInfo getTierInfo(int tier, String skuId) {
        // The key pairs the SKU id with the tier number, so a hit needs both to match an existing
        // key.
        TierInfoKey key = new TierInfoKey(skuId, tier);
        CachedEntry<MinisTierInfo> cached = tierInfoCache.get(key);
        if (cached == null) {
            return null;
        }
        if (isExpired(cached)) {
            tierInfoCache.remove(key);
            return null;
        }
        return cached.value;
    }

    public final synchronized InnerGetSubscriptionTierInfoResponseData getSubscriptionTierInfo(String skuId, String cacheKey) {
        SubscriptionTierKey key = new SubscriptionTierKey(skuId, cacheKey);
        CachedEntry<InnerGetSubscriptionTierInfoResponseData> cached = subscriptionCache.get(key);
        if (cached == null) {
            return null;
        }
        if (isExpired(cached)) {
            subscriptionCache.remove(key);
            return null;
        }
        return cached.value;
    }
}
