package app.ui

import android.view.View
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter
import kotlin.jvm.internal.AFwS232S0000000_17_I1
import app.lambda.IndexedClickListener
import Y.InlineEditFavouriteCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AiReplyAssistantCollector<T>(
    val view: View?,
    val coroutineScope: CoroutineScope,
    val n: LiveAdminSettingGuideAdapter,
    val view2: View,
    val text: StyledTextView
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = updateState(value as Boolean)

    suspend fun updateState(bool: Boolean) {
        if (!bool) {
            if (view != null) {
                ViewUtils4.hide(view)
            }
            return
        }
        if (view != null) {
            ViewUtils4.show(view)
        }
        coroutineScope.launch {
            TraceLogger.begin("LiveAdminSettingGuideAdapter@ff9f.initAiReplayAssistant\$1\$1\$1")
            AiReplyService.getService().getSwitchStateFlow().collect(InlineEditFavouriteCollector(text, 53))
            TraceLogger.end("LiveAdminSettingGuideAdapter@ff9f.initAiReplayAssistant\$1\$1\$1")
        }
        AiReplyService.getService().getAiCommentReplySwitch(n.dataChannel)
        bindRedDot(view2, n.lifecycleOwner, null, RedDotType.LIVE_BROADCAST_AI_REPLY_SETTING, null)
        if (view != null) {
            ViewAccessibility.setup(view, AFwS232S0000000_17_I1.`get$arr$`(31))
        }
        if (view != null) {
            ViewUtils.bindClickListener(IndexedClickListener(n, 284), view)
        }
    }
}
