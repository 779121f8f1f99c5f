/*
 * Bridges an image uploader's callbacks to a suspended coroutine. onUploadFinished resumes the
 * stored continuation with UploadSuccess carrying the returned key, or with UploadFailure, and
 * releases the uploader on those two outcomes. Any other status only notifies the uploader and
 * leaves the coroutine waiting.
 */
package app.ui;

import com.ss.android.ugc.aweme.uploader.factory.AbstractImageUploader;

public final class StorageUploadCallback implements UploadListenerSource {
    public final CancellableContinuation<UploadResult> continuation;
    public final AbstractImageUploader uploader;

    /**
     * Log callbacks are ignored.
     */
    @Override
    public final void onLog(int i, int i2, String str) {
    }

    public StorageUploadCallback(StorageImageUploader storageImageUploader, CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
        this.uploader = storageImageUploader;
    }

    @Override
    public final void onUploadFinished(int i, long j, AbstractImageUploader.ImageUploadInfo imageUploadInfo) {
        Object uploadFailure;
        CancellableContinuation cancellableContinuation2 = this.continuation;
        // Does nothing once the continuation is cancelled or already resumed, so late callbacks
        // have no effect.
        if (cancellableContinuation2.isActive()) {
            this.uploader.handleCallback();
            // For status 6 the coroutine resumes with UploadSuccess only when the key is non-null
            // and accepted by isValidImageKey; otherwise it resumes with an INVALID_URI failure.
            if (i == 6) {
                this.uploader.release();
                String str = imageUploadInfo != null ? imageUploadInfo.mImageToskey : null;
                Continuation cancellableContinuation22 = this.continuation;
                if (str != null && PovStorageObjectUploader.isValidImageKey(str)) {
                    uploadFailure = new UploadSuccess(str);
                } else {
                    uploadFailure = new UploadFailure(UploadErrorCode.INVALID_URI);
                }
                Result.constructor_impl(uploadFailure);
                cancellableContinuation22.resumeWith(uploadFailure);
                return;
            } else if (i == 7) {
                this.uploader.handleNonSuccess();
                this.uploader.release();
                Continuation cancellableContinuation23 = this.continuation;
                uploadFailure = new UploadFailure(UploadErrorCode.UPLOAD_FAILED);
                Result.constructor_impl(uploadFailure);
                cancellableContinuation23.resumeWith(uploadFailure);
                return;
            } else {
                this.uploader.handleNonSuccess();
                return;
            }
        }
    }
}
