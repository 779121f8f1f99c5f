/*
 * Grid span lookup for the favorite sticker page: banner-like and AI emoji items take the whole
 * row, and ordinary stickers take one column.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.favorite.FavStickerPageCell;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.favorite.FavStickerPageCell$onItemViewCreated$1;

public final class FavStickerSpanSizeLookup extends SpanSizeLookupBase {
    public final FavStickerPageCell cell;
    public final FavStickerPageCell$onItemViewCreated$1 layoutManager;

    public final int getSpanSize(int i) {
        // The item at position i is cast to StickerListItem before any check, so every list entry
        // must be of that type.
        StickerListItem item = (StickerListItem) ListProtector.get(((PowerListView) this.cell.getPowerList()).getListItems(), i);
        // Full-span stickers, full-span banners, items the AI sticker service reports as AI emoji,
        // and AiMojiItem entries with avatarView set each return the span count. With 4 columns
        // these return 4, and any other item returns 1.
        if ((item instanceof FullSpanStickerItem) || (item instanceof FullSpanBannerItem)) {
            return ((GridLayoutManager) this.layoutManager).getSpanCount();
        }
        if (AiStickerService.get().isAiMoji(item)) {
            return ((GridLayoutManager) this.layoutManager).getSpanCount();
        }
        if ((item instanceof AiMojiItem) && ((AiMojiItem) item).avatarView) {
            return ((GridLayoutManager) this.layoutManager).getSpanCount();
        }
        return 1;
    }

    public FavStickerSpanSizeLookup(FavStickerPageCell favStickerPageCell, FavStickerPageCell$onItemViewCreated$1 favStickerPageCell$onItemViewCreated$1) {
        this.cell = favStickerPageCell;
        this.layoutManager = favStickerPageCell$onItemViewCreated$1;
    }
}
