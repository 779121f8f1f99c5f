/*
 * Singleton property reference for the refreshState of a FeedState2. Its get delegates to
 * ListExtractor.refreshStateOf instead of reading a field; input that is not a FeedState2 fails
 * the cast.
 */
package app.ui;

public final class RefreshStateAccessor3 extends PropertyAccessorBase {
    public static final RefreshStateAccessor3 INSTANCE = new RefreshStateAccessor3();

    public RefreshStateAccessor3() {
        super(FeedState2.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        FeedState2 p0 = (FeedState2) obj;
        return ListExtractor.refreshStateOf(p0);
    }
}
