/*
 * Runnable that releases one TTPlayerSurface via TTPlayerSurfaceFactory.releaseSurface between
 * trace markers; it does no throwable filtering, so any failure propagates.
 */
package app.ui;

import com.ss.ttm.player.TTPlayerSurface;

public final class ReleaseSurfaceRunnable implements Runnable {
    public final TTPlayerSurface surface;

    @Override
    public final void run() {
        TTPlayerSurface surface = this.surface;
        TraceLogger.enter("SurfaceControlManager@fd2a.releaseSurface$1L");
        TTPlayerSurfaceFactory.releaseSurface(surface);
        TraceLogger.exit("SurfaceControlManager@fd2a.releaseSurface$1L");
    }

    /**
     * The int argument is accepted but not stored.
     */
    public ReleaseSurfaceRunnable(TTPlayerSurface surface, int i) {
        this.surface = surface;
    }
}
