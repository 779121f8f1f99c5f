/*
 * Shared singleton upload failure for when the uploader returns an empty store id.
 */
package app.ui;

public final class EmptyStoreIdException extends UploadFailure {
    public static final EmptyStoreIdException INSTANCE = new EmptyStoreIdException();
    public static final int $stable = 8;

    public EmptyStoreIdException() {
        super("Empty store id from uploader", null, null);
    }
}
