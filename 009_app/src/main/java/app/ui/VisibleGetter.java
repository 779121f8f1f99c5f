package app.ui;

/**
 * Singleton property reference that reads the boolean visible flag from a
 * Photo2StickerTopBarState, boxed.
 */
public final class VisibleGetter extends PropertyReference {
    public static final VisibleGetter instance = new VisibleGetter();

    public VisibleGetter() {
        super(Photo2StickerTopBarState.class, "visible", "getVisible()Z", 0);
    }

    public final Object get(Object obj) {
        return Boolean.valueOf(((Photo2StickerTopBarState) obj).visible);
    }
}
