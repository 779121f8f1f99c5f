/*
 * Shared accessor whose get returns ListStates.getRefreshState for a StickerSetDetailState;
 * passing any other type throws ClassCastException.
 */
package app.ui;

public final class RefreshStateAccessorH extends PropertyReference {
    public static final RefreshStateAccessorH INSTANCE = new RefreshStateAccessorH();

    public final Object get(Object obj) {
        return ListStates.getRefreshState((StickerSetDetailState) obj);
    }

    public RefreshStateAccessorH() {
        super(StickerSetDetailState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
