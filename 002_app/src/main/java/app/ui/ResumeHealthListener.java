/*
 * On app state changes, triggers one WsHealthChecker check tagged health_net_resume for each move
 * into a resumed state (STRONG or WEAK).
 */
package app.ui;

import com.ss.android.ugc.aweme.websocket.experiment.ZombieWsConnectionRecoveryConfig;

public final class ResumeHealthListener implements AppStateListener {
    @Override
    public final void handleAppStateChange(AppState2 appState) {
        WsHealthChecker.INSTANCE.getClass();
        boolean isResumed = appState == AppState2.STRONG || appState == AppState2.WEAK;
        // getAndSet stores the current state and returns the previous one, so the check fires only
        // on the step from not resumed to resumed; for example, WEAK after STRONG does nothing.
        boolean andSet = WsHealthChecker.resumeTriggered.getAndSet(isResumed);
        if (isResumed && !andSet) {
            ZombieWsConnectionRecoveryConfig.ZombieWsConnectionRecovery zombieWsConnectionRecovery = (ZombieWsConnectionRecoveryConfig.ZombieWsConnectionRecovery) WsHealthChecker.configProvider.invoke();
            WsHealthChecker.check("health_net_resume", zombieWsConnectionRecovery.checkOnNetworkResume, zombieWsConnectionRecovery.skipStalenessOnNetworkChange, false);
        }
    }
}
