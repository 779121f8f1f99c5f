/*
 * Always waits the configured repost delay, then shares the assem's video params with the fixed
 * action "repost", between trace enter and exit calls. The params must be VideoItemParams for the
 * cast to succeed.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem
import kotlinx.coroutines.delay

class QuickShareRepostJob(private val assem: QuickShareButtonAssem) {
    suspend fun run() {
        TraceLogger.enter("QuickShareButtonAssem@fab9.handleRepost\$1")
        val repostTriggerDelay = QuickShareSettings.getConfig().repostTriggerDelay
        delay(repostTriggerDelay)

        assem.share(ParamsResolver.getParams(assem) as VideoItemParams, "repost", null)
        TraceLogger.exit("QuickShareButtonAssem@fab9.handleRepost\$1")
    }
}
