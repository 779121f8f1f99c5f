/*
 * Creates a CostTimeline started at SystemClock.elapsedRealtimeNanos(), a monotonic clock that
 * keeps counting through deep sleep, so measured intervals ignore wall-clock changes.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.pumbaa.utility.utils.CostTimeline;

import kotlin.jvm.functions.Function0;

public final class TimelineFactory extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return new CostTimeline(SystemClock.elapsedRealtimeNanos());
    }

    public TimelineFactory() {
        super(0);
    }
}
