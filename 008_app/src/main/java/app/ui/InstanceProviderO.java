/*
 * Creates a new CombineTaskB on every call, as a no-argument function; nothing is cached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InstanceProviderO extends LambdaBase implements Function0<CombineTaskB> {
    @Override
    public final CombineTaskB invoke() {
        return new CombineTaskB();
    }

    public InstanceProviderO() {
        super(0);
    }
}
