/*
 * Post cell for image items; createAssem returns a new NowPostImageCellAssem each time it is
 * called.
 */
package com.ss.android.ugc.aweme.nows.feed.common;

import app.ui.NowPostImageCellItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostImageCellAssem;

public final class NowPostImagePowerCell extends NowPostBasePowerCell<NowPostImageCellAssem, NowPostImageCellItem> {
    public final ReusedUISlotAssem createAssem() {
        return new NowPostImageCellAssem();
    }
}
