/*
 * List cell holding no state that creates a fresh AoiLeaderboardTabCardReusedAssem whenever the
 * list framework requests its assem.
 */
package com.ss.android.ugc.aweme.poi.detail.aoileaderboard.horizontallist;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class AoiLeaderboardTabCardCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new AoiLeaderboardTabCardReusedAssem();
    }
}
