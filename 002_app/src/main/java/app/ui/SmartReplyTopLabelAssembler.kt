/*
 * Builds the top-label state shown above a chat message when smart reply is enabled on the
 * assembler. Smart reply cards take their state from ReplyPreviewResolver. Other messages are
 * checked on the session, hidden sender info, name-and-photo display and whether smart-reply
 * enablement differs from the neighbouring message. For messages that pass, the reply panel built
 * by the service supplies the label text.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.api.smartreply.IMSmartReplyServiceAPI
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.UsernameReusedSkeletonUIContent
import online.lihon.tiktok.R

/**
 * Decides whether the top label is shown above a message.
 */
class SmartReplyTopLabelAssembler(
    private val assembler: SkeletonLayoutAssembler
) : Assem<UsernameReusedSkeletonUIContent, ChatItemUiState>(
    headerData = HeaderData(
        UsernameReusedSkeletonUIContent::class,
        R.layout.ct6
    )
) {
    override fun assemble(
        list: List<ChatMessage>,
        bag: ChatMessage,
        index: Int
    ): AssemResult<ChatItemUiState> {
        if (bag.isSmartReplyCard) {
            val state = ReplyPreviewResolver.resolve(bag)
            return AssemResult(state, state.label)
        }

        // getOrNull gives null at the last index, and a null prev makes isAuthorChanged false
        // below.
        val prev = list.getOrNull(index + 1)


        val state = if (assembler.isSmartReplyEnabled.not()) {

            ChatItemUiState.EMPTY
        } else {
            val replyService = IMSmartReplyServiceAPI.getService()
            // True when this message and its neighbour differ in smart-reply enablement, for
            // example enabled for bag but not for prev.
            val isAuthorChanged =
                prev != null && replyService.isEnabledFor(bag) != replyService.isEnabledFor(prev)

            // Lazy, so the pending check runs only in the final when, after the EMPTY cases have
            // been passed.
            val isUserNameReused by lazy {
                SkeletonReuseTracker.isSmartReplyPending(
                    assembler,
                    list,
                    bag,
                    index
                )
            }


            val sessionState = assembler.session
            val sessionInfo = sessionState?.sessionInfo
            val showUserNameAndPhoto = MessagePairUtils.shouldShowUserNameAndPhoto(bag, prev)


            // False when the store or the conversation is missing. Hidden sender info then always
            // gives EMPTY.
            val isSmartReplyResult =
                ServiceLocator15.getService(ImMessageStore)
                    ?.findMessage(bag.conversationId)?.let { conversation ->
                        IMSmartReplyServiceAPI.getService()
                            .isVisibleFor(conversation)
                    } ?: false

            when {

                sessionInfo == null ->
                    ChatItemUiState.EMPTY


                MessageUtils.isSenderInfoHidden(bag) && isSmartReplyResult.not() ->
                    ChatItemUiState.EMPTY


                // A changed author overrides a hidden name and photo and lets the label through.
                showUserNameAndPhoto.not() && isAuthorChanged.not() ->
                    ChatItemUiState.EMPTY

                else -> {

                    val sender = IMContactApi.contactApi?.contactRepository?.getUser(
                        bag.sender.toString(), null
                    )

                    // Build the top label for the message card
                    val smartReplyContent =
                        IMSmartReplyServiceAPI.getService()
                            .buildReplyPanel(
                                source = LabelSource.MESSAGE_CARD_TOP_LABEL,
                                message = bag,
                                sender = sender
                            )


                    val replyContent =
                        if (smartReplyContent.visible) smartReplyContent.text() else null

                    when {


                        // When the tracker reports pending and the message is enabled, the label
                        // is marked visible even if replyContent is null. Pending without
                        // enablement gives HIDDEN. In all other cases visibility depends on
                        // whether there is text.
                        isUserNameReused && IMSmartReplyServiceAPI.getService()
                            .isEnabledFor(bag) ->
                            ChatItemUiState(
                                visible = true,
                                row = replyContent,
                                column = null,
                                mask = 12
                            )

                        isUserNameReused ->
                            ChatItemUiState.HIDDEN

                        else ->
                            if (replyContent != null) ChatItemUiState(
                                visible = true,
                                row = replyContent,
                                column = null,
                                mask = 12
                            ) else ChatItemUiState.HIDDEN
                    }
                }
            }
        }


        return AssemResult(state, state.label)
    }
}
