/*
 * Singleton property reference for refreshState on a FeedState2, obtained through
 * ListExtractor.refreshStateOf rather than a field read; a wrong argument type fails the cast.
 */
package app.ui;

public final class RefreshStateProperty5 extends PropertyAccessorBase {
    public static final RefreshStateProperty5 INSTANCE = new RefreshStateProperty5();

    public RefreshStateProperty5() {
        super(FeedState2.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        FeedState2 p0 = (FeedState2) obj;
        return ListExtractor.refreshStateOf(p0);
    }
}
