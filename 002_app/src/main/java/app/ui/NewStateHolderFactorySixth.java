/*
 * Creates a fresh DefaultStateStore on every call, so no two calls ever return the same store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewStateHolderFactorySixth extends LambdaBase implements Function0 {
    public NewStateHolderFactorySixth() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DefaultStateStore<Object>();
    }
}
