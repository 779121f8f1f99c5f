/*
 * Creates a new ComponentState6 through its int constructor with 0 on every call, so no instance
 * is shared between callers.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewEmptyStateProvider extends LambdaBase implements Function0<ComponentState6> {
    public NewEmptyStateProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ComponentState6(0);
    }
}
