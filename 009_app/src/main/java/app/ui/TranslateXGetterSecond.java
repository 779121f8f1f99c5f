/*
 * Singleton property reference that reads the float translateX from a Photo2StickerPreviewUiState
 * and returns it boxed.
 */
package app.ui;

public final class TranslateXGetterSecond extends PropertyReference {
    public static final TranslateXGetterSecond instance = new TranslateXGetterSecond();

    public TranslateXGetterSecond() {
        super(Photo2StickerPreviewUiState.class, "translateX", "getTranslateX()F", 0);
    }

    public final Object get(Object obj) {
        return Float.valueOf(((Photo2StickerPreviewUiState) obj).translateX);
    }
}
