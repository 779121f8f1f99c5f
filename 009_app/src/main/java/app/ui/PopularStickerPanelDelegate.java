/*
 * Adapts a PopularStickerPageCell to StickerPanel3, reading spans and scale from the cell's
 * BaseStickerPanelCell state and driving its CaptionLoadingPanel, but it selects no default chunk
 * and reports no sticker usage.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.popular.PopularStickerPageCell;
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell;

public final class PopularStickerPanelDelegate implements StickerPanel3 {
    public final PopularStickerPageCell cell;
    public PopularStickerPanelDelegate(PopularStickerPageCell cell) {
        this.cell = cell;
    }
    /**
     * Left empty, so a call makes no chunk selection on this panel.
     */
    @Override
    public final void applyDefaultChunk() {
    }
    @Override
    public final int getRowSpan() {
        return ((BaseStickerPanelCell) cell).stickerPanelLayoutSpec.rowSpan;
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
        // 0 and 8 are Android's VISIBLE and GONE; the panel is shown before loading starts and
        // hidden only after it stops.
        if (isLoading) {
            ViewUtils.setVisibility(0, panel);
            panel.startLoading();
        } else {
            panel.stopLoading();
            ViewUtils.setVisibility(8, panel);
        }
    }
    /**
     * Every StickerItemTab tap is sent with POPULAR_TAB whatever the item's tab, using FAVOURITE's
     * entrance value; other items send nothing.
     */
    public final void onItemTapped(StickerTabItem item, Rect bounds) {
        if (item instanceof StickerItemTab) {
            String stickerId = ((StickerItemTab) item).stickerId;
            ((BaseStickerPanelCell) cell).getImStickerEventVM().sendEvent(new EmojiItemEvent(stickerId, FavouriteTabType.POPULAR_TAB, null, bounds, null, null, StickerEntrance.FAVOURITE.getValue(), null, 180));
        }
    }
    /**
     * Share results reach no reporter from this panel.
     */
    @Override
    public final void reportStickerUsage(String httpUri, boolean successful, boolean pageLoad) {
    }
}
