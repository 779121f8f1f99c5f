/*
 * Reads the live_dedup_time_interval long setting with 900 as the default and returns it boxed as
 * a Long; this code does not fix its unit.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LiveDedupTimeIntervalExp extends LambdaBase implements Function0 {
    public LiveDedupTimeIntervalExp() {
        super(0);
    }

    @Override
    public Object invoke() {
        return SettingsManager.getSettings()
                .getLongValue(
                        31744,
                        900L,
                        "live_dedup_time_interval",
                        true
                );
    }
}
