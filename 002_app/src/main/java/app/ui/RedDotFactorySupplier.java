/*
 * Zero-argument function object that returns a new RedDotFactory each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RedDotFactorySupplier extends BaseLambda implements Function0 {
    @Override
    public final Object invoke() {
        return new RedDotFactory();
    }

    public RedDotFactorySupplier() {
        super(0);
    }
}
