/*
 * Singleton property reference that returns the targetRect Rect held by a
 * Photo2StickerPreviewUiState, without copying.
 */
package app.ui;

public final class TargetRectGetter extends PropertyReference {
    public static final TargetRectGetter instance = new TargetRectGetter();

    public TargetRectGetter() {
        super(Photo2StickerPreviewUiState.class, "targetRect", "getTargetRect()Landroid/graphics/Rect;", 0);
    }

    public final Object get(Object obj) {
        return ((Photo2StickerPreviewUiState) obj).targetRect;
    }
}
