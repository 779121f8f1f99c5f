/*
 * Singleton property reference that reads the float translateX of a Photo2StickerPreviewUiState as
 * a Float.
 */
package app.ui;

public final class TranslateXGetterAlt extends PropertyReference {
    public static final TranslateXGetterAlt instance = new TranslateXGetterAlt();

    public TranslateXGetterAlt() {
        super(Photo2StickerPreviewUiState.class, "translateX", "getTranslateX()F", 0);
    }

    public final Object get(Object obj) {
        return Float.valueOf(((Photo2StickerPreviewUiState) obj).translateX);
    }
}
