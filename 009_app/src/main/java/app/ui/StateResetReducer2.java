/*
 * Bottom bar state reducer that returns a copy whose first boolean is false; copy mask 5 keeps the
 * text and the second boolean from the given state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 将第一个标志位置为 false 的状态更新器
 */
public final class StateResetReducer2
        extends Lambda implements Function1<Video2StickerBottomBarViewState, Video2StickerBottomBarViewState> {

    @Override
    public final Object invoke(Object $this$invoke) {
        Video2StickerBottomBarViewState state = (Video2StickerBottomBarViewState) $this$invoke;
        return Video2StickerBottomBarViewState.copy$default(state, null, false, false, 5);
    }

    public StateResetReducer2() {
        super(1);
    }
}
