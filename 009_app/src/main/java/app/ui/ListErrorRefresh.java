/*
 * On any error, hides the list owned by the captured list content assem. The Throwable itself is
 * not inspected.
 */
package app.ui;

import com.bytedance.ext_power_list.UIListContentAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListErrorRefresh extends Lambda implements Function1<Throwable, Unit> {
    public final StickerSetContentListAssem assem;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        // Visibility 8 (View.GONE) removes the list from layout. ListRefreshOnResult sets 0 to
        // bring it back when a load status arrives.
        ViewUtils.setListVisibility(8, ((UIListContentAssem) this.assem).getListAssem());
        return Unit.INSTANCE;
    }

    public ListErrorRefresh(StickerSetContentListAssem stickerSetContentListAssem) {
        super(1);
        this.assem = stickerSetContentListAssem;
    }
}
