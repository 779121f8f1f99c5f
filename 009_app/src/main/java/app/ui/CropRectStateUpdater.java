/*
 * Preview mask reducer returning a copy made through copy$default, with a Pair of the captured
 * rect and visibility flag as the first argument and the other arguments null.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class CropRectStateUpdater extends LambdaBase implements Function1<Video2StickerPreviewMaskState, Video2StickerPreviewMaskState> {
    public final Rect rect;
    public final boolean visible;

    public CropRectStateUpdater(Rect rect, boolean visible) {
        super(1);
        this.rect = rect;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj) {
        return Video2StickerPreviewMaskState.copy$default((Video2StickerPreviewMaskState) obj, new Pair(this.rect, Boolean.valueOf(this.visible)), null, null, null, 29);
    }
}
