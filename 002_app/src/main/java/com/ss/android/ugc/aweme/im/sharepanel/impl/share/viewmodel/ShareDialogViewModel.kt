/*
 * Backs a contact-sharing dialog for a SharePackage: it exposes title, contact and state LiveData
 * from the ShareDataSource, records the chosen contacts and logs analytics for each newly chosen
 * one. It also tests the selection against a per-session forward limit and reads sticker id and
 * type from the package. sdkLevel is read once at construction and picks how helper services are
 * resolved, through lazies or through nullable fields filled on first use. refresh reloads the
 * data source, and onCleared passes cleanup on to it.
 */
package com.ss.android.ugc.aweme.im.sharepanel.impl.share.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.ui.AccountService2
import app.ui.AnalyticsProvider3
import app.ui.ChatDetailAnalyticsFactory
import app.ui.ChatMergeAnalytics
import app.ui.ChatMergeAnalyticsDefault
import app.ui.ContentServiceFactory
import app.ui.FeatureFlags52
import app.ui.ForwardLimitCalculator
import app.ui.IMAnalyticsUtilFactory
import app.ui.IMSharePanelHolder
import app.ui.InternalShareServiceFactory
import app.LazyFactory
import app.LazyValue
import app.ui.LongParser
import app.ui.ShareActionHandler
import app.ui.ShareDataSource
import app.ui.ShareSourceAction
import app.StringBuilderUtils
import app.ui.StringUtils4
import app.ViewUtils
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics
import com.ss.android.ugc.aweme.im.service.analytics.IIMEmojiAnalytics
import com.ss.android.ugc.aweme.im.service.service.IIMContentService
import com.ss.android.ugc.aweme.im.sharepanel.api.experiment.ForwardLimitSetting
import com.ss.android.ugc.aweme.sharer.model.SharePackage

/**
 * sharePackage.extras is shared mutable state: init and submitContacts write position, rank_num
 * and relation_tag into it before each logging call.
 */
