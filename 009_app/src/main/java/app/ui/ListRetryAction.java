/*
 * Hides the list owned by the captured list content assem when invoked with no arguments.
 */
package app.ui;

import com.bytedance.ext_power_list.UIListContentAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListRetryAction extends Lambda implements Function0<Unit> {
    public final StickerSetContentListAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // 8 is View.GONE. The list stays removed from layout until ListRefreshOnResult sets it
        // back to 0.
        ViewUtils.setListVisibility(8, ((UIListContentAssem) this.assem).getListAssem());
        return Unit.INSTANCE;
    }

    public ListRetryAction(StickerSetContentListAssem stickerSetContentListAssem) {
        super(0);
        this.assem = stickerSetContentListAssem;
    }
}
