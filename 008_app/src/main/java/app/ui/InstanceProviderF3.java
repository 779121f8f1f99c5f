/*
 * Creates a new ServiceB on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderF3 extends LambdaBase implements Function0<ServiceB> {
    @Override
    public final ServiceB invoke() {
        return new ServiceB();
    }

    public InstanceProviderF3() {
        super(0);
    }
}
