package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

/**
 * Does no configuration itself; its only effect is touching MethodIDManager between trace markers.
 */
public final class MethodIdConfigRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("MethodIDSampleCenter@7a47.setConfig$1L");
        // Reading the static field makes sure MethodIDManager is loaded and initialised.
        boolean flag = MethodIDManager.LIZ;
        TraceLogger.end("MethodIDSampleCenter@7a47.setConfig$1L");
    }
}
