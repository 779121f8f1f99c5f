/*
 * Lazily looks up the author name view: invoke searches the author assem's container for a fixed
 * resource id and returns it typed as a TuxTextView, or null if no view has that id.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailAuthorAssem;

import kotlin.jvm.functions.Function0;

public final class AuthorNameViewFinder extends Lambda implements Function0<TuxTextView> {
    public final StickerSetDetailAuthorAssem assem;

    public AuthorNameViewFinder(StickerSetDetailAuthorAssem authorAssem) {
        super(0);
        this.assem = authorAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((UIAssem) this.assem).getContainerView().findViewById(2080637275);
    }
}
