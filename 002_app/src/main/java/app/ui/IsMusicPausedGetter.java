/*
 * A singleton property reference to PostModeState.isMusicPaused. Its signature declares a Boolean
 * object, and get returns the field's value unchanged.
 */
package app.ui;

public final class IsMusicPausedGetter extends PropertyReference {
    public static final IsMusicPausedGetter instance = new IsMusicPausedGetter();

    public IsMusicPausedGetter() {
        super(PostModeState.class, "isMusicPaused", "isMusicPaused()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostModeState) obj).isMusicPaused;
    }
}
