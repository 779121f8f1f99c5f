/*
 * State reducer that ignores its input and returns a new Video2StickerControllerState constructed
 * with false on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FalseStateLambda extends Lambda implements Function1<Video2StickerControllerState, Video2StickerControllerState> {
    public FalseStateLambda() {
        super(1);
    }

    @Override
    public final Video2StickerControllerState invoke(Video2StickerControllerState it) {
        return new Video2StickerControllerState(false);
    }
}
