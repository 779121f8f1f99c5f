/*
 * Bridges a bitmap load callback into a continuation that waits for a DownloadCoverResult. On
 * success the bitmap is written as PNG to coverFile, and the continuation resumes with that file's
 * path. A null bitmap, an exception while writing, a load failure or a cancel each resume it with
 * an empty path instead. Every result also carries the milliseconds elapsed since startTime, and
 * onProgress does nothing.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.io.File;
import java.io.OutputStream;

import X._02rB;
import X._03X3;
import X._04Kl;
import X._0CFw;

public final class AIPortraitBitmapCallback implements BitmapLoadCallback {
    /**
     * Each outcome method resumes this continuation once. The constructor's cast assumes the
     * passed object also implements _03X3.
     */
    public final _03X3<DownloadCoverResult> continuation;
    /**
     * Base for the elapsed time: startTime 1000 with completion at 1450 puts 450 in the result.
     */
    public final long startTime;
    /**
     * Destination for the PNG; its path becomes the result path on success.
     */
    public final File coverFile;
    /**
     * Used only in the success log line.
     */
    public final String path;
    public AIPortraitBitmapCallback(_0CFw cancellableContinuation,
                                    long time,
                                    File file,
                                    String sourcePath) {
        continuation = (_03X3<DownloadCoverResult>) cancellableContinuation;
        startTime = time;
        coverFile = file;
        path = sourcePath;
    }


    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A null bitmap resumes with an empty path without touching coverFile.
        if (bitmap == null) {
            LogWriter.log(((TaggedLogger) AppLoggers.sceneLogger).tag, "AIPortraitGenerationDraftComponent -> bitmap is null");
            _03X3<DownloadCoverResult> x = continuation;
            DownloadCoverResult result = new DownloadCoverResult("", System.currentTimeMillis() - startTime);
            _02rB.constructor_impl(result);
            x.resumeWith(result);
            return;
        }
        try {
            OutputStream stream = new SafeFileOutputStream(coverFile);
            try {
                // Quality 100 is passed, but PNG is lossless and ignores the quality value.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
            } catch (Throwable th) {
                // Close the stream with the write failure as cause, then rethrow it
                _04Kl.LIZ(stream, th);
                throw th;
            }
            // Closes the stream with no cause after a successful write, before the bitmap is
            // recycled.
            _04Kl.LIZ(stream, null);
            // Recycled only after compress has finished with it, and the recycle point is recorded
            // for the crash checker.
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
            LogWriter.log(((TaggedLogger) AppLoggers.sceneLogger).tag, StringBuilderUtils.build(StringBuilderUtils.obtain()
                    .append("AIPortraitGenerationDraftComponent -> path = ")
                    .append(path)
                    .append(", coverPath = ")
                    .append(coverFile.getPath())
            ));
            // Resumes with the cover path and returns, so the fallback below is not reached.
            _03X3<DownloadCoverResult> x = continuation;
            DownloadCoverResult result = new DownloadCoverResult(coverFile.getPath(), System.currentTimeMillis() - startTime);
            _02rB.constructor_impl(result);
            x.resumeWith(result);
            return;
        } catch (Exception ignored) {
        }
        // Reached only when writing threw an Exception. The bitmap is still recycled and the
        // continuation resumes with an empty path, so the caller sees a missing cover instead of
        // the exception.
        bitmap.recycle();
        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
        _03X3<DownloadCoverResult> x = continuation;
        DownloadCoverResult result = new DownloadCoverResult("", System.currentTimeMillis() - startTime);
        _02rB.constructor_impl(result);
        x.resumeWith(result);
    }

    @Override
    public void onFailed(Throwable th) {
        // th may be null, in which case the log shows null as the message.
        LogWriter.log(((TaggedLogger) AppLoggers.sceneLogger).tag, StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("AIPortraitGenerationDraftComponent -> failed, msg: ")
                .append(th == null ? null : th.getMessage())
        ));
        _03X3<DownloadCoverResult> continuation = this.continuation;
        DownloadCoverResult result = new DownloadCoverResult("", System.currentTimeMillis() - startTime);
        _02rB.constructor_impl(result);
        continuation.resumeWith(result);
    }

    /**
     * Progress is ignored; only the terminal outcomes resume the continuation.
     */
    @Override
    public void onProgress(float f) {
    }

    @Override
    public void onCanceled() {
        LogWriter.log(((TaggedLogger) AppLoggers.sceneLogger).tag, "AIPortraitGenerationDraftComponent -> canceled");
        _03X3<DownloadCoverResult> x = continuation;
        DownloadCoverResult result = new DownloadCoverResult("", System.currentTimeMillis() - startTime);
        _02rB.constructor_impl(result);
        x.resumeWith(result);
    }
}
