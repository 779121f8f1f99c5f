/*
 * Reads the native-side EWMA parameters from SettingsManager2 under the key
 * memory_pressure_ewma_native, passing NativeEwmaConfigHolder.defaultConfig as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.ab.MemoryEwmaConfigParameters;

import kotlin.jvm.functions.Function0;

public final class NativeEwmaConfigLoader extends LambdaBase implements Function0 {
    public NativeEwmaConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object obj = SettingsManager2.getInstance().getObject(
                MemoryEwmaConfigParameters.class,
                NativeEwmaConfigHolder.defaultConfig,
                "memory_pressure_ewma_native",
                true
        );
        // A null from the lookup also falls back to defaultConfig, so callers that cast the result
        // never receive null.
        if (obj != null) {
            return obj;
        }
        return NativeEwmaConfigHolder.defaultConfig;
    }
}
