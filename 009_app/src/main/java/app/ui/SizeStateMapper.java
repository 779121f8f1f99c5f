/*
 * Reducer that builds a new top bar state, keeping the incoming size and passing false as the
 * second constructor argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SizeStateMapper extends LambdaBase implements Function1<Video2StickerTopBarViewStates, Video2StickerTopBarViewStates> {
    public SizeStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return new Video2StickerTopBarViewStates(((Video2StickerTopBarViewStates) obj).size, false);
    }
}
