/*
 * Wraps a ColdBootController as a no-argument function that returns resolve(false);
 * ColdBootEnabledInvoker is the same but passes true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootDisabledInvoker extends LambdaBase implements Function0 {
    public final ColdBootController source;

    public ColdBootDisabledInvoker(ColdBootController source) {
        super(0);
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.source.resolve(false);
    }
}
