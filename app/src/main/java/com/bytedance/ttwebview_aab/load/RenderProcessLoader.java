/*
 * Loads the render-process native library and wraps the load with tracer hooks that log and report
 * how long it took.
 */
package com.bytedance.ttwebview_aab.load;

import app.ui.LoadSoTracer;

import android.content.Context;
import android.os.SystemClock;

import com.android.webview.chromium.SdkToGlueImpl;
import com.bytedance.librarian.Librarian;

public class RenderProcessLoader {

    public static void loadLibrary(String libName) {
        LoadSoTracer.beforeLoad(libName);
        // The start time is taken right before the load, so the logged and reported duration
        // covers only Librarian.loadLibrary.
        long start = SystemClock.uptimeMillis();
        Librarian.loadLibrary(libName);
        LoadSoTracer.logLoadTime(start, libName);
        LoadSoTracer.reportLoadTime(start, libName);
        LoadSoTracer.afterLoad(libName);
    }

    public static void load(Context ctx) {
        SdkToGlueImpl.setIsUseInI18n();
        // sdk render process loading library
        loadLibrary("Awebviewbytedance");
    }
}
