/*
 * Reads the search_root_scene_use_root_fragment_arguments_when_restore integer setting; there is
 * no catch, so a failing lookup propagates to the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafRootSceneFlagProvider extends LambdaBase implements Function0 {
    public SafRootSceneFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getInstance().getIntValue(31744, 0, "search_root_scene_use_root_fragment_arguments_when_restore", true);
    }
}
