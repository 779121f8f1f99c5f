/*
 * Runs one of three deferred jobs, chosen by taskType, using owner, emitter, token and callback as
 * untyped inputs that each job casts to the type it needs. Type 0 checks whether a Uri is
 * downloaded, emits the result with the token to an Emitter, and posts the callback to the main
 * thread. Types 1 and 2 act on a DeferredViewPoster only while the ObjectRef held in emitter still
 * points at the runnable that the poster has stored. Each job brackets its work in TraceLogger
 * enter and exit calls and swallows throwables that ExceptionFilter reports as handled.
 */
package Y

import X.DeferredViewPoster
import X.DownloadResult
import X.Emitter
import X.ExceptionFilter
import X.ImageLoader16
import X.ObjectRef
import X.TraceLogger
import X.ViewUtils3
import android.net.Uri
import kotlin.jvm.internal.AwS124S0110000_22_I1

/**
 * The fields are mutable and untyped so that one class can serve all three jobs. Passing a value
 * that does not match the chosen job's cast throws ClassCastException inside the try, where
 * ExceptionFilter decides its fate.
 */
class DeferredTaskRunnable(@JvmField var owner: Any?, @JvmField var emitter: Any?, @JvmField var token: Long, @JvmField var callback: Any?, @JvmField val taskType: Int) : Runnable {
    override fun run() {
        // A taskType other than 0, 1 or 2 makes run do nothing.
        when (taskType) {
            0 -> runDownloadCheck(this)
            1 -> runExpose(this)
            2 -> runArm(this)
        }
    }

    override fun toString(): String = """${taskType}_${super.toString()}"""

    companion object {
        @JvmStatic
        fun runDownloadCheck(task: DeferredTaskRunnable) {
            TraceLogger.enter("RxImageLoaderUtils@8e39.isDownloadedRx\$1\$1")
            try {
                val downloaded = ImageLoader16.isDownloaded(task.owner as Uri)
                val res = DownloadResult(downloaded, task.token)
                (task.emitter as Emitter<DownloadResult>).onNext(res)
                (task.emitter as Emitter<DownloadResult>).onComplete()
                // onNext and onComplete are both called before the callback is posted; the
                // callback then receives the same downloaded flag on the main thread.
                ViewUtils3.postToMainThread(AwS124S0110000_22_I1(task.callback as (Boolean) -> Unit, downloaded, 3))
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            // This line is reached only when the body completed or its throwable was handled; a
            // rethrown throwable skips the exit trace.
            TraceLogger.exit("RxImageLoaderUtils@8e39.isDownloadedRx\$1\$1")
        }

        @JvmStatic
        fun runExpose(task: DeferredTaskRunnable) {
            TraceLogger.enter("GiftPanelInitialExposureCoordinator@130.expose\$1")
            try {
                val owner = task.owner as DeferredViewPoster
                // Only act if this runnable is still the one currently posted
                if (owner.postedRunnable === (task.emitter as ObjectRef<Runnable?>).element) {
                    owner.postedRunnable = null
                    owner.postedView = null
                    // The posted fields are cleared whether or not the callback runs. The callback
                    // also needs the owner to still be armed and pendingKey to equal this task's
                    // token.
                    if (owner.armed && task.token == owner.pendingKey) {
                        (task.callback as () -> Unit).invoke()
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.exit("GiftPanelInitialExposureCoordinator@130.expose\$1")
        }

        @JvmStatic
        fun runArm(task: DeferredTaskRunnable) {
            TraceLogger.enter("GiftPanelInitialExposureCoordinator@130.arm\$1")
            try {
                val owner = task.owner as DeferredViewPoster
                // Only act if this runnable is still the one currently pending
                if (owner.pendingRunnable === (task.emitter as ObjectRef<Runnable?>).element) {
                    // The pending fields are cleared before token and callback are handed on to
                    // postDeferred.
                    owner.pendingRunnable = null
                    owner.pendingView = null
                    (task.owner as DeferredViewPoster).postDeferred(task.token, task.callback as () -> Unit)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.exit("GiftPanelInitialExposureCoordinator@130.arm\$1")
        }
    }
}
