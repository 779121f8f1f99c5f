/*
 * Singleton property reference for loadMoreState of a HashtagRequestParams. Unlike the field
 * readers, get calls ListExtractor.extractLoadMoreState rather than reading a field.
 */
package app.ui;

public final class LoadMoreStateProperty4 extends NamedPropertyReference {
    public static final LoadMoreStateProperty4 INSTANCE = new LoadMoreStateProperty4();

    public LoadMoreStateProperty4() {
        super(HashtagRequestParams.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object obj) {
        HashtagRequestParams params = (HashtagRequestParams) obj;
        return ListExtractor.extractLoadMoreState(params);
    }

}
