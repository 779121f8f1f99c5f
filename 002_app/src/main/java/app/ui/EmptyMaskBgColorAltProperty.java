/*
 * Singleton property reference that reads and writes EmptyMaskView.backgroundColor as an Integer,
 * passing the property name and getter signature to MutableBlockCountProperty; set throws
 * ClassCastException for a non-Integer value.
 */
package app.ui;

public final class EmptyMaskBgColorAltProperty extends MutableBlockCountProperty {
    public static final EmptyMaskBgColorAltProperty INSTANCE = new EmptyMaskBgColorAltProperty();

    public EmptyMaskBgColorAltProperty() {
        super(EmptyMaskView.class, "emptyMaskBackgroundColor", "getEmptyMaskBackgroundColor()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EmptyMaskView) obj).backgroundColor;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((EmptyMaskView) obj).backgroundColor = (Integer) obj2;
    }
}
