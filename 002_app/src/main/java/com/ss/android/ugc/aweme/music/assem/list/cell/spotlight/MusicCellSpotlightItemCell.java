/*
 * Creates the spotlight item assem and keeps a reference to it. As the list attaches the cell's
 * view to the window or detaches it, the cell passes that attached state to the assem's cover
 * image. Each callback runs the superclass first and then updates the image.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.spotlight;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.bytedance.lighten.loader.SmartImageView;

public final class MusicCellSpotlightItemCell extends AssemPowerCell {
    /**
     * Null until createAssem runs; both window callbacks check it before they touch the image.
     */
    public MusicCellSpotlightItemAssem assem;

    @Override // com.bytedance.ext_power_list.AssemPowerCell
    public final ReusedUISlotAssem createAssem() {
        MusicCellSpotlightItemAssem musicCellSpotlightItemAssem = new MusicCellSpotlightItemAssem();
        this.assem = musicCellSpotlightItemAssem;
        return musicCellSpotlightItemAssem;
    }

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        SmartImageView smartImageView;
        MusicCellSpotlightItemAssem musicCellSpotlightItemAssem = this.assem;
        // The assem or its cover image may still be null, and either one being null skips the
        // update.
        if (musicCellSpotlightItemAssem != null && (smartImageView = musicCellSpotlightItemAssem.coverImage) != null) {
            smartImageView.setAttached(true);
        }
    }

    @Override
    public final void onViewDetachedFromWindow() {
        SmartImageView smartImageView;
        super.onViewDetachedFromWindow();
        MusicCellSpotlightItemAssem musicCellSpotlightItemAssem = this.assem;
        if (musicCellSpotlightItemAssem != null && (smartImageView = musicCellSpotlightItemAssem.coverImage) != null) {
            smartImageView.setAttached(false);
        }
    }
}
