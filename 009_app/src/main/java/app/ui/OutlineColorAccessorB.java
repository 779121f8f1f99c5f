/*
 * Shared accessor that reads the int outlineColor from a ColorPickerState2 passed as Object, via
 * an unchecked cast.
 */
package app.ui;

public final class OutlineColorAccessorB extends PropertyReference {
    public static final OutlineColorAccessorB INSTANCE = new OutlineColorAccessorB();

    public final Object get(Object obj) {
        return ((ColorPickerState2) obj).outlineColor;
    }

    public OutlineColorAccessorB() {
        super(ColorPickerState2.class, "outlineColor", "getOutlineColor()I", 0);
    }
}
