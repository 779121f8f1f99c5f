/*
 * Singleton property reference to refreshState, declared on ListStateOwner. get casts the receiver
 * to ListStateHolder and returns its getRefreshState() result, so other receiver types fail the
 * cast.
 */
package app.ui;

public final class RefreshStateReference extends PropertyReference {
    public static final RefreshStateReference INSTANCE = new RefreshStateReference();

    @Override
    public final Object get(Object receiver) {
        return ((ListStateHolder) receiver).getRefreshState();
    }

    public RefreshStateReference() {
        super(ListStateOwner.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
