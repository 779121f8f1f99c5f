/*
 * Reads the "fix_spark_popup_nested_scroll" boolean setting through SettingsManager2, with false
 * as the last argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SparkPopupNestedScrollFlag extends LambdaBase implements Function0<Boolean> {
    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return (Boolean) SettingsManager2.getInstance().getFlag(31744, "fix_spark_popup_nested_scroll", true, false);
    }

    public SparkPopupNestedScrollFlag() {
        super(0);
    }
}
