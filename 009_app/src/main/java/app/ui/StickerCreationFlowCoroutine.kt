package app.ui

import android.app.Activity
import android.os.SystemClock
import com.ss.android.ugc.aweme.im.common.api.TikTokImApi
import com.ss.android.ugc.aweme.im.common.model.AwemeDetailList

/**
 * Creation flow coroutine inside openCreationFlowPage.
 * Queries the aweme list for the keyword, measures how long the query took
 * and continues the creation flow on the dispatcher.
 */
suspend fun StickerCreationFlowCoroutine(
    queryKeyword: String,
    extraTag: String,
    extraParam: String,
    activity: Activity,
    launchConfig: FeedbackPanelViewModel,
    startMillis: Long
) {
    // The trace stays open across the query and the hand-off, and closes only if nothing throws
    // past the catch.
    TraceLogger.begin("VideoStickerChatCreationLauncher@de78.openCreationFlowPage\$2\$1")
    val timer = LongRef()
    timer.element = SystemClock.elapsedRealtime()   // start of the query duration
    // Any Exception, or a result that is not an AwemeDetailList, leaves the list null.
    val list = try {
        val strangerApi: StrangerUnlimitApi = TikTokImApi.holder
        // The keyword is wrapped in brackets, so "cat" is queried as "[cat]".
        val keyword = StringBuilderUtils.release(
            StringBuilderUtils.obtain().append('[').append(queryKeyword).append(']')
        )
        (strangerApi.lazyApi.value as TikTokImApi)
            .queryAwemeList(keyword, "", 34) as? AwemeDetailList
    } catch (e: Exception) {
        // a failed query continues without a list
        null
    }
    // Now a duration: started at 1000 and ended at 1250 gives 250 ms, failed queries included.
    timer.element = SystemClock.elapsedRealtime() - timer.element
    val sw = Dispatchers2.dispatcher
    val bj = IoDispatcher.dispatcher
    CoroutineLauncher.runWith(bj) {
        launchCreationFlow(list, extraTag, extraParam, activity, launchConfig, startMillis, timer, queryKeyword)
    }
    TraceLogger.end("VideoStickerChatCreationLauncher@de78.openCreationFlowPage\$2\$1")
}
