/*
 * View model that serves TouchPointAbility from its TouchPointState, reading everything from the
 * banner item held in state. Log extras and the touch point item both come from that banner, so
 * both are null while no banner is set, as in the default state.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.touchpoint;

import app.ui.BannerItem;
import app.ui.TouchPointDataSource;
import app.ui.TouchPointState;
import app.ui.ViewState;

import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.TouchPointAbility;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.Map;

public final class TouchPointViewModel extends AssemViewModel implements TouchPointAbility {
    @Override
    public final <T extends TouchPointDataSource> T getTouchPointData() {
        // Unchecked cast: the caller's chosen type is not verified here, so a mismatch surfaces as
        // ClassCastException where the caller assigns the result.
        return (T) getTouchPointItem();
    }

    @Override
    public final ViewState defaultState() {
        return new TouchPointState(null);
    }

    @Override
    public final Map<String, String> getLogExtra() {
        BannerItem bannerItem = ((TouchPointState) getState()).bannerItem;
        if (bannerItem != null) {
            return bannerItem.logExtra;
        }
        return null;
    }

    @Override
    public final TouchPointDataSource getTouchPointItem() {
        BannerItem bannerItem = ((TouchPointState) getState()).bannerItem;
        if (bannerItem != null) {
            return (TouchPointDataSource) bannerItem.touchPoint;
        }
        return null;
    }
}
