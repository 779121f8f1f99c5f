/*
 * List cell whose createAssem returns a new PoiReviewsReusedContentAssem on each call, so every
 * cell gets its own content assem.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.cell;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsReusedContentAssem;

public final class PoiReviewsContentCell extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new PoiReviewsReusedContentAssem();
    }
}
