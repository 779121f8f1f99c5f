/*
 * Singleton property reference that reads the long trimEndMs of a Photo2StickerPreviewUiState as a
 * Long.
 */
package app.ui;

public final class TrimEndMsGetter extends PropertyReference {
    public static final TrimEndMsGetter instance = new TrimEndMsGetter();

    public TrimEndMsGetter() {
        super(Photo2StickerPreviewUiState.class, "trimEndMs", "getTrimEndMs()J", 0);
    }

    public final Object get(Object obj) {
        return Long.valueOf(((Photo2StickerPreviewUiState) obj).trimEndMs);
    }
}
