/*
 * Keeps one current flash-sale view state and passes promotion, price, stock and status refreshes
 * on to it, using the generic state machine it extends. Each state is registered under its own id
 * and gets this tracker as its transitioner, so a state that reacts to a refresh can switch to
 * another registered state. Stock and status refreshes are first written into the shared
 * FlashSaleData2 object. That same object is later handed to onEnter of any state entered, so a
 * new state starts from the latest values.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

public final class PinCardTracker extends StateMachine2<FlashSaleData2, ViewState13> implements PromotionViewApi {

    @Override
    public final boolean isPromotionShowing() {
        // With no state entered yet, or after reset, nothing is showing and false is returned.
        PromotionViewApi viewState = (ViewState13)currentState;
        if (viewState != null) {
            return viewState.isPromotionShowing();
        }
        return false;
    }

    /**
     * States are keyed by getState(), and registering a second state with the same id replaces the
     * first. Registration must come before any transition to that id, because transitionTo ignores
     * ids with no registered state.
     */
    public final void registerState(ViewState13 t) {
        states.put(t.getState(), t);
        t.transitioner = this;
    }

    @Override
    public final void refreshPromotionAndPrice(boolean z) {
        PaymentLogger logger = PaymentLogger.INSTANCE;
        logger.getClass();
        PaymentLogger.log(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("refreshPromotionAndPrice needPromotion = ").append(z)));
        PromotionViewApi viewState = (ViewState13)this.currentState;
        if (viewState != null) {
            viewState.refreshPromotionAndPrice(z);
        }
    }

    @Override
    public final void refreshFlashSaleStockStatus(FlashSaleAtmosphereStock preheatDataStock) {
        PaymentLogger logger = PaymentLogger.INSTANCE;
        ViewStateNode<FlashSaleData2> state = this.currentState;
        logger.getClass();
        // preheatDataStock must not be null, because its activityStock is read for the log line
        // before any null check.
        PaymentLogger.log(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("refreshFlashSaleStockStatus stock = ").append(preheatDataStock.activityStock).append(", currentViewState = ").append(state)));
        FlashSaleData2 flashSaleData = this.data;
        // The shared data is updated before the state is told, so a transition the state triggers
        // passes the new stock to the next state.
        if (flashSaleData != null) {
            flashSaleData.stock = preheatDataStock;
        }
        PromotionViewApi viewState = (ViewState13)this.currentState;
        if (viewState != null) {
            viewState.refreshFlashSaleStockStatus(preheatDataStock);
        }
    }

    @Override
    public final void refreshFlashSaleStatus(FlashSaleAtmosphere preheatData) {
        PaymentLogger logger = PaymentLogger.INSTANCE;
        StringBuilder append = StringBuilderUtils.newBuilder().append("refreshFlashSaleStatus status = ");
        Integer num = null;
        // A null status payload is logged as null and is still stored and forwarded; the states
        // shown treat null as no change.
        append.append(preheatData != null ? Integer.valueOf(preheatData.status) : null).append(", currentViewState = ");
        ViewStateNode<FlashSaleData2> state = this.currentState;
        if (state != null) {
            num = Integer.valueOf(state.getState());
        }
        logger.getClass();
        PaymentLogger.log(StringBuilderUtils.finish(append.append(num)));
        FlashSaleData2 flashSaleData = this.data;
        // The atmosphere is stored even when null, replacing any earlier one.
        if (flashSaleData != null) {
            flashSaleData.atmosphere = preheatData;
        }
        PromotionViewApi viewState = (ViewState13)this.currentState;
        if (viewState != null) {
            viewState.refreshFlashSaleStatus(preheatData);
        }
    }
}
