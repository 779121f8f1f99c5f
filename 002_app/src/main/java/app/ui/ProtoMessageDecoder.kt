/*
 * Turns one binary push packet into a list of LiveChatMessage objects in two stages.
 * decodeFetchResult reads the outer ProtoMessageFetchResult wrapper, then decodeMessages walks its
 * BaseProtoMessage entries and hands each one to decodeMessage. decodeMessage looks up the
 * concrete class by the entry's method through IMessageService, decodes the payload with that
 * class's adapter and stamps receive and timing metadata on the result. Each failure is reported
 * through MessageErrorReporter with its own reason code, and either yields an empty list or drops
 * just that entry; describe builds the diagnostic text for those reports.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdkapi.message.ProtoMessageFetchResult
import com.bytedance.android.message.IMessageService
import com.ss.ugc.live.sdk.message.MessageMonitor

/**
 * 收敛 ProtoBuf -> ProtoMessageFetchResult -> 具体消息对象 的解码链路。
 * 执行顺序为：先解析外层包装，再通过 method 映射真实消息 Adapter。
 * 失败处理为：单条消息失败会被跳过，整批解析降级继续。
 * 重试/落库（如有）：本类不负责重试和落库。
 * 业务特例：解码耗时统计仅覆盖包内逐条解码，不含网络与队列等待。
 */
object ProtoMessageDecoder {
    /**
     * Returns the decoded entries in packet order. For example, a packet of three entries where
     * the second is null and the third throws yields a one-element list and two reports,
     * empty_base_message and message_decode_error.
     */
    @JvmStatic
    fun decodeMessages(
        dataBytes: ByteArray,
        receiveTime: Long,
        stageContext: StageContext,
        msgId: String?
    ): List<LiveChatMessage> {
        // Taken once per packet from the elapsed-realtime clock and passed to every entry as its
        // deal_raw_msg start, so all entries of one packet share this value.
        val dealStart = SystemClock.elapsedRealtime()
        // Exceptions from reading the wrapper, such as a malformed buffer, are caught here. A
        // missing adapter does not throw: it returns null and is reported inside
        // decodeFetchResult, so only one of the two reasons appears.
        val fetchResultResult = runCatching {
            decodeFetchResult(msgId, dataBytes)
        }
        fetchResultResult.exceptionOrNull()?.let { throwable ->
            MessageErrorReporter.report(
                reasonCode = "fetch_result_decode_error",
                msgId = msgId,
                throwable = throwable,
                callback = { ByteArrayFormatter.format(dataBytes) }
            )
        }
        val fetchResult = fetchResultResult.getOrNull() ?: return emptyList()

        // A null message list is handled the same way as an empty one.
        val messages = fetchResult.messages ?: emptyList()
        if (messages.isEmpty()) {
            MessageErrorReporter.report(
                reasonCode = "empty_message_list",
                msgId = msgId,
                throwable = null,
                callback = { "fetchResult=$fetchResult, ${ByteArrayFormatter.format(dataBytes)}" }
            )
            return emptyList()
        }

        val list = mutableListOf<LiveChatMessage>()
        messages.forEach { message ->
            if (message == null) {
                MessageErrorReporter.report(
                    reasonCode = "empty_base_message",
                    msgId = msgId,
                    throwable = null,
                    callback = { "message is null" }
                )
                return@forEach
            }
            // A thrown exception, including a failed cast to LiveChatMessage, drops only this
            // entry. A null return was already reported inside decodeMessage, so it is not
            // reported again.
            val chatMessageResult = runCatching {
                decodeMessage(message, receiveTime, stageContext, dealStart, msgId)
            }
            chatMessageResult.exceptionOrNull()?.let { throwable ->
                MessageErrorReporter.report(
                    reasonCode = "message_decode_error",
                    msgId = msgId,
                    throwable = throwable,
                    callback = { describe(message) }
                )
            }
            chatMessageResult.getOrNull()?.let { list.add(it) }
        }
        return list
    }

    /**
     * Errors from adapter.read are not caught here; decodeMessages wraps this call in runCatching.
     */
    @JvmStatic
    fun decodeFetchResult(
        msgId: String?,
        dataBytes: ByteArray
    ): ProtoMessageFetchResult? {
        val protoMessageFetchResultAdapter = ProtoFactory.get().getAdapter(
            ProtoMessageFetchResult::class.java
        )
        if (protoMessageFetchResultAdapter == null) {
            MessageErrorReporter.report(
                reasonCode = "fetch_result_decoder_missing",
                msgId = msgId,
                throwable = null,
                callback = { ByteArrayFormatter.format(dataBytes) }
            )
            return null
        }
        val reader = ProtoReader()
        reader.setSource(ByteArraySource(dataBytes))
        return protoMessageFetchResultAdapter.read(reader)
    }

