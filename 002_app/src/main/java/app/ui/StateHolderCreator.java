/*
 * Creates a new, empty DefaultStateStore on every invoke, so no two callers share a store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateHolderCreator extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }

    public StateHolderCreator() {
        super(0);
    }
}
