/*
 * Callback interface for a preview surface's lifecycle: ready with editor state, size and
 * SurfaceView, changed with new dimensions, and destroyed.
 */
package app.ui;

import android.view.SurfaceView;

import com.ss.android.vesdk.VESize;

public interface PreviewSurfaceListener2 extends ApiComponent {

    void onSurfaceDestroyed();

    void onSurfaceReady(
            EditorState4 context, VESize size, SurfaceView surfaceView);

    void onSurfaceChanged(int width, int height);
}
