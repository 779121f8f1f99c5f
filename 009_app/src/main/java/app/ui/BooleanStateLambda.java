/*
 * State reducer that ignores the incoming Video2StickerControllerState and returns a new one built
 * from the captured Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BooleanStateLambda extends Lambda implements Function1<Video2StickerControllerState, Video2StickerControllerState> {
    public final Boolean enabled;

    public BooleanStateLambda(Boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public final Video2StickerControllerState invoke(Video2StickerControllerState state) {
        // If enabled is null, unboxing throws NullPointerException when the lambda is invoked, not
        // when it is constructed.
        boolean enableFlag = enabled.booleanValue();
        return new Video2StickerControllerState(enableFlag);
    }
}
