/*
 * Relays visibility from the social avatar stickers page cell to its sticker panel view model by
 * casting the cell to BaseStickerPanelCell.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.SocialAvatarStickersPageCell;
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell;

public final class SocialAvatarVisibilityCallback implements PanelHost {
    public final SocialAvatarStickersPageCell cell;

    public SocialAvatarVisibilityCallback(SocialAvatarStickersPageCell socialAvatarStickersPageCell) {
        this.cell = socialAvatarStickersPageCell;
    }

    public final void setPanelVisible(boolean z) {
        ((BaseStickerPanelCell) this.cell).getStickerPanelViewModel().setVisible(z);
    }
}
