/*
 * Supplies a power-list cell whose reusable UI slot is a new PoiDetailNearbyV2Assem, created on
 * each Z5 call.
 */
package com.ss.android.ugc.aweme.poi.detail.nearbyv2;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class PoiNearbyCellV2 extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem Z5() {
        return new PoiDetailNearbyV2Assem();
    }
}
