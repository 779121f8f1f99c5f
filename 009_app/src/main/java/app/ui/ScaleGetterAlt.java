/*
 * Singleton property reference that reads the float scale of a Photo2StickerPreviewUiState and
 * returns it boxed.
 */
package app.ui;

public final class ScaleGetterAlt extends PropertyReference {
    public static final ScaleGetterAlt instance = new ScaleGetterAlt();

    public ScaleGetterAlt() {
        super(Photo2StickerPreviewUiState.class, "scale", "getScale()F", 0);
    }

    public final Object get(Object obj) {
        return Float.valueOf(((Photo2StickerPreviewUiState) obj).scale);
    }
}
