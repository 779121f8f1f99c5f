/*
 * Looks up the offline network service from ServiceManager on each call, without keeping a
 * reference.
 */
package app.ui;

import com.bytedance.helios.network.offline.INetworkOfflineService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class NetworkOfflineServiceProvider {
    public static final INetworkOfflineService getOfflineService() {
        return ServiceManager.get().getService(INetworkOfflineService.class);
    }
}
