/*
 * Adapts a streak sticker page cell to the StickerPanel3 interface. Width and height come from the
 * cell's panel layout and scale from its view model state, while the loading, message and clear
 * calls do nothing. Selecting a sticker tab posts an emoji event that carries the sticker and the
 * rectangle it was picked from.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.StreakStickerPageCell;
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell;

public final class StreakStickerCellAdapter implements StickerPanel3 {
    public final StreakStickerPageCell cell;

    public StreakStickerCellAdapter(StreakStickerPageCell streakStickerPageCell) {
        cell = streakStickerPageCell;
    }

    @Override
    public final void setLoading(boolean z) {
    }

    @Override
    public final void showMessage(String str, boolean z, boolean z2) {
    }

    @Override
    public final void clearPanel() {
    }

    @Override
    public final int getStickerWidth() {
        return ((BaseStickerPanelCell) cell).panelLayout.width;
    }

    @Override
    public final Float getStickerScale() {
        // Scale is read from the view model's current state on every call, so no value is cached
        // in this adapter.
        return ((BaseStickerPanelCell) cell).getStickerPanelAssemViewModel2().getState().stickerScale;
    }

    @Override
    public final int getStickerHeight() {
        return ((BaseStickerPanelCell) cell).panelLayout.height;
    }

    public final void onStickerSelected(StickerTabItem stickerTabItem, Rect rect) {
        // Only StickerItemTab selections post an event; any other kind of tab is ignored without
        // effect.
        if (stickerTabItem instanceof StickerItemTab) {
            StickerItem stickerItem = ((StickerItemTab) stickerTabItem).stickerItem;
            ((BaseStickerPanelCell) cell).getImStickerEventVM().postEvent(new EmojiItemEvent(stickerItem, FavouriteTabType.DM_STICKER_PANEL, null, rect, null, null, null, null, 244));
        }
    }
}
