/*
 * Receives a WsChannelMsg, checks its LIZ payload and records stage timestamps. It then decodes
 * the payload through ProtoMessageDecoder, passes each decoded message to LiveMessageSampler, and
 * sends the whole list to MessageBatchDispatcher.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.common.wschannel.model.WsChannelMsg

/**
 * WebSocket 消息入口，负责从 SDK 回调拉取二进制后触发解码与编排。
 * 执行顺序为：校验入参与 payload，构建阶段上下文，解码批量消息，发送事件与分派。
 * 失败处理为：空 payload 直接返回，解码失败由下游逐条兜底。
 * 重试/落库（如有）：失败不重试不落库，交由监控上报。
 */
object WsChannelMessageHandler {
    @JvmStatic
    fun handleMessage(msg: WsChannelMsg?) {
        val message = msg ?: return
        // enterTime comes from the wall clock and becomes each message's receiveTime; startAt
        // comes from elapsed realtime and feeds the stage timing stored in extraParams.
        val enterTime = Clock.nowMillis()
        val startAt = SystemClock.elapsedRealtime()
        val msgId = message.msgId
        val payload = message.LIZ()
        if (payload == null || payload.isEmpty()) {
            MessageErrorReporter.report(
                reasonCode = "empty_ws_payload",
                msgId = msgId,
                throwable = null,
                callback = { message.toString() }
            )
            return
        }
        val stageContext = StageContext(
            receiveRawMsgStartAt = startAt,
            receiveRawMsgEndAt = SystemClock.elapsedRealtime()
        )
        // Exceptions thrown during sampling or dispatch are reported here with the reason unknown.
        // An empty decoded list is still passed to dispatch.
        val messagesResult = runCatching {
            /**
             * 单条消息解码失败不会阻断整包，ProtoMessageDecoder 内部会跳过并继续。
             */
            val messages = ProtoMessageDecoder.decodeMessages(payload, enterTime, stageContext, msgId)
            messages.forEach { message ->
                LiveMessageSampler.recordReceived(message)
            }
            MessageBatchDispatcher.dispatch(messages)
        }
        messagesResult.exceptionOrNull()?.let { throwable ->
            MessageErrorReporter.report(
                reasonCode = "unknown",
                msgId = msgId,
                throwable = throwable,
                callback = { message.toString() }
            )
        }
    }
}
