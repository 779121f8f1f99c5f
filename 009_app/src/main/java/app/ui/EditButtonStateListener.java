/*
 * Reacts to each load status change by running a reducer, bound to the same edit button assem,
 * against the assem's content view-model state.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentEditButtonAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditButtonStateListener extends Lambda implements Function1<LoadStatus2, Unit> {
    public final StickerSetContentEditButtonAssem assem;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(LoadStatus2 loadStatus2) {
        StickerSetContentEditButtonAssem stickerSetContentEditButtonAssem = this.assem;
        // The incoming status itself is not used. Only the view-model state reached through
        // withState gets to the reducer, and a new reducer is built on every event.
        stickerSetContentEditButtonAssem.withState(stickerSetContentEditButtonAssem.getContentViewModel(), new EditButtonStateReducer(this.assem));
        return Unit.INSTANCE;
    }

    public EditButtonStateListener(StickerSetContentEditButtonAssem stickerSetContentEditButtonAssem) {
        super(1);
        this.assem = stickerSetContentEditButtonAssem;
    }
}