    /**
     * Returns null after a report at the first failed check, taken in order: non-empty method,
     * non-empty payload, a class registered for the method, an adapter for that class, and a
     * non-null decode result.
     */
    @JvmStatic
    fun decodeMessage(
        message: ProtoMessageFetchResult.BaseProtoMessage,
        receiveTime: Long,
        stageContext: StageContext,
        dealStart: Long,
        msgId: String?
    ): LiveChatMessage? {
        val method = message.method
        // method 是消息路由标识，缺失后无法选择对应的消息实体解码器。
        if (method.isNullOrEmpty()) {
            MessageErrorReporter.report(
                reasonCode = "empty_method",
                msgId = msgId,
                throwable = null,
                callback = { describe(message) }
            )
            return null
        }

        val payload = message.payload
        if (payload == null || payload.isEmpty()) {
            MessageErrorReporter.report(
                reasonCode = "empty_message_payload",
                msgId = msgId,
                throwable = null,
                callback = { describe(message) }
            )
            return null
        }
        // An absent service and an unknown method both end in the same message_class_missing
        // report.
        val messageService = ServiceLocator.getService(IMessageService::class.java)
        val clazz = messageService?.getMessageClass(method)
        val decodeClass = clazz ?: run {
            MessageErrorReporter.report(
                reasonCode = "message_class_missing",
                msgId = msgId,
                throwable = null,
                callback = { describe(message) }
            )
            return null
        }
        val adapter = ProtoFactory.get().getAdapter(decodeClass)
        if (adapter == null) {
            MessageErrorReporter.report(
                reasonCode = "message_decoder_missing",
                msgId = msgId,
                throwable = null,
                callback = { describe(message) }
            )
            return null
        }

        // Decode start and end use the wall clock, while the stage values stored in extraParams
        // below come from SystemClock.elapsedRealtime, so the two sets cannot be compared
        // directly.
        val startAt = System.currentTimeMillis()
        val reader = ProtoReader()
        reader.setSource(ByteArraySource(payload))
        val chatMessage = adapter.read(reader) as LiveChatMessage? ?: run {
            MessageErrorReporter.report(
                reasonCode = "message_decode_null",
                msgId = msgId,
                throwable = null,
                callback = { describe(message) }
            )
            return null
        }
        // 默认填充消息元信息。
        chatMessage.decodeStartAtMillis = startAt
        chatMessage.decodeEndAtMillis = System.currentTimeMillis()
        chatMessage.messageFrom = 3

        // The outer method is copied into the inner base message only when that message exists and
        // its own method is empty; when there is no base message, nothing is set.
        val base = chatMessage.baseMessage
        if (base == null || base.method.isNullOrEmpty()) {
            chatMessage.baseMessage?.method = method
        }

        chatMessage.outerMessageId = message.msgId
        chatMessage.generalMessageType = message.msgType
        chatMessage.isHistoryMessage = message.isHistory
        val methodId = message.methodId
        // A methodId of zero or below leaves the decoded message's own methodId untouched.
        if (methodId > 0) {
            chatMessage.methodId = methodId.toLong()
        }
        val groupKey = message.groupKey
        if (!groupKey.isNullOrEmpty()) {
            chatMessage.groupKey = message.groupKey
        }
        chatMessage.sampleFlag = message.sampleFlag
        chatMessage.receiveTime = receiveTime
        chatMessage.messageTrackTimeInfo.receiveMessageTime = receiveTime
        val extraParams = chatMessage.extraParams
        // Both all_time and receive_raw_msg start at the moment the socket callback began, taken
        // from the StageContext that the caller builds.
        extraParams[MessageMonitor.getLiveMessageStageName(
            "all_time",
            MessageMonitor.Stage.START
        )] = stageContext.receiveRawMsgStartAt
        extraParams[MessageMonitor.getLiveMessageStageName(
            "receive_raw_msg",
            MessageMonitor.Stage.START
        )] = stageContext.receiveRawMsgStartAt
        extraParams[MessageMonitor.getLiveMessageStageName(
            "receive_raw_msg",
            MessageMonitor.Stage.END
        )] = stageContext.receiveRawMsgEndAt
        extraParams[MessageMonitor.getLiveMessageStageName(
            "deal_raw_msg",
            MessageMonitor.Stage.START
        )] = dealStart
        extraParams["is_direct_dispatch"] = 1
        extraParams["dispatch_strategy"] = 0
        extraParams["is_feature_msg"] = 0
        // The value here is the entry's own msgId, not the packet-level msgId that is used in the
        // error reports.
        extraParams["msg_id"] = message.msgId
        extraParams["extra_message_payload_size"] = payload.size
        return chatMessage
    }

    /**
     * Every call to this method in this object sits inside a report callback, so the text,
     * including the formatted payload, is built only if that callback is invoked.
     */
    @JvmStatic
    fun describe(message: ProtoMessageFetchResult.BaseProtoMessage): String {
        val sb = StringBuilderUtils.obtain()
            .append("method=").append(message.method)
            .append(", msgId=").append(message.msgId)
            .append(", msgType=").append(message.msgType)
            .append(", methodId=").append(message.methodId)
            .append(", groupKey=").append(message.groupKey)
            .append(", isHistory=").append(message.isHistory)
            .append(", ")
            .append(ByteArrayFormatter.format(message.payload))
        return StringBuilderUtils.recycleToString(sb)
    }
}
