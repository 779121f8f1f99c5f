/*
 * Dismisses the captured sticker set detail fragment by passing it to ViewBinder2.dismiss each
 * time it is invoked. It returns Unit and holds no other state beyond that fragment.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerSetReportDismissAction extends Lambda implements Function0<Unit> {
    public StickerSetReportDismissAction(StickerSetDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        String pageId = TuxSheet._pnsPageId;
        ViewBinder2.dismiss(fragment);
        return Unit.INSTANCE;
    }

    public final StickerSetDetailFragment fragment;
}
