/*
 * Zero-argument callback returning FeatureSwitch2's toolBarProtocol(); owner.getClass() only
 * throws early if the registry is null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoryToolBarProvider extends LambdaBase implements Function0 {
    public final TabProtocolRegistry owner;

    public StoryToolBarProvider(final TabProtocolRegistry tabProtocolRegistry) {
        super(0);
        this.owner = tabProtocolRegistry;
    }

    @Override
    public final Object invoke() {
        this.owner.getClass();
        return FeatureSwitch2.INSTANCE.toolBarProtocol();
    }
}
