/*
 * Singleton property reference that boxes the int panelHeight of an EffectPanelState3 into an
 * Integer for its get.
 */
package app.ui;

public final class PanelHeightProperty extends PropertyReferenceBase {
    public static final PanelHeightProperty INSTANCE = new PanelHeightProperty();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((EffectPanelState3) obj).panelHeight);
    }

    public PanelHeightProperty() {
        super(EffectPanelState3.class, "panelHeight", "getPanelHeight()I", 0);
    }
}
