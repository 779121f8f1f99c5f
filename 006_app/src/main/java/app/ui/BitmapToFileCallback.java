/*
 * Bridges a bitmap-producing callback to a suspended coroutine that waits for a file path.
 * saveBitmap writes the bitmap as PNG into the given file and resumes with that file's path, while
 * a failure, a cancellation or a null bitmap resumes with null. Once a write has been attempted,
 * the bitmap is recycled whether it succeeded or threw, so callers must not reuse it.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.io.File;

public final class BitmapToFileCallback implements BitmapCallback {
    public final CoroutineContinuation<String> continuation;
    public final File file;

    public BitmapToFileCallback(File file, CoroutineContinuation<? super String> continuation) {
        this.continuation = (CoroutineContinuation<String>) continuation;
        this.file = file;
    }

    @Override
    public void onProgress(float f3) {
    }

    @Override
    public void onFailed(Throwable th) {
        // No failure detail reaches the caller; the waiting coroutine simply receives null instead
        // of a path.
        CoroutineContinuation<String> continuation = this.continuation;
        ResultWrapper.constructor_impl(null);
        continuation.resumeWith(null);
    }

    @Override
    public void onCanceled() {
        CoroutineContinuation<String> continuation = this.continuation;
        ResultWrapper.constructor_impl(null);
        continuation.resumeWith(null);
    }

    @Override 
    public void saveBitmap(Bitmap bitmap) {
        // A null bitmap counts as a failure and resumes with null without opening the file.
        if (bitmap == null) {
            CoroutineContinuation<String> continuation = this.continuation;
            ResultWrapper.constructor_impl(null);
            continuation.resumeWith(null);
            return;
        }
        try {
            FileOutputStreamWrapper fileOutputStream = new FileOutputStreamWrapper(this.file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            } catch (Throwable th) {
                // Close the stream with the failure attached, then rethrow it
                CloseUtils.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseUtils.closeFinally(fileOutputStream, null);
            // Recycling happens only after the stream is closed, and the recycle point is recorded
            // for the crash checker.
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            CoroutineContinuation<String> continuation2 = this.continuation;
            String path = this.file.getPath();
            ResultWrapper.constructor_impl(path);
            continuation2.resumeWith(path);
        } catch (Exception unused) {
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            CoroutineContinuation<String> continuation3 = this.continuation;
            ResultWrapper.constructor_impl(null);
            continuation3.resumeWith(null);
        }
    }
}
