/*
 * Singleton property reference that reads the float translateY from a Photo2StickerPreviewUiState,
 * boxed.
 */
package app.ui;

public final class TranslateYGetter extends PropertyReference {
    public static final TranslateYGetter instance = new TranslateYGetter();

    public TranslateYGetter() {
        super(Photo2StickerPreviewUiState.class, "translateY", "getTranslateY()F", 0);
    }

    public final Object get(Object obj) {
        return Float.valueOf(((Photo2StickerPreviewUiState) obj).translateY);
    }
}
