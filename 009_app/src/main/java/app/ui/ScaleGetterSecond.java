/*
 * Singleton property reference that reads the float scale from a Photo2StickerPreviewUiState as a
 * Float.
 */
package app.ui;

public final class ScaleGetterSecond extends PropertyReference {
    public static final ScaleGetterSecond instance = new ScaleGetterSecond();

    public ScaleGetterSecond() {
        super(Photo2StickerPreviewUiState.class, "scale", "getScale()F", 0);
    }

    public final Object get(Object obj) {
        return Float.valueOf(((Photo2StickerPreviewUiState) obj).scale);
    }
}
