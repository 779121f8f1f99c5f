/*
 * Runs one of two background jobs picked by taskType: checking and then loading a zip-based
 * animation source for a MynaLottieElementView, or calling RetryHelper again with a raised attempt
 * count. Each job sits in its own trace section and passes throwables to ExceptionFilter. The
 * loose fields change type per job, so the creator must fill them to match taskType.
 */
package Y

import X.ExceptionFilter
import X.MynaLogger
import X.MynaLottieElementView
import X.RetryHelper
import X.TraceLogger
import X.ZipStaleInfo
import java.io.File
import kotlin.jvm.internal.AwS553S0100000_19_I1

/**
 * For the zip job, attempt is the load version captured when the task was built, store is the
 * view, and the other three are files; for the retry job they hold two callbacks, a supplier, a
 * value and the count.
 */
public class ZipSourceTask(
    var attempt: Int,
    var store: Any?,
    var targetFile: Any?,
    var jsonFile: Any?,
    var sourceFile: Any?,
    val taskType: Int
) : Runnable {
    // Each task runs inside a trace section; throwables the filter accepts are swallowed.
    override fun run() {
        // Any other taskType returns without work.
        when (taskType) {
            0 -> runPrepareZipSource()
            1 -> runRetry()
            else -> return
        }
    }

    override fun toString(): String = "${taskType}_${super.toString()}"

    private fun runPrepareZipSource() {
        TraceLogger.begin("MynaLottieElementView@f3ae.prepareZipSourceAsync$1$1")
        try {
            prepareZipSource()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e
            }
        }
        TraceLogger.end("MynaLottieElementView@f3ae.prepareZipSourceAsync$1$1")
    }

    private fun prepareZipSource() {
        val version = attempt
        val view = store as MynaLottieElementView
        // If the view's loadVersion no longer equals the captured version, this result is out of
        // date: a warning is logged and the prepare is aborted with "stale" instead of loading.
        if (version != view.loadVersion) {
            MynaLogger.logWarning(ZipStaleInfo(sourceFile as File, version))
            (store as MynaLottieElementView).abortPrepare(targetFile as File, "stale")
            return
        }
        val json = jsonFile as File?
        if (json == null) {
            MynaLogger.logError(AwS553S0100000_19_I1(sourceFile as File, 44))
            (store as MynaLottieElementView).abortPrepare(targetFile as File, "no-json")
            return
        }
        view.loadFromSource(json.absolutePath, targetFile as File, (sourceFile as File).absolutePath, attempt, "zip-json")
    }

    @Suppress("UNCHECKED_CAST")
    private fun runRetry() {
        TraceLogger.begin("IBERetryUtil@5c61.performActionWithRetry$1")
        try {
            // The call passes attempt + 1, so a task built with attempt 2 calls RetryHelper with
            // 3.
            RetryHelper.performActionWithRetry(
                store as Function1<Any?, Any?>,
                targetFile as Function1<Any?, Any?>,
                jsonFile as Function0<Any?>,
                sourceFile,
                attempt + 1
            )
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e
            }
        }
        TraceLogger.end("IBERetryUtil@5c61.performActionWithRetry$1")
    }
}
