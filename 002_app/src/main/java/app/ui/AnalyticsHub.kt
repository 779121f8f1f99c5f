/*
 * AnalyticsHub turns chat-list, inbox-filter, multiselect and message-request interactions into
 * named analytics events, each with a string parameter map. The map goes either to the lazily
 * built `service` or to the tracker returned by AccountService2.getTrackingService(). Most maps
 * read the current inbox mode from CopyLinkContext.settings at send time, so one action can carry
 * different values as settings change. sendChatFeedback either hands a found list item to the
 * scene runner or builds labels itself and calls sendChatListFeedbackEvent. Some work runs in new
 * coroutine scopes on ImDispatchers, and showOnceByKey is state shared across all calls to
 * reportChatShow.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService
import com.ss.android.ugc.aweme.im.service.analytics.IIMCategoryAnalytics
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A single shared instance; the override methods come from ChatListAnalytics, and the rest are
 * extra helpers that callers reach through the object directly.
 */
object AnalyticsHub : ChatListAnalytics {

    /**
     * lazy(initializer) calls TrackingServiceFactory as a function once, on first access, and
     * keeps the result; by default Kotlin's lazy synchronizes that first call.
     */
    private val trackingService: IEventTrackingService by lazy(TrackingServiceFactory())

    /**
     * This may resolve to null; sendChatListFeedbackEvent then leaves out is_message_request
     * instead of failing.
     */
    private val categoryAnalytics: IIMCategoryAnalytics? by lazy(CategoryAnalyticsFactory())

    // Exposure events already reported, per chat key
    val showOnceByKey = mutableMapOf<String, MutableSet<ExposureType>>()

    val sessionTagsByType = mutableMapOf<ChatListScene, MutableSet<String>>()

    val pendingTags = mutableMapOf<ChatListScene, MutableSet<String>>()

    /**
     * Reading this property is what forces the lazy trackingService to be created.
     */
    val service: IEventTrackingService
        get() = trackingService

    /**
     * Only a RequestScene gives a section: PRIORITY maps to "priority", and ALL or
     * ALL_WITHOUT_STORY_REACTIONS map to "requests". Other categories, other scene types and null
     * all give null, and callers then skip the chat_section key.
     */
    fun getChatSection(scene: ChatListScene?): String? {
        if (scene is RequestScene) {
            when (scene.category) {
                RequestCategory.PRIORITY -> return "priority"
                RequestCategory.ALL, RequestCategory.ALL_WITHOUT_STORY_REACTIONS -> return "requests"
                else -> {}
            }
        }
        return null
    }

    /**
     * Only the three named kinds map to a label; OtherChat, any other kind and null give an empty
     * string, which is still sent as chat_type.
     */
    fun getChatTypeName(kind: ChatKind?): String {
        if (kind == StrangerChat) return "stranger"
        if (kind == PrivateChat) return "private"
        if (kind == GroupChat) return "group"
        return ""
    }

    /**
     * A count badge maps to number_dot and a plain dot to yellow_dot; every other state, null
     * included, is reported as report_null.
     */
    fun getNoticeType(state: UnreadState?): String {
        if (state is UnreadCount) return "number_dot"
        if (state is UnreadDot) return "yellow_dot"
        return "report_null"
    }

    /**
     * enter_from is fixed to notification_page, and a null actionType is passed on as a null map
     * value rather than being dropped.
     */
    fun sendFilteredRequestGuide(actionType: String?) {
        service.sendEvent(
            "filtered_request_guide",
            mapOf("enter_from" to "notification_page", "action_type" to actionType)
        )
    }

    fun sendMrGuideBannerAction(actionType: String?) {
        service.sendEvent(
            "mr_guide_banner_action",
            mapOf("type" to "manage_mr_permission", "action_type" to actionType)
        )
    }

    /**
     * This goes to the AccountService2 tracker, not to the lazy `service` used by the neighbouring
     * senders.
     */
    fun sendAddToStarredAction(actionType: String?) {
        val params = mapOf(
            "inbox_mode" to CopyLinkContext.settings.inboxMode().mobValue,
            "action_type" to actionType
        )
        AccountService2.getTrackingService().sendEvent("im_add_to_starred_page_action", params)
    }

