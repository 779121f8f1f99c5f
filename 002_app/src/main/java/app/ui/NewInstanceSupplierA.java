/*
 * Creates a new DefaultStateStore on each call; no instance is reused between invocations.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewInstanceSupplierA extends LambdaBase implements Function0<Object> {
    public NewInstanceSupplierA() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }
}
