/*
 * Forwards each emission of the AI reply loading flow to an InlineEditFavouriteCollector on this
 * fragment, inside trace markers.
 */
package app.ui

import Y.InlineEditFavouriteCollector
import com.bytedance.android.livesdk.aireply.LiveAIReplySettingFragment

suspend fun LiveAIReplySettingFragment.initViewLoading() {
    TraceLogger.begin("LiveAIReplySettingFragment@bf22.initView\$3")
    AiReplyService.getService().getSwitchLoading().collect(InlineEditFavouriteCollector(this, 70))
    TraceLogger.end("LiveAIReplySettingFragment@bf22.initView\$3")
}
