/*
 * Shares the assem's current video params with the given action. Only the "repost" action first
 * waits the delay read from the quick-share config; any other action shares at once. The params
 * must be VideoItemParams, or the cast throws.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem
import kotlinx.coroutines.delay

class QuickShareRepostDelayJob(
    private val action: String,
    private val assem: QuickShareButtonAssem
) {
    suspend fun run() {
        TraceLogger.enter("QuickShareButtonAssem@fab9.onViewCreated\$19\$1")
        if (action == "repost") {
            val repostTriggerDelay = QuickShareSettings.getConfig().repostTriggerDelay
            delay(repostTriggerDelay)
        }
        assem.share(ParamsResolver.getParams(assem) as VideoItemParams, action, null)
        TraceLogger.exit("QuickShareButtonAssem@fab9.onViewCreated\$19\$1")
    }
}
