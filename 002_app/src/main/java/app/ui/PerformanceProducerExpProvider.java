/*
 * Reads the feed_live_add_performance_producer_exp boolean setting with false as the final
 * argument; PerformanceProducerExpHolder wraps this provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PerformanceProducerExpProvider extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        return SettingsManager.getSettings().getFlag(			// Get the 'feed_live_add_performance_producer_exp' flag
                0x7c00,
                "feed_live_add_performance_producer_exp",
                true,
                false
        );
    }

    public PerformanceProducerExpProvider() {
        super(0);
    }
}
