/*
 * Casts its argument to StickerSetDetailState and delegates to ListStates.getRefreshState,
 * registering owner class, name and Async getter descriptor.
 */
package app.ui;

public final class RefreshStateAccessorG extends PropertyReference {
    public static final RefreshStateAccessorG INSTANCE = new RefreshStateAccessorG();

    public final Object get(Object obj) {
        return ListStates.getRefreshState((StickerSetDetailState) obj);
    }

    public RefreshStateAccessorG() {
        super(StickerSetDetailState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
