/*
 * Base for flash-sale view states: it stores the data passed on entry and the transitioner set at
 * registration, and logs each entry with the previous and own state ids.
 */
package app.ui;

public abstract class ViewState13 implements ViewStateNode<FlashSaleData2>, PromotionViewApi {

    public FlashSaleData2 data;
    public StateTransitioner<FlashSaleData2, ViewState13> transitioner;

    /**
     * Subclasses call transitionTo on the result without a check, so a state must be registered
     * before it reacts to refreshes.
     */
    public final StateTransitioner<FlashSaleData2, ViewState13> getTransitioner() {
        StateTransitioner<FlashSaleData2, ViewState13> stateTransitioner = this.transitioner;
        if (stateTransitioner != null) {
            return stateTransitioner;
        }
        return null;
    }

    @Override
    public void onEnter(Object obj, Integer num) {
        // The entry payload is cast to FlashSaleData2, so only that type may be passed.
        initialize(num, (FlashSaleData2) obj);
    }

    public void initialize(Integer num, FlashSaleData2 flashSaleData) {
        PaymentLogger logger = PaymentLogger.INSTANCE;
        StringBuilder append = StringBuilderUtils.newBuilder().append("state init fromState = ").append(num).append(" , current state = ");
        int state = getState();
        logger.getClass();
        PaymentLogger.log(StringBuilderUtils.finish(append.append(state)));
        this.data = flashSaleData;
    }
}
