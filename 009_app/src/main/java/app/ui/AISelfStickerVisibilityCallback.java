/*
 * Forwards panel visibility requests from the self-sticker page cell to that cell's sticker panel
 * view model, which holds the visible flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.AISelfStickerPageCell;
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell;

public final class AISelfStickerVisibilityCallback implements PanelHost {
    public final AISelfStickerPageCell cell;

    public AISelfStickerVisibilityCallback(AISelfStickerPageCell aISelfStickerPageCell) {
        this.cell = aISelfStickerPageCell;
    }

    /**
     * Casts the cell to BaseStickerPanelCell to reach its view model, then passes z through
     * unchanged.
     */
    public final void setPanelVisible(boolean z) {
        ((BaseStickerPanelCell) this.cell).getStickerPanelViewModel().setVisible(z);
    }
}
