/*
 * Renders one row of the repost list panel for a video and routes taps and long presses on it to
 * profile pages, the repost share panel or a repost direct-message composer. A full bind runs
 * onBindItemView, which fills the name, then time or content through bindTime and bindContent,
 * then the avatar or sticker through bindAvatar, then the action helper, then the quoted comment
 * through bindComment. Payload binds rebuild only the parts flagged by UpvotePlaceholderHolder.
 * Shared state lives in the activity-scoped UpvotePanelListViewModel, obtained in
 * onItemViewCreated, which supplies the aweme, event params, enter method, dimmed state and
 * presenter. Because of that, onItemViewCreated must run before any bind.
 */
package com.ss.android.ugc.aweme.upvote.detail.panel

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.im.chatroom.api.quoted.IDmContextPayloadBuilder
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostSharePanel
import com.tiktok.ef.i18n.service.manager.I18nServiceApi

import online.lihon.tiktok.R

import shared.AccessibilityHelper
import shared.ActionLongClickListener
import shared.ActionRules
import shared.ActiveStatusConfig
import shared.ActiveStatusPlugin
import app.ui.ActivityRelationHost
import shared.ActivityResolver
import shared.ActivityVMScope
import shared.AnimationHelper
import shared.AppCacheUtils
import shared.AppContextProvider
import shared.AppHolder
import shared.AttrResolver
import app.ui.AuthorUtils
import shared.AvatarClickOptions
import shared.AvatarPlugin
import shared.AvatarScene
import shared.AvatarSceneConfig
import shared.AvatarScenePlugin
import shared.AvatarUrlMapper
import shared.AvatarView2
import app.ui.AwemeIdValidator
import shared.CellLongClickListener
import shared.CellViewDelegate
import shared.ChatContentType
import app.ui.ChatEntranceType
import app.ui.ChatSourceProvider
import shared.CommentAvatarCallback
import shared.CommentRefreshLongClickListener
import app.ui.ComponentFactory
import shared.DefaultArgumentsAcceptor
import app.ui.DefaultVMScope
import shared.DensityUtils
import shared.DimensionUtils
import app.ui.DmPayloadBuilder
import shared.EventLogger2
import shared.EventParams3
import shared.FeatureFlags30
import shared.FeatureFlags9
import app.ui.FeedScene
import shared.FragmentResolver
import shared.FragmentVMScope
import shared.HostActivity
import shared.ImageLoader
import shared.ItemDisplayAware
import shared.ItemLongClickListener
import shared.LazyInitConfig
import shared.LifecycleHolder
import shared.LinkClickableSpan
import app.ui.ListUtils6
import shared.MentionTextFormatter
import app.ui.MenuItem
import app.ui.MenuItemBase
import shared.MessageListPresenter
import shared.PageParamsProvider
import shared.PagePresenter
import shared.ReceiverHolder
import shared.RelationServiceHolder
import app.ui.RelativeTimeFormatter
import shared.ReplySpanClick
import shared.RepostEventLogger
import app.ui.RepostFeature2
import shared.RepostReporter
import shared.RepostSourceResolver
import app.ui.RepostUtils
import app.ui.ShadowImageView
import shared.SheetFactory
import shared.SkylightScene
import shared.SpannableTextBuilder
import app.ui.SpannedText
import shared.StickerImageView
import app.ui.StringUtils4
import app.ui.SubscribeHelper
import shared.SubscriptionConfig
import shared.SubscriptionHandle
import app.ui.TextBuilder
import shared.TextDrawableHelper
import app.ui.TextExtraClickableSpan
import app.ui.TextStyleSpan
import shared.TimeRefreshLongClickListener
import shared.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import shared.Tuple5
import shared.UpvotePanelActionHelper
import shared.UpvotePanelCallback
import shared.UpvotePanelCallback2
import shared.UpvotePanelDismiss
import shared.UpvotePanelDismiss2
import shared.UpvotePanelDismiss3
import app.ui.UpvotePanelItem
import shared.UpvotePanelPayload
import shared.UpvotePanelPayload2
import shared.UpvotePanelPayload3
import app.ui.UpvotePlaceholderHolder
import shared.UpvoteSpanClick
import app.ui.UserNameFormatter
import app.ui.UserTypeResolver2
import shared.VideoCompressSetting
import shared.ViewBinder
import shared.ViewHelper
import app.ui.ViewModelHost
import shared.ViewModelState
import app.ui.ViewState
import shared.ViewVMScope

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.reflect.KProperty1

/**
 * One list cell per UpvotePanelItem; it also serves as its own lifecycle owner and subscription
 * receiver, so the view-model helpers can scope observers to the cell.
 */
class UpvotePanelListCell : PowerCell<UpvotePanelItem>(), ItemDisplayAware {
    /**
     * Filled by getAvatarSize on its first call when featureLevel is not negative, so the dp-to-px
     * conversion runs only once per cell.
     */
    var cachedAvatarSize: Int? = null
    /**
     * Assigned in onItemViewCreated only when a FragmentActivity is found; while it stays null,
     * getAweme, getEventParams, getPresenter and getUpvoteList all return null.
     */
    var viewModel: UpvotePanelListViewModel? = null
    /**
     * Read only when createPageParams builds the page presenter, so later changes do not reach a
     * presenter that already exists.
     */
    var isSelf: Boolean = false
    /**
     * Created in onItemViewCreated from the relation button, score view, holder and icon views;
     * onBindItemView re-points its item, callbacks and lifecycle owner on every full bind.
     */
    var actionHelper: UpvotePanelActionHelper? = null
    /**
     * Read once per cell; a negative level routes getAvatarSize through fallbackMarginPx instead
     * of cachedAvatarSize.
     */
    val featureLevel = LazyInitConfig.level
    /**
     * Each of these views is looked up with findViewById on first access, so they must not be
     * touched before onCreateItemView has produced itemView.
     */
    val bottomBarView: View by lazy { itemView.findViewById<View>(R.id.l8s) }
    val avatarView: AvatarComponentView by lazy { itemView.findViewById<AvatarComponentView>(R.id.zm) }
    val stickerView: StickerImageView by lazy { itemView.findViewById<StickerImageView>(R.id.l8g) }
    val repostLabelView: View by lazy { itemView.findViewById<View>(R.id.l8t) }
    val contentTextView: TuxTextView by lazy { itemView.findViewById<TuxTextView>(R.id.p7h) }
    val sourceView: View by lazy { itemView.findViewById<View>(R.id.my) }
    /**
     * Typed nullable, so callers such as the debug-label code in onItemViewCreated use safe calls
     * when adding children.
     */
    val containerView: ViewGroup? by lazy { itemView.findViewById<ViewGroup>(R.id.o5q) }
    val secondaryView: View by lazy { itemView.findViewById<View>(R.id.cf5) }
    val dividerView: View by lazy { itemView.findViewById<View>(R.id.cqv) }
    val linkHolderView: View by lazy { itemView.findViewById<View>(R.id.cf4) }
    val infoView: RelationButton by lazy { itemView.findViewById<RelationButton>(R.id.al7) }
    val loadingView: TuxIconView by lazy { itemView.findViewById<TuxIconView>(R.id.cf6) }
    val debugScoreView: TuxTextView by lazy { itemView.findViewById<TuxTextView>(R.id.fwb) }
    val avatarVMHolder: ViewState by lazy { itemView.findViewById<ViewState>(R.id.cdn) }
    /**
     * Host for the quoted-comment line; when null, bindComment stops after styling contentTextView
     * and shows no comment preview.
     */
    val textHolderView: TuxTextView? by lazy { itemView.findViewById<TuxTextView>(R.id.d06) }

