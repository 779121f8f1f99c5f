/*
 * Collects the AI reply switch state flow between trace markers, passing each emission to a
 * SwitchStateCollector with the given entry and text view.
 */
package app.ui

import app.lambda.SwitchStateCollector
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer

suspend fun BasePreviewSettingMainFragmentSheetInitializer.initAIReply(n: AiReplyEntry, text: StyledTextView) {
    TraceLogger.begin("BasePreviewSettingMainFragmentSheetInitializer@5293.initAIReply\$1\$1\$1")
    AiReplyService.getService().getSwitchStateFlow().collect(SwitchStateCollector(n, text, 1))
    // Reached only once the flow completes, since collect suspends until then.
    TraceLogger.end("BasePreviewSettingMainFragmentSheetInitializer@5293.initAIReply\$1\$1\$1")
}
