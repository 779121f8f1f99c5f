/*
 * Singleton property reference that returns the imagePath string of a Photo2StickerPreviewUiState
 * without conversion.
 */
package app.ui;

public final class ImagePathGetter extends PropertyReference {
    public static final ImagePathGetter instance = new ImagePathGetter();

    public ImagePathGetter() {
        super(Photo2StickerPreviewUiState.class, "imagePath", "getImagePath()Ljava/lang/String;", 0);
    }

    public final Object get(Object obj) {
        return ((Photo2StickerPreviewUiState) obj).imagePath;
    }
}
