/*
 * State reducer that puts the captured StickerSetInfo into a StickerSetDetailState.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;

import kotlin.jvm.functions.Function1;

public final class SetInfoUpdater extends LambdaBase implements Function1<StickerSetDetailState, StickerSetDetailState> {
    public final StickerSetInfo setInfo;

    public SetInfoUpdater(StickerSetInfo stickerSetInfo) {
        super(1);
        this.setInfo = stickerSetInfo;
    }

    @Override
    public final StickerSetDetailState invoke(StickerSetDetailState state) {
        // Null paging data with flag 1 keeps the state's current paging data, so only the set info
        // is replaced.
        return StickerSetDetailState.copyWith(state, null, this.setInfo, 1);
    }
}
