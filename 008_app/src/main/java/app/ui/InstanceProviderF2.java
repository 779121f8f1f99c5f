/*
 * Creates a new ServiceA on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderF2 extends LambdaBase implements Function0<ServiceA> {
    @Override
    public final ServiceA invoke() {
        return new ServiceA();
    }

    public InstanceProviderF2() {
        super(0);
    }
}
