/*
 * Singleton outcome for a message whose key was disabled by duplicate claims.
 */
package app.ui;

public final class DisabledPreviewResolution extends PreviewResolution {
    public static final DisabledPreviewResolution INSTANCE = new DisabledPreviewResolution();
}
