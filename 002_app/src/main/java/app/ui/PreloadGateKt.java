/*
 * Decides whether a preload strategy is skipped: true means skip, false means preload. A host
 * resource lookup is made only when bit 0 of the combined action value is set.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadActionConfig;
import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadStrategyConfig;
import com.bytedance.android.livesdkapi.host.IHostResource;

public final class PreloadGateKt {
    /**
     * Returns true for a missing action, a missing or non-positive combined value, or bit 0 clear;
     * for example, 3 goes on to the host check, while 2 or -1 skip.
     */
    public static final boolean shouldSkipPreload(PreloadStrategyConfig config) {
        PreloadActionConfig action = config.preloadAction;
        if (action == null) return true;

        Integer combine = action.actionCombineValue;
        if (combine != null) {
            int val = combine;
            // Bit 0 of the combined action value requests a host resource check
            if (val > 0 && (val & 1) != 0) {
                PreloadActionConfig target = config.preloadAction;
                String key = "";
                if (target != null) {
                    String accessKey = target.accessKey;
                    if (accessKey != null) key = accessKey;
                }

                // An empty or missing access key, or an empty or missing channel, returns false,
                // so the preload proceeds without asking the host.
                if (key.length() == 0) return false;

                String content = "";
                if (target != null) {
                    String channel = target.channel;
                    if (channel != null) content = channel;
                }

                if (content.length() == 0) return false;

                // With both strings present, the preload is skipped unless the host resource
                // service's TK2 returns true for that key and channel.
                return !ServiceLocator.get(IHostResource.class).TK2(key, content);
            }
        }
        return true;
    }
}
