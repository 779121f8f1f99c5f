/*
 * Holds the feed player network strategy flag as a lazy value built from
 * FeedPlayerNetStrategyProvider.
 */
package app.ui;

public final class FeedPlayerNetConfig {

    public static final LazyValue netStrategyEnabled = LazyFactory.create(new FeedPlayerNetStrategyProvider());
}
