/*
 * Shared singleton upload failure for an STS response that could not be used; it carries no cause.
 */
package app.ui;

public final class StsResponseInvalidException extends UploadFailure {
    public static final StsResponseInvalidException INSTANCE = new StsResponseInvalidException();
    public static final int $stable = 8;

    public StsResponseInvalidException() {
        super("STS response invalid", null, null);
    }
}
