/*
 * Zero-argument function object that returns a new DefaultService each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultServiceSupplier extends BaseLambda implements Function0 {
    @Override
    public final Object invoke() {
        return new DefaultService();
    }

    public DefaultServiceSupplier() {
        super(0);
    }
}
