/*
 * Accessor shared through INSTANCE that delegates refreshState lookup for a ListState22 to
 * ListStates rather than reading a field directly.
 */
package app.ui;

public final class RefreshStateAccessorD extends PropertyReference {
    public static final RefreshStateAccessorD INSTANCE = new RefreshStateAccessorD();

    public final Object get(Object obj) {
        return ListStates.getRefreshState((ListState22) obj);
    }

    public RefreshStateAccessorD() {
        super(ListState22.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
