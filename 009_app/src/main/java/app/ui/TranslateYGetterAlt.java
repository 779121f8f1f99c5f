/*
 * Singleton property reference that reads the float translateY of a Photo2StickerPreviewUiState as
 * a Float.
 */
package app.ui;

public final class TranslateYGetterAlt extends PropertyReference {
    public static final TranslateYGetterAlt instance = new TranslateYGetterAlt();

    public TranslateYGetterAlt() {
        super(Photo2StickerPreviewUiState.class, "translateY", "getTranslateY()F", 0);
    }

    public final Object get(Object obj) {
        return Float.valueOf(((Photo2StickerPreviewUiState) obj).translateY);
    }
}
