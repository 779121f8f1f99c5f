/*
 * Singleton outcome when a claim's layout experiment gate is off.
 */
package app.ui;

public final class GatedPreviewResolution extends PreviewResolution {
    public static final GatedPreviewResolution INSTANCE = new GatedPreviewResolution();
}
