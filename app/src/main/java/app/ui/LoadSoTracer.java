package app.ui;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Traces native library loads: which are loading now, and how long each load took, in uptime ms
 * from the start time that the loader took.
 */
public final class LoadSoTracer {
    private static final String TAG = "LoadSoTracer";
    private static final Set<String> LOADING = ConcurrentHashMap.newKeySet();
    private static final Map<String, Long> LOAD_TIMES = new ConcurrentHashMap<>();

    private LoadSoTracer() {
    }

    public static void onLoadStart(String libName) {
        LOADING.add(libName);
    }

    public static void onLoadEnd(String libName) {
        LOADING.remove(libName);
    }

    public static void recordLoadTime(long startTime, String libName) {
        LOAD_TIMES.put(libName, SystemClock.uptimeMillis() - startTime);
    }

    public static void reportLoadTime(long startTime, String libName) {
        Log.i(TAG, "load " + libName + " cost " + (SystemClock.uptimeMillis() - startTime) + "ms");
    }

    public static Long loadTime(String libName) {
        return LOAD_TIMES.get(libName);
    }
}
