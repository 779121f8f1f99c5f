/*
 * Reducer that keeps the top bar state's size and returns a new state whose second field is true,
 * leaving the input object unchanged.
 */
package app.ui;

import android.util.Size;

import kotlin.jvm.functions.Function1;

public final class SizeFlagLambda extends Lambda implements Function1<Video2StickerTopBarViewStates, Video2StickerTopBarViewStates> {
    public SizeFlagLambda() {
        super(1);
    }

    @Override
    public final Video2StickerTopBarViewStates invoke(Video2StickerTopBarViewStates state) {
        Size size = state.size;
        return new Video2StickerTopBarViewStates(size, true);
    }
}
