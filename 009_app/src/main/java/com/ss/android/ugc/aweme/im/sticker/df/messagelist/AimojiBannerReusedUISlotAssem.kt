/*
 * Shows a horizontal banner of suggested stickers for the current conversation inside a reused
 * slot. onViewCreated prepares the container background, the icon click listener and a horizontal
 * RecyclerView. onBind then chooses a sticker list, either duo suggestions for the conversation or
 * filtered stickers from the avatar status, and installs a title and a new adapter. Session info
 * comes from ChatContext through the supervisor lookup and is cached after its first non-null
 * read; onBind and showStickerPanel both depend on it. unBind, onRecycle and onSlotEvent do
 * nothing.
 */
package com.ss.android.ugc.aweme.im.sticker.df.messagelist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityLocator
import app.ui.AiMojiFeature
import app.ui.AiSuggestionState
import app.ui.AimojiBannerClickListener
import app.ui.AimojiBannerItem
import app.ui.AimojiStickerAdapter
import app.ui.AimojiStickerClickAction
import app.ui.AimojiStickerItemDecoration
import app.ui.AnalyticsParams
import app.ui.AssemBindable
import app.ui.AssemLazyValue
import app.ui.ChatContext
import app.ui.ChatNoticeVMFactory
import app.ui.DefaultStickerCallback
import app.ui.FakeMsgBuilder
import app.ui.GroupBannerBackground
import app.ui.IconViewProvider
import app.ui.ImageSizeConstants
import app.ui.LayoutFillMode
import app.ui.NoticeType
import app.ui.RecyclerViewProvider
import app.ui.StickerCellItem
import app.ui.StickerFilterType
import app.ui.SupervisorLazyProvider
import app.ui.TitleViewProvider
import app.ui.ViewTagHolder
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.ICommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.feature.sticker.SocialAvatarFeature
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAISelfCompatibilityConfig

