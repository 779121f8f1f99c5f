/*
 * Creates a new ComponentG on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderG extends LambdaBase implements Function0<ComponentG> {
    @Override
    public final ComponentG invoke() {
        return new ComponentG();
    }

    public InstanceProviderG() {
        super(0);
    }
}
