/*
 * Shows the list owned by the captured list content assem whenever a load status arrives, whatever
 * that status is.
 */
package app.ui;

import com.bytedance.ext_power_list.UIListContentAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListRefreshOnResult extends Lambda implements Function1<LoadStatus2, Unit> {
    public final StickerSetContentListAssem assem;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(LoadStatus2 loadStatus2) {
        // 0 is View.VISIBLE, which undoes the 8 set by ListErrorRefresh and ListRetryAction.
        ViewUtils.setListVisibility(0, ((UIListContentAssem) this.assem).getListAssem());
        return Unit.INSTANCE;
    }

    public ListRefreshOnResult(StickerSetContentListAssem stickerSetContentListAssem) {
        super(1);
        this.assem = stickerSetContentListAssem;
    }
}
