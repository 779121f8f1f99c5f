/*
 * No-argument action that hides the footer assem's container by passing 8, the value of Android's
 * View.GONE. The footer then neither draws nor takes layout space until something sets it visible
 * again, as FooterVisibilityHandler does.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailFooterAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FooterHideAction extends Lambda implements Function0<Unit> {
    public final StickerSetDetailFooterAssem assem;

    public FooterHideAction(StickerSetDetailFooterAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StickerSetDetailFooterAssem stickerSetDetailFooterAssem = this.assem;
        ViewUtils.setVisibility(8, ((UIAssem) stickerSetDetailFooterAssem).getContainerView());
        return Unit.INSTANCE;
    }
}
