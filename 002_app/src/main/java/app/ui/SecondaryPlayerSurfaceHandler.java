/*
 * Passes each valid new surface to an AlphaGLSurfaceView's player controller, resumes playback and
 * reports the controller's current frame, setting the view's ready flag along the way.
 */
package app.ui;

import android.view.Surface;

public final class SecondaryPlayerSurfaceHandler implements SurfaceHandler {
    public final AlphaGLSurfaceView view;

    public SecondaryPlayerSurfaceHandler(AlphaGLSurfaceView view) {
        this.view = view;
    }

    @Override
    public final void setSurface(Surface surface) {
        // An invalid surface is ignored and the old one kept; a valid one releases the previous
        // surface before replacing it.
        if (surface.isValid()) {
            if (this.view.surface != null) {
                this.view.surface.release();
            }
            this.view.surface = surface;
            this.view.ready = true;
            try {
                this.view.playerController.setSurface(this.view.surface);
            } catch (Exception e) {
                // failures while setting the surface are ignored
            }
            // Runs even when setSurface threw, so playerController must be non-null.
            this.view.playerController.resume();
        }
    }

    @Override
    public final int getCurrentFrame() {
        return this.view.playerController.getCurFrame();
    }
}
