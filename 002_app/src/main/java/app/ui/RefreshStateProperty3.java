/*
 * Singleton accessor for the refreshState of a PageState7; instead of reading a field directly, it
 * gets the value from ListExtractor.getRefreshState.
 */
package app.ui;

public final class RefreshStateProperty3 extends PropertyAccessor {

    public static final RefreshStateProperty3 INSTANCE = new RefreshStateProperty3();

    public RefreshStateProperty3() {
        super(PageState7.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        PageState7 pageState7 = (PageState7) obj;
        return ListExtractor.getRefreshState(pageState7);
    }
}
