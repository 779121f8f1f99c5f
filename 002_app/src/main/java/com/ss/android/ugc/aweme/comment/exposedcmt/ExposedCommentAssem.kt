package com.ss.android.ugc.aweme.comment.exposedcmt

import common.AbilityLocator
import app.ui.AlphaAnimatorHolder
import common.AssemLazyConfig
import common.AssemViewModelFactory
import app.ui.AvoidVmInitializer
import app.ui.AwemeChecker
import app.ui.AwemeEligibility
import app.ui.ButtonProtocol
import app.ui.CommentMessageType
import app.ui.CommentShowManager
import common.CoroutineLauncher
import common.DensityUtils
import common.DimensionUtils
import common.DispatchExtraStateKey
import common.DispatchStateKey
import app.ui.DispatcherProvider
import common.DrawableUtils
import app.ui.EventBus12
import app.ui.EventBusRegistry
import common.EventParams6
import common.EventSubscribe
import app.ui.ExposedCacheEntry
import app.ui.ExposedCommentCache
import app.ui.ExposedCommentState
import common.ExposedCommentStateKey
import app.ui.ExposedConfigHolder
import app.ui.ExposedEvent
import app.ui.ExposedVmInitializer
import common.FeatureFlags9
import app.ui.FetchCommentRunnable
import app.ui.FollowStatusHelper
import app.ui.HotCommentType
import common.IconDrawableBuilder
import common.StringBuilderUtils
import common.StringUtils2
import app.ui.SubscribeHelper
import app.ui.VideoEventVmInitializer
import common.VideoExtraStateKey
import common.VideoStateKey
import app.ui.VideoVmInitializer
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import common.ViewUtils

import Y.ACListenerS164S0100000_37_I1
import Y.AObjectS102S0100000_37_I1
import Y.ARunnableS133S0100000_37_I1

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.comment.exposedcmt.fyp.ExposedCommentTriggerAbility
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.adapter.FypExposedCommentAvoidViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IPanelUIAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.upvote.ability.IUpvoteGuideAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AFwS256S0000000_37_I1
import kotlin.jvm.internal.AwS402S0200000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1
import kotlin.jvm.internal.AwS602S0100000_37_I1

import online.lihon.tiktok.R

class ExposedCommentAssem : BaseCellSlotComponent<VideoItemParams>() {

    private var handler: Handler? = null

    private var alphaHolder: AlphaAnimatorHolder? = null

    private var host: IExposedCommentAssemHost? = null

    private var upvoteGuideAbility: IUpvoteGuideAbility? = null

    private var avatarView: SmartAvatarImageView? = null

    private var commentTextView: TuxTextView? = null

    private var firstDividerView: View? = null

    private var secondDividerView: View? = null

    private var currentAweme: Aweme? = null

    private var videoDuration: Int? = null

    private var isShowing: Boolean = false

    private var currentComment: Comment? = null

    private var isExposed: Boolean = false

    private var isDismissed: Boolean = false

    private var isSuppressed: Boolean = false

    private var isPaused: Boolean = false

    private var isBound: Boolean = false

    private var isAnimating: Boolean = false

    private var hasDelay: Boolean = false

    private var isPendingAvoid: Boolean = false

    private var isPendingExpose: Boolean = false

    private var isPhotoSwipe: Boolean = false

    /**
     * Runnable posted with a delay by [scheduleShow].
     */
    private var pendingRunnable: ARunnableS133S0100000_37_I1? = null

    // Negative: values come from the lazies below; otherwise they are cached in fields on first use.
    private val lazyMode = FeatureFlags9.lazyMode

    private val videoEventVMDelegate = ViewModelLazyFactory.lazyViewModel(this, VideoEventDispatchViewModel::class, VideoEventVmInitializer.INSTANCE)

