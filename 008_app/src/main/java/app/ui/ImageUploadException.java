/*
 * Upload failure carrying the uploader's numeric error code and message, kept as fields and also
 * folded into the message; for example, code 5 and msg x give "Image upload failed (code=5,
 * msg=x)".
 */
package app.ui;

public final class ImageUploadException extends UploadFailure {
    public final long errorCode;
    public final String errorMsg;
    public static final int $stable = 8;

    public ImageUploadException(Throwable cause, long errorCode, String errorMsg) {
        super("Image upload failed (code=" + errorCode + ", msg=" + errorMsg + ')', cause, null);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public final long getErrorCode() {
        return errorCode;
    }

    public final String getErrorMsg() {
        return errorMsg;
    }
}
