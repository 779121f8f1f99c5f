/*
 * Reports logging as enabled when the starship log print setting is 0 or more; for example, -1
 * gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LogEnabledProvider extends LambdaBase implements Function0 {

    public LogEnabledProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((Number) StarshipLogFlags.logPrintSetting.getValue()).intValue() >= 0);
    }
}
