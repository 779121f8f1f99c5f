/*
 * Property reference for PlayerState.isVisible. get casts its argument to PlayerState, throwing
 * for other types, and returns the boxed flag.
 */
package app.ui;

public final class PhotoVisibleProperty extends PropertyReference {
    public static final PhotoVisibleProperty INSTANCE = new PhotoVisibleProperty();

    public PhotoVisibleProperty() {
        super(PlayerState.class, "isVisible", "isVisible()Z", 0);
    }

    @Override
    public final Object get(Object element) {
        return ((PlayerState) element).isVisible;
    }
}
