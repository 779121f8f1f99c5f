/*
 * A Runnable that applies a scheduled visible-text-count update to a TakoAnswerBaseAssem, wrapped
 * in trace markers. It acts only if no newer schedule has replaced its pending key.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem

class VisibleTextCountUpdater(
    val view: View,
    val assem: TakoAnswerBaseAssem,
    val pendingKey: String,
    val traceTag: String,
) : Runnable {
    override fun run() {
        TraceLogger.begin("TakoAnswerBaseAssem@27d.scheduleVisibleDisplayedTextCountUpdate\$\$inlined\$doOnPreDraw\$1")
        try {
            runIfStillCurrent()
        } catch (e: Throwable) {
            // Ignorable throwables are swallowed; any other is rethrown.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("TakoAnswerBaseAssem@27d.scheduleVisibleDisplayedTextCountUpdate\$\$inlined\$doOnPreDraw\$1")
    }

    fun runIfStillCurrent() {
        // A newer schedule overwrites lastSubscribedUuid, which turns this stale runnable into a
        // no-op.
        if (assem.lastSubscribedUuid != pendingKey) {
            return
        }
        // Cleared even when the view is detached, so each key triggers at most one update.
        assem.lastSubscribedUuid = null
        if (assem.containerView.isAttachedToWindow) {
            "$traceTag#doOnPreDraw"
            assem.markVisibleCharsRead()
        }
    }
}
