/*
 * Holder for checkout rendering inputs: creation context, component registry, render session,
 * plain and tagged presenter factories, and an enabled flag.
 */
package app.ui;

public final class CheckoutComponents {
    public final ComponentFactory3 factory;
    public final boolean enabled;
    public final OspVoCreationContext context;
    public final ComponentRegistry8 registry;
    public final TaggedComponentFactory handler;
    public final RenderSession session;

    /**
     * Concrete factory implementations are passed in but stored behind their interfaces, so
     * readers of the fields see only the create methods.
     */
    public CheckoutComponents(OspVoCreationContext context, ComponentRegistry8 registry, RenderSession session, ComponentFactoryImpl factory, TaggedComponentFactoryImpl handler, boolean enabled) {
        this.context = context;
        this.registry = registry;
        this.session = session;
        this.factory = factory;
        this.handler = handler;
        this.enabled = enabled;
    }
}
