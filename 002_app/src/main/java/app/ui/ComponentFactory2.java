/*
 * Creates a new ContainerComponent bound to the given container on each call.
 */
package app.ui;

public final class ComponentFactory2 extends ProviderBase {

    @Override
    public final Object create(DiContainer diContainer) {
        return new ContainerComponent(diContainer);
    }
}
