/*
 * List cell for the guides section; each call to createAssem returns a new PoiGuidesReusedAssem
 * that supplies the cell's content.
 */
package com.ss.android.ugc.aweme.poi.detail.guides;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class PoiGuidesCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new PoiGuidesReusedAssem();
    }
}
