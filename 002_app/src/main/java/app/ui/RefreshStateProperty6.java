/*
 * Singleton property reference for refreshState of RefreshViewModelState.
 */
package app.ui;

public final class RefreshStateProperty6 extends PropertyReference {
    public static final RefreshStateProperty6 INSTANCE = new RefreshStateProperty6();

    public RefreshStateProperty6() {
        super(RefreshViewModelState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Unlike a plain field read, the value comes from RefreshStateExtensions.getRefreshState,
        // so whatever that helper does applies on every get.
        RefreshViewModelState state = (RefreshViewModelState) obj;
        return RefreshStateExtensions.getRefreshState(state);
    }
}
