/*
 * Accessor shared through INSTANCE that returns EditorState.translateY, a float per the F in its
 * descriptor.
 */
package app.ui;

public final class TranslateYAccessor extends PropertyReference {
    public static final TranslateYAccessor INSTANCE = new TranslateYAccessor();

    public final Object get(Object obj) {
        return ((EditorState) obj).translateY;
    }

    public TranslateYAccessor() {
        super(EditorState.class, "translateY", "getTranslateY()F", 0);
    }
}
