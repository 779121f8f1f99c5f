/*
 * Holds the feed_live_add_performance_producer_exp flag as a LazyValue built by LazyFactory from
 * PerformanceProducerExpProvider.
 */
package app.ui;

public final class PerformanceProducerExpHolder {
    public static final PerformanceProducerExpHolder INSTANCE = new PerformanceProducerExpHolder();
    public static final LazyValue expLazy = LazyFactory.createLazy(new PerformanceProducerExpProvider());
}
