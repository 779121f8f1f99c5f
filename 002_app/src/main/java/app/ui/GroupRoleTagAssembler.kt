/*
 * Builds the role-tag state for one chat message. Smart reply cards take their state from
 * ReplyPreviewResolver. Every other message must pass an ordered chain of checks, and any check it
 * fails gives ChatItemUiState.EMPTY. For messages that pass, the group type, the conversation
 * owner and MemberRoleRepo pick the role. The sender's contact record and the anonymous service
 * then decide whether a formatted title is attached.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.UsernameReusedSkeletonUIContent
import com.ss.android.ugc.aweme.im.service.service.IIMAnonymousService
import online.lihon.tiktok.R

/**
 * 确定是否需要在消息气泡旁边展示身份标签
 * Group chat scenario:
 * 1. In public group chats, show the owner or administrator role of the sender.
 * 2. Show the sender's name when the anonymous service allows it.
 * 3. No role is shown in other group chats.
 *
 * Single chat scenario:
 * 1. No identification is displayed.
 */
class GroupRoleTagAssembler(private val assembler: SkeletonLayoutAssembler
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
        // Smart reply cards skip every check below and return the resolver's state directly.
        if (bag.isSmartReplyCard) {
            val state = ReplyPreviewResolver.resolve(bag)
            return AssemResult(state, state.label)
        }

        // The item at index + 1 is the neighbour this message is compared with. getOrNull gives
        // null for the last item instead of throwing.
        val prev = list.getOrNull(index + 1)


        // Lazy, so the reuse tracker runs only if the five EMPTY branches before its use have all
        // been passed.
        val isUserNameReused by lazy {
            SkeletonReuseTracker.isUsernameReused(assembler, list, bag, index)
        }


        val sessionState = assembler.session
        val sessionInfo = sessionState?.sessionInfo
        val showUserNameAndPhoto = MessagePairUtils.shouldShowUserNameAndPhoto(bag, prev)


        // Branch order matters: sessionInfo is smart-cast to non-null after the first case, and
        // the cheaper checks run before the lazy tracker.
        val state = when {


            sessionInfo == null -> ChatItemUiState.EMPTY


            sessionInfo.isGroupChat.not() -> ChatItemUiState.EMPTY


            MessageUtils.isSenderInfoHidden(bag) -> ChatItemUiState.EMPTY


            showUserNameAndPhoto.not() -> ChatItemUiState.EMPTY


            isUserNameReused -> ChatItemUiState.EMPTY

            else -> {
                val role = when {
                    GroupTypeUtils.isPublicGroupById(bag.conversationId)
                            .not() -> NoRole

                    // The owner check through the message store comes before MemberRoleRepo. If
                    // the core info names the sender as owner, the repository is never queried.
                    ServiceLocator15.getService(ImMessageStore)
                        ?.findMessage(bag.conversationId)?.coreInfo?.owner == bag.sender ->
                        OwnerRole

                    else -> {
                        val appRole =
                            MemberRoleRepo.getMemberRole(bag.sender, bag.conversationId)
                        when (appRole) {
                            MemberRole.OWNER.value -> OwnerRole
                            MemberRole.ADMIN.value -> AdminRole
                            else -> MemberRoleNone
                        }
                    }
                }
                val sender =
                    IMContactApi.contactApi?.contactRepository?.getUser(
                        bag.sender.toString(), null
                    )


                // Null when the contact is unknown or no anonymous service is available. A missing
                // uid is passed as an empty string.
                val isVisible = sender?.let { user ->
                    IIMAnonymousService.getAnonymousImplService()?.run {
                        isAnonymousVisible(
                            bag.conversationId,
                            user.uid ?: "",
                            false
                        )
                    }
                }


                when {

                    // Both null cases and the not-visible case give a null title with 11. Only a
                    // visible sender gets a formatted title, with 9.
                    sender == null || isVisible == null ->
                        ChatItemUiState.of(null, role, 11)


                    isVisible ->
                        ChatItemUiState.of(
                            ChatTitleFormatter.format(
                                sender,
                                bag.conversationId
                            ), role,
                            9
                        )


                    else ->
                        ChatItemUiState.of(null, role, 11)
                }
            }
        }
        return AssemResult(state, state.label)
    }
}
