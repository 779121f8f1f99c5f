/*
 * Singleton property reference that reads the boolean useRealtimeVideoPreview flag from a
 * Photo2StickerPreviewUiState and returns it as a Boolean.
 */
package app.ui;

public final class UseRealtimePreviewGetterSecond extends PropertyReference {
    public static final UseRealtimePreviewGetterSecond instance = new UseRealtimePreviewGetterSecond();

    public UseRealtimePreviewGetterSecond() {
        super(Photo2StickerPreviewUiState.class, "useRealtimeVideoPreview", "getUseRealtimeVideoPreview()Z", 0);
    }

    public final Object get(Object obj) {
        return Boolean.valueOf(((Photo2StickerPreviewUiState) obj).useRealtimeVideoPreview);
    }
}
