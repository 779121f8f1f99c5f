/*
 * Handles both outcomes of a dissolve request for the group-detail view model. On success it
 * reports the payload with error code 0 and sets the state's dissolved flag. On failure it posts
 * DissolveLoadingEvent(false), reports the code mapped from the send error, and passes that error
 * to the shared error handler.
 */
package app.ui

import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel

class DissolveGroupDetailCallback(
    private val mConversation: Conversation?,
    private val mViewModel: GroupDetailViewModel
) : ConversationResult<String> {
    override fun onDissolveSuccess(result: Result<String>) {
        val conversation = mConversation
        val msg = result.payload
        DissolveGroupReporter.report(conversation, msg, 0)
        mViewModel.setState { copy(dissolved = true) }
    }

    override fun onDissolveError(result: DissolveError) {
        val msg = result.payload
        val sendError = result.sendError
        EventBus.post(DissolveLoadingEvent(false))
        val errorCode = ErrorCodeHelper.codeOf(sendError)
        DissolveGroupReporter.report(mConversation, msg, errorCode)
        IMErrorUtilsHolder.get()
            ?.handleError(
                appContext()!!.applicationContext,
                sendError
            )
    }
}