    /**
     * A null session gives an empty string. "tcm" wins only when the caller asks for detection and
     * the session is a ChatSessionInfo flagged isTCM; every other case uses the mapped chat type.
     */
    override fun getSessionChatType(session: SessionInfo?, detectTcm: Boolean): String {
        if (session == null) return ""
        if (detectTcm && session is ChatSessionInfo && session.isTCM) return "tcm"
        return ChatTypeMapper.toMobValue(session.chatType)
    }

    /**
     * The argument names do not match the keys: source is sent as enter_method and target as
     * action_type.
     */
    override fun sendArchiveSetting(source: String?, target: String?, settingType: String?) {
        val params = mapOf(
            "enter_method" to source,
            "inbox_mode" to CopyLinkContext.settings.inboxMode().mobValue,
            "action_type" to target,
            "setting_type" to settingType
        )
        service.sendEvent("change_archive_setting", params)
    }

    /**
     * currentTab is sent as enter_from, and entranceType as tab_name.
     */
    override fun sendMultiselectView(currentTab: String?, enterMethod: String?, entranceType: String?) {
        service.sendEvent(
            "enter_dm_multiselect_view",
            mapOf(
                "enter_from" to currentTab,
                "enter_method" to enterMethod,
                "inbox_mode" to CopyLinkContext.settings.inboxMode().mobValue,
                "tab_name" to entranceType
            )
        )
    }

    override fun sendInboxFilterTabShow(source: String?, entranceType: String?) {
        AccountService2.getTrackingService().sendEvent(
            "inbox_filter_tab_show",
            mapOf(
                "enter_from" to source,
                "inbox_mode" to CopyLinkContext.settings.inboxMode().mobValue,
                "tab_name" to entranceType
            )
        )
    }

    /**
     * Returns the comma-joined names of the custom tag tabs this conversation matches. Null and
     * stranger conversations give null. Example: configured tabs [OVERALL, A, B] where only B
     * matches gives "B". If tags remain but none match, the result is an empty string, not null.
     */
    override fun getFilterTabNames(conversation: Conversation?): String? {
        if (conversation == null) return null
        if (ConversationFlag.isStranger(conversation)) return null
        val tabs = CopyLinkContext.settings.filterTabs()
        // Built-in tabs (overall, unread, unanswered, request) are not tags, so they are removed
        // before matching.
        val tagTabs = tabs.filterNot {
            it == FilterTabType.OVERALL ||
                it == FilterTabType.UNREAD ||
                it == FilterTabType.UNANSWERED ||
                it == FilterTabType.REQUEST
        }
        if (tagTabs.isEmpty()) return null
        // Only the second element of the filterOptions pair is used to decide tab membership.
        val options = CopyLinkContext.settings.filterOptions().second
        val matched = tagTabs.filter { tab ->
            FilterTabChecker.matches(tab, options, conversation, null, null, null)
        }
        return matched.joinToString(",") { it.name }
    }

    /**
     * The key names swap here: the Int action is sent as "num", while target is sent as "action".
     */
    override fun sendMultiselectAction(
        action: Int,
        currentTab: String?,
        enterMethod: String?,
        target: String?,
        entranceType: String?
    ) {
        AccountService2.getTrackingService().sendEvent(
            "dm_multiselect_action",
            mapOf(
                "enter_from" to currentTab,
                "enter_method" to enterMethod,
                "inbox_mode" to CopyLinkContext.settings.inboxMode().mobValue,
                "action" to target,
                "tab_name" to entranceType,
                "num" to action.toString()
            )
        )
    }

