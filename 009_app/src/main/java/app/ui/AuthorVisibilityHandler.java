/*
 * Load-status callback that reveals the author section; it never inspects the LoadStatus2
 * argument.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailAuthorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthorVisibilityHandler extends Lambda implements Function1<LoadStatus2, Unit> {
    public final StickerSetDetailAuthorAssem assem;

    public AuthorVisibilityHandler(StickerSetDetailAuthorAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        StickerSetDetailAuthorAssem stickerSetDetailAuthorAssem = this.assem;
        // With the flag on, visibility is decided by AuthorInfoBinder from the sticker subtype, so
        // this handler leaves it alone.
        if (!stickerSetDetailAuthorAssem.isLiveEnabled()) {
            // 0 is the value of Android's View.VISIBLE.
            ViewUtils.setVisibility(0, ((UIAssem) stickerSetDetailAuthorAssem).getContainerView());
        }
        return Unit.INSTANCE;
    }
}
