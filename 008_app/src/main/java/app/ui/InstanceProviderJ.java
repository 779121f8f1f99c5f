/*
 * Creates a new ComponentJ on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderJ extends LambdaBase implements Function0<ComponentJ> {
    @Override
    public final ComponentJ invoke() {
        return new ComponentJ();
    }

    public InstanceProviderJ() {
        super(0);
    }
}
