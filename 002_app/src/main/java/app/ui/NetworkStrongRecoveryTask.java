/*
 * Shared stateless task that resets LivePodcastDataManager's networkStrongActive flag and stamps
 * the change time. It then unregisters the manager as a network observer and clears the
 * network_strong marker.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdkapi.host.IHostNetwork;

// 网络变强后重置状态并移除网络监听
public final class NetworkStrongRecoveryTask implements Task2 {
    public static final NetworkStrongRecoveryTask INSTANCE;

    static {
        INSTANCE = new NetworkStrongRecoveryTask();
    }

    @Override
    public final void run() {
        LivePodcastDataManager.networkStrongActive = false;
        // The timestamp comes from elapsedRealtime, so any comparison against it must use the same
        // clock.
        LivePodcastDataManager.lastNetworkChangeMs = SystemClock.elapsedRealtime();
        ServiceLocator7.getService(IHostNetwork.class).removeNetworkChangeObserver(LivePodcastDataManager.INSTANCE);
        LivePodcastDataManager.clearNetworkStrong("network_strong");
    }
}
