/*
 * Property reference to VisibilityState.visible. get casts its argument to VisibilityState and
 * returns the flag boxed as a Boolean.
 */
package app.ui;

public final class VisibleFlagAccessor extends PropertyReference {
    public static final VisibleFlagAccessor INSTANCE = new VisibleFlagAccessor();

    public VisibleFlagAccessor() {
        super(VisibilityState.class, "visible", "getVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((VisibilityState) obj).visible);
    }
}
