/*
 * Declares callbacks for a Surface appearing, resizing and going away, plus pausing and resuming
 * rendering.
 */
package app.ui;

import android.view.Surface;

public interface SurfaceListener3 {
    void surfaceAvailable(Surface surface);

    void surfaceChanged2(int width, int height, Surface surface);

    void surfaceDestroyed();

    void pauseRendering();

    void resumeRendering();
}
