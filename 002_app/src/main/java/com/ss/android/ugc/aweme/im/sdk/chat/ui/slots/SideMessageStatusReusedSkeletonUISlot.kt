package com.ss.android.ugc.aweme.im.sdk.chat.ui.slots

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import actions.MessageViewAction
import common.AbilityProvider
import common.AddStickerToFavVMInitializer
import app.ui.AiChatbotChecker
import common.ArgumentProviders
import common.AssemViewModelHelper
import app.ui.BubbleViewHolder
import common.CanvasEntranceResolver
import common.CanvasTrackParams
import common.ChatHierarchyData
import common.ChatMessage
import common.ChatRoomCameraVMInitializer
import app.ui.ChatTypeMapper
import common.ColorfulLabel
import common.CoroutineDispatchers
import common.CoroutineLauncher
import common.DefaultStoreScope
import common.DefaultViewModelFactory
import app.ui.DimenUtils
import common.HandlerModeSetting
import common.HierarchyViewModelLazy
import common.ImEventTracker
import app.ui.ImagineStudioSwitch
import common.InterpolatorFactory
import app.ui.KsdViewId
import common.LazyFactory
import common.LifecycleOwners
import common.MessageContentKeys
import common.MessageConverter
import common.MessageReplyUtils
import app.ui.MessageUtils
import common.MessageWrapper
import app.ui.MutexFactory
import common.NumberUtils
import common.PanelStateVMInitializer
import common.QuickReactionAnimationTask
import common.ReplyForwardConfig
import common.ReplyStickerDelayConfig
import app.ui.ReplyStickerFlagHolder
import common.ReplyToStickerVMInitializer
import common.SafeLazyFactory
import common.SendMessageVMInitializer
import common.SideMessageStatusVMInitializer
import common.SlotLayoutInflater
import common.SlotMutex
import common.SlotViewModelCleaner
import common.StickerReplyCallback
import common.StickerReplyCallbackRef
import common.StickerReplyClickAction
import common.StringResources
import common.StubType
import common.SupervisedAbilityLazy
import app.ui.SurfaceType
import app.ui.TuxIconParams
import common.ViewModelStoreOptions
import common.ViewPaddings
import common.ViewUtils
import common.WallpaperSurfaces
import lambdas.MessageActionClickListener
import lambdas.MessageClickListener
import lambdas.NextAnimatorListener
import lambdas.RelayoutChangeListener
import lambdas.SlotTaskRunnable
import lambdas.ViewModelKeyFunction
import lambdas.ViewUpdateListener
import lambdas.WidthAnimatorListener
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.ai.canvas.api.tracker.IIMAiCanvasEntranceTrack
import com.ss.android.ugc.aweme.im.common.experiment.IMOperateBtnColorAB
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageAdapterAnalytics
import com.ss.android.ugc.aweme.im.messagelist.api.model.SkeletonLayoutCellAbility
import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersAnalytics
import com.ss.android.ugc.aweme.im.saas.host.api.feature.privacy.PrivacySettingsFeature
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AddToFavorites
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.CanvasAiRemix
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ErrorIcon
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ForwardOrReply
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LoadingIcon
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.NoButton
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.OpenGreetingCard
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.QuickBotReact
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.QuickLiveReact
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ReplyToSticker
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.SocialBlinkCamera
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.VoiceTranscribeIcon
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.VoiceTranscribeText
import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.ReplyToStickerRecommendationViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.analytics.ReplyToStickerAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IAddStickerToFavViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.DuoRemixConfig
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AFwS201S0000000_29_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlinx.coroutines.Job
import online.lihon.tiktok.R