    override fun sendFilterPanelAction(
        source: String?,
        target: String?,
        sessionType: String?,
        action: String?,
        options: String?
    ) {
        // The key names differ from the parameter names: target goes to action_type, action to
        // option_name, and sessionType to tab_name.
        service.sendEvent(
            "im_filter_panel_action",
            HashMap<String, String?>().apply {
                put("enter_from", source)
                put("action_type", target)
                put("option_name", action)
                put("selected_options", options)
                put("inbox_mode", CopyLinkContext.settings.inboxMode().mobValue)
                put("tab_name", sessionType)
            }
        )
    }

    override fun sendEnterImFilter(enterFrom: String?, tabName: String?) {
        val params = HashMap<String, String?>()
        params["enter_from"] = enterFrom
        params["inbox_mode"] = CopyLinkContext.settings.inboxMode().mobValue
        params["tab_name"] = tabName
        service.sendEvent("enter_im_filter", params)
    }

    override fun sendReceiveRequestResponse(
        enterFrom: String?,
        isFiltered: Boolean,
        action: String?,
        chatType: String?,
        chatSection: String?,
        category: ConversationCategory?,
        enterMethod: String?,
        tabName: String?,
        chatLabel: String?,
        conversationId: String?,
        entranceType: String?,
        recType: String?,
        relationTag: String?
    ) {
        val params = ParamMap<String, String?>()
        params["enter_from"] = enterFrom
        // The boolean is encoded as the string "1" or "0", like the other flag parameters in this
        // object.
        params["is_filtered"] = if (isFiltered) "1" else "0"
        params["chat_type"] = chatType
        params["action"] = action
        params["enter_method"] = enterMethod
        // accept_type is written only for the primary and secondary categories; any other
        // category, or null, leaves the key out.
        if (category == ConversationCategory.USER_SET_CONVERSATION_CATEGORY_PRIMARY) {
            params["accept_type"] = "primary"
        } else if (category == ConversationCategory.USER_SET_CONVERSATION_CATEGORY_SECONDARY) {
            params["accept_type"] = "secondary"
        }
        params["tab_name"] = tabName
        params["chat_label"] = chatLabel
        // conversation_id is added only when it has text, yet to_user_id below is always derived
        // from the same id through ImRuntimeBridge.parseTimestamp and stringified.
        if (conversationId != null && StringUtils4.hasText(conversationId)) {
            params["conversation_id"] = conversationId
        }
        params["to_user_id"] = ImRuntimeBridge.parseTimestamp(conversationId).toString()
        if (entranceType != null && entranceType.isNotEmpty()) {
            params["entrance_type"] = entranceType
        }
        // The message store and its lookup can both give null; either one just skips the spam
        // sub_chat_type.
        val messageStore = ServiceLocator15.getInstance(ImMessageStore.locator)
        val conversation = messageStore?.findMessage(conversationId)
        if (conversation != null && SpamConversationHelper.isSpam(conversation)) {
            params["sub_chat_type"] = "message_request_spam"
        }
        if (recType != null && StringUtils4.hasText(recType)) {
            params["rec_type"] = recType
        }
        // The same relation tag is written under both follow_status and relation_tag.
        if (relationTag != null && StringUtils4.hasText(relationTag)) {
            params["follow_status"] = relationTag
            params["relation_tag"] = relationTag
        }
        // The conversation is fetched again from the store, and is_ai_involve is written only if
        // that lookup finds it.
        val conversation2 = ServiceLocator15.getInstance(ImMessageStore.locator)?.findMessage(conversationId)
        if (conversation2 != null) {
            params["is_ai_involve"] = if (IMSmartReplyServiceHolder.get().shouldSkip(conversation2)) "1" else "0"
        }
        // score_source and chat_section are both gated by this toggle, so chat_section is dropped
        // whenever it is off. The score source is "client" only when ClientScoreGate is on and
        // PriorityOptimizeGate is off; otherwise it is "server".
        if (FeatureToggle17.isPriorityScoreEnabled(false)) {
            params["score_source"] = if (ClientScoreGate.isEnabled() && !PriorityOptimizeGate.isEnabled()) "client" else "server"
            params["chat_section"] = chatSection
        }
        params["inbox_mode"] = CopyLinkContext.settings.inboxMode().mobValue
        service.sendEvent("receive_message_request_response", params)
    }

