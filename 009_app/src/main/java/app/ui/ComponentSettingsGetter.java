/*
 * Supplier that returns the settings object obtained from the container's components, performing
 * the lookup anew at each invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentSettingsGetter extends LambdaBase implements Function0<ComponentSettings> {
    public final ComponentContainer component;

    public ComponentSettingsGetter(ComponentContainer component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return component.components.getSettings();
    }
}