class AimojiBannerReusedUISlotAssem : ReusedUISlotAssem<AimojiBannerReusedUISlotAssem>(),
    AssemBindable<AimojiBannerItem> {

    /**
     * Stays null until a non-null sessionInfo is found; after that it is never refreshed.
     */
    private var sessionInfoCache: SessionInfo? = null
    /**
     * Set in onBind to the number of cells, and only when that list is not empty.
     */
    private var itemCount = 0
    private var suggestSource: String? = null
    private val titleView: TextView by lazy(TitleViewProvider(this))
    private val iconView: TuxIconView by lazy(IconViewProvider(this))
    val recyclerView: RecyclerView by lazy(RecyclerViewProvider(this))
    private val sessionLazy = AssemLazyValue(
        checkSupervisorPrepared(),
        SupervisorLazyProvider(this, ChatContext::class.java, null)
    )

    override fun getLayoutId() = R.layout.im_ai_moji_suggested_view

    override fun canBind(`object`: Any?) = true

    /**
     * Payloads are ignored, so every partial update becomes a full rebind.
     */
    override fun bindWithPayloads(item: AimojiBannerItem, payloads: List<Any>) {
        onBind(item)
    }

    override fun onBind(value: AimojiBannerItem) {
        suggestSource = value.suggestSource
        val source = suggestSource
        // Each early return yields an empty list, which leaves the banner as it was: this happens
        // when there is no session, or when the AI-self check below fails.
        val stickerList = run {
            val sessionInfo = getSessionInfo() ?: return@run emptyList<StickerItem>()
            val curUserId = AnalyticsParams.instance().getCurUserId()
            val status = AiMojiFeature.tracker.avatarStatusFlow(
                sessionInfo.conversationId, false
            ).value
            // True only when the status is an AiSuggestionState whose taskDetails reports a
            // self-side task; a null at any step gives false.
            val isAISelfSide = (status as? AiSuggestionState)?.taskDetails?.isAISelfSideTask() == true
            // For self-side tasks under the compatibility config, stickers appear only once the
            // avatar has been created; a missing feature instance counts as not created.
            if (SocialAvatarAISelfCompatibilityConfig.isAISelfCompatible() && isAISelfSide) {
                val feature = SocialAvatarFeature.getInstance()
                if (feature == null || !feature.isAvatarCreated) {
                    return@run emptyList<StickerItem>()
                }
            }
            if (source == "avatar_duo_suggested_stickers") {
                AiMojiFeature.stickerTracker.suggestedStickers(sessionInfo.conversationId)?.value ?: emptyList()
            } else {
                // The status flow is read again here rather than reusing status. Its stickers, or
                // an empty list, are then filtered with PRE_SHOWN_BANNER.
                val stickers = (AiMojiFeature.tracker.avatarStatusFlow(
                    sessionInfo.conversationId, false).value as? AiSuggestionState)?.stickers ?: emptyList()
                AiMojiFeature.tracker.filterStickers(stickers, StickerFilterType.PRE_SHOWN_BANNER)
            }
        }
        val list = stickerList.map { entity ->
                val size = if (stickerList.size == 1) {
                    ImageSizeConstants.SIZE_LARGE
                } else {
                    ImageSizeConstants.SIZE_SMALL
                }
                StickerCellItem(size, entity)
            }
        // When the list is empty, the title, the adapter and itemCount keep whatever an earlier
        // bind set on this reused slot.
        if (list.isNotEmpty()) {
            itemCount = list.size

            // Set title based on content type
            val titleResId = if (suggestSource == "avatar_duo_suggested_stickers") {
                R.string.im_avatar_duo_you_may_also_like
            } else {
                R.string.im_ai_moji_you_may_also_like
            }
            // Set title
            titleView.setText(titleResId)

            // A new adapter is built on each bind, and the click action captures the bound item
            // together with this exact list.
            recyclerView
                .adapter =
                AimojiStickerAdapter(
                    list,
                    AimojiStickerClickAction(this, value, list),
                    DefaultStickerCallback
                )
        }
    }

    override fun unBind() {
        // pass
    }

    override fun onRecycle() {
        // pass
    }

    override fun onViewCreated(view: View) {
        // Tags the root view with FIRST_ITEM_FILL_TOP under the logger id key.
        view.setTag(
            R.id.im_logger_id_for_item,
            LayoutFillMode.FIRST_ITEM_FILL_TOP
        )
        // The background is applied only if the container view exists in the inflated layout.
        containerView.findViewById<View>(R.id.aimoji_view_container)?.let { container ->
            GroupBannerBackground.applyBannerBackground(container, AbilityLocator.locate(this))
        }
        iconView.setOnClickListener(AimojiBannerClickListener(this))
        // Stickers scroll horizontally and are not reversed. The bottom padding is zeroed while
        // the other sides keep their padding.
        recyclerView.apply {
            // Layout
            layoutManager = LinearLayoutManager(
                this@AimojiBannerReusedUISlotAssem.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // Add item decoration
            addItemDecoration(AimojiStickerItemDecoration())

            // Remove bottom padding
            setPadding(paddingLeft, paddingTop, paddingRight, 0)
        }
        // The banner fills the parent's width and sizes its height to its content.
        view.updateLayoutParams<ViewGroup.LayoutParams> {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onSlotEvent(event: Any?) {
        // pass
    }

    /**
     * Returns the cache when it is set. Otherwise it reads ChatContext, and caches the result only
     * when it is non-null, so a later call can retry the lookup.
     */
    fun getSessionInfo(): SessionInfo? {
        return sessionInfoCache ?: (sessionLazy.value as ChatContext?)?.sessionInfo?.also {
            sessionInfoCache = it
        }
    }

    fun onAiMojiClick(view: View?) {
        // Clicks on views without the expected tag are ignored.
        if (ViewTagHolder.findTag(view) == null) {
            return
        }
        // The view model is resolved for this host and dismisses only the AI_MOJI_SUGGESTED
        // notice.
        val noticeVM: ICommonChatNoticeViewModel by ChatNoticeVMFactory.create(this)
        noticeVM.dismissNotice(NoticeType.AI_MOJI_SUGGESTED)
    }

    fun showStickerPanel() {
        // Nothing is sent when stickers are disabled, when there is no session, or when the SPI
        // lookup returns null.
        if (!AiMojiFeature.tracker.isStickerEnabled()) {
            return
        }
        val sessionInfo = getSessionInfo() ?: return
        pluggableSpi(FakeMsgOperatorService::class.java)?.sendMessage(
            sessionInfo.conversationId,
            FakeMsgBuilder().apply {
                // Type 11 is paired with a fixed msgUuid, so every call sends the same uuid for
                // this conversation.
                setType(11)
                msgUuid = "uuid-aimoji-sticker-panel-inline"
            },
            sessionInfo.uuid,
            null,
            null,
        )
    }
}
