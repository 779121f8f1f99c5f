/*
 * Supplier that asks the container's storeSource for its store whenever invoked; the effect panel
 * creator draws its store from the same source.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentStoreGetter extends LambdaBase implements Function0<ComponentStore> {
    public final ComponentContainer component;

    public ComponentStoreGetter(ComponentContainer component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return component.storeSource.getStore();
    }
}
