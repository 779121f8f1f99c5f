/*
 * Shared singleton upload failure reporting a canceled upload, with no underlying cause.
 */
package app.ui;

public final class UploadCanceledException extends UploadFailure {
    public static final UploadCanceledException INSTANCE = new UploadCanceledException();
    public static final int $stable = 8;

    public UploadCanceledException() {
        super("Upload canceled", null, null);
    }
}
