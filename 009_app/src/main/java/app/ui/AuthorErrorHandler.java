/*
 * Error callback for the author section: it ignores whatever Throwable arrives and hides the
 * author assem's container, so a failed load leaves no author row.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailAuthorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthorErrorHandler extends Lambda implements Function1<Throwable, Unit> {
    public final StickerSetDetailAuthorAssem assem;

    public AuthorErrorHandler(StickerSetDetailAuthorAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        StickerSetDetailAuthorAssem stickerSetDetailAuthorAssem = this.assem;
        // 8 is the value of Android's View.GONE, so the container also gives up its layout space.
        ViewUtils.setVisibility(8, ((UIAssem) stickerSetDetailAuthorAssem).getContainerView());
        return Unit.INSTANCE;
    }
}
