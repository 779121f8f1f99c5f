/*
 * Helpers for an optional random delay window given by minimum and maximum milliseconds. A window
 * counts only when max is strictly greater than min.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.DelayParam;
import com.bytedance.android.livesdk.model.message.DispersionInfo;

public final class DispersionUtils {
    public static final boolean hasDelay(DispersionInfo send) {
        if (send == null) {
            return false;
        }
        DelayParam delayParam = send.delayParam;
        // Equal bounds, e.g. min 500 and max 500, mean no delay.
        if (delayParam == null || delayParam.maxDelayMs <= delayParam.minDelayMs) {
            return false;
        }

        return true;
    }

    public static final long randomDelay(DelayParam send) {
        long min = send.minDelayMs;
        long max = send.maxDelayMs;
        // An empty or inverted window returns 0, so callers need not check hasDelay first.
        if (min >= max) {
            return 0;
        }
        return RandomSource.Default.nextLong(min, max);
    }
}
