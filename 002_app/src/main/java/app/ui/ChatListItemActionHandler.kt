/*
 * Handles tap, selection and long press on chat list rows; each handler acts only on
 * ChatListSession items and ignores others. A tap builds EnterChatParams from the session, its
 * stored conversation and optional string args, and may switch the entry to open the AI canvas
 * panel. It then asks the IM chat service to check entry and emits ItemClickEvent. A long press
 * looks up the row's conversation info in the inbox cache for its filter page, builds a menu whose
 * entries and order depend on chat type and inbox mode, and shows it. Selection reuses the tap
 * path unchanged.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatListItemActionHandler :
    ItemRendererHolder() {

    companion object {
        /**
         * One shared handler, created on first access; Kotlin's default lazy initialisation is
         * synchronized, so concurrent first reads get the same instance.
         */
        val instance: ChatListItemActionHandler by lazy { ChatListItemActionHandler() }
    }

    override fun onItemClick(
        item: ChatListItemWithExtra<*>,
        act: HostActivity,
        view: View,
        args: Map<String, String>?
    ) {
        if (item is ChatListSession) {
            val session = item
            val conversationId = session.extra.sessionId
            val messageStore = ServiceRegistry.get(ImMessageStore)
            // Null when the store service is absent or has no match; every flag below derived from
            // it then falls back to false, and unreadCount to 0.
            val conversation = messageStore?.findMessage(conversationId)

            val imChatService = ImServiceHolder.get().getImChatService()
            val params = EnterChatParams(act, 3, conversationId)
            params.enterFrom = 3
            params.enterFromForMob = EnterFromHelper.resolve(session)
            params.mobEnterMethodForEditShare = EnterMethodHelper.getEditShareMethod()
            params.enterMethodForMob = "cell"
            params.unreadCount = conversation?.unreadCount?.toInt() ?: 0
            params.unreadViewState = session.unreadViewState
            params.stickyTop = conversation != null && conversation.isStickTop
            params.highRiskConversation = conversation != null && ConversationChecker.isHighRisk(conversation)
            params.mediaMsgMasking = conversation != null && SafetyToolsHelper.isMediaMasked(conversation)
            params.dissolvedGroup = conversation != null && conversation.isDissolved
            // Level stays 0 when the session has no activity status text.
            params.activityStatusLevel = session.getActivityStatusTextWithType()?.let {
                ActivityStatusConverter.toLevel(it)
            } ?: 0
            params.lastMsgAllRead = session.readStatus === ChatReadStatus.ALL_SEEN
            val lastMsg = session.extra.lastMsg
            // Empty string when the session has no last message.
            params.lastMsgUUId = lastMsg?.uuid.orEmpty()

            if (args != null) {
                // "readers" is a comma-separated id list: "12,34" gives [12, 34]. Every split
                // piece, including an empty one from a trailing comma, goes to
                // CastLongProtector.parseLong.
                val readersStr = args["readers"]
                if (!readersStr.isNullOrEmpty()) {
                    val ids = ArrayList<Long>()
                    for (idStr in readersStr.split(',')) {
                        ids.add(CastLongProtector.parseLong(idStr))
                    }
                    params.readers = ids
                }
                // Local helper that copies an arg into extraMobParams only when the source key is
                // present; both calls below use the same name for source and target.
                fun putIfExists(key: String, sourceKey: String) {
                    val value = args[sourceKey]
                    if (value != null) {
                        params.extraMobParams.put(key, value)
                    }
                }
                putIfExists("tab_name", "tab_name")
                putIfExists("chat_label", "chat_label")
            }

            val voContentType = session.voContentType
            // Adds mob params from the session's content type and last message after the
            // arg-derived entries are in place.
            MobParamFiller.fill(params.extraMobParams, voContentType, session.extra.lastMsg)

            // Canvas preview: on row tap, open the chat with the AI canvas panel.
            session.canvasInboxPreview?.let { preview ->
                val isCanvasInboxCandidate =
                    preview.conversationId.isNotBlank() &&
                    session.voContentType is AiCreationContentType &&
                    !MsgDraftHelper.hasDraft(session.msgDraft)
                // Canvas entry needs all three: a non-blank canvas conversation id, AI creation
                // content, and no message draft on the session.
                if (isCanvasInboxCandidate) {
                    params.extraMobParams.put("sub_hint_type", "ai_creation_ready")
                    params.defaultOpenPanelType = "canvas_lui"
                    params.canvasConversationId = preview.conversationId

                    // The preview's entrance extras are merged into any extras already on params
                    // rather than replacing them.
                    val extras = preview.toEntranceExtras()
                    params.extras = MapUtils.merge(
                        params.extras,
                        extras,
                    )

                    // Binds the canvas preview to this chat session.
                    AiCanvasServiceHolder.getCanvasService()
                        ?.attachSession(preview.previewId, conversationId, preview.conversationId)
                }
            }

            // The result only gates the archive-flag branch; ItemClickEvent below is emitted
            // whether or not entry is allowed.
            val canEnter = imChatService.checkEnterChat(params, null)
            if (canEnter && ArchiveFeatureFlag.isEnabled) {
                // Long click on the row is turned off once entry is allowed while the archive flag
                // is on.
                view.isLongClickable = false
                val lifecycleOwner = view.context
                // The coroutine is launched only when the view's context is a LifecycleOwner, so
                // it is tied to that lifecycle's scope.
                if (lifecycleOwner is LifecycleOwner) {
                    lifecycleOwner.lifecycleScope.launch(context = Dispatchers.IO) {
                        delay(150)
                    }
                }
            }

            EventBus.emit(ItemClickEvent())
        }
    }

    override fun onItemLongClick(
        item: ChatListItemWithExtra<*>,
        act: HostActivity,
        view: View
    ) {
        if (item is ChatListSession) {
            val session = item
            // Null when the page key is not a FilterPageKey; every filterTabType check below then
            // sees null, which is not ARCHIVE, so UnarchiveMenuItem is the one added.
            val pageKey = session.pageKey as? FilterPageKey
            val chatListCache = InboxChatListUtils.getCache()
            val conversationInfo = chatListCache.getConversationInfo(
                pageKey,
                session.extra.sessionId
            ) ?: return

            // Null when the payload is not a Conversation, which makes the temporary-group test
            // below false.
            val data = conversationInfo.payload as? Conversation
            val menuItems = ListFactory.createMutableList()

            // The preview entry, when gated on, always comes first.
            if (FeatureGate.isPreviewMenuEnabled()) {
                menuItems.add(
                    ConversationPreviewMenuItem(
                        host = act,
                        item = conversationInfo,
                        listType = pageKey
                    )
                )
            }

            // A temporary group chat gets only Block here, plus the preview entry and the three
            // common entries at the end.
            if (conversationInfo.chatType == ChatType.GroupChatType && data != null && data.isTemp) {
                menuItems.add(BlockMenuItem(act, conversationInfo, pageKey))
            } else {
                val inboxMode = CopyLinkContext.inboxModeProvider.getInboxMode()
                // An inbox mode not matched below adds no entries in this block.
                when (inboxMode) {
                    InboxMode.PERSONAL_INBOX -> {
                        menuItems.add(MarkReadMenuItem(act, conversationInfo, pageKey))
                        menuItems.add(DeleteMenuItem(act, conversationInfo, pageKey))
                        val filterTabType = pageKey?.filterTabType
                        // ARCHIVE tab adds ArchiveMenuItem; any other tab, or a null key, adds
                        // UnarchiveMenuItem.
                        if (filterTabType === FilterTabType.ARCHIVE) {
                            menuItems.add(ArchiveMenuItem(act, conversationInfo, pageKey))
                        } else {
                            menuItems.add(UnarchiveMenuItem(act, conversationInfo, pageKey))
                        }
                        menuItems.add(NotificationMenuItem(act, conversationInfo, pageKey))
                        menuItems.add(ReportMenuItem(act, conversationInfo, pageKey))
                        menuItems.add(BlockMenuItem(act, conversationInfo, pageKey))
                    }
                    InboxMode.PRO_CREATOR_INBOX, InboxMode.BUSINESS_INBOX -> {
                        menuItems.add(ProCreatorMenuItem(act, conversationInfo, pageKey))
                        menuItems.add(DeleteMenuItem(act, conversationInfo, pageKey))
                        // Pro creator adds the primary and secondary message hosts; business adds
                        // Pin and MarkRead earlier. Both modes then append Top, Block and Report.
                        if (inboxMode === InboxMode.PRO_CREATOR_INBOX) {
                            val proCreatorListType = pageKey?.filterTabType
                            if (proCreatorListType === FilterTabType.ARCHIVE) {
                                menuItems.add(ArchiveMenuItem(act, conversationInfo, pageKey))
                            } else {
                                menuItems.add(UnarchiveMenuItem(act, conversationInfo, pageKey))
                            }
                            menuItems.add(PrimaryMessageHost(act, conversationInfo, pageKey))
                            menuItems.add(SecondaryMessageHost(act, conversationInfo, pageKey))
                            menuItems.add(MarkReadMenuItem(act, conversationInfo, pageKey))
                            menuItems.add(NotificationMenuItem(act, conversationInfo, pageKey))
                            menuItems.add(PinMenuItem(act, conversationInfo, pageKey))
                        } else {
                            menuItems.add(PinMenuItem(act, conversationInfo, pageKey))
                            menuItems.add(MarkReadMenuItem(act, conversationInfo, pageKey))
                            val businessListType = pageKey?.filterTabType
                            if (businessListType === FilterTabType.ARCHIVE) {
                                menuItems.add(ArchiveMenuItem(act, conversationInfo, pageKey))
                            } else {
                                menuItems.add(UnarchiveMenuItem(act, conversationInfo, pageKey))
                            }
                            menuItems.add(NotificationMenuItem(act, conversationInfo, pageKey))
                        }
                        menuItems.add(TopMenuItem(act, conversationInfo, pageKey))
                        menuItems.add(BlockMenuItem(act, conversationInfo, pageKey))
                        menuItems.add(ReportMenuItem(act, conversationInfo, pageKey))
                    }
                }
            }

            // Share, Copy and View details are appended in every branch, so they always end the
            // menu.
            menuItems.add(ShareMenuItem(act, conversationInfo))
            menuItems.add(CopyMenuItem(act, conversationInfo))
            menuItems.add(ViewDetailsMenuItem(act, conversationInfo))

            // The menu receives a copy, not the mutable list built above.
            val finalMenuItems = ListFactory.copyOf(menuItems)
            LongPressMenuHelper.showLongPressMenu(act, conversationInfo, finalMenuItems, view)
        }
    }

    override fun onItemSelected(
        item: ChatListItemWithExtra<*>,
        act: HostActivity,
        view: View,
        args: Map<String, String>?
    ) {
        // Selection behaves exactly like a tap with the same args.
        onItemClick(item, act, view, args)
    }
}
