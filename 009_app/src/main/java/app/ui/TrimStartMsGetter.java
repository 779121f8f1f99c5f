/*
 * Singleton property reference that reads the long trimStartMs from a Photo2StickerPreviewUiState,
 * boxed as Long.
 */
package app.ui;

public final class TrimStartMsGetter extends PropertyReference {
    public static final TrimStartMsGetter instance = new TrimStartMsGetter();

    public TrimStartMsGetter() {
        super(Photo2StickerPreviewUiState.class, "trimStartMs", "getTrimStartMs()J", 0);
    }

    public final Object get(Object obj) {
        return Long.valueOf(((Photo2StickerPreviewUiState) obj).trimStartMs);
    }
}
