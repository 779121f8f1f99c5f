/*
 * Runnable that applies a Surface to a VideoEngine synchronously through setSurfaceSync on
 * whatever thread runs it, between trace markers; exceptions are not filtered.
 */
package app.ui;

import android.view.Surface;

public final class SetSurfaceRunnable implements Runnable {
    public final VideoEngine engine;
    public final Surface surface;

    @Override
    public final void run() {
        VideoEngine s = engine;
        Surface surface = this.surface;
        TraceLogger.enter("TTVideoEngineImplV2@94da._setSurfaceSync$1L");
        s.setSurfaceSync(surface);
        TraceLogger.exit("TTVideoEngineImplV2@94da._setSurfaceSync$1L");
    }

    public SetSurfaceRunnable(VideoEngine s, Surface surface) {
        this.engine = s;
        this.surface = surface;
    }
}
