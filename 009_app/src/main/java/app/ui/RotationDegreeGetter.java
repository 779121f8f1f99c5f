/*
 * Singleton property reference that reads the float rotationDegree from a
 * Photo2StickerPreviewUiState and returns it boxed.
 */
package app.ui;

public final class RotationDegreeGetter extends PropertyReference {
    public static final RotationDegreeGetter instance = new RotationDegreeGetter();

    public RotationDegreeGetter() {
        super(Photo2StickerPreviewUiState.class, "rotationDegree", "getRotationDegree()F", 0);
    }

    public final Object get(Object obj) {
        return Float.valueOf(((Photo2StickerPreviewUiState) obj).rotationDegree);
    }
}
