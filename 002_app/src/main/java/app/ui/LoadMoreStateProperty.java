/*
 * Singleton accessor for the loadMoreState of a PageState7; instead of reading a field directly,
 * it gets the value from ListExtractor.getLoadMoreState.
 */
package app.ui;

public final class LoadMoreStateProperty extends PropertyAccessor {

    public static final LoadMoreStateProperty INSTANCE = new LoadMoreStateProperty();

    public LoadMoreStateProperty() {
        super(PageState7.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        PageState7 pageState7 = (PageState7) obj;
        return ListExtractor.getLoadMoreState(pageState7);
    }
}
