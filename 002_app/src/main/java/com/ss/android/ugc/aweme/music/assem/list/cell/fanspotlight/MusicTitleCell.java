/*
 * Returns a new MusicTitleAssem each time the list framework asks this cell for its assem, one per
 * call.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class MusicTitleCell extends AssemPowerCell {
    @Override // com.bytedance.ext_power_list.AssemPowerCell
    public final ReusedUISlotAssem createAssem() {
        return new MusicTitleAssem();
    }
}