open class SideMessageStatusReusedSkeletonUISlot : ReusedSkeletonUISlotAssem<MessageLeftIconState>(KsdViewId) {
    // Negative values switch to the lazily created handler instead of the cached one.
    private val handlerMode: Int = HandlerModeSetting.value
    private var handler: Handler? = null
    private var loadingRunnable: Runnable? = null
    private val chatHierarchyLazy = SupervisedAbilityLazy<ChatHierarchyData?>(
        checkSupervisorPrepared(),
        AbilityProvider(this, ChatHierarchyData::class.java, null)
    )
    private val bubbleHolderLazy = SupervisedAbilityLazy<BubbleViewHolder?>(
        checkSupervisorPrepared(),
        AbilityProvider(this, BubbleViewHolder::class.java, null)
    )
    private val skeletonAbilityLazy = SafeLazyFactory.create(AwS532S0100000_29_I1(this, 600))
    private val messageReplyStore = HierarchyViewModelLazy(
        MessageReplyVM::class,
        AwS532S0100000_29_I1(AwS532S0100000_29_I1(this, 599), 590),
        DefaultViewModelFactory(),
        AssemViewModelHelper.holderProvider(this),
        LifecycleOwners.of(this),
        AFwS201S0000000_29_I1.`get$arr$`(86),
        AwS529S0100000_26_I1(this, 705),
        ViewModelStoreOptions(this, true, true),
        SlotViewModelCleaner(this),
    )
    private val sendMessageVM: SendMessageVM by AssemViewModelHelper.viewModelLazy(
        this,
        AssemViewModelHelper.storeProvider(this, SendMessageVM::class),
        DefaultStoreScope,
        ArgumentProviders.DEFAULT,
        ViewModelKeyFunction(SendMessageVM::class, 136),
        SendMessageVMInitializer,
        null,
        true,
    )
    private val sideMessageStatusViewModel: SideMessageStatusViewModel by AssemViewModelHelper.viewModelLazy(
        this,
        AssemViewModelHelper.storeProvider(this, SideMessageStatusViewModel::class),
        DefaultStoreScope,
        ArgumentProviders.DEFAULT,
        ViewModelKeyFunction(SideMessageStatusViewModel::class, 137),
        SideMessageStatusVMInitializer,
        null,
        true,
    )
    private val chatRoomCameraVM: ChatRoomCameraVM by AssemViewModelHelper.viewModelLazy(
        this,
        AssemViewModelHelper.storeProvider(this, ChatRoomCameraVM::class),
        DefaultStoreScope,
        ArgumentProviders.DEFAULT,
        ViewModelKeyFunction(ChatRoomCameraVM::class, 138),
        ChatRoomCameraVMInitializer,
        null,
        true,
    )
    private val replyToStickerVM: ReplyToStickerRecommendationViewModel by AssemViewModelHelper.viewModelLazy(
        this,
        AssemViewModelHelper.storeProvider(this, ReplyToStickerRecommendationViewModel::class),
        DefaultStoreScope,
        ArgumentProviders.of(AFwS201S0000000_29_I1.`get$arr$`(87)),
        ViewModelKeyFunction(ReplyToStickerRecommendationViewModel::class, 139),
        ReplyToStickerVMInitializer,
        null,
        true,
    )
    private val addStickerToFavVM: IAddStickerToFavViewModel by AssemViewModelHelper.viewModelLazy(
        this,
        AssemViewModelHelper.storeProvider(this, IAddStickerToFavViewModel::class),
        DefaultStoreScope,
        ArgumentProviders.DEFAULT,
        ViewModelKeyFunction(IAddStickerToFavViewModel::class, 140),
        AddStickerToFavVMInitializer,
        AFwS154S0000000_29_I1.`get$arr$`(189),
        true,
    )
    val panelStateVM: PanelStateViewModel by AssemViewModelHelper.viewModelLazy(
        this,
        AssemViewModelHelper.storeProvider(this, PanelStateViewModel::class),
        DefaultStoreScope,
        ArgumentProviders.DEFAULT,
        ViewModelKeyFunction(PanelStateViewModel::class, 141),
        PanelStateVMInitializer,
        null,
        true,
    )
    private val wallpaperAbilityLazy = SafeLazyFactory.create(AwS532S0100000_29_I1(this, 591))
    private val iconViewLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 589))
    private val labelViewLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 597))
    private val errorIconViewLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 587))
    private val replyTextLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 598))
    private val replyContainerLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 592))
    private val containerViewLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 595))
    private val labelContainerLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 594))
    private val forwardIconViewLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 593))
    private val labelTextLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 596))
    private val iconLayoutLazy = LazyFactory.create(AwS532S0100000_29_I1(this, 588))
    private val mainHandlerLazy =
        if (handlerMode < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(299)) else null
    private var gravity = Gravity.START
    private var stubJob: Job? = null
    private var currentAnimator: Animator? = null
    private var boundMessageUuid: String? = null

    val chatHierarchyData: ChatHierarchyData?
        get() = chatHierarchyLazy.value

    val iconLayout: LinearLayout
        get() = iconLayoutLazy.value as LinearLayout

    val iconView: TuxIconView
        get() = iconViewLazy.value as TuxIconView

    val labelView: ColorfulLabel?
        get() = labelViewLazy.value as ColorfulLabel?

    val mainHandler: Handler
        get() {
            if (handlerMode < 0) {
                return mainHandlerLazy!!.value as Handler
            }
            var current = handler
            if (current == null) {
                current = Handler(Looper.getMainLooper())
                handler = current
            }
            return current
        }

    final override fun bindItemIfNeeded(
        bag: ChatMessage,
        item: MessageLeftIconState,
        isMuted: Boolean
    ) {
        bindLeftIcon(bag, item)
    }

    final override fun layoutResId(): Int = R.layout.cwm

    final override fun onDelayedRefresh() {
        when (abilityValue) {
            ForwardOrReply, CanvasAiRemix, QuickBotReact -> {
                val message = MessageConverter.convert(contentHolder?.data as MessageWrapper?)
                bindLeftIcon(message, abilityValue)
            }
            NoButton, ReplyToSticker, ErrorIcon, LoadingIcon, QuickLiveReact, VoiceTranscribeText,
            VoiceTranscribeIcon, OpenGreetingCard, AddToFavorites, SocialBlinkCamera -> {
            }
        }
    }

    override fun bindView(view: View) {
        chatHierarchyData
        (skeletonAbilityLazy.value as SkeletonLayoutCellAbility?)?.bindCell(view)
    }

    override fun bindLeftIcon(bag: ChatMessage, state: MessageLeftIconState) {
        val stubGravity = if (MessageUtils.isSelf(bag)) Gravity.END else Gravity.START
        iconLayout.gravity = stubGravity
        if (state == QuickBotReact || state == QuickLiveReact) {
            gravity = stubGravity
        }
        loadingRunnable?.let {
            mainHandler.removeCallbacks(it)
            loadingRunnable = null
        }
        when (state) {
            ForwardOrReply -> {
                when (resolveStubType(bag)) {
                    StubType.REPLY -> {
                        this.selectStub(iconLayout, StubType.REPLY, true)
                        this.showReplyButton(bag)
                    }
                    StubType.FORWARD -> {
                        this.selectStub(iconLayout, StubType.FORWARD, true)
                        this.showForwardButton(bag)
                    }
                    else -> error("ForwardOrReply resolved to unexpected stub")
                }
            }
            CanvasAiRemix -> {
                this.selectStub(iconLayout, StubType.FORWARD, true)
                iconView.setIconRes(R.raw.icon_ai_sparkles)
                iconView.setLabel(StringResources.getString(R.string.qjn))
                val conversationId = bag.conversationId.orEmpty()
                if (conversationId.isNotBlank()) {
                    val entranceInfo = CanvasEntranceResolver.resolve(conversationId)
                    IIMAiCanvasEntranceTrack.getInstance()?.reportEntranceShow(
                        conversationId,
                        "generation_card_right_remix:${bag.msgId}",
                        CanvasTrackParams.create(
                            entranceInfo.entranceFrom,
                            entranceInfo.entrancePosition,
                            entranceInfo.entranceExtra,
                            null
                        ),
                    )
                }
                ViewUtils.setOnClickAction(MessageViewAction(bag, this, 14), iconView)
            }
            NoButton -> {
                selectStub(iconLayout, StubType.NOTHING, true)
            }
            ReplyToSticker -> {
                this.selectStub(iconLayout, StubType.REPLY_TO_STICKER, true)
                replyToStickerVM.listener = StickerReplyCallback(this)
                val conversationId = chatHierarchyData?.sessionInfo?.conversationId ?: ""
                val chatType = chatHierarchyData?.sessionInfo?.chatType ?: -1
                val chatTypeValue = ChatTypeMapper.toEventValue(chatType)
                val stickerType = ReplyToStickerAnalytics.receivedStickerType(bag)
                ImEventTracker.get().sendEvent(
                    "show_sticker_reply_button",
                    mapOf(
                        "enter_from" to "chat",
                        "conversation_id" to conversationId,
                        "chat_type" to chatTypeValue,
                        "received_sticker_type" to stickerType,
                    )
                )
                val isAigcSticker = ImagineStudioSwitch.isImagineStudioMvpEnabled() &&
                    AiChatbotChecker.isAiChatbot(bag) &&
                    (!AiChatbotChecker.isDuoRemix(bag) || DuoRemixConfig.enable)
                (replyTextLazy.value as TextView).setText(if (isAigcSticker) R.string.kpq else R.string.ktt)
                if (IMOperateBtnColorAB.isEnabled) {
                    (replyTextLazy.value as TuxTextView).setTextColorRes(R.attr.a2c)
                }
                val replyText = replyTextLazy.value as ColorfulLabel
                val iconParams = TuxIconParams()
                iconParams.widthPx = NumberUtils.roundToInt(DimenUtils.dp(18))
                iconParams.heightPx = NumberUtils.roundToInt(DimenUtils.dp(18))
                iconParams.iconRes = if (isAigcSticker) R.raw.icon_ai_generate else R.raw.icon_sticker_circle
                iconParams.tintColorRes = if (IMOperateBtnColorAB.isEnabled) R.attr.a2c else R.attr.a2a
                replyText.setStartIcon(iconParams)
                ViewUtils.setOnClickAction(
                    StickerReplyClickAction(isAigcSticker, this, bag),
                    replyTextLazy.value as View
                )
            }
            ErrorIcon -> {
                this.selectStub(iconLayout, StubType.FAIL, true)
                if (sideMessageStatusViewModel.errorShownUuids.add(bag.uuid)) {
                    IRemindUsersAnalytics.getInstance()?.trackFailIconShow(
                        bag,
                        false,
                        PrivacySettingsFeature.currentSetting(),
                        ImEventTracker.get(),
                    )
                }
                ViewUtils.setClickListener(
                    errorIconViewLazy.value as TuxIconView,
                    MessageActionClickListener(this, bag, 56)
                )
            }
            LoadingIcon -> {
                val timeSinceCreate = System.currentTimeMillis() - bag.localCreatedAt
                val loadingDurationMs =
                    if ((ReplyStickerFlagHolder.settingFlag.value as Boolean) && bag.msgType == 1813) {
                        3000L
                    } else {
                        (ReplyStickerDelayConfig.delayValue.value as Number).toInt().toLong()
                    }
                if (timeSinceCreate > loadingDurationMs) {
                    this.selectStub(iconLayout, StubType.LOADING, true)
                } else {
                    this.selectStub(iconLayout, StubType.LOADING, false)
                    val runnable = SlotTaskRunnable(this, 35)
                    ViewUtils.postDelayed(loadingDurationMs - timeSinceCreate, mainHandler, runnable)
                    loadingRunnable = runnable
                }
            }
            QuickLiveReact -> {
                this.selectStub(iconLayout, StubType.REPLY, true)
                labelView?.let { view ->
                    view.text = ""
                    if (IMOperateBtnColorAB.isEnabled) {
                        applyOperateColorStyle(view)
                    }
                    view.setPadding(
                        NumberUtils.roundToInt(DimenUtils.dp(9)),
                        0,
                        NumberUtils.roundToInt(DimenUtils.dp(9)),
                        0,
                    )
                    val lp = view.layoutParams
                    lp.width = NumberUtils.roundToInt(DimenUtils.dp(36))
                    if (view.layoutParams.width != lp.width) {
                        ViewUtils.updateLayoutParams(view, lp)
                    }
                }
                labelView?.let { applyGravity(it, MessageUtils.isSelf(bag)) }
                if (sideMessageStatusViewModel.shownUuids.add(bag.uuid)) {
                    IIMMessageAdapterAnalytics.getInstance()?.trackShow(bag, ImEventTracker.get())
                }
                labelView?.let { ViewUtils.setClickListenerCompat(it, MessageClickListener(this, bag, 51)) }
            }
            QuickBotReact -> {
                this.selectStub(iconLayout, StubType.QUICK_BOT_REACTION, true)
                showQuickReaction(bag)
            }
            AddToFavorites -> {
                this.selectStub(iconLayout, StubType.ADD_TO_FAV_STICKER, true)
                val addToFavView = rootView().findViewById<View>(R.id.ah7)
                if (addToFavView != null) {
                    applyWallpaperSurface(addToFavView, DimenUtils.dp(18))
                    ViewUtils.setOnClickAction(MessageViewAction(bag, this, 13), addToFavView)
                }
            }
            SocialBlinkCamera -> {
                this.selectStub(iconLayout, StubType.FORWARD, true)
            }
            else -> {
            }
        }
    }

    fun showForwardButton(bag: ChatMessage) {
        iconView.setIconRes(R.raw.icon_arrow_turn_up_right)
        iconView.setLabel(StringResources.getString(R.string.dm_forward))
        ViewUtils.setClickListener(iconView, MessageClickListener(this, bag, 10))
    }

    fun showReplyButton(bag: ChatMessage) {
        if (sideMessageStatusViewModel.shownUuids.add(bag.uuid)) {
            IIMMessageAdapterAnalytics.getInstance()?.trackShow(bag, ImEventTracker.get())
        }
        labelView?.let { ViewUtils.setClickListenerCompat(it, MessageClickListener(this, bag, 11)) }
    }

    /**
     * Shows only the stub at the given position among the layout's children, inflating it if needed.
     */
    fun selectStub(layout: LinearLayout, stub: StubType, visible: Boolean) {
        ViewUtils.setLayoutVisibility(if (visible) 0 else 8, layout)
        val ordinal = stub.ordinal
        for (index in 0 until layout.childCount) {
            var child = layout.getChildAt(index)
            if (index == ordinal) {
                if (child is ViewStub) {
                    child.layoutInflater = SlotLayoutInflater(rootView().context)
                    child = ViewUtils.inflateStub(child)
                }
                ViewUtils.setVisibility(0, child)
            } else {
                ViewUtils.setVisibility(8, child)
            }
        }
    }

    open fun showQuickReaction(bag: ChatMessage) {
        ViewUtils.setOnClickAction(MessageViewAction(bag, this, 5), containerViewLazy.value as View)
        if (IMOperateBtnColorAB.isEnabled) {
            (forwardIconViewLazy.value as TuxIconView).setTintColorRes(R.attr.a2c)
            (labelTextLazy.value as TuxTextView).setTextColorRes(R.attr.a2c)
        } else {
            (forwardIconViewLazy.value as TuxIconView).setTintColorRes(R.attr.a2a)
            (labelTextLazy.value as TuxTextView).setTextColorRes(R.attr.a2a)
        }

        val collapsedReplyWidthPx = NumberUtils.roundToInt(DimenUtils.dp(36))
        val labelTextView = labelTextLazy.value as TuxTextView
        ViewUtils.setAlpha(labelTextView, 0f)
        ViewUtils.updateVisibility(labelTextView, 8)
        val labelContainer = labelContainerLazy.value as View
        labelContainer.forceLayout()
        labelContainer.requestLayout()
        val replyContainer = replyContainerLazy.value as View
        val layoutParams = replyContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = collapsedReplyWidthPx
        layoutParams.gravity = gravity
        // A top margin is only needed when a visible icon precedes the reply container.
        val childCount = iconLayout.childCount
        var topMargin = 0
        for (index in 0 until childCount) {
            val child = iconLayout.getChildAt(index)
            if (child === replyContainerLazy.value) {
                break
            }
            if (child.visibility == View.VISIBLE) {
                topMargin = NumberUtils.roundToInt(DimenUtils.dp(16))
                break
            }
        }
        layoutParams.topMargin = topMargin
        ViewUtils.applyLayoutParams(replyContainer, layoutParams)

        val overlayContainer = containerViewLazy.value as View
        val overlayLayoutParams = overlayContainer.layoutParams as ViewGroup.LayoutParams
        overlayLayoutParams.width = collapsedReplyWidthPx
        ViewUtils.applyLayoutParams(overlayContainer, overlayLayoutParams)
        (replyContainerLazy.value as View).requestLayout()

        stubJob?.cancel(null)
        stubJob = null
        currentAnimator?.cancel()
        currentAnimator = null
        boundMessageUuid = null
        boundMessageUuid = bag.uuid
        stubJob = CoroutineLauncher.launch(
            lifecycleScope,
            CoroutineDispatchers.main,
            null,
            QuickReactionAnimationTask(this, bag, null),
            2
        )
    }

    override fun unBind() {
        loadingRunnable?.let {
            mainHandler.removeCallbacks(it)
            loadingRunnable = null
        }
        stubJob?.cancel(null)
        stubJob = null
        currentAnimator?.cancel()
        currentAnimator = null
        boundMessageUuid = null

        val vm = replyToStickerVM
        if (vm.listener == StickerReplyCallbackRef(this)) {
            vm.listener = null
        }
    }

    /**
     * Expands the container to show the label, then collapses it again; runs once the
     * container has been laid out.
     */
    fun animateTransition(
        containerView: View,
        overlayView: View,
        labelView: TuxTextView,
    ) {
        val currentGravity = gravity
        ViewUtils.setVisibility(0, labelView)
        ViewUtils.setTranslationX(labelView, 0f)

        val layoutParams = containerView.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = currentGravity
        ViewUtils.applyLayoutParams(containerView, layoutParams)
        containerView.requestLayout()
        if (containerView.isLaidOut && !containerView.isLayoutRequested) {
            if (boundMessageUuid != null) {
                val targetWidth = NumberUtils.roundToInt(DimenUtils.dp(36))
                val badgeWidth = containerView.width
                val containerLayoutParams = containerView.layoutParams as ViewGroup.LayoutParams
                containerLayoutParams.width = targetWidth
                ViewUtils.applyLayoutParams(containerView, containerLayoutParams)
                val overlayLayoutParams = overlayView.layoutParams as ViewGroup.LayoutParams
                overlayLayoutParams.width = targetWidth
                ViewUtils.applyLayoutParams(overlayView, overlayLayoutParams)

                val forwardAnimator = AnimatorSet()
                forwardAnimator.playTogether(
                    createWidthAnimator(badgeWidth, targetWidth, containerView),
                    createWidthAnimator(badgeWidth, targetWidth, overlayView),
                    ObjectAnimator.ofFloat(labelView, "alpha", 1.0f, 0.0f),
                )
                forwardAnimator.interpolator = InterpolatorFactory.createInterpolator()
                forwardAnimator.duration = 250L
                forwardAnimator.startDelay = 3000L
                forwardAnimator.addListener(
                    WidthAnimatorListener(this, labelView, containerView, overlayView, targetWidth, 1)
                )
                val revertAnimator = AnimatorSet()
                revertAnimator.playTogether(
                    createWidthAnimator(targetWidth, badgeWidth, containerView),
                    createWidthAnimator(targetWidth, badgeWidth, overlayView),
                    ObjectAnimator.ofFloat(labelView, "alpha", 0.0f, 1.0f),
                )
                revertAnimator.interpolator = InterpolatorFactory.createInterpolator()
                revertAnimator.duration = 250L
                revertAnimator.addListener(NextAnimatorListener(this, forwardAnimator, 15))
                currentAnimator = revertAnimator
                revertAnimator.start()
            }
            return
        }
        containerView.addOnLayoutChangeListener(
            RelayoutChangeListener(this, containerView, overlayView, labelView, 1)
        )
    }

    /**
     * Whether the reply button lies vertically within the bubble view.
     */
    fun isViewInsideAnchor(): Boolean {
        val anchor = replyTextLazy.value as View? ?: return false
        if (anchor.visibility != View.VISIBLE) return false
        var inside = false
        val bubble = bubbleHolderLazy.value?.bubbleView
        if (bubble != null) {
            val anchorLocation = IntArray(2)
            anchor.getLocationOnScreen(anchorLocation)
            val bubbleLocation = IntArray(2)
            bubble.getLocationOnScreen(bubbleLocation)
            val anchorTop = anchorLocation[1]
            val bubbleTop = bubbleLocation[1]
            val anchorBottom = anchor.height + anchorTop
            val bubbleBottom = bubble.height + bubbleTop
            if (anchorTop >= bubbleTop && anchorBottom <= bubbleBottom) {
                inside = true
            }
        }
        return inside
    }

    /**
     * Applies the chat wallpaper surface to the view.
     */
    fun applyWallpaperSurface(view: View, radius: Float) {
        val wallpaper = wallpaperAbilityLazy.value as IChatWallpaperAbility? ?: return
        WallpaperSurfaces.apply(
            view,
            wallpaper,
            SurfaceType.SURFACE,
            radius,
            0,
            0,
        )
    }

    companion object {
        @JvmField
        val sharedMutex: SlotMutex = MutexFactory.create()

        @JvmStatic
        fun createWidthAnimator(from: Int, to: Int, view: View): ValueAnimator {
            val animator = ValueAnimator.ofInt(from, to)
            animator.addUpdateListener(ViewUpdateListener(view, 160))
            return animator
        }

        @JvmStatic
        fun applyGravity(label: ColorfulLabel, isSelf: Boolean) {
            val params = label.layoutParams as? LinearLayout.LayoutParams ?: return
            val newGravity = if (isSelf) Gravity.END else Gravity.START
            if (params.gravity == newGravity) {
                return
            }
            params.gravity = newGravity
            ViewUtils.applyLayoutParams(label, params)
        }

        /**
         * Shows every stub whose position is listed and hides the other children.
         */
        @JvmStatic
        fun showStubs(slot: SideMessageStatusReusedSkeletonUISlot, layout: LinearLayout, stubs: Array<StubType>) {
            ViewUtils.setLayoutVisibility(0, layout)
            val ordinals = stubs.map { it.ordinal }.toSet()
            for (index in 0 until layout.childCount) {
                var child = layout.getChildAt(index)
                if (ordinals.contains(index)) {
                    if (child is ViewStub) {
                        child.layoutInflater = SlotLayoutInflater(slot.rootView().context)
                        child = ViewUtils.inflateStub(child)
                    }
                    ViewUtils.setVisibility(0, child)
                } else {
                    ViewUtils.setVisibility(8, child)
                }
            }
        }

        /**
         * Replies for reply messages from others and for configured content types, forwards otherwise.
         */
        @JvmStatic
        fun resolveStubType(bag: ChatMessage): StubType {
            val contentType = MessageContentKeys.contentType(bag)
            val preferReply = contentType != null &&
                ReplyForwardConfig.settings?.replyTypes?.contains(contentType) == true
            val excluded = contentType != null &&
                ReplyForwardConfig.settings?.forwardTypes?.contains(contentType) == true
            if (MessageReplyUtils.isReplyMessage(bag) && !MessageUtils.isSelf(bag) || preferReply && !excluded) {
                return StubType.REPLY
            }
            return StubType.FORWARD
        }

        @JvmStatic
        fun applyOperateColorStyle(label: ColorfulLabel) {
            label.setTextColorRes(R.attr.a2c)
            val padding = NumberUtils.roundToInt(DimenUtils.dp(5))
            val iconParams = TuxIconParams()
            iconParams.iconRes = R.raw.icon_arrow_turn_up_left
            ViewPaddings.setPadding(label, padding, padding, padding, padding, 16)
            iconParams.widthPx = NumberUtils.roundToInt(DimenUtils.dp(16))
            iconParams.heightPx = NumberUtils.roundToInt(DimenUtils.dp(18))
            iconParams.tintColorRes = R.attr.a2c
            label.setStartIcon(iconParams)
        }
    }
}
