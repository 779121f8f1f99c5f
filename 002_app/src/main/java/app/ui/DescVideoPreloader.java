/*
 * Preloads the description video for an Aweme through the player dependency service. That service
 * is obtained in one of two ways, chosen by a feature flag. Both ways first make sure the
 * ServiceLocator6 is initialized.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.dependency.player.PlayerDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.player.IPlayerDependencyService;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class DescVideoPreloader {

    public static final DescVideoPreloader INSTANCE = new DescVideoPreloader();

    public static void preload(Aweme aweme) {
        IECommerceHostService service;
        // With the flag on, the service is created through the plugin factory and the attempt is
        // reported. With the flag off, it is fetched from the registry.
        if (FeatureFlags6.isEnabled()) {
            ServiceLocator6 locator = ServiceLocator6.INSTANCE;
            locator.ensureInitialized();
            // The start timestamp comes from the monotonic elapsed-realtime clock, so wall-clock
            // changes do not affect it.
            long startTime = SystemClock.elapsedRealtime();
            service = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false);
            boolean result = service != null;
            // The report carries the interface name and the implementation class name, or null
            // when creation returned null, together with a matching success flag.
            ServiceLoadReporter.report(startTime, 1,
                    IPlayerDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null,
                    result);
        } else {
            ServiceLocator6 locator = ServiceLocator6.INSTANCE;
            locator.ensureInitialized();
            // The registry lookup is keyed by the IPlayerDependencyService interface class.
            service = ServiceLocator6.serviceRegistry.getService(IPlayerDependencyService.class);
        }
        ((IPlayerDependencyService) service).preloadDescVideo(aweme);
    }
}
