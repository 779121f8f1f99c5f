/*
 * Shared singleton upload failure signalling that an image upload timed out, with no cause
 * attached.
 */
package app.ui;

public final class ImageUploadTimeoutException extends UploadFailure {
    public static final ImageUploadTimeoutException INSTANCE = new ImageUploadTimeoutException();
    public static final int $stable = 8;

    public ImageUploadTimeoutException() {
        super("Image upload timed out", null, null);
    }
}
