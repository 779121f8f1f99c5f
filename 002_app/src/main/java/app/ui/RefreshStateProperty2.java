/*
 * Property reference for refreshState on SeriesDetailState. Unlike a plain field read, get hands
 * the state to ListExtractor.getRefreshState.
 */
package app.ui;

public final class RefreshStateProperty2 extends PropertyReferenceBase {
    public static final RefreshStateProperty2 INSTANCE = new RefreshStateProperty2();
    public RefreshStateProperty2() {
        super(SeriesDetailState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        SeriesDetailState state = (SeriesDetailState) receiver;
        // getClass throws NullPointerException on a null receiver before the extractor runs.
        state.getClass();
        return ListExtractor.getRefreshState(state);
    }

}
