/*
 * Creates a new ComponentK on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderK extends LambdaBase implements Function0<ComponentK> {
    @Override
    public final ComponentK invoke() {
        return new ComponentK();
    }

    public InstanceProviderK() {
        super(0);
    }
}
