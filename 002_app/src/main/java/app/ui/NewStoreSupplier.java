/*
 * Creates a fresh DefaultStateStore on every call, so no two callers share one instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewStoreSupplier extends LambdaBase implements Function0 {
    public NewStoreSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }
}