    fun sendDeleteConfirm(kind: ChatKind?) {
        val tracker = AccountService2.getTrackingService()
        val params = ParamMap<String, String>()
        // Stranger chats report from message_box, and every other kind, null included, reports
        // from message.
        params["enter_from"] = if (kind == StrangerChat) "message_box" else "message"
        params["target"] = "delete"
        params["chat_type"] = getChatTypeName(kind)
        tracker.sendEvent("chat_list_delete_confirm", params)
    }

    fun sendMultiselectDeleteConfirm(enterFrom: String?, num: Int, tabName: String?) {
        AccountService2.getTrackingService().sendEvent(
            "dm_multiselect_delete_confirm",
            mapOf(
                "enter_from" to enterFrom,
                "inbox_mode" to CopyLinkContext.settings.inboxMode().mobValue,
                "num" to num.toString(),
                "tab_name" to tabName
            )
        )
    }

    fun sendMultiselectUser(
        enterFrom: String?,
        tabName: String?,
        conversationId: String?,
        user: IMUser?,
        action: String?,
        unreadCount: Long,
        chatLabel: String?,
        chatSection: String?
    ) {
        // enter_from, unread_cnt, conversation_id, action and inbox_mode are always present, even
        // when null. tab_name, to_user_id, chat_label and chat_section are left out when their
        // source is null.
        val params = mutableMapOf<String, String?>().apply {
            put("enter_from", enterFrom)
            tabName?.let { put("tab_name", it) }
            put("unread_cnt", unreadCount.toString())
            user?.let { put("to_user_id", it.uid.toString()) }
            put("conversation_id", conversationId)
            put("action", action)
            chatLabel?.let { put("chat_label", it) }
            put("inbox_mode", CopyLinkContext.settings.inboxMode().mobValue)
            chatSection?.let { put("chat_section", it) }
        }
        service.sendEvent("dm_multiselect_user", params)
    }

    override fun refreshFilterTab(selectedTab: String?, conversationId: String?) {
        // Each call starts a fresh CoroutineScope on the IO dispatcher, so the prediction runs
        // without blocking the caller and no caller scope can cancel it.
        CoroutineScope(ImDispatchers.io).launch {
            SessionTagPredictor.predict(selectedTab, conversationId)
        }
    }

    override fun refreshConversationIds(conversationIds: List<String>?) {
        CoroutineScope(ImDispatchers.io).launch {
            SessionTagPredictor.predict(conversationIds)
        }
    }

    fun sendEditModeLoadingTime(selectedCount: Int, enterFrom: String?, duration: Long) {
        AccountService2.getTrackingService().sendEvent(
            "edit_mode_loading_time",
            mapOf(
                "enter_from" to enterFrom,
                "action" to "primary_selected",
                "selected_count" to selectedCount.toString(),
                "duration" to duration.toString()
            )
        )
    }

    fun sendRequestTopBannerAction(enterFrom: String?, type: String?, actionType: String?) {
        service.sendEvent(
            "message_request_page_top_banner_action",
            mapOf("enter_from" to enterFrom, "type" to type, "action_type" to actionType)
        )
    }

    // Reports the chat show event only once per key
    fun reportChatShow(key: String, unreadState: UnreadState?) {
        val tracker = AccountService2.getTrackingService()
        // The per-key set is created on the first report for that key. Later calls share it, so
        // other exposure types can be stored beside CHAT_SHOW.
        val shown = showOnceByKey.getOrPut(key) { LinkedHashSet() }
        if (ExposureType.CHAT_SHOW !in shown) {
            // The key is marked before the event is launched, so a repeat call for the same key
            // sends nothing even if the first send has not run yet.
            shown.add(ExposureType.CHAT_SHOW)
            CoroutineScope(ImDispatchers.computation).launch {
                // The notice type is worked out inside the coroutine from the unreadState passed
                // in, on the computation dispatcher.
                tracker.sendEvent("chat_show", mapOf("notice_type" to getNoticeType(unreadState)))
            }
        }
    }

