/*
 * Declares an ability, extending Ability2, that shows a nearby card for a given PoiNearbyModel.
 */
package com.ss.android.ugc.aweme.poi.detail.nearby.cards;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.poi.detail.nearby.PoiNearbyModel;

public interface PoiDetailNearbyCardsAbility extends Ability2 {
    void showNearbyCard(PoiNearbyModel model);
}
