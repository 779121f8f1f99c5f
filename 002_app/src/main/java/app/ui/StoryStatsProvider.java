/*
 * Zero-argument callback returning TabProtocolRegistry.seriesProtocol(); owner.getClass() only
 * throws early if the registry is null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoryStatsProvider extends LambdaBase implements Function0 {
    public final TabProtocolRegistry owner;

    public StoryStatsProvider(final TabProtocolRegistry tabProtocolRegistry) {
        super(0);
        this.owner = tabProtocolRegistry;
    }

    @Override
    public final Object invoke() {
        this.owner.getClass();
        return TabProtocolRegistry.seriesProtocol();
    }
}
