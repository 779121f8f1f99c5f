/*
 * Creates a new ComponentL on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderL extends LambdaBase implements Function0<ComponentL> {
    @Override
    public final ComponentL invoke() {
        return new ComponentL();
    }

    public InstanceProviderL() {
        super(0);
    }
}
