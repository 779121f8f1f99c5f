/*
 * A second singleton property reference to PostModeState.isPinching. It behaves the same as
 * IsPinchingGetter, including its declared signature.
 */
package app.ui;

public final class IsPinchingGetterAlt extends PropertyReference {
    public static final IsPinchingGetterAlt instance = new IsPinchingGetterAlt();

    public IsPinchingGetterAlt() {
        super(PostModeState.class, "isPinching", "isPinching()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostModeState) obj).isPinching;
    }
}
