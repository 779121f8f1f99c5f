/*
 * Calls the holder's toggleStateHolder method at invoke time, so whatever that method returns is
 * resolved only when asked for.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ToggleStateHolderProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public ToggleStateHolderProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        return this.holder.toggleStateHolder();
    }
}
