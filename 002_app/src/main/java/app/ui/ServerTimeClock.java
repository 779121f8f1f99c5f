/*
 * Converts a server-side time in seconds into a deadline on the device's elapsedRealtime clock. It
 * asks the network utility service for the current server time in milliseconds, using the device
 * wall clock if that lookup throws. It then adds the non-negative time remaining to
 * elapsedRealtime.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.network.NetworkUtilDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.network.INetworkUtilDependencyService;

public final class ServerTimeClock {
    public static final ServerTimeClock INSTANCE = new ServerTimeClock();

    // Converts a server timestamp in seconds into an elapsedRealtime-based deadline.
    public static long toLocalElapsedTime(long serverSeconds) {
        long serverTimeMillis;
        try {
            IECommerceHostService service;
            if (IECMonsterABConfig.isEnabled()) {
                ServiceLocator.INSTANCE.init();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                service = NetworkUtilDependencyService.createINetworkUtilDependencyServicebyMonsterPlugin(false);
                boolean loaded = service != null;
                ServiceLoadMonitor.reportLoad(elapsedRealtime, 1, INetworkUtilDependencyService.class.getName(),
                        service != null ? service.getClass().getName() : null, loaded);
            } else {
                ServiceLocator.INSTANCE.init();
                service = ServiceLocator.REGISTRY.getService(INetworkUtilDependencyService.class);
            }
            serverTimeMillis = ((INetworkUtilDependencyService) service).getServerTimeMills();
        } catch (Exception e) {
            // Any exception, including one raised while loading the service, falls back to the
            // device wall clock.
            serverTimeMillis = System.currentTimeMillis();
        }
        long targetMillis = 1000 * serverSeconds;
        long remaining = targetMillis - serverTimeMillis;
        // For example, a target of 1000 s with a server time of 990,000 ms leaves 10,000 ms; a
        // past target gives a negative value, clamped so the deadline is now.
        if (remaining < 0) {
            remaining = 0;
        }
        // elapsedRealtime keeps counting through wall-clock changes, so the deadline does not move
        // if the user changes the time.
        return SystemClock.elapsedRealtime() + remaining;
    }
}
