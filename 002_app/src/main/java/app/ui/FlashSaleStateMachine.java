/*
 * Concrete machine for the flash-sale view states and the PromotionListener that outside code
 * calls. Stock and status updates are first written into the shared FlashSaleData and then
 * forwarded to the current state, which may call transitionToState. Promotion calls are forwarded
 * without storing anything. With no current state, updates only touch the data and hasPromotion
 * returns false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

public final class FlashSaleStateMachine extends BaseStateMachine<FlashSaleData, BaseViewState> implements PromotionListener {

    public FlashSaleStateMachine() {
    }

    @Override
    public final void refreshPromotionAndPrice(boolean requestPrice) {
        PaymentLogger.log("refreshPromotionAndPrice needPromotion = " + requestPrice);
        BaseViewState currentViewState = this.currentState;
        if (currentViewState != null) {
            currentViewState.refreshPromotionAndPrice(requestPrice);
        }
    }

    @Override
    public final boolean hasPromotion() {
        BaseViewState currentViewState1 = this.currentState;
        return currentViewState1 != null ? currentViewState1.hasPromotion() : false;
    }

    @Override
    public final void refreshFlashSaleStock(FlashSaleAtmosphereStock flashSaleStock) {
        // The stock argument must be non-null, because this log line reads its activityStock
        // field.
        PaymentLogger.log("refreshFlashSaleStockStatus stock = " + flashSaleStock.activityStock + ", currentViewState = " + this.currentState);
        FlashSaleData fsd = this.data;
        if (fsd != null) {
            fsd.stock = flashSaleStock;
        }
        BaseViewState currentViewState = this.currentState;
        if (currentViewState != null) {
            currentViewState.refreshFlashSaleStock(flashSaleStock);
        }
    }

    @Override
    public final void refreshFlashSaleStatus(FlashSaleAtmosphere atmosphere) {
        PaymentLogger.log("refreshFlashSaleStatus status = " + (atmosphere == null ? null : atmosphere.status) + ", currentViewState = " + (this.currentState == null ? null : this.currentState.getState()));
        FlashSaleData fsd = this.data;
        // The value is stored before delegating because a state entered through a transition
        // triggered below is initialised with this data and sees the new atmosphere.
        if (fsd != null) {
            fsd.atmosphere = atmosphere;
        }
        BaseViewState currentViewState = this.currentState;
        if (currentViewState != null) {
            currentViewState.refreshFlashSaleStatus(atmosphere);
        }
    }

    /**
     * 添加状态
     * */
    public final void addViewState(BaseViewState state) {
        // A state whose id is already registered replaces the earlier one. The back-reference lets
        // the state drive transitions through getStateSwitcher.
        this.viewStates.put(state.getState(), state);
        state.stateMachine = this;
    }
}
