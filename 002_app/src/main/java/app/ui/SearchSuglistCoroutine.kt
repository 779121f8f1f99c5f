/*
 * Starts a commerce search-card query by open id, keyword and optional cursor, calls onStart, then
 * subscribes a stream listener that shares a first-response flag and an error-message holder.
 * Exceptions thrown during setup are reported through onError.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.internal.net.MessageRemote
import kotlin.jvm.internal.Ref

/**
 * 从搜索卡片查询获取 Suglist
 */
internal suspend fun getAgentSuglistFromSearch(
    keyword: String,
    openId: String,
    cursor: Int?,
    searchCall: SearchSuglistCallback
) {
    TraceLogger.begin("CommerceAgentRequestService@9114.getAgentSuglistFromSearch\$1")
    try {
        val api = MessageRemote.api
        val stream = api?.commerceSearchCardQuery(
            openId,
            keyword,
            cursor
        )
        // Runs even when the api or stream is null, in which case no subscription follows.
        searchCall.onStart()

        // 由流式回调共享并修改的状态
        val isFirstResponse = Ref.BooleanRef()
        // The listener gets the holders themselves, so its changes show through these refs.
        isFirstResponse.element = true
        val errorMessage = Ref.ObjectRef<String>()
        errorMessage.element = ""

        stream?.subscribe(SearchSuglistStreamListener(isFirstResponse, searchCall, errorMessage))
    } catch (e: Exception) {
        // Uses a fixed text when the exception carries no message.
        searchCall.onError(e.message ?: "Unknown error")
    }
    TraceLogger.end("CommerceAgentRequestService@9114.getAgentSuglistFromSearch\$1")
}
