/*
 * Accessor shared through INSTANCE that gets refreshState for a StickerSetDetailState from
 * ListStates.getRefreshState, not from a field, through an unchecked cast.
 */
package app.ui;

public final class RefreshStateAccessorF extends PropertyReference {
    public static final RefreshStateAccessorF INSTANCE = new RefreshStateAccessorF();

    public final Object get(Object obj) {
        return ListStates.getRefreshState((StickerSetDetailState) obj);
    }

    public RefreshStateAccessorF() {
        super(StickerSetDetailState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
