/*
 * Singleton property reference that reads the boolean useRealtimeVideoPreview flag from a
 * Photo2StickerPreviewUiState, boxed.
 */
package app.ui;

public final class UseRealtimePreviewGetter extends PropertyReference {
    public static final UseRealtimePreviewGetter instance = new UseRealtimePreviewGetter();

    public UseRealtimePreviewGetter() {
        super(Photo2StickerPreviewUiState.class, "useRealtimeVideoPreview", "getUseRealtimeVideoPreview()Z", 0);
    }

    public final Object get(Object obj) {
        return Boolean.valueOf(((Photo2StickerPreviewUiState) obj).useRealtimeVideoPreview);
    }
}
