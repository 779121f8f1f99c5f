/*
 * Singleton getter reference for PageUiState.pageState; the int field is autoboxed to Integer when
 * get returns it as Object.
 */
package app.ui;

public final class PageStateProperty5 extends PropertyGetterReference {
    public static final PageStateProperty5 INSTANCE;

    static {
        INSTANCE = new PageStateProperty5();
    }

    public PageStateProperty5() {
        super(PageUiState.class, "pageState", "getPageState()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PageUiState)receiver).pageState;
    }
}
