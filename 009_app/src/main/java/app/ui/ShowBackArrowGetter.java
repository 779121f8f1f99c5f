/*
 * Singleton property reference that reads the boolean showBackArrow flag from a
 * Photo2StickerTopBarState, boxed.
 */
package app.ui;

public final class ShowBackArrowGetter extends PropertyReference {
    public static final ShowBackArrowGetter instance = new ShowBackArrowGetter();

    public ShowBackArrowGetter() {
        super(Photo2StickerTopBarState.class, "showBackArrow", "getShowBackArrow()Z", 0);
    }

    public final Object get(Object obj) {
        return Boolean.valueOf(((Photo2StickerTopBarState) obj).showBackArrow);
    }
}
