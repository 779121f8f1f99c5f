/*
 * Preview mask reducer returning a copy whose third copy$default argument is a Pair of the
 * captured flag and progress, such as (true, 0.4f); the other arguments are null.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ProgressStateUpdater extends LambdaBase implements Function1<Video2StickerPreviewMaskState, Video2StickerPreviewMaskState> {
    public final boolean flag;
    public final float progress;

    public ProgressStateUpdater(boolean flag, float progress) {
        super(1);
        this.flag = flag;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object obj) {
        return Video2StickerPreviewMaskState.copy$default((Video2StickerPreviewMaskState) obj, null, null, new Pair(Boolean.valueOf(this.flag), Float.valueOf(this.progress)), null, 23);
    }
}
