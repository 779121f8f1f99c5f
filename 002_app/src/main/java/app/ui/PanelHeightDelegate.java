/*
 * Singleton property reference whose get reads panelHeight from an EffectPanelState3 and returns
 * it boxed as an Integer.
 */
package app.ui;

public final class PanelHeightDelegate extends PropertyReferenceBase {
    public static final PanelHeightDelegate INSTANCE = new PanelHeightDelegate();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((EffectPanelState3) obj).panelHeight);
    }

    public PanelHeightDelegate() {
        super(EffectPanelState3.class, "panelHeight", "getPanelHeight()I", 0);
    }
}
