/*
 * Singleton property reference reading gradientColor from a SceneState; it is a boxed Integer, so
 * it may be null.
 */
package app.ui;

public final class GradientColorRef extends PropertyReference {
    public static final GradientColorRef INSTANCE = new GradientColorRef();

    public final Object get(Object obj) {
        return ((SceneState) obj).gradientColor;
    }

    public GradientColorRef() {
        super(SceneState.class, "gradientColor", "getGradientColor()Ljava/lang/Integer;", 0);
    }
}
