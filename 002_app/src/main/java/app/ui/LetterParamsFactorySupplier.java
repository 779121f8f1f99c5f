/*
 * Zero-argument function object that returns a new LetterParamsFactory each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LetterParamsFactorySupplier extends BaseLambda implements Function0 {
    @Override
    public final Object invoke() {
        return new LetterParamsFactory();
    }

    public LetterParamsFactorySupplier() {
        super(0);
    }
}
