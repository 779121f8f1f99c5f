/*
 * Unbound property reference that reads loadLatestState through ListExtractor from a FeedState2
 * given at call time; one INSTANCE is shared.
 */
package app.ui;

public final class LoadLatestStateProperty extends PropertyReference {

    public static final LoadLatestStateProperty INSTANCE = new LoadLatestStateProperty();

    public LoadLatestStateProperty() {
        super(FeedState2.class, "loadLatestState", "getLoadLatestState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any other receiver type throws a ClassCastException at this cast.
        FeedState2 listStateHolder = (FeedState2) obj;
        return ListExtractor.loadLatestStateOf(listStateHolder);
    }
}
