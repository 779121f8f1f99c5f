/*
 * Keeps CameraPreview's previewSize in step with a SurfaceView surface: each change stores the new
 * size and calls updatePreviewSize, and destruction clears it.
 */
package app.ui;

import android.os.Build;
import android.view.SurfaceHolder;

public final class SurfaceCallback6 implements SurfaceHolder.Callback {
    public final CameraPreview owner;

    public SurfaceCallback6(CameraPreview cameraPreview) {
        this.owner = cameraPreview;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        if (surfaceHolder == null) {
            return;
        }
        CameraPreview cameraPreview = this.owner;
        // Only the width and height are kept; the pixel-format argument is ignored.
        cameraPreview.previewSize = new PreviewSize3(i2, i3);
        cameraPreview.updatePreviewSize();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // On devices whose Build.BRAND matches this string, ignoring case, the last size is kept
        // after destruction.
        if (!Build.BRAND.equalsIgnoreCase("Meizu")) {
            this.owner.previewSize = null;
        }
    }
}
