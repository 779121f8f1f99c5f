/*
 * Single-instance property object over EmptyMaskView.backgroundColor, built with the
 * "emptyMaskBackgroundColor" name and getter signature; get and set go straight to the field, set
 * casting the value to Integer.
 */
package app.ui;

public final class EmptyMaskBgColorProperty extends MutableBlockCountProperty {
    public static final EmptyMaskBgColorProperty INSTANCE = new EmptyMaskBgColorProperty();

    public EmptyMaskBgColorProperty() {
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
