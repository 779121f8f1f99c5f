/*
 * Supplies a new Video2StickerControllerState constructed with true each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TrueStateProvider extends Lambda implements Function0<Video2StickerControllerState> {
    public TrueStateProvider() {
        super(0);
    }

    @Override
    public final Video2StickerControllerState invoke() {
        return new Video2StickerControllerState(true);
    }
}
