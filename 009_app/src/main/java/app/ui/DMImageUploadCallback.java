/*
 * Bridges an image upload's listener callbacks into a suspended coroutine waiting for a Result of
 * DMUploadImageResult. A successful upload with decrypted data resumes the continuation with that
 * result. An error, or a success without decrypted data, resumes it with a failure carrying an
 * ApiException built from the UPLOAD_IMAGE_FAIL status. Both the success and failure paths first
 * pass this listener and uploadId to the manager's attachPublishListener.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult;
import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager;

public final class DMImageUploadCallback implements MediaStateListener<DMUploadImageResult> {
    public final CancellableContinuationImpl<Result<DMUploadImageResult>> continuation;
    public final IMediaPublishManager manager;
    public final String uploadId;

    /**
     * Routes through onUploadFailed so that errors and failed uploads build the same failure; only
     * error.message is kept.
     */
    @Override
    public final void onError(UploadError error) {
        DMImageUploadCallback.this.onUploadFailed(error.message);
    }

    /**
     * Start, warning, progress and finish events are ignored; the continuation is resumed only
     * from onSuccess or from a failure.
     */
    public final void onStart(FaceProcessResult result) {
    }

    @Override
    public final void onSuccess(UploadImageResult uploadImageResult) {
        // The cast assumes the manager reports a DMUploadImageResult here; any other subtype
        // throws ClassCastException.
        DMUploadImageResult dmResult = (DMUploadImageResult) uploadImageResult;
        this.manager.attachPublishListener(DMImageUploadCallback.this, this.uploadId);
        // A result without decryptData is treated as a failure with the message "Empty Image
        // data".
        if (dmResult.decryptData == null) {
            CancellableContinuationImpl<Result<DMUploadImageResult>> cont = this.continuation;
            Throwable th = new Throwable("Empty Image data", new ApiException(UploadErrorCode.UPLOAD_IMAGE_FAIL.getStatus()));
            ResultFailure failure = new ResultFailure(th);
            Result.constructor_impl(failure);
            Result boxed = Result.box_impl(failure);
            Result.constructor_impl(boxed);
            cont.resumeWith(boxed);
            return;
        }
        CancellableContinuationImpl<Result<DMUploadImageResult>> cont = this.continuation;
        Result.constructor_impl(dmResult);
        Result boxed = Result.box_impl(dmResult);
        Result.constructor_impl(boxed);
        cont.resumeWith(boxed);
    }

    public final void onWarn(String str) {
    }

    public final void onUploadFailed(String str) {
        DMImageUploadCallback.this.manager.attachPublishListener(DMImageUploadCallback.this, this.uploadId);
        CancellableContinuationImpl<Result<DMUploadImageResult>> cont = this.continuation;
        Throwable th = new Throwable(str, new ApiException(UploadErrorCode.UPLOAD_IMAGE_FAIL.getStatus()));
        // The continuation itself expects a Result, so the failure travels boxed inside a successful one.
        ResultFailure failure = new ResultFailure(th);
        Result.constructor_impl(failure);
        Result boxed = Result.box_impl(failure);
        Result.constructor_impl(boxed);
        cont.resumeWith(boxed);
    }

    public final void onProgress(int i) {
    }

    public final void onFinish(MediaInfo mediaInfo) {
    }

    /**
     * The continuation is cast to CancellableContinuationImpl, so callers must pass that
     * implementation.
     */
    public DMImageUploadCallback(IMediaPublishManager iMediaPublishManager, String str, CancellableContinuation<? super Result<DMUploadImageResult>> cancellableContinuation) {
        this.manager = iMediaPublishManager;
        this.uploadId = str;
        this.continuation = (CancellableContinuationImpl) cancellableContinuation;
    }
}