    fun reportChatCellShow(cell: ChatCell, scene: ChatListScene?, order: Int, tracker: EventTracker) {
        // The event is silently skipped when the cell has no item in this scene or the item's data
        // is not a Conversation.
        val item = ChatListEngineProvider.get().findItem(cell.key, scene) ?: return
        val conversation = item.data as? Conversation ?: return
        // The user comes from the item's extras; if the entry is missing or its value is not an
        // IMUser, the relation fields are left out.
        val extra = item.extras[UserExtraKey.key] as ExtraEntry?
        val userValue = extra?.value
        val params = buildChatCellParams(cell, scene, item, conversation, userValue as? IMUser)
        params["cell_order"] = order.toString()
        val lastShowMessage = conversation.lastShowMessage
        if (lastShowMessage != null) {
            val hintType = lastShowMessage.msgType.toString()
            // hint_type holds the last shown message's type as a string, and is skipped when there
            // is no such message.
            if (hintType.isNotEmpty()) {
                params["hint_type"] = hintType
            }
        }
        // putMessageParams is handed the last shown message even when it is null.
        MessageParamsHelper.putMessageParams(conversation.lastShowMessage, params)
        tracker.sendEvent("ttsocial_chat_cell_show", params)
    }

    fun buildChatCellParams(
        cell: ChatCell,
        scene: ChatListScene?,
        item: ChatListItem,
        conversation: Conversation?,
        user: IMUser?
    ): MutableMap<String, String> {
        // LinkedHashMap keeps keys in insertion order; callers such as reportChatCellShow then add
        // more keys, for example cell_order.
        val params = LinkedHashMap<String, String>()
        if (conversation != null) {
            params["conversation_id"] = conversation.conversationId
            params["is_top"] = if (conversation.isStickTop) "1" else "0"
            val unreadState = cell.unreadState
            // unread_cnt holds the badge number only for UnreadCount; a dot or no state gives "0".
            params["unread_cnt"] = if (unreadState is UnreadCount) unreadState.num.toString() else "0"
            params["notice_type"] = getNoticeType(cell.unreadState)
            // A TCM conversation reports "tcm" whatever the item's chatKind; otherwise the kind is
            // mapped by getChatTypeName.
            params["chat_type"] = if (ConversationTraits.isTcm(conversation)) "tcm" else getChatTypeName(item.chatKind)
            params["to_user_id"] = ConversationUserIds.getToUserId(conversation)
        }
        // Example: a RequestScene with category RISKY gives filtered_message_request, and any
        // other non-spam request category gives non_filtered_message_request. A FilterScene uses
        // its own enterFrom, falling back to notification_page, and null or other scenes also give
        // notification_page.
        val enterFrom = when (scene) {
            is RequestScene -> when (scene.category) {
                RequestCategory.RISKY -> "filtered_message_request"
                RequestCategory.MESSAGE_REQUEST_SPAM -> "message_request_spam"
                else -> "non_filtered_message_request"
            }
            is FilterScene -> scene.enterFrom ?: "notification_page"
            else -> "notification_page"
        }
        params["enter_from"] = enterFrom
        putUserRelationInfo(user, params)
        return params
    }

    fun sendChatListFeedback(
        item: ChatListItem,
        scene: ChatListScene?,
        enterFrom: String?,
        enterMethod: String?,
        target: String?,
        actionType: String?
    ) {
        // A null scene is replaced by the default scene only for running the task; the task itself
        // still receives the original, possibly null, scene.
        ChatListSceneRunner.run(
            scene ?: DefaultScenes.getDefault(),
            ChatListFeedbackTask(item, scene, enterFrom, enterMethod, target, actionType)
        )
    }