    private val exposedCommentAvoidVM: FypExposedCommentAvoidViewModel by FypExposedCommentAvoidViewModel::class.let { viewModelClass ->
        ViewModelLazyFactory.viewModelDelegate(
            this, AssemViewModelFactory.keyOf(this, viewModelClass),
            ViewModelScope.DEFAULT, AssemLazyConfig.DEFAULT,
            AObjectS102S0100000_37_I1(viewModelClass, 91), null, AvoidVmInitializer.INSTANCE
        )
    }

    private var delayDuration: Int = -1

    private var isFirstBind: Boolean = true

    private val hostLazy = if (lazyMode < 0) lazy(AwS540S0100000_37_I1(this, 317)) else null

    private val upvoteGuideAbilityLazy = if (lazyMode < 0) lazy(AwS540S0100000_37_I1(this, 318)) else null

    private val handlerLazy = if (lazyMode < 0) lazy(AFwS163S0000000_37_I1.`get$arr$`(110)) else null

    private val exposedCommentVM: FypExposedCommentVM by FypExposedCommentVM::class.let { viewModelClass ->
        ViewModelLazyFactory.viewModelDelegate(
            this, AssemViewModelFactory.keyOf(this, viewModelClass),
            ViewModelScope.DEFAULT, AssemLazyConfig.DEFAULT,
            AObjectS102S0100000_37_I1(viewModelClass, 92), null, ExposedVmInitializer.INSTANCE
        )
    }

    private val alphaHolderLazy = if (lazyMode < 0) lazy(AFwS163S0000000_37_I1.`get$arr$`(109)) else null

    private val videoVMDelegate = ViewModelLazyFactory.lazyViewModel(this, VideoViewModel::class, VideoVmInitializer.INSTANCE)

    override fun shouldShowExposedComment(params: VideoItemParams): Boolean {
        return AbilityLocator.find(AbilityLocator.scopeOf(this), ExposedCommentTriggerAbility::class.java, null)?.shouldTrigger() ?: false
    }

    override fun onBeforeDestroy() {
        cancelPendingShow()
        secondDividerView?.viewTreeObserver?.isAlive
        EventBusRegistry.unregister(this)
    }

    fun cancelPendingShow() {
        pendingRunnable?.let {
            getHandler().removeCallbacks(it)
            pendingRunnable = null
        }
    }

    fun setViewVisibility(visibility: Int) {
        if (getContainerView().visibility == visibility) {
            return
        }
        ViewUtils.setVisibility(visibility, getContainerView())
    }

    fun getHotCommentDisplay(comment: Comment): Pair<Boolean, Boolean> {
        var showReply = false
        var showDigg = false

        val isIneligible = AwemeEligibility.isIneligible(currentAweme)
        val canShow = !isIneligible

        if (commentTextView?.context != null && canShow) {
            when (comment.hotCommentShowType) {
                HotCommentType.REPLY.value -> {
                    showReply = true
                }
                HotCommentType.DIGG.value -> {
                    showDigg = true
                }
                else -> {
                }
            }
        }

        return Pair(showReply, showDigg)
    }

    fun buildHeartLabel(context: Context, heartCount: String?): ButtonProtocol<View> {
        val likeNumberTextView = TuxTextView(context, null, 6, 0).apply {
            text = heartCount
            setTextColorRes(R.attr.eu)
            setTuxFont(62)
        }

        val drawable = IconDrawableBuilder().also {
            it.iconRes = R.raw.icon_heart
            it.tintColorRes = R.attr.eu
            it.width = DensityUtils.roundToPx(DimensionUtils.dpToPx(12))
            it.height = DensityUtils.roundToPx(DimensionUtils.dpToPx(12))
        }.build(context)
        drawable.setBounds(0, 0, drawable.LIZJ(), drawable.LIZIZ())

        likeNumberTextView.compoundDrawablePadding = DensityUtils.roundToPx(DimensionUtils.dpToPx(2))

        if (DrawableUtils.isRtl(context)) {
            likeNumberTextView.setCompoundDrawables(null, null, drawable, null)
        } else {
            likeNumberTextView.setCompoundDrawables(drawable, null, null, null)
        }

        val labelConfig = ButtonProtocol<View>(likeNumberTextView)
        if (commentTextView?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            labelConfig.PLACEHOLDER_PADDING_RIGHT = DensityUtils.roundToPx(DimensionUtils.dpToPx(4))
        } else {
            labelConfig.PLACEHOLDER_PADDING_LEFT = DensityUtils.roundToPx(DimensionUtils.dpToPx(4))
        }
        return labelConfig
    }

