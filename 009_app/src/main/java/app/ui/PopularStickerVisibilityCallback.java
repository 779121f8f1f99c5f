/*
 * Sends visibility changes from the popular sticker page cell to the sticker panel view model it
 * exposes as a BaseStickerPanelCell.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.popular.PopularStickerPageCell;
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell;

public final class PopularStickerVisibilityCallback implements PanelHost {
    public final PopularStickerPageCell cell;

    public PopularStickerVisibilityCallback(PopularStickerPageCell popularStickerPageCell) {
        this.cell = popularStickerPageCell;
    }

    public final void setPanelVisible(boolean z) {
        ((BaseStickerPanelCell) this.cell).getStickerPanelViewModel().setVisible(z);
    }
}
