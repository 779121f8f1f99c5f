/*
 * Starts a manual list refresh when the incoming list state has no items or the list already shown
 * is empty.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemSingleListViewModel;
import com.bytedance.ext_power_list.UIListContentAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentListAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListRefreshOnEmpty extends Lambda implements Function1<ListState22, Unit> {
    public final StickerSetContentListAssem assem;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ListState22 listState22) {
        ListState22 listState23 = listState22;
        List list = ListStateUtils.getItems(listState23);
        // Any one condition is enough: null items, zero items, or an empty shown list. A state
        // with 3 items but an empty shown list still refreshes; 3 items with a non-empty list does
        // nothing.
        if (list == null || list.size() == 0 || ((UIListContentAssem) this.assem).getListAssem().getListItems().isEmpty()) {
            ((AssemSingleListViewModel) this.assem.getViewModel()).manualListRefresh();
        }
        return Unit.INSTANCE;
    }

    public ListRefreshOnEmpty(StickerSetContentListAssem stickerSetContentListAssem) {
        super(1);
        this.assem = stickerSetContentListAssem;
    }
}
