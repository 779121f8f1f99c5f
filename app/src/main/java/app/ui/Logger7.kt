/*
 * Every helper goes through log. log drops lines below logLevel, then hands the rest to the sink
 * set by setLogger, or to logcat with the stack trace appended when no sink is set. Because the
 * level check runs first, d, debug and verbose calls produce nothing at the default INFO level.
 */
package app.ui

import android.util.Log

/** Receives the location client's log lines in place of logcat. */
fun interface LogSink {
    /**
     * level is an android.util.Log priority such as Log.WARN, and error is null when the call had
     * none.
     */
    fun log(level: Int, tag: String, message: String, error: Throwable?)
}

/** The location client's log: lines at or above logLevel go to the sink that init sets, else logcat. */
object Logger7 {
    @JvmField
    var logLevel = Log.INFO

    @Volatile
    private var sink: LogSink? = null

    @JvmStatic
    fun setLogger(logger: LogSink) {
        sink = logger
    }

    private fun log(level: Int, tag: String, message: String, error: Throwable?) {
        if (level < logLevel) return
        // The sink is read once, so a concurrent setLogger cannot swap it between the null check
        // and the call.
        val out = sink
        if (out != null) {
            out.log(level, tag, message, error)
        } else {
            Log.println(level, tag, if (error == null) message else message + "\n" + Log.getStackTraceString(error))
        }
    }

    @JvmStatic fun verbose(tag: String, message: String) = log(Log.VERBOSE, tag, message, null)
    @JvmStatic fun d(tag: String, message: String) = log(Log.DEBUG, tag, message, null)
    @JvmStatic fun debug(tag: String, message: String) = d(tag, message)
    @JvmStatic fun i(tag: String, message: String) = log(Log.INFO, tag, message, null)
    /**
     * JvmOverloads gives Java callers a two-argument form that passes no error.
     */
    @JvmStatic @JvmOverloads fun info(tag: String, message: String, error: Throwable? = null) = log(Log.INFO, tag, message, error)
    @JvmStatic fun w(tag: String, message: String, error: Throwable?) = log(Log.WARN, tag, message, error)
    @JvmStatic fun warn(tag: String, message: String, error: Throwable?) = w(tag, message, error)
    @JvmStatic fun e(tag: String, message: String, error: Throwable?) = log(Log.ERROR, tag, message, error)
    @JvmStatic fun error(tag: String, message: String, error: Throwable?) = e(tag, message, error)
}
