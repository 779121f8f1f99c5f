/*
 * Collects the AI reply switch state flow between trace markers, forwarding each value to an
 * InlineEditFavouriteCollector on this fragment.
 */
package app.ui

import Y.InlineEditFavouriteCollector
import com.bytedance.android.livesdk.aireply.LiveAIReplySettingFragment

suspend fun LiveAIReplySettingFragment.initView() {
    TraceLogger.begin("LiveAIReplySettingFragment@bf22.initView\$2")
    AiReplyService.getService().getSwitchStateFlow().collect(InlineEditFavouriteCollector(this, 69))
    TraceLogger.end("LiveAIReplySettingFragment@bf22.initView\$2")
}
