/*
 * A singleton property reference to PostModeState.isPinching. Its get casts the argument and
 * returns the boolean boxed.
 */
package app.ui;

public final class IsPinchingGetter extends PropertyReference {
    public static final IsPinchingGetter instance = new IsPinchingGetter();

    public IsPinchingGetter() {
        super(PostModeState.class, "isPinching", "isPinching()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostModeState) obj).isPinching;
    }
}
