/*
 * Collects reply state from the reply-state ability into an emitter bound to this display manager,
 * inside a named trace section.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.im.actionbar.common.display.ActionBarCommonDisplayManagerAssem

suspend fun ActionBarCommonDisplayManagerAssem.collectReplyState() {
    TraceLogger.beginSection("ActionBarCommonDisplayManagerAssem@8560.subscribeToReplyState\$1")
    // The ability is created on first use and cached in the field. The recheck under a lock on
    // this manager stops callers that race through here from each creating one.
    val replyStateAbility = replyStateAbility ?: synchronized(this) {
        replyStateAbility ?: createReplyStateAbility().also { replyStateAbility = it }
    }
    replyStateAbility.replyState().collect(AssemEmitter(this, 3))
    TraceLogger.endSection("ActionBarCommonDisplayManagerAssem@8560.subscribeToReplyState\$1")
}
