/*
 * Creates a new ServiceT on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderFB extends LambdaBase implements Function0<ServiceT> {
    @Override
    public final ServiceT invoke() {
        return new ServiceT();
    }

    public InstanceProviderFB() {
        super(0);
    }
}
