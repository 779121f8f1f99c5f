/*
 * Zero-argument provider building a new preview mask state from the int constructor with 0 on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProgressStateProvider extends LambdaBase implements Function0<Video2StickerPreviewMaskState> {
    public ProgressStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Video2StickerPreviewMaskState(0);
    }
}
