/*
 * Accessor shared through INSTANCE that returns EditorState.scale, declared as a float getter.
 */
package app.ui;

public final class ScaleAccessor extends PropertyReference {
    public static final ScaleAccessor INSTANCE = new ScaleAccessor();

    public final Object get(Object obj) {
        return ((EditorState) obj).scale;
    }

    public ScaleAccessor() {
        super(EditorState.class, "scale", "getScale()F", 0);
    }
}
