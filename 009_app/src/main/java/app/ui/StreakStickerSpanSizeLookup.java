/*
 * Grid span lookup for the streak sticker page: streak entries fill the whole row, and everything
 * else takes one column.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.StreakStickerPageCell;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.StreakStickerPageCell$onItemViewCreated$1;

public final class StreakStickerSpanSizeLookup extends SpanSizeLookupBase {
    public final StreakStickerPageCell cell;
    public final StreakStickerPageCell$onItemViewCreated$1 layoutManager;

    public final int getSpanSize(int i) {
        // Only StreakItem entries return the span count, so with 4 columns they return 4 and all
        // other items return 1. The item is read with ListProtector.get, so no cast is needed
        // before the check.
        Object item = ListProtector.get(((PowerListView) this.cell.getPowerList()).getListItems(), i);
        return item instanceof StreakItem ? ((GridLayoutManager) this.layoutManager).getSpanCount() : 1;
    }

    public StreakStickerSpanSizeLookup(StreakStickerPageCell streakStickerPageCell, StreakStickerPageCell$onItemViewCreated$1 streakStickerPageCell$onItemViewCreated$1) {
        this.cell = streakStickerPageCell;
        this.layoutManager = streakStickerPageCell$onItemViewCreated$1;
    }
}
