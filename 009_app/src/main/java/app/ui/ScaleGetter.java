/*
 * Singleton property reference that reads the float scale from a Photo2StickerPreviewUiState,
 * boxed.
 */
package app.ui;

public final class ScaleGetter extends PropertyReference {
    public static final ScaleGetter instance = new ScaleGetter();

    public ScaleGetter() {
        super(Photo2StickerPreviewUiState.class, "scale", "getScale()F", 0);
    }

    public final Object get(Object obj) {
        return Float.valueOf(((Photo2StickerPreviewUiState) obj).scale);
    }
}
