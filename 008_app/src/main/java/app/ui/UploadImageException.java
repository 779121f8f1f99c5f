package app.ui;

public final class UploadImageException extends IllegalStateException {
    public static final int $stable = 8;
    public final UploadContext uploadContext;

    public UploadImageException(UploadContext uploadContext) {
        // Prefers the context's own error message; the generic text with the detail is used only
        // when that message is null.
        super(uploadContext.errorMessage == null ? "upload image failed: " + uploadContext.detail : uploadContext.errorMessage);
        this.uploadContext = uploadContext;
    }

    public final UploadContext getUploadContext() {
        return this.uploadContext;
    }
}
