/*
 * Runs the detail page for media opened from a chat. It reacts to how the page was opened, plays a
 * pending cover transition on entry and an anchored exit animation, and, for each item shown,
 * fills a chat header (name, relative time, avatar) plus the image, share-to-story and remix
 * buttons tied to the source message. bindViews caches the ViewStubs. bindAweme, or
 * loadAndBindAweme when async binding is on, then resolves the origin item and looks up its chat
 * message. From there it routes to bindChatHeader and bindMessageState, or to bindNicknameHeader
 * and showFallbackState. Most views are inflated from stubs on first use and cached in fields, so
 * later binds only toggle visibility. When business logic is deferred, the first bind waits until
 * startPendingBinding runs from a delayed post or from onResume.
 */
package com.ss.android.ugc.aweme.detail.ui.im

import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.SAFFragmentRootScene
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent
import com.ss.android.ugc.aweme.detail.ui.saf.DetailSafRootFragment
import com.ss.android.ugc.aweme.exp.swap.PhotoSwapConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt
import com.ss.android.ugc.aweme.feed.model.im.AIGroupShotMediaModel
import com.ss.android.ugc.aweme.feed.model.im.IMMediaModel
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryRemixDmFeature
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.feed.platform.panel.clean.IFeedCleanAbility
import java.io.Serializable
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS55S0100100_29_I1
import kotlin.jvm.internal.AwS89S0110000_14_I1
import kotlin.text.v
import org.greenrobot.eventbus.ThreadMode
import app.ui.AccountServiceProvider
import app.ui.AccountUserService
import app.ui.ActionButton
import app.ui.AiChatbotChecker
import app.ui.AnalyticsParams
import app.ui.AnimationDurationProvider
import app.ui.AppDispatchers
import app.ui.ArrayUtils
import app.ui.AsyncBindFlag
import app.ui.AvatarView
import app.ui.AwemeDmChecker
import app.ui.AwemeFilter
import app.ui.AwemeResolver
import app.ui.BottomBarController
import app.ui.CardValidator
import app.ui.ChatMessage
import app.ui.ChatSendCallback
import app.ui.ChatTitleFormatter
import app.ui.ConstraintLayoutParams
import app.ui.ContactApiProvider
import app.ui.ContextUtils
import app.ui.ConversationChecker
import app.ui.CoroutineChecks
import app.ui.CoroutineLauncher
import app.ui.CoverTransitionListener
import app.ui.DefaultLaunchContext
import app.ui.DetailConfigHolder
import app.ui.DetailLifecycleCallback
import app.ui.DetailPageExitAnimListener
import app.ui.DeviceInfo
import app.ui.DmFeatureFlag
import app.ui.EventParamsBuilder
import app.ui.EventTracker
import app.ui.ExitAnchor
import app.ui.FetchConversationCoroutine
import app.ui.FetchMessageCoroutine
import app.ui.FragmentParentFinder
import app.ui.GroupShotChecker
import app.ui.HideButtonSetting
import app.ui.ImServiceHolder
import app.ui.InterpolatorFactory
import app.ui.KevaInitConfig
import app.ui.LazyFactory
import app.ui.LifecycleBinder
import app.ui.LongParser
import app.ui.MaskType
import app.ui.MessageChecks
import app.ui.MessageClearer
import app.ui.MessageService
import app.ui.MessageUtils
import app.ui.NavigationSceneFinder
import app.ui.OpenMode
import app.ui.PanelCoroutine
import app.ui.PanelCoroutineLauncher
import app.ui.PanelFeatureFlag
import app.ui.PendingCoverState
import app.ui.PhotoModeFirstImageEvent
import app.ui.PhotoSwapConfigHolder
import app.ui.PhotoSwapCoroutine
import app.ui.PhotoSwapMaskResolver
import app.ui.PhotoSwapSwitch
import app.ui.PreloadSwitchHolder
import app.ui.ProfileClickListener
import app.ui.RelativeTimeFormatter
import app.ui.RemixEventParams
import app.ui.SequenceIterator
import app.ui.SequenceUtils
import app.ui.ServiceLocator
import app.ui.SettingsManager
import app.ui.ShareToStoryConfig
import app.ui.ShareToStoryExperiment
import app.ui.StoryButtonHolder
import app.ui.StringBuilderPool
import app.ui.StringUtils
import app.ui.Subscriber
import app.ui.TaskHandle
import app.ui.TemplateExtractor
import app.ui.TransitionCoverView
import app.ui.TransitionMode
import app.ui.UiDispatcher
import app.ui.UrlModelConverter
import app.ui.VideoFirstFrameEvent
import app.ui.ViewAnimations
import app.ui.ViewGroupChildren
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.VisibilityTracker
import Y.ACListenerS110S0200000_29_I1
import Y.ACListenerS151S0100000_24_I1
import Y.ACListenerS156S0100000_29_I1
import Y.ARunnableS125S0100000_29_I1
import Y.ARunnableS77S0200000_26_I1
import Y.AUListenerS1S0100002_14_I1
import app.listeners.AxS506S0200000_29_I1
import online.lihon.tiktok.R

/**
 * Detail page component for media opened from IM chats.
 */
class IMDetailPageComponent : DetailPageComponent() {

    /**
     * Cache behind tooltipRepo when bizFlag is zero or positive; it is filled on the first read
     * and reused after that.
     */
    var tooltipKeva: Keva? = null
    /**
     * Parent whose children cleanViews registers with the clean ability under PanelFeatureFlag.
     */
    var contentGroup: ViewGroup? = null
    /**
     * Inflated header views. ensureActiveStubView keeps at most one of them visible, choosing by
     * PanelFeatureFlag.
     */
    var primaryStubView: View? = null
    var secondaryStubView: View? = null
    var primaryStub: ViewStub? = null
    var secondaryStub: ViewStub? = null
    /**
     * Contact id whose avatar is currently loaded. bindAvatar skips the reload while the id
     * matches, and hideContactAvatar resets it to null.
     */
    var lastContactKey: String? = null
    /**
     * Async bind job. bindAweme cancels the previous job before launching a new one, so only the
     * latest requested item can finish binding.
     */
    var pendingJob: TaskHandle? = null

    var iconStub: ViewStub? = null
    var iconView: TuxIconView? = null
    var primaryImage: ImageView? = null
    var shareStoryIcon: ImageView? = null
    var primaryImageStub: ViewStub? = null
    var shareStoryStub: ViewStub? = null
    var storyButtonHolder: StoryButtonHolder? = null
    /**
     * Item id for which the media-detail-show event was last logged. Viewing A, then B, then A
     * again logs three times, but rebinding A twice in a row logs once.
     */
    var lastAid: String? = null
    /**
     * Limits the tooltip show-count read and the tooltip coroutine to once per component instance.
     */
    var shareShown = false
    /**
     * Limits the share_to_story_show event to once per component instance, however many items are
     * bound.
     */
    var shareEntryLogged = false

