/*
 * Collect-status assem for the top navigation bar: it inflates layout e8p, hides the sbk view once
 * the view is created, and reports favorite taps to a PoiClickTracker found through the ability
 * locator.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem;

import X._02qW;

import app.ui.PoiClickTracker;
import app.ui.ServiceLocator22;
import app.ui.ViewUtils;

import android.view.View;

import online.lihon.tiktok.R;

public final class PoiCollectStatusTopNavBarAssem extends PoiCollectStatusBaseAssem {
    @Override
    public View getContentView3() {
        throw null;
    }

    @Override
    public void dispatchFavorite(boolean _isCollect) {
        // The tracker is optional, so when the lookup returns null the tap is not reported.
        PoiClickTracker poiClickTracker = (PoiClickTracker) ServiceLocator22.findAbility(this, _02qW.LIZ(PoiClickTracker.class), null);
        if (poiClickTracker != null) {
            // Reports the new collect flag with an empty string and the source "click_banner"; the
            // other arguments are null.
            poiClickTracker.onCollectClick(_isCollect, "", null, "click_banner", null, null);
        }
    }

    @Override
    public void setCollectedUi(boolean _isCollect) {
        if (_isCollect) {
            throw null;
        }
        throw null;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // 8 is View.GONE, so the sbk view takes no layout space, rather than only turning
        // invisible.
        ViewUtils.setVisibility(8, view.findViewById(R.id.sbk));
        throw null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.e8p;
    }
}
