/*
 * Reports verbose logging when the starship log print setting is 1 or more, so a value of 0 gives
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LogVerboseProvider extends LambdaBase implements Function0 {

    public LogVerboseProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((Number) StarshipLogFlags.logPrintSetting.getValue()).intValue() >= 1);
    }
}
