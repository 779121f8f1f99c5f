/*
 * Singleton property reference whose get returns the panelHeight field of an EffectPanelState3,
 * boxed by Integer.valueOf.
 */
package app.ui;

public final class PanelHeightReference extends PropertyReferenceBase {
    public static final PanelHeightReference INSTANCE = new PanelHeightReference();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((EffectPanelState3) obj).panelHeight);
    }

    public PanelHeightReference() {
        super(EffectPanelState3.class, "panelHeight", "getPanelHeight()I", 0);
    }
}
