/*
 * Turns each emitted list of recent stickers into the list shown by the recent panel. A non-empty
 * list hides the loading view, keeps at most one row of stickers, drops those whose type is not
 * allowed or whose streak sticker may not be shown, and adds a recent-tab header in front. An
 * empty input or an empty filtered result submits an empty list, so a header never appears alone.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class RecentStickerCollector<T> implements FlowCollector {
    public final List<Integer> allowedTypes;
    public final RecentStickerPanel panel;

    public RecentStickerCollector(RecentStickerPanel recentStickerPanel, List<Integer> list) {
        this.panel = recentStickerPanel;
        this.allowedTypes = list;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        List cells;
        ListController listController = ((ListPanelBase) this.panel).listController;
        // An empty emission leaves the loading view as it is and clears the list.
        if (list.isEmpty()) {
            cells = EmptyList.INSTANCE;
        } else {
            StickerPanelView loadingView = this.panel.getLoadingView();
            if (loadingView != null) {
                loadingView.setLoading(false);
            }
            StickerPanelView loadingView2 = this.panel.getLoadingView();
            // Keeps as many stickers as the view has columns, or 4 when there is no view; e.g. 10
            // recent stickers and 5 columns keep the first 5.
            List recent = CollectionOps.take(list, loadingView2 != null ? loadingView2.getColumnCount() : 4);
            StickerTab tab = StickerTab.RECENT;
            List<Integer> list2 = this.allowedTypes;
            ArrayList<StickerItemTab> arrayList = new ArrayList<>();
            for (StickerItem sticker : (List<StickerItem>) recent) {
                StickerBase stickerBase = sticker.stickerBase;
                Integer num = stickerBase != null ? stickerBase.stickerType : null;
                // Stickers without a base or type are dropped, even when the type filter is empty.
                if (num != null) {
                    int intValue = num.intValue();
                    // An empty type filter accepts every sticker type
                    if (!CollectionChecks.isNotNullOrEmpty(list2) || (list2 != null && list2.contains(Integer.valueOf(intValue)))) {
                        arrayList.add(new StickerItemTab(tab, sticker));
                    }
                }
            }
            ArrayList arrayList2 = new ArrayList();
            for (StickerItemTab stickerItemTab : arrayList) {
                StickerBase stickerBase2 = stickerItemTab.item.stickerBase;
                Integer num2 = stickerBase2 != null ? stickerBase2.stickerType : null;
                // Only streak stickers are checked further; every other type passes straight
                // through.
                int type = StickerType.STREAK_STICKER.getType();
                if (num2 != null && num2.intValue() == type) {
                    boolean z = false;
                    // With the streak feature on, each sticker is checked by its id string, empty
                    // when there is no id; otherwise one global check decides for all streak
                    // stickers.
                    if (StreakFeature.isEnabled()) {
                        StickerBase stickerBase3 = stickerItemTab.item.stickerBase;
                        Long l = stickerBase3 != null ? stickerBase3.id : null;
                        String str;
                        if (l == null || (str = l.toString()) == null) {
                            str = "";
                        }
                        if (!IMStickerApi.Companion.get().getImStreakStickerService().canShowSticker(str)) {
                            z = true;
                        }
                    } else if (!IMStickerApi.Companion.get().getImStreakStickerService().canShowStickers()) {
                        z = true;
                    }
                    if (z) {
                        continue;
                    }
                }
                arrayList2.add(stickerItemTab);
            }
            // e.g. two kept stickers become [header, sticker, sticker].
            cells = arrayList2.isEmpty() ? EmptyList.INSTANCE : CollectionOps.plus(Collections.singletonList(new StickerTabHeaderCell(StickerTab.RECENT)), arrayList2);
        }
        listController.submitList(cells, null);
        return Unit.INSTANCE;
    }
}
