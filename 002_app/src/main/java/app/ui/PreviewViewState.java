/*
 * The state with id 0, which starts no timer and shows no promotion. Entering it always calls
 * onStateEntered(0, fromState) on the controller. Status 2 moves to state 1 and status 3 to state
 * 2. A null or other status is ignored, and so are all stock updates.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

public final class PreviewViewState extends BaseViewState {
    @Override
    public final void setupState(Integer fromState, FlashSaleData data) {
        super.setupState(fromState, data);
        // Unlike the timed states, this call does not depend on atmosphere data, so it also runs
        // when data.atmosphere is null.
        this.controller.onStateEntered(0, fromState);
    }

    @Override
    public final void refreshPromotionAndPrice(boolean needPromotion) {
        this.controller.refreshPromotion(0, needPromotion);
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
        return 0;
    }

    public final StateController controller;

    public PreviewViewState(StateController controller) {
        this.controller = controller;
    }
}