    override fun getLayoutId(): Int = R.layout.a1y

    fun buildCountLabel(context: Context, comment: String?, count: Long): ButtonProtocol<View> {
        val quantityString = context.resources.getQuantityString(
            2131755175, (count.takeIf { count in Int.MIN_VALUE..Int.MAX_VALUE }?.toInt()
                ?: 0), comment
        )

        val countTextView = TuxTextView(context, null, 6, 0).apply {
            text = quantityString
            setTextColorRes(R.attr.eu)
            setTuxFont(62)
        }

        val labelConfig = ButtonProtocol<View>(countTextView)
        if (commentTextView?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            labelConfig.PLACEHOLDER_PADDING_RIGHT = DensityUtils.roundToPx(DimensionUtils.dpToPx(4))
        } else {
            labelConfig.PLACEHOLDER_PADDING_LEFT = DensityUtils.roundToPx(DimensionUtils.dpToPx(4))
        }

        return labelConfig
    }

    fun buildCommentEventParams(comment: Comment): EventParams6 {
        val messageType = CommentMessageType.of(comment).let {
            if (!StringUtils2.isNotEmpty(it)) "text_comment" else it
        }
        return EventParams6().also {
            it.put("comment_id", comment.cid ?: "")
            it.put("group_id", comment.awemeId ?: "")
            it.put("author_id", (apiComponent?.data as VideoItemParams).aweme.getAuthorUid() ?: "")
            it.putParam(FollowStatusHelper.followStatusOf((apiComponent?.data as VideoItemParams).aweme.author), "follow_status")
            it.put("message_type", messageType)
            it.putParam(FollowStatusHelper.followStatusOf(comment.user), "follow_status_to_user")
            it.put("comment_author_uid", comment.user.uid ?: "")
            it.putParam(comment.hotCommentShowType, "show_cmt_inter_metric_type")
        }.also {
            val (type, value) = CommentShowManager.interactionMetric(comment)
            if (type != null) it.put("show_cmt_inter_metric_type", type)
            if (value != null) it.putLong(value, "show_cmt_inter_metric_value")
        }
    }

    fun getHandler(): Handler = if (lazyMode < 0) handlerLazy!!.value as Handler else handler ?: Handler(Looper.getMainLooper()).also { handler = it }

    fun getUpvoteGuideAbility(): IUpvoteGuideAbility? =
        if (lazyMode < 0) {
            upvoteGuideAbilityLazy!!.value as IUpvoteGuideAbility?
        } else {
            upvoteGuideAbility ?: AbilityLocator.find(
                AbilityLocator.scopeOf(this),
                IUpvoteGuideAbility::class.java, null
            ).also {
                upvoteGuideAbility = it
            }
        }

    fun isUpvoteGuideShowing(): Boolean {
        val isAvoidPin = ((exposedCommentAvoidVM as AssemViewModel<*>).state_2 as ExposedCommentState).let { s ->
            s.awemeId == (apiComponent?.data as VideoItemParams).aweme.aid && s.shouldAvoid
        }
        val ability = getUpvoteGuideAbility()
        if (ability != null && ability.isGuideShowing()) {
            return true
        }
        return isAvoidPin
    }

