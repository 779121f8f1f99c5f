/*
 * Singleton property reference that reads the boolean rotationGuideLineVisible flag from a
 * Photo2StickerPreviewUiState and returns it boxed as Boolean.
 */
package app.ui;

public final class RotationGuideLineVisibleGetter extends PropertyReference {
    public static final RotationGuideLineVisibleGetter instance = new RotationGuideLineVisibleGetter();

    public RotationGuideLineVisibleGetter() {
        super(Photo2StickerPreviewUiState.class, "rotationGuideLineVisible", "getRotationGuideLineVisible()Z", 0);
    }

    public final Object get(Object obj) {
        return Boolean.valueOf(((Photo2StickerPreviewUiState) obj).rotationGuideLineVisible);
    }
}
