/*
 * Property object over EmptyMaskView.plusIconResId, built with its name and getter signature; get
 * and set act on the field directly, set casting the value to Integer.
 */
package app.ui;

public final class EmptyMaskPlusIconProperty extends MutableBlockCountProperty {
    public static final EmptyMaskPlusIconProperty INSTANCE = new EmptyMaskPlusIconProperty();

    public EmptyMaskPlusIconProperty() {
        super(EmptyMaskView.class, "emptyMaskPlusIconResId", "getEmptyMaskPlusIconResId()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EmptyMaskView) obj).plusIconResId;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((EmptyMaskView) obj).plusIconResId = (Integer) obj2;
    }
}