    fun checkPanelAndSchedule() {
        val objectAid = (apiComponent?.data as VideoItemParams).aweme.aid
        val currentAid = currentAweme?.aid
        if (!(objectAid == currentAid && StringUtils2.isNotEmpty((apiComponent?.data as VideoItemParams).aweme.aid))) return
        val panelAid = AbilityLocator.find(AbilityLocator.scopeOf(this), IPanelUIAbility::class.java, null)?.getPanelAweme()?.aid
        val objectAid0 = (apiComponent?.data as VideoItemParams).aweme.aid
        if (panelAid != objectAid0) {
            isPendingAvoid = true
        } else {
            scheduleShow()
        }
    }

    override fun onAwemeChanged(index: Int, aweme: Aweme?) {
        val holder = if (lazyMode < 0) {
            alphaHolderLazy!!.value as AlphaAnimatorHolder
        } else {
            alphaHolder ?: AlphaAnimatorHolder().also { alphaHolder = it }
        }
        val animatorSet = holder.animatorSet
        if (animatorSet != null && animatorSet.isRunning) {
            animatorSet.cancel()
        }
    }

    fun scheduleShow() {
        if (isDismissed) {
            return
        }

        if (isSuppressed) {
            return
        }

        if (isExposed) {
            return
        }

        val awemeId = (apiComponent?.data as VideoItemParams).aweme.aid
        if (CommentShowManager.hasShown(awemeId)) {
            isSuppressed = true
            return
        }

        if (!CommentShowManager.canShow()) {
            isSuppressed = true
            return
        }

        if (isUpvoteGuideShowing()) {
            isSuppressed = true
            return
        }
        cancelPendingShow()
        pendingRunnable = ARunnableS133S0100000_37_I1(this, 11).also {
            ViewUtils.postDelayed(3_000L, getHandler(), it)
        }
    }

    fun loadExposedComment() {
        val value = exposedCommentVM
        val params = apiComponent?.data as VideoItemParams
        params.aweme.aid?.let { awemeId ->
            if (CommentShowManager.isPreloaded(awemeId) && !CommentShowManager.isConsumed(awemeId)) {
                ExposedCommentCache.commentLists[awemeId]?.let { cached ->
                    val comment = cached.items?.firstOrNull { it.cid != null }
                    value.setState(AwS571S0100000_37_I1(comment, 330))
                    return
                }
            }

            value.setState(AFwS215S0000000_37_I1.`get$arr$`(419))
            CoroutineLauncher.launch(
                value.assemVMScope,
                null,
                null,
                FetchCommentRunnable(
                    value,
                    awemeId,
                    params,
                    null
                ),
                3
            )
        }
    }

    override fun onBind(item: Any) {
        val aweme = (item as VideoItemParams).aweme
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("assem bind").append(aweme.author?.nickname))
        currentAweme = aweme
        isBound = true
        videoDuration = aweme.video?.duration ?: -1
        secondDividerView?.viewTreeObserver?.isAlive
        cancelPendingShow()
        setViewVisibility(View.GONE)
        isShowing = false
        isExposed = false
        isDismissed = false
        isSuppressed = false
        isPaused = false
        isAnimating = false
        isFirstBind = true
        hasDelay = false
        delayDuration = -1
        isPendingAvoid = false
        isPhotoSwipe = false
        isPendingExpose = false
        val awemeId = aweme.aid
        if (!CommentShowManager.isPreloaded(awemeId) || CommentShowManager.isConsumed(item.aweme.aid)) {
            if (ExposedConfigHolder.config.value.triggerStrategy == 0) {
                val isPhotoMode = (apiComponent?.data as VideoItemParams).aweme.isPhotoMode()
                val duration = (apiComponent?.data as VideoItemParams).aweme.video?.duration ?: -1
                if (isPhotoMode) {
                    if (!AwemeChecker.check((apiComponent?.data as VideoItemParams).aweme)) {
                        checkPanelAndSchedule()
                    } else {
                        isPhotoSwipe = true
                    }
                } else {
                    // Delay grows with the video length and is capped at 15 seconds.
                    delayDuration = when {
                        duration <= 0 -> -1
                        duration <= 10_000 -> (duration * 0.5).toInt()
                        duration <= 60_000 -> maxOf(5_000, (duration * 0.3).toInt())
                        else -> 15_000
                    }
                    hasDelay = delayDuration > 0
                }
            } else {
                if ((apiComponent?.data as VideoItemParams).aweme.isPhotoMode()) {
                    if (!AwemeChecker.check((apiComponent?.data as VideoItemParams).aweme)) {
                        checkPanelAndSchedule()
                    } else {
                        isPhotoSwipe = true
                    }
                } else {
                    isPendingExpose = true
                }
            }
        } else {
            if (isUpvoteGuideShowing()) {
                isSuppressed = true
            } else {
                isFirstBind = false
                loadExposedComment()
            }
        }