    fun sendChatFeedback(
        enterFrom: String?,
        enterMethod: String?,
        scene: ChatListScene?,
        conversation: Conversation,
        target: String?,
        actionType: String?,
        withLabels: Boolean
    ) {
        // With labels requested, a list item already known to the engine is preferred: first
        // looked up in the given scene, then by key alone. If found, reporting goes through
        // sendChatListFeedback and this method returns.
        if (withLabels) {
            val key = ChatKey(ImPlatform.TIKTOK_SOCIAL_IM, conversation.conversationId)
            val item = ChatListEngineProvider.get().findItem(key, scene)
                ?: ChatListEngineProvider.get().findItemByKey(key)
            if (item != null) {
                sendChatListFeedback(item, scene, enterFrom, enterMethod, target, actionType)
                return
            }
        }
        // Only single chats look up a user, using the id that parseTimestamp derives from the
        // conversation id; group and other chats report no to_user_id or follow_status.
        val user: IMUser? = if (conversation.isSingleChat) {
            ContactApiProvider.get()?.getUserCache()
                ?.getUser(ImRuntimeBridge.parseTimestamp(conversation.conversationId).toString())
        } else {
            null
        }
        // tab_name comes from the request category or the filter tab, and the boolean marks
        // request scenes, which choose the priority-label path below.
        val scenePair: Pair<String?, Boolean> = when (scene) {
            is RequestScene -> Pair(scene.category.mobValue, true)
            is FilterScene -> Pair(scene.tabType.mobValue, false)
            else -> Pair(null, false)
        }
        val tabName = scenePair.first
        val isRequest = scenePair.second
        val kind: ChatKind = when {
            // Stranger is checked first, so a stranger single chat is reported as StrangerChat,
            // not PrivateChat.
            ConversationFlag.isStranger(conversation) -> StrangerChat
            conversation.isSingleChat -> PrivateChat
            conversation.isGroupChat -> GroupChat
            else -> OtherChat
        }
        val chatLabel: String? = if (withLabels) {
            val isStarred = ConversationStarHelper.isStarred(conversation) && CopyLinkContext.settings.isStarEnabled()
            val items: List<PriorityItem>
            val matchedFriend: MatchedFriendStruct?
            if (isRequest) {
                // Request scenes resolve priority labels with the priority config and pass the
                // user's matched friend, so mutual-friend tags can appear.
                items = PriorityLabelResolver.resolveLabels(conversation, user, FeatureToggle17.getPriorityConfig(true))
                matchedFriend = user?.matchedFriend
            } else {
                // Outside requests, labels come from the business label generator when its gate is
                // on. Missing services or inputs become empty collections, so the result can be an
                // empty list rather than an error.
                items = if (BusinessChatGate.isEnabled()) {
                    val businessService = BusinessChatServiceHolder.service
                    val labelProvider = businessService?.getLabelProvider()
                    val inboxMode = CopyLinkContext.settings.inboxMode()
                    val serializedTabName = (scene as? FilterScene)?.tabType?.serializedName ?: ""
                    val conversationTags = conversation.conversationTags ?: emptySet()
                    val ext = conversation.coreInfo?.ext ?: emptyMap()
                    val userLabels = labelProvider?.getUserLabels(user) ?: emptyMap()
                    val configLabels = businessService?.getLabelConfigStore()
                        ?.getLabels(LabelConfigKeys.getDefault()) ?: emptyMap()
                    val request = LabelRequest(
                        inboxMode,
                        serializedTabName,
                        conversationTags,
                        ext,
                        userLabels,
                        configLabels,
                        conversation.conversationId
                    )
                    businessService?.getLabelGenerator()?.generate(request, true, "mob_produce") ?: emptyList()
                } else {
                    PriorityItemProvider.instance.getItems(conversation, scene)
                }
                // Without a matched friend, the chat label here is built only from the star flag
                // and the item mobValues.
                matchedFriend = null
            }
            buildRelationTags(isStarred, items, matchedFriend)
        } else {
            null
        }
        sendChatListFeedbackEvent(
            enterFrom,
            enterMethod,
            kind,
            conversation,
            user,
            target,
            actionType,
            tabName,
            chatLabel,
            getChatSection(scene)
        )
    }

