/*
 * Keeps the host's Surface in step with a TextureView: it wraps each new SurfaceTexture in a
 * Surface, hands it to the player when one exists, and releases and clears it when the texture is
 * destroyed.
 */
package app.ui;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public final class SurfaceListener implements TextureView.SurfaceTextureListener {
    public final PdpHeadWindowManager host;

    public SurfaceListener(PdpHeadWindowManager pdpHeadWindowManager) {
        this.host = pdpHeadWindowManager;
    }

    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        this.host.surface = new Surface(surfaceTexture);
        PlayerManager playerManager = this.host.getPlayerManager();
        if (playerManager != null) {
            playerManager.setSurface(this.host.surface);
        }
    }

    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Surface surface = this.host.surface;
        if (surface != null) {
            surface.release();
        }
        this.host.surface = null;
        // Returning true tells TextureView it may release the SurfaceTexture now that the Surface
        // built on it is gone.
        return true;
    }

    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
    }

    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
