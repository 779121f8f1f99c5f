/*
 * Supplier that delegates to the container's getState(), so the call happens at each invocation
 * rather than at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentStateSupplier extends LambdaBase implements Function0<ComponentState> {
    public final ComponentContainer component;

    public ComponentStateSupplier(ComponentContainer component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return component.getState();
    }
}
