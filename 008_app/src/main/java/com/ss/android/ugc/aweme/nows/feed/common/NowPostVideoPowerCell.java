/*
 * Post cell for video items; createAssem returns a new NowPostVideoCellAssem each time it is
 * called.
 */
package com.ss.android.ugc.aweme.nows.feed.common;

import app.ui.NowPostVideoCellItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.nows.feed.ui.NowPostVideoCellAssem;

public final class NowPostVideoPowerCell extends NowPostBasePowerCell<NowPostVideoCellAssem, NowPostVideoCellItem> {
    public final ReusedUISlotAssem createAssem() {
        return new NowPostVideoCellAssem();
    }
}
