/*
 * Loads the fakemodel native library once, when the class is initialized, and declares
 * stringFromJNI, which that library must provide.
 */
package fake.com.bytedance.fakemodel;

import app.ui.LoadSoTracer;

import android.os.SystemClock;

import com.bytedance.librarian.Librarian;

public class NativeLib {

    static {
        loadLibrary("fakemodel");
    }

    public native String stringFromJNI();

    // Loads the native library between the tracer's start and end hooks.
    public static void loadLibrary(String libName) {
        LoadSoTracer.onLoadStart(libName);
        long currentTime = SystemClock.uptimeMillis();
        Librarian.loadLibrary(libName);
        // The same start time feeds both record and report, so the two measure one load interval.
        LoadSoTracer.recordLoadTime(currentTime, libName);
        LoadSoTracer.reportLoadTime(currentTime, libName);
        LoadSoTracer.onLoadEnd(libName);
    }
}
