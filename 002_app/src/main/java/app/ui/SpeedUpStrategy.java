package app.ui;

import java.util.Set;

import unnamed.MemoryStrategyType;

/**
 * Memory strategy for speed up scenarios.
 *
 * <p>The lazy value is only created when the flag value is negative.
 */
public final class SpeedUpStrategy extends MemoryStrategy {

    public final int featureFlag;
    public final LazyValue lazyStrategy;
    public Set speedUpSet;

    public SpeedUpStrategy() {
        super(MemoryStrategyType.STRATEGY_AF_SPEED_UP, false);
        // The flag is copied once at construction; later changes to it do not affect this
        // instance.
        this.featureFlag = FeatureFlags52.speedUpFlag;
        LazyValue lazy = null;
        if (this.featureFlag < 0) {
            lazy = LazyFactory.create(new SpeedUpLazyInitializer(this));
        }
        // Null when the flag is zero or positive, so readers must null-check it.
        this.lazyStrategy = lazy;
    }
}
