package app.ui;

/**
 * Singleton property reference that reads the boolean visible flag of a
 * Video2StickerBottomBarViewState and returns it boxed.
 */
public final class VisibleGetterSecond extends PropertyReference {
    public static final VisibleGetterSecond instance = new VisibleGetterSecond();

    public VisibleGetterSecond() {
        super(Video2StickerBottomBarViewState.class, "visible", "getVisible()Z", 0);
    }

    public final Object get(Object obj) {
        return Boolean.valueOf(((Video2StickerBottomBarViewState) obj).visible);
    }
}
