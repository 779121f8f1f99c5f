/*
 * Power-list cell that returns a new SearchMusicCellBaseAssem each time createAssem is called.
 */
package com.ss.android.ugc.aweme.music.search.cell;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class SearchMusicCellV2 extends AssemPowerCell {
    @Override
    // com.bytedance.ext_power_list.AssemPowerCell
    public final ReusedUISlotAssem createAssem() {
        return new SearchMusicCellBaseAssem();
    }

    public SearchMusicCellV2() {
    }
}
