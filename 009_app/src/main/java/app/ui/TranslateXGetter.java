/*
 * Singleton property reference that reads the float translateX from a Photo2StickerPreviewUiState,
 * boxed.
 */
package app.ui;

public final class TranslateXGetter extends PropertyReference {
    public static final TranslateXGetter instance = new TranslateXGetter();

    public TranslateXGetter() {
        super(Photo2StickerPreviewUiState.class, "translateX", "getTranslateX()F", 0);
    }

    public final Object get(Object obj) {
        return Float.valueOf(((Photo2StickerPreviewUiState) obj).translateX);
    }
}
