/*
 * Chooses the Android view class for remote video: SurfaceView or TextureView.
 */
package app.ui;

public enum VideoViewType {
    SURFACE_VIEW,
    TEXTURE_VIEW,
}
