/*
 * A Runnable that finishes the live action host fragments whose action type and session id both
 * match. The work runs between TaskTracer begin and end calls. Throwables are swallowed when
 * ExceptionFilter ignores them and rethrown otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.postpayment.impl.PostPaymentActionHostFragment

/** Finishes live host fragments that match the given action type and session id. */
class CloseBeforeBusinessNotifyTask(
    val actionType: String,
    val sessionId: String,
) : Runnable {
    fun closeMatchingFragments() {
        val activeFragments = PostPaymentActionHostFragment.activeFragments
        // The set is copied under its own lock, so finishing fragments while the set is modified
        // does not disturb the loop.
        val fragments = synchronized(activeFragments) {
            activeFragments.toList()
        }
        for (fragment in fragments) {
            val activity = fragment.activity ?: continue
            // Fragments whose activity is already finishing or destroyed are skipped.
            if (activity.isFinishing || activity.isDestroyed) continue
            if (fragment.actionType == actionType && fragment.session?.actionSessionId == sessionId) {
                fragment.finishWith("before_business_notify", true)
            }
        }
    }

    override fun run() {
        TaskTracer.begin("PostPaymentActionHostFragment\$Companion@7ae4.closeBeforeBusinessNotify\$closeTask\$1")
        try {
            closeMatchingFragments()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable
            }
        }
        // The trace is ended only when no throwable was rethrown.
        TaskTracer.end("PostPaymentActionHostFragment\$Companion@7ae4.closeBeforeBusinessNotify\$closeTask\$1")
    }
}
