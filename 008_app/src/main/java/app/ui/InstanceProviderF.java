/*
 * Creates a new ComponentF on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderF extends LambdaBase implements Function0<ComponentF> {
    @Override
    public final ComponentF invoke() {
        return new ComponentF();
    }

    public InstanceProviderF() {
        super(0);
    }
}
