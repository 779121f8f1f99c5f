/*
 * Bridges watermark callbacks to a waiting cancellable continuation. Success resumes it with the
 * preset result file. An error first passes the source file to FileNameHelper.cleanUp and then
 * resumes it with a failure that describes the error codes.
 */
package app.ui;

import java.io.File;

public final class FileResultCallback2 implements WatermarkCallback {
    /**
     * Cast from the CancellableContinuation given to the constructor, and checked with isActive
     * before every resume, so an inactive waiter is never resumed.
     */
    public final ActiveJob<File> continuation;
    public final File result;
    public final File sourceFile;

    @Override
    public final void onSuccess() {
        ActiveJob<File> cont = continuation;
        if (cont.isActive()) {
            File resumeWithResult = result;
            ResultWrapper.constructor_impl(resumeWithResult);
            cont.resumeWith(resumeWithResult);
        }
    }

    @Override
    public final void onError(int i, int i2, String str) {
        File cleanupSource = sourceFile;
        // Any exception from cleanUp is caught here, so a cleanup failure never stops the
        // continuation from receiving the watermark error.
        try {
            ResultWrapper.constructor_impl(FileNameHelper.cleanUp(cleanupSource));
        } catch (Throwable resultFailure) {
            ResultWrapper.constructor_impl(new ResultFailure(resultFailure));
        }
        ActiveJob<File> cont = continuation;
        if (cont.isActive()) {
            StringBuilder sb = new StringBuilder();
            sb.append("video watermark failed: errorCode=");
            sb.append(i);
            sb.append(" ext=");
            sb.append(i2);
            sb.append(" msg=");
            sb.append(str);
            // For example, errorCode 3, ext 0 and msg "timeout" produce "video watermark failed:
            // errorCode=3 ext=0 msg=timeout".
            IllegalStateException illegalStateException = new IllegalStateException(sb.toString());
            ResultFailure failure = new ResultFailure(illegalStateException);
            ResultWrapper.constructor_impl(failure);
            cont.resumeWith(failure);
        }
    }

    @Override
    public final void onCancel() {
    }

    public FileResultCallback2(CancellableContinuation cancellableContinuation, LocalFile localFile, LocalFile localFile2) {
        this.continuation = (ActiveJob) cancellableContinuation;
        this.result = localFile;
        this.sourceFile = localFile2;
    }
}
