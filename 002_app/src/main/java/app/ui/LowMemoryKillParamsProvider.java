/*
 * Reads LowMemoryKillParameters from the mem_selfkill_memory_params setting for
 * LowMemoryKillConfig.paramsLazy, using defaultParameters as the fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.ab.LowMemoryKillParameters;

import kotlin.jvm.functions.Function0;

public final class LowMemoryKillParamsProvider extends LambdaBase implements Function0 {

    public LowMemoryKillParamsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 settings = SettingsManager2.getInstance();
        Class<LowMemoryKillParameters> cls = LowMemoryKillParameters.class;
        LowMemoryKillParameters lowMemoryKillParameters = LowMemoryKillConfig.defaultParameters;
        Object value = settings.getObject(cls, lowMemoryKillParameters, "mem_selfkill_memory_params", true);
        // A null from settings falls back to the defaults, so getParameters callers can read
        // fields without their own null check.
        if (value != null) {
            return value;
        }
        return lowMemoryKillParameters;
    }
}
