/*
 * Supplier that creates a new DefaultState on every invoke call; nothing is cached between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory extends LambdaBase implements Function0<DefaultState> {
    public DefaultStateFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final DefaultState invoke() {
        return new DefaultState();
    }
}
