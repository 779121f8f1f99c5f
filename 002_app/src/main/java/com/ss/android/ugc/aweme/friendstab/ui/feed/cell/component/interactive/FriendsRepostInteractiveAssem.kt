/*
 * Drives the interactive row of a repost cell in the friends feed: it shows when the repost
 * happened, offers a message button with an inline heart icon, and can send a quick sticker reply.
 * onViewCreated wires the button's click, builds its label and adjusts layout depending on
 * FeatureFlags118 and ExperimentHelper3. onBind fills in the timestamp and hides the button when
 * the item's user is the current user. sendQuickReply gets a share service through
 * getShareService, builds a sticker template around a repost attachment and sends it with tracking
 * parameters. messageViewLazy is shared by all three paths, so it must only be read once the view
 * exists.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive

import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.click.ClickDispatcher2
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3AnimationAbility
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.profile.model.User
import online.lihon.tiktok.R
import app.ui.AppContextHolder2
import app.ui.AssemDoubleClickEventRef
import app.ui.AssemUtils
import app.ui.AuthorUtils
import app.ui.AwemeFeedItem
import app.ui.AwemeHolder2
import app.ui.BoolConverter
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DrawableSpan
import app.ui.ExperimentHelper3
import app.ui.FeatureFlags118
import app.ui.FeatureFlags52
import app.ui.ForwardLimitCalculator
import app.ui.GradientDrawableBuilder
import app.ui.IMSharePanelHolder
import app.ui.IdentityMapper15
import shared.LazyFactory
import app.ui.LazyFactory3
import shared.LazyMode
import shared.LazyValue
import app.ui.LazyValue4
import app.ui.ListUtils11
import shared.MapUtils
import app.ui.ParamMap2
import shared.RelativeTimeFormatter
import app.ui.RepostFeedItem
import app.ui.RepostInteractiveInitializer
import app.ui.SubscribeHelper
import app.ui.TimeFormatter3
import app.ui.TuxIconParams
import app.ui.TypefaceFactory
import app.ui.VersionGate
import app.ui.ViewFactory6
import shared.ViewUtils
import app.ui.ViewUtils7
import app.ui.ViewVisibility3

class FriendsRepostInteractiveAssem : BaseFriendsV3CellUISlotAssem() {

    /**
     * Used only when overrideKey is zero or more; it stays null, and the service is fetched again,
     * for as long as IMSharePanelHolder returns no service.
     */
    var cachedShareService: ForwardLimitCalculator? = null

    /** 待执行的回调，发送快捷回复时清空 */
    var quickReplyLambda: (() -> Unit)? = null

    /**
     * Read once when the instance is built; its sign decides whether getShareService uses
     * shareServiceLazy or cachedShareService.
     */
    val overrideKey: Int = FeatureFlags52.initMode

    /** 分享服务懒加载 */
    val shareServiceLazy = if (overrideKey < 0)
        /**
         * Only built when overrideKey is negative; otherwise null, and getShareService falls back
         * to its manual cache.
         */
        LazyFactory.createDefault { IMSharePanelHolder.getApi()?.shareService }
    else null

    /** 消息按钮懒加载 */
    val messageViewLazy = LazyFactory.create(LazyMode.NONE) { getView4().findViewById<View>(R.id.tv_goto_message) }

    /** 动画能力懒加载 */
    val animationAbilityLazy: LazyValue4<FriendsV3AnimationAbility> =
        LazyFactory3.create { resolveAnimationAbility() }

    /** 防止重复发送快捷回复 */
    var canSendQuickReply = true

    /**
     * Used here only as the source of double-click events subscribed to in onViewCreated.
     */
    val videoViewModel: LazyValue<VideoViewModel> =
        ViewModelLazyFactory.create(
            this, VideoViewModel::class, IdentityMapper15,
        )

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private fun resolveAnimationAbility(): FriendsV3AnimationAbility? {
        return null
    }

    /**
     * FeatureFlags118 picks between the two row layouts; initLayout inflates whichever one this
     * returns.
     */
    override fun layoutResId(): Int {
        return if (FeatureFlags118.isEnabled()) {
            R.layout.cds
        } else {
            R.layout.cdr
        }
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is RepostFeedItem
    }

    override fun hasItems(items: List<*>?): Boolean {
        return !ListUtils11.isEmpty(items)
    }

    /**
     * The timestamp is only handled for RepostFeedItem data; the message button's visibility is
     * updated for every item.
     */
    override fun onBind(itemData: Any?) {
        val feedItem = itemData as AwemeFeedItem?
        val repostFeedItem = feedItem as? RepostFeedItem
        if (repostFeedItem != null) {
            val timestampView = getView4().findViewById<TuxTextView>(R.id.tv_timestamp)
            if (timestampView != null) {
                // In either MVP variant the timestamp is always hidden, whatever the repost time
                // is.
                val isMvp = FeatureFlags118.isEnabled() || ExperimentHelper3.isEnabled()
                if (isMvp) {
                    ViewUtils.setVisibility(8, timestampView)
                } else {
                    val repostTime = repostFeedItem.getRepostInfo().repostTime
                    if (repostTime != null && repostTime > 0) {
                        // repostTime is in seconds and the formatters take milliseconds, so for
                        // example 90 becomes 90000.
                        val timestampMillis = repostTime * 1000L
                        val formatted = if (VersionGate.isEnabled()) {
                            RelativeTimeFormatter.format(timestampMillis)
                        } else {
                            TimeFormatter3.format(timestampMillis, AppContextHolder2.getContext())
                        }
                        // An empty or null formatted string hides the view rather than showing a
                        // blank label.
                        if (!TextUtils.isEmpty(formatted) && formatted != null) {
                            timestampView.setTypeface(
                                TypefaceFactory.createTypeface(0.0f, 450, 0.0f, 0.0f, null, 0.0f, 0, null, 253)
                            )
                            ViewUtils.setVisibility(0, timestampView)
                            timestampView.setText(formatted)
                        } else {
                            ViewUtils.setVisibility(8, timestampView)
                        }
                    } else {
                        ViewUtils.setVisibility(8, timestampView)
                    }
                }
            }
        }

        // The button is hidden when the item's user is the current user, since there is nobody
        // else to message.
        val messageTextView = messageViewLazy.value
        val isOwner = AuthorUtils.isCurrentUser(getUser())
        ViewUtils7.setVisible(messageTextView, !isOwner)
    }

    fun getUser(): User? {
        return (contentHolder.item as AwemeFeedItem).getUser()
    }

    /**
     * A negative overrideKey such as -1 returns shareServiceLazy's value; 0 or above checks
     * cachedShareService and stores the first non-null service the API returns.
     */
    fun getShareService(): ForwardLimitCalculator? {
        if (overrideKey < 0) {
            return shareServiceLazy?.value
        }
        var service = cachedShareService
        if (service == null) {
            service = IMSharePanelHolder.getApi()?.shareService
            cachedShareService = service
        }
        return service
    }

    /**
     * 发送快捷回复消息
     * 播放动画，然后构建贴纸消息模板并发送
     */
    fun sendQuickReply(enterMethod: String?) {
        // The flag is cleared before any step that can fail, so a call that later returns early
        // because there is no service or attachment still blocks every later call.
        if (!canSendQuickReply) {
            return
        }
        canSendQuickReply = false

        quickReplyLambda = null

        animationAbilityLazy.value?.runAnimation {
        }

        // A missing share service or a null repost attachment ends the send silently.
        val shareService = getShareService() ?: return
        val story = (contentHolder.item as AwemeHolder2).aweme
        val user = getUser()
        val repostComponent = shareService.createAttachment(
            story,
            AttachmentTypeComponent.ATTACHMENT_TYPE_REPLY_REPOST,
            user,
        ) ?: return

        val currentContext = getAssemContext()
        val stickerPkgId = 44538807299L
        val stickerId = 44142529795L
        // Without an assem context no template is built, and sendMessage still runs with a null
        // templateMessage.
        val templateMessage = if (currentContext != null) {
            IMStickerApi.get().imStickerMessageService?.buildStickerTemplate(
                SetSticker(
                    stickerPkgId, null, null, null, null, stickerId, 7176841825176847366L, 2,
                    null, null, null, null, null,
                ),
                currentContext,
                repostComponent,
                null,
                null,
            )
        } else {
            null
        }

        // Fetched again; with a non-negative overrideKey the cache set by the first call is
        // returned.
        val service = getShareService() ?: return
        val fromUser = getUser()
        val surfaceStory = (contentHolder.item as AwemeHolder2).aweme
        val params = ParamMap2<String, Any>().apply {
            val currentUser = getUser()
            // story_type is added only when the item's user uid equals the aweme's author uid.
            if (currentUser?.uid == getAuthorUid((contentHolder.item as AwemeHolder2).aweme)) {
                put("story_type", "post")
            }
            put("is_detail_page", BoolConverter.toParam(false))
            put("friends_tab_version", "v3.0")
            // A null enterMethod is reported as repost_quick_reply.
            put("enter_method", enterMethod ?: "repost_quick_reply")
            put("is_collapse_reposts", BoolConverter.toParam(false))
        }
        // The tracking map is sent as JSON, and a RepostInteractiveInitializer holding this assem
        // goes along as the last argument.
        service.sendMessage(
            null,
            templateMessage,
            fromUser,
            surfaceStory,
            "homepage_friends",
            "recommend_panel",
            null,
            true,
            true,
            null,
            null,
            null,
            MapUtils.toJsonObject(params),
            RepostInteractiveInitializer(this),
        )
    }

    /**
     * Click binding, the label build and the double-click subscription run first; the layout
     * tweaks for each flag follow in order.
     */
    override fun onViewCreated(view: View) {
        ViewUtils.bindClickListener(
            ClickDispatcher2(this, 51, 42),
            messageViewLazy.value,
        )

        val context = getAssemContext()
        if (context != null) {
            // The placeholder itself is passed as the format argument so that it survives
            // formatting and can be found and replaced with an icon.
            val string = context.getString(R.string.e6l, "%1\$s")
            val params = TuxIconParams().apply {
                iconRes = R.raw.icon_bitmap_sticker_heart
                width = DimenUtils.roundToInt(DpConverter.dpToPx(16))
                height = DimenUtils.roundToInt(DpConverter.dpToPx(16))
            }
            val tuxIconDrawable = params.build(context)
            tuxIconDrawable.setBounds(0, 0, tuxIconDrawable.iconWidth, tuxIconDrawable.iconHeight)
            val drawableSpan = DrawableSpan(tuxIconDrawable)
            // For a label "Send %1$s" the index is 5; replacing the 4-character placeholder with
            // one space keeps every index before it, so the span covers [5, 6). Only the first
            // occurrence gets the icon, but every occurrence is replaced.
            val placeholderIndex = string.indexOf("%1\$s", 0, false)
            val spannableString = SpannableString(string.replace("%1\$s", " ", false))
            if (placeholderIndex != -1) {
                try {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                    // does not take on the icon.
                    spannableString.setSpan(drawableSpan, placeholderIndex, placeholderIndex + 1, 33)
                } catch (e: Throwable) {
                }
            }
            (messageViewLazy.value as TextView).text = spannableString
        }
        SubscribeHelper.subscribe(
            this,
            videoViewModel.value,
            AssemDoubleClickEventRef,
            DispatcherProvider.main(),
            { _, _ -> },
            4,
        )

        val isMvp = FeatureFlags118.isEnabled() || ExperimentHelper3.isEnabled()

        val isFullScreenMode = isMvp
        if (isFullScreenMode) {
            AssemUtils.launch(this, null) { }
            getView4().findViewById<View>(R.id.inm)?.let { ViewVisibility3.hide(it) }

            val btnGoto = messageViewLazy.value
            // Assumes the parent gives the button MarginLayoutParams; the start margin is zeroed
            // because the view with id inm beside it is hidden.
            val lp = btnGoto.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = 0
            ViewUtils.setLayoutParams(btnGoto, lp)
        }

        // In the FeatureFlags118 layout the more-options view is hidden as well.
        if (FeatureFlags118.isEnabled()) {
            AssemUtils.launch(this, null) { }
            getView4().findViewById<View>(R.id.tv_more_op)?.let { ViewVisibility3.hide(it) }
        }

        // Turns the button into a 28dp pill with a 0.5dp outline, 12dp start padding and 7dp end
        // padding.
        if (ExperimentHelper3.isEnabled()) {
            val context = getAssemContext()
            if (context != null) {
                val messageTextView = messageViewLazy.value as TextView

                val lp = messageTextView.layoutParams as ViewGroup.MarginLayoutParams
                lp.height = DimenUtils.roundToInt(DpConverter.dpToPx(28))
                ViewUtils.setLayoutParams(messageTextView, lp)

                messageTextView.background = GradientDrawableBuilder().apply {
                    strokeWidth = DimenUtils.roundToInt(DpConverter.dpToPx(0.5))
                    strokeColorAttr = R.attr.a0o
                    // 14dp is half of the 28dp height, so both ends are fully rounded.
                    cornerRadius = DpConverter.dpToPx(14)
                }.build(context)
                messageTextView.setPaddingRelative(DimenUtils.roundToInt(DpConverter.dpToPx(12)), 0, DimenUtils.roundToInt(DpConverter.dpToPx(7)), 0)

                // 16 is Gravity.CENTER_VERTICAL; with font padding turned off, the text is centred
                // within the fixed 28dp height.
                messageTextView.gravity = 16
                messageTextView.includeFontPadding = false
            }
        }
    }

    /**
     * Inflates the layout chosen by layoutResId and runs the base initLayout inside the inflation
     * callback.
     */
    override fun initLayout() {
        ViewFactory6.inflateLayout(this, layoutResId()) { super.initLayout() }
    }
}
