/*
 * Declares an Ability2 that returns the current map bounds as a MapBounds value.
 */
package com.ss.android.ugc.aweme.poi.detail.nearbyv2.assem;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.placediscovery.param.MapBounds;

public interface PoiNearbyV2MapAbility extends Ability2 {
    MapBounds getMapBounds();
}
