/*
 * Preview mask reducer returning a copy made through copy$default, with the captured rect as the
 * second argument, where CropRectStateUpdater fills the first.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.jvm.functions.Function1;

public final class CropRectUpdater extends LambdaBase implements Function1<Video2StickerPreviewMaskState, Video2StickerPreviewMaskState> {
    public final Rect rect;

    public CropRectUpdater(Rect rect) {
        super(1);
        this.rect = rect;
    }

    @Override
    public final Object invoke(Object obj) {
        return Video2StickerPreviewMaskState.copy$default((Video2StickerPreviewMaskState) obj, null, this.rect, null, null, 27);
    }
}
