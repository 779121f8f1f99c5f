/*
 * Shared accessor that casts its argument to ListState22 and returns ListStates.getRefreshState
 * for it; other types throw ClassCastException.
 */
package app.ui;

public final class RefreshStateAccessorB extends PropertyReference {
    public static final RefreshStateAccessorB INSTANCE = new RefreshStateAccessorB();

    public final Object get(Object obj) {
        return ListStates.getRefreshState((ListState22) obj);
    }

    public RefreshStateAccessorB() {
        super(ListState22.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
