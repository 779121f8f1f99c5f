/*
 * Immutable settings for one recharge cache read. They are built either with every value given, or
 * through the shorter constructor, which fills defaults from a bitmask and leaves both booleans
 * false.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.recharge.RecommendStrategyParam;

public final class RechargeCacheParams {

    public final boolean enabled;
    public final long cacheTtl;
    public final long staleTtl;
    public final boolean flag;
    public final int limit;
    public final RecommendStrategyParam strategyParam;
    public final ProductSource filter;
    public final CacheUsable mode;

    public final int type;
    public final Long userId;

    /**
     * Parameter order differs from field order: the first boolean becomes enabled and the second
     * becomes flag.
     */
    public RechargeCacheParams(int i, CacheUsable cacheUsable, long j, long j2, boolean z, RecommendStrategyParam recommendStrategyParam, boolean z2, Long l, ProductSource productSource, int i2) {
        this.type = i;
        this.mode = cacheUsable;
        this.cacheTtl = j;
        this.staleTtl = j2;
        this.enabled = z;
        this.strategyParam = recommendStrategyParam;
        this.flag = z2;
        this.userId = l;
        this.filter = productSource;
        this.limit = i2;
    }

    public RechargeCacheParams(int i, CacheUsable cacheUsable, long j, long j2, RecommendStrategyParam recommendStrategyParam, Long l, ProductSource productSource, int i2, int i3) {
        // Bits of i3 pick defaults: 32 sets the strategy param to null, 256 sets the product
        // source to null, and 512 sets the limit to 0. Example: i3 = 288 (256 + 32) keeps only the
        // given limit.
        this(i, cacheUsable, j, j2, false, (i3 & 32) != 0 ? null : recommendStrategyParam, false, l, (i3 & 256) != 0 ? null : productSource, (i3 & 512) != 0 ? 0 : i2);
    }
}
