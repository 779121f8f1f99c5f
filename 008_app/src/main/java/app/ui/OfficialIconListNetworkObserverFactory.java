/*
 * Creates a NetworkObserver bound to the official icon list fragment's context and lifecycle.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.album.offical.OfficialIconListFragment;
import com.bytedance.effectcreatormobile.infrastructure.network.model.NetworkObserver;

import kotlin.jvm.functions.Function0;

public final class OfficialIconListNetworkObserverFactory extends Lambda implements Function0<NetworkObserver> {
    public final OfficialIconListFragment this$0;

    @Override
    public final NetworkObserver invoke() {
        // requireContext throws unless the fragment is attached, so this must run after
        // attachment. The observer is given the fragment lifecycle, not the view lifecycle.
        return new NetworkObserver(this.this$0.requireContext(), this.this$0.getLifecycle());
    }

    public OfficialIconListNetworkObserverFactory(OfficialIconListFragment officialIconListFragment) {
        super(0);
        this.this$0 = officialIconListFragment;
    }
}
