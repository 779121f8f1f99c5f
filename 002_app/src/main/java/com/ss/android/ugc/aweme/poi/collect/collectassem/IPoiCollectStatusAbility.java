/*
 * Ability contract for pushing a collected flag for the given poiId.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem;

import app.ui.Ability2;

public interface IPoiCollectStatusAbility extends Ability2 {
    public void setCollectStatus(String poiId, boolean isCollect);
}
