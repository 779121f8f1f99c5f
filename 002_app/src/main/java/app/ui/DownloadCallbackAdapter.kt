/*
 * Turns downloader events into calls on whatever object `target` holds, with `variant` choosing
 * which kind of object that is: a suspended coroutine continuation, a `ResultEmitter`, a progress
 * callback, a forward-media listener or another download listener. Each overridden event switches
 * on `variant`, casts `target` to the type that branch expects and reports the event there. Most
 * branches call the base listener's handler first. Variants an event does not list get only the
 * base handling. Many branches build the saved file path from `savePath` and `name`, adding a
 * separator only when `savePath` does not already end in "/". If `target` is not the type its
 * variant expects, the cast throws `ClassCastException` when the event arrives.
 */
package app.ui

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader
import java.io.File
import kotlinx.coroutines.CancellableContinuation

/**
 * Download listener that forwards download events to [target]; [variant] selects
 * which kind of target it is and how each event is reported to it.
 */
class DownloadCallbackAdapter(
    var target: Any?,
    val variant: Int
) : AbsDownloadListener() {

    /**
     * Each variant maps a finished download to its own result shape: a path string, a boolean, a
     * nested `Result`, a `DownloadResult`, `Unit` or a listener call.
     */
    override fun onSuccessed(info: DownloadInfo?) {
        when (variant) {
            0 -> {
                super.onSuccessed(info)
                val path = info?.let {
                    // With savePath "/data/dl/" and name "a.mp4" this gives "/data/dl/a.mp4", and
                    // with "/data/dl" it inserts `File.separator`. A null `info` gives "", which
                    // the resume below turns into null.
                    if (it.savePath != null && it.savePath.endsWith("/")) {
                        "${it.savePath}${it.name}"
                    } else {
                        "${it.savePath}${File.separator}${it.name}"
                    }
                } ?: ""
                val continuation = target as CancellableContinuation<Any?>
                // Resuming a continuation that was already resumed throws, so this branch resumes
                // only while it is still active. A cancelled waiter is skipped.
                if (continuation.isActive) {
                    (target as CancellableContinuation<Any?>).resumeWith(Result.success(path.ifEmpty { null }))
                }
            }
            // Variant 1 skips the base handler and only reports true. `onFailed` reports false for
            // the same variant.
            1 -> (target as CancellableContinuation<Any?>).resumeWith(Result.success(true))
            // The outer `Result` is always a success, so the waiting coroutine never resumes with
            // an exception and must unwrap the inner value. The failure branch wraps the exception
            // the same way.
            2 -> {
                super.onSuccessed(info)
                // The caller receives the outcome itself as a Result value.
                (target as CancellableContinuation<Any?>).resumeWith(Result.success(Result.success(info)))
            }
            3 -> {
                super.onSuccessed(info)
                // Logs the event and then passes it unchanged to the wrapped listener, so this
                // variant acts as a logging layer around another listener.
                MLog.log(LogTarget.DEFAULT, "msg-log", "onSuccessed: ${info}")
                (target as AbsDownloadListener).onSuccessed(info)
            }
            4 -> {
                // A null `info` produces `DownloadResult(2)`, which is also what `onFailed` sends
                // for this variant. The path here always uses `File.separator`, with no check for
                // a trailing slash.
                if (info != null) {
                    val path = "${info.savePath}${File.separator}${info.name}"
                    (target as CancellableContinuation<Any?>).resumeWith(
                        Result.success(DownloadResult(1, path))
                    )
                } else {
                    (target as CancellableContinuation<Any?>).resumeWith(
                        Result.success(DownloadResult(2))
                    )
                }
            }
            5 -> {
                super.onSuccessed(info)
                (target as ProgressCallbackV1?)?.let {
                    val url = info?.url ?: ""
                    val path = if (info != null) {
                        if (info.savePath != null && info.savePath.endsWith("/")) {
                            "${info.savePath}${info.name}"
                        } else {
                            "${info.savePath}${File.separator}${info.name}"
                        }
                    } else ""
                    // The URL and path fall back to "" when `info` is null, so the callback always
                    // receives non-null strings.
                    it.onSuccess(url, path)
                }
            }
            6 -> {
                super.onSuccessed(info)
                (target as ProgressCallbackV2?)?.let {
                    val url = info?.url ?: ""
                    val path = if (info != null) {
                        if (info.savePath != null && info.savePath.endsWith("/")) {
                            "${info.savePath}${info.name}"
                        } else {
                            "${info.savePath}${File.separator}${info.name}"
                        }
                    } else ""
                    it.onSuccess(url, path)
                }
            }
            7 -> {
                super.onSuccessed(info)
                (target as kotlin.coroutines.Continuation<Any?>).resumeWith(
                    Result.success("${info?.savePath}${info?.name}")
                )
            }
            8 -> {
                super.onSuccessed(info)
                if (info != null) {
                    // Joins with a literal "/" rather than `File.separator`. A null `info` makes
                    // the emitter receive an empty string instead of an error.
                    val filePath = if (info.savePath.endsWith("/")) {
                        "${info.savePath}${info.name}"
                    } else {
                        "${info.savePath}/${info.name}"
                    }
                    (target as ResultEmitter).onSuccess(filePath)
                } else {
                    (target as ResultEmitter).onSuccess("")
                }
            }
            // Same as variant 8, including the empty-string result for a null `info`.
            9 -> {
                super.onSuccessed(info)
                if (info != null) {
                    val filePath = if (info.savePath.endsWith("/")) {
                        "${info.savePath}${info.name}"
                    } else {
                        "${info.savePath}/${info.name}"
                    }
                    (target as ResultEmitter).onSuccess(filePath)
                } else {
                    (target as ResultEmitter).onSuccess("")
                }
            }
            10 -> {
                (target as CancellableContinuation<Any?>).resumeWith(
                    Result.success(info?.let { "${it.savePath}/${it.name}" } ?: "")
                )
            }
            11 -> {
                super.onSuccessed(info)
                // The path comes from `DownloadPathResolver`. An empty result is treated as
                // failure and sent to `onError`, so subscribers never see an empty path.
                val filePath = DownloadPathResolver.getFilePath(info)
                if (filePath.isNotEmpty()) {
                    (target as ResultEmitter).onSuccess(filePath)
                } else {
                    (target as ResultEmitter).onError(
                        Exception("Failed to get file path")
                    )
                }
            }
            // Resumes with `Unit` on both success and failure, so the waiter learns only that the
            // download ended, not how.
            12 -> (target as kotlin.coroutines.Continuation<Any?>).resumeWith(Result.success(kotlin.Unit))
            13 -> {
                super.onSuccessed(info)
                (target as ForwardMediaDownloader.DownloadListener?)?.let {
                    // A null `info` yields an empty path.
                    val path = if (info == null) "" else if (info.savePath != null && info.savePath.endsWith("/")) {
                        "${info.savePath}${info.name}"
                    } else {
                        "${info.savePath}${File.separator}${info.name}"
                    }
                    it.onSuccess(path)
                }
            }
            else -> super.onSuccessed(info)
        }
    }

    /**
     * Mirrors the success mapping, so that each variant reports failure in the shape its waiter
     * expects.
     */
    override fun onFailed(info: DownloadInfo?, e: BaseException?) {
        when (variant) {
            0 -> {
                super.onFailed(info, e)
                val continuation = target as CancellableContinuation<Any?>
                // The same active check as in `onSuccessed`. Failure resumes with null, which
                // matches what a null `info` produces on success.
                if (continuation.isActive) {
                    (target as CancellableContinuation<Any?>).resumeWith(Result.success(null))
                }
            }
            // Reports false and skips the base `onFailed` handler.
            1 -> {
                MLog.logMessage(
                    LogTarget.DEFAULT,
                    "NleTemplateDebug zip download failed: ${e?.errorMessage}"
                )
                (target as CancellableContinuation<Any?>).resumeWith(Result.success(false))
            }
            2 -> {
                super.onFailed(info, e)
                (target as CancellableContinuation<Any?>).resumeWith(
                    Result.success(Result.failure<DownloadInfo?>(e ?: RuntimeException("download failed")))
                )
            }
            3 -> {
                super.onFailed(info, e)
                // The logger is given a new `RuntimeException` when `e` is null, so it always
                // receives a throwable.
                MLog.logError(LogTarget.DEFAULT, "msg-log", "onFailed: ${info?.url}", e ?: RuntimeException())
                (target as AbsDownloadListener).onFailed(info, e)
            }
            // Sends the same `DownloadResult(2)` as a success with a null `info`.
            4 -> (target as CancellableContinuation<Any?>).resumeWith(
                Result.success(DownloadResult(2))
            )
            5 -> {
                super.onFailed(info, e)
                (target as ProgressCallbackV1?)?.let {
                    // When `e` is null, the code and the message are both null.
                    it.onFailed(e, e?.errorCode, e?.errorMessage)
                }
            }
            6 -> {
                super.onFailed(info, e)
                (target as ProgressCallbackV2?)?.let {
                    it.onFailed(e, e?.errorCode, e?.errorMessage)
                }
            }
            7 -> {
                super.onFailed(info, e)
                (target as kotlin.coroutines.Continuation<Any?>).resumeWith(Result.success(null))
            }
            // Failure is sent through `onSuccess` with an empty string. Subscribers can tell it
            // apart from a success only by checking for an empty path.
            8 -> {
                super.onFailed(info, e)
                (target as ResultEmitter).onSuccess("")
            }
            9 -> {
                super.onFailed(info, e)
                (target as ResultEmitter).onSuccess("")
            }
            // Resumes with null, as cancellation does for this variant.
            10 -> (target as CancellableContinuation<Any?>).resumeWith(Result.success(null))
            11 -> {
                // Falls back to a generic exception when `e` is null, so `onError` always gets a
                // throwable.
                super.onFailed(info, e)
                (target as ResultEmitter).onError(
                    e ?: Exception("Download failed")
                )
            }
            12 -> (target as kotlin.coroutines.Continuation<Any?>).resumeWith(Result.success(kotlin.Unit))
            // Uses -1 as the error code when `e` is null.
            13 -> {
                super.onFailed(info, e)
                (target as ForwardMediaDownloader.DownloadListener?)?.onError(e?.errorCode ?: -1, e?.errorMessage, e)
            }
            else -> super.onFailed(info, e)
        }
    }

    /**
     * Only variants 4 and 10 report cancellation to their target. Every other variant gets only
     * the base handling.
     */
    override fun onCanceled(info: DownloadInfo?) {
        when (variant) {
            4 -> (target as CancellableContinuation<Any?>).resumeWith(
                Result.success(DownloadResult(3))
            )
            // Cancellation and failure both resume with null for this variant.
            10 -> (target as CancellableContinuation<Any?>).resumeWith(Result.success(null))
            else -> super.onCanceled(info)
        }
    }

    override fun onProgress(info: DownloadInfo?) {
        when (variant) {
            // Passes only the percentage to this callback and uses 0 when `info` is null.
            5 -> {
                super.onProgress(info)
                (target as ProgressCallbackV1?)?.let {
                    val progress = info?.downloadProcess ?: 0
                    val curBytes = info?.curBytes ?: 0L
                    val totalBytes = info?.totalBytes ?: 0L
                    it.onProgress(progress)
                }
            }
            6 -> {
                super.onProgress(info)
                (target as ProgressCallbackV2?)?.let {
                    val progress = info?.downloadProcess ?: 0
                    val curBytes = info?.curBytes ?: 0L
                    // A null `info` is reported as 0 of 100 bytes.
                    val totalBytes = info?.totalBytes ?: 100L
                    it.onProgress(progress, curBytes, totalBytes)
                }
            }
            13 -> super.onProgress(info)
            else -> super.onProgress(info)
        }
    }

    override fun onStart(info: DownloadInfo?) {
        when (variant) {
            // Stores the start time on the callback object rather than calling it.
            5 -> {
                super.onStart(info)
                (target as ProgressCallbackV1?)?.startTime = System.currentTimeMillis()
            }
            // Notifies this callback through its own `onStart`.
            6 -> {
                super.onStart(info)
                (target as ProgressCallbackV2?)?.onStart()
            }
            13 -> super.onStart(info)
            else -> super.onStart(info)
        }
    }
}
