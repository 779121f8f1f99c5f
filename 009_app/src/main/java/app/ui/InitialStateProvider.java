/*
 * Factory function that returns a new Video2StickerBottomBarViewState, built with argument 0, on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 初始状态提供者
 */
public final class InitialStateProvider
        extends Lambda implements Function0<Video2StickerBottomBarViewState> {

    @Override
    public final Object invoke() {
        return new Video2StickerBottomBarViewState(0);
    }

    public InitialStateProvider() {
        super(0);
    }
}
