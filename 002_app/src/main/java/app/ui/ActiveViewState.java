/*
 * Represents the flash-sale state with id 2. On entry it starts a countdown that runs from the
 * atmosphere's startTime to its endTime. It then reports the timer and the stock to the
 * StateController. Stock updates are forwarded with a flag that is true when the stored stock's
 * activityStockStatus is 3. A null status, or status 4 or 5, sends the machine back to state 0.
 * The timer is made on first use, through a LazyValue or a null check, as FeatureFlags52.lazyMode
 * decides, and destroy resets it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereStock;

public final class ActiveViewState extends BaseViewState {
    public CountDownState timer;
    public final LazyValue timerLazy;
    public final StateController controller;

    public ActiveViewState(StateController controller) {
        this.controller = controller;
        // timerLazyFlag is already set here because field initialisers run before the constructor
        // body. timerLazy stays null unless the flag is negative, and in that case getTimer never
        // reads it.
        this.timerLazy = this.timerLazyFlag < 0 ? LazyFactory.lazy(new ActiveTimerFactory()) : null;
    }

    @Override
    public final void setupState(Integer fromState, FlashSaleData data) {
        super.setupState(fromState, data);
        FlashSaleAtmosphere it = data.atmosphere;
        if (it != null) {
            long usingServerRequestTime = data.serverRequestTime;
            long currentLocalTime = data.localTime;
            // When calculate returns null, no timer starts and neither onStateEntered nor
            // updateTimer is called.
            TimerInfo it2 = TimerCalculator.calculate(it.startTime, it.endTime, usingServerRequestTime, currentLocalTime);
            if (it2 != null) {
                getTimer().setTimerInfo(it2);
                getTimer().setCallback(new ActiveTimerCallback(this));
                // Info and callback are set first so the countdown begins with both in place.
                CountDownState.start(getTimer());
                this.controller.onStateEntered(2, fromState);
                this.controller.updateTimer(2, getTimer().timerInfo);
            }
        }

        FlashSaleAtmosphereStock flashSaleStock = data.stock;
        if (flashSaleStock != null) {
            StateController stateController = this.controller;
            boolean z = true;
            // super.setupState has just stored data in flashSaleData, so this is the same stock
            // object. For example, activityStockStatus 3 gives true and any other value gives
            // false.
            FlashSaleAtmosphereStock flashSaleStock2 = this.flashSaleData.stock;
            if (flashSaleStock2 == null || flashSaleStock2.activityStockStatus != 3) {
                z = false;
            }
            stateController.refreshStock(flashSaleStock, z, false);
        }
    }

    public final int timerLazyFlag = FeatureFlags52.lazyMode;

    public final CountDownState getTimer() {
        return this.timerLazyFlag < 0 ? (CountDownState) this.timerLazy.getValue() : (this.timer == null ? (this.timer = new CountDownState()) : this.timer);
    }

    @Override
    public final void refreshPromotionAndPrice(boolean needPromotion) {
        this.controller.refreshPromotion(2, needPromotion);
    }

    @Override
    public final boolean hasPromotion() {
        return true;
    }

    @Override
    public final void refreshFlashSaleStock(FlashSaleAtmosphereStock stock) {
        StateController stateController = this.controller;
        boolean z = true;
        // FlashSaleStateMachine writes the incoming stock into its data before delegating here.
        // When that is the object this state was initialised with, the flag reflects the new
        // stock.
        FlashSaleAtmosphereStock flashSaleStock = this.flashSaleData.stock;
        if (flashSaleStock == null || flashSaleStock.activityStockStatus != 3) {
            z = false;
        }
        stateController.refreshStock(stock, z, true);
    }

    @Override
    public final void refreshFlashSaleStatus(FlashSaleAtmosphere status) {
        if (status == null) {
            getStateSwitcher().transitionToState(0);
            return;
        }
        switch (status.status) {
            case 4:
            case 5:
                getStateSwitcher().transitionToState(0);
                return;
        }
    }

    @Override
    public final void destroy() {
        getTimer().reset();
    }

    @Override
    public final int getState() {
        return 2;
    }
}