        (if (lazyMode < 0) hostLazy!!.value as IExposedCommentAssemHost? else (host ?: AbilityLocator.find(AbilityLocator.scopeOf(this), IExposedCommentAssemHost::class.java, null).also {
            host = it
        }))?.registerBindCallback(AwS402S0200000_37_I1(this, item, 85))
    }

    @EventSubscribe
    fun onEvent(event: ExposedEvent) {
        if (isExposed && event.type == 24) {
            val aid = event.aweme?.aid
            val objectAid = (apiComponent?.data as VideoItemParams).aweme.aid
            if (aid == objectAid && event.extra as? String == "homepage_hot") {
                getHandler().removeCallbacksAndMessages(null)
                isSuppressed = true
                isExposed = false
                setViewVisibility(View.GONE)
                val aweme = currentAweme
                if (aweme != null && StringUtils2.isNotEmpty(aweme.aid)) {
                    val key = CommentShowManager.keyOf(aweme.aid)
                    val entries = CommentShowManager.entries
                    val entry = entries[key]
                    if (entry == null) {
                        entries[key] = ExposedCacheEntry(isDismissed = true)
                        CommentShowManager.persist(key)
                        return
                    }
                    entry.isDismissed = true
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        avatarView = view.findViewById(R.id.ek4)
        commentTextView = view.findViewById(R.id.ek5)
        firstDividerView = view.findViewById(R.id.i9k)
        secondDividerView = view.findViewById(R.id.i9l)
        firstDividerView?.let { ViewUtils.setClickListener(ACListenerS164S0100000_37_I1(this, 157), it) }
        SubscribeHelper.subscribe(this, videoEventVMDelegate.value as AssemViewModel<*>, DispatchStateKey.INSTANCE, null, AFwS256S0000000_37_I1.`get$arr$`(68), 6)
        SubscribeHelper.subscribe(
            this,
            videoEventVMDelegate.value as AssemViewModel<*>,
            DispatchExtraStateKey.INSTANCE,
            null,
            AFwS256S0000000_37_I1.`get$arr$`(69),
            6
        )
        EventBus12.observe(this, AwS602S0100000_37_I1(this, 129))
        SubscribeHelper.subscribe(this, videoVMDelegate.value as AssemViewModel<*>, VideoStateKey.INSTANCE, null, AFwS256S0000000_37_I1.`get$arr$`(66), 6)
        SubscribeHelper.subscribe(this, videoVMDelegate.value as AssemViewModel<*>, VideoExtraStateKey.INSTANCE, null, AFwS256S0000000_37_I1.`get$arr$`(67), 6)
        SubscribeHelper.subscribe(
            this,
            exposedCommentVM as AssemViewModel<*>,
            ExposedCommentStateKey.INSTANCE,
            DispatcherProvider.uiDispatcher(),
            AFwS256S0000000_37_I1.`get$arr$`(65),
            4
        )
        EventBusRegistry.register(this)
    }

    override fun unBind() {
        currentAweme = null
        currentComment = null
    }
}
