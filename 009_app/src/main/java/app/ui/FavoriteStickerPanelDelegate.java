/*
 * Adapts a FavStickerPageCell to StickerPanel3. Layout spans and panel scale are read from the
 * cell's BaseStickerPanelCell state, and loading is shown through the CaptionLoadingPanel held in
 * the cell's loadingPanelLazy. Chunk selection goes through the cell's chunk view cast to
 * BulletinRecyclerView. Taps become EmojiItemEvents only for sticker items on the popular,
 * favourite or recent tabs, and share results are handed to the tracker's share reporter.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerAiApi;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.favorite.FavStickerPageCell;
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell;

public final class FavoriteStickerPanelDelegate implements StickerPanel3 {
    public final FavStickerPageCell cell;
    public FavoriteStickerPanelDelegate(FavStickerPageCell cell) {
        this.cell = cell;
    }
    @Override
    public final int getRowSpan() {
        return ((BaseStickerPanelCell) cell).stickerPanelLayoutSpec.rowSpan;
    }
    @Override
    public final void applyDefaultChunk() {
        IMStickerAiApi.Companion.getClass();
        // The storage picks the default from all chunks now in the chunk view; if it finds none,
        // the current selection stays as it is.
        StickerChunk defaultChunk = AiStickerTracker.getStorage().findDefaultChunk(((BulletinRecyclerView) cell.getChunkView()).getAllChunks());
        if (defaultChunk != null) {
            ((BulletinRecyclerView) cell.getChunkView()).selectChunk(defaultChunk);
        }
    }
    @Override
    public final Float getPanelScale() {
        return ((BaseStickerPanelCell) cell).getStickerPanelAssemViewModel2().getState().panelScale;
    }
    @Override
    public final int getColumnSpan() {
        return ((BaseStickerPanelCell) cell).stickerPanelLayoutSpec.columnSpan;
    }
    @Override
    public final void setLoading(boolean isLoading) {
        CaptionLoadingPanel panel = (CaptionLoadingPanel) cell.loadingPanelLazy.getValue();
        // Visibility 0 and 8 are Android's VISIBLE and GONE; the panel is shown before loading
        // starts and hidden only after it stops.
        if (isLoading) {
            ViewUtils.setVisibility(0, panel);
            panel.startLoading();
        } else {
            panel.stopLoading();
            ViewUtils.setVisibility(8, panel);
        }
    }

    public final void onItemTapped(StickerTabItem item, Rect bounds) {
        StickerTab2 tab = item.getTab();
        // This check must come before the switch, since switching on a null enum throws
        // NullPointerException.
        if (tab == null) return;
        FavouriteTabType tabType;
        switch (tab) {
            case POPULAR:
                tabType = FavouriteTabType.FAVOURITE_TAB_POPULAR;
                break;
            case FAVORITE:
                tabType = FavouriteTabType.FAVOURITE_TAB_FAVOURITES;
                break;
            case RECENT:
                tabType = FavouriteTabType.FAVOURITE_TAB_RECENT;
                break;
            // Any other tab ends the method with no event, so a new tab needs its own case here to
            // be reported.
            default:
                return;
        }

        // Only StickerItemTab items carry a sticker id; other items on a mapped tab send nothing.
        if (item instanceof StickerItemTab) {
            String stickerId = ((StickerItemTab) item).stickerId;
            ((BaseStickerPanelCell) cell).getImStickerEventVM().sendEvent(new EmojiItemEvent(stickerId, tabType, null, bounds, null, null, StickerEntrance.FAVOURITE.getValue(), null, 180));
        }
    }
    @Override
    public final void reportStickerUsage(String httpUri, boolean successful, boolean pageLoad) {
        IMStickerAiApi.Companion.getClass();
        StickerItemModel2 item;
        StickerItemModel2 item1;
        // The cell's current item supplies the sticker id and info; with no item both go as null,
        // while httpUri, successful and pageLoad pass straight through.
        AiStickerTracker.getEventCenter().getShareReporter().report(new StickerShareEvent(null, httpUri, (item = (StickerItemModel2) ((PowerCell) cell).getItem()) != null ? item.stickerId : null, (item1 = (StickerItemModel2) ((PowerCell) cell).getItem()) != null ? item1.stickerInfo : null, null, successful, pageLoad, null, null, 849));
    }
}
