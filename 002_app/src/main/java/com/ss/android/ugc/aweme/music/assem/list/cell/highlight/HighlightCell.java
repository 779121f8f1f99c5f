/*
 * Returns a new HighlightAssem each time the list framework asks this cell for an assem, one per
 * call.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.highlight;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class HighlightCell extends AssemPowerCell {
    @Override // com.bytedance.ext_power_list.AssemPowerCell
    public final ReusedUISlotAssem createAssem() {
        return new HighlightAssem();
    }
}
