/*
 * Creates a new ComponentE on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderE extends LambdaBase implements Function0<ComponentE> {
    @Override
    public final ComponentE invoke() {
        return new ComponentE();
    }

    public InstanceProviderE() {
        super(0);
    }
}