class ShareDialogViewModel(
    val sharePackage: SharePackage,
    val shareDataSource: ShareDataSource,
    val fromPanel: Boolean,
) : ViewModel() {

    /**
     * These four streams are fetched from the data source once, at construction.
     */
    val titleText: LiveData<String> = shareDataSource.getTitleText()
    val contactsLiveData = shareDataSource.getContactsLiveData()
    val recentContacts = shareDataSource.getRecentContacts()
    val stateLiveData = shareDataSource.getState()

    /**
     * Set only by submitContacts; until then both limit checks return false.
     */
    val selectedContacts = MutableLiveData<List<IMContact>>()
    val busyFlag = MutableLiveData<Boolean>()
    val showLimitHint = MutableLiveData<Boolean>()
    val dismissRequested = MutableLiveData<Boolean>()
    val pendingFlag = MutableLiveData<Boolean>()
    /**
     * Re-evaluated on each emission of recentContacts and true only for a non-empty list.
     */
    val hasContacts = Transformations.map(recentContacts) { it.size > 0 }
    val selectionEnabled = MutableLiveData<Boolean>()
    val panelType = MutableLiveData<Int>()
    val shareLogger: ShareActionHandler?
    val sentContacts = mutableListOf<IMContact>()
    /**
     * These lazies are non-null exactly when sdkLevel < 0, which is what makes the !! in the
     * accessors below hold.
     */
    val lazyChatMergeAnalytics: LazyValue<ChatMergeAnalytics>?
    val lazyChatDetailAnalytics: LazyValue<IIMChatDetailAnalytics>?
    val lazyEmojiAnalytics: LazyValue<IIMEmojiAnalytics>?
    val lazyContentService: LazyValue<IIMContentService>?
    val lazyShareService: LazyValue<ForwardLimitCalculator>?
    val lazyCanShare: LazyValue<Boolean>?
    var chatMergeAnalytics: ChatMergeAnalyticsDefault? = null
    /**
     * Cached service fields used only when sdkLevel >= 0; each getter fills its field the first
     * time it finds it null.
     */
    var chatDetailAnalytics: IIMChatDetailAnalytics? = null
    var emojiAnalytics: IIMEmojiAnalytics? = null
    @JvmField
    var contentService: IIMContentService? = null
    @JvmField
    var shareService: ForwardLimitCalculator? = null
    /**
     * Both limit checks and hasValidSearch need this above zero and searchKeyword non-empty.
     */
    var forwardCount: Int = 0
    var searchKeyword: String = ""
    /**
     * Once set, later changes to searchKeyword or forwardCount are not seen by hasValidSearch.
     */
    var canShareCache: Boolean? = null
    val sdkLevel: Int

    init {
        ViewUtils.setParam("position", "search_page", sharePackage.extras)
        IMAnalyticsUtilFactory.create()?.trackPanelShow()
        // sdkLevel is fixed for the lifetime of the ViewModel, so the mode chosen here never
        // changes.
        sdkLevel = FeatureFlags52.mode
        shareLogger = null
        // A negative mode resolves the services through lazies, otherwise they are cached on first use
        lazyChatMergeAnalytics = if (sdkLevel < 0) {
            LazyFactory.createLazy { ChatMergeAnalyticsDefault }
        } else {
            null
        }
        lazyChatDetailAnalytics = if (sdkLevel < 0) {
            LazyFactory.createLazy { ChatDetailAnalyticsFactory.create() }
        } else {
            null
        }
        lazyEmojiAnalytics = if (sdkLevel < 0) {
            LazyFactory.createLazy { AnalyticsProvider3.create() }
        } else {
            null
        }
        lazyContentService = if (sdkLevel < 0) {
            LazyFactory.createLazy { ContentServiceFactory.create() }
        } else {
            null
        }
        lazyShareService = if (sdkLevel < 0) {
            LazyFactory.createLazy { IMSharePanelHolder.get()?.getShareService() }
        } else {
            null
        }
        searchKeyword = ""
        lazyCanShare = if (sdkLevel < 0) {
            // The lambda reads searchKeyword and forwardCount on its first getValue, not here, and
            // that first result is then kept.
            LazyFactory.createLazy { StringUtils4.isTextNotEmpty(searchKeyword) && forwardCount > 0 }
        } else {
            null
        }
    }

    /**
     * Declared after init, so it is initialized after the init block runs, in source order.
     */
    val canShareLiveData: MutableLiveData<Boolean> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        shareDataSource.onCleared()
    }

    /**
     * True once the selection size reaches min(setting max, service limit); a negative service
     * limit leaves only the setting max. For example, max 5 and limit 3 make 3 contacts true and 2
     * false. A null service or a negative max gives false.
     */
    fun canShareUpToLimit(): Boolean {
        val contacts = selectedContacts.getValue() ?: return false
        if (!hasValidSearch()) return false
        val maxChatPerSession = ForwardLimitSetting.getMaxChatPerSession(forwardCount)
        val shareService = getShareService()
        if (shareService != null) {
            val shareCount = shareService.calculateLimit(forwardCount, searchKeyword)
            if (maxChatPerSession < 0) return false
            if (shareCount < 0) {
                return contacts.size >= maxChatPerSession
            }
            return contacts.size >= minOf(maxChatPerSession, shareCount)
        }
        return false
    }

    /**
     * Same test one below the cap: with max 5 and limit 3, 2 contacts already return true, so this
     * flags that the next pick would reach the limit.
     */
    fun canShareLimit(): Boolean {
        val contacts = selectedContacts.getValue() ?: return false
        if (!hasValidSearch()) return false
        val maxChatPerSession = ForwardLimitSetting.getMaxChatPerSession(forwardCount)
        val shareService = getShareService()
        if (shareService != null) {
            val shareCount = shareService.calculateLimit(forwardCount, searchKeyword)
            if (maxChatPerSession < 0) return false
            if (shareCount < 0) {
                return contacts.size >= maxChatPerSession - 1
            }
            return contacts.size >= minOf(maxChatPerSession, shareCount) - 1
        }
        return false
    }

    /**
     * Both branches compute the same rule, a non-empty keyword and a positive forward count, and
     * each memoizes the first result.
     */
    fun hasValidSearch(): Boolean {
        if (sdkLevel < 0) {
            return lazyCanShare!!.getValue()
        } else {
            var cached = canShareCache
            if (cached == null) {
                cached = StringUtils4.isTextNotEmpty(searchKeyword) && forwardCount > 0
                canShareCache = cached
            }
            return cached
        }
    }

    /**
     * Reloads the source first, then reports the open-panel action to the share core.
     */
    fun refresh() {
        shareDataSource.refresh()
        InternalShareServiceFactory.create().getShareCore()
            .sendShareAction(
                null,
                ShareSourceAction.SOURCE_ACTION_OPEN_PANEL.value,
                null
            )
    }

    /**
     * Each call stores the full list but logs only contacts absent from the previous call's list.
     * Afterwards sentContacts is replaced by this list, so a contact that is dropped and then
     * picked again is logged again.
     */
    fun submitContacts(contacts: List<IMContact>) {
        selectedContacts.setValue(contacts)
        contacts.filter { it !in sentContacts }.forEach { contact ->
            val pack = sharePackage
            if (!isSingleMode()) {
                // rank_num is the contact's index in recent contacts, -1 when it is not there and
                // 0 when that list has no value; single mode skips it.
                pack.extras.putInt(
                    "rank_num",
                    recentContacts.getValue()?.indexOf(contact) ?: 0,
                )
            }
            ViewUtils.setParam(
                "relation_tag",
                StringBuilderUtils.release(
                    StringBuilderUtils.create().append((contact as? IMUser)?.followStatus).append("")
                ),
                pack.extras,
            )
            shareLogger?.logShare(pack, "chat_mergeIM")
            // Passes the current user id as both user arguments together with the current time.
            InternalShareServiceFactory.create().getShareLogger().logContactShare(
                pack,
                contact,
                "chat_list",
                System.currentTimeMillis(),
                AccountService2.getUserId(),
                AccountService2.getUserId(),
            )
            val analyticsHandler = if (sdkLevel < 0) {
                lazyChatMergeAnalytics!!.getValue()
            } else {
                if (chatMergeAnalytics == null) {
                    chatMergeAnalytics = ChatMergeAnalyticsDefault
                }
                chatMergeAnalytics
            }
            // The chat-detail report goes out only when the merge analytics approves this package.
            if (analyticsHandler?.shouldReport(sharePackage) == true) {
                // Any contact that is not an IMUser is reported as a group.
                val chatType = if (contact is IMUser) "user" else "group"
                val analytics = if (sdkLevel < 0) {
                    lazyChatDetailAnalytics!!.getValue()
                } else {
                    if (chatDetailAnalytics == null) {
                        chatDetailAnalytics = ChatDetailAnalyticsFactory.create()
                    }
                    chatDetailAnalytics
                }
                analytics?.reportMergeShare(chatType, AccountService2.getUserId())
            }
        }
        // Updated only after the loop, so the filter above compares against the previous
        // submission.
        sentContacts.clear()
        sentContacts.addAll(contacts)
    }

    /**
     * An unset panelType counts as not single mode.
     */
    fun isSingleMode(): Boolean = panelType.getValue() == 1

    fun getShareService(): ForwardLimitCalculator? {
        return if (sdkLevel < 0) {
            lazyShareService!!.getValue()
        } else {
            if (shareService == null) {
                shareService = IMSharePanelHolder.get()?.getShareService()
            }
            shareService
        }
    }

    fun getStickerId(pack: SharePackage): String {
        // For video stickers or templates the content service can render, the id comes from the
        // template component's extras; any null along that chain yields an empty string.
        if (pack.itemType == "video_sticker" || getContentService()?.canRenderTemplate(pack.sendMessageTemplateTask?.template) == true) {
            return pack.sendMessageTemplateTask?.template?.getComponent()?.queryData?.extras?.get("a:sticker_id") ?: ""
        }
        // A gif reads sticker_id from the package extras, defaulting to empty.
        return if (pack.itemType == "gif") {
            pack.extras.getString("sticker_id", "")
        } else {
            ""
        }
    }

    /**
     * Follows the same branching as getStickerId, but maps the template's numeric sticker type
     * through the emoji analytics module.
     */
    fun getStickerType(pack: SharePackage): String {
        if (pack.itemType == "video_sticker" || getContentService()?.canRenderTemplate(pack.sendMessageTemplateTask?.template) == true) {
            val module = if (sdkLevel < 0) {
                lazyEmojiAnalytics!!.getValue()
            } else {
                if (emojiAnalytics == null) {
                    emojiAnalytics = AnalyticsProvider3.create()
                }
                emojiAnalytics
            }
            val numericType = pack.sendMessageTemplateTask?.template?.getComponent()?.queryData?.extras?.get("a:sticker_type")?.let { value ->
                LongParser.parseInt(value)
            }
            // Empty when the module is null or gives no result for the parsed type.
            return module?.toStickerType(numericType) ?: ""
        }
        // A gif always reports the fixed type giphy.
        return if (pack.itemType == "gif") {
            "giphy"
        } else {
            ""
        }
    }

    /**
     * Resolved in the same two ways as getShareService, selected by sdkLevel.
     */
    fun getContentService(): IIMContentService? {
        return if (sdkLevel < 0) {
            lazyContentService!!.getValue()
        } else {
            if (contentService == null) {
                contentService = ContentServiceFactory.create()
            }
            contentService
        }
    }

}
