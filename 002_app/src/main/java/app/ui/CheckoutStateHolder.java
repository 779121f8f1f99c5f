/*
 * Holds the checkout products state in a mutable state flow exposed read-only through stateFlow,
 * plus an event channel exposed to collectors as a shared flow.
 */
package app.ui;

public final class CheckoutStateHolder {

    public final CheckoutLineItemLookup repository;
    public final CheckoutSummaryBuilder summaryBuilder;
    public final MutableStateFlow2 state = StateFlowFactory.createState(new ProductsState(0));
    public final StateFlow3 stateFlow;

    public final EventChannel eventFlow = ChannelFactory2.createChannel(0, 1, null, 5);
    public final EventFlow eventShared;

    public CheckoutStateHolder() {
        // The repository and the summary builder share the same resolver singleton.
        CheckoutLineItemResolver resolver = CheckoutLineItemResolver.INSTANCE;
        this.repository = resolver;
        this.summaryBuilder = new CheckoutSummaryBuilder(resolver);
        this.stateFlow = FlowKt2.asStateFlow(this.state);
        this.eventShared = FlowKt2.asSharedFlow(this.eventFlow);
    }

    /**
     * Keeps the current products but puts the load state back to IDLE.
     */
    public final void resetState() {
        MutableStateFlow2 mutableStateFlow = this.state;
        ProductsState productsState = (ProductsState) mutableStateFlow.getValue();
        LoadState loadState = LoadState.IDLE;
        CheckoutProducts checkoutProducts = productsState.products;
        mutableStateFlow.setValue(new ProductsState(checkoutProducts, loadState));
    }
}
