/*
 * The state with id 1. On entry it starts a countdown from the atmosphere's preheatTime to its
 * startTime, reports the timer to the StateController, and then sends a stock refresh. It ignores
 * later stock updates. Status 3 moves on to state 2, and a null status or status 4 or 5 returns to
 * state 0. Status 2 or any other value keeps it here, and destroy resets the timer.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

public final class PreheatViewState extends BaseViewState {
    public CountDownState timer;
    public final LazyValue timerLazy;
    public final StateController controller;

    public PreheatViewState(StateController controller) {
        this.controller = controller;
        // timerLazyFlag is already assigned here because field initialisers run first. timerLazy
        // is used only when that flag is negative.
        this.timerLazy = this.timerLazyFlag < 0 ? LazyFactory.lazy(new PreheatTimerFactory()) : null;
    }

    @Override
    public final void setupState(Integer fromState, FlashSaleData data) {
        super.setupState(fromState, data);
        FlashSaleAtmosphere it = data.atmosphere;
        if (it != null) {
            long usingServerRequestTime = data.serverRequestTime;
            long currentLocalTime = data.localTime;
            // A null result from calculate starts no timer and skips both onStateEntered and
            // updateTimer.
            TimerInfo it2 = TimerCalculator.calculate(it.preheatTime, it.startTime, usingServerRequestTime, currentLocalTime);
            if (it2 != null) {
                getTimer().setTimerInfo(it2);
                getTimer().setCallback(new PreheatTimerCallback(this));
                CountDownState.start(getTimer());
                this.controller.onStateEntered(1, fromState);
                this.controller.updateTimer(1, getTimer().timerInfo);
            }
        }

        StateController stateController = this.controller;
        FlashSaleAtmosphereStock flashSaleStock = data.stock;
        // No stock object is passed, only the flag. It is true just when data has a stock whose
        // activityStockStatus is 3, so a missing stock gives false.
        stateController.refreshStock(null, flashSaleStock != null && flashSaleStock.activityStockStatus == 3, true);
    }

    public final int timerLazyFlag = FeatureFlags52.lazyMode;

    public final CountDownState getTimer() {
        return this.timerLazyFlag < 0 ? (CountDownState) this.timerLazy.getValue() : (this.timer == null ? (this.timer = new CountDownState()) : this.timer);
    }

    @Override
    public final void refreshPromotionAndPrice(boolean needPromotion) {
        this.controller.refreshPromotion(1, needPromotion);
    }

    @Override
    public final boolean hasPromotion() {
        return true;
    }

    @Override
    public final void refreshFlashSaleStock(FlashSaleAtmosphereStock stock) {
    }

    @Override
    public final void refreshFlashSaleStatus(FlashSaleAtmosphere status) {
        if (status == null) {
            getStateSwitcher().transitionToState(0);
            return;
        }
        switch (status.status) {
            case 2:
                return;
            case 3:
                getStateSwitcher().transitionToState(2);
                return;
            case 4:
            case 5:
                getStateSwitcher().transitionToState(0);
                return;
            default:
                return;
        }
    }

    @Override
    public final void destroy() {
        getTimer().reset();
    }

    @Override
    public final int getState() {
        return 1;
    }
}
