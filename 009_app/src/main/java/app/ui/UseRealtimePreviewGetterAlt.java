/*
 * Singleton property reference that reads the boolean useRealtimeVideoPreview of a
 * Photo2StickerPreviewUiState and returns it boxed.
 */
package app.ui;

public final class UseRealtimePreviewGetterAlt extends PropertyReference {
    public static final UseRealtimePreviewGetterAlt instance = new UseRealtimePreviewGetterAlt();

    public UseRealtimePreviewGetterAlt() {
        super(Photo2StickerPreviewUiState.class, "useRealtimeVideoPreview", "getUseRealtimeVideoPreview()Z", 0);
    }

    public final Object get(Object obj) {
        return Boolean.valueOf(((Photo2StickerPreviewUiState) obj).useRealtimeVideoPreview);
    }
}
