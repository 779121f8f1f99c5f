/*
 * Supplier returning the sessionConfig field of the container's components, read afresh each time
 * it is invoked rather than captured when built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentConfigGetter extends LambdaBase implements Function0<SessionConfig2> {
    public final ComponentContainer component;

    public ComponentConfigGetter(ComponentContainer component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return component.components.sessionConfig;
    }
}
