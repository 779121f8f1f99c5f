/*
 * Load-status callback that shows the footer: it ignores the LoadStatus2 value and sets the
 * container to 0, Android's View.VISIBLE.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailFooterAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FooterVisibilityHandler extends Lambda implements Function1<LoadStatus2, Unit> {
    public final StickerSetDetailFooterAssem assem;

    public FooterVisibilityHandler(StickerSetDetailFooterAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        StickerSetDetailFooterAssem stickerSetDetailFooterAssem = this.assem;
        // Unlike the author handler, this one checks no flag, so every status delivered here makes
        // the footer visible.
        ViewUtils.setVisibility(0, ((UIAssem) stickerSetDetailFooterAssem).getContainerView());
        return Unit.INSTANCE;
    }
}
