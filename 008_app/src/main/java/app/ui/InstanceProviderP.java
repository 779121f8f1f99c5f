/*
 * Creates a new ComponentP on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderP extends LambdaBase implements Function0<ComponentP> {
    @Override
    public final ComponentP invoke() {
        return new ComponentP();
    }

    public InstanceProviderP() {
        super(0);
    }
}
