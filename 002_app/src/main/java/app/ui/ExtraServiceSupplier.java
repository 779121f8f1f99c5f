/*
 * Zero-argument function object that returns a new ExtraService each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ExtraServiceSupplier extends BaseLambda implements Function0 {
    @Override
    public final Object invoke() {
        return new ExtraService();
    }

    public ExtraServiceSupplier() {
        super(0);
    }
}
