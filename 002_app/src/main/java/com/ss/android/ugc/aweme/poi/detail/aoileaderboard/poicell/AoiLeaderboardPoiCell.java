/*
 * List cell holding no state that creates a fresh AoiLeaderboardPoiReusedAssem whenever the list
 * framework requests its assem.
 */
package com.ss.android.ugc.aweme.poi.detail.aoileaderboard.poicell;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class AoiLeaderboardPoiCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new AoiLeaderboardPoiReusedAssem();
    }
}
