/*
 * A runnable that fetches one key and reports its progress as DownloadEvents on the subject it
 * shares with AsyncResultCache. compareTo orders tasks by priority flag, then by creation index.
 */
package app.ui

import java.util.concurrent.Future

class DownloadTask3<KEY : Any, RESULT : Any> constructor(
    val key: KEY,
    val index: Int,
    val fetcher: RxBiFunction<KEY, (Int) -> Unit, RESULT>,
    @Volatile var highPriority: Boolean,
    val subject: StatusSubject<DownloadEvent<KEY, RESULT>>
) : Runnable, Comparable<Any> {

    @Volatile
    var future: Future<*>? = null

    // High priority tasks come first, otherwise tasks run in the order they were created.
    override fun compareTo(other: Any) = if (other is DownloadTask3<*, *>) {
        // For example, a high-priority task with index 5 sorts before a normal one with index 1,
        // and two normal tasks with indexes 1 and 5 run in that order.
        if (highPriority == other.highPriority) {
            index.compareTo(other.index)
        } else if (highPriority) {
            -1
        } else {
            1
        }
    } else {
        // Objects that are not tasks compare as equal.
        0
    }

    fun runTask() {
        subject.onNext(DownloadEvent(DownloadStatus.START, key, null, null))
        try {
            // The progress value is dropped, and each callback only emits a PROGRESS event.
            val downloadProgress: (Int) -> Unit = {
                subject.onNext(DownloadEvent(DownloadStatus.PROGRESS, key, null, null))
            }
            if (!DownloadConfig.isCallbackMode()) {
                val fetchedResult = fetcher.apply(key, downloadProgress)
                subject.onNext(DownloadEvent(DownloadStatus.SUCCESS, key, fetchedResult, null))
            } else {
                fetcher.apply(key, downloadProgress)
            }
        } catch (error: Exception) {
            // Any Exception from the fetch becomes a FAILED event carrying the error.
            subject.onNext(DownloadEvent(DownloadStatus.FAILED, key, null, error))
        } finally {
            if (!DownloadConfig.isCallbackMode()) {
                subject.onComplete()
            }
        }
    }

    override fun run() {
        loadChain("DownloadTask@452f.run")
        try {
            runTask()
        } catch (error: Throwable) {
            // When the guard does not swallow the error, it is rethrown and endChain is skipped.
            if (!ExceptionGuard.shouldSwallow(error)) {
                throw error
            }
        }
        endChain("DownloadTask@452f.run")
    }
}
