/*
 * Reads the feed_player_net_strategy_enable boolean from SettingsManager2, defaulting to true, and
 * returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedPlayerNetStrategyProvider extends LambdaBase implements Function0 {

    public FeedPlayerNetStrategyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getInstance().getBoolean(31744, 0, "feed_player_net_strategy_enable", true));
    }
}
