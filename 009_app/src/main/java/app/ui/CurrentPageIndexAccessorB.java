/*
 * Shared accessor that casts its argument to PagerState and returns currentPageIndex, registering
 * an int getter signature with PropertyReference.
 */
package app.ui;

public final class CurrentPageIndexAccessorB extends PropertyReference {
    public static final CurrentPageIndexAccessorB INSTANCE = new CurrentPageIndexAccessorB();

    public final Object get(Object obj) {
        return ((PagerState) obj).currentPageIndex;
    }

    public CurrentPageIndexAccessorB() {
        super(PagerState.class, "currentPageIndex", "getCurrentPageIndex()I", 0);
    }
}
