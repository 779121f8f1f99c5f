/*
 * Reads the saf_opt_push_perf_gc_config integer setting for SafPushPerfGcFlags, passing 15 where
 * the other integer lookups pass 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafPushPerfGcConfigProvider extends LambdaBase implements Function0 {
    public SafPushPerfGcConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int i = 0;
        try {
            i = SettingsManager2.getInstance().getIntValue(
                    31744,
                    15,
                    "saf_opt_push_perf_gc_config",
                    true
            );
        } catch (Throwable unused) {
        }
        // If the lookup throws, i keeps 0, not the 15 passed to the lookup.
        return i;
    }
}
