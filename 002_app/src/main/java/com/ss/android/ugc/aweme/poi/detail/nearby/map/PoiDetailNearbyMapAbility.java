/*
 * Declares an Ability2 that shows either a discovery card or a PoiNearbyModel for a named tab on
 * the nearby map.
 */
package com.ss.android.ugc.aweme.poi.detail.nearby.map;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.poi.detail.nearby.PoiNearbyModel;
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard;

public interface PoiDetailNearbyMapAbility extends Ability2 {
    void showDiscoveryCard(PoiDiscoveryCard card);

    void showNearbyModelForTab(String tab, PoiNearbyModel model);
}
