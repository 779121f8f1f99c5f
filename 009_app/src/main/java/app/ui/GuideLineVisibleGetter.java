/*
 * Singleton property reference that reads the boolean guideLineVisible flag from a
 * Photo2StickerPreviewUiState and returns it boxed.
 */
package app.ui;

public final class GuideLineVisibleGetter extends PropertyReference {
    public static final GuideLineVisibleGetter instance = new GuideLineVisibleGetter();

    public GuideLineVisibleGetter() {
        super(Photo2StickerPreviewUiState.class, "guideLineVisible", "getGuideLineVisible()Z", 0);
    }

    public final Object get(Object obj) {
        return Boolean.valueOf(((Photo2StickerPreviewUiState) obj).guideLineVisible);
    }
}
