/*
 * Relays TextureView surface events to a CameraConfig2. Availability passes the texture on, while
 * a size change notifies the owner and then sets its textureView again as the preview target.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class SurfaceTextureListenerAdapter implements TextureView.SurfaceTextureListener {
    public final CameraConfig2 owner;

    public SurfaceTextureListenerAdapter(CameraConfig2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        this.owner.onSurfaceAvailable(surfaceTexture);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.owner.onSurfaceSizeChanged();
        CameraConfig2 cameraConfig2 = this.owner;
        TextureView textureView = cameraConfig2.textureView;
        // textureView may be null here, and null is then passed through as the preview target.
        cameraConfig2.setPreviewTarget(textureView == null ? null : textureView);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
