/*
 * On every network type change, requests a WsHealthChecker check tagged health_net_type_change. It
 * uses the config's checkOnNetworkTypeChange flag and skipStalenessOnNetworkChange setting, and
 * passes true as the fourth argument, unlike the foreground and resume listeners.
 */
package app.ui;

import com.ss.android.ugc.aweme.websocket.experiment.ZombieWsConnectionRecoveryConfig;

public final class NetworkTypeHealthListener implements NetworkTypeListener {
    @Override
    public final void handleNetworkTypeChange(NetworkTypeEvent networkTypeEvent) {
        WsHealthChecker.INSTANCE.getClass();
        ZombieWsConnectionRecoveryConfig.ZombieWsConnectionRecovery zombieWsConnectionRecovery = (ZombieWsConnectionRecoveryConfig.ZombieWsConnectionRecovery) WsHealthChecker.configProvider.invoke();
        WsHealthChecker.check("health_net_type_change", zombieWsConnectionRecovery.checkOnNetworkTypeChange, zombieWsConnectionRecovery.skipStalenessOnNetworkChange, true);
    }
}
