/*
 * A singleton property reference to PostModeState.isDragging. Its get casts the argument and
 * returns the boolean boxed.
 */
package app.ui;

public final class IsDraggingGetter extends PropertyReference {
    public static final IsDraggingGetter instance = new IsDraggingGetter();

    public IsDraggingGetter() {
        super(PostModeState.class, "isDragging", "isDragging()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostModeState) obj).isDragging;
    }
}
