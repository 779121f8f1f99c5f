/*
 * A list cell whose reusable UI slot is a new SlashSkeletonAssem, so the cell renders the
 * type-driven skeleton placeholder.
 */
package com.ss.android.ugc.aweme.poi.detail.container.slash.skeleton;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class SlashSkeletonCell extends AssemPowerCell {

    @Override
    public final ReusedUISlotAssem createAssem() {
        return new SlashSkeletonAssem();
    }
}