    /**
     * Cover overlay found in bindViews. onDestroyView cancels its pending hide runnable and
     * animation, then resets it.
     */
    var coverView: TransitionCoverView? = null
    var firstFrameViewModel: IMFirstFrameViewModel? = null
    /**
     * When true, startPendingBinding rebinds the pager's current item once and clears the flag.
     */
    var pendingRefresh = false
    /**
     * Set when the anchored exit animation begins. Any later exitDetail call then skips the custom
     * branch and goes straight to the default exit.
     */
    var exitAnimStarted = false

    /**
     * Read once at construction. A negative value routes tooltipRepo through the lazy holder; any
     * other value uses the tooltipKeva cache.
     */
    val bizFlag: Int = KevaInitConfig.mode
    val lazyTooltipKeva = if (bizFlag < 0) LazyFactory.create { Keva.getRepo("add_to_story_im_detail_tooltip_keva") } else null
    /**
     * Both branches open the same named repository. The negative-flag path goes through the lazy
     * holder; the other path opens the repository on first read and stores it in tooltipKeva.
     */
    val tooltipRepo: Keva
        get() = if (bizFlag < 0) lazyTooltipKeva!!.value as Keva else {
            tooltipKeva ?: Keva.getRepo("add_to_story_im_detail_tooltip_keva").also { tooltipKeva = it }
        }

    /**
     * True only when a detail config exists and asks for deferral. In that case onViewCreated
     * posts a delayed runnable instead of letting the bind happen right away.
     */
    val deferBizLogic = DetailConfigHolder.isConfigured() &&
            DetailConfigHolder.config().deferBizLogic
    /**
     * Starts true when nothing is deferred, which makes startPendingBinding return at once.
     * Otherwise it flips to true exactly once, inside startPendingBinding.
     */
    var bizLogicStarted = !deferBizLogic

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the reveal-button open mode jumps straight into the chat from this page.
        val imAwemeOpenFrom = editModel.imAwemeOpenFrom
        val revealButtonMode = OpenMode.PHOTO_SWAP_REVEAL_BUTTON
        if (imAwemeOpenFrom == revealButtonMode.from) {
            val navArgModel: DetailNavArgModel? = editModel.navArgModel
            val message: Serializable? = navArgModel?.message
            // The chat opens when the message is a ChatMessage and at least one condition holds:
            // the switch is on, the conversation is not a control group, or the config allows the
            // camera for control groups. So it is skipped only when the switch is off, the
            // conversation is a control group and the config disables the camera there.
            if (message is ChatMessage &&
                (PhotoSwapSwitch.isEnabled() || !ConversationChecker.isControlGroup(message.conversationId) ||
                        !(PhotoSwapConfigHolder.config.value as PhotoSwapConfig).disableCameraOnControlGroup)) {
                // Each lookup in turn (context, activity, conversation id, fragment arguments)
                // silently ends the branch when it comes back null. In that case no chat opens and
                // nothing is logged.
                val ctx = context
                if (ctx != null) {
                    val hostActivity: Activity? = ContextUtils.findActivity(ctx)
                    if (hostActivity != null) {
                        val cid = message.conversationId
                        if (cid != null) {
                            val arguments = fragment.arguments
                            if (arguments != null) {
                                // chat_type falls back to -1 when the caller did not pass it.
                                val conversationType = arguments.getInt("chat_type", -1)
                                val param = editModel
                                val fromField = param.imAwemeOpenFrom
                                // The outer check already matched the reveal-button mode. So this
                                // yields photoswap_reply_message, unless the inbox-entrance mode
                                // shares the same value, in which case the first branch wins.
                                val replyType = when (fromField) {
                                    OpenMode.PHOTO_SWAP_INBOX_ENTRANCE.from -> "photoswap_inbox_cell_icon"
                                    revealButtonMode.from -> "photoswap_reply_message"
                                    else -> "photoswap_reply_reveal"
                                }
                                val services = ImServiceHolder.instance
                                // The callback bundles a fixed tag, the original message id and
                                // the reply type computed above. The arguments are positional, so
                                // their order must match startChat exactly.
                                services.chatService().startChat(
                                    hostActivity, cid, conversationType, param.chatFromUserId,
                                    param.chatFromUserNickname, "chat", null, null, "photoswap", null,
                                    ChatSendCallback("photo_swap_pong", message.msgId.toString(), replyType), false,
                                    null, null, null, null, false, null, null, null, true, true, true,
                                    QuoteMode.None, null, null,
                                )
                                // Logs chat entry with the same conversation type, conversation
                                // id, user and reply type as the chat just opened.
                                services.logger().logEnterChat(
                                    conversationType, cid, param.chatFromUserId,
                                    false, null, "photoswap", null, null, replyType,
                                    AnalyticsParams.current(),
                                )
                            }
                        }
                    }
                }
            }
        }

        // Debug trace of the pending cover transition
        val builder = StringBuilderPool.obtain().append("setupFakeCoverTransition: hasPending=")
            .append(PendingCoverState.hasPending()).append(", coverUrl=")
        // The cover URL is cut to 60 characters before being appended to the trace text.
        val coverUrl = PendingCoverState.coverUrl
        StringBuilderPool.release(builder.append(if (coverUrl != null) StringUtils.truncate(60, coverUrl) else null))
        val editAid = editModel.aid
        // Listener bound to this component. It is started only when the pending cover transition
        // belongs to this item.
        val jg = CoverTransitionListener(this)
        if (PendingCoverState.hasPending()) {
            val pendingAid = PendingCoverState.aid
            // A pending cover counts as stale only when both ids are known and differ. For
            // example, editAid "11" against pendingAid "12" is cleared without animating, while a
            // null editAid still plays the cover.
            val isStale = editAid != null && pendingAid != null && editAid != pendingAid
            if (isStale) {
                PendingCoverState.clear()
            } else {
                jg.start(
                    PendingCoverState.coverUrl, PendingCoverState.coverLeft, PendingCoverState.coverTop,
                    PendingCoverState.coverWidth, PendingCoverState.coverHeight, PendingCoverState.imageWidth,
                    PendingCoverState.imageHeight, PendingCoverState.cornerRadius, PendingCoverState.hasAlpha,
                    PendingCoverState.backgroundColor,
                )
                // The shared pending state is cleared on both paths, so a recorded cover
                // transition is consumed at most once.
                PendingCoverState.clear()
            }
        }

