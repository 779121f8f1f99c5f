/*
 * Reads the saf_opt_push_perf_gc integer setting, returning 0 if the lookup throws anything.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SafPushPerfGcProvider extends LambdaBase implements Function0 {
    public SafPushPerfGcProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int i = 0;
        try {
            i = SettingsManager2.getInstance().getIntValue(31744, 0, "saf_opt_push_perf_gc", true);
        } catch (Throwable unused) {
        }
        // The int is autoboxed to Integer to fit Function0's Object return type.
        return i;
    }
}
