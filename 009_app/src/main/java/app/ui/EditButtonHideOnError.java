/*
 * Hides the edit button assem's content view when given an error. The Throwable is ignored, so
 * every failure leads to the same hidden state.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentEditButtonAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditButtonHideOnError extends Lambda implements Function1<Throwable, Unit> {
    public final StickerSetContentEditButtonAssem assem;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        ViewUtils.setViewVisibility(8, this.assem.getContentView());
        return Unit.INSTANCE;
    }

    public EditButtonHideOnError(StickerSetContentEditButtonAssem stickerSetContentEditButtonAssem) {
        // Arity 1 matches Function1's single Throwable argument.
        super(1);
        this.assem = stickerSetContentEditButtonAssem;
    }
}
