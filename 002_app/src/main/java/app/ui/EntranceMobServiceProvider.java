/*
 * Returns the theater entrance mob service from the pluggable SPI lookup when the creative tools
 * plugin is enabled or its holder returns null. When the plugin is reported disabled it returns
 * null, so callers must handle null.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.theater.service.IAITheaterEntranceMobService;
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsBizPluginService;

public final class EntranceMobServiceProvider {

    public static final EntranceMobServiceProvider INSTANCE = new EntranceMobServiceProvider();

    public static IAITheaterEntranceMobService getEntranceMobService() {
        CreativeToolsBizPluginService.Companion.getClass();
        CreativeToolsBizPluginService service = CreativeToolsBizPluginHolder.getService();
        if (service == null || service.isPluginEnabled()) {
            return PluggableExtentionKt.pluggableSpiForReal(IAITheaterEntranceMobService.class);
        }
        return null;
    }
}
