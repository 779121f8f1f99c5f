/*
 * The state with id -1, which shows no promotion and ignores stock updates. Status 2 moves the
 * machine to state 1 and status 3 to state 2. A null or any other status leaves it here. destroy
 * has nothing to release because this state starts no timer.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

public final class HiddenViewState extends BaseViewState {
    @Override
    public final void refreshPromotionAndPrice(boolean needPromotion) {
        this.controller.refreshPromotion(-1, needPromotion);
    }

    @Override
    public final boolean hasPromotion() {
        return false;
    }

    @Override
    public final void refreshFlashSaleStock(FlashSaleAtmosphereStock stock) {
    }

    @Override
    public final void refreshFlashSaleStatus(FlashSaleAtmosphere status) {
        if (status == null) {
            return;
        }
        switch (status.status) {
            case 2:
                // Status 2 leads to PreheatViewState's id and status 3 to ActiveViewState's id.
                getStateSwitcher().transitionToState(1);
                return;
            case 3:
                getStateSwitcher().transitionToState(2);
                return;
            default:
                return;
        }
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final int getState() {
        return -1;
    }

    public final StateController controller;

    public HiddenViewState(StateController controller) {
        this.controller = controller;
    }
}
