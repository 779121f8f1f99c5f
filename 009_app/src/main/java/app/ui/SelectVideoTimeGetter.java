/*
 * Singleton property reference that returns the selectVideoTime string of a
 * Video2StickerBottomBarViewState, passed through without conversion.
 */
package app.ui;

public final class SelectVideoTimeGetter extends PropertyReference {
    public static final SelectVideoTimeGetter instance = new SelectVideoTimeGetter();

    public SelectVideoTimeGetter() {
        super(Video2StickerBottomBarViewState.class, "selectVideoTime", "getSelectVideoTime()Ljava/lang/String;", 0);
    }

    public final Object get(Object obj) {
        return ((Video2StickerBottomBarViewState) obj).selectVideoTime;
    }
}
