/*
 * Adapts the helios NetworkInitCallback interface to a NetworkInitListener by forwarding every
 * onInitialized call to the delegate, with nothing added.
 */
package app.ui;

import com.bytedance.helios.network.runtime.host.model.NetworkInitCallback;

public final class NetworkInitCallbackAdapter implements NetworkInitCallback {
    public final NetworkInitListener delegate;

    public NetworkInitCallbackAdapter(NetworkInitListener delegate) {
        this.delegate = delegate;
    }

    @Override // com.bytedance.helios.network.runtime.host.model.NetworkInitCallback
    public final void onInitialized() {
        this.delegate.onInitialized();
    }
}
