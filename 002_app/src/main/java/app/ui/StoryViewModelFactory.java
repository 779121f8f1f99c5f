/*
 * Zero-argument callback that builds a new StoryViewModel on every call, so no instance is shared;
 * owner.getClass() is just a null check.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoryViewModelFactory extends LambdaBase implements Function0 {
    public final TabProtocolRegistry owner;

    public StoryViewModelFactory(final TabProtocolRegistry tabProtocolRegistry) {
        super(0);
        this.owner = tabProtocolRegistry;
    }

    @Override
    public final Object invoke() {
        this.owner.getClass();
        return new StoryViewModel();
    }
}
