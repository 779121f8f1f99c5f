/*
 * Sends the success and error results of asynchronous calls to one of thirteen handlers, chosen by
 * the integer kind given at construction. Each kind casts the untyped host to the type it expects,
 * so a host of the wrong type throws ClassCastException only when a result arrives. Kinds 0 to 2
 * resume a suspended coroutine, and resume it with null on error, so the awaiting caller gets a
 * nullable result instead of an exception. The other kinds update view model state, hide a loading
 * dialog, forward failures to a pending object, or open a conversation with a toast fallback.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoViewModel
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel
import com.ss.android.ugc.aweme.detailpage.manageadmin.viewmodel.ManageAdminViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group.GroupChatVM
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils
import com.ss.android.ugc.aweme.manage.joinquestion.EditJoinQuestionViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

open class ResultCallback18(
    var host: Any?,
    val kind: Int
) : ResultCallback {
    @Suppress("UNCHECKED_CAST")
    override fun onError(error: ErrorInfo2?) {
        when (kind) {
            // Builds a log message and then resumes the awaiting coroutine with null. Resuming a
            // continuation that has already been resumed throws IllegalStateException, so this
            // callback must fire only once.
            0 -> {
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("failed to fetch conversation ").append(error?.getCheckMsg()))
                error?.getThrowable()
                val cont = host as CancellableContinuation<Any?>
                cont.resume(null)
            }
            // Handled like kind 0, except the host only needs to be a plain Continuation.
            1 -> {
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("failed to fetch conversation ").append(error?.getCheckMsg()))
                error?.getThrowable()
                val cont = host as Continuation<Any?>
                cont.resume(null)
            }
            2 -> {
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("failed to fetch conversation ").append(error?.getCheckMsg()))
                error?.getThrowable()
                val cont = host as Continuation<Any?>
                cont.resume(null)
            }
            3 -> {
                // A null host is accepted here, and then nothing is hidden; success does the same.
                val dialog = host as LoadingDialog?
                dialog?.hide()
            }
            4 -> {
                // For this kind the error goes to the global error utility with the application
                // context, and the host is never read. If no utility is provided, the error is
                // dropped.
                val utils: IIMErrorUtils? = IMErrorUtilsProvider.get()
                utils?.handleError(AnalyticsParams.getApplication().applicationContext, error)
            }
            5 -> {
                val viewModel = host as EditGroupInfoViewModel
                // Copies the state with only the error replaced, keeping every other field;
                // success sets updateSuccess instead.
                viewModel.setState { copy(updateError = error) }
            }
            6 -> {
                // Failure leaves the quoted messages unchanged; only success refreshes them.
                StringBuilderUtils.build(StringBuilderUtils.obtain().append("Fetch from server failed ").append(error?.getThrowable()))
            }
            7 -> {
                // Kinds 7 and 8 hand failures to the host object, and their success branches do
                // nothing.
                val operation = host as PendingOperation
                operation.onFailure(error)
            }
            8 -> {
                val request = host as PendingRequest
                request.onFailure(error)
            }
            9 -> {
                val builder = StringBuilderUtils.obtain().append("GroupChatNoticeViewModel deleteConversation ")
                // The conversation id comes from the host's session info and may be null; the
                // error code and status message follow it in the text.
                val info: SessionInfo? = (host as GroupChatNoticeViewModel).getSessionInfo()
                StringBuilderUtils.build(builder.append(info?.conversationId).append(" fail ,").append(error?.getCode()).append(", ").append(error?.getStatusMsg()))
            }
            // For kind 10, errors change nothing, so the group chat keeps its previous
            // conversation state.
            10 -> {
            }
            11 -> {
                val req = host as ConversationRequest
                // The string resource is resolved before handleFailure, so the lambda only shows
                // the toast. The same fallback runs in onSuccess when the result is null.
                val message = req.context.getString(2131835924)
                ConversationFallbackHelper.handleFailure(req.context, req.params, req.targetId) {
                    Toast.makeText(req.context, message, Toast.LENGTH_SHORT).show()
                }
            }
            12 -> {
                val vm = host as EditJoinQuestionViewModel
                vm.setState { copy(submitError = error) }
            }
        }
    }

    /**
     * Casts the host, and for kinds 4, 6 and 10 also the result; a result of another type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                // Resumes with the raw result, which may itself be null.
                val cont = host as CancellableContinuation<Any?>
                cont.resume(result)
            }
            1 -> {
                val cont = host as Continuation<Any?>
                cont.resume(result)
            }
            2 -> {
                val cont = host as Continuation<Any?>
                cont.resume(result)
            }
            3 -> {
                val dialog = host as LoadingDialog?
                dialog?.hide()
            }
            4 -> {
                // The list update is launched on the background dispatcher in the view model's
                // scope, not run on the calling thread. It is skipped if that scope is cancelled
                // first.
                val list = result as List<*>?
                val vm = host as ManageAdminViewModel
                vm.assemVMScope.launch(AppDispatchers.background) {
                    vm.updateAdminList(list)
                }
            }
            5 -> {
                val viewModel = host as EditGroupInfoViewModel
                viewModel.setState { copy(updateSuccess = true) }
            }
            6 -> {
                // A null list leaves the quoted messages untouched.
                val resultList = result as List<IMMessage>?
                if (resultList != null) {
                     (host as QuotedMessageViewModel).updateQuotedMessages(resultList, null)
                }
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
                 // Only a non-null conversation is stored and then followed by a group info
                 // refresh; null changes nothing.
                 val info = result as Conversation?
                 if (info != null) {
                     val vm = host as GroupChatVM
                     vm.setState { copy(conversation = info) }
                     (host as GroupChatVM).refreshGroupInfo()
                 }
            }
            11 -> {
                // Any non-null result counts as success: the conversation is opened, and then the
                // listener, if set, receives the target id. Null takes the same toast fallback as
                // error kind 11.
                if (result != null) {
                     val req = host as ConversationRequest
                     val context: Context = req.context
                     ConversationNavigator.open(context, req.params, req.targetId)
                     val req1 = host as ConversationRequest
                     req1.listener?.onCompleted(req1.targetId)
                } else {
                     val req = host as ConversationRequest
                     val message = req.context.getString(2131835924)
                     ConversationFallbackHelper.handleFailure(req.context, req.params, req.targetId) {
                         Toast.makeText(req.context, message, Toast.LENGTH_SHORT).show()
                     }
                }
            }
            12 -> {
                val vm = host as EditJoinQuestionViewModel
                vm.setState { copy(submitted = true) }
            }
        }
    }
}
