/*
 * Debounces clicks by remembering, per key, the time in milliseconds of the last accepted click.
 * The maps hold keys weakly, so entries for discarded views can be dropped.
 */
package app.ui;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class ClickDebouncer {
    public static final WeakHashMap<String, Long> keyClickTimes = new WeakHashMap<>();
    public static final WeakHashMap<View, Long> viewClickTimes = new WeakHashMap<>();

    /**
     * A null view is never treated as a rapid click.
     */
    public static boolean isRapidClick(long j, View view) {
        if (view != null) {
            return checkRapidClick(j, viewClickTimes, view);
        }
        return false;
    }

    public static final boolean isRapidClick(View view) {
        // Uses a 1200 ms window by default.
        return isRapidClick(1200L, view);
    }

    // True if the key was last recorded at most j milliseconds ago; otherwise the current time is recorded
    public static boolean checkRapidClick(long j, Map map, Object obj) {
        // The map must be a WeakHashMap, or the cast throws ClassCastException.
        WeakHashMap weakMap = (WeakHashMap) map;
        Long l = (Long) weakMap.get(obj);
        // nanoTime gives a monotonic clock, so changes to the wall clock do not affect the window.
        long nanoTime = System.nanoTime() / 1000000;
        if (l == null) {
            weakMap.put(obj, Long.valueOf(nanoTime));
            return false;
        } else if (nanoTime - l.longValue() <= j) {
            // A rapid click does not update the stored time, so the window is measured from the
            // last accepted click. For example, with an accepted click at 1000 and a window of
            // 1200, a click at 2100 is rapid, while a click at 2300 is accepted and stored.
            return true;
        } else {
            weakMap.put(obj, Long.valueOf(nanoTime));
            return false;
        }
    }
}
