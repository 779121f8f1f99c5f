/*
 * Looks up the edit button inside the assem's content view by a fixed view id, acting as a lazy
 * view supplier.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentEditButtonAssem;

import kotlin.jvm.functions.Function0;

public final class EditButtonViewProvider extends Lambda implements Function0<ActionButton2> {
    public final StickerSetContentEditButtonAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public final ActionButton2 invoke() {
        // findViewById gives null when no view with that id is in the content view, and that null
        // is returned as is.
        return this.assem.getContentView().findViewById(2080637287);
    }

    public EditButtonViewProvider(StickerSetContentEditButtonAssem stickerSetContentEditButtonAssem) {
        super(0);
        this.assem = stickerSetContentEditButtonAssem;
    }
}
