/*
 * Declares an Ability2 that exposes the current PoiNearbyV2Model and enters map mode from an enter
 * method, a tab key, target data and a sheet state.
 */
package com.ss.android.ugc.aweme.poi.detail.nearbyv2;

import app.ui.Ability2;
import app.ui.SheetState2;

import com.ss.android.ugc.aweme.poi.detail.nearbyv2.model.PoiNearbyV2Model;
import com.ss.android.ugc.aweme.poi.mapmode.model.MapModeEnterMethod;
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeTargetData;

public interface IPoiNearbyV2Ability extends Ability2 {
    void enterMapMode(MapModeEnterMethod enterMethod, String tabKey, PoiMapModeTargetData targetData, SheetState2 sheetState);

    PoiNearbyV2Model getNearbyModel();
}
