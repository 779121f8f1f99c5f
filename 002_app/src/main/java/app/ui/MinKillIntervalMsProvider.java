/*
 * Converts minKillHour to milliseconds as a long, so 6 hours gives 21600000.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MinKillIntervalMsProvider extends LambdaBase implements Function0 {

    public MinKillIntervalMsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return LowMemoryKillConfig.getParameters().minKillHour * 3600000L;
    }
}
