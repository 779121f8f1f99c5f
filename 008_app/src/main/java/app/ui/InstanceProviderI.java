/*
 * Creates a new ComponentI on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderI extends LambdaBase implements Function0<ComponentI> {
    @Override
    public final ComponentI invoke() {
        return new ComponentI();
    }

    public InstanceProviderI() {
        super(0);
    }
}
