/*
 * Singleton reference to CutoutStrokeAdjustState.panelVisible, a boolean by its getter descriptor;
 * get casts the receiver and reads the field.
 */
package app.ui;

public final class PanelVisibleProperty extends PropertyReference {
    public static final PanelVisibleProperty INSTANCE = new PanelVisibleProperty();

    public PanelVisibleProperty() {
        super(CutoutStrokeAdjustState.class, "panelVisible", "getPanelVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CutoutStrokeAdjustState) obj).panelVisible;
    }
}
