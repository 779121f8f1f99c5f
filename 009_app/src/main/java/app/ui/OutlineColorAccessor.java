package app.ui;

/**
 * Reads CutoutState2.outlineColor; the int is boxed to Integer on get.
 */
public final class OutlineColorAccessor extends PropertyReference {
    public static final OutlineColorAccessor INSTANCE = new OutlineColorAccessor();

    public final Object get(Object obj) {
        return ((CutoutState2) obj).outlineColor;
    }

    public OutlineColorAccessor() {
        super(CutoutState2.class, "outlineColor", "getOutlineColor()I", 0);
    }
}
