/*
 * Function0 that produces a new GuestStateHolder on each invoke; results share nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateHolderProvider extends BaseLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new GuestStateHolder();
    }

    public StateHolderProvider() {
        super(0);
    }
}
