/*
 * Helpers for timing steps in microseconds and for reading styled attributes only when they are
 * set.
 */
package app.ui;

import android.content.res.TypedArray;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ViewTimingUtils {
    /**
     * Stores the elapsed microseconds under key and returns the current nanoTime so calls can
     * chain; a null map records nothing and returns 0. Example: 1,000,000 to 3,500,000 ns stores
     * 2500.
     */
    public static long recordElapsed(long startTime, String key, Map map) {
        if (map != null) {
            long nanoTime = System.nanoTime();
            map.put(key, Long.valueOf((nanoTime - startTime) / 1000));
            return nanoTime;
        }
        return 0L;
    }

    public static void invokeIfHasValue(TypedArray typedArray, int index, Function1 valueCallback) {
        // The callback gets the index only when the attribute is set.
        if (typedArray.hasValue(index)) {
            valueCallback.invoke(Integer.valueOf(index));
        }
    }
}
