/*
 * On the "local_test" channel only, shows msg and e in a dialog on the current activity; on any
 * other channel it does nothing.
 */
package app.ui

object DebugLog4 {
    fun logDebug(msg: String? = null, e: Throwable? = null) {
        if (AppContextHolder3.channel == "local_test") {
            // Skips silently when there is no current activity or unwrap yields null.
            ActivityTracker.currentRef()?.activity?.let { act ->
                act.unwrap()?.let { activity ->
                    val builder = DialogBuilder(activity)
                    builder.setMessage("CommentListLazyParser error(debug): msg = $msg, e = $e")
                    DialogController(builder).show()
                }
            }
        }
    }
}
