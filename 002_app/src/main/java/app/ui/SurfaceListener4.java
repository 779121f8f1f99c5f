/*
 * Routes record surface events to the page's surface handlers and shows the surface again on
 * resume when the record settings ask for it.
 */
package app.ui;

import android.view.Surface;

public final class SurfaceListener4 implements RecordSurfaceCallback {

    public SurfaceListener4(FileCacheHelper page) {
        this.page = page;
    }

    @Override
    public final void surfaceAvailable(Surface surface) {
        this.page.handleSurfaceCreated(surface);
    }

    @Override
    public final void surfaceChanged2(int width, int height, Surface surface) {
        // Width and height arrive before the surface, but the page handler takes the surface
        // first.
        this.page.handleSurfaceChanged(surface, width, height);
    }

    @Override
    public final void surfaceDestroyed() {
        this.page.handleSurfaceDestroyed();
    }

    @Override
    public final void resumeRendering() {
        RecordSurfaceController controller = this.page.surfaceController;
        // Both a surface controller and the showSurfaceOnResume setting are required; otherwise
        // resuming changes nothing.
        if (controller != null) {
            FileCacheHelper page = this.page;
            if (page.recordSettings.showSurfaceOnResume) {
                controller.showSurface();
            }
        }
    }

    @Override
    public final void pauseRendering() {
    }

    public final FileCacheHelper page;

}
