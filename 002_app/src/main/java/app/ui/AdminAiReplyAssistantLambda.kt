/*
 * Collects the AI reply permission flow between trace markers and passes each emitted value to an
 * AiReplyAssistantCollector built from the given scope, views, adapter and text view.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingGuideAdapter
import kotlinx.coroutines.CoroutineScope

suspend fun LiveAdminSettingGuideAdapter.initAiReplayAssistant(
    coroutineScope: CoroutineScope,
    view: View,
    n: LiveAdminSettingGuideAdapter,
    view2: View,
    text: StyledTextView
) {
    TraceLogger.begin("LiveAdminSettingGuideAdapter@ff9f.initAiReplayAssistant\$1")
    AiReplyService.getService().getHasPermission().collect(AiReplyAssistantCollector<Boolean>(view, coroutineScope, n, view2, text))
    TraceLogger.end("LiveAdminSettingGuideAdapter@ff9f.initAiReplayAssistant\$1")
}
