/*
 * Reads the "fix_spark_popup_soft_input" boolean setting through SettingsManager2, passing true
 * for both trailing arguments.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SparkPopupSoftInputFlag extends LambdaBase implements Function0<Boolean> {
    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return (Boolean) SettingsManager2.getInstance().getFlag(31744, "fix_spark_popup_soft_input", true, true);
    }

    public SparkPopupSoftInputFlag() {
        super(0);
    }
}
