/*
 * Runnable that forwards one SEI string to a VideoLiveManager on the running thread, after a debug
 * dump.
 */
package app.ui;

import com.ss.videoarch.liveplayer.VideoLiveManager;

public final class SeiUpdateRunnable implements Runnable {
    public final VideoLiveManager manager;
    public final String seiData;

    @Override
    public final void run() {
        TraceLogger.enter("VideoLiveManager@62c1.onLiveSeiUpdate$1");
        try {
            DebugLog2.dump();
            // Passes the fixed code 100 together with the string to the manager's u method.
            manager.u(100, seiData);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.exit("VideoLiveManager@62c1.onLiveSeiUpdate$1");
    }

    public SeiUpdateRunnable(VideoLiveManager manager, String s) {
        this.manager = manager;
        this.seiData = s;
    }
}
