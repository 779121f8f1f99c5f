/*
 * Divides totalCheckSec by checkTimes with integer division, so 60 over 6 gives 10 and 60 over 7
 * gives 8.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Per-interval check duration in seconds.
 */
public final class SelfKillCheckIntervalProvider extends LambdaBase implements Function0 {

    public SelfKillCheckIntervalProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int checkTimes = LowMemoryKillConfig.getParameters().checkTimes;
        // A checkTimes of zero or below yields 0, which avoids dividing by zero.
        return checkTimes > 0 ? LowMemoryKillConfig.getParameters().totalCheckSec / checkTimes : 0L;
    }
}
