/*
 * A second singleton property reference to PostModeState.isMusicPaused. Its name, signature and
 * get behaviour match IsMusicPausedGetter.
 */
package app.ui;

public final class IsMusicPausedGetterAlt extends PropertyReference {
    public static final IsMusicPausedGetterAlt instance = new IsMusicPausedGetterAlt();

    public IsMusicPausedGetterAlt() {
        super(PostModeState.class, "isMusicPaused", "isMusicPaused()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostModeState) obj).isMusicPaused;
    }
}
