/*
 * Produces a separate DefaultStateStore each time it is invoked, so callers never share a store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateHolderProducer extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }

    public StateHolderProducer() {
        super(0);
    }
}
