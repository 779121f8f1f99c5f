/*
 * Static shortcuts to parts of the commercialize service. Each accessor looks up
 * ILegacyCommercializeService through ServiceManager and returns one of its getters, so nothing is
 * cached here and every call repeats the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ILegacyCommercializeService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class CommercializeServiceAccess {

    public static AdProvider getAdProvider() {
        return getLegacyService().getAdProvider();
    }

    public static AdDataSource getAdDataSource() {
        return getLegacyService().getAdDataSource();
    }

    public static AdSettings getAdSettings() {
        return getLegacyService().getAdSettings();
    }

    public static AdActionTracker getAdActionTracker() {
        return getLegacyService().getAdActionTracker();
    }

    public static ILegacyCommercializeService getLegacyService() {
        // Every other accessor routes through this lookup and dereferences its result directly.
        return ServiceManager.get().getService(ILegacyCommercializeService.class);
    }

    public static AdConfig getAdConfig() {
        return getLegacyService().getAdConfig();
    }

    public static AdDataHolder getAdDataHolder() {
        return getLegacyService().getAdDataHolder();
    }
}
