/*
 * Consumes BackgroundEvent values through the shared INSTANCE. When the app returns to the
 * foreground, it asks WsHealthChecker to run a check tagged health_foreground, gated by the
 * checkOnForeground flag of the current recovery config.
 */
package app.ui;

import com.ss.android.ugc.aweme.websocket.experiment.ZombieWsConnectionRecoveryConfig;

public final class ForegroundHealthCheckSubscriber<T> implements Consumer2 {
    public static final ForegroundHealthCheckSubscriber INSTANCE = new ForegroundHealthCheckSubscriber<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("WsHealthCheck@f8a8.subscribeForeground$1");
        BackgroundEvent event = (BackgroundEvent) o;
        // Events that move to the background are ignored; only a return to the foreground triggers
        // a check.
        if (!event.background) {
            WsHealthChecker.INSTANCE.getClass();
            WsHealthChecker.check("health_foreground", ((ZombieWsConnectionRecoveryConfig.ZombieWsConnectionRecovery) WsHealthChecker.configProvider.invoke()).checkOnForeground, false, false);
        }
        TraceLogger.end("WsHealthCheck@f8a8.subscribeForeground$1");
    }
}
