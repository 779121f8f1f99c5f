/*
 * Registers the AI chat edit config with the global AIGC config registry, logging before it does
 * so.
 */
package com.ss.android.ugc.tools.aichateditor.config;

import app.ui.AIGCConfigRegistry;
import app.ui.AiChatEditConfig;
import app.ui.AiChatLogger;

import com.ss.android.ugc.aweme.aikit.api.config.IAIGCConfigDfAiChatEditorRegistrar;

public final class AiChatEditConfigRegistrar implements IAIGCConfigDfAiChatEditorRegistrar {
    public final void registerConfig(AIGCConfigRegistry registry) {
        AiChatLogger.log("AiChatEditConfigRegistrar", "register AI_CHAT_EDIT_CONFIG");
        // The registry argument is not used; registration goes to the singleton returned by
        // getInstance.
        AIGCConfigRegistry.getInstance().register(AiChatEditConfig.INSTANCE);
    }
}
