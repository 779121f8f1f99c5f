/*
 * Wraps a library load in a systrace section and records how long it took. onLoadStart goes before
 * the load and onLoadEnd after it, on the same thread. Then logLoadTime or reportLoadTime takes
 * the SystemClock.uptimeMillis value read before loading.
 */
package app.ui;

import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Traces native library loads and keeps how long each took, in uptime ms from the loader's start time. */
public final class LoadSoTracer {
    public static final Map<String, Long> loadTimes = new ConcurrentHashMap<>();

    public static void beforeLoad(String libName) {
        Trace.beginSection("loadLibrary " + libName);
    }

    public static void onLoadStart(String libName) {
        beforeLoad(libName);
    }

    public static void logLoadTime(long start, String libName) {
        Log.i("LoadSoTracer", libName + " loaded in " + (SystemClock.uptimeMillis() - start) + " ms");
    }

    public static void recordLoadTime(long start, String libName) {
        // Loading the same name again overwrites its time. For example, start 1000 and now 1045
        // stores 45.
        loadTimes.put(libName, SystemClock.uptimeMillis() - start);
    }

    public static void reportLoadTime(long start, String libName) {
        recordLoadTime(start, libName);
    }

    public static void afterLoad(String libName) {
        // Closes the section most recently begun on this thread, so libName is not read.
        Trace.endSection();
    }

    public static void onLoadEnd(String libName) {
        afterLoad(libName);
    }
}
