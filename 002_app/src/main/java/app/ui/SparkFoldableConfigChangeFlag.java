/*
 * Reads the "fix_spark_foldable_config_change" boolean setting through SettingsManager2, passing
 * true for both trailing arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SparkFoldableConfigChangeFlag extends LambdaBase implements Function0<Boolean> {
    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return (Boolean) SettingsManager2.getInstance().getFlag(31744, "fix_spark_foldable_config_change", true, true);
    }

    public SparkFoldableConfigChangeFlag() {
        super(0);
    }
}
