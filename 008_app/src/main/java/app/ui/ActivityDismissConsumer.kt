/*
 * Clears the shared debug activity reference when it points to the activity carried by the event,
 * inside a begin/end trace pair.
 */
package app.ui

import android.app.Activity

object ActivityDismissConsumer : Consumer2 {
    override fun accept(event: kotlin.Any?) {
        ActivityStack.TTLogger.begin("AIGEDebugToast@1bf6.install\$2")
        val holder = event as ActivityHolder
        val weak = DebugLogger5.activityRef
        if (weak?.get() == holder.activity() as? Activity) {
            DebugLogger5.activityRef = null
        }
        ActivityStack.TTLogger.end("AIGEDebugToast@1bf6.install\$2")
    }
}
