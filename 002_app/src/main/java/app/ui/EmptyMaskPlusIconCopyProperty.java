/*
 * Shared accessor instance for EmptyMaskView.plusIconResId: get returns the stored Integer as an
 * Object, and set casts the given value to Integer before assigning it.
 */
package app.ui;

public final class EmptyMaskPlusIconCopyProperty extends MutableBlockCountProperty {
    public static final EmptyMaskPlusIconCopyProperty INSTANCE = new EmptyMaskPlusIconCopyProperty();

    public EmptyMaskPlusIconCopyProperty() {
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
