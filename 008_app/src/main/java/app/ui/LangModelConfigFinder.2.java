/*
 * Scans the loader engine's resource configs in order and returns the first one marked as a
 * language model. It returns null when the list is null or nothing matches.
 */
package app.ui;

import com.ss.android.ugc.aweme.tars.settings.TarsConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LangModelConfigFinder extends Lambda<TarsConfig.ResourceNewConfig> implements Function0<TarsConfig.ResourceNewConfig> {
    public final LanguageModelLoader task;

    public LangModelConfigFinder(LanguageModelLoader languageModelLoader) {
        super(0);
        this.task = languageModelLoader;
    }

    @Override
    public final TarsConfig.ResourceNewConfig invoke() {
        List list = task.engine.resourceConf;
        if (list != null) {
            for (Object obj : list) {
                // Only the first match counts. For configs [a, b, c] where b and c are language
                // models, b is returned.
                if (((TarsConfig.ResourceNewConfig) obj).isLangModel()) {
                    return (TarsConfig.ResourceNewConfig) obj;
                }
            }
        }
        return null;
    }
}
