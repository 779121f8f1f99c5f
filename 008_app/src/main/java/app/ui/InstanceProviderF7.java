/*
 * Creates a new ServiceL on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderF7 extends LambdaBase implements Function0<ServiceL> {
    @Override
    public final ServiceL invoke() {
        return new ServiceL();
    }

    public InstanceProviderF7() {
        super(0);
    }
}
