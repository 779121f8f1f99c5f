/*
 * Returns a fresh DisposableBag on every call, so each caller gets its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoreHolderProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new DisposableBag();
    }

    public StoreHolderProvider() {
        super(0);
    }
}
