/*
 * Singleton property reference declared on ListStateOwner for refreshState. get casts the receiver
 * to ListStateHolder and returns getRefreshState(), so other receiver types fail the cast.
 */
package app.ui;

public final class RefreshStateAccessor2 extends PropertyReference {
    public static final RefreshStateAccessor2 INSTANCE = new RefreshStateAccessor2();

    @Override
    public final Object get(Object receiver) {
        return ((ListStateHolder) receiver).getRefreshState();
    }

    public RefreshStateAccessor2() {
        super(ListStateOwner.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
