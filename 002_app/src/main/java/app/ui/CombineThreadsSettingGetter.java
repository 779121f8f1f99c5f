/*
 * Reads the boolean setting keyed "combine_creative_tools_threads" from the shared SettingsManager
 * instance each time it is invoked, and returns it boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CombineThreadsSettingGetter extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager.getInstance().getBoolean(31744, "combine_creative_tools_threads", true, false);
    }

    public CombineThreadsSettingGetter() {
        super(0);
    }
}
