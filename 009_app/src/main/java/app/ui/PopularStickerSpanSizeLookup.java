/*
 * Grid span lookup for the popular sticker page: FullSpanStickerItem entries fill the row, and
 * every other item takes one column.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.popular.PopularStickerPageCell;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.popular.PopularStickerPageCell$onItemViewCreated$1;

public final class PopularStickerSpanSizeLookup extends SpanSizeLookupBase {
    public final PopularStickerPageCell cell;
    public final PopularStickerPageCell$onItemViewCreated$1 layoutManager;

    public final int getSpanSize(int i) {
        // With a span count of 3, a full-span sticker returns 3 and any other item returns 1; the
        // item is fetched with ListUtils.getItem.
        return ListUtils.getItem(i, ((PowerListView) this.cell.getPowerList()).getListItems()) instanceof FullSpanStickerItem ? ((GridLayoutManager) this.layoutManager).getSpanCount() : 1;
    }

    public PopularStickerSpanSizeLookup(PopularStickerPageCell popularStickerPageCell, PopularStickerPageCell$onItemViewCreated$1 popularStickerPageCell$onItemViewCreated$1) {
        this.cell = popularStickerPageCell;
        this.layoutManager = popularStickerPageCell$onItemViewCreated$1;
    }
}