    // Only created when the avatar size is resolved lazily instead of being cached on first use.
    val fallbackMarginPx: Lazy<Int>? = if (featureLevel < 0) {
        // 16dp rounded to whole pixels, the same value getAvatarSize caches on the other path, so
        // both paths give the same size.
        lazy { DensityUtils.roundToInt(DimensionUtils.dp2px(16)) }
    } else {
        null
    }

    /**
     * The scope is fixed to DefaultVMScope, so the when expression picks the first branch that
     * matches it; the Activity, Default and View branches all make the cell its own owner and
     * receiver. A scope matching no branch throws IllegalArgumentException when the cell is
     * constructed.
     */
    val affinityVM: RepostAffinityViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = RepostAffinityViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val hostFactoryProducer = { null }
        when (scope) {
            ActivityVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@UpvotePanelListCell },
                { this@UpvotePanelListCell },
                { this@UpvotePanelListCell },
                hostFactoryProducer,
                { this@UpvotePanelListCell },
                null,
                { this@UpvotePanelListCell }
            )
            is FragmentVMScope -> {
                val hostProducer = { this@UpvotePanelListCell }
                val receiverProducer = { this@UpvotePanelListCell }
                val viewModelClassProducer = { viewModelClass }
                // The fragment owner is resolved lazily, at most once, and the same value is
                // shared by every producer passed to AssemVMLazy below.
                val parentOwner = lazy { scope.findOwner(hostProducer()) }
                AssemVMLazy(
                    viewModelClassProducer,
                    keyFactory,
                    DefaultArgumentsAcceptor(),
                    { parentOwner.value },
                    { parentOwner.value },
                    receiverProducer,
                    hostFactoryProducer,
                    { parentOwner.value },
                    { parentOwner.value },
                    { parentOwner.value }
                )
            }
            DefaultVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@UpvotePanelListCell },
                { this@UpvotePanelListCell },
                { this@UpvotePanelListCell },
                hostFactoryProducer,
                { this@UpvotePanelListCell },
                null,
                { this@UpvotePanelListCell }
            )
            ViewVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this@UpvotePanelListCell },
                { this@UpvotePanelListCell },
                { this@UpvotePanelListCell },
                hostFactoryProducer,
                null,
                null,
                { this@UpvotePanelListCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Fixed tab key for this list.
     */
    val tabKey = "repost_list"

    override fun getUniqueOnlyDefault() = true

    /**
     * These overrides make the cell itself the lifecycle owner, lifecycle holder and receiver,
     * while the host-side owner and receiver are null, so subscriptions made through
     * SubscribeHelper end with the cell's own lifecycle.
     */
    override fun getActualLifecycleOwnerHolder(): LifecycleHolder {
        return this
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): ChatContentType? {
        return null
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ChatContentType> {
        return this
    }

    override fun getActualReceiver(): ChatContentType {
        return this
    }

    companion object {
        /**
         * Exact language tags matched by getStatusLabel; matching is whole-string, so a tag of
         * "en" matches but "en-US" does not and falls through to "dot".
         */
        @JvmField
        val supportedLocales: List<String> = listOf(
            "ar",
            "en",
            "en-GB",
            "es",
            "es-419",
            "fr",
            "fr-CA",
            "ja-JP",
            "ko-KR",
            "sq",
            "th-TH",
            "vi-VN",
            "ca",
            "ceb-PH",
            "fil-PH",
            "he-IL",
            "hu-HU",
            "is",
            "jv-ID",
            "kk",
            "nl-NL",
            "ro-RO",
            "zh-Hant-TW",
            "zh-Hans"
        )

        @JvmField
        val defaultAvatarPx: Int = DensityUtils.roundToInt(DimensionUtils.dp2px(20))

        @JvmField
        val largeAvatarPx: Int = DensityUtils.roundToInt(DimensionUtils.dp2px(40))
    }

    /**
     * Opens the reposter's profile; enterMethod falls back to "repost_panel_avatar", and the DM
     * context payload and "recommend_panel" DM source are attached only while AppCacheUtils is
     * enabled, otherwise null and an empty source are passed.
     */
    fun openUserProfile(
        enterFrom: String? = null,
        enterMethod: String? = null,
        isSelf: Boolean = false,
    ) {
        ActivityRelationHost.openProfile(
            ActivityResolver.findActivity(this.itemView.context),
            this.getItem()?.upvoteStruct?.user,
            this.getItem()?.upvoteStruct,
            this.getEventParams()?.mEventType,
            enterMethod ?: "repost_panel_avatar",
            enterFrom,
            isSelf,
            dmContext = if (AppCacheUtils.isEnabled()) this.buildDmContext() else null,
            enterDMFrom = if (AppCacheUtils.isEnabled()) "recommend_panel" else ""
        )
    }

    /**
     * Logs a repost click; whether sourceView is currently visible is sent as a flag, so the
     * result depends on the last bind having set that view's visibility.
     */
    fun reportRepostClick(enterFrom: String) {
        val upvoteStruct = this.getItem()?.upvoteStruct
        val repostSource = this.getRepostSource()
        RepostEventLogger.logRepostClick(
            this.getItem()?.videoItemParams?.mEventType,
            this.getEnterMethod(),
            upvoteStruct,
            upvoteStruct?.user,
            enterFrom,
            this.sourceView.visibility == View.VISIBLE,
            null,
            null,
            repostSource,
            FeatureFlags9.isEnabled()
        )
    }

    /**
     * Logs recommend_panel_cancel with action_type as its only parameter.
     */
    fun reportCancelAction(actionType: String) {
        EventParams3().apply {
            appendParam("action_type", actionType)
        }.let { builder ->
            EventLogger2.logEvent("recommend_panel_cancel", builder.paramMap)
        }
    }

    /**
     * A tap on a repost opens the repost DM composer only when FeatureFlags30 is on, IM is not
     * restricted, the struct has no hasMaf mark and the reposter is not the current user; in every
     * other case it opens the reposter's profile with enter method "cell".
     */
    fun onRepostClick(upvoteStruct: UpvoteStruct) {
        if (FeatureFlags30.isEnabled() && !IMProxy.imConfig().isRestricted() && !ActionRules.hasMaf(upvoteStruct) && !AuthorUtils.isCurrentUser(upvoteStruct.user)) {
            openRepostDm()
            return
        }
        ActivityRelationHost.openProfile(
            ActivityResolver.findActivity(this.itemView.context),
            this.getItem()?.upvoteStruct?.user,
            this.getItem()?.upvoteStruct,
            this.getEventParams()?.mEventType,
            "cell",
            tabName = this.getItem()?.videoItemParams?.baseFeedPageParams?.param?.tabName ?: "",
            dmContext = if (AppCacheUtils.isEnabled()) {
                this.buildDmContext()
            } else {
                null
            },
            enterDMFrom = if (AppCacheUtils.isEnabled()) "recommend_panel" else ""
        )
    }

    /**
     * Returns whether the long press was consumed; unpublished reposts return false so the press
     * falls through, and every published press is logged as "long_press" with the comment id when
     * there is one.
     */
    fun onLongPress(upvoteStruct: UpvoteStruct): Boolean {
        if (!upvoteStruct.isPublished()) {
            return false
        }
        RepostEventLogger.logPanelAction(
            this.getItem()?.videoItemParams?.mEventType,
            this.getEnterMethod(),
            this.getAweme(),
            "long_press",
            commentId = this.getCommentId()
        )
        val item = this.getItem()
        // Comment reposts always consume the press: the current user's own comment repost opens
        // the share panel with the comment attached, and anyone else's opens the plain repost
        // panel.
        if (item != null && item.isCommentRepost()) {
            val commentStruct = item.commentStruct
            if (commentStruct != null) {
                if (AuthorUtils.isCurrentUser(upvoteStruct.user)) {
                    val textMissing = !StringUtils4.hasText(commentStruct.text)
                    val enableRevampLabel = RepostReporter.isEnabled()
                    // The panel gets a view-profile action only when the comment has no text and
                    // the revamped label is enabled, for example an empty comment with
                    // RepostReporter on; otherwise it gets null.
                    val viewProfileClickListener = if (textMissing && enableRevampLabel) {
                        { onRepostClick(commentStruct) }
                    } else {
                        null
                    }
                    this.getAweme()?.let { aweme ->
                        val params = this.getItem()?.videoItemParams
                        RepostSharePanel.show(
                            aweme,
                            upvoteStruct,
                            null,
                            this.getUpvoteList()?.upvotes?.size == 1,
                            params?.mEventType ?: "",
                            params?.baseFeedPageParams?.param?.tabName ?: "",
                            null,
                            commentStruct,
                            viewProfileClickListener,
                            FragmentResolver.findFragment(this.itemView),
                            true
                        )
                    }
                    return true
                }
                this.showRepostPanel()
                return true
            }
        }
        // For plain reposts with IM available, the repost panel opens at once; the restricted-IM
        // path below shows a one-item sheet instead.
        if (!IMProxy.imConfig().isRestricted()) {
            this.showRepostPanel()
        } else {
            // The sheet is skipped, and the press is not consumed, when the flag is off, the
            // reposter is the current user or the repost has no content.
            if (!FeatureFlags30.isEnabled() || AuthorUtils.isCurrentUser(upvoteStruct.user) || !RepostUtils.hasContent(upvoteStruct)) {
                return false
            }
            val activity = ActivityResolver.findFragmentActivity(this.itemView.context)
            val safService = pluggableSpi(IDetailFeedSafService::class.java)
            // The fragment manager is looked up in order: the feed fragment's child manager, then
            // the context as a HostActivity, then the resolved FragmentActivity; when none is
            // found the press is consumed without showing anything.
            val fragmentManager: FragmentManager = safService?.getFeedFragment(this.itemView)?.childFragmentManager
                ?: (this.itemView.context as? HostActivity)?.supportFragmentManager
                ?: activity?.supportFragmentManager
                ?: return true
            val menuList = ArrayList<MenuItemBase>()
            val menuItem: MenuItemBase = MenuItem()
            menuItem.iconRes = 0
            menuItem.title = this.itemView.context.getString(R.string.t_f)
            // The single sheet entry runs onRepostClick for the same struct, which under this
            // restricted branch goes to the profile path.
            menuItem.setOnItemClick { onRepostClick(upvoteStruct) }
            menuList.add(menuItem)
            if (menuList.isNotEmpty()) {
                SheetFactory().apply {
                    setActions(menuList)
                }.build().show(fragmentManager, "upvote_detail_panel_cell")
            }
        }
        return true
    }

    /**
     * Opens the repost DM composer; it returns silently if the aweme, item, upvote struct, user or
     * FragmentActivity is missing, so nothing is logged in that case.
     */
    fun openRepostDm() {
        val aweme = this.getAweme() ?: return
        val item = this.getItem() ?: return
        val upvoteStruct = item.upvoteStruct ?: return
        val user = upvoteStruct.user ?: return
        val activity = ActivityResolver.findFragmentActivity(this.itemView.context) ?: return
        val fragmentManager = activity.supportFragmentManager

        val eventType: String? = this.getItem()?.videoItemParams?.mEventType
        val enterMethod = this.getEnterMethod()
        val enterFrom = this.getEventParams()?.mEventType
        val repostUserId = user.uid ?: ""
        // Only its length is logged, as repost_length; a missing struct gives an empty string and
        // a length of 0.
        val repostText = this.getItem()?.upvoteStruct?.let { RepostUtils.getRepostText(it) } ?: ""
        val sticker = this.getItem()?.upvoteStruct?.let { RepostUtils.getAiMojiSticker(it) }
        val eventParams = EventParams3()
        eventParams.appendParam("enter_from", enterFrom)
        eventParams.appendParam("enter_method", "recommend_panel")
        eventParams.appendParam("group_id", aweme.aid)
        eventParams.appendParam("author_id", aweme.author?.uid)
        // input_style and is_ai_emoji are always logged as 0 here; sticker-related params are
        // added separately by appendStickerParams.
        eventParams.appendInt(0, "input_style")
        eventParams.appendInt(0, "is_ai_emoji")
        eventParams.appendParam("repost_user_id", repostUserId)
        eventParams.appendInt(repostText.length, "repost_length")
        UserTypeResolver2.appendStickerParams(eventParams, sticker)
        EventLogger2.logEvent("enter_repost_dm_input", eventParams.paramMap)
        // A second event records the "im" panel action with the same enter method and comment id,
        // right after enter_repost_dm_input and before the composer opens.
        RepostEventLogger.logPanelAction(
            this.getItem()?.videoItemParams?.mEventType,
            this.getEnterMethod(),
            this.getAweme(),
            "im",
            commentId = this.getCommentId()
        )

        val imChatService = IMProxy.imService().imChatService
        val chatEventType = this.getEventParams()?.mEventType ?: ""
        val callback = UpvotePanelCallback(eventType, enterMethod, user, aweme, this)
        val entranceType = ChatEntranceType.TYPE_REPOST_PANEL
        val sendCallback = UpvotePanelDismiss(this)
        val source = ChatSourceProvider.REPOST
        val payload = UpvotePanelPayload(ComponentFactory)
        val attachmentType = AttachmentTypeComponent.ATTACHMENT_TYPE_REPLY_REPOST
        // These counters are passed as strings: hasContent is "1" or "0", the extra count is the
        // raw textExtra size, and the mention count comes from countMentions; each defaults to "0"
        // when the struct or its extras are null.
        val hasContent = this.getItem()?.upvoteStruct?.let { (if (RepostUtils.hasContent(it)) 1 else 0).toString() } ?: "0"
        val textExtraCount = this.getItem()?.upvoteStruct?.textExtra?.size?.toString() ?: "0"
        val mentionCount = this.getItem()?.upvoteStruct?.textExtra?.let { UserTypeResolver2.countMentions(it).toString() } ?: "0"
        val tabName = this.getItem()?.videoItemParams?.baseFeedPageParams?.param?.tabName ?: ""
        val repostSource = this.getRepostSource()
        imChatService.showRepostChatPanel(
            activity,
            fragmentManager,
            user,
            aweme,
            chatEventType,
            null,
            callback,
            null,
            entranceType,
            null,
            sendCallback,
            source,
            null,
            null,
            payload,
            attachmentType,
            DmPayloadBuilder(hasContent, "0", textExtraCount, mentionCount, tabName, repostSource)
        )
    }

    /**
     * Opens the share panel for the bound repost without a comment struct or profile action; it
     * does nothing when no item or struct is bound. The last argument marks comment reposts.
     */
    fun showRepostPanel() {
        val item = this.getItem() ?: return
        val upvoteStruct = item.upvoteStruct ?: return
        RepostSharePanel.show(
            this.getAweme(),
            upvoteStruct,
            null,
            this.getUpvoteList()?.upvotes?.size == 1,
            this.getItem()?.videoItemParams?.mEventType ?: "",
            this.getItem()?.videoItemParams?.baseFeedPageParams?.param?.tabName ?: "",
            null,
            null,
            null,
            FragmentResolver.findFragment(this.itemView),
            this.getItem()?.isCommentRepost() == true
        )
    }

    /**
     * Shows either the AI sticker or the user avatar, never both. The sticker is chosen only when
     * sticker mode is not 3, the sticker's mid-resolution URL passes AwemeIdValidator with a
     * non-empty URL list, and the bound struct has no hasMaf mark; every other case falls through
     * to the avatar.
     */
    fun bindAvatar(upvoteStruct: UpvoteStruct) {
        if (RepostFeature2.getStickerMode() != 3) {
            val midResolutionUrl = RepostUtils.getAiMojiSticker(upvoteStruct)?.stickerUrl?.midResolutionUrl
            if (midResolutionUrl != null && AwemeIdValidator.isValid(midResolutionUrl.uri) && !midResolutionUrl.urlList.isNullOrEmpty()) {
                val currentStruct = this.getItem()?.upvoteStruct
                if (currentStruct != null && !ActionRules.hasMaf(currentStruct)) {
                    // 8 hides the avatar and 0 shows the sticker, the View GONE and VISIBLE
                    // values.
                    ViewHelper.setComponentVisibility(this.avatarView, 8)
                    ViewHelper.setStickerVisibility(this.stickerView, 0)
                    upvoteStruct.aiMojiSticker?.stickerUrl?.midResolutionUrl?.let { url ->
                        this.stickerView.bindImage(AvatarUrlMapper.map(url))
                        ViewHelper.setOnDebouncedClick({ onRepostClick(upvoteStruct) }, this.stickerView)
                        // In sticker mode a tap reposts instead of opening the profile, and the
                        // early return below skips the avatar wiring.
                        this.stickerView.setOnLongClickListener(CellLongClickListener(this))
                    }
                    return
                }
            }
        }
        ViewHelper.setComponentVisibility(this.avatarView, 0)
        ViewHelper.setStickerVisibility(this.stickerView, 8)
        val user = upvoteStruct.user
        // Resets the shared active-status presenter before rebinding, so state from the user
        // previously shown in this recycled cell is cleared.
        this.getPresenter()?.reset()
        if (user != null) {
            this.avatarView.bindUser(
                this@UpvotePanelListCell,
                user,
                user.uid ?: "",
                null,
                false,
                true
            )
            AvatarView2.loadAvatar(this.avatarView.avatar, AvatarUrlMapper.map(user.avatarThumb))
            val currentStruct = this.getItem()?.upvoteStruct
            if (currentStruct != null && ActionRules.hasMaf(currentStruct)) {
                // Counts rows whose bound struct has a hasMaf mark, once for each avatar bind.
                EventLogger2.logCounter("ttk_upvote_panel_has_maf", Pair(1, "has_maf"))
            }
        }
        // The click listener is set even when the user is null, so a tap always tries to open the
        // profile.
        ViewHelper.setOnDebouncedClick({ openUserProfile() }, this.avatarView)
        this.avatarView.setOnLongClickListener(CellLongClickListener(this))
    }

    /**
     * Builds the repost text followed by a relative time in a single TextView. When isFriend is
     * true the repost text is dropped and only the time remains.
     */
    fun bindContent(upvoteStruct: UpvoteStruct, isFriend: Boolean) {
        val content = (if (!isFriend) {
            RepostUtils.getRepostText(upvoteStruct)
        } else {
            null
        }) ?: ""
        val time = upvoteStruct.createTime
        // A time is produced only when createTime is above the fixed threshold, otherwise it is
        // empty; spaces become non-breaking so the timestamp cannot wrap inside itself.
        val timeStr = (
            if (time > 1514736000L) {
                RelativeTimeFormatter.formatShort(TimeUnit.SECONDS.toMillis(time))
            } else {
                ""
            }
        ).replace(" ", "\u00A0", false)

        this.contentTextView.setOnLongClickListener(null)
        // The link movement method routes taps and long presses on the text to onRepostClick and
        // onLongPress, while the view's own long-click listener is cleared just above.
        this.contentTextView.movementMethod = LinkClickableSpan(
            { onRepostClick(upvoteStruct) },
            { onLongPress(upvoteStruct) }
        )

        val spanWithTimeStamp: CharSequence
        if (StringUtils4.hasText(content)) {
            this.contentTextView.setTuxFont(
                if (AppHolder.isEnabled()) {
                    51
                } else {
                    41
                }
            )
            // With VideoCompressSetting on, mentions are pre-formatted from textExtra shifted by
            // 0, because the text starts at index 0 of the content.
            val formattedContent: CharSequence = if (VideoCompressSetting.isEnabled()) {
                MentionTextFormatter.format(
                    this.itemView.context,
                    content,
                    ListUtils6.shiftExtras(0, upvoteStruct.textExtra),
                    null
                )
            } else {
                content
            }
            val builder = SpannableStringBuilder(formattedContent)
            val linkColor = AttrResolver.getColor(R.attr.ba, this.itemView.context)
            ListUtils6.applyMentionSpans(
                builder,
                upvoteStruct.textExtra,
                linkColor ?: 0,
                UpvoteSpanClick(this)
            )
            val repostPrefixBuilder = SpannableStringBuilder()
            // The format string is filled with a two-character zero-width marker, then split at
            // the marker, so the spanned builder is spliced in whole and keeps its mention spans,
            // which a plain getString would drop.
            if (FeatureFlags9.isEnabled()) {
                // The format string holds a zero-width placeholder where the repost text goes.
                val fullText = this.itemView.context.getString(R.string.h6m, "\u200B\u200B")
                val i = fullText.indexOf("\u200B\u200B")
                repostPrefixBuilder.append(fullText.substring(0, i)).append(builder).append(fullText.substring(i + 2))
            } else {
                repostPrefixBuilder.append(builder)
            }
            // A single space separates content from time, so the time span below also covers that
            // space.
            spanWithTimeStamp = repostPrefixBuilder.append(" ").append(timeStr)
        } else {
            this.contentTextView.setTuxFont(71)
            spanWithTimeStamp = SpannableString(timeStr)
        }

        // Start of the time-colored tail. In the plain case the content is "hi" and the time is
        // "3h", so the text is "hi 3h", beginIndex is 2 and the span covers " 3h" from 2 to 5;
        // with no content it starts at 0 and colors the whole time.
        val beginIndex = if (StringUtils4.hasText(content)) {
            if (FeatureFlags9.isEnabled()) {
                this.itemView.context.getString(R.string.h6m, content).length
            } else {
                content.length
            }
        } else {
            0
        }
        // Both SpannableStringBuilder and SpannableString implement Spannable, so the cast holds
        // on both branches; the failures of setSpan are swallowed so a bad index leaves the text
        // unstyled.
        if (beginIndex < spanWithTimeStamp.length) {
            val spannable = spanWithTimeStamp as Spannable
            val timeColorSpan = ForegroundColorSpan(AttrResolver.getColor(R.attr.a2d, this.contentTextView.context) ?: 0)
            try {
                spannable.setSpan(timeColorSpan, beginIndex, spanWithTimeStamp.length, 33)
            } catch (e: Throwable) {
            }
            val timeStyleSpan = TextStyleSpan(71, false)
            try {
                spannable.setSpan(timeStyleSpan, beginIndex, spanWithTimeStamp.length, 33)
            } catch (e: Throwable) {
            }
        }
        // Empty only when there is no content and no time, for example an old createTime; then the
        // view is hidden rather than shown blank.
        if (spanWithTimeStamp.length == 0) {
            ViewHelper.setTextVisibility(this.contentTextView, 8)
        } else {
            ViewHelper.setTextVisibility(this.contentTextView, 0)
            this.contentTextView.text = spanWithTimeStamp
            if (VideoCompressSetting.isEnabled()) {
                SpannableTextBuilder.refresh(this.contentTextView)
            }
        }
    }

    /**
     * With FeatureFlags30 on, the time is rendered through bindContent, where a hasMaf mark counts
     * as a friend and hides the repost text; otherwise only a relative time is shown.
     */
    fun bindTime(item: UpvotePanelItem) {
        if (FeatureFlags30.isEnabled()) {
            val isFriend = ActionRules.hasMaf(item.upvoteStruct)
            this.bindContent(item.upvoteStruct, isFriend)
            return
        }
        this.getItem()
        val upvoteStruct = this.getItem()?.upvoteStruct
        if (upvoteStruct != null) {
            val createTime = upvoteStruct.createTime
            // Old timestamps leave the text view as it was; newer ones make it visible, remove any
            // compound drawable and show the long-form relative time.
            if (createTime <= 1514736000L) {
                this.contentTextView.visibility
            } else {
                if (this.contentTextView.visibility != 0) {
                    ViewHelper.setTextVisibility(this.contentTextView, 0)
                }
                TextDrawableHelper.setDrawable(this.contentTextView, drawable = null)
                this.contentTextView.text = RelativeTimeFormatter.format(TimeUnit.SECONDS.toMillis(createTime))
            }
        } else {
            // Without a bound struct the time line is hidden.
            ViewHelper.setTextVisibility(this.contentTextView, 8)
        }
        this.contentTextView.background = null
    }

    /**
     * Shows the comment the repost is attached to: a label with time in contentTextView and, when
     * the holder exists, a one-line preview with the commenter's avatar, name, text and labels.
     * Without a comment struct it only hides the holder.
     */
    fun bindComment(item: UpvotePanelItem) {
        val commentStruct = item.commentStruct
        if (commentStruct == null) {
            this.textHolderView?.let { view ->
                AnimationHelper.hide(view)
            }
            return
        }

        val commentText = commentStruct.text
        val enableRevampLabel = RepostReporter.isEnabled()
        AnimationHelper.show(this.contentTextView)

        // The revamped label embeds the comment text into the prefix; in every other case the
        // generic label is used, so its text cannot hold the comment's extras.
        val prefixText = if (StringUtils4.hasText(commentText)) {
            if (enableRevampLabel) {
                this.itemView.context.getString(2131847928, commentText)
            } else {
                this.itemView.context.getString(R.string.h6n)
            }
        } else {
            this.itemView.context.getString(R.string.h6n)
        }

        var finalText: CharSequence = ViewModelHost.formatWithTime(
            this.itemView.context,
            commentStruct.createTime,
            prefixText
        )

        val textExtra = commentStruct.textExtra
        // Extra spans are placed only when the comment text is found inside the prefix: each
        // extra's start and end are offset by that position and kept only if they lie within the
        // text and are non-empty. Extras of type 10 are skipped.
        if (enableRevampLabel && StringUtils4.hasText(commentText) && textExtra != null && textExtra.isNotEmpty()) {
            val contentStartIndex = prefixText.indexOf(commentText)
            if (contentStartIndex >= 0) {
                val spanBuilder = SpannableStringBuilder(finalText)
                val linkColorInt = AttrResolver.getColor(R.attr.ba, this.itemView.context) ?: 0
                val replySpanClick = ReplySpanClick(this)
                commentStruct.textExtra?.forEach { extra ->
                    if (extra.getType() != 10) {
                        val extraStart = extra.getStart() + contentStartIndex
                        val extraEnd = extra.getEnd() + contentStartIndex
                        // For example, with the comment at offset 4 and an extra from 0 to 3, the
                        // span covers 4 to 7 of the final text when that range fits.
                        if (extraStart >= 0 && extraEnd <= spanBuilder.length && extraStart < extraEnd) {
                            val span = TextExtraClickableSpan(replySpanClick, linkColorInt, extra)
                            try {
                                spanBuilder.setSpan(span, extraStart, extraEnd, 33)
                            } catch (e: Throwable) {
                            }
                        }
                    }
                }
                if (VideoCompressSetting.isEnabled()) {
                    MentionTextFormatter.applyTo(
                        this.itemView.context,
                        spanBuilder,
                        ListUtils6.shiftExtras(contentStartIndex, commentStruct.textExtra),
                        this.contentTextView
                    )
                }
                this.contentTextView.text = spanBuilder
            } else {
                val textView: TextView = this.contentTextView
                if (VideoCompressSetting.isEnabled()) {
                    finalText = MentionTextFormatter.format(this.itemView.context, finalText, null, this.contentTextView)
                }
                textView.text = finalText
            }
        } else {
            val textView: TextView = this.contentTextView
            if (VideoCompressSetting.isEnabled()) {
                finalText = MentionTextFormatter.format(this.itemView.context, finalText, null, this.contentTextView)
            }
            textView.text = finalText
        }

        // For comment reposts, taps and long presses on the text act on the repost itself, just as
        // they do in bindContent.
        if (item.isCommentRepost()) {
            this.contentTextView.movementMethod = LinkClickableSpan(
                { onRepostClick(item.upvoteStruct) },
                { onLongPress(item.upvoteStruct) }
            )
        }

        this.contentTextView.setTuxFont(51)
        this.contentTextView.setTextColor(
            AttrResolver.getColor(R.attr.a2b, this.contentTextView.context) ?: 0
        )
        this.contentTextView.background = null

        // Everything below needs the holder view; without it the method ends after styling the
        // label.
        val holderView = this.textHolderView ?: return
        AnimationHelper.show(holderView)
        val info = commentStruct.commentInfo
        if (info != null) {
            val comment = info.comment
            if (comment != null) {
                val commentUser = comment.getUser()
                val repostUserName = (if (commentUser != null) UserNameFormatter.getDisplayName(commentUser, true) else null) ?: ""
                val commentContent = comment.getText() ?: ""
                val labels = info.contentTypeTags
                val textExtras = comment.getTextExtra()
                // The first build passes no bitmap, so the preview shows a placeholder circle; the
                // same arguments go to CommentAvatarCallback together with the image request sized
                // to getAvatarSize.
                val commentWithLabels = this.buildCommentSpannable(
                    null,
                    repostUserName,
                    commentContent,
                    labels,
                    textExtras
                )
                ViewModelHost.setTextWithAvatar(holderView, commentWithLabels, this.itemView.context)
                val avatarThumb = comment.getUser()?.avatarThumb
                if (avatarThumb != null) {
                    // The upvote id of the currently bound item is handed to the callback together
                    // with the image request.
                    val upvoteId = this.getItem()?.upvoteStruct?.upvoteId
                    val request = ImageLoader.load(AvatarUrlMapper.map(avatarThumb))
                    val width = this.getAvatarSize()
                    val height = this.getAvatarSize()
                    request.width = width
                    request.height = height
                    request.submit(
                        CommentAvatarCallback(
                            holderView,
                            this,
                            upvoteId,
                            repostUserName,
                            commentContent,
                            labels,
                            textExtras
                        )
                    )
                }
                ViewHelper.setOnDebouncedClick({ onRepostClick(commentStruct) }, holderView)
                holderView.setOnLongClickListener(CellLongClickListener(this))
                return
            }
        }
        // Without comment info or a comment, the holder shows fixed fallback text, and its click
        // handler does nothing.
        holderView.text = this.itemView.context.getString(R.string.h6l)
        ViewHelper.setOnDebouncedClick({ }, holderView)
        holderView.setOnLongClickListener(CellLongClickListener(this))
    }

    /**
     * Returns whatever the shared DM payload builder produces for this context, aweme and repost
     * struct; callers attach it only when AppCacheUtils is enabled.
     */
    fun buildDmContext(): String? {
        val builder = IDmContextPayloadBuilder.getInstance()
        return builder.buildPayload(this.itemView.context, this.getAweme(), this.getItem()?.upvoteStruct)
    }

    /**
     * Builds the comment preview in the form avatar, bold colored name, space, content and
     * optional labels. Index 0 holds a non-breaking space that the avatar image span replaces.
     * With the name "ann", the name spans 1 to 4 and the content starts at 5.
     */
    fun buildCommentSpannable(
        avatarBitmap: Bitmap?,
        repostUserName: String,
        content: String,
        labels: List<String>?,
        textExtras: List<TextExtraStruct>?
    ): SpannedText {
        // Labels are joined with spaces after a leading space, for example ["A","B"] gives " A B";
        // a null or empty list adds nothing.
        val labelText = if (labels.isNullOrEmpty()) {
            ""
        } else {
            " ${labels.joinToString(" ")}"
        }
        val fullText = buildString {
            append("\u00A0")
            append(repostUserName)
            append(' ')
            append(content)
            append(labelText)
        }
        val textBuilder = TextBuilder()
        textBuilder.setText(fullText)
        val builder = textBuilder.result
        val avatarSize = this.getAvatarSize()
        // Without a bitmap, a flat filled circle of avatarSize is drawn as a placeholder; either
        // source is then scaled to avatarSize and drawn through a clamped BitmapShader circle,
        // which crops it round.
        val avatarSource = avatarBitmap ?: Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = -2500135
            }
            canvas.drawCircle(avatarSize / 2f, avatarSize / 2f, avatarSize / 2f, paint)
        }
        val avatar = Bitmap.createScaledBitmap(avatarSource, avatarSize, avatarSize, true)
        val circleBitmap = Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(circleBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(avatar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawCircle(avatarSize / 2f, avatarSize / 2f, avatarSize / 2f, paint)
        val drawable: Drawable = BitmapDrawable(this.itemView.context.resources, circleBitmap).apply {
            setBounds(0, 0, avatarSize, avatarSize)
        }
        val avatarSpan = ShadowImageView(drawable, 0)
        try {
            // The avatar span covers only the leading non-breaking space; a failure is swallowed
            // and leaves the plain character.
            builder.setSpan(avatarSpan, 0, 1, 33)
        } catch (e: Throwable) {
        }

        val usernameEnd = repostUserName.length + 1
        builder.setSpanSafely(1, usernameEnd, TextStyleSpan(42, false))

        val usernameColor = AttrResolver.getColor(R.attr.a2c, this.itemView.context) ?: 0
        builder.setSpanSafely(1, usernameEnd, ForegroundColorSpan(usernameColor))

        // Content begins after the name and the single space, at the name length plus 2; the
        // text-extra offsets are relative to the content, so they are shifted by this amount.
        val contentStartIndex = usernameEnd + 1

        val linkColor = AttrResolver.getColor(R.attr.ba, this.itemView.context) ?: 0
        textExtras?.forEach { extra ->
            if (extra.getType() != 10) {
                val extraStart = extra.getStart() + contentStartIndex
                val extraEnd = extra.getEnd() + contentStartIndex
                // Each shifted range must stay inside the text and be non-empty, and type 10
                // extras are skipped, matching the checks in bindComment.
                if (extraStart >= 0 && extraEnd <= builder.length && extraStart < extraEnd) {
                    builder.setSpanSafely(extraStart, extraEnd, TextExtraClickableSpan(null, linkColor, extra))
                }
            }
        }

        if (VideoCompressSetting.isEnabled()) {
            MentionTextFormatter.applyTo(
                this.itemView.context,
                builder,
                ListUtils6.shiftExtras(contentStartIndex, textExtras),
                this.textHolderView as View?
            )
        }

        if (!labels.isNullOrEmpty() && labelText.isNotEmpty()) {
            // The +1 skips the leading space of labelText, so only the label words are colored;
            // with " A B" at the end of a 20-character text, the span runs from 17 to 20.
            val startLabelIndex = fullText.length - labelText.length + 1
            val labelSpan = ForegroundColorSpan(linkColor)
            builder.setSpanSafely(startLabelIndex, fullText.length, labelSpan)
        }

        return builder
    }

    /**
     * The active-status presenter is owned by the shared view model, so it is null until viewModel
     * is set.
     */
    fun getPresenter(): MessageListPresenter? {
        return this.viewModel?.getActiveStatusPresenter()
    }

    /**
     * Page params for the active-status plugin: repost-panel scene, "profile" page type, and the
     * enter-from and user id read from the item bound at the time of the call.
     */
    fun createPageParams(): PagePresenter {
        return PagePresenter(this).apply {
            setScene(SkylightScene.REPOST_PANEL)
            enterFrom = this@UpvotePanelListCell.getItem()?.videoItemParams?.mEventType ?: ""
            isSelf = this@UpvotePanelListCell.isSelf
            userId = this@UpvotePanelListCell.getItem()?.upvoteStruct?.user?.uid
            pageType = "profile"
        }
    }

    /**
     * Full bind: the whole row reposts on tap, the name shows the display name, and the parts are
     * then bound in order: time or content, avatar, action helper, comment, then the dim alpha and
     * the pending bind notice.
     */
    override fun onBindItemView(item: UpvotePanelItem) {
        val actualRepostUser = item.upvoteStruct.user
        val repostUserNickname = actualRepostUser?.nickname
        val repostUser = item.upvoteStruct.user
        ViewHelper.setOnDebouncedClick({ onRepostClick(item.upvoteStruct) }, this.itemView)
        this.itemView.setOnLongClickListener(ItemLongClickListener(this, item))
        repostUser?.let {
            this.itemView.findViewById<TextView>(R.id.tv_name).text = UserNameFormatter.getDisplayName(it, true)
        }
        // With FeatureFlags30 on, the name opens the profile instead of taking the row tap.
        if (FeatureFlags30.isEnabled()) {
            val nameView = this.itemView.findViewById<View>(R.id.tv_name)
            ViewHelper.setOnDebouncedClick({ openUserProfile() }, nameView)
            AccessibilityHelper.setAccessibilityDelegate(nameView, null)
            nameView.setOnLongClickListener(CellLongClickListener(this))
        }
        AnimationHelper.hide(this.dividerView)
        this.bindTime(item)
        this.bindAvatar(item.upvoteStruct)
        // The helper is re-pointed to this item, aweme, enter method and callbacks on every full
        // bind, because recycled cells keep the same helper instance.
        this.actionHelper?.let { helper ->
            val context = this.itemView.context
            val aweme = this.getAweme()
            val enterMethod = this.viewModel?.enterMethod
            val parent = this.getParent()
            val clickCallback = UpvotePanelDismiss2(this)
            val profileCallback = UpvotePanelPayload2(this)
            val relationCallback = UpvotePanelPayload3(this)
            val actionClickCallback = UpvotePanelDismiss3(this)
            val longClickCallback = UpvotePanelCallback2(this)
            helper.context = context
            helper.item = item
            helper.enterMethod = enterMethod
            helper.aweme = aweme
            helper.lifecycleOwner = parent
            helper.clickCallback = clickCallback
            helper.profileCallback = profileCallback
            helper.relationCallback = relationCallback
            helper.longClickCallback = longClickCallback
            ViewHelper.setOnDebouncedClick({ actionClickCallback.invoke() }, helper.actionTextView)
            helper.actionTextView.setOnLongClickListener(ActionLongClickListener(helper))
        }
        // The relation observer is tied to the parent lifecycle owner and refreshes the helper
        // whenever relation data changes; the direct refresh below updates it at once for this
        // bind.
        this.getParent()?.let { owner ->
            this.actionHelper?.let { helper ->
                RelationServiceHolder.instance.getRelationService().relationObservable.observe(owner, Observer { helper.refresh() })
            }
        }
        this.actionHelper?.refresh()
        this.bindComment(item)
        // Only the current user's own row follows the dimmed state, at 0.4 alpha when dimmed and
        // 1.0 otherwise; the observer set in onItemViewCreated keeps it in sync later.
        if (AuthorUtils.isCurrentUserId(repostUser?.uid)) {
            val scoreView = this.debugScoreView
            ViewHelper.setViewAlpha(
                scoreView,
                if (this.viewModel?.getDimmedState()?.value == true) 0.4F else 1.0F
            )
        }
        val model = this.viewModel
        // One-shot signal: the flag is cleared before posting, so only the first bind after it is
        // set posts true. The live data comes from the lazy holder when lazyMode is negative, or
        // is created on demand and stored otherwise.
        if (model != null && model.pendingBindNotify) {
            model.pendingBindNotify = false
            val liveData: MutableLiveData<Boolean> = if (model.lazyMode < 0) {
                model.bindNotifyLiveDataLazy.value
            } else {
                model.bindNotifyLiveData ?: MutableLiveData<Boolean>().also { model.bindNotifyLiveData = it }
            }
            liveData.postValue(true)
        }
    }

    /**
     * Partial bind; only the first payload is read, and only when it is an
     * UpvotePlaceholderHolder. Each flag rebuilds one part, and the time and comment refreshes
     * also swap in their own long-click listener.
     */
    override fun onBindItemView(item: UpvotePanelItem, payloads: List<Any>) {
        val payload = payloads.getOrNull(0)
        if (payload is UpvotePlaceholderHolder) {
            if (payload.updateTime) {
                this.bindTime(item)
                this.itemView.setOnLongClickListener(TimeRefreshLongClickListener(this, item))
            }
            if (payload.updateContent) {
                // Content refresh always passes isFriend as false, so the repost text is shown
                // even for rows that bindTime would render as time only.
                this.bindContent(item.upvoteStruct, false)
            }
            if (payload.updateAvatar) {
                this.bindAvatar(item.upvoteStruct)
            }
            if (payload.updateComment) {
                this.bindComment(item)
                this.itemView.setOnLongClickListener(CommentRefreshLongClickListener(this, item))
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewHelper.inflate(ViewHelper.getLayoutInflater(parent.context), R.layout.igf, parent, false)
    }

    /**
     * Releases the shared presenter when it exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.getPresenter()?.let {
            it.destroy()
            return
        }
    }

    /**
     * One-time setup for the view, in this order: base fonts, the shared view model, the optional
     * debug label, accessibility, presenter init, the avatar plugins, the action helper, then the
     * dimmed-state observer. The view model must be set before getPresenter and createPageParams
     * are used below.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        if (FeatureFlags30.isEnabled()) {
            this.contentTextView.setTuxFont(41)
            this.contentTextView.setTextColor(
                AttrResolver.getColor(R.attr.a2b, this.contentTextView.context) ?: 0
            )
        }
        this.itemView.findViewById<TuxTextView>(R.id.tv_name).setTuxFont(102)
        ActivityResolver.findFragmentActivity(this.itemView.context)?.let {
            this.viewModel = UpvotePanelListViewModel.obtain(it)
        }
        // Only on the "local_test" channel is a label added to the container that shows the
        // affinity view model's debugInfo, updated through the subscription.
        if (AppContextProvider.channel == "local_test") {
            val tuxTextView = TuxTextView(this.itemView.context)
            tuxTextView.setTuxFont(91)
            val layoutParams = FrameLayout.LayoutParams(-2, -2)
            layoutParams.gravity = 8388659
            this.containerView?.addView(tuxTextView, layoutParams)
            SubscribeHelper.selectSubscribeWithDefaults(
                this,
                this.affinityVM,
                RepostAffinityState::debugInfo,
                null,
                { _, info -> tuxTextView.text = info.toString() }
            )
        }
        ViewBinder.attach(this.itemView, CellViewDelegate(this))
        AccessibilityHelper.setImportantForAccessibility(this.itemView, 0)
        // The presenter is initialised before the avatar config below receives it in
        // ActiveStatusConfig.
        this.getPresenter()?.init(true, PageParamsProvider(this))
        val avatar = this.avatarView
        val config = avatar.config
        val sceneConfig = AvatarSceneConfig(
            AvatarScene.REPOST_PANEL,
            AvatarClickOptions(onClick = { openUserProfile() })
        )
        val presenter = this.getPresenter()
        val pageParams = this.createPageParams()
        val statusConfig = ActiveStatusConfig(FeedScene.REPOST_PANEL, pageParams, false, false, presenter)
        // The avatar gets exactly two plugins: a scene plugin whose click opens the profile, and
        // an active-status plugin bound to the repost panel scene and the shared presenter.
        config.setPlugins(arrayOf<AvatarPlugin>(AvatarScenePlugin(sceneConfig), ActiveStatusPlugin(statusConfig)))
        config.setExtraOptions { }
        config.style.avatarSize = largeAvatarPx
        avatar.applyConfig(avatar.config)
        val holder = this.avatarVMHolder
        val scoreView = this.debugScoreView
        val relationButton = this.infoView
        val iconView = this.loadingView
        // Created here once per view, before any bind; onBindItemView only re-points it.
        this.actionHelper = UpvotePanelActionHelper(holder, relationButton, scoreView, iconView)
        // Observes dimmed state with the host fragment's lifecycle and applies it only while the
        // bound row belongs to the current user.
        FragmentResolver.findFragment(this.itemView)?.let { fragment ->
            this.viewModel?.getDimmedState()?.observe(fragment, Observer { dimmed ->
                if (AuthorUtils.isCurrentUserId(this.getItem()?.upvoteStruct?.user?.uid)) {
                    ViewHelper.setViewAlpha(this.debugScoreView, if (dimmed == true) 0.4F else 1.0F)
                }
            })
        }
    }

    /**
     * Highlighted items fade their background from one theme color to the other 150 ms after
     * attaching; if either color attribute does not resolve, nothing animates.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        this.getItem()?.takeIf { it.shouldHighlight }?.let {
            AttrResolver.getColor(R.attr.a10, this.itemView.context)?.let { startColor ->
                AttrResolver.getColor(R.attr.v1, this.itemView.context)?.let { endColor ->
                    HandlerHook.viewPostDelay(
                        this.itemView,
                        Runnable {
                            ObjectAnimator.ofArgb(this.itemView, "backgroundColor", startColor, endColor).start()
                        },
                        150L
                    )
                }
            }
        }
    }

    /**
     * Label for the reposter's follow state. For other users, followStatus 1 or 2 gives "plane", 4
     * gives "follow_requested", and followerStatus 1 gives "follow_back"; otherwise the result is
     * empty. For the current user it depends on the app language.
     */
    fun getStatusLabel(): String {
        val followStatus = this.getItem()?.upvoteStruct?.user?.followStatus
        val followerStatus = this.getItem()?.upvoteStruct?.user?.followerStatus
        val isSelf = AuthorUtils.isCurrentUserId(this.getItem()?.upvoteStruct?.user?.uid)
        if (!isSelf) {
            return when {
                followStatus != null && followStatus == 2 -> "plane"
                followStatus == 1 -> "plane"
                followStatus == 4 -> "follow_requested"
                followerStatus == 1 -> "follow_back"
                else -> ""
            }
        }
        val regionLanguageTag = pluggableSpi(I18nServiceApi::class.java)
            ?.getI18nManager()
            ?.getAppLanguageTag(AppContextProvider.getApplicationContext()) ?: ""
        // A missing i18n service gives an empty tag, which never matches, so the result is "dot".
        return if (supportedLocales.contains(regionLanguageTag)) "reposted" else "dot"
    }

    fun getAweme(): Aweme? {
        return this.viewModel?.aweme
    }

    fun getEventParams(): VideoItemParams? {
        return this.viewModel?.videoItemParams
    }

    /**
     * These overloads all pass the cell as receiver to the matching SubscribeHelper function; the
     * two-property variant takes its arguments in a different order, so keep that order when
     * editing it.
     */
    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        subscribeMethod: SubscriptionConfig<Tuple5<A, B, C, D, E>>?,
        sub: ((Throwable) -> Unit)?,
        onSub: (ChatContentType, A, B, C, D, E) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeQuint(this, viewModel, prop1, prop2, prop3, prop4, prop5, subscribeMethod, sub, onSub)
    }

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        subscribeMethod: SubscriptionConfig<Tuple4<A, B, C, D>>?,
        sub: ((Throwable) -> Unit)?,
        onSub: (ChatContentType, A, B, C, D) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeQuad(this, viewModel, prop1, prop2, prop3, prop4, subscribeMethod, sub, onSub)
    }

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        subscribeMethod: SubscriptionConfig<Tuple3<A, B, C>>?,
        sub: ((Throwable) -> Unit)?,
        onSub: (ChatContentType, A, B, C) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeTriple(this, viewModel, prop1, prop2, prop3, subscribeMethod, sub, onSub)
    }

    override fun <S : ViewModelState, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        subscribeMethod: SubscriptionConfig<Tuple2<A, B>>?,
        sub: ((Throwable) -> Unit)?,
        onSub: (ChatContentType, A, B) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribePair(viewModel, this, subscribeMethod, sub, onSub, prop1, prop2)
    }

    override fun <S : ViewModelState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        subscribeMethod: SubscriptionConfig<Tuple1<A>>?,
        sub: ((Throwable) -> Unit)?,
        onSub: (ChatContentType, A) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeSingle(this, viewModel, prop1, subscribeMethod, sub, onSub)
    }

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        subscribeMethod: SubscriptionConfig<Tuple1<A>>?,
        sub: ((Throwable) -> Unit)?,
        onSub: (ChatContentType, A) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeOnAsync(this, viewModel, prop1, subscribeMethod, sub, onSub)
    }

    override fun <S : ViewModelState> subscribe(
        viewModel: AssemViewModel<S>,
        subscribeMethod: SubscriptionConfig<S>?,
        sub: ((Throwable) -> Unit)?,
        onSub: (ChatContentType, S) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.subscribe(this, viewModel, subscribeMethod, sub, onSub)
    }

    fun getUpvoteList(): UpvoteList? {
        // Reads the current list value without observing it; it is null until the list live data
        // has a value.
        return this.viewModel?.getUpvoteListLiveData()?.value as UpvoteList?
    }

    // Avatar size in px; cached after the first computation.
    fun getAvatarSize(): Int {
        if (featureLevel < 0) {
            return fallbackMarginPx!!.value
        }
        var size = cachedAvatarSize
        if (size == null) {
            size = DensityUtils.roundToInt(DimensionUtils.dp2px(16))
            cachedAvatarSize = size
        }
        return size
    }

    /**
     * Lets the shared presenter drop state tied to the item being unbound.
     */
    override fun unBind() {
        super.unBind()
        this.getPresenter()?.let {
            it.onUnbind()
            return
        }
    }

    /**
     * For comment reposts, returns the comment's cid when it is non-empty and otherwise the
     * carrier id; for any other item, or a missing comment struct, returns null.
     */
    fun getCommentId(): String? {
        val item = this.getItem()
        if (item != null && item.isCommentRepost()) {
            val commentStruct = item.commentStruct
            if (commentStruct != null) {
                val cid = commentStruct.commentInfo?.comment?.getCid()
                if (cid != null && cid.length > 0) {
                    return cid
                }
                return commentStruct.carrierId
            }
        }
        return null
    }

    /**
     * Defaults to "click_recommend_avatar" while no view model or enter method is available.
     */
    fun getEnterMethod(): String {
        return this.viewModel?.enterMethod ?: "click_recommend_avatar"
    }

    /**
     * Resolved from the bound struct and whether the item is a comment repost; a missing item
     * passes a null struct and false.
     */
    fun getRepostSource(): String? {
        val upvoteStruct = this.getItem()?.upvoteStruct
        return RepostSourceResolver.resolve(upvoteStruct, this.getItem()?.isCommentRepost() == true)
    }
}
