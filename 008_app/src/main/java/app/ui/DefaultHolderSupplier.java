/*
 * Zero-argument factory that builds a new ConfigHolder28 on each call and never reuses one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultHolderSupplier extends LambdaBase implements Function0<ConfigHolder28> {
    public DefaultHolderSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConfigHolder28();
    }
}
