/*
 * Accessor shared through INSTANCE that returns ListStates.getRefreshState for a
 * StickerSetRefreshState, declaring the matching Async getter to PropertyReference.
 */
package app.ui;

public final class RefreshStateAccessorJ extends PropertyReference {
    public static final RefreshStateAccessorJ INSTANCE = new RefreshStateAccessorJ();

    public final Object get(Object obj) {
        return ListStates.getRefreshState((StickerSetRefreshState) obj);
    }

    public RefreshStateAccessorJ() {
        super(StickerSetRefreshState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
