/*
 * Bundles a banner message component with one component listener and default event and action
 * listeners, all created once in the constructor.
 */
package app.ui;

public final class BannerComponents {

    public final ComponentBase msg;
    public final ComponentListenerA componentListener;
    public final DefaultBannerEventListener eventListener;
    public final DefaultBannerActionListener actionListener;

    public BannerComponents(ComponentDelegate msg) {
        this.msg = msg;
        // ComponentListenerA receives this before eventListener and actionListener are assigned,
        // so both read as null if it looks at them during construction.
        this.componentListener = new ComponentListenerA(this);
        this.eventListener = new DefaultBannerEventListener();
        this.actionListener = new DefaultBannerActionListener();
    }
}
