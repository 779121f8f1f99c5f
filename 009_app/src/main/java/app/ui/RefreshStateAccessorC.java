/*
 * Gets refreshState for a ListState22 through ListStates.getRefreshState and registers the Async
 * getter signature with PropertyReference.
 */
package app.ui;

public final class RefreshStateAccessorC extends PropertyReference {
    public static final RefreshStateAccessorC INSTANCE = new RefreshStateAccessorC();

    public final Object get(Object obj) {
        return ListStates.getRefreshState((ListState22) obj);
    }

    public RefreshStateAccessorC() {
        super(ListState22.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
