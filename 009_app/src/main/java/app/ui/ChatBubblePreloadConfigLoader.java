/*
 * Fetches im_chat_bubble_preload_config from SettingsManager as a ChatCustomizePreloadConfig,
 * passing ChatCustomizePreloadLogicSetting.DEFAULT as the default value, and casts the result.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.experiment.ChatCustomizePreloadLogicSetting;

import kotlin.jvm.functions.Function0;

/** Loads IM chat bubble preload configuration from settings. */
public final class ChatBubblePreloadConfigLoader extends Lambda implements Function0<ChatCustomizePreloadLogicSetting.ChatCustomizePreloadConfig> {
    public ChatBubblePreloadConfigLoader() { super(0); }

    @Override
    public ChatCustomizePreloadLogicSetting.ChatCustomizePreloadConfig invoke() {
        Object result = SettingsManager.getInstance().getValue(
                "im_chat_bubble_preload_config",
                ChatCustomizePreloadLogicSetting.ChatCustomizePreloadConfig.class,
                ChatCustomizePreloadLogicSetting.DEFAULT);
        // A null from getValue is replaced by DEFAULT, so callers get null only if DEFAULT itself
        // is null.
        return result != null ? (ChatCustomizePreloadLogicSetting.ChatCustomizePreloadConfig) result
                              : ChatCustomizePreloadLogicSetting.DEFAULT;
    }
}
