/*
 * Collects streamed chat snapshots for one message, keeps a per-message BlockSnapshot cache in
 * step with the stream state, and renders the joined markdown answer text into the content view.
 * Chain-of-thought states render and return early; complete, cancelled and error states also send
 * a tracking event. The shared flagRef records whether a CoTContentB snapshot was seen and decides
 * the flag passed when a completed message is rendered.
 */
package app.ui

import android.view.View
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.airemix.api.IAIRemixService
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.markdown.MarkdownContentAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.message.template.component.StreamBlockContentComponent
import com.ss.android.ugc.aweme.im.message.template.component.StreamBlockTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.StreamReplyTypeComponent
import com.ss.android.ugc.aweme.im.streaming.api.StreamingResponseData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 消息收集器 - 收集AI消息流并更新UI
 */
class MarkdownContentBinder<T>(
    private val message: ChatItem4<ChatStreamSnapshot>,
    private val flagRef: Ref.BooleanRef,
    private val contentView: MarkdownContentAssem<ChatItem4<ChatStreamSnapshot>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every emitted value must be a ChatStreamSnapshot; any other value fails this cast.
        val msgState = value as ChatStreamSnapshot
        ALog.d(
            "MarkdownContentAssem",
            "onBind msg(${message.itemId}): state=${StateFormatter.format(msgState)}"
        )
        val blocks = when (msgState) {
            is CoTContentA -> {
                // The first CoT snapshot seeds the cache with step and progress 0 and hidden CoT,
                // only when the item has an id; its blocks are empty, so empty text is rendered.
                message.itemId?.let { id ->
                    val cotProgress = BlockSnapshot(
                        step = 0,
                        progress = 0,
                        cotStatus = id,
                        cotVisible = false,
                        isPreviousMessage = false,
                    )
                    BlockSnapshotCache.cache[id] = cotProgress
                }
                emptyList()
            }

            is CoTContentB -> {
                // Remembered across emissions so that a later CompleteState2 renders with true.
                flagRef.element = true
                msgState.blocks
            }

            is CompleteState2, is CancelledState -> {
                // 完成 or 取消：更新缓存的快照后使用当前状态的 blocks
                val id = message.itemId
                val prev = BlockSnapshotCache.get(id)
                prev?.let {
                    // Terminal states mark the cached snapshot as CoT-visible and not previous;
                    // with no cached snapshot the cache is left unchanged.
                    val updated = BlockSnapshot.copyWith(
                        prev = it,
                        isPreviousMessage = false,
                        cotVisible = true,
                    )
                    if (id != null) BlockSnapshotCache.cache[id] = updated
                }
                msgState.blocks()
            }

            is ErrorState25 -> {
                // 错误状态：显示之前接收到的 blocks
                ChatLogger2.log(
                    "MarkdownContentAssem",
                    "onBind msg(${message.itemId}) error: state=$msgState, display previous received blocks",
                    null,
                )
                val id = message.itemId
                val prev = BlockSnapshotCache.get(id)
                prev?.let {
                    // On error the cached snapshot is flagged as a previous message, and the
                    // blocks received before the failure are shown.
                    val updated = BlockSnapshot.copyWith(
                        prev = it,
                        isPreviousMessage = true,
                        cotVisible = true,
                    )
                    if (id != null) BlockSnapshotCache.cache[id] = updated
                }
                msgState.previousBlocks
            }

        }

        // 显示内容视图
        setVisibleState(View.VISIBLE, contentView.contentView)
        // 合并所有 ANSWER 的 MARKDOWN 文本
        val markdownText = blocks
            .filter { it.blockType == StreamBlockTypeComponent.MARKDOWN && it.replyType == StreamReplyTypeComponent.ANSWER }
            .fold(StringBuilder()) { acc, bd ->
                val texts = when (val c = bd.content) {
                    is StreamBlockContentComponent.Markdown -> c.markdownStreamBlock?.text ?: ""
                    else -> ""
                }
                // Texts are joined in block order with no separator, and non-markdown content or
                // missing text adds nothing, so blocks 'Hi ' and 'there' give 'Hi there'.
                acc.append(texts)
            }
            .toString()
        ALog.d(
            "MarkdownContentAssem",
            "onBind msg(${message.itemId}): markdownText=$markdownText"
        )

        when (msgState) {
            is CompleteState2 -> {
                // True only if this flagRef saw a CoTContentB earlier in the stream.
                if (flagRef.element) {
                    contentView.renderMarkdown(markdownText, message.itemId, true)
                } else {
                    contentView.renderMarkdown(markdownText, message.itemId, false)
                }
            }

            is CancelledState, is ErrorState25 -> {
                contentView.renderMarkdown(markdownText, message.itemId, true)
            }

            is CoTContentA,
            is CoTContentB -> {
                contentView.renderMarkdown(markdownText, message.itemId, true)
                // Streaming states stop here, so tracking fires only for complete, cancelled or
                // error states.
                return
            }
        }

        // 埋点统计
        val chatMsg = message.chatMessage()?.imMessage
        chatMsg?.let { cm ->
            val tracker = pluggableSpi(IAIRemixService::class.java)?.tracker()
            tracker?.let { t ->
                val event = EventParams6().apply {
                    putString("conversation_id", cm.conversationShortId.toString())
                    putString("reply_client_msg_id", cm.uuid)
                    // Status is 1 for complete and 2 for cancelled or error.
                    putInt(if (msgState is CompleteState2) 1 else 2, "status")
                    // is_finish is 1 only when the raw data is a StreamingResponseData with
                    // isFinish true; last_seq_id falls back to an empty string.
                    putInt(if ((msgState.rawData.data as? StreamingResponseData)?.isFinish == true) 1 else 0, "is_finish")
                    putString("last_seq_id", (msgState.rawData.data as? StreamingResponseData)?.seqId?.toString() ?: "")
                    if (msgState is ErrorState25) {
                        // If the error data is not a StreamingResponseData, toString on the null
                        // result sends the text null.
                        putString("error_code", ((msgState.errorData.data as? StreamingResponseData)?.errorCode).toString())
                        putString("error_msg", ((msgState.errorData.data as? StreamingResponseData)?.errorMessage).toString())
                    }
                }
                t.send(event, "ttcrt_airemix_streaming_receive_result")
            }
        }
    }
}
