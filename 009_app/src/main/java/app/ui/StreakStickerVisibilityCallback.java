/*
 * Hands visibility changes from the streak sticker page cell to its sticker panel view model,
 * reached by casting the cell to BaseStickerPanelCell.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.StreakStickerPageCell;
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell;

public final class StreakStickerVisibilityCallback implements PanelHost {
    public final StreakStickerPageCell cell;

    public StreakStickerVisibilityCallback(StreakStickerPageCell streakStickerPageCell) {
        this.cell = streakStickerPageCell;
    }

    public final void setPanelVisible(boolean z) {
        ((BaseStickerPanelCell) this.cell).getStickerPanelViewModel().setVisible(z);
    }
}
