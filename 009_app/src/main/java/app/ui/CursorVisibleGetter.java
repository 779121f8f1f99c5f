/*
 * Singleton property reference that reads the boolean cursorVisible from a
 * Video2StickerBottomBarViewState and returns it boxed.
 */
package app.ui;

public final class CursorVisibleGetter extends PropertyReference {
    public static final CursorVisibleGetter instance = new CursorVisibleGetter();

    public CursorVisibleGetter() {
        super(Video2StickerBottomBarViewState.class, "cursorVisible", "getCursorVisible()Z", 0);
    }

    public final Object get(Object obj) {
        return Boolean.valueOf(((Video2StickerBottomBarViewState) obj).cursorVisible);
    }
}
