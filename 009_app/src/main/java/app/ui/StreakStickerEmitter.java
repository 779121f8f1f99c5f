/*
 * Collects streak sticker data and publishes the cell's sticker list state. The list is a header
 * followed by one tab item per sticker, or an empty list when there are no stickers.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.StreakStickerPageCell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class StreakStickerEmitter<T> implements FlowValueCollector {

    public final StreakStickerPageCell streakCell;

    public StreakStickerEmitter(StreakStickerPageCell streakStickerPageCell) {
        this.streakCell = streakStickerPageCell;
    }

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        StreakData2 streakData = (StreakData2) obj;
        if (!streakData.stickers.isEmpty()) {
            StreakPageItem streakItem = (StreakPageItem) ((PowerCell) this.streakCell).getItem();
            String streakId;

            // The header shows the service's primary title when the cell's item asks for it, and
            // the secondary title otherwise, including when the item is null.
            if (streakItem != null && streakItem.usePrimaryTitle) {
                streakId = IMStickerApi.Companion.get().getImStreakStickerService().getPrimaryTitle();
            } else {
                streakId = IMStickerApi.Companion.get().getImStreakStickerService().getSecondaryTitle();
            }
            MutableStateFlow2 stateFlow = this.streakCell.stickerListState;
            List list = Collections.singletonList(new StreakHeaderItem(streakId, 1));
            List items = streakData.stickers;
            ArrayList merged = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
            for (Object obj2 : items) {
                merged.add(new StickerItemTab(null, (StickerItem) obj2));
            }
            // With two stickers the state becomes three entries: the header first, then the
            // stickers in their original order.
            stateFlow.setValue(ListUtils3.plus(list, merged));
        } else {
            this.streakCell.stickerListState.setValue(EmptyListSingleton.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
