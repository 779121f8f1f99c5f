/*
 * Returns the visibilityState field of the holder's record components, read at call time so that
 * later changes to the field are seen.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentStateProvider extends LambdaBase implements Function0 {
    public final ComponentHolder7 holder;

    public ComponentStateProvider(ComponentHolder7 componentHolder7) {
        super(0);
        this.holder = componentHolder7;
    }

    @Override
    public final Object invoke() {
        return this.holder.recordComponents.visibilityState;
    }
}
