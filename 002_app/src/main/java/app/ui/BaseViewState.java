/*
 * Base class for the flash-sale view states. init casts the data to FlashSaleData and passes it to
 * setupState, which logs it and stores it in flashSaleData for subclasses to read.
 */
package app.ui;

public abstract class BaseViewState implements ViewState2<FlashSaleData>, PromotionListener {
    public BaseViewState() {
    }

    @Override
    public void init(Object data, Integer fromState) {
        setupState(fromState, (FlashSaleData) data);
    }

    public final StateSwitcher<FlashSaleData, BaseViewState> getStateSwitcher() {
        // stateMachine is set by FlashSaleStateMachine.addViewState. A state must be registered
        // there before any of its transitions run.
        StateSwitcher<FlashSaleData, BaseViewState> it = this.stateMachine;
        return it == null ? null : it;
    }

    public void setupState(Integer fromState, FlashSaleData data) {
        PaymentLogger.log("state init fromState = " + fromState + " , current state = " + getState());
        this.flashSaleData = data;
    }

    public FlashSaleData flashSaleData;
    public StateSwitcher<FlashSaleData, BaseViewState> stateMachine;
}
