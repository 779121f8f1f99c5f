/*
 * Singleton property reference for refreshState of a HashtagRequestParams. Its get calls
 * ListExtractor.extractRefreshState rather than reading a field directly.
 */
package app.ui;

public final class RefreshStateProperty8 extends NamedPropertyReference {
    public static final RefreshStateProperty8 INSTANCE = new RefreshStateProperty8();

    public RefreshStateProperty8() {
        super(HashtagRequestParams.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object obj) {
        HashtagRequestParams params = (HashtagRequestParams) obj;
        return ListExtractor.extractRefreshState(params);
    }

}
