/*
 * Keeps the plugin registration configs in the shared AIGC config registry only while the creative
 * tools plugin is not installed. register reads the plugin service, logs whether the plugin is
 * installed, and then removes or adds those configs.
 */
package com.ss.android.ugc.aweme.aigc.ailive.downgrade;

import app.ui.AIGCConfigRegistry;
import app.ui.AIGCLogger2;
import app.ui.CreativeToolsBizPluginHolder;
import app.ui.PluginRegistrationConfigs;
import app.ui.StringBuilderUtils;

import com.ss.android.ugc.aweme.aikit.api.config.IAIGCConfigMainRegistrar;
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsBizPluginService;

public final class AILivePluginNotInstalledConfigRegistrar implements IAIGCConfigMainRegistrar {
    
    @Override
    public void register(AIGCConfigRegistry registry) {
        CreativeToolsBizPluginService service = CreativeToolsBizPluginHolder.getService();
        // A null plugin service counts as not installed, so in that case the configs are added.
        boolean bl = service != null && service.isInstalled();
        String string2 = StringBuilderUtils.finish(StringBuilderUtils.obtain().append("register: pluginInstalled=").append(bl));
        AIGCLogger2.INSTANCE.log("AILivePluginNotInstalledConfigRegistrar", string2);
        if (bl) {
            AIGCConfigRegistry.getInstance().remove(PluginRegistrationConfigs.INSTANCE.configs);
        } else {
            AIGCConfigRegistry.getInstance().add(PluginRegistrationConfigs.INSTANCE);
        }
    }
}
