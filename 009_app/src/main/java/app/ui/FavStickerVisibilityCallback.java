/*
 * Passes panel visibility from the favorite sticker page cell to its sticker panel view model,
 * reached by casting the cell to BaseStickerPanelCell.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.favorite.FavStickerPageCell;
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell;

public final class FavStickerVisibilityCallback implements PanelHost {
    public final FavStickerPageCell cell;

    public FavStickerVisibilityCallback(FavStickerPageCell favStickerPageCell) {
        this.cell = favStickerPageCell;
    }

    public final void setPanelVisible(boolean z) {
        ((BaseStickerPanelCell) this.cell).getStickerPanelViewModel().setVisible(z);
    }
}
