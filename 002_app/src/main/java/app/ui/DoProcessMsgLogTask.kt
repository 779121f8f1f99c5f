/*
 * Builds a log line for a push message that shows its id, the current thread, and whether that
 * thread is the main looper's thread.
 */
package app.ui

import android.os.Looper

class DoProcessMsgLogTask(
    private val message: PushMessage2?
) : () -> String {
    override fun invoke(): String {
        // Throws if message is null; the output reads like "[7]
        // doProcessMsgByIntelligence(<thread> is main? false)".
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append('[')
                .append(message!!.id)
                .append("] doProcessMsgByIntelligence(")
                .append(ViewUtils.currentThread())
                .append(" is main? ")
                .append(Looper.getMainLooper().thread == ViewUtils.currentThread())
                .append(')')
        )
    }
}
