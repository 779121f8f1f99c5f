/*
 * Preview mask reducer returning a copy with Pair(true, false) as the fourth copy$default
 * argument; ProgressStateHideAction passes the reverse pair.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ProgressStateShowAction extends LambdaBase implements Function1<Video2StickerPreviewMaskState, Video2StickerPreviewMaskState> {
    public ProgressStateShowAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Video2StickerPreviewMaskState.copy$default((Video2StickerPreviewMaskState) obj, null, null, null, new Pair(Boolean.TRUE, Boolean.FALSE), 15);
    }
}
