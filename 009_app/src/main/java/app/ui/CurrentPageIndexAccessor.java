package app.ui;

/**
 * Singleton reference to PagerState.currentPageIndex; the int is boxed to Integer on get.
 */
public final class CurrentPageIndexAccessor extends PropertyReference {
    public static final CurrentPageIndexAccessor INSTANCE = new CurrentPageIndexAccessor();

    public final Object get(Object obj) {
        return ((PagerState) obj).currentPageIndex;
    }

    public CurrentPageIndexAccessor() {
        super(PagerState.class, "currentPageIndex", "getCurrentPageIndex()I", 0);
    }
}
