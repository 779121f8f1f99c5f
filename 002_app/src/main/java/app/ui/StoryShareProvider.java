/*
 * Zero-argument callback returning TabProtocolRegistry.nearbyProtocol(); owner.getClass() only
 * throws early if the registry is null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoryShareProvider extends LambdaBase implements Function0 {
    public final TabProtocolRegistry owner;

    public StoryShareProvider(final TabProtocolRegistry tabProtocolRegistry) {
        super(0);
        this.owner = tabProtocolRegistry;
    }

    @Override
    public final Object invoke() {
        this.owner.getClass();
        return TabProtocolRegistry.nearbyProtocol();
    }
}
