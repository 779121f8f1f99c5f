/*
 * Shared accessor that returns ListStates.getRefreshState for a ListUiState passed as Object,
 * declaring an Async-typed getter signature.
 */
package app.ui;

public final class RefreshStateAccessorE extends PropertyReference {
    public static final RefreshStateAccessorE INSTANCE = new RefreshStateAccessorE();

    public final Object get(Object obj) {
        return ListStates.getRefreshState((ListUiState) obj);
    }

    public RefreshStateAccessorE() {
        super(ListUiState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
