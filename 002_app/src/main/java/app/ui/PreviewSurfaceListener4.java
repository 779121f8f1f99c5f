/*
 * Forwards preview surface create, change and destroy events to the page's shared surface
 * handlers.
 */
package app.ui;

import android.view.Surface;

public final class PreviewSurfaceListener4 implements PreviewSurfaceCallback {

    public PreviewSurfaceListener4(FileCacheHelper page) {
        this.page = page;
    }

    @Override
    public final void onSurfaceDestroyed() {
        this.page.handleSurfaceDestroyed();
    }

    @Override
    public final void onSurfaceCreated(Surface surface) {
        this.page.handleSurfaceCreated(surface);
    }

    @Override
    public final void onSurfaceChanged(int width, int height, Surface surface) {
        // The arguments are reordered because the page handler takes the surface first, then width
        // and height; SurfaceListener4 calls the same handlers.
        this.page.handleSurfaceChanged(surface, width, height);
    }

    public final FileCacheHelper page;

}
