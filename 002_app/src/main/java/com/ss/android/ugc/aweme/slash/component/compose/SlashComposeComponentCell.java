/*
 * Power-list cell that returns a new SlashComposeComponentReusedAssem on each createAssem call.
 */
package com.ss.android.ugc.aweme.slash.component.compose;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class SlashComposeComponentCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new SlashComposeComponentReusedAssem();
    }
}
