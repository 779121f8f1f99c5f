/*
 * Wraps a ColdBootController as a no-argument function returning resolve(true), so the controller
 * is consulted only when the function is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootEnabledInvoker extends LambdaBase implements Function0 {
    public final ColdBootController source;

    public ColdBootEnabledInvoker(ColdBootController source) {
        super(0);
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.source.resolve(true);
    }
}
