/*
 * After timeoutMillis, reports error -1012 naming the board and biz type if the pending apply task
 * has not finished.
 */
package app.ui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

class ApplyTimeoutWatchdog(
    private val timeoutMillis: Long,
    private val pendingTask: Deferred<Int>,
    private val boardTask: BoardItemView
) {
    suspend operator fun invoke() {
        delay(timeoutMillis)
        // A completed or cancelled task is no longer active, so nothing is reported.
        if (pendingTask.isActive) {
            val msg = "applyBoardTask pending >${timeoutMillis}ms, boardId=${boardTask.boardId}, bizType=${boardTask.config.bizType}"
            ErrorReporter.reportError(-1012, msg)
        }
    }
}
