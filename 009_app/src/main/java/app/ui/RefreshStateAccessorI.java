/*
 * Gets a StickerSetDetailState's refreshState through ListStates and describes the property to
 * PropertyReference by class, name and signature.
 */
package app.ui;

public final class RefreshStateAccessorI extends PropertyReference {
    public static final RefreshStateAccessorI INSTANCE = new RefreshStateAccessorI();

    public final Object get(Object obj) {
        return ListStates.getRefreshState((StickerSetDetailState) obj);
    }

    public RefreshStateAccessorI() {
        super(StickerSetDetailState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
