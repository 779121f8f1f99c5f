/*
 * Sends a share request with nine stored arguments through the repository's lazily created API and
 * emits the response to the collector; count may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.share.api.ShareMessageResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 调用分享接口获取分享消息，并把结果发送到收集器。
 */
class TakoShareMessageCoroutine(
    private val repository: TakoShareRepository,
    private val sourceId: String,
    private val targetId: String,
    private val channel: String,
    private val extra: String,
    private val format: String,
    private val count: Int?,
    private val payload: String,
    private val message: String,
    private val sessionId: String,
) {

    /**
     * 请求分享消息并发送响应。
     */
    suspend fun invoke(collector: FlowCollector<ShareMessageResponse?>) {
        // Arguments are passed by position in constructor order, so reordering the properties or
        // the API's parameters would swap same-typed strings without a compile error.
        val response = repository.apiLazy.value.shareMessage(
            sourceId,
            targetId,
            channel,
            extra,
            format,
            count,
            payload,
            message,
            sessionId,
        )
        collector.emit(response)
    }
}
