/*
 * View model for the POI guides section. Its default state is a PoiGuideData built with both
 * arguments null.
 */
package com.ss.android.ugc.aweme.poi.detail.guides;

import app.ui.PoiGuideData;
import ui.ViewModelState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class PoiDetailGuidesVM extends AssemViewModel {

    /**
     * Both identifiers start as empty strings rather than null until a caller assigns them.
     */
    public String poiId = "";

    public String poiName = "";

    @Override
    public final ViewModelState defaultState() {
        return new PoiGuideData(null, null);
    }
}
