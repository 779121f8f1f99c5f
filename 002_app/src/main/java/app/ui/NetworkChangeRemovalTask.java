/*
 * Shared stateless task that unregisters LivePodcastDataManager as a network change observer and
 * clears its network_strong marker.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostNetwork;

// 移除网络监听
public final class NetworkChangeRemovalTask implements Task2 {
    public static final NetworkChangeRemovalTask INSTANCE;

    static {
        INSTANCE = new NetworkChangeRemovalTask();
    }

    @Override
    public final void run() {
        ServiceLocator7.getService(IHostNetwork.class).removeNetworkChangeObserver(LivePodcastDataManager.INSTANCE);
        LivePodcastDataManager.clearNetworkStrong("network_strong");
    }
}
