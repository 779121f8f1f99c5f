/*
 * Wraps a result callback together with an extra action. Success, error and the static complete
 * helper first forward to the wrapped callback and then run the action, ignoring any Exception it
 * throws. onResult only forwards and never runs the action.
 */
package app.ui

import kotlin.jvm.functions.Function0

class TaskCallback2(resultCallback: SinkResultCallback, callback: Function0<Unit>) {
    val publishService: LoadResultCallback = resultCallback
    val callback: Function0<Unit> = callback
    /**
     * Read once at construction, so later changes to the wrapped callback's sinkMode are not
     * reflected here.
     */
    val sinkMode: Int = resultCallback.sinkMode

    companion object {
        fun complete(task: TaskCallback2) {
            task.publishService.onComplete(null)
            try {
                task.callback.invoke()
            } catch (ignored: Exception) {
            }
        }
    }

    fun onResult(result: Any?, scope: LogScope) {
        publishService.onResult(result, scope)
    }

    fun onError(errorCode: Int, throwable: Throwable) {
        publishService.onError(errorCode, throwable)
        try {
            callback.invoke()
        } catch (ignored: Exception) {
        }
    }

    fun succeed(result: Any?, isComplete: Boolean) {
        publishService.onSuccess(result, isComplete)
        try {
            callback.invoke()
        } catch (ignored: Exception) {
        }
    }
}
