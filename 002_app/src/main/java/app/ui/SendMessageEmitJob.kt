/*
 * Sends a chat message through SendMessageViewModel and emits the returned state to the collector.
 * Every constructor value is passed to sendMessageRequest unchanged and in order. The call is
 * wrapped in a trace section.
 */
package app.ui

import X.ResultCollector
import X.SendMessageState
import X.SendParams
import X.TraceLogger
import com.bytedance.ies.im.core.api.model.RichTextInfo
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SendMessageViewModel

class SendMessageEmitJob(
    private val viewModel: SendMessageViewModel,
    private val itemText: CharSequence,
    private val conversationId: String,
    private val senderId: String,
    private val richTextInfos: List<RichTextInfo>,
    private val sendParams: SendParams,
    private val extras: Map<String, String>,
    private val headers: Map<String, String>,
    private val tags: Map<String, String>,
    private val uuid: String,
    private val collector: ResultCollector<SendMessageState<Any?>>
) {
    /**
     * An exception from sendMessageRequest or emit propagates out of run and skips
     * TraceLogger.end, since there is no try/finally.
     */
    suspend fun run() {
        TraceLogger.begin("SendMessageViewModel@52c6.sendMessage\$5")
        collector.emit(
            viewModel.sendMessageRequest(
                itemText,
                conversationId,
                senderId,
                richTextInfos,
                sendParams,
                extras,
                headers,
                tags,
                uuid
            )
        )
        TraceLogger.end("SendMessageViewModel@52c6.sendMessage\$5")
    }
}
