/*
 * Creates a fresh DefaultStateStore on every call, so no two callers share one instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewStoreSupplierAlt2 extends LambdaBase implements Function0 {
    public NewStoreSupplierAlt2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }
}
