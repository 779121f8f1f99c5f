/*
 * Preview mask reducer returning a copy with Pair(false, true) as the fourth copy$default
 * argument, the reverse of ProgressStateShowAction.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ProgressStateHideAction extends LambdaBase implements Function1<Video2StickerPreviewMaskState, Video2StickerPreviewMaskState> {
    public ProgressStateHideAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Video2StickerPreviewMaskState.copy$default((Video2StickerPreviewMaskState) obj, null, null, null, new Pair(Boolean.FALSE, Boolean.TRUE), 15);
    }
}
