/*
 * Loads a share message by conversation and share code, then emits the response, which may be
 * null, to the collector.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.share.api.ShareMessageResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 调用接口加载分享消息，并把结果发送到收集器。
 */
class TakoLoadShareMessageCoroutine(
    private val repository: TakoShareRepository,
    private val conversationId: String,
    private val shareCode: String,
) {

    /**
     * 加载分享消息并发送响应。
     */
    suspend fun invoke(collector: FlowCollector<ShareMessageResponse?>) {
        // Reading apiLazy.value creates the API on first use and reuses it afterward.
        val response = repository.apiLazy.value.loadShareMessage(conversationId, shareCode)
        collector.emit(response)
    }
}
