/*
 * Keeps CameraPreview's previewSize in step with a TextureView surface, storing each new size and
 * calling updatePreviewSize.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class TextureCallback implements TextureView.SurfaceTextureListener {
    public final CameraPreview owner;

    public TextureCallback(CameraPreview cameraPreview) {
        this.owner = cameraPreview;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // Availability is handled as a size change, so the first size is recorded the same way as
        // later ones.
        onSurfaceTextureSizeChanged(surfaceTexture, i, i2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the SurfaceTexture itself; previewSize
        // is left unchanged.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        CameraPreview cameraPreview = this.owner;
        cameraPreview.previewSize = new PreviewSize3(i, i2);
        cameraPreview.updatePreviewSize();
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
