/*
 * Each createAssem call builds a new AIGroupShotGetStartedReusedUISlot to render
 * GetStartedBannerItem entries in the list.
 */
package com.ss.android.ugc.aweme.groupshot.vh;

import common.GetStartedBannerItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class AIGroupShotGetStartedBannerCell extends AssemPowerCell<AIGroupShotGetStartedReusedUISlot, GetStartedBannerItem> {

    public final ReusedUISlotAssem createAssem() {
        return new AIGroupShotGetStartedReusedUISlot();
    }
}
