/*
 * Creates a CheckUpdateHandler for the language model loader's resource key through
 * FeatureToggle2.createHandler, and calls it again on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModelInfoGetter extends Lambda<CheckUpdateHandler> implements Function0<CheckUpdateHandler> {
    public final LanguageModelLoader task;

    public ModelInfoGetter(LanguageModelLoader languageModelLoader) {
        super(0);
        this.task = languageModelLoader;
    }

    @Override
    public final CheckUpdateHandler invoke() {
        return FeatureToggle2.createHandler(task.getResourceKey());
    }
}
