/*
 * Accessor shared through INSTANCE that gets refreshState for a VideoStickerNotificationUserState
 * by calling ListStates.getRefreshState, not by reading a field, and declares an Async-typed
 * getter.
 */
package app.ui;

public final class RefreshStateAccessor4 extends PropertyReference {
    public static final RefreshStateAccessor4 INSTANCE = new RefreshStateAccessor4();

    public final Object get(Object obj) {
        return ListStates.getRefreshState((VideoStickerNotificationUserState) obj);
    }

    public RefreshStateAccessor4() {
        super(VideoStickerNotificationUserState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
