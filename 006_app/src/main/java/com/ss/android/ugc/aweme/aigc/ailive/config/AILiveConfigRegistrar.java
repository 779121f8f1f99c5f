/*
 * Registers the AI live task with the shared AIGCConfigRegistry instance only when the creative
 * tools plugin service exists and reports that it is installed, and logs the result of that check
 * in both cases.
 */
package com.ss.android.ugc.aweme.aigc.ailive.config;

import app.ui.AILiveRegisterTask;
import app.ui.AIGCConfigRegistry;
import app.ui.AIGCLogger2;
import helpers.CreativeToolsServiceProvider;

import com.ss.android.ugc.aweme.aikit.api.config.IAIGCConfigDfAiAliveRegistrar;
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsBizPluginService;

public final class AILiveConfigRegistrar implements IAIGCConfigDfAiAliveRegistrar {

    public final void register(AIGCConfigRegistry aigcConfigRegistry) {
        CreativeToolsBizPluginService pluginService = CreativeToolsServiceProvider.get();
        // A missing plugin service counts as not installed.
        boolean pluginInstalled = pluginService != null && pluginService.isPluginInstalled();
        AIGCLogger2.LOGGER.log(
                "AILiveConfigRegistrar",
                "register: pluginInstalled=" + pluginInstalled
        );
        if (pluginInstalled) {
            AIGCConfigRegistry.getInstance().register(AILiveRegisterTask.TASK);
        }
    }
}
