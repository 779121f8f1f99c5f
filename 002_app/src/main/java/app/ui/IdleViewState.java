/*
 * State 0 never shows a promotion and ignores stock updates. On entry it tells the view it moved
 * to state 0 from the given previous id, and a status refresh can move it to state 1 or 2.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

public final class IdleViewState extends ViewState13 {
    public final FlashSaleView view;

    public IdleViewState(FlashSaleView view) {
        this.view = view;
    }

    @Override
    public final void refreshPromotionAndPrice(boolean z) {
        // Passes its own id 0 so the view knows which state sent the update.
        this.view.onPromotionUpdated(0, z);
    }

    @Override
    public final void refreshFlashSaleStatus(FlashSaleAtmosphere preheatData) {
        // Status 2 moves to state 1 and status 3 to state 2; null or any other status keeps this
        // state.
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
    public final void onEnter(Object obj, Integer num) {
        initialize(num, (FlashSaleData2) obj);
    }

    @Override
    public final void initialize(Integer num, FlashSaleData2 flashSaleData) {
        super.initialize(num, flashSaleData);
        // The view is told only after the base class has logged and stored the data.
        this.view.onTransition(0, num);
    }

    @Override
    public final int getState() {
        return 0;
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
