/*
 * Function0 that produces a new DisposableBag on each invoke, the same as DefaultHolderProvider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderProvider extends BaseLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DisposableBag();
    }

    public HolderProvider() {
        super(0);
    }
}
