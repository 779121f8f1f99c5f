/*
 * Delegates each invocation to FlashSaleStateFactory.create(), so it can serve as a no-argument
 * Kotlin function.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory2 extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return FlashSaleStateFactory.create();
    }

    public DefaultStateFactory2() {
        super(0);
    }
}