    fun sendChatListFeedbackEvent(
        enterFrom: String?,
        enterMethod: String?,
        kind: ChatKind?,
        conversation: Conversation?,
        user: IMUser?,
        target: String?,
        actionType: String?,
        tabName: String?,
        chatLabel: String?,
        chatSection: String?
    ) {
        val params = ParamMap<String, String?>()
        params["enter_from"] = enterFrom
        params["enter_method"] = enterMethod
        params["target"] = target
        params["tab_name"] = tabName
        params["conversation_id"] = conversation?.conversationId
        if (actionType != null) {
            params["action_type"] = actionType
        }
        if (user != null) {
            // to_user_id and follow_status are written only when a user is known.
            params["to_user_id"] = user.uid
            params["follow_status"] = ContactApiProvider.get()?.getRelationHelper()?.getRelationTag(user)
        }
        if (chatLabel != null) {
            params["chat_label"] = chatLabel
        }
        val analytics = categoryAnalytics
        if (analytics != null) {
            // is_message_request is added only when the category analytics exist and return a
            // non-null answer.
            val isMessageRequest = analytics.isMessageRequest(conversation)
            if (isMessageRequest != null) {
                params["is_message_request"] = isMessageRequest
            }
        }
        // As in buildChatCellParams, a TCM conversation overrides the kind-based chat type.
        params["chat_type"] = if (conversation != null && ConversationTraits.isTcm(conversation)) "tcm" else getChatTypeName(kind)
        if (conversation != null) {
            if (SpamConversationHelper.isSpam(conversation)) {
                params["sub_chat_type"] = "message_request_spam"
            }
            val chatbot = ConversationTraits.getChatbotInfo(conversation)
            // chatbot_state and chatbot_exist are written only when the conversation reports a
            // chatbot.
            if (chatbot.exists) {
                params["chatbot_state"] = chatbot.state
                params["chatbot_exist"] = "1"
            }
        }
        params["inbox_mode"] = CopyLinkContext.settings.inboxMode().mobValue
        if (chatSection != null) {
            params["chat_section"] = chatSection
        }
        AccountService2.getTrackingService().sendEvent("chat_list_feedback", params)
    }

    fun putUserRelationInfo(user: IMUser?, params: MutableMap<String, String>) {
        // A null user adds nothing. Otherwise a missing recType or relation tag is stored as an
        // empty string, so all three keys are always present.
        if (user == null) return
        params["rec_type"] = user.recType ?: ""
        val relationTag = ContactApiProvider.get()?.getRelationHelper()?.getRelationTag(user) ?: ""
        params["relation_tag"] = relationTag
        params["follow_status"] = relationTag
    }

    fun buildRelationTags(
        isStarred: Boolean?,
        priorityItems: List<PriorityItem>?,
        matchedFriend: MatchedFriendStruct?
    ): String {
        val builder = mutableListOf<String>()
        if (isStarred == true) builder.add("star")
        // Inside the inline let, return exits buildRelationTags itself. Mutual types 1, 3 and 2
        // each append one relation tag and end the method at once, skipping recommend reasons and
        // priority items.
        val reason = matchedFriend?.let { friend ->
            val mutualType = friend.mMutualStruct?.mutualType
            // Example: isStarred true and mutualType 3 give "star,relation_follow_muf".
            if (mutualType == 1) {
                builder.add("relation_share_muf")
                return builder.joinToString(",")
            }
            if (mutualType == 3) {
                builder.add("relation_follow_muf")
                return builder.joinToString(",")
            }
            if (mutualType == 2) {
                builder.add("relation_followed_by_muf")
                return builder.joinToString(",")
            }
            friend.recommendReason
        }
        // A recommend reason with text adds only relation_recommend_reason, and the priority items
        // are dropped. Otherwise each item's mobValue is appended, so isStarred true with no
        // friend and items [a, b] gives "star,a,b".
        if (StringUtils4.hasText(reason)) {
            builder.add("relation_recommend_reason")
        } else {
            priorityItems?.mapTo(builder) { it.mobValue }
        }
        return builder.joinToString(",")
    }
}
