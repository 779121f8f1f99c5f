/*
 * Resolves the cameo permission service and never returns null. When the creative tools plugin is
 * enabled, or its holder returns null, the implementation is loaded by class name.
 * DefaultCameoPermissionService is returned when the plugin is disabled or when loading yields
 * null.
 */
package app.ui;

import com.ss.android.ugc.airemix.api.service.cameocheck.IAIRemixCameoPermissionService;
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsBizPluginService;

public final class CameoPermissionServiceProvider {

    public static final CameoPermissionServiceProvider INSTANCE = new CameoPermissionServiceProvider();

    public static IAIRemixCameoPermissionService getCameoPermissionService() {
        CreativeToolsBizPluginService.Companion.getClass();
        CreativeToolsBizPluginService bizPlugin = CreativeToolsBizPluginHolder.getService();
        if (bizPlugin == null || bizPlugin.isPluginEnabled()) {
            IAIRemixCameoPermissionService service =
                PluginServiceLoader.load(IAIRemixCameoPermissionService.class,
                    "com.ss.android.ugc.airemix.impl.service.cameocheck.AIRemixCameoPermissionServiceImpl");
            return service != null ? service : new DefaultCameoPermissionService();
        }
        return new DefaultCameoPermissionService();
    }
}
