/*
 * Handles the send-status and reply callbacks for the message given at construction, and updates
 * the view model's list and state from them. The `message` parameter of each callback shadows the
 * property, so `this.message` always means the constructor message. On status 3, or on any reply
 * result, the callback removes itself from `viewModel.messageListeners`. A valid reply either
 * deletes the constructor message from the loaded list, or dispatches a copy of the reply marked
 * latest. In that second case it also sends a batch update that marks the constructor message not
 * latest.
 */
package app.ui

import X._03Sq
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import kotlinx.coroutines.launch
import unnamed.ItemRef
import unnamed.MessageBundle

/**
 * Handles the send result of [message] and updates the conversation accordingly.
 */
internal class MessageSendCallback2(
    private val viewModel: MessageViewModel,
    private val message: Message
) : MessageListener2 {

    override fun onMessageStatusChanged(
        message: Message,
        statusCode: Int,
        statusMsg: String,
        extra: Map<String, String>
    ) {
        // The status checked is the one on the callback's parameter, and any code other than 3 is
        // ignored.
        if (message.status == 3) {
            viewModel.messageListeners.remove(this)
            message.status = 6
            viewModel.dispatchMessage(message, raw = false, type = 6)
            // The same not-latest copy feeds both the request and the single recovery entry, built
            // by two separate `toBatchUpdate(listOf(3))` calls.
            val copyMessage = this.message.copyWith(isLatest = false)
            val requestMessage = copyMessage.toBatchUpdate(listOf(3))
            val recoverMessages = listOf(copyMessage.toBatchUpdate(listOf(3)))
            // The request runs in a `viewModelScope` coroutine, so it ends when the view model is
            // cleared, and the state update below does not wait for it.
            viewModel.viewModelScope.launch(_03Sq.LIZJ) {
                viewModel.sendActionRequest(requestMessage, recoverMessages, requestCardList = false)
            }
            viewModel.setState {
                quickReplyCard.selectedId = null
            }
        }
    }

    override fun onReplyResult(
        message: Message,
        errorCode: Int,
        localMessage: Boolean,
        errorMsg: String?,
        serverCode: Int,
        serverMsg: String?,
        replyHintAction: Extra?,
        replyId: String?,
        conversationId: String?,
        menuId: Int?,
        menuSeqId: Int?,
        replyHintText: String?,
        replyHintIcon: String?,
        listener: ReplyListener?,
        extra: Map<String, String>
    ) {
        // The listener is removed before any checks, so it is dropped even when the reply is
        // rejected below.
        viewModel.messageListeners.remove(this)
        // Nothing further happens unless `isValidReply` holds and `replyMsgId` is non-empty and
        // not "0".
        if (MessageUtils.isValidReply(message) &&
            message.replyMsgId.isNonEmpty() && message.replyMsgId != "0"
        ) {
            // This flag picks the early-exit rule below, and decides whether the copy gets a
            // finish tag and whether status becomes 9.
            val enableThinking = AppSettings.enabledFlag()

            // Interactive replies clear the quick-reply selection whichever branch follows.
            if (MessageUtils.isInteractive(message)) {
                viewModel.setState {
                    quickReplyCard.selectedId = null
                }
            }

            // With the flag on, this exits for non-interactive replies or answered interactive
            // ones. With it off, it exits for any reply that is not a legacy reply. Example: flag
            // on, interactive and not yet answered gives false, so control falls through to the
            // update path.
            if (if (enableThinking) {
                    !MessageUtils.isInteractive(message) || MessageUtils.isAnswered(message)
                } else {
                    !MessageUtils.isLegacyReply(message)
                }
            ) {
                // Only an answered interactive reply under the flag shows a hint and dispatches
                // the reply before the deletion.
                if (enableThinking &&
                    MessageUtils.isInteractive(message) &&
                    MessageUtils.isAnswered(message)
                ) {
                    viewModel.showHintMessage(message)
                    viewModel.dispatchMessage(
                        message,
                        raw = true,
                        type = 2
                    )
                }
                // The bundle deletes the constructor message, not the reply.
                viewModel.setLoadedMessages(
                    MessageBundle(
                        type = MessageBundle.Type.DELETE,
                        messages = listOf(this.message),
                        commonInfo = ItemRef()
                    ),
                    true
                )
                return
            }

            // The reply copy is marked latest and the constructor copy not latest, so the recovery
            // list restores both.
            val copyMessage = message.copyWith(isLatest = true)
            if (enableThinking) {
                copyMessage.addTag { EndAction.MESSAGE_TAG_FINISH }
            }
            val updateMessage =
                this.message.copyWith(isLatest = false)
            // Only the constructor message's update is sent. Recovery lists the reply copy first,
            // then the constructor copy.
            val requestMessage = updateMessage.toBatchUpdate(listOf(3))
            val recoverMessages = listOf(
                copyMessage.toBatchUpdate(listOf(3)),
                updateMessage.toBatchUpdate(listOf(3)),
            )
            viewModel.viewModelScope.launch(_03Sq.LIZJ) {
                viewModel.sendActionRequest(requestMessage, recoverMessages, requestCardList = true)
            }

            // Status 9 is written to the reply object passed in, not to the copy dispatched next.
            if (!enableThinking) {
                // 改变消息状态
                message.status = 9
            }

            viewModel.dispatchMessage(
                copyMessage, raw = true, type = 2
            )

            // For card type 301, the constructor message's uuid is queued in `pendingUuids` only
            // when non-empty. A new `CardStateHolder` is stored even when the uuid is null or
            // empty.
            val feed = updateMessage.toMixFeed()
            if (feed != null && feed.cardType == 301) {
                val uuid = updateMessage.uuid
                if (!uuid.isNullOrEmpty()) {
                    viewModel.pendingUuids.add(uuid)
                }
                viewModel.setState {
                    cardStateHolder = CardStateHolder(uuid)
                }
            }
        }
    }

    /**
     * Acks and cancels are ignored, and these two methods do not unregister the listener.
     */
    override fun onMessageAck(message: Message) {

    }

    override fun onMessageCancel(message: Message) {

    }
}
