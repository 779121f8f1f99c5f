/*
 * Component contract for the preview SurfaceView: access, release or reset the surface, set a
 * background color, and add or remove surface listeners.
 */
package app.ui;

import android.view.SurfaceView;

public interface PreviewSurfaceView extends ApiComponent {
    void releaseSurface();

    SurfaceView getSurfaceView();

    void addSurfaceListener(SurfaceListener surfaceListener);

    void setBackgroundColor(Integer color);

    void resetSurface();

    void removeSurfaceListener(SurfaceListener surfaceListener);
}
