/*
 * Adapts an AISelfStickerPageCell to StickerPanel3. Span index and span count come from the cell's
 * panel layout, and the scale factor comes from the current state of its sticker panel view model.
 * The loading callbacks do nothing. applyStickerSelection first sends the picked sticker as a
 * keyboard event, then updates the list's leading toggle item. The order matters: the event is
 * sent even when the list is empty.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.AISelfStickerPageCell;
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell;

public final class StickerPageCellAdapter implements StickerPanel3 {
    public final AISelfStickerPageCell cell;

    @Override
    public final int getSpanIndex() {
        return ((BaseStickerPanelCell) this.cell).panelLayout.spanIndex;
    }

    @Override
    public final Float getScaleFactor() {
        return ((BaseStickerPanelCell) this.cell).getStickerPanelAssemViewModel().currentState().scaleFactor;
    }

    @Override
    public final int getSpanCount() {
        return ((BaseStickerPanelCell) this.cell).panelLayout.spanCount;
    }

    /**
     * Load notifications, setLoading and reset are no-ops for this cell.
     */
    @Override
    public final void onStickerLoaded(String key, boolean hasInit, boolean z) {
    }

    @Override
    public final void setLoading(boolean z) {
    }

    @Override
    public final void reset() {
    }

    public StickerPageCellAdapter(AISelfStickerPageCell cell) {
        this.cell = cell;
    }

    public final void applyStickerSelection(StickerTabItem item, Rect rect) {
        // Any other kind of StickerTabItem is ignored entirely.
        if (item instanceof StickerItemTab) {
            StickerItem stickerItem = ((StickerItemTab) item).stickerItem;
            ((BaseStickerPanelCell) this.cell).getImStickerEventVM().dispatch(new KeyboardEventArgs(stickerItem, FavouriteTabType.DM_STICKER_PANEL, null, rect, null, null, null, null, 244));
            // An empty list has no leading item to check, so the method stops right after
            // dispatching the event.
            if (((PowerListView) this.cell.getPowerList()).getState().itemCount() <= 0) {
                return;
            }
            ListItem2 firstItem = ((PowerListView) this.cell.getPowerList()).getState().getItem(0);
            // A first item of any other type leaves the list untouched.
            ToggleListItem toggleItem = !(firstItem instanceof ToggleListItem) ? null : (ToggleListItem) firstItem;
            // Switch the leading toggle item off once a sticker has been picked.
            if (toggleItem != null && toggleItem.enabled) {
                ((PowerListView) this.cell.getPowerList()).getState().setItem(0, new ToggleListItem(false));
            }
        }
    }
}
