/*
 * Waits one second, then calls the view model's bannerCallback with true, between trace begin and
 * end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.SessionListTopNoticeViewModel

/**
 * Coroutine [at com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.SessionListTopNoticeViewModel$debugAiGroupShotTopBanner$2]
 */
suspend fun debugAiGroupShotBannerCoroutine(arg: SessionListTopNoticeViewModel) {
    TraceLogger.begin("SessionListTopNoticeViewModel@6f9a.debugAiGroupShotTopBanner\$2")

    delay(1000L)
    // The safe call means nothing happens when no callback is set.
    arg.bannerCallback?.invoke(true)

    TraceLogger.end("SessionListTopNoticeViewModel@6f9a.debugAiGroupShotTopBanner\$2")
    return
}
