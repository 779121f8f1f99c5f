/*
 * List cell that supplies a new PoiAmenitiesAssem each time the list framework asks for the cell's
 * assem.
 */
package com.ss.android.ugc.aweme.poi.detail.amenities;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class PoiAmenitiesComponentAssemCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new PoiAmenitiesAssem();
    }
}
