/*
 * Power-list cell whose only work is creating a new TransparentAssem, constructed with 0, on each
 * createAssem call.
 */
package com.ss.android.ugc.aweme.slash.common.component.transparent;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class TransparentCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new TransparentAssem(0);
    }
}
