/*
 * Top bar state reducer that returns a new state whose first boolean is true, with the enabled
 * flag carried over from the old state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 将第一个标志位置为 true 的状态更新器
 */
public final class MarkLoadedReducer
        extends Lambda implements Function1<Photo2StickerTopBarState, Photo2StickerTopBarState> {

    @Override
    public final Object invoke(Object $this$invoke) {
        boolean enabled = ((Photo2StickerTopBarState) $this$invoke).enabled;
        return new Photo2StickerTopBarState(true, enabled);
    }

    public MarkLoadedReducer() {
        super(1);
    }
}
