/*
 * List cell whose createAssem builds a new PoiRecommendFeatureListReusedAssem on every call, so
 * cells never share one assem instance.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.list.component.list;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class PoiRecommendFeatureListAssemPowerCell extends AssemPowerCell {
    @Override
    public final
    ReusedUISlotAssem createAssem() {
        return new PoiRecommendFeatureListReusedAssem();
    }
}
