/*
 * Singleton property reference that reads refreshState from a ReducerState through
 * ListData.getRefreshState.
 */
package app.ui;

public final class RefreshStatePropertyRef extends PropertyRefBase {
    public static final RefreshStatePropertyRef INSTANCE = new RefreshStatePropertyRef();

    public RefreshStatePropertyRef() {
        super(ReducerState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        ReducerState reducerState = (ReducerState) receiver;
        // A null receiver throws NullPointerException here, before the getter is reached.
        reducerState.getClass();
        return ListData.getRefreshState(reducerState);
    }
}
