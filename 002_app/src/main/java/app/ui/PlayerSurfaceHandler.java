/*
 * Stores each valid surface on its PlayerGLView, marks it ready, passes it to the player
 * controller and resumes playback; PlayerGLView makes one handler per view and release clears that
 * state.
 */
package app.ui;

import android.view.Surface;

public final class PlayerSurfaceHandler implements SurfaceHandler {
    public final PlayerGLView view;

    @Override
    public final void setSurface(Surface surface) {
        // An invalid surface changes nothing; a valid one releases and replaces the previous
        // surface.
        if (surface.isValid()) {
            if (this.view.surface != null) {
                this.view.surface.release();
            }
            this.view.surface = surface;
            this.view.surfaceReady = true;
            try {
                this.view.playerController.setSurface(this.view.surface);
            } catch (Exception e) {
                // failures while setting the surface are ignored
            }
            // Called even if setSurface threw, so the controller must already be set.
            this.view.playerController.resume();
        }
    }

    @Override
    public final int getCurrentFrame() {
        return this.view.playerController.getCurFrame();
    }

    public PlayerSurfaceHandler(PlayerGLView view) {
        this.view = view;
    }
}
