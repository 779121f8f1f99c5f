/*
 * State -1 reports promotion updates with id -1, never shows a promotion and ignores stock
 * updates. Unlike IdleViewState, it does nothing on entry beyond the base logging and data
 * storage.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

public final class HiddenViewState2 extends ViewState13 {
    public final FlashSaleView view;

    public HiddenViewState2(FlashSaleView view) {
        this.view = view;
    }

    @Override
    public final void refreshPromotionAndPrice(boolean z) {
        this.view.onPromotionUpdated(-1, z);
    }

    @Override
    public final void refreshFlashSaleStatus(FlashSaleAtmosphere preheatData) {
        // Same switch as IdleViewState: status 2 goes to state 1 and status 3 to state 2, while
        // null or any other value keeps this state.
        if (preheatData != null) {
            int i = preheatData.status;
            if (i != 2) {
                if (i == 3) {
                    getTransitioner().transitionTo(2);
                    return;
                }
                return;
            }
            getTransitioner().transitionTo(1);
        }
    }

    @Override
    public final int getState() {
        return -1;
    }

    @Override
    public final boolean isPromotionShowing() {
        return false;
    }

    @Override
    public final void refreshFlashSaleStockStatus(FlashSaleAtmosphereStock preheatDataStock) {
    }

    @Override
    public final void destroy() {
    }
}
