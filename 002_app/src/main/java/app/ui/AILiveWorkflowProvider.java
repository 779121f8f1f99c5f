package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorflowAdapterApi;
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsBizPluginService;

/**
 * Provides the AI live workflow adapter when the creative tools plugin allows it.
 */
public final class AILiveWorkflowProvider {

    /**
     * Returns the loaded adapter, or null when the plugin is disabled.
     */
    public static final AILiveWorflowAdapterApi getWorkflowAdapter() {
        AILiveWorflowAdapterApi.Companion.getClass();
        CreativeToolsBizPluginService.Companion.getClass();
        CreativeToolsBizPluginService bizPlugin = CreativeToolsBizPluginHolder.getService();
        // A missing biz plugin service counts as enabled. The loaded value is returned with no
        // default fallback, unlike the cameo provider.
        if (bizPlugin == null || bizPlugin.isPluginEnabled()) {
            return PluginServiceLoader.load(
                AILiveWorflowAdapterApi.class,
                "com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorkflowAdapter"
            );
        }
        return null;
    }
}
