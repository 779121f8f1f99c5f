/*
 * Supplier that fetches the feature activation manager from the container's components each time
 * it runs, keeping only the container reference itself.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentRepositoryGetter extends LambdaBase implements Function0<FeatureActivationManager> {
    public final ComponentContainer component;

    public ComponentRepositoryGetter(ComponentContainer component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return component.components.getFeatureActivationManager();
    }
}
