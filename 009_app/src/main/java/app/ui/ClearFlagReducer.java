/*
 * Bottom bar state reducer that returns a copy whose second boolean is false; copy mask 3 keeps
 * the text and the first boolean from the given state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 将第二个标志位置为 false 的状态更新器
 */
public final class ClearFlagReducer
        extends Lambda implements Function1<Video2StickerBottomBarViewState, Video2StickerBottomBarViewState> {

    @Override
    public final Object invoke(Object $this$invoke) {
        Video2StickerBottomBarViewState state = (Video2StickerBottomBarViewState) $this$invoke;
        return Video2StickerBottomBarViewState.copy$default(state, null, false, false, 3);
    }

    public ClearFlagReducer() {
        super(1);
    }
}
