/*
 * Creates a new ComponentH on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderH extends LambdaBase implements Function0<ComponentH> {
    @Override
    public final ComponentH invoke() {
        return new ComponentH();
    }

    public InstanceProviderH() {
        super(0);
    }
}
