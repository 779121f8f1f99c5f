/*
 * Ability contract for binding a feed bottom view and the collect state of a poiId, and for
 * handing out its event parameters.
 */
package com.ss.android.ugc.aweme.poi.collect.detailfeed;

import app.ui.Ability2;

import android.view.View;

import java.util.HashMap;

public interface PoiFeedBottomAbility extends Ability2 {
    public void bindBottomView(View view);

    public void bindPoiStatus(String poiId, boolean isCollect);

    public HashMap<String, String> getEventParams();
}
