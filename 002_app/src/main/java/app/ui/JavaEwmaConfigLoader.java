/*
 * Reads the Java-side EWMA parameters from SettingsManager2 under the key
 * memory_pressure_ewma_java, passing JavaEwmaConfigHolder.defaultConfig as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.ab.MemoryEwmaConfigParameters;

import kotlin.jvm.functions.Function0;

public final class JavaEwmaConfigLoader extends LambdaBase implements Function0 {
    public JavaEwmaConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object obj = SettingsManager2.getInstance().getObject(
                MemoryEwmaConfigParameters.class,
                JavaEwmaConfigHolder.defaultConfig,
                "memory_pressure_ewma_java",
                true
        );
        // A null from the lookup also falls back to defaultConfig, so callers that cast the result
        // never receive null.
        if (obj != null) {
            return obj;
        }
        return JavaEwmaConfigHolder.defaultConfig;
    }
}
