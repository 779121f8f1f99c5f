/*
 * Singleton property reference that reads the showColorPicker field of a CutoutPanelContext2,
 * registered under its name and a boolean getter signature.
 */
package app.ui;

public final class ShowColorPickerProperty extends PropertyRefBase {
    public static final ShowColorPickerProperty INSTANCE = new ShowColorPickerProperty();

    public ShowColorPickerProperty() {
        super(CutoutPanelContext2.class, "showColorPicker", "getShowColorPicker()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CutoutPanelContext2) receiver).showColorPicker;
    }
}
