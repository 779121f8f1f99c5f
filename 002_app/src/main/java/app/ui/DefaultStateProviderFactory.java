/*
 * Supplies a new DefaultStateProvider each time it is invoked, as a no-argument Kotlin function
 * that callers can hold and call later.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultStateProviderFactory extends LambdaBase implements Function0 {
    public DefaultStateProviderFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DefaultStateProvider();
    }
}
