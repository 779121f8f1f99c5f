/*
 * Fetches the latest quick-reply list for a conversation and pushes it into the panel view model.
 * With status 0 the list goes to both the response state and the internal list, and is cached
 * under the id. Any other status, or any exception, sets the internal list to empty. Exceptions
 * are also reported unless the reporter is disabled.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.im.b2c.replies.api.QuickReplyListRequestBody
import com.ss.android.ugc.aweme.im.b2c.replies.vm.BusinessQuickReplyPanelVM

suspend fun fetchLatestData(conversationId: String, viewModel: BusinessQuickReplyPanelVM) {
    // A non-numeric conversation id returns without touching the view model.
    val uid = conversationId.toLongOrNull() ?: return

    try {
        val api = QuickReplyApiHolder.api ?: return
        // A missing API or a null response returns without changing any state.
        val body = api.fetchQuickReplyList(QuickReplyListRequestBody(uid)) ?: return
        "fetchLatestData resp: status: ${body.status_code}, msg: ${body.status_msg}, list size: ${body.list?.size}"
        if (body.status_code == 0) {
            viewModel.quickReplyResponseState.value = body.list
            viewModel.internalQuickReplyListLiveData.value = body.list
            viewModel.quickReplyCacheManager.save(uid.toString(), body.list)
        } else {
            // 更新快捷回复数据为空
            viewModel.internalQuickReplyListLiveData.value = emptyList()
        }
    } catch (e: Exception) {
        // 更新快捷回复数据为空
        viewModel.internalQuickReplyListLiveData.value = emptyList()
        e.message
        if (!viewModel.errorReporter().disabled) {
            // An ApiException yields its error code and the log id from its raw response. Any
            // other exception gives -1 and an empty log id.
            val errorCode = if (e is ApiException) e.errorCode else -1
            val logId = if (e is ApiException) (e.rawResponse as? BaseResponse)?.extra?.logid else ""
            viewModel.errorReporter().reportError(errorCode, null, logId, false)
        }
    }
}
