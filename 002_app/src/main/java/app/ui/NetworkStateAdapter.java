/*
 * Translates each network change reported by the service into the matching ConnectionState and
 * hands it to the held listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.impl.baseruntime.NetworkServiceImpl;

public final class NetworkStateAdapter implements AppStateListener {

    public final NetworkListener holder;

    public final NetworkServiceImpl service;

    public NetworkStateAdapter(final NetworkListener holder, final NetworkServiceImpl service) {
        this.holder = holder;
        this.service = service;
    }

    @Override
    public void onNetworkChanged(AppState2 networkState) {
        // Map the service state onto ConnectionState
        ConnectionState mapped;
        // Each of the four known states maps one to one by name, for example WEAK to
        // ConnectionState.WEAK.
        switch (networkState) {
            case STRONG:
                mapped = ConnectionState.STRONG;
                break;
            case WEAK:
                mapped = ConnectionState.WEAK;
                break;
            case FAKE:
                mapped = ConnectionState.FAKE;
                break;
            case NOT_AVAILABLE:
                mapped = ConnectionState.NOT_AVAILABLE;
                break;
            default:
                // Any other value throws, so the listener is never handed a state outside the four
                // mapped ones.
                throw new UnknownStateException();
        }
        holder.setState(mapped);
    }
}
