/*
 * Single source that, on subscribe, asks upstream to fetch the stored request and reports back
 * through a MarketplaceRecoveryCallback wrapping the emitter and listener.
 */
package app.ui;

public final class ProductObservableSource<T> implements SingleSource {

    public final BillingInfo upstream;
    public final MarketplaceRequest request;
    public final ClientParamInput listener;

    public ProductObservableSource(BillingInfo upstream, MarketplaceRequest request, ClientParamInput listener) {
        this.upstream = upstream;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void subscribe(DisposableContinuation emitter) {
        // With a null upstream nothing is fetched and the emitter gets no signal.
        if (upstream != null) {
            upstream.fetch(request, new MarketplaceRecoveryCallback((ContinuationEmitter) emitter, listener));
        }
    }

}
