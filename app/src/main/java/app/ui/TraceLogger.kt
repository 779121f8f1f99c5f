package app.ui

import android.os.Trace

/** Marks a coroutine's work as a section of the system trace. */
object TraceLogger {
    fun beginTrace(name: String) = Trace.beginSection(name.take(127))

    fun endTrace(name: String) = Trace.endSection()

    fun begin(name: String) = beginTrace(name)

    fun end(name: String) = endTrace(name)

    @JvmStatic
    fun beginSection(name: String) = beginTrace(name)

    @JvmStatic
    fun endSection(name: String) = endTrace(name)
}
