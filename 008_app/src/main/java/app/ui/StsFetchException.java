/*
 * Upload failure wrapping the cause of a failed STS fetch.
 */
package app.ui;

public final class StsFetchException extends UploadFailure {
    public static final int $stable = 8;

    public StsFetchException(Throwable cause) {
        super("STS fetch failed", cause, null);
    }
}
