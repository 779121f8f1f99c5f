/*
 * Singleton property reference that reads the float rotationDegree of a
 * Photo2StickerPreviewUiState and returns it as a Float.
 */
package app.ui;

public final class RotationDegreeGetterSecond extends PropertyReference {
    public static final RotationDegreeGetterSecond instance = new RotationDegreeGetterSecond();

    public RotationDegreeGetterSecond() {
        super(Photo2StickerPreviewUiState.class, "rotationDegree", "getRotationDegree()F", 0);
    }

    public final Object get(Object obj) {
        return Float.valueOf(((Photo2StickerPreviewUiState) obj).rotationDegree);
    }
}
