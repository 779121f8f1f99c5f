/*
 * Implements PdpRefreshListener with a refresh callback that does nothing.
 */
package app.ui;

public final class CheckoutServiceStub implements PdpRefreshListener {

    @Override
    public final void onRefresh() {
        // Default implementation: no-op
    }
}
