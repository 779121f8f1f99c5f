/*
 * isOfflineMode returns false at once when offlineEnable is false; otherwise it calls
 * refreshDebugState on the debug service when one is found, then returns the network gate's
 * isOffline, with a missing gate giving false.
 */
package app.ui;

import com.ss.android.ugc.aweme.offline.tako.debug.ITakoDebugService;
import com.ss.android.ugc.aweme.tako.network.ITakoNetworkGate;

/**
 * 离线模式检测
 */
public final class OfflineChecker {

    public static final int DEFAULT_FLAG = 0;

    public static boolean isOfflineMode(boolean offlineEnable) {
        if (!offlineEnable) {
            return false;
        }
        ITakoDebugService it = DebugServiceLocator.getDebugService();
        if (it != null) {
            it.refreshDebugState();
        }

        ITakoNetworkGate networkGate = NetworkGateLocator.getGate();
        return networkGate != null && networkGate.isOffline();
    }

}
