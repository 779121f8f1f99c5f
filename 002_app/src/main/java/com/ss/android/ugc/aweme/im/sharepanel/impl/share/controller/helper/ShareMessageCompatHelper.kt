/*
 * Turns a share-panel selection into IM sends. It builds the tracking extras map from the share
 * package's Bundle, and groups contacts by their rich-text mention data. It then sends each group
 * through the template, dynamic-template or plain dispatch path, followed by toasts and analytics
 * events. share() and sendMessage() are the entry points. They call buildShareExtras,
 * groupContactsByMapping, wrapSendCallback and removeMentionedUids in that order, then
 * sendShareMessage or sendStreakShareMessage for the toast. No mutable state lives in the object
 * itself. Per-send coordination is held in fresh refs and atomics that the send calls share
 * through their callbacks.
 */
package com.ss.android.ugc.aweme.im.sharepanel.impl.share.controller.helper

import app.ui.ActivityTracker
import app.ui.BackgroundExecutor
import app.ui.BooleanRef
import app.ui.BundleUtils
import app.ui.ContactExtensions
import app.ui.ContactListUtils
import app.ui.ContextUtils
import app.ui.ConversationIdUtils
import app.ui.DynamicSendCallback
import app.ui.EventDispatcher
import app.ui.EventParamsConverter
import app.ui.EventRecord
import app.ui.ForwardSendCallback
import app.ui.FriendsTrackUtils
import app.ui.HostActivity
import app.ui.IMAnalyticsUtilFactory
import app.ui.IMServiceProvider
import app.ui.IntRef
import app.ui.InternalShareServiceFactory
import app.ui.MainHandler
import app.ui.MessageNotifyObserver
import app.ui.NewApplyImpl
import app.ui.ObjectRef
import app.ui.PanelViewModel
import app.ui.PendingResult
import app.ui.RecentShareReporter
import app.ui.SendCallback
import app.ui.SendSimpleMessageEvent
import app.ui.SendTemplateCallback
import app.ui.ShareActionHandler
import app.ui.ShareChannel
import app.ui.ShareDispatcher
import app.ui.ShareExperiment
import app.ui.ShareMessageCallback
import app.ui.ShareModeResolver
import app.ui.ShareSender
import app.ui.ShareStartCallback
import app.ui.ShareStrategyMode
import app.ui.ShareToastParams
import app.ui.ShareToastProvider
import app.ui.ShareTrackTask
import app.ui.StringChecks
import app.ui.VibeDmServiceHolder

import android.os.Bundle

import androidx.appcompat.app.AppCompatDialogFragment

import com.bytedance.ies.im.core.api.model.RichTextInfo
import com.bytedance.tux.sheet.BaseSheet
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask
import com.ss.android.ugc.aweme.im.sharepanel.api.share.controller.helper.IShareMessageCompatHelper
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.vibefeed.service.IVibeDMService

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * A stateless singleton implementing the helper interface. Its extension functions only resolve
 * inside the object or with it in scope, so callers outside normally go through the public
 * methods.
 */
object ShareMessageCompatHelper : IShareMessageCompatHelper {

    /**
     * 写入 forward_limit_label_category。
     */
    fun MutableMap<String, String>.putForwardLimitLabel(extras: Bundle) {
        // A missing key is written as "0", so the label is always present once this runs.
        put(
            "forward_limit_label_category",
            extras.getInt("forward_limit_label_category", 0).toString()
        )
    }

    /**
     * 分多组发送时合并各组的 sendCallback
     */
    fun wrapSendCallback(
        sendContactsGroupCount: Int,
        contactCount: Int,
        sendCallback: SendCallback?,
    ): SendCallback? {

        // With a single group, or with no callback, the caller's callback is returned as is, and
        // one group reports straight to it.
        var rSendCallback: SendCallback? = sendCallback
        // For example, three mention groups over 7 contacts give a ForwardSendCallback built with
        // groupCount 3 and contactCount 7. That one instance is then handed to every group's send.
        if (null != rSendCallback && sendContactsGroupCount > 1) {
            // The lock, flag, counter and pending-result holder are created fresh on each call.
            // Separate share operations therefore never share this state, while all groups of one
            // operation do.
            val fakeLock = Any()
            val isSending = BooleanRef()
            val hasSent = IntRef()
            val failedList = ObjectRef<PendingResult?>()

            rSendCallback = ForwardSendCallback(
                fakeLock, sendCallback, isSending, contactCount, hasSent,
                sendContactsGroupCount, failedList
            )
        }

        return rSendCallback
    }

