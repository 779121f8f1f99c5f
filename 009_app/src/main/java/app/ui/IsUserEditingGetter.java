/*
 * Singleton property reference that reads the boolean isUserEditing flag from a
 * Photo2StickerPreviewUiState, boxed.
 */
package app.ui;

public final class IsUserEditingGetter extends PropertyReference {
    public static final IsUserEditingGetter instance = new IsUserEditingGetter();

    public IsUserEditingGetter() {
        super(Photo2StickerPreviewUiState.class, "isUserEditing", "isUserEditing()Z", 0);
    }

    public final Object get(Object obj) {
        return Boolean.valueOf(((Photo2StickerPreviewUiState) obj).isUserEditing);
    }
}
