/*
 * Loads the native motion library once, during class initialisation, with the load bracketed by
 * LoadSoTracer calls, and forwards bindMotion handles unchanged to the native method.
 */
package com.bytedance.interaction.game.ext.motion;

import app.ui.LoadSoTracer;

import android.os.SystemClock;

import com.bytedance.librarian.Librarian;

public final class MotionSdk {
    public static final MotionSdk INSTANCE = new MotionSdk();

    static {
        loadLibrary("motion");
    }

    public final native void nativeBindMotion(long handle);

    /**
     * Both record calls receive the uptime read just before Librarian.LJFF, and endLoad runs last,
     * after both records.
     */
    public static void loadLibrary(String libraryName) {
        LoadSoTracer.beginLoad(libraryName);
        long uptimeMillis = SystemClock.uptimeMillis();
        Librarian.LJFF(libraryName);
        LoadSoTracer.recordDuration(uptimeMillis, libraryName);
        LoadSoTracer.recordEnd(uptimeMillis, libraryName);
        LoadSoTracer.endLoad(libraryName);
    }

    public void bindMotion(long handle) {
        nativeBindMotion(handle);
    }
}
