/*
 * Hides the edit button assem's whole content view when invoked with no arguments, as a
 * zero-argument callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentEditButtonAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditButtonHideAction extends Lambda implements Function0<Unit> {
    public final StickerSetContentEditButtonAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // 8 is View.GONE, so the view also gives up its layout space instead of only becoming
        // invisible.
        ViewUtils.setViewVisibility(8, this.assem.getContentView());
        return Unit.INSTANCE;
    }

    public EditButtonHideAction(StickerSetContentEditButtonAssem stickerSetContentEditButtonAssem) {
        super(0);
        this.assem = stickerSetContentEditButtonAssem;
    }
}
