/*
 * Classifies chat conversations using the strings stored under "a:group_type", "a:et_chat_type"
 * and "a:et_group_type" in their core info ext map, and turns them into labels or type names. The
 * id-based methods get the ChatMessageService from ServiceRegistry2. isFanGroupById looks up the
 * conversation with findConversation, and the others use findMessage. When the service, the
 * conversation or the key is missing, the lookup yields null, and each method maps that null to
 * its own default. The public-group checks pass the result of getGroupTypeById or
 * getGroupTypeOrDefault through getGroupTypeNames.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType

object GroupTypeHelper {
    /**
     * 目前逻辑里需要加上公群类型的列表
     */
    @JvmStatic
    fun getCompositeGroupTypes(): List<GroupCompositeType> {
        return listOf(
            GroupCompositeType(ChatType.PUBLIC_GROUP.value, GroupType.FAN_GROUP.value),
            GroupCompositeType(ChatType.PUBLIC_GROUP.value, GroupType.CAMPUS_GROUP.value),
        )
    }

    fun getGroupTypeNames(): List<String> {
        val compositeList = getCompositeGroupTypes()
        // mapNotNull drops entries with a null groupType and filter drops empty ones, so only the
        // non-empty fan and campus type strings remain.
        val groupTypeNames = compositeList.mapNotNull { it.groupType }.filter { it.isNotEmpty() }
        return groupTypeNames
    }

    fun getGroupLabel(conversationId: String, isGroupChat: Boolean): String {
        // Non-group chats return "private" without any lookup. A group whose conversation can't be
        // found falls back to NORMAL_GROUP_CHAT in getGroupTypeById, so it gets "public_group"
        // only if that default is one of the public type names.
        return if (!isGroupChat) "private" else if (isPublicGroupById(conversationId)) "public_group" else "group"
    }

    @JvmStatic
    fun getConversationGroupLabel(conversation: Conversation?): String {
        // The fan check runs first. A null conversation matches neither case and gets "group".
        return when {
            isFanGroup(conversation) -> "fan_group"
            conversation?.coreInfo?.ext?.get("a:group_type") == GroupType.CAMPUS_GROUP.value -> "campus_group"
            else -> "group"
        }
    }

    @JvmStatic
    fun isFanGroupById(conversationId: String?): Boolean {
        val conversationService = ServiceRegistry2.getService(ChatMessageService.KEY)
        val conversation = conversationService?.findConversation(conversationId)
        return isFanGroup(conversation)
    }

    @JvmStatic
    fun isFanGroup(conversation: Conversation?): Boolean {
        return conversation?.coreInfo?.ext?.get("a:group_type") == GroupType.FAN_GROUP.value
    }

    @JvmStatic
    fun isSpecialGroupById(conversationId: String?): Boolean {
        val conversationService = ServiceRegistry2.getService(ChatMessageService.KEY)
        val conversation = conversationService?.findMessage(conversationId)
        return GroupOwnerHelper.getSpecialChatType(conversation) is SpecialChatType
    }

    fun getGroupLabelById(conversationId: String?): String {
        val conversationService = ServiceRegistry2.getService(ChatMessageService.KEY)
        return getConversationGroupLabel(
            conversationService?.findMessage(conversationId)
        )
    }

    @JvmStatic
    fun getGroupTypeById(conversationId: String?): String {
        val conversationService = ServiceRegistry2.getService(ChatMessageService.KEY)
        val conversation = conversationService?.findMessage(conversationId)
        val type = conversation?.coreInfo?.ext?.get("a:group_type")
        // A missing service, conversation or key falls back to NORMAL_GROUP_CHAT. A stored empty
        // string is returned unchanged.
        return type ?: GroupType.NORMAL_GROUP_CHAT.value
    }

    fun isNotPublicGroupById(conversationId: String?): Boolean {
        return isPublicGroupById(conversationId).not()
    }
    fun isPublicGroupById(conversationId: String?): Boolean {
        // The list of public type names is rebuilt from getCompositeGroupTypes on every call.
        val publicGroups = getGroupTypeNames()
        val groupType = getGroupTypeById(conversationId)
        return publicGroups.contains(groupType)
    }


    fun isPublicGroup(conversation: Conversation?): Boolean {
        val publicGroups = getGroupTypeNames()
        val groupType = getGroupTypeOrDefault(conversation)
        return publicGroups.contains(groupType)
    }
    @JvmStatic
    fun getEtGroupTypeById(conversationId: String?): String {
        val conversationService = ServiceRegistry2.getService(ChatMessageService.KEY)
        val conversation = conversationService?.findMessage(conversationId)
        val type = conversation?.coreInfo?.ext?.get("a:et_chat_type")
        // Returns "group" when "a:et_chat_type" is null or empty.
        return if (type.isNotEmptyOrNull()) type.orEmpty() else "group"
    }

    @JvmStatic
    fun getGroupTypeOrDefault(conversation: Conversation?): String {
        val type = conversation?.coreInfo?.ext?.get("a:group_type")
        return type ?: GroupType.NORMAL_GROUP_CHAT.value
    }

    @JvmStatic
    fun getEtGroupTypeByIdOrEmpty(conversationId: String?): String {
        val conversationService = ServiceRegistry2.getService(ChatMessageService.KEY)
        val conversation = conversationService?.findMessage(conversationId)
        // Only a conversation that was found and is a single chat returns "". A conversation that
        // can't be found skips this check and gets the normal-group default.
        if (conversation != null && conversation.isSingleChat) {
            return ""
        }
        return conversation?.coreInfo?.ext?.run {
            val etGroupType = get("a:et_group_type")
            val groupType = get("a:group_type")
            // Picks a non-empty "a:et_group_type" first, then a non-empty "a:group_type", and
            // otherwise NORMAL_GROUP_CHAT. The same default applies when the conversation or its
            // ext map is null.
            if (!etGroupType.isNullOrEmpty()) {
                etGroupType
            } else {
                groupType?.let { if (it.isNotEmpty()) it else GroupType.NORMAL_GROUP_CHAT.value } ?: GroupType.NORMAL_GROUP_CHAT.value
            }
        } ?: GroupType.NORMAL_GROUP_CHAT.value ?: ""
    }
}