        // viewLifecycleOwner throws when the fragment has no view. runCatching then falls back to
        // the fragment itself as the lifecycle owner.
        val owner: LifecycleOwner = runCatching<LifecycleOwner> { fragment.viewLifecycleOwner }.getOrDefault(fragment)
        LifecycleBinder.bind(fragment, owner, DetailLifecycleCallback(this))

        // The delay comes from the configured enter duration when it is positive, otherwise from
        // an integer resource, otherwise 300 ms. For example, a config value of 0 with the
        // resource missing gives 300.
        if (deferBizLogic) {
            val pendingBinding = ARunnableS125S0100000_29_I1(this, 16)
            var enterAnimDuration = DetailConfigHolder.config().enterAnimDuration
            if (enterAnimDuration <= 0L) {
                enterAnimDuration = 300L
                try {
                    enterAnimDuration = view.context.resources.getInteger(R.integer.b0).toLong()
                } catch (e: Resources.NotFoundException) {
                    // keep the default duration
                }
            }
            // The runnable runs on the view's handler after the delay. If the view is detached
            // first it may not run, and onResume still calls startPendingBinding.
            HandlerHook.viewPostDelay(view, pendingBinding, enterAnimDuration)
        }
    }

    /**
     * The flag flips before any rebinding, so whichever of the delayed post and onResume comes
     * second returns immediately. A queued rebind binds the pager's current item; a missing panel,
     * pager or adapter passes null to bindAweme.
     */
    fun startPendingBinding() {
        if (bizLogicStarted) return
        bizLogicStarted = true
        if (pendingRefresh) {
            pendingRefresh = false
            val panel: BaseListFragmentPanel? = fragmentPanel
            var aweme: Aweme? = null
            if (panel != null) {
                val viewPager = panel.pager
                if (viewPager != null) {
                    val currentItem = viewPager.currentItem
                    val feedAdapter = panel.feedAdapter
                    if (feedAdapter != null) {
                        aweme = feedAdapter.getItem(currentItem)
                    }
                }
            }
            bindAweme(aweme)
        }
    }

    override fun exitDetail() {
        // Leaving a page opened from the photo-swap inbox entrance passes its conversation id to
        // MessageClearer first, when that id is set.
        if (editModel.imAwemeOpenFrom == OpenMode.PHOTO_SWAP_INBOX_ENTRANCE.from) {
            editModel.conversationId?.let { MessageClearer.clear(null, it) }
        }
        val arguments = fragment.arguments
        // The custom exit applies only to pages opened through the chat-to-detail SAF flow, only
        // with exit animation mode 2, and only before exitAnimStarted is set.
        if (arguments != null && arguments.getBoolean("im_chat_to_detail_saf", false)) {
            if (DetailConfigHolder.config().exitAnim == 2 && !exitAnimStarted) {
                // When the brand check matches, the root fragment receives a callback built with
                // the computed duration (200 ms when the fragment has no view). The default exit
                // then runs immediately.
                if (v.LJJIIZI(DeviceInfo.brand(), "samsung", false)) {
                    val parent = FragmentParentFinder.findRoot(fragment)
                    if (parent is DetailSafRootFragment) {
                        val rootView = fragment.view
                        val duration = if (rootView != null) AnimationDurationProvider.getDuration(rootView) else 200L
                        parent.MS(AwS55S0100100_29_I1(this, duration, 3))
                    }
                    super.exitDetail()
                    return
                }

                // Each missing prerequisite below (content view, SAF root fragment, anchor flag)
                // falls back to the default exit and leaves exitAnimStarted false.
                val contentView = fragment.view
                if (contentView == null) {
                    super.exitDetail(); return
                }

                val parent = FragmentParentFinder.findRoot(fragment)
                if (parent !is DetailSafRootFragment) {
                    super.exitDetail(); return
                }

                val bundle = fragment.arguments
                if (bundle == null || !bundle.getBoolean("im_detail_exit_anchor_present", false)) {
                    super.exitDetail(); return
                }

                // Anchor geometry comes from the fragment arguments. Absent keys default to 0 or
                // false.
                val anchor = ExitAnchor(
                    bundle.getInt("im_detail_exit_anchor_start_x", 0),
                    bundle.getInt("im_detail_exit_anchor_start_y", 0),
                    bundle.getInt("im_detail_exit_anchor_width", 0),
                    bundle.getInt("im_detail_exit_anchor_height", 0),
                    bundle.getBoolean("im_detail_exit_anchor_with_alpha", false),
                    bundle.getBoolean("im_detail_exit_anchor_center_origin", false),
                )
                // Set before the animation starts, so a repeated exitDetail call takes the default
                // path instead of starting a second animation.
                exitAnimStarted = true

                val navScene: SAFFragmentRootScene? = parent.Ca()
                // The transition-mode call happens only when both the root scene and its
                // navigation scene are found. The animation below runs either way.
                if (navScene != null) {
                    val mode = TransitionMode.TO_TRANSLUCENT
                    val navigationScene: NavigationScene? = NavigationSceneFinder.find(navScene)
                    navigationScene?.LLLJIL(navScene, mode)
                }

                val tx: Float; val ty: Float; val px: Int; val py: Int
                // With centerOrigin, the pivot is the view center and both values passed to the
                // update listener are 0. Otherwise the pivot is the anchor start, and the values
                // are the anchor-to-view size ratios. For example, a 270x480 anchor over a
                // 1080x1920 view gives 0.25 and 0.25. A zero view dimension yields 0 instead of
                // dividing by zero.
                if (anchor.centerOrigin) {
                    tx = 0f; ty = 0f
                    px = contentView.width / 2; py = contentView.height / 2
                } else {
                    px = anchor.startX; py = anchor.startY
                    tx = if (contentView.width != 0) anchor.width.toFloat() / contentView.width else 0f
                    ty = if (contentView.height != 0) anchor.height.toFloat() / contentView.height else 0f
                }

                contentView.setPivotX(px.toFloat()); contentView.setPivotY(py.toFloat())
                val exitInterpolator: Interpolator = InterpolatorFactory.create()
                val animDuration = AnimationDurationProvider.getDuration(contentView)
                // Drives a 0 to 1 fraction over the view's animation duration. The update listener
                // applies it to contentView using tx and ty, and the end listener receives the
                // view, the root fragment and this component.
                ValueAnimator.ofFloat(0f, 1f).apply {
                    setDuration(animDuration)
                    setInterpolator(exitInterpolator)
                    addUpdateListener(AUListenerS1S0100002_14_I1(tx, ty, contentView, 1))
                    addListener(DetailPageExitAnimListener(contentView, parent, this@IMDetailPageComponent))
                    start()
                }
                // super.exitDetail is not called on this path; only the animation listeners
                // receive control from here.
                return
            }
        }
        super.exitDetail()
    }

    override fun onPageShown() {
        // TextUtils.equals treats a null from as different from "from_chat", so those pages also
        // reset the share-to-story state on every show.
        if (!TextUtils.equals("from_chat", editModel.from)) {
            hideShareStoryIconAndReset()
        }
    }

    fun showIconView() {
        // The icon is inflated once and cached. Later calls only hide aimeRepository (View.GONE),
        // attach a fresh click listener and show the icon.
        if (iconView == null) {
            val inflated = iconStub?.let { ViewUtils.inflate(it) }
            iconView = inflated as? TuxIconView
        }
        aimeRepository?.let { ViewUtils.setViewVisibility(8, it) }
        iconView?.let { ViewUtils.setIconClickListener(it, ACListenerS156S0100000_29_I1(this, 11)) }
        iconView?.let { ViewUtils.setIconVisibility(it, 0) }
    }

    fun bindSubtitle(avatar: View, contactId: String, contactName: String?, conversationId: String?) {
        // An empty contact id removes the click listener, so a reused header never keeps a
        // listener from the previous item. Otherwise it installs a ProfileClickListener carrying
        // the id, name and conversation id.
        if (contactId.length == 0) {
            ViewUtils.setClickListener(null, avatar)
            return
        }
        ViewUtils.setClickListener(ProfileClickListener(avatar, this, contactId, contactName, conversationId), avatar)
    }

    fun bindChatHeader(aweme: Aweme, message: ChatMessage?) {
        // The relative time is computed from the message's creation time, and stays null when
        // there is no message.
        val timeText = if (message != null) RelativeTimeFormatter.format(message.createdAt) else null
        // Returns without touching anything when no header view could be inflated.
        val displayView = ensureActiveStubView() ?: return
        val nameView = displayView.findViewById<TextView>(R.id.j0f)
        // Name priority: a group-shot message gets a fixed string; a self-label message gets one
        // of two strings depending on whether the current user sent it. Otherwise the origin
        // author's remark name is used, and when that is empty, the author's chat title is
        // formatted for the conversation.
        val author: User? = AwemeResolver.resolveOrigin(aweme)?.author
        var finalName = author?.remarkName
        if (nameView != null) {
            if (GroupShotChecker.isGroupShot(message)) {
                finalName = context?.getString(2131831398)
            } else if (MessageChecks.isSelfLabelMessage(message)) {
                // A current user id that doesn't parse becomes 0 before the isSelf check.
                val userId = LongParser.toLongOrNull((AccountServiceProvider.get() as AccountUserService).curUserId)
                finalName = if (message != null && message.isSelf(userId ?: 0L)) {
                    context?.getString(2131832491)
                } else {
                    context?.getString(2131832490)
                }
            } else if (finalName.isNullOrEmpty()) {
                val user: IMUser? = IMUser.fromUser(AwemeResolver.resolveOrigin(aweme)?.author)
                // A missing message formats the title against an empty conversation id.
                val conversationId = message?.conversationId ?: ""
                finalName = if (user != null) ChatTitleFormatter.format(user, conversationId) else null
            }
            nameView.text = finalName
        }
        displayView.findViewById<TextView>(R.id.j0g)?.text = timeText
        // Avatar and profile click are bound only under PanelFeatureFlag. For AI chatbot messages
        // the subtitle gets a null conversation id.
        if (PanelFeatureFlag.isEnabled()) {
            val senderId = resolveSenderId(message)
            bindAvatar(displayView, senderId)
            val secSender = message?.secSender
            val conversationId = resolveConversationId(message)
            bindSubtitle(
                displayView, senderId, secSender,
                if (conversationId != null && (message == null || !AiChatbotChecker.isAiChatbot(message))) conversationId else null,
            )
        }
    }

    fun bindNicknameHeader(message: ChatMessage?) {
        val timeText = if (message != null) RelativeTimeFormatter.format(message.createdAt) else null
        val displayView = ensureActiveStubView() ?: return
        val nameView = displayView.findViewById<TextView>(R.id.j0f)
        if (nameView != null) {
            // Name priority: messages sent by the current user show that user's nickname.
            // Otherwise a contact found for the sender gives a formatted chat title, falling back
            // to editModel's nickname when the title is null. When no contact is found,
            // editModel's nickname is used directly.
            val name = if (message != null && MessageUtils.isSentByMe(message)) {
                (AccountServiceProvider.get() as AccountUserService).curUser?.nickname
            } else {
                val user: IMUser? = ContactApiProvider.get()?.getContactRepository()
                    ?.findUser(resolveSenderId(message), message?.secSender)
                if (user != null) {
                    val convId = resolveConversationId(message)
                    ChatTitleFormatter.format(user, convId ?: "") ?: editModel.chatFromUserNickname
                } else {
                    editModel.chatFromUserNickname
                }
            }
            nameView.text = name
        }
        displayView.findViewById<TextView>(R.id.j0g)?.text = timeText

        // Unlike bindChatHeader, the avatar and subtitle here are bound regardless of
        // PanelFeatureFlag.
        val senderId = resolveSenderId(message)
        val conversationRawId = resolveConversationId(message)
        // The conversation id is dropped for AI chatbot messages, so their subtitle listener never
        // carries a conversation.
        val conversationId = if (conversationRawId == null || message != null && AiChatbotChecker.isAiChatbot(message)) null else conversationRawId
        bindAvatar(displayView, senderId)
        bindSubtitle(displayView, senderId, message?.secSender, conversationId)
    }

    fun bindAvatar(displayView: View, contactId: String) {
        // Returns silently when the header has no avatar view, leaving lastContactKey unchanged.
        val avatarContainer = displayView.findViewById<AvatarView>(R.id.j0c) ?: return

        if (contactId.length == 0) {
            hideContactAvatar()
            return
        }
        // The same contact as last time keeps the already loaded image. The key is stored before
        // the lookup, so a failed lookup is not retried until a different contact is bound.
        if (lastContactKey == contactId) return
        lastContactKey = contactId

        val contact: BaseContact? = ContactApiProvider.get()?.getContactRepository()?.findUser(contactId, null)
        val contactAvatar: UrlModel? = contact?.avatarThumb
        AvatarView.loadImage(avatarContainer, UrlModelConverter.convert(contactAvatar), false, null, null, false, false, null, null, false, null, 1022)
        ViewUtils.setAvatarVisibility(avatarContainer, 0)
    }

    fun hideContactAvatar() {
        // Only the secondary header view is searched here. The key is reset even when that view
        // does not exist, so the next bindAvatar reloads.
        lastContactKey = null
        secondaryStubView?.findViewById<AvatarView>(R.id.j0c)?.let { ViewUtils.setAvatarVisibility(it, 8) }
    }

    fun ensureActiveStubView(): View? {
        // With PanelFeatureFlag the secondary header is used and the primary is hidden; without it
        // the roles are reversed. The chosen header is inflated on first use. If its stub is
        // missing, the method returns null and both headers stay hidden.
        if (PanelFeatureFlag.isEnabled()) {
            primaryStubView?.let { ViewUtils.setViewVisibility(8, it) }
            if (secondaryStubView == null) {
                secondaryStubView = secondaryStub?.let { ViewUtils.inflate(it) }
            }
            val activeView = secondaryStubView
            if (activeView != null) {
                ViewUtils.setViewVisibility(0, activeView)
                return activeView
            }
        } else {
            secondaryStubView?.let { ViewUtils.setViewVisibility(8, it) }
            if (primaryStubView == null) {
                primaryStubView = primaryStub?.let { ViewUtils.inflate(it) }
            }
            val activeView = primaryStubView
            if (activeView != null) {
                ViewUtils.setViewVisibility(0, activeView)
                return activeView
            }
        }
        return null
    }

    fun resolveConversationId(message: ChatMessage?): String? {
        // The message's conversation id wins unless it is null or empty. The fallback from
        // editModel may itself be null.
        val conversationId = message?.conversationId
        return if (!conversationId.isNullOrEmpty()) conversationId else editModel.conversationId
    }

    fun resolveSenderId(message: ChatMessage?): String {
        // A sender of 0 or less falls back to editModel.chatFromUserId. For example, sender 42
        // returns "42".
        if (message != null) {
            val senderId = message.sender
            if (senderId > 0L) {
                return senderId.toString()
            }
        }
        return editModel.chatFromUserId
    }

    fun updateBottomPanels(aweme: Aweme?) {
        // hasActivePanel is sampled before any change, and a missing panel counts as inactive.
        // Unfiltered items therefore keep the panel's earlier visibility, while filtered items
        // hide both the story container and an active panel.
        val hasActivePanel = fragmentPanel?.panelView?.let { it.visibility == 0 } ?: false

        if (AwemeFilter.shouldHidePanels(aweme)) {
            storyContainer?.let { ViewVisibility.hide(it) }
            if (hasActivePanel) fragmentPanel?.panelView?.let { ViewVisibility.hide(it) }
        } else {
            storyContainer?.let { ViewVisibility.show(it) }
            val panel = fragmentPanel?.panelView
            if (panel != null) {
                ViewUtils.setViewVisibility(if (hasActivePanel) 0 else 8, panel)
            }
        }
    }

    fun bindMessageState(
        message: ChatMessage?,
        originAweme: Aweme?,
        currentAweme: Aweme?,
    ) {
        // Missing or unsent messages skip straight to the final else, which clears the image and
        // the share icon. The picture-card check and the remix buttons below still run for them.
        if (message != null && message.isSuccessStatus) {
            val imMediaModel: IMMediaModel? = AwemeBizExtKt.getImMediaModel(originAweme)
            val groupShotMediaModel: AIGroupShotMediaModel? = imMediaModel?.groupShotMediaModel
            // A group shot counts only when the current user is marked as a participant.
            val isGroupShotOwner = groupShotMediaModel != null && groupShotMediaModel.isParticipant
            val isSelf = AwemeResolver.isOwnAweme(originAweme)
            val allowShare = ShareToStoryExperiment.isEnabled()

            // For chat media, the primary stub is always shown. The image is added, anchored
            // beside the stub, only for the item's own author or a group-shot participant.
            if (AwemeDmChecker.isChatMedia(originAweme)) {
                if (!isSelf && !isGroupShotOwner) {
                    if (allowShare) {
                        showPrimaryStub()
                        hidePrimaryImage()
                        hideShareStoryIcon()
                    } else {
                        showPrimaryStub()
                        hidePrimaryImage()
                        hideShareStoryIcon()
                    }
                } else {
                    // Passing false for hideOnFirstImage means the optimize-preview setting cannot
                    // hide this image.
                    showPrimaryImage(message, true, false)
                    showPrimaryStub()
                    hideShareStoryIcon()
                }
            } else if (isSelf) {
                if (allowShare) {
                    showPrimaryImage(message, false, true)
                    // Share-to-story mode 0 leaves the icon untouched; hideShareStoryIcon also
                    // returns early in that mode.
                    if ((ShareToStoryConfig.mode.value as Number).toInt() != 0) {
                        if (shareStoryIcon == null) {
                            // The share icon is inflated once and gets its click listener at that
                            // moment only.
                            val inflated = shareStoryStub?.let { ViewUtils.inflate(it) }
                            val icon = inflated as? ImageView
                            shareStoryIcon = icon
                            if (icon != null) {
                                ViewUtils.setImageClickListener(icon, ACListenerS151S0100000_24_I1(this, 184))
                            }
                        }
                        shareStoryIcon?.let { ViewUtils.setImageViewVisibility(0, it) }
                        if (!shareEntryLogged) {
                            shareEntryLogged = true
                            val params = EventParamsBuilder()
                            params.put("enter_from", "chat")
                            params.put("enter_method", "detail_page")
                            EventTracker.logEvent("share_to_story_show", params.params)
                        }
                        if (!shareShown) {
                            shareShown = true
                            // The tooltip coroutine launches only when the stored show count is 0
                            // or 1. For example, a count of 2 launches nothing.
                            val showCount = tooltipRepo.getInt("show_count", 0)
                            if (showCount <= 1) {
                                CoroutineLauncher.launch(
                                    lifecycleScope, UiDispatcher.instance, null,
                                    PhotoSwapCoroutine(this, showCount, null), 2,
                                )
                            }
                        }
                        // Non-constraint layout params are replaced with null when passed to
                        // setImageLayoutParams.
                        val layoutParams = shareStoryIcon?.layoutParams
                        var constraintParams: ConstraintLayoutParams? = null
                        if (layoutParams is ConstraintLayoutParams) {
                            constraintParams = layoutParams
                            constraintParams.endToStart = R.id.w3k
                            constraintParams.topToTop = R.id.w3k
                        }
                        shareStoryIcon?.let { ViewUtils.setImageLayoutParams(it, constraintParams) }
                    }
                    hideShareStoryIconAndReset()
                } else {
                    hideShareStoryIconAndReset()
                    hidePrimaryImage()
                    hideShareStoryIcon()
                }
            } else {
                showPrimaryStub()
                if (DmFeatureFlag.isEnabled()) {
                    // Under DmFeatureFlag, a picture card from someone else that resolves to the
                    // photo-swap reply mask hides the image. Every other case shows it, subject to
                    // showPrimaryImage's own hide rule.
                    if (MessageChecks.isPictureCard(message)) {
                        val selfId = LongParser.toLongOrNull((AccountServiceProvider.get() as AccountUserService).curUserId)
                        if (!message.isSelf(selfId ?: 0L)) {
                            TemplateExtractor.extract(message, PictureCardTemplate::class.java)
                            if (PhotoSwapMaskResolver.resolve(message) == MaskType.PHOTO_SWAP_REPLY_MASK) {
                                hidePrimaryImage()
                            } else {
                                showPrimaryImage(message, true, true)
                            }
                        } else {
                            showPrimaryImage(message, true, true)
                        }
                    } else {
                        showPrimaryImage(message, true, true)
                    }
                } else {
                    hidePrimaryImage()
                }
                hideShareStoryIcon()
            }

            val panel: DetailFragmentPanel? = fragmentPanel
            if (panel != null) {
                val viewPager = panel.pager
                val feedAdapter = panel.feedAdapter
                // refreshCurrentItem runs for every successful message, before the logging check.
                panel.refreshCurrentItem()

                if (viewPager != null && feedAdapter != null) {
                    val pagerAweme = feedAdapter.getItem(viewPager.currentItem)
                    // The show event fires only when the pager's current item is the item being
                    // bound and differs from lastAid.
                    if (pagerAweme?.aid == currentAweme?.aid && lastAid != pagerAweme?.aid) {
                        lastAid = pagerAweme?.aid
                        val conversationId = message.conversationId ?: ""
                        val cardType = CardValidator.cardType(message)
                        val sentByMe = if (MessageUtils.isSentByMe(message)) 1 else 0
                        // Type 501 logs as image and 502 as video; any other type logs nothing but
                        // still updates lastAid.
                        when (originAweme!!.awemeType) {
                            501 -> ImServiceHolder.instance.logger().logMediaDetailShow(
                                sentByMe, AnalyticsParams.current(), "image", conversationId, cardType,
                            )
                            502 -> ImServiceHolder.instance.logger().logMediaDetailShow(
                                sentByMe, AnalyticsParams.current(), "video", conversationId, cardType,
                            )
                        }
                    }
                }
            }
        } else {
            hideShareStoryIconAndReset()
            hidePrimaryImage()
            hideShareStoryIcon()
        }

        // Regardless of status, a picture card from someone else masked as a photo-swap reply
        // makes storyContainer View.INVISIBLE (4). Unlike GONE, that keeps its layout space.
        if (MessageChecks.isPictureCard(message) && message != null) {
            val selfId = LongParser.toLongOrNull((AccountServiceProvider.get() as AccountUserService).curUserId)
            if (!message.isSelf(selfId ?: 0L)) {
                TemplateExtractor.extract(message, PictureCardTemplate::class.java)
                if (PhotoSwapMaskResolver.resolve(message) == MaskType.PHOTO_SWAP_REPLY_MASK) {
                    storyContainer?.let { ViewUtils.setViewVisibility(4, it) }
                }
            }
        }

        // Remix buttons exist only when bindViews created a holder, which requires the remix
        // feature to be enabled. A missing feature or an unsupported message resets the holder and
        // stops here.
        val holder = storyButtonHolder ?: return
        val hostActivity = activity
        val controlPanel: View? = storyContainer
        val remixFeature = StoryRemixDmFeature.getInstance()
        if (remixFeature == null) {
            holder.reset()
            return
        }
        if (message == null || !remixFeature.supports(message)) {
            holder.reset()
            return
        }

        val isResolvedButton = remixFeature.isResolved(message)
        if (controlPanel != null) {
            // Running animations on the regular control panel are cancelled before it is hidden,
            // so none of them can change it afterwards.
            controlPanel.animate().cancel()
            controlPanel.clearAnimation()
            ViewVisibility.hide(controlPanel)
        }

        var container = holder.view
        // Inflated on first use. A missing stub or failed inflate returns here, leaving the
        // control panel hidden with no buttons shown.
        if (container == null) {
            val stub = holder.stub ?: return
            container = ViewUtils.inflate(stub) ?: return
            holder.view = container
            val add = container.findViewById<ActionButton>(R.id.g2g)
            if (add != null) {
                add.setButtonStartIcon(R.raw.icon_add_to_story_fill)
                add.setIconCallback(AwS89S0110000_14_I1(add, true, 12))
            }
            holder.primaryButton = add
            val ai = container.findViewById<ActionButton>(R.id.g2h)
            ai?.setButtonStartIcon(R.raw.icon_color_ai_sparkles_fill)
            holder.secondaryButton = ai
        }

        // Resolved: both buttons are shown, and the secondary one is restyled with variant 2, no
        // icon callback and a tint. Unresolved: the primary is hidden and the secondary gets an
        // icon callback. Both click listeners are rebuilt for the current message every time.
        if (isResolvedButton) {
            holder.primaryButton?.let { ViewVisibility.show(it) }
            holder.secondaryButton?.let { ai ->
                ai.setIconCallback(null)
                ai.setButtonVariant(2)
                ai.setIconTintColorRes(R.attr.a00)
                ViewVisibility.show(ai)
            }
        } else {
            holder.primaryButton?.let { ViewVisibility.hide(it) }
            holder.secondaryButton?.let { ai ->
                ai.setIconCallback(AwS89S0110000_14_I1(ai, false, 12))
                ViewVisibility.show(ai)
            }
        }

        HandlerHook.viewPost(container, ARunnableS77S0200000_26_I1(container, holder, 81))
        holder.primaryButton?.let { ViewUtils.setClickListener(AxS506S0200000_29_I1(hostActivity, message, 1), it) }
        holder.secondaryButton?.let { ViewUtils.setClickListener(AxS506S0200000_29_I1(hostActivity, message, 2), it) }
        // Cancels animations and resets alpha and translation, so the container always ends fully
        // opaque, at its layout position and above its siblings.
        container.animate().cancel()
        container.clearAnimation()
        ViewUtils.setAlpha(container, 1f)
        ViewUtils.setTranslationX(container, 0f)
        ViewUtils.setTranslationY(container, 0f)
        ViewVisibility.show(container)
        container.bringToFront()

        if (isResolvedButton) {
            // While resolved, the show event is logged once per message id; for example, binding
            // message 7 twice logs once. An unresolved bind clears lastMsgId, so the next resolved
            // bind logs again.
            val previousMsgId = holder.lastMsgId
            val currentMsgId = message.msgId
            if (previousMsgId != null && previousMsgId == currentMsgId) return
            holder.lastMsgId = message.msgId
            EventTracker.logEvent("ttsocial_remix_add_to_story_button_show", RemixEventParams.of("chat_image_detail_page"))
            return
        }
        holder.lastMsgId = null
    }

    fun showPrimaryImage(
        message: ChatMessage?,
        anchorToPrimaryStub: Boolean,
        hideOnFirstImage: Boolean,
    ) {
        // With hideOnFirstImage, the optimize-preview setting (default true) and DmFeatureFlag all
        // on, the image is hidden unless the message scene is canvas_ai_image_story.
        if (
            hideOnFirstImage &&
            SettingsManager.getInstance().getBoolean(31744, "im_optimize_preview_page_ui", true, false) &&
            DmFeatureFlag.isEnabled() &&
            message?.scene != "canvas_ai_image_story"
        ) {
            hidePrimaryImage()
            return
        }

        // Inflated once. Every call replaces the click listener, so it always carries the latest
        // message.
        if (primaryImage == null) {
            val inflated = primaryImageStub?.let { ViewUtils.inflate(it) }
            primaryImage = inflated as? ImageView
        }

        primaryImage?.let { ViewUtils.setImageClickListener(it, ACListenerS110S0200000_29_I1(this, message, 46)) }
        primaryImage?.let { ViewUtils.setImageViewVisibility(0, it) }

        val layoutParams = primaryImage?.layoutParams as? ConstraintLayoutParams
        // True anchors the image to the start and top of R.id.ua7. False sets end and top
        // constraints to 0; other constraints already on the params are kept.
        if (anchorToPrimaryStub) {
            layoutParams?.endToStart = R.id.ua7
            layoutParams?.topToTop = R.id.ua7
        } else {
            layoutParams?.endToEnd = 0
            layoutParams?.topToTop = 0
        }
        primaryImage?.let { ViewUtils.setImageLayoutParams(it, layoutParams) }
    }

    fun hidePrimaryImage() {
        primaryImage?.let { ViewUtils.setImageViewVisibility(8, it) }
    }

    fun hideShareStoryIcon() {
        // Mode 0 returns early and leaves the icon's visibility as it was.
        if ((ShareToStoryConfig.mode.value as Number).toInt() == 0) return
        shareStoryIcon?.let { ViewUtils.setImageViewVisibility(8, it) }
    }

    fun showPrimaryStub() {
        // The anchor view is inflated on first use. Each call reattaches its click listener, shows
        // it and pins its end and top constraints to 0.
        if (anchorView == null) {
            anchorView = anchorStub?.let { ViewUtils.inflate(it) }
        }
        anchorView?.let { ViewUtils.setClickListener(ACListenerS151S0100000_24_I1(this, 185), it) }
        anchorView?.let { ViewUtils.setViewVisibility(0, it) }

        val layoutParams = anchorView?.layoutParams
        var constraintParams: ConstraintLayoutParams? = null
        if (layoutParams is ConstraintLayoutParams) {
            constraintParams = layoutParams
            constraintParams.endToEnd = 0
            constraintParams.topToTop = 0
        }
        anchorView?.let { ViewUtils.setLayoutParams(it, constraintParams) }
    }

    fun showFallbackState() {
        // Without PanelFeatureFlag, this restores the regular bar: the icon is hidden and
        // aimeRepository shown. Then more actions are shown when available, otherwise default
        // actions unless the hide-button setting is on. The image, share icon and remix holder are
        // cleared in every case.
        if (!PanelFeatureFlag.isEnabled()) {
            iconView?.let { ViewUtils.setIconVisibility(it, 8) }
            aimeRepository?.let { ViewUtils.setViewVisibility(0, it) }
            if (hasMoreActions()) {
                showMoreActions()
            } else if (!(HideButtonSetting.enabled.value as Boolean)) {
                showDefaultActions()
            }
        }
        hidePrimaryImage()
        hideShareStoryIcon()
        hideShareStoryIconAndReset()
        storyButtonHolder?.reset()
    }

    override fun onDestroyView() {
        // Holder references are dropped before super runs, so inflated remix views are not held
        // after the view is destroyed.
        storyButtonHolder?.run { reset(); view = null; primaryButton = null; secondaryButton = null; mode = 0 }
        storyButtonHolder = null

        // Cover cleanup happens only under the preload switch. The cover's pending hide and
        // animations are cancelled, and it is left at alpha 1 and View.GONE with the change
        // reported. The shared pending cover state is also cleared.
        if (PreloadSwitchHolder.isEnabled()) {
            val cover = coverView
            if (cover != null) {
                HandlerHook.viewRemoveCallbacks(cover, cover.hideRunnable)
                cover.animate().cancel()
                ViewAnimations.clear(cover)
                cover.alpha = 1f
                val visibility = cover.visibility
                cover.visibility = 8
                VisibilityTracker.onVisibilityChanged(visibility, 8, cover)
            }
            coverView = null
            firstFrameViewModel = null
            PendingCoverState.clear()
        }

        super.onDestroyView()
    }

    override fun cleanViews() {
        val container = contentGroup
        // Under PanelFeatureFlag, every child of contentGroup except the ids in excludeIds is
        // registered, plus storyContainer and the panel root. Without the flag or the container,
        // the default behavior runs instead.
        if (PanelFeatureFlag.isEnabled() && container != null) {
            val excludeIds = ArrayUtils.toSet(arrayOf(R.id.gd2, R.id.j0e))
            val result = SequenceUtils.filter(ViewGroupChildren(container), AwS549S0100000_15_I1(excludeIds, 163))
            val iterator = SequenceIterator(result)
            while (iterator.hasNext()) {
                val view = iterator.next() as View
                val ability: IFeedCleanAbility? = feedCleanAbility
                ability?.addCleanView(view)
            }

            feedCleanAbility?.addCleanView(storyContainer)
            val cleanAbility: IFeedCleanAbility? = feedCleanAbility
            if (cleanAbility != null) {
                val panel: DetailFragmentPanel? = fragmentPanel
                cleanAbility.addCleanView(panel?.panelRoot)
            }
            return
        }
        super.cleanViews()
    }

    override fun onResume() {
        // Backup trigger for deferred binding when the delayed post has not run yet; it does
        // nothing once binding has started.
        super.onResume()
        startPendingBinding()
    }

    override fun bindViews(view: View) {
        super.bindViews(view)

        // Only references are cached here. The stubs are inflated later by the show and ensure
        // methods.
        coverView = view.findViewById<TransitionCoverView>(R.id.ktn)
        contentGroup = view.findViewById<ViewGroup>(R.id.j0k)
        iconStub = view.findViewById<ViewStub>(R.id.ouz)
        primaryStub = view.findViewById<ViewStub>(R.id.gd3)
        secondaryStub = view.findViewById<ViewStub>(R.id.gd2)
        primaryImageStub = view.findViewById<ViewStub>(R.id.w3l)
        shareStoryStub = view.findViewById<ViewStub>(R.id.aek)
        // Under PanelFeatureFlag, the icon is shown immediately and the anchor view is inflated
        // but left hidden until showPrimaryStub.
        if (PanelFeatureFlag.isEnabled()) {
            showIconView()
            if (anchorView == null) {
                val inflated = anchorStub?.let { ViewUtils.inflate(it) }
                anchorView = inflated
                if (inflated != null) {
                    ViewUtils.setViewVisibility(8, inflated)
                }
            }
        }

        val remixFeature = StoryRemixDmFeature.getInstance()
        // Without an enabled remix feature the holder stays null, and bindMessageState skips its
        // remix section.
        if (remixFeature != null && remixFeature.isEnabled()) {
            storyButtonHolder = StoryButtonHolder(view.findViewById<ViewStub>(R.id.xe5))
        }
    }

    fun bindAweme(aweme: Aweme?) {
        // Async path: the previous job is cancelled and loadAndBindAweme-style work runs in a
        // panel coroutine. With no panel, pendingJob becomes null and nothing is bound.
        if (AsyncBindFlag.isEnabled()) {
            pendingJob?.cancel(null)
            val panel: DetailFragmentPanel? = fragmentPanel
            pendingJob = if (panel != null) {
                PanelCoroutineLauncher.launch(panel, DefaultLaunchContext.INSTANCE, PanelCoroutine(this, aweme, null))
            } else {
                null
            }
            return
        }

        val originAweme = AwemeResolver.resolveOrigin(aweme)

        updateBottomPanels(aweme)
        // The bottom bar is hidden for chat media and shown otherwise; this happens only when an
        // activity is attached.
        activity?.let { BottomBarController.get(it).setBottomBarVisible(!AwemeDmChecker.isChatMedia(originAweme)) }

        // Items carrying a chat message look it up by its message id. A missing or non-numeric id
        // leaves the message null, and binding continues with null.
        if (AwemeDmChecker.hasImMessage(originAweme)) {
            if (!PanelFeatureFlag.isEnabled()) {
                showIconView()
            }
            var message: ChatMessage? = null
            if (originAweme != null) {
                val imMsgId = AwemeBizExtKt.getImMsgId(originAweme)
                if (imMsgId != null) {
                    val id = LongParser.toLongOrNull(imMsgId)
                    if (id != null) {
                        message = ServiceLocator.get(MessageService.Companion)?.getMessageBySeq(id)
                    }
                }
            }
            if (aweme != null) {
                bindChatHeader(aweme, message)
            }
            bindMessageState(message, originAweme, aweme)
            return
        }

        // Other items, under PanelFeatureFlag and not excluded, look up their message by item id
        // within editModel's conversation, using an empty string when there is none. Otherwise
        // both headers are hidden.
        if (PanelFeatureFlag.isEnabled() && (aweme == null || !AwemeFilter.isExcluded(aweme))) {
            var message: ChatMessage? = null
            if (originAweme != null) {
                val imItemId = AwemeBizExtKt.getImItemId(originAweme)
                if (imItemId != null) {
                    val id = LongParser.toLongOrNull(imItemId)
                    if (id != null) {
                        message = ServiceLocator.get(MessageService.Companion)
                            ?.findMessageBySeq(id, editModel.conversationId ?: "")
                    }
                }
            }
            bindNicknameHeader(message)
        } else {
            primaryStubView?.let { ViewUtils.setViewVisibility(8, it) }
            secondaryStubView?.let { ViewUtils.setViewVisibility(8, it) }
        }
        // Items without their own chat message always end in the fallback state.
        showFallbackState()
    }

    /**
     * Loads the IM message for [aweme] off the main thread and binds it,
     * unless the page moved to another item meanwhile.
     */
    suspend fun loadAndBindAweme(aweme: Aweme?) {
        val originAweme = AwemeResolver.resolveOrigin(aweme)
        updateBottomPanels(aweme)
        activity?.let { BottomBarController.get(it).setBottomBarVisible(!AwemeDmChecker.isChatMedia(originAweme)) }

        if (!AwemeDmChecker.hasImMessage(originAweme)) {
            if (PanelFeatureFlag.isEnabled() && (aweme == null || !AwemeFilter.isExcluded(aweme))) {
                // The fetch runs on the background dispatcher. ensureActive then throws if
                // bindAweme cancelled this job meanwhile. The currentAweme comparison also drops
                // results when the page moved on while the job itself stayed active.
                val message = CoroutineLauncher.withContext(
                    AppDispatchers.background,
                    FetchConversationCoroutine(this, originAweme, null),
                ) as ChatMessage?
                CoroutineChecks.ensureActive(coroutineContext)
                if (currentAweme() != aweme) return
                bindNicknameHeader(message)
                showFallbackState()
                return
            }
            primaryStubView?.let { ViewUtils.setViewVisibility(8, it) }
            secondaryStubView?.let { ViewUtils.setViewVisibility(8, it) }
            showFallbackState()
            return
        }

        // Mirrors bindAweme's message route. Only the lookup moves off the main thread; all view
        // work happens after the checks below.
        if (!PanelFeatureFlag.isEnabled()) {
            showIconView()
        }
        val message = CoroutineLauncher.withContext(
            AppDispatchers.background,
            FetchMessageCoroutine(originAweme, null),
        ) as ChatMessage?
        CoroutineChecks.ensureActive(coroutineContext)
        if (currentAweme() != aweme) return
        if (aweme != null) {
            bindChatHeader(aweme, message)
        }
        bindMessageState(message, originAweme, aweme)
    }

    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onPhotoModeFirstImage(event: PhotoModeFirstImageEvent) {
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("onPhotoModeFirstImage received: aid=").append(event.aid)
                .append(", myAid=").append(editModel.aid).append(", vm=").append(firstFrameViewModel != null)
        )
        // Marks the first frame ready only when a view model is attached. postValue delivers the
        // value to observers on the main thread later, not synchronously.
        firstFrameViewModel?.let { vm ->
            vm.firstFrameReady.postValue(true)
        }
    }

    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onVideoFirstFrame(event: VideoFirstFrameEvent) {
        // Same effect as the photo-mode handler, triggered by the video first-frame event.
        firstFrameViewModel?.let { vm ->
            vm.firstFrameReady.postValue(true)
        }
    }
}
