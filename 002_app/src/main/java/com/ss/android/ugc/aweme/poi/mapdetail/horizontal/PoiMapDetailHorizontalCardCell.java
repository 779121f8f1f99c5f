/*
 * List cell that hosts a reusable horizontal card assem. Each createAssem call builds a new
 * PoiMapDetailHorizontalCardReusedAssem.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.horizontal;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class PoiMapDetailHorizontalCardCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new PoiMapDetailHorizontalCardReusedAssem();
    }
}
