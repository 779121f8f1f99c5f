/*
 * Upload failure naming the local file path that could not be found.
 */
package app.ui;

public final class MissingLocalFileException extends UploadFailure {
    public static final int $stable = 8;

    public MissingLocalFileException(String path) {
        super("Missing local file: " + path, null, null);
    }
}
