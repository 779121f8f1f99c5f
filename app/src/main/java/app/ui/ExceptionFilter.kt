package app.ui

import android.util.Log

/** Which failures of a posted task are logged and swallowed: exceptions are, errors are not. */
object ExceptionFilter {
    @JvmStatic
    fun shouldSuppress(throwable: Throwable): Boolean {
        if (throwable !is Exception) return false
        Log.w("ExceptionFilter", "suppressed", throwable)
        return true
    }
}
