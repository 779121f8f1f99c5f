/*
 * Builds a log line prefixed with a module or default tag. When the context's logger wrapper has
 * no sink, it writes the line to Android logcat under "bullet"; otherwise it calls the sink's
 * send().
 */
package app.ui

import android.util.Log

object BulletLogger {
    @JvmStatic
    fun log(bulletContext: BulletContext, message: String, level: LogLevel, module: String) {
        // runCatching discards any exception thrown while formatting or writing, so logging never
        // fails the caller.
        runCatching {
            val logSinkV2 = bulletContext.loggerWrapper.sink
            val defaultTag = bulletContext.loggerWrapper.defaultTag
            val logMessage = buildString {
                // A non-empty module wins over defaultTag, e.g. module "net" gives "[net] msg". An
                // empty module with defaultTag "x" gives "[x] msg", and both empty give "msg".
                when {
                    module.isNotEmpty() -> append("[$module] ").append(message)
                    defaultTag.isNotEmpty() -> append("[$defaultTag] ").append(message)
                    else -> append(message)
                }
            }

            if (logSinkV2 == null) {
                "bullet".run {
                    // D, W and E map to their logcat levels; any other level falls back to Log.i.
                    when (level) {
                        LogLevel.D -> Log.d(this, "$logMessage" + "onLog: ")
                        LogLevel.W -> Log.w(this, "$logMessage" + "onLog: ")
                        LogLevel.E -> Log.e(this, "$logMessage" + "onLog: ")
                        else -> Log.i(this, "$logMessage" + "onLog: ")
                    }
                }
            } else {
                logSinkV2.send()
            }
        }
    }
}
