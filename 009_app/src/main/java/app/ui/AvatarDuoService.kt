/*
 * Holds the per-account and per-conversation state for an avatar duo feature in one-to-one chats,
 * and decides when its banner, input red dot, inline message, invitation entrance and intro popup
 * may appear. Conversation state objects are created on demand by getOrCreateSessionState and
 * cached per current user; callers then read or push values through their StateFlows, or launch
 * background jobs on the state's scope. Display limits are kept in a key-value repo whose keys
 * carry the current user id, so each account keeps its own counters and dismiss flags.
 * canShowEntrance is the shared gate: the banner, inline, intro card and entrance status all call
 * it.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoTaskStatusComponent
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import com.ss.android.ugc.aweme.im.sticker.api.model.IMSocialAvatarStatus
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerInboxNotificationRequest
import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoIntroSheetFragment
import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoInvitationCardProtocol
import kotlin.jvm.internal.AwS212S0300000_21_I1
import kotlin.jvm.internal.AwS228S0300000_37_I1
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.TimeUnit

object AvatarDuoService : AvatarDuoEntrance {
    /**
     * Lazy durations in milliseconds: one day between counted banner displays, and seven or thirty
     * days for how long an inline message stays attached.
     */
    val bannerDisplayInterval = lazy { TimeUnit.DAYS.toMillis(1) }
    val inlineSingleDisplayDuration = lazy { TimeUnit.DAYS.toMillis(7) }
    val inlineRepeatDisplayDuration = lazy { TimeUnit.DAYS.toMillis(30) }
    /**
     * One repo for all accounts; every key written below appends ChatSessionType.currentUserId()
     * so that switching accounts does not share flags or counters.
     */
    val keva: Keva by lazy { Keva.getRepo("AvatarDuoService") }

    // Per-user cache of conversation states, keyed by conversation id.
    val sessionCache = mutableMapOf<String, BitmapCache<String, AvatarDuoConvState>>()

    /**
     * Shared by getInlineAttachedMsgId and recordInlineAttachedMessage, so both always read and
     * bump the same counter.
     */
    fun inlineDisplayCountKey(): String = "inline_display_count_${ChatSessionType.currentUserId()}"

    override fun isEnabled(): Boolean = AvatarDuoSwitch.enabled.value

    /**
     * Returns the cached state for this user and conversation, or builds one only when the message
     * store finds a message for the id and it is a single chat. Otherwise it returns null and
     * caches nothing, so the lookup is repeated on the next call.
     */
    fun getOrCreateSessionState(conversationId: String?): AvatarDuoConvState? {
        val sessionId = ChatSessionType.currentUserId()
        // The per-user cache is created on first use with capacity argument 10; a different
        // current user gets a separate cache.
        val localCache = sessionCache.getOrPut(sessionId) { BitmapCache(10) }
        var state = localCache.get(conversationId)
        if (state == null) {
            val store = ImServiceProvider.getService(ImMessageStore.Companion)
            if (store != null) {
                val msg = store.findMessage(conversationId)
                if (msg != null && msg.isSingleChat()) {
                    state = AvatarDuoConvState(sessionId, conversationId)
                    localCache.put(conversationId, state)
                }
            }
        }
        return state
    }

    override fun setTaskStatus(conversationId: String?, status: AvatarDuoTaskStatusComponent?) {
        val state = getOrCreateSessionState(conversationId) ?: return
        // A null status is stored as UNKNOWN, so the flow never holds null.
        state.taskStatus.value = status ?: AvatarDuoTaskStatusComponent.UNKNOWN
    }

    override fun getTaskStatusFlow(conversationId: String?): StateFlow<AvatarDuoTaskStatusComponent>? {
        val state = getOrCreateSessionState(conversationId) ?: return null
        // Exposes a read-only view; writes still go through setTaskStatus on the same underlying
        // flow.
        return state.taskStatus.asStateFlow()
    }

    override fun setHasSelfie(conversationId: String?, value: Boolean) {
        val state = getOrCreateSessionState(conversationId) ?: return
        state.hasSelfie.value = value
    }

    override fun getHasSelfieFlow(conversationId: String?): StateFlow<Boolean>? {
        val state = getOrCreateSessionState(conversationId) ?: return null
        return state.hasSelfie.asStateFlow()
    }

    override fun getStickerItemsFlow(conversationId: String?): StateFlow<List<StickerItem>>? {
        val state = getOrCreateSessionState(conversationId) ?: return null
        return state.stickerItems.asStateFlow()
    }

    override fun getInvitationCardIndex(conversationId: String?): Long {
        // With no usable state the index reads as 0, the same as a conversation that never stored
        // one.
        val state = getOrCreateSessionState(conversationId) ?: return 0L
        return state.getRepo().getLong(state.scopedKey("invitation_card_index"), 0L)
    }

    override fun setInvitationCardIndex(index: Long, conversationId: String?) {
        val state = getOrCreateSessionState(conversationId) ?: return
        // The key is scoped by the state, so each conversation keeps its own index.
        state.getRepo().storeLong(state.scopedKey("invitation_card_index"), index)
    }

    override fun shouldShowBanner(conversationId: String?): Boolean {
        if (!canShowEntrance(conversationId, false)) {
            return false
        }
        // Visibility depends only on the dismissed flag here; the daily counting that eventually
        // sets it lives in recordBannerDisplay.
        return !keva.getBoolean("banner_dismissed_${ChatSessionType.currentUserId()}", false)
    }

    override fun recordBannerDisplay() {
        var displayCount = keva.getInt("banner_display_count_${ChatSessionType.currentUserId()}", 0)
        val displayTime = keva.getLong("banner_display_time_${ChatSessionType.currentUserId()}", 0L)
        val currentTime = System.currentTimeMillis()
        // Counts at most one display per 24 hours since the last counted one. With
        // bannerShowingDayLimit 3, the first two days store counts 1 and 2; on the third day the
        // count reaches 3, which is not below the limit, so the banner is dismissed instead of
        // stored.
        if (currentTime > displayTime + bannerDisplayInterval.value) {
            displayCount++
            if (displayCount < AvatarDuoSettings.getConfig().bannerShowingDayLimit) {
                keva.storeInt("banner_display_count_${ChatSessionType.currentUserId()}", displayCount)
                keva.storeLong("banner_display_time_${ChatSessionType.currentUserId()}", currentTime)
            } else {
                dismissBanner()
            }
        }
    }

    override fun dismissBanner() {
        keva.storeBoolean("banner_dismissed_${ChatSessionType.currentUserId()}", true)
    }

    override fun shouldShowInputRedDot(): Boolean {
        if (!isEnabled()) {
            return false
        }
        if (keva.getBoolean("input_red_dot_dismissed_${ChatSessionType.currentUserId()}", false)) {
            return false
        }
        // When markInputRedDotShown has never run, the start time defaults to now, so the day
        // limit cannot expire before the dot is first marked shown.
        val startTimestamp = keva.getLong("input_red_dot_display_time_${ChatSessionType.currentUserId()}", System.currentTimeMillis())
        val config = AvatarDuoSettings.getConfig()
        // Once the configured number of days has passed since the mark, the dot is dismissed
        // permanently, not just hidden for this call.
        if (System.currentTimeMillis() > startTimestamp + TimeUnit.DAYS.toMillis(config.inputRedDotDayLimit)) {
            dismissInputRedDot()
            return false
        }
        return true
    }

    override fun dismissInputRedDot() {
        keva.storeBoolean("input_red_dot_dismissed_${ChatSessionType.currentUserId()}", true)
    }

    override fun markInputRedDotShown() {
        keva.storeLong("input_red_dot_display_time_${ChatSessionType.currentUserId()}", System.currentTimeMillis())
    }

    /**
     * Same daily counting as recordBannerDisplay, but stored under conversation-scoped keys.
     * Reaching the limit sets the invitation_entrance_dismissed flag that getEntranceStatus reads.
     */
    fun recordInvitationEntranceDisplay(conversationId: String?) {
        val state = getOrCreateSessionState(conversationId) ?: return
        val displayCount = state.getRepo().getInt(state.scopedKey("invitation_entrance_displayed_count"), 0)
        val displayTime = state.getRepo().getLong(state.scopedKey("invitation_entrance_displayed_time"), 0L)
        val currentTime = System.currentTimeMillis()
        if (currentTime > displayTime + TimeUnit.DAYS.toMillis(1)) {
            val newDisplayCount = displayCount + 1
            if (newDisplayCount < AvatarDuoSettings.getConfig().invitationEntranceShowingDayLimit) {
                state.getRepo().storeInt(state.scopedKey("invitation_entrance_displayed_count"), newDisplayCount)
                state.getRepo().storeLong(state.scopedKey("invitation_entrance_displayed_time"), currentTime)
            } else {
                state.getRepo().storeBoolean(state.scopedKey("invitation_entrance_dismissed"), true)
            }
        }
    }

    // When checkTaskStatus is set, an ongoing or finished duo task also hides the entrance.
    fun canShowEntrance(conversationId: String?, checkTaskStatus: Boolean): Boolean {
        if (!isEnabled()) {
            return false
        }
        conversationId ?: return false
        // A missing message store, a missing message or a group chat all hide the entrance.
        val store = ImServiceProvider.getService(ImMessageStore.Companion) ?: return false
        val msg = store.findMessage(conversationId)
        if (msg == null || !msg.isSingleChat()) {
            return false
        }
        val sessionId = ChatSessionType.currentUserId()
        // Hides the entrance when the peer user id matches the current user.
        if (ConversationIds.getPeerUserId(msg) == sessionId) {
            return false
        }
        // This call also creates and caches the state as a side effect, so checking visibility
        // populates the cache.
        val state = getOrCreateSessionState(conversationId)
        if (checkTaskStatus) {
            val taskStatus = state?.taskStatus?.value
            if (taskStatus == AvatarDuoTaskStatusComponent.INVITE
                    || taskStatus == AvatarDuoTaskStatusComponent.ACCEPT
                    || taskStatus == AvatarDuoTaskStatusComponent.SUCCESS) {
                return false
            }
        }
        // Any sticker items already present for the conversation hide the entrance.
        if (!state?.stickerItems?.value.isNullOrEmpty()) {
            return false
        }
        val ext = try {
            // A missing biz ext returns false from inside the try; a decode exception is caught
            // and also yields false, so only a decoded ext whose status is SHOW passes.
            AvatarDuoBizExt.ADAPTER.decode(msg.getBizExt() ?: return false)
        } catch (th: Exception) {
            return false
        }
        return ext?.avatar_duo_entrance_status == FeatureStatus.FEATURE_STATUS_SHOW
    }

    /**
     * Adds the per-conversation dismissed flag on top of canShowEntrance with task status checks,
     * so a conversation can pass every gate and still read HIDE after its display limit is
     * reached.
     */
    fun getEntranceStatus(conversationId: String?): FeatureStatus = when {
        conversationId == null -> FeatureStatus.FEATURE_STATUS_UNKNOWN
        !canShowEntrance(conversationId, true) -> FeatureStatus.FEATURE_STATUS_HIDE
        getOrCreateSessionState(conversationId)?.let {
            it.getRepo().getBoolean(it.scopedKey("invitation_entrance_dismissed"), false)
        } == true -> {
            FeatureStatus.FEATURE_STATUS_HIDE
        }
        else -> FeatureStatus.FEATURE_STATUS_SHOW
    }

    override fun showIntroPopup(context: Context, sessionInfo: SessionInfo, enterMethodInfo: EnterMethodInfo) {
        if (!isEnabled()) {
            return
        }
        // Only B2CRequestBody sessions with a resolvable single-chat user id get a popup.
        if (sessionInfo !is B2CRequestBody) {
            return
        }
        val targetUserId = sessionInfo.getSingleChatFromUserId() ?: return
        val params = AvatarDuoParams(sessionInfo, enterMethodInfo, context, targetUserId)
        val closeParam = AvatarDuoCloseParams(sessionInfo, enterMethodInfo)
        // Without an activity no popup is shown, but the show event at the end is still sent.
        val activity = context.getActivity()
        if (activity != null) {
            if (AiAvatarDuoFlag.enabled.value) {
                val status: IMSocialAvatarStatus? = AiMojiFeature.instance().socialAvatarStatusFlow(null, false).value
                // missingSelfie is true only when the status is an AvatarTaskStatus whose details
                // report it; it selects the title, description and primary button text.
                val missingSelfie = status is AvatarTaskStatus && status.getTaskDetails().missingSelfie
                // Nickname comes from the local contact database; a missing contact gives an empty
                // string in the title.
                val nickName = ContactApiProvider.get()?.getContactService()?.getContact(targetUserId, null, "im_local_db")?.getNickName()
                val title = if (missingSelfie) {
                    context.getString(2131831542)
                } else {
                    context.getString(2131831541, nickName.orEmpty())
                }
                val description = if (missingSelfie) {
                    context.getString(2131831538)
                } else {
                    context.getString(2131831537)
                }
                val cardView = AvatarDuoIntroCard(context, null, 0)
                ChatSessionType.currentUser()?.let {
                    AvatarDuoIntroCard.bindAvatar(cardView.selfAvatar, it.getAvatarThumb(), it.getUid())
                }
                ContactApiProvider.get()?.getContactService()?.getContact(targetUserId, null, "im_local_db")?.let {
                    AvatarDuoIntroCard.bindAvatar(cardView.partnerAvatar, it.getAvatarThumb(), it.getUid())
                }
                // The same BooleanRef is passed to the confirm click action and to the panel
                // dismiss callback, so both share one flag.
                val handled = BooleanRef()
                val primaryButton = ConfirmDialogState().apply {
                    setText(context.getString(if (missingSelfie) 2131831539 else 2131831540))
                    onClick = ConfirmClickAction(handled, params)
                }
                cardView.setOnMissingSelfieChanged(ToastOnResultAction(primaryButton, context))
                val secondaryButton = ConfirmDialogState().apply {
                    setText(context.getString(2131839375))
                }
                val modal = PanelBuilder().apply {
                    contentView = cardView
                    contentStyle = 2
                    titleText = title
                    descriptionText = description
                    primaryAction = primaryButton
                    secondaryAction = secondaryButton
                    showCloseButton = true
                    cancelable = true
                }.build()
                val panel = modal.panel
                panel.panelCallback = PanelDismissAction(handled, closeParam)
                panel.show(activity.supportFragmentManager, "AvatarDuoIntroPopup")
            } else {
                // Fallback path: a non-draggable, non-cancelable sheet whose fragment receives the
                // target user id through its arguments.
                SheetBuilder(false).sheet.apply {
                    contentFragment = AvatarDuoIntroSheetFragment().apply {
                        arguments = Bundle().apply {
                            BundleHelper.putString(this, "extra_target_user_id", targetUserId)
                        }
                    }
                    draggable = false
                    cancelable = false
                    sheetCallback = SheetDismissAction(params, closeParam)
                }.show(activity.supportFragmentManager, "AvatarDuoIntroPopup")
            }
        }
        val pairs = arrayOf(Pair("conversation_id", sessionInfo.getConversationId()), Pair("enter_from", "chat"), Pair("enter_method", enterMethodInfo.getEnterMethod()))
        AccountService2.instance().sendEvent("show_sa_duo_creation_popup", mapOf(*pairs))
    }

    /**
     * The per-user inline dismissed flag is checked first, so canShowEntrance runs only while
     * inline is still allowed.
     */
    override fun shouldShowInline(conversationId: String?): Boolean = !keva.getBoolean("inline_dismissed_${ChatSessionType.currentUserId()}", false) && canShowEntrance(conversationId, true)

    override suspend fun requestInboxNotification() {
        // Runs at most once per user: the flag is set only when the response status_code is 0. Any
        // other code or a caught exception leaves it unset, so a later call tries again.
        if (keva.getBoolean("inbox_notification_requested_${ChatSessionType.currentUserId()}", false)) {
            return
        }
        try {
            val response = StickerApiProvider.getApi().sendStickerNotification(StickerInboxNotificationRequest(2))
            if (response.status_code == 0) {
                keva.storeBoolean("inbox_notification_requested_${ChatSessionType.currentUserId()}", true)
            }
        } catch (e: Exception) {
        }
    }

    override fun sendFakeInlineMessage(sessionInfo: SessionInfo) {
        // The fake message is inserted only if the pluggable service resolves; the inline
        // dismissed flag below is stored either way.
        pluggableSpi(FakeMsgOperatorService::class.java)?.insertFakeMessage(
            sessionInfo.getConversationId(),
            FakeMsgBuilder().apply {
                setMsgType(37)
                bizTag = "avatar_duo_fake_inline"
            },
            sessionInfo.getUuid(),
            null,
        )
        // After this, shouldShowInline returns false for the current user.
        keva.storeBoolean("inline_dismissed_${ChatSessionType.currentUserId()}", true)
    }

    /**
     * Returns null when the entrance is hidden, so callers add no invitation button.
     */
    fun buildIntroCard(context: Context, fromUid: String?, toUid: String?, mouseClickListener: AwS212S0300000_21_I1?, mouseClickVisibleListener: AwS228S0300000_37_I1?, animationConfig: Map<String, Any?>?, sessionInfo: SessionInfo): ActionBarModel? = if (!canShowEntrance(sessionInfo.getConversationId(), true)) {
        null
    } else {
        AvatarDuoInvitationButtonItem(fromUid, toUid, AvatarDuoInvitationCardData(context, sessionInfo), mouseClickListener, mouseClickVisibleListener, animationConfig)
    }

    fun getInvitationCardProtocol(): KClass<out AssemHost> = AvatarDuoInvitationCardProtocol::class

    override fun getInlineAttachedMsgId(): String {
        if (!isEnabled()) {
            return ""
        }
        // A zero count means no inline message has been recorded, so there is nothing to attach.
        val displayCount = keva.getInt(inlineDisplayCountKey(), 0)
        if (displayCount == 0) {
            return ""
        }
        val displayTime = keva.getLong("inline_display_time_${ChatSessionType.currentUserId()}", 0L)
        val currentTime = System.currentTimeMillis()
        // The first recorded inline stays attached for seven days from its display time; after
        // more recordings the window becomes thirty days. For example, with a count of 2 and a
        // display eight days ago, the stored id is still returned.
        if (displayCount == 1) {
            if (currentTime > inlineSingleDisplayDuration.value + displayTime) {
                return ""
            }
        } else if (displayCount > 1 && currentTime > displayTime + inlineRepeatDisplayDuration.value) {
            return ""
        }
        return keva.getString("inline_attached_msg_id_${ChatSessionType.currentUserId()}", "")
    }

    override fun recordInlineAttachedMessage(msgKey: String?) {
        keva.storeString("inline_attached_msg_id_${ChatSessionType.currentUserId()}", msgKey)
        // Each call increases the count and resets the display time, which restarts the window
        // read by getInlineAttachedMsgId.
        keva.storeInt(inlineDisplayCountKey(), keva.getInt(inlineDisplayCountKey(), 0) + 1)
        keva.storeLong("inline_display_time_${ChatSessionType.currentUserId()}", System.currentTimeMillis())
    }

    override fun reportPhotoAdded(conversationId: String?) {
        val state = getOrCreateSessionState(conversationId) ?: return
        StringBuilder()
            .append("Report photo added for avatar duo task, convId: ")
            .append(state.conversationId)
        // The upload runs as a job on the conversation state's scope, so it is tied to that state
        // and not to the caller.
        CoroutineLauncher.launch(state.scope, null, null, ReportPhotoAddedJob(ReportPhotoAddedLog(state, null), state, null), 3)
    }

    override fun setSelfieState(conversationId: String?, hasSelfie: Boolean) {
        val state = getOrCreateSessionState(conversationId) ?: return
        CoroutineLauncher.launch(state.scope, null, null, SelfieStateJob(state, hasSelfie, null), 3)
    }

    override fun updateStickerVariant(variant: Int, stickerId: Long, conversationId: String?) {
        if (conversationId == null) {
            return
        }
        val state = getOrCreateSessionState(conversationId) ?: return
        val items = state.stickerItems.value
        // Does nothing unless some item's base sticker id matches, which avoids publishing an
        // unchanged list.
        val updated = items.any { it.stickerBase?.id == stickerId }
        if (!updated) {
            return
        }
        // Only matching items are copied. Image and thumbnail come from the item's variant entry
        // with the same variant number and fall back to the base values when none exists, while
        // stickerVariant is set either way. Given items with ids 5 and 7 and a call with id 7 and
        // variant 2, only the id-7 item takes variant 2's image.
        val newItems = items.map { item ->
            if (item.stickerBase?.id != stickerId) {
                return@map item
            }
            val variantItem = item.stickerVariantItems?.find { it.stickerVariant == variant }
            item.copy(
                stickerBase = item.stickerBase?.let { base ->
                    base.copy(
                        image = variantItem?.image ?: base.image,
                        thumbnail = variantItem?.thumbnail ?: base.thumbnail,
                    )
                },
                stickerVariant = variant,
            )
        }
        // The new list is published to the flow before the background job starts, so collectors
        // see the change at once.
        state.stickerItems.value = newItems
        CoroutineLauncher.launch(state.scope, null, null, StickerVariantJob(state, newItems, stickerId, null), 3)
    }
}
