/*
 * State reducer that returns a copy of the detail state with its sticker set info replaced by the
 * captured value.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;

import kotlin.jvm.functions.Function1;

public final class StickerSetUpdate extends LambdaBase implements Function1<StickerSetDetailState, StickerSetDetailState> {

    public final StickerSetInfo stickerSetInfo;

    @Override
    public final Object invoke(Object obj) {
        StickerSetDetailState state = (StickerSetDetailState) obj;
        // The mask 1 marks the first field as defaulted, so copy keeps it from state and ignores
        // the null passed in that slot.
        return StickerSetDetailState.copy(state, null, this.stickerSetInfo, 1);
    }

    public StickerSetUpdate(StickerSetInfo stickerSetInfo) {
        super(1);
        this.stickerSetInfo = stickerSetInfo;
    }
}
