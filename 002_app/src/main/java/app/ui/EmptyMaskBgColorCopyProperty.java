/*
 * Shared singleton accessor for EmptyMaskView.backgroundColor: get returns the field boxed as
 * Object, and set casts its argument to Integer before storing, so a wrong type fails at the cast.
 */
package app.ui;

public final class EmptyMaskBgColorCopyProperty extends MutableBlockCountProperty {
    public static final EmptyMaskBgColorCopyProperty INSTANCE = new EmptyMaskBgColorCopyProperty();

    public EmptyMaskBgColorCopyProperty() {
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
