/*
 * Returns ColorPickerState2.outlineColor and describes it to PropertyReference by owner class,
 * name and int getter signature.
 */
package app.ui;

public final class OutlineColorAccessorC extends PropertyReference {
    public static final OutlineColorAccessorC INSTANCE = new OutlineColorAccessorC();

    public final Object get(Object obj) {
        return ((ColorPickerState2) obj).outlineColor;
    }

    public OutlineColorAccessorC() {
        super(ColorPickerState2.class, "outlineColor", "getOutlineColor()I", 0);
    }
}
