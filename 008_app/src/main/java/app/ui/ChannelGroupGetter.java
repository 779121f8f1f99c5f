/*
 * Reads the "channel_group" entry from the loader's language resource config. It returns an empty
 * string when the config, its map or that entry is missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.tars.settings.TarsConfig;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelGroupGetter extends Lambda<String> implements Function0<String> {
    public final LanguageModelLoader task;

    public ChannelGroupGetter(LanguageModelLoader languageModelLoader) {
        super(0);
        this.task = languageModelLoader;
    }

    @Override
    public final String invoke() {
        TarsConfig.ResourceNewConfig langConfig = task.findLangResourceConfig();
        if (langConfig != null) {
            Map map = langConfig.config;
            if (map != null) {
                Object obj = map.get("channel_group");
                if (obj != null) {
                    // The cast throws ClassCastException if the entry exists but is not a String.
                    return (String) obj;
                }
            }
        }
        return "";
    }
}
