/*
 * Listens to conversation events for the group management view model, and most callbacks do
 * nothing. An info change refreshes the group name and, in a coroutine, reloads the persistent
 * settings and the poll permission. When the group is dissolved, or the conversation changes for a
 * member who is not the owner, an Exit event is raised and the tablet feature is called with the
 * conversation id. Both of these are skipped when mergeAnalytics reports the conversation as
 * handled.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.feature.tablet.TabletFeature
import kotlinx.coroutines.launch

/** Observes the group conversation and keeps the group management state up to date. */
public class ManageGroupImListener(
    private val model: ManageGroupViewModel,
) : AvatarAssets {
    override fun onCreateConversation(conversation: Conversation) {
    }

    override fun onAddMembers(result: List<ConversationMember>) {
    }

    override fun onRemoveMembers(result: List<ConversationMember>) {
    }

    override fun onUpdateMembers(result: List<ConversationMember>) {
    }

    override fun onLoadMembers(currentUid: String, list: List<ConversationMember>) {
    }

    override fun onError(
        responseCode: Int,
        message: String,
    ) {
    }

    override fun onConvInfoUpdated(info: ConvInfo) {
    }

    override fun onMemberOperationFailed(
        responseCode: Int,
        message: String,
        participants: List<*>,
    ) {
    }

    override fun onConversationInfoChanged(
        kind: Int,
        conversation: Conversation,
    ) {
        // The name is read with a conversationId that may be null, before the null check below.
        val groupName = GroupInfoHelper.getGroupName(model.conversationId)
        model.setState { copy(groupName = groupName) }

        val targetConversationId = model.conversationId ?: return
        model.viewModelScope.launch {
            val settings = model.repository.getPersistentSettings(targetConversationId)
            // Polls are allowed only when the per-conversation bool setting (default false) and
            // the stored poll setting are both enabled. For example, a true setting with the poll
            // setting disabled gives false.
            val enabled = model.settingsManager.getBoolSetting(
                key = "group_chat_allow_member_poll",
                uniqueID = targetConversationId,
                sessionType = ChatSessionType.current(),
                defValue = false,
            ) && settings.poll.enabled
            // Writes the flag and the loaded settings in one state update.
            model.setState { copy(allowMemberPoll = enabled, persistentSettings = settings) }
        }
    }

    override fun onDeleteConversation(conversation: Conversation) {
    }

    override fun onDissolveConversation(conversation: Conversation) {
        // Conversations that mergeAnalytics has already handled are skipped, so no Exit is raised
        // for them.
        if (model.mergeAnalytics.isHandled(conversation)) return
        model.setState { copy(event = ManageGroupEvent.Exit) }
        TabletFeature.instance?.showFeature(model.conversationId.orEmpty())
    }

    override fun onConversationChanged(conversation: Conversation) {
        if (model.mergeAnalytics.isHandled(conversation)) return
        // Anyone but the owner leaves the management page
        if (model.selfMember.value?.role != MemberRole.OWNER.value) {
            model.setState { copy(event = ManageGroupEvent.Exit) }
            TabletFeature.instance?.showFeature(model.conversationId.orEmpty())
        }
    }

    override fun sortPriority(): Int = 0
}
