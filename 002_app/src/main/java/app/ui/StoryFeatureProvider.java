/*
 * Zero-argument callback returning TabProtocolRegistry.takoProtocol(); owner.getClass() only
 * throws early if the registry is null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoryFeatureProvider extends LambdaBase implements Function0 {
    public final TabProtocolRegistry owner;

    public StoryFeatureProvider(final TabProtocolRegistry tabProtocolRegistry) {
        super(0);
        this.owner = tabProtocolRegistry;
    }

    @Override
    public final Object invoke() {
        this.owner.getClass();
        return TabProtocolRegistry.takoProtocol();
    }
}
