/*
 * Unbound property reference that reads loadLatestState through ListExtractor from a
 * FeedListStateHolder given at call time; one INSTANCE is shared.
 */
package app.ui;

public final class LoadLatestStateAccessor extends PropertyReference {

    public static final LoadLatestStateAccessor INSTANCE = new LoadLatestStateAccessor();

    public LoadLatestStateAccessor() {
        super(FeedListStateHolder.class, "loadLatestState", "getLoadLatestState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type fails this cast with a ClassCastException.
        FeedListStateHolder stateHolder = (FeedListStateHolder) obj;
        return ListExtractor.loadLatestStateOf(stateHolder);
    }
}
