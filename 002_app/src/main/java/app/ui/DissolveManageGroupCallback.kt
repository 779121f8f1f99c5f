/*
 * Handles both outcomes of a dissolve request for the manage-group view model, building the
 * imsdk_group_chat_dissolve event itself from the conversation and the payload's params. Success
 * then sets the state's dissolved flag and, for public groups, notifies the inbox tracker. Failure
 * instead posts DissolveLoadingEvent(false) and passes the send error to the shared error handler,
 * leaving the dissolved flag untouched.
 */
package app.ui

import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel

class DissolveManageGroupCallback(
    private val mConversation: Conversation?,
    private val mViewModel: ManageGroupViewModel
) : ConversationResult<String> {
    override fun onDissolveSuccess(result: Result<String>) {
        val conversation = mConversation
        val msg = result.payload
        // The event is skipped when the payload or the conversation is null, but the state update
        // and public-group notice below still run.
        msg?.let {
            if (conversation != null) {
                val params =
                    DissolveEventReporter.reporter.buildConversationParams(
                        conversation,
                        msg.params(),
                        errorCode = 0
                    )
                analytics().sendEvent("imsdk_group_chat_dissolve", params)
            }
        }
        mViewModel.setState { copy(dissolved = true) }
        if (GroupTypeUtils.isPublicGroup(mConversation)) {
            PublicGroupTypes.notify(ChatInboxTracker, InboxEvent.DISSOLVE_GROUP)
        }
    }

    override fun onDissolveError(result: DissolveError) {
        val msg = result.payload
        val sendError = result.sendError
        EventBus.post(DissolveLoadingEvent(false))
        val errorCode = ErrorCodeHelper.codeOf(sendError)
        val conversation = mConversation
        msg?.let {
            if (conversation != null) {
                val params =
                    DissolveEventReporter.reporter.buildConversationParams(
                        conversation,
                        msg.params(),
                        errorCode = errorCode.orZero()
                    )
                analytics().sendEvent("imsdk_group_chat_dissolve", params)
            }
        }
        IMErrorUtilsHolder.get()
            ?.handleError(
                appContext()!!.applicationContext,
                sendError
            )
    }

}
