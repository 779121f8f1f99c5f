/*
 * Accessor shared through INSTANCE that returns EditorState.translateX, a float per the F in its
 * descriptor.
 */
package app.ui;

public final class TranslateXAccessor extends PropertyReference {
    public static final TranslateXAccessor INSTANCE = new TranslateXAccessor();

    public final Object get(Object obj) {
        return ((EditorState) obj).translateX;
    }

    public TranslateXAccessor() {
        super(EditorState.class, "translateX", "getTranslateX()F", 0);
    }
}
