/*
 * Listener for a video uploader that turns the upload's final notifications into a single
 * coroutine result: the video id when one is returned, or an UploadException failure. For
 * notifications 8 and 9 it closes the uploader and clears the shared UploadState's activeUploader
 * before resuming, so the state stops pointing at a finished upload. Any other notification is
 * logged and otherwise ignored. The remaining callbacks report network availability, log SDK
 * messages, return an empty string, or do nothing.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils;
import com.ss.bduploader.BDVideoInfo;
import com.ss.bduploader.BDVideoUploader;
import com.ss.bduploader.BDVideoUploaderListener;

public final class UploadListener implements BDVideoUploaderListener {
    public final CancellableContinuation<String> continuation;
    public final BDVideoUploader uploader;
    public final UploadState state;

    public UploadListener(BDVideoUploader bDVideoUploader, UploadState uploadState, CancellableContinuationImpl cancellableContinuation) {
        this.uploader = bDVideoUploader;
        this.state = uploadState;
        this.continuation = (CancellableContinuation) cancellableContinuation;
    }

    /**
     * Returns 1 when the network is available and 0 otherwise. what and extra are ignored.
     */
    public int videoUploadCheckNetState(int what, int extra) {
        return NetworkUtils.isNetworkAvailable(AppContextHolder3.INSTANCE.context()) ? 1 : 0;
    }

    public void onLog(int what,int code,String info){
        Logger.info("V2V_UPLOAD", StringBuilderPool.release(StringBuilderPool.acquire().append("SDK log: what=").append(what).append(", code=").append(code).append(", info=").append(info)));
    }

    /**
     * videoInfo is read for the log on every notification, so it must be non-null.
     */
    public void onNotify(int what, long value, BDVideoInfo videoInfo) {
        BDVideoInfo bdVideoInfo = videoInfo;
        Logger.info("V2V_UPLOAD", StringBuilderPool.release(StringBuilderPool.acquire().append("onNotify: what=").append(what).append(", errorCode=").append(bdVideoInfo.mErrorCode)));

        CancellableContinuation cancellableContinuation;
        UploadException exception;
        switch (what) {
            case 8:
                // The uploader is closed and cleared before the vid is checked, so it is released
                // whether or not a vid came back.
                this.uploader.close();
                this.state.activeUploader = null;
                String vid = bdVideoInfo.mVideoId;
                // A null or empty vid is treated as failure, and the continuation fails with an
                // UploadException instead of resuming with an empty string.
                if (vid != null && vid.length() != 0) {
                    Logger.info("V2V_UPLOAD", StringBuilderPool.release(StringBuilderPool.acquire().append("Upload success, vid=").append(vid)));
                    cancellableContinuation = this.continuation;
                    // The isActive check stops a cancelled or already resumed continuation from
                    // being resumed again.
                    if (cancellableContinuation.isActive()) {
                        Result.constructor_impl(vid);
                        cancellableContinuation.resumeWith(vid);
                    }
                } else {
                    Logger.warn("V2V_UPLOAD","Upload complete but vid is null");
                    cancellableContinuation = this.continuation;
                    if (cancellableContinuation.isActive()) {
                        exception = new UploadException("Upload completed but vid is null");
                        // The exception is wrapped in ResultFailure and passed to resumeWith, so
                        // the waiting side receives a failure rather than a value.
                        ResultFailure failure = new ResultFailure(exception);
                        Result.constructor_impl(failure);
                        cancellableContinuation.resumeWith(failure);
                    }
                }
                return;
            case 9:
                // A failure also closes the uploader and clears activeUploader. The error code
                // goes into both the log and the exception message.
                Logger.warn("V2V_UPLOAD", StringBuilderPool.release(StringBuilderPool.acquire().append("Upload failed: errorCode=").append(bdVideoInfo.mErrorCode)));
                this.uploader.close();
                this.state.activeUploader = null;
                cancellableContinuation = this.continuation;
                if (cancellableContinuation.isActive()) {
                    exception = new UploadException(StringBuilderPool.release(StringBuilderPool.acquire().append("Upload failed: errorCode=").append(bdVideoInfo.mErrorCode)));
                    ResultFailure failure = new ResultFailure(exception);
                    Result.constructor_impl(failure);
                    cancellableContinuation.resumeWith(failure);
                }
                return;
            // Every other notification code is only logged above and leaves the continuation
            // pending.
            default:
                return;
        }
    }

    /**
     * Returns an empty string for any argument.
     */
    public String getStringFromExtern(int arg) {
        return "";
    }

    /**
     * Upload stage updates are ignored.
     */
    public void onUploadVideoStage(int stage, long value) {
    }
}