    /**
     * Adds story and friends-tab tracking fields from the Bundle. A null Bundle leaves the map
     * untouched.
     */
    fun MutableMap<String, String>.putFriendsExtras(extras: Bundle?) {
        if (extras == null) return

        val rawContentType = extras.getString("story_content_type")
        if (rawContentType != null) {
            put("story_content_type", rawContentType)
        }
        val friendsV3TrackScene = extras.getString("friends_v3_track_scene")
        // The v3 fields, including the collection id and follow status, are written only when a
        // track scene is present and non-empty.
        if (!friendsV3TrackScene.isNullOrEmpty()) {
            put("friends_tab_version", "v3.0")
            put(
                "is_detail_page",
                FriendsTrackUtils.isDetailPage(FriendsTrackUtils.parseScene(friendsV3TrackScene))
            )
            put("enter_position", "feed")
            val rawFromStoryCollectionId = extras.getString("story_collection_id")
            if (!rawFromStoryCollectionId.isNullOrEmpty()) {
                put("from_story_collection_id", rawFromStoryCollectionId)
            }

            // An existing follow_status_relation from the caller is kept. The lookup below runs
            // only to fill a missing or empty one.
            if (this["follow_status_relation"].isNullOrEmpty()) {
                val aid = extras.getString("aid")
                if (!aid.isNullOrEmpty()) {
                    // If the service is not registered, the aweme is not in the local DB or it has
                    // no author, nothing is written.
                    pluggableSpi(IAwemeService::class.java)?.getAwemeFromDb(aid)?.let {
                        it.author?.let { author ->
                            put("follow_status_relation", author.followStatusRelation.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds live-stream and screenshot share tracking fields. Nothing is added when neither flag is
     * set in the package extras.
     */
    fun HashMap<String, String>.putLiveShareExtras(
        sharePackage: SharePackage,
        message: String?,
    ) {
        //直播分享单独添加进去
        val isShareLive = sharePackage.extras.getBoolean("is_share_live", false)
        // A live share marks is_picture_share "2" and records whether a text message was attached.
        // An empty string counts as no message.
        if (isShareLive) {
            put("is_picture_share", "2")
            put("is_with_message", if (!message.isNullOrEmpty()) "1" else "0")
            if (sharePackage.extras.getBoolean("key_share_and_invite_shown", false)) {
                val isSelected: Boolean? =
                    sharePackage.extras.getBoolean("key_share_and_invite_checked", false)
                if (isSelected != null) put("is_mg_share_invite", if (isSelected) "1" else "0")
            }
        }
        // This block runs after the live block and overwrites is_picture_share. Live plus
        // screenshot gives "1", screenshot alone gives "0" and live alone keeps "2".
        if (sharePackage.extras.getBoolean("key_screenshot_share", false)) {
            put("is_picture_share", if (isShareLive) "1" else "0")
            put("panel_source", "shot_in_app")
        }

    }

    /**
     * 若当前页面展示了 BaseSheet / AppCompatDialogFragment，每 16ms 重试一次（最多 12 次），
     * 等待其关闭后再执行 [block]。
     */
    fun runAfterSheetsClosed(retryCount: Int, block: () -> Unit) {
        // The tracked holder may be gone, or may not resolve to an Activity. Both cases fall
        // through to running the block at once.
        val holderActivity = ActivityTracker.currentHolder()?.get()
        val activity = if (holderActivity != null) ContextUtils.resolveActivity(holderActivity) else null
        if (activity is HostActivity) {
            val fm = activity.supportFragmentManager
            // A sheet counts as active only while it is attached, not being removed and has a
            // view. Top-level BaseSheets are checked, plus dialog fragments inside the first
            // top-level fragment's child manager.
            val hasActiveSheet =
                fm.fragments.filterIsInstance<BaseSheet>().any {
                    !it.isRemoving && !it.isDetached && it.view != null && it.fragmentManager != null
                } || fm.fragments.firstOrNull()?.childFragmentManager?.fragments
                    ?.filterIsInstance<AppCompatDialogFragment>()
                    ?.any {
                        !it.isRemoving && !it.isDetached && it.view != null && it.fragmentManager != null
                    } == true
            if (!hasActiveSheet) {
                block()
                return
            }
            // Callers start at 0, so at most 12 polls are posted, about 192 ms in total. At
            // retryCount 12 the block runs even if a sheet is still showing.
            if (retryCount < 12) {
                MainHandler.postDelayed(16L) { runAfterSheetsClosed(retryCount + 1, block) }
                return
            }
        }
        // Reached for non-host activities, a missing activity, or an exhausted retry budget, so
        // the block runs on every path exactly once.
        block()
    }

    /**
     * 该组没有 richTextInfo 时，从透传信息中移除 a:mentioned_uids
     */
    fun removeMentionedUids(
        richTextInfoList: List<RichTextInfo>?,
        extraMap: Map<String, String>?,
    ): Map<String, String>? {
        // The key is stripped only when the group has no rich text. A group with mentions keeps
        // the map unchanged, and a null map stays null.
        if (extraMap != null && richTextInfoList.isNullOrEmpty()) {
            if (!extraMap.containsKey("a:mentioned_uids")) {
                return extraMap
            }
            // The map is copied instead of edited because sendMessage passes the same map to every
            // group. Other groups that do have mentions must still see the key.
            val tempMap = LinkedHashMap(extraMap)
            tempMap.remove("a:mentioned_uids")
            return tempMap
        }
        return extraMap
    }

    /**
     * 根据 richTextInfo 映射关系对 contacts 分组。未映射的归为一组（richTextInfos 为 null），
     * 映射命中的按 richTextInfos 分组。返回 (contacts, richTextInfos) 列表。
     */
    fun groupContactsByMapping(
        contacts: List<IMContact>,
        convertIdToRichTextInfo: Map<String, List<RichTextInfo>>,
    ): List<Pair<List<IMContact>, List<RichTextInfo>?>> {
        // Without any mapping, all contacts form one group with null rich text, so callers still
        // loop over exactly one entry.
        if (convertIdToRichTextInfo.isEmpty()) {
            return Collections.singletonList<Pair<List<IMContact>, List<RichTextInfo>?>>(contacts to null)
        }
        // A contact whose id cannot be resolved, or is not a key in the mapping, goes to the
        // unmapped side.
        val (matched, unmapped) = contacts.partition {
            ContactExtensions.resolveId(it)?.let(convertIdToRichTextInfo::containsKey) == true
        }
        // The unmapped group comes first. For example, contacts A, B and C with mapping {A: L1, C:
        // L1} give [(B, null), ([A, C], L1)].
        return buildList {
            if (unmapped.isNotEmpty()) add(unmapped to null)
            if (matched.isNotEmpty()) {
                // Contacts are grouped by their rich-text list value. Lists compare by content, so
                // equal lists for different contacts merge into one group in first-seen order.
                val sub = LinkedHashMap<List<RichTextInfo>?, MutableList<IMContact>>()
                matched.forEach { c ->
                    val key = ContactExtensions.resolveId(c)
                        ?.let { convertIdToRichTextInfo[it] }
                    sub.getOrPut(key) { mutableListOf() }.add(c)
                }
                sub.forEach { (l, g) -> add(g to l) }
            }
        }
    }

    /**
     * Copies the known string extras into an ordered map, adding each key only when present. A
     * null Bundle yields an empty map.
     */
    fun buildShareExtras(sharePackage: SharePackage): MutableMap<String, String> {
        val map = LinkedHashMap<String, String>()
        val extras: Bundle? = sharePackage.extras
        if (extras != null) {
            extras.getString("video_sticker_status")?.let { map.put("video_sticker_status", it) }
            extras.getString("from_group_id")?.let { map.put("from_group_id", it) }
            extras.getString("author_id")?.let { map.put("author_id", it) }
            extras.getString("story_music_with_mute")?.let { map.put("story_music_with_mute", it) }
            extras.getString("story_style_version")?.let { map.put("story_style_version", it) }
            extras.getString("story_type")?.let { map.put("story_type", it) }
            extras.getString("source")?.let { map.put("source", it) }
            extras.getString("prop_id")?.let { map.put("prop_id", it) }
            extras.getString("video_relation_tag")?.let { map.put("video_relation_tag", it) }
            // "share_panel" is reported as "icon", and any other value passes through. A missing
            // enter_method becomes an empty string, which is still written below.
            val enterMethod = extras.getString("enter_method")?.let {
                if (it == "share_panel") "icon" else it
            }.orEmpty()
            extras.getString("comment_id")
                ?.let { map.put("comment_id", it) }
            extras.getString("comment_category")
                ?.let { map.put("comment_category", it) }
            extras.getString("comment_message_type")
                ?.let { map.put("comment_message_type", it) }
            extras.getString("audio_duration")?.let { map.put("audio_duration", it) }
            extras.getString("audio_volume")?.let { map.put("audio_volume", it) }
            extras.getString("audio_ori_loudness")?.let { map.put("audio_ori_loudness", it) }
            extras.getString("audio_ori_peak_loudness")?.let { map.put("audio_ori_peak_loudness", it) }

            extras.getString("emoji_type")?.let { map.put("emoji_type", it) }
            extras.getString("emoji_id_list")?.let { map.put("emoji_id_list", it) }
            extras.getString("comment_follow_status_to_user")
                ?.let { map.put("comment_follow_status_to_user", it) }
            extras.getString("comment_source_lang")?.let { map.put("comment_source_lang", it) }
            extras.getString("target_lang")?.let { map.put("target_lang", it) }
            extras.getString("is_auto_translated")?.let { map.put("is_auto_translated", it) }
            extras.getString("is_comment_translated")?.let { map.put("is_comment_translated", it) }
            extras.getString("comment_source_lang_type")
                ?.let { map.put("comment_source_lang_type", it) }
            extras.getString("is_folded_comment")
                ?.let { map.put("is_folded_comment", it) }
            extras.getString("enter_type")?.let { map.put("enter_type", it) }
            extras.getString("share_repost_type")?.let {
                map.put(
                    "share_repost_type",
                    it
                )
            }
            extras.getString("repost_type")?.let {
                map.put(
                    "repost_type",
                    it
                )
            }
            extras.getString("repost_object_type")?.let {
                map.put(
                    "repost_object_type",
                    it
                )
            }
            map.putForwardLimitLabel(extras)
            map.put("enter_method", enterMethod)
            extras.getString("panel_source")
                ?.let { map.put("panel_source", it) }
            extras.getString("relation_tag")?.let { map.put("relation_tag", it) }
            extras.getString("school_content_type")?.let { map.put("school_content_type", it) }
            extras.getString("school_consumer_type")?.let { map.put("school_consumer_type", it) }
            // The friends fields run last, after the generic keys above, so a Bundle-supplied
            // follow_status_relation (not read here) is never pre-filled by this method.
            map.putFriendsExtras(extras)
        }
        return map
    }

    /**
     * Posts a ShareMessageEvent only for dynamic card templates. Other template types do nothing.
     */
    fun reportDynamicCardShare(
        template: BaseTemplate,
        eventSource: String?,
        contacts: List<Any>
    ) {
        if (template is DynamicCardTemplate) {
            // Only user contacts with a non-empty uid are joined. For example, users with uids
            // "1", "" and "3" give "1,3". Conversations are joined the same way into group_ids.
            val uids =
                contacts.filterIsInstance<IMUser>().mapNotNull {
                    val uid = it.uid
                    if (StringChecks.isNotNullOrEmpty(uid)) {
                        uid
                    } else {
                        null
                    }
                }.joinToString(",")

            val groupIds =
                contacts.filterIsInstance<IMConversation>().mapNotNull {
                    val conversationId = it.conversationId
                    if (StringChecks.isNotNullOrEmpty(conversationId)) {
                        conversationId
                    } else {
                        null
                    }
                }.joinToString(",")
            // The event is stamped with the server-synced clock, not the device clock.
            val timeStamp = NetworkUtils.getServerTimeMills()
            val params = EventParamsConverter().convert(
                mapOf(
                    "msg_scene" to eventSource,
                    "msg_type" to template.messageType,
                    "uids" to uids,
                    "group_ids" to groupIds
                )
            )

            EventDispatcher.postEvent(
                EventRecord(
                    timeStamp,
                    params,
                    "ShareMessageEvent"
                )
            )
        }
    }

    fun sendShareMessage(
        sharePackage: SharePackage,
        sendMessageEventParcel: SendMessageEventParcel,
        contacts: List<IMContact>,
        originalContactCount: Int?,
    ) {
        // Either flag suppresses the default toast below. With show_tips_until_cancel, tip
        // handling is left to the event consumer through showTipsUntilCancel.
        val disableShareToast =
            sharePackage.extras.getBoolean("cancel_story_share_toast", false)

        //外部自行处理逻辑
        val customShareTips =
            sharePackage.extras.getBoolean("show_tips_until_cancel", false)

        // When the toast path is taken, the method returns after the toast. No
        // SendSimpleMessageEvent is posted in that case.
        if (!disableShareToast && !customShareTips &&
            ShareToastProvider.get()?.shouldShowToast(sharePackage.itemType) == true
        ) {
            val helper = ShareToastProvider.get()
            if (helper != null) {
                val itemType = sharePackage.itemType
                val enterFrom = sendMessageEventParcel.enterFrom
                val enterMethod = sharePackage.extras.getString("enter_method") ?: ""
                val aid = sharePackage.extras.getString("aid")
                val isNewGroup = sharePackage.extras.getBoolean("is_new_group", false)
                val isCreateGroupAndShare =
                    sharePackage.extras.getBoolean("is_create_group_and_share", false)
                // This is the count of contacts dropped before sending. For example, 5 originally
                // selected and 3 remaining gives 2, and a null original count gives 0.
                val illegalSendCount = (originalContactCount ?: contacts.size) - contacts.size
                val conversationIds = ContactListUtils.toIdString(contacts)
                val shareEventSource =
                    sharePackage.extras.getString("panel_source")
                val isNewGroupFlow =
                    sharePackage.extras.getBoolean("force_not_inbox", false)
                val source = sharePackage.sendMessageTemplateTask?.scene
                val params = ShareToastParams(
                    contacts,
                    itemType,
                    enterFrom,
                    enterMethod,
                    aid,
                    isNewGroup,
                    isCreateGroupAndShare,
                    illegalSendCount,
                    conversationIds,
                    source = source,
                    panelSource = shareEventSource,
                    forceNotInbox = isNewGroupFlow,
                )
                val showToast = { helper.showDefaultToast(params) }
                // For imagine_studio the toast is posted to the main handler with zero delay. It
                // runs after the current main-thread message instead of inline.
                if (sharePackage.itemType != "imagine_studio") {
                    showToast()
                    return
                }
                MainHandler.postDelayed(0L) { showToast() }
                return
            }
        }

        // A share to a single contact that is the conversation already open posts no event. This
        // matches by conversation id, or by the id derived from a user's uid.
        val currentConversationId = sharePackage.extras.getString("current_conv_id")
        if (contacts.size == 1 && currentConversationId != null) {
            val contact = contacts.first()
            if (contact is IMConversation) {
                if (currentConversationId == contact.conversationId) return
            } else if (contact is IMUser && currentConversationId == ConversationIdUtils.fromUid(contact.uid)) {
                return
            }
        }
        // The original count, when given, drives the multi-contact flag. For example, 2 selected
        // with 1 dropped still counts as a multi-send.
        val adjustedContactCount = originalContactCount ?: contacts.size
        val sendSimpleMessageEvent = SendSimpleMessageEvent(
            contacts,
            contacts.firstOrNull(),
            adjustedContactCount,
            adjustedContactCount > 1,
            sharePackage.itemType,
            sendMessageEventParcel.enterFrom,
            sharePackage.extras.getString("enter_method"),
            sharePackage.extras.getString("aid"),
            null,
            sharePackage.extras.getBoolean("is_new_group", false),
            sharePackage.extras.getBoolean("is_create_group_and_share", false),
            disableShareToast
        ).apply {
            showTipsUntilCancel = customShareTips
            contextId = sharePackage.extras.getInt("context_id", 0)
        }
        // The event carries the first contact, the count and the toast-disable flag to whoever
        // observes message notifications.
        MessageNotifyObserver.postEvent(sendSimpleMessageEvent)
    }

    /**
     * 互动分享发送后的 toast 提示。
     */
    fun sendStreakShareMessage(
        sharePackage: SharePackage,
        sendMessageEventParcel: SendMessageEventParcel,
        contacts: List<IMContact>,
        originalContactCount: Int?,
    ) {
        // Unlike sendShareMessage, this path never posts a SendSimpleMessageEvent. It only shows a
        // toast, and skips it when disabled or when no toast provider exists.
        val disableShareToast =
            sharePackage.extras.getBoolean("cancel_story_share_toast", false)
        if (disableShareToast) return

        val helper = ShareToastProvider.get() ?: return
        val enterMethod = sharePackage.extras.getString("enter_method") ?: ""
        val streakPanelScene = sharePackage.extras.getString("streak_panel_scene") ?: ""
        // The streak panel scene fills the positional slot after the conversation ids. A missing
        // scene becomes an empty string.
        val params = ShareToastParams(
            contacts,
            sharePackage.itemType,
            sendMessageEventParcel.enterFrom,
            enterMethod,
            sharePackage.extras.getString("aid"),
            sharePackage.extras.getBoolean("is_new_group", false),
            sharePackage.extras.getBoolean("is_create_group_and_share", false),
            (originalContactCount ?: contacts.size) - contacts.size,
            ContactListUtils.toIdString(contacts),
            streakPanelScene,
        )

        val showToast = { helper.showDefaultToast(params) }
        // Same deferral rule as sendShareMessage: imagine_studio toasts are posted to the next
        // main-loop turn, and all others show immediately.
        if (sharePackage.itemType == "imagine_studio") {
            MainHandler.postDelayed(0L) { showToast() }
            return
        }
        showToast()
    }

    /**
     * AwemeCardTemplate 时写入视频封面
     */
    fun MutableMap<String, String>.putVideoCover(
        dynamicTask: SendMessageTemplateTask,
        sharePackage: SharePackage,
    ) {
        // Only the first URL of the serialized cover model is used. A missing extra, wrong type or
        // empty list writes nothing.
        if (dynamicTask.template is AwemeCardTemplate) {
            (sharePackage.extras.getSerializable("video_cover") as? UrlModel)?.urlList?.firstOrNull()
                ?.let { videoCover ->
                    put("video_cover", videoCover)
                }
        }
    }

    fun reportShareAweme(sharePackage: SharePackage, uids: List<IMContact>) {
        // With no aid, the share count is not reported at all.
        val aid = sharePackage.extras.getString("aid") ?: return
        val aweme = ServiceManager.get().getService(IAwemeService::class.java).getAwemeFromDb(aid)
        // The count is the number of selected contacts. The aweme may be null if it is not in the
        // local DB.
        InternalShareServiceFactory.get().shareService().reportShareCount(uids.size, aweme)
    }

    fun createShareCallback(
        shareActionHandler: ShareActionHandler?,
        sharePackage: SharePackage,
        contacts: List<IMContact>,
        message: String? = null,
        originCancelToast: Boolean = false,
    ): ShareMessageCallback {
        // The toast is cancelled only when the caller asks for it and the package also sets
        // cancel_story_share_toast. Either alone leaves the toast enabled.
        return ShareMessageCallback(
            shareActionHandler,
            sharePackage,
            null,
            message,
            contacts,
            originCancelToast && sharePackage.extras.getBoolean("cancel_story_share_toast", false)
        )
    }

    /**
     * A template task sends all contacts in one call, then shows the toast and reports a recent
     * share. Otherwise it starts the share and dispatches through ShareSender, with the callback
     * driving completion.
     */
    override fun share(
        sharePackage: SharePackage,
        contacts: List<IMContact>,
        shareActionHandler: ShareActionHandler?,
        shareChannel: ShareChannel?
    ) {
        InternalShareServiceFactory.get().shareService().reportShareTargets(contacts)
        val shareSource = IMAnalyticsUtilFactory.get()?.getShareSource() ?: ""
        val sendMessageTemplateTask = sharePackage.sendMessageTemplateTask
        // This is written into the package Bundle before buildShareExtras runs, so the built map
        // picks up source=share.
        BundleUtils.putString("source", "share", sharePackage.extras)
        reportShareAweme(sharePackage, contacts)
        val sendMessageExtras = buildShareExtras(sharePackage)
        if (sendMessageTemplateTask != null) {
            sendMessageExtras.putVideoCover(sendMessageTemplateTask, sharePackage)
            // All contacts go in one call, with no rich-text grouping and no message text. The
            // trailing boolean is false, unlike the mode-driven value in sendMessage.
            IMServiceProvider.get().sendMessageTemplateService
                .sendTemplate(
                    contacts, sendMessageTemplateTask, null, sendMessageExtras, null, null,
                    createShareCallback(shareActionHandler, sharePackage, contacts, null), false, null, null
                )
            // A null original count means no contacts are treated as dropped in the toast.
            sendShareMessage(sharePackage, sendMessageTemplateTask.sendMessageEventParcel, contacts, null)
            if (shareChannel == ShareChannel.RECENT_SHARED) {
                RecentShareReporter.get().reportShare("recent share", "default", contacts)
                return
            }
            RecentShareReporter.get().reportShare("recent share", "default", contacts)
            return
        }
        // The non-template path builds its extras map again. Each dispatch gets its own map
        // instead of one shared with the template path.
        shareActionHandler?.onShareStart(sharePackage)
        val sendCallback = ShareStartCallback(shareSource, sharePackage, contacts, shareActionHandler, shareChannel)
        ShareSender.dispatchShare(
            contacts,
            null,
            sharePackage,
            null,
            null,
            buildShareExtras(sharePackage),
            null,
            shareSource,
            false,
            sendCallback
        )
    }

    /**
     * Sends a share with optional text and per-contact mention data. Three paths are tried in
     * priority order: the dynamic task (interactive share), then the template task (card share),
     * then plain content dispatch. Each path splits contacts into mention groups and sends each
     * group separately.
     */
    fun sendMessage(
        sharePackage: SharePackage,
        message: String?,
        contacts: List<IMContact>,
        shareActionHandler: ShareActionHandler?,
        sendMessageTemplateDetail: BaseContent?,
        map: Map<String, String>?,  // 透传信息
        sendMessageExtras: MutableMap<String, String>?,
        nativeEnable: Boolean,
        orientation: Int?,
        convertIdToRichTextInfo: Map<String, List<RichTextInfo>>,  // 联系人 id 转 richTextInfoList
        dynamicEnabled: Boolean
    ) {
        // When dynamic sending is off, every argument is handed to ShareDispatcher inside a
        // SendTemplateCallback, and none of the logic below runs.
        if (!dynamicEnabled) {
            ShareDispatcher.dispatch(sharePackage, contacts, shareActionHandler, SendTemplateCallback(sharePackage, message, contacts, shareActionHandler, sendMessageTemplateDetail, map, sendMessageExtras, nativeEnable, orientation, convertIdToRichTextInfo))
            return
        }
        InternalShareServiceFactory.get().shareService().reportShareTargets(contacts)
        val shareSource = IMAnalyticsUtilFactory.get()?.getShareSource() ?: ""

        // The task's own persistent ext wins. Otherwise the forwarded attachment bytes from the
        // Bundle are used, and both may be null.
        val attachments = sharePackage.sendMessageTemplateTask?.persistentExt
            ?: sharePackage.extras.getByteArray("key_forward_feature_attachment_persistent_ext")
        // Null when the package has no template task, which leaves only the dynamic or plain
        // paths.
        val templateDynamicTask = sharePackage.sendMessageTemplateTask?.let { task ->
            when {
                task.useAsync -> {
                    val asyncInfo = task.asyncMessageTemplateInfo
                    val asyncTemplate = asyncInfo?.asyncTemplate
                    val asyncScene = asyncInfo?.asyncScene
                    // An async task is replaced by a new task built from its async template and
                    // scene, only when both are present and the scene is non-empty. It keeps the
                    // original event parcel and attachments.
                    if (asyncInfo != null && asyncTemplate != null &&
                        StringChecks.isNotNullOrEmpty(asyncScene) && asyncScene != null
                    ) {
                        SendMessageTemplateTask(
                            asyncScene,
                            asyncTemplate,
                            task.sendMessageEventParcel,
                            task.attachments,
                            persistentExt = attachments,
                        )
                    } else if (attachments != null && task.persistentExt == null) {
                        task.copy(persistentExt = attachments)
                    } else {
                        task
                    }
                }
                // For non-async tasks, the Bundle attachments are copied in only when the task
                // lacks its own. A task that already has some is used unchanged.
                attachments != null && task.persistentExt == null -> task.copy(persistentExt = attachments)
                else -> task
            }
        }
        val dynamicTask = sharePackage.sendMessageTemplateDynamicTask
        // A caller-supplied map is mutated in place and gets only the label here. A null map is
        // replaced by a freshly built one, which already contains the label.
        sendMessageExtras?.putForwardLimitLabel(sharePackage.extras)
        val sendExtras = sendMessageExtras ?: buildShareExtras(sharePackage)
        sendExtras.putFriendsExtras(sharePackage.extras)
        sendExtras.put("source", "share")
        // An empty message counts as no text.
        sendExtras.put("is_share_text", if (message.isNullOrEmpty()) "0" else "1")
        sharePackage.extras.getString("video_relation_tag")?.let {
            sendExtras.put("video_relation_tag", it)
        }
        sharePackage.extras.getString("relation_tag")?.let {
            sendExtras.put("relation_tag", it)
        }
        sharePackage.extras.getString("explore_from_group_id")
            ?.let { sendExtras.put("explore_from_group_id", it) }
        reportShareAweme(sharePackage, contacts)
        val shareSceneType =
            sharePackage.extras.getString("share_datasource_scene", "default")
        // The dynamic task takes priority even when a template task also exists.
        if (dynamicTask != null) {
            //互动分享
            if (shareActionHandler is PanelViewModel) {
                shareActionHandler.onMultiShare(sharePackage, contacts.size > 1, contacts)
            } else {
                shareActionHandler?.onShareSingle(sharePackage)
            }
            // Group count decides whether the callback is wrapped. For example, two mention groups
            // make both sends report into one ForwardSendCallback.
            val contactGroups = groupContactsByMapping(contacts, convertIdToRichTextInfo)
            val sendCallback = wrapSendCallback(
                contactGroups.size,
                contacts.size,
                ShareMessageCallback(
                    shareActionHandler,
                    sharePackage,
                    orientation,
                    message,
                    contacts,
                    sharePackage.extras.getBoolean("cancel_story_share_toast", false)
                )
            )
            // Every group gets the same extras map, while the mention key is removed per group
            // only when that group has no rich text.
            contactGroups.forEach { (group, richTextInfo) ->
                IMServiceProvider.get().sendMessageTemplateService.sendDynamicTemplate(
                    group,
                    dynamicTask,
                    message,
                    sendExtras,
                    null,
                    removeMentionedUids(richTextInfo, map),
                    sendCallback,
                    richTextInfo,
                )
            }
            if (nativeEnable) {
                sendStreakShareMessage(sharePackage, dynamicTask.sendMessageEventParcel, contacts, orientation)
            }
        } else if (templateDynamicTask != null) {
            // 卡片分享
            if (shareActionHandler is PanelViewModel) {
                shareActionHandler.onMultiShare(sharePackage, contacts.size > 1, contacts)
            } else {
                shareActionHandler?.onShareSingle(sharePackage)
            }
            // Tracking is submitted to the background executor. If no executor is available, the
            // task is silently not run.
            BackgroundExecutor.getExecutor()?.submit(ShareTrackTask(shareActionHandler, message, contacts))
            sendExtras.putVideoCover(templateDynamicTask, sharePackage)
            // The service is resolved lazily on first use. If it is absent, the payload stays null
            // and is passed through as null.
            val vibeDmService: IVibeDMService? = VibeDmServiceHolder.lazyService.value
            val vibeDmPayload =
                vibeDmService?.parsePayload(sharePackage.extras, templateDynamicTask.template)
            val contactGroups = groupContactsByMapping(contacts, convertIdToRichTextInfo)
            val sendCallback = wrapSendCallback(
                contactGroups.size,
                contacts.size,
                createShareCallback(shareActionHandler, sharePackage, contacts, message)
            )
            // The boolean argument is true only for share modes 1 and 4, and is read again for
            // each group.
            contactGroups.forEach { (group, richTextInfo) ->
                IMServiceProvider.get().sendMessageTemplateService.sendTemplate(
                    group,
                    templateDynamicTask,
                    message,
                    sendExtras,
                    null,
                    removeMentionedUids(richTextInfo, map),
                    sendCallback,
                    ShareModeResolver.resolveMode() == 1 || ShareModeResolver.resolveMode() == 4,
                    vibeDmPayload,
                    richTextInfo,
                )
            }
            if (nativeEnable) {
                sendShareMessage(sharePackage, templateDynamicTask.sendMessageEventParcel, contacts, orientation)
            }
        } else {
            // Plain share path: the handler gets onShareStart instead of onMultiShare or
            // onShareSingle.
            shareActionHandler?.onShareStart(sharePackage)
            // 普通分享
            val contactGroups = groupContactsByMapping(contacts, convertIdToRichTextInfo)
            // One counter and one flag are shared by every group's callback, along with the full
            // group list. Callbacks from different groups see each other's updates, and the
            // atomics allow updates from any thread.
            val hasReportedTruncated = AtomicInteger(0)
            val hasStartSendMessage = AtomicBoolean(false)
            // The audit bypass is on for share modes 2, 3 and 4.
            contactGroups.forEach { (group, richTextInfo) ->
                ShareSender.dispatchShareWithContent(
                    group,
                    message,
                    sharePackage,
                    sendMessageTemplateDetail,
                    extMap = removeMentionedUids(richTextInfo, map),
                    sendMessageExtras = sendExtras,
                    shareSource = shareSource,
                    sendCallback = DynamicSendCallback(
                        shareSource,
                        sharePackage,
                        group,
                        hasReportedTruncated,
                        contactGroups,
                        shareActionHandler,
                        contacts,
                        shareSceneType,
                        message,
                        hasStartSendMessage
                    ),
                    ignoreAudit = ShareModeResolver.resolveMode() == 2 || ShareModeResolver.resolveMode() == 4 || ShareModeResolver.resolveMode() == 3 || ShareModeResolver.resolveMode() == 4,
                    richTextInfoList = richTextInfo,
                )
            }
        }
        // Runs after every send path. It commits the share datapack only under a non-zero strategy
        // mode with the experiment off.
        if (ShareStrategyMode.mode != 0 && !ShareExperiment.isEnabled()) {
            val applyShareSource =
                sharePackage.extras.getString("panel_source", "")
            val applyAsyncAid =
                sharePackage.extras.getString("aid", "")
            // Only shares opened from the share panel or a long press commit. Any other or missing
            // panel source returns here.
            if (applyShareSource != "share_panel" && applyShareSource != "long_press") {
                return
            }
            // The commit is posted to the main handler, so it runs after the sends above have been
            // issued on this turn.
            MainHandler.postDelayed(0L) {
                NewApplyImpl.commitShareDatapack(applyAsyncAid)
            }
        }
    }

    /**
     * An instantiable implementation of the interface for service lookup. It holds no state and
     * forwards to the singleton.
     */
    class Service : IShareMessageCompatHelper {
        /**
         * Always the singleton itself, so every Service instance shares the same behavior.
         */
        val delegate = ShareMessageCompatHelper

        override fun share(
            sharePackage: SharePackage,
            contacts: List<IMContact>,
            shareActionHandler: ShareActionHandler?,
            shareChannel: ShareChannel?
        ) {
            delegate.share(sharePackage, contacts, shareActionHandler, shareChannel)
        }
    }
}
