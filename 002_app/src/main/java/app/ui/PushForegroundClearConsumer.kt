/*
 * For each event, casts it to ForegroundEvent and, when inForeground is false, passes the context
 * to PushForegroundClearHelper.runAsync, bracketed by trace begin and end markers.
 */
package app.ui

import android.content.Context

class PushForegroundClearConsumer<T>(val context: Context) : Consumer2<T> {
    override fun accept(event: T) {
        TraceLogger.begin("PushForegroundClearController@23b4.setup\$2")
        if (!(event as ForegroundEvent).inForeground) {
            PushForegroundClearHelper.runAsync { context }
        }
        TraceLogger.end("PushForegroundClearController@23b4.setup\$2")
    }
}
