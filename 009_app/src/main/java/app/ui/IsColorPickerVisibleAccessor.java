/*
 * Accessor shared through INSTANCE that returns ColorPickerState2.isColorPickerVisible; its getter
 * descriptor has no get prefix and declares a boolean result.
 */
package app.ui;

public final class IsColorPickerVisibleAccessor extends PropertyReference {
    public static final IsColorPickerVisibleAccessor INSTANCE = new IsColorPickerVisibleAccessor();

    public final Object get(Object obj) {
        return ((ColorPickerState2) obj).isColorPickerVisible;
    }

    public IsColorPickerVisibleAccessor() {
        super(ColorPickerState2.class, "isColorPickerVisible", "isColorPickerVisible()Z", 0);
    }
}
