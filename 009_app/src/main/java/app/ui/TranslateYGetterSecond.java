/*
 * Singleton property reference that reads the float translateY from a Photo2StickerPreviewUiState
 * and returns it boxed.
 */
package app.ui;

public final class TranslateYGetterSecond extends PropertyReference {
    public static final TranslateYGetterSecond instance = new TranslateYGetterSecond();

    public TranslateYGetterSecond() {
        super(Photo2StickerPreviewUiState.class, "translateY", "getTranslateY()F", 0);
    }

    public final Object get(Object obj) {
        return Float.valueOf(((Photo2StickerPreviewUiState) obj).translateY);
    }
}
