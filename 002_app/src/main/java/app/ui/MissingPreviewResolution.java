/*
 * Singleton outcome for recalled, deleted or unregistered messages.
 */
package app.ui;

public final class MissingPreviewResolution extends PreviewResolution {
    public static final MissingPreviewResolution INSTANCE = new MissingPreviewResolution();
}
