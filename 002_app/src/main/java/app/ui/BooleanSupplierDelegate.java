/*
 * No-argument function that forwards each call to a wrapped boolean provider and returns its
 * result unchanged, as Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BooleanSupplierDelegate extends FunctionBase implements Function0<Object> {
    public final Function0<Boolean> delegate;

    public BooleanSupplierDelegate(BooleanProvider booleanProvider) {
        super(0);
        this.delegate = booleanProvider;
    }

    @Override
    public final Object invoke() {
        return this.delegate.invoke();
    }
}
