/*
 * Singleton property reference that reads pickerColor from a CutoutPanelContext2, registered with
 * its name and the getter's JVM signature.
 */
package app.ui;

public final class PickerColorProperty extends PropertyRefBase {
    public static final PickerColorProperty INSTANCE = new PickerColorProperty();

    public PickerColorProperty() {
        super(CutoutPanelContext2.class, "pickerColor", "getPickerColor()J", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((CutoutPanelContext2) object).pickerColor;
    }
}
