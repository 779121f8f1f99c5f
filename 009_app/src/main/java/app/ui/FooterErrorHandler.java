/*
 * Error callback for the footer: it ignores the Throwable and hides the footer assem's container.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailFooterAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FooterErrorHandler extends Lambda implements Function1<Throwable, Unit> {
    public final StickerSetDetailFooterAssem assem;

    public FooterErrorHandler(StickerSetDetailFooterAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        StickerSetDetailFooterAssem stickerSetDetailFooterAssem = this.assem;
        // 8 is View.GONE, so the footer takes no layout space after a failure; FooterHideAction
        // does the same hide without an argument.
        ViewUtils.setVisibility(8, ((UIAssem) stickerSetDetailFooterAssem).getContainerView());
        return Unit.INSTANCE;
    }
}
