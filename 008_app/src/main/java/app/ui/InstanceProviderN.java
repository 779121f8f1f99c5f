/*
 * Creates a new ComponentN on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderN extends LambdaBase implements Function0<ComponentN> {
    @Override
    public final ComponentN invoke() {
        return new ComponentN();
    }

    public InstanceProviderN() {
        super(0);
    }
}
