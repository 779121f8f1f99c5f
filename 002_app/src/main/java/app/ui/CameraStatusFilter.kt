/*
 * Filters conversations and contacts by the camera feature status stored in each conversation's
 * business extension. For the contacts' conversation ids, it first looks up conversations locally.
 * It then batch-queries only the ids it did not find and decodes camera_status from every
 * conversation it got. Contacts whose conversation has a hidden or disabled status are removed,
 * and all others are kept.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation

object CameraStatusFilter {

    /**
     * Only these statuses exclude a contact; unknown or other statuses keep it.
     */
    private val filterStatuses = arrayOf(
        FeatureStatus.FEATURE_STATUS_HIDE,
        FeatureStatus.FEATURE_STATUS_DISABLED,
    )

    // 过滤掉不存在的Conversation
    fun filterValidConversations(ownerConversations: List<IMConversation>): List<IMConversation> {
        return ownerConversations.filter {
            // A conversation with a null id is dropped.
            val conversationId = it.conversationId ?: return@filter false
            ConversationGuard.isValid(conversationId, true)
        }
    }

    fun filterCameraStatusAllowed(
        contacts: List<BaseContact>,
        showKeyboard: Boolean,
        stage: AgeGraduationStage
    ): List<BaseContact> {
        val engine = ServiceRegistry.get(ConversationStore)
        val keys = contacts.map { it.uid }.map { conversationIdOf(it) }
        // If no store is registered, found is empty and no query runs, so every contact is kept.
        val found = keys.mapNotNull { engine?.findMessage(it) }
        val exist = found.map { it.conversationId }
        // Only ids missing locally are queried. For keys [a, b, c] with only a found, b and c are
        // queried.
        val notExistKeys = keys.subtract(exist.toSet()).toList()

        val statusMaps = if (notExistKeys.isNotEmpty() && engine != null) {
            val result = engine.batchQueryConversation(
                ConversationQueryFactory.getSubQueryParams(
                    ConversationFilter(toQueryIds(notExistKeys))
                )
            )
            // On a query error, the remote conversations are treated as absent, so their contacts
            // are kept.
            if (result.error == null) (result.data as BatchConversationResponse).conversations else emptyList()
        } else {
            //empty list
            listOf<Conversation>()
        }

        val unSaved =
            mutableListOf<Conversation>().also { list ->
                list.addAll(found)
                list.addAll(statusMaps)
            }
                .filter { conversation ->
                    val status = runCatching {
                        // A decode failure or null status becomes UNKNOWN, which keeps the
                        // contact.
                        AvatarDuoBizExt.ADAPTER.decode(conversation.bizExt).camera_status
                    }.getOrNull() ?: FeatureStatus.FEATURE_STATUS_UNKNOWN

                    status in filterStatuses
                }
        "${if (showKeyboard) "suggested" else "search"} " + "no camera status list size " + unSaved.size

        stage.getTag()
        unSaved.map { it.getConversationId() }
            .toString()
        stage.getTag()

        // A contact is removed if any excluded conversation has its conversation id.
        return contacts.filter { contact ->
            val key = conversationIdOf(contact.uid)
            val isInvalid =
                unSaved.any { info -> info.conversationId == key }
            !isInvalid
        }
    }
}
