/*
 * Singleton property reference for the loadMoreState of a FeedState2. Its get delegates to
 * ListExtractor.loadMoreStateOf instead of reading a field; input that is not a FeedState2 fails
 * the cast.
 */
package app.ui;

public final class LoadMoreStateProperty2 extends PropertyAccessorBase {
    public static final LoadMoreStateProperty2 INSTANCE = new LoadMoreStateProperty2();

    public LoadMoreStateProperty2() {
        super(FeedState2.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        FeedState2 p0 = (FeedState2) obj;
        return ListExtractor.loadMoreStateOf(p0);
    }
}
