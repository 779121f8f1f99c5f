package com.ss.android.ugc.aweme.feed.assem.relationbtn

import X.ActionButton2
import X.ActivityTracker
import X.AdEventType
import X.AdLogEvents
import X.AdLogger
import X.AdLoggerImpl
import X.AssemOwners
import X.AssemVMFactory
import X.AwemeAdUtils
import X.ButtonStyle2
import X.CellLifecycleCallback
import X.ClickStatus
import X.CompletedEvent
import X.ContextUtils
import X.DefaultStoreOwner
import X.DestroyDisposeConfig
import X.DiggVMArgs
import X.DimenUtils
import X.DisposableBag
import X.DispatcherProvider
import X.DpConverter
import X.ErrorEvent
import X.EventDispatchVMScope
import X.FollowStatusRefAlt
import X.GradientDrawableBuilder
import X.HapticHelper
import X.LazyOptConfig
import X.LikeEvent
import X.Logger
import X.MatchedFriendHelper
import X.MessageEvent
import X.OnPlayCompletedRefAlt
import X.ParentVMScope
import X.ProfileRefAlt
import X.PromoteBtnState
import X.PromoteType
import X.PromoteTypeUtils
import X.RelationBtnFollowProp
import X.RelationBtnPendingProp
import X.RelationBtnStyleProp
import X.RelationBtnVMArgs
import X.RelationBtnVisibleProp
import X.RelationButtonParamsBuilder
import X.RelationOwnerConfig
import X.ShareRefAlt
import X.SharedVMScope
import X.StringBuilderUtils
import X.SubscribeCallback
import X.SubscribeHelper
import X.UserCardVMArgs
import X.VideoPlayVMScope
import X.VideoVMScope
import X.ViewModelLazyFactory
import X.ViewUtils

import Y.AnimatorEndAdapter
import Y.FadeUpdateListener
import Y.HideBtnRunnable
import Y.MessageClickListener
import Y.ParamsClickListener
import Y.ViewModelCreator

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.Configuration
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.assem.usercard.VideoUserCardVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS260S0000000_40_I1
import kotlin.jvm.internal.AwS38S0010000_40_I1

import online.lihon.tiktok.R

class VideoRelationBtnAssem :
    BaseCellSlotComponent(),
    CellLifecycleCallback {

    var hapticHelperCache: HapticHelper? = null

    var adLoggerCache: AdLoggerImpl? = null

    var rootView: View? = null
    var relationButton: RelationButton? = null

    var negativeButton: ActionButton2? = null

    var positiveButton: ActionButton2? = null

    var currentTag: Aweme? = null
    var actionBarView = false
    var eventType: String? = null
    var actionBarScene: HideBtnRunnable? = null

    // Below zero the shared lazy holders are used; otherwise values are cached on first use.
    val lazyMode: Int = LazyOptConfig.lazyMode

    var anchorIndex = -1
    var viewPager = -1

    val relationBtnVM: VideoRelationBtnVM by ViewModelLazyFactory.viewModelSlot(
        this,
        AssemVMFactory.keyOf(this, VideoRelationBtnVM::class),
        null,
        DefaultStoreOwner.INSTANCE,
        ViewModelCreator(VideoRelationBtnVM::class, 522),
        null,
        RelationBtnVMArgs.INSTANCE,
    )

    val videoPlayVMLazy: Lazy<VideoPlayViewModel> =
        ViewModelLazyFactory.sharedViewModelSlot(this, VideoPlayViewModel::class, VideoPlayVMScope.INSTANCE)

    val diggVM: VideoDiggVM by ViewModelLazyFactory.viewModelSlot(
        this,
        AssemVMFactory.keyOf(this, VideoDiggVM::class),
        SharedVMScope.INSTANCE,
        DefaultStoreOwner.INSTANCE,
        ViewModelCreator(VideoDiggVM::class, 523),
        null,
        DiggVMArgs.INSTANCE,
    )

    val eventDispatchVMLazy: Lazy<VideoEventDispatchViewModel> =
        ViewModelLazyFactory.sharedViewModelSlot(this, VideoEventDispatchViewModel::class, EventDispatchVMScope.INSTANCE)

    val videoVMLazy: Lazy<VideoViewModel> =
        ViewModelLazyFactory.sharedViewModelSlot(this, VideoViewModel::class, VideoVMScope.INSTANCE)

    val userCardVM: VideoUserCardVM by ViewModelLazyFactory.viewModelSlot(
        this,
        AssemVMFactory.keyOf(this, VideoUserCardVM::class),
        ParentVMScope.INSTANCE,
        DefaultStoreOwner.INSTANCE,
        ViewModelCreator(VideoUserCardVM::class, 524),
        null,
        UserCardVMArgs.INSTANCE,
    )

    val hapticHelperLazy: Lazy<HapticHelper>? = if (lazyMode < 0) lazy { HapticHelper(context) } else null

    var canScroll: List<Int> = emptyList()

    val disposables = DisposableBag()

    val adLoggerLazy: Lazy<AdLogger>? = if (lazyMode < 0) lazy<AdLogger> { AdLoggerImpl() } else null

    override fun onBeforeDestroy() {
        ActivityTracker.unregister(this)
        if (DestroyDisposeConfig.isEnabled()) {
            onDestroyView()
        }
    }

    override fun onDestroyView() {
        cancelPendingShow("destroy_view")
        disposables.dispose()
    }

    override fun getLayoutResId(): Int = R.layout.ba6

    val hapticHelper: HapticHelper
        get() {
            if (lazyMode < 0) {
                return hapticHelperLazy!!.value
            }
            var helper = hapticHelperCache
            if (helper == null) {
                helper = HapticHelper(context)
                hapticHelperCache = helper
            }
            return helper
        }

    fun hideBtn() {
        logDebug(
            StringBuilderUtils.toLogString(
                StringBuilderUtils.newBuilder()
                .append("[hideBtn] aid=")
                .append(currentTag?.aid)
                .append(", rootVisibility=")
                .append(rootView?.visibility)
            )
        )
        rootView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
        relationButton?.let { ViewUtils.setRelationButtonVisibility(it, View.GONE) }
        negativeButton?.let { ViewUtils.setActionButtonVisibility(it, View.GONE) }
        val component = when (currentTag?.let { AwemeAdUtils.isPromoteFollow(it) } == true) {
            true -> "bottom_button_promote_follow"
            false -> "bottom_button_user_suggestion"
        }

        logDebug(
            StringBuilderUtils.toLogString(
                StringBuilderUtils.newBuilder()
                .append("[hideBtn] requestMount=false, aid=")
                .append(currentTag?.aid)
                .append(", componentKey=$component")
            )
        )

        dismissBanner(false)
    }

    fun logPromoteFollowShow() {
        val aweme = currentTag ?: return
        val rawAd = aweme.awemeRawAd ?: return
        if (relationBtnVM.featureEnabledCache == PromoteType.AD.value) {
            if (actionBarView) {
                logDebug(
                    StringBuilderUtils.toLogString(
                        StringBuilderUtils.newBuilder()
                        .append("[logPromoteFollowButtonOthershow] skip duplicate, aid=")
                        .append(currentTag?.aid)
                    )
                )
            } else {
                actionBarView = true
                val adLogger: AdLogger
                if (lazyMode < 0) {
                    adLogger = adLoggerLazy!!.value
                } else {
                    var cached = adLoggerCache
                    if (cached == null) {
                        cached = AdLoggerImpl()
                        adLoggerCache = cached
                    }
                    adLogger = cached
                }
                adLogger.logAd(AdLogEvents.currentAdEvents as AdEventType, rawAd)
            }
        }
    }

    fun playHideAnimation(startDelay: Long) {
        if (currentTag == null) {
            return
        }
        if (rootView == null) {
            return
        }
        val set = AnimatorSet()
        set.play(fadeAnimator(1, rootView, hideStartValue, 0.0f, 250L))
            .with(fadeAnimator(2, rootView, 1.0f, 0.0f, 250L))
        set.startDelay = startDelay
        set.addListener(AnimatorEndAdapter(this, 7))
        set.start()
    }

    fun cancelPendingShow(reason: String) {
        val runnable = actionBarScene
        if (runnable != null) {
            rootView?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
            actionBarScene = null
            logDebug(
                StringBuilderUtils.toLogString(
                    StringBuilderUtils.newBuilder()
                    .append("[updateBtnVisibilityForAD] cancel show, aid=")
                    .append(currentTag?.aid)
                    .append(", reason=")
                    .append(reason)
                )
            )
        }
    }

    fun logDebug(message: String) {
        if (relationBtnVM.featureEnabledCache == PromoteType.AD.value) {
            Logger.log("VideoRelationBtnAssem", message)
        }
    }

    override fun onBind(data: Any?) {
        val itemParams = data as VideoItemParams
        eventType = itemParams.mEventType

        if (currentTag?.aid != itemParams.aweme?.aid) {
            actionBarView = false
        }

        itemParams.aweme.author?.let { author ->
            relationButton?.let { btn ->
                val owner: LifecycleOwner = if (RelationOwnerConfig.useAssemOwner())
                    this else AssemOwners.ownerOf(this)

                val builder = RelationButtonParamsBuilder(author)
                builder.lifecycleOwner = owner
                builder.style = ButtonStyle2.FRIENDS
                btn.bindModel(builder.build())
            }
        }

        itemParams.aweme?.author?.matchedFriendStruct?.schoolMutualStruct?.let { struct ->
            struct.button?.takeIf { it.isNotEmpty() }?.let { text ->
                relationButton?.setText(text)
                MatchedFriendHelper.show(itemParams.aweme, false)
            }
        }

        relationButton?.let { setComponentClickStatusExperimental(it, ClickStatus.POSITIVE) }
        positiveButton?.let { setComponentClickStatusExperimental(it, ClickStatus.POSITIVE) }
        negativeButton?.let { setComponentClickStatusExperimental(it, ClickStatus.NEGATIVE) }

        relationButton?.let { ViewUtils.setRelationClickListener(it, ParamsClickListener(this, itemParams, 4)) }
        negativeButton?.let { ViewUtils.setActionClickListener(it, ParamsClickListener(this, itemParams, 5)) }
        positiveButton?.let { ViewUtils.setActionClickListener(it, MessageClickListener(this, itemParams, 43)) }

        currentTag = itemParams.aweme

        val vm = relationBtnVM
        val aweme = currentTag
        val promoteType = PromoteTypeUtils.getPromoteType(aweme)
        val showButton = PromoteTypeUtils.shouldShowButton(aweme, promoteType)
        vm.featureEnabledCache = promoteType
        vm.setState(AwS38S0010000_40_I1(showButton, 14))
        PromoteBtnState.setHidden(aweme, !showButton)

        currentTag?.author?.canMessageFollowStatusList?.let { canScroll = it }
    }

    override fun onViewCreated(view: View) {
        rootView = view.findViewById(R.id.uu5)
        relationButton = view.findViewById(R.id.cx7)
        negativeButton = view.findViewById(R.id.cz_)
        positiveButton = view.findViewById(R.id.vt0)
        negativeButton?.apply {
            background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.el
                cornerRadius = DimenUtils.toPx(DpConverter.toDp(200)).toFloat()
            }.build(view.context)
        }
        SubscribeHelper.subscribe(this, relationBtnVM, RelationBtnVisibleProp.INSTANCE, DispatcherProvider.defaultConfig(), AFwS260S0000000_40_I1.`get$arr$`(16), 4)
        SubscribeHelper.subscribe(this, relationBtnVM, RelationBtnFollowProp.INSTANCE, DispatcherProvider.defaultConfig(), AFwS260S0000000_40_I1.`get$arr$`(17), 4)
        SubscribeHelper.subscribe(this, relationBtnVM, RelationBtnStyleProp.INSTANCE, DispatcherProvider.defaultConfig(), AFwS260S0000000_40_I1.`get$arr$`(18), 4)
        SubscribeHelper.subscribe(this, relationBtnVM, RelationBtnPendingProp.INSTANCE, DispatcherProvider.defaultConfig(), AFwS260S0000000_40_I1.`get$arr$`(10), 4)
        SubscribeHelper.subscribe(this, eventDispatchVMLazy.value, FollowStatusRefAlt.INSTANCE, null, AFwS260S0000000_40_I1.`get$arr$`(11), 6)
        selectSubscribe(
            videoPlayVMLazy.value,
            OnPlayCompletedRefAlt.INSTANCE,
            CompletedEvent.INSTANCE,
            ErrorEvent.INSTANCE,
            DispatcherProvider.defaultConfig(),
            null,
            SubscribeCallback(),
        )
        SubscribeHelper.subscribe(this, diggVM, LikeEvent.INSTANCE, DispatcherProvider.defaultConfig(), AFwS260S0000000_40_I1.`get$arr$`(12), 4)
        SubscribeHelper.subscribe(this, videoVMLazy.value, ProfileRefAlt.INSTANCE, null, AFwS260S0000000_40_I1.`get$arr$`(13), 6)
        SubscribeHelper.subscribe(this, videoVMLazy.value, ShareRefAlt.INSTANCE, null, AFwS260S0000000_40_I1.`get$arr$`(14), 6)
        SubscribeHelper.subscribe(this, videoPlayVMLazy.value, MessageEvent.INSTANCE, null, AFwS260S0000000_40_I1.`get$arr$`(15), 6)

        val context = context
        if (context != null) {
            val activity = ContextUtils.findActivity(context)
            if (activity != null) {
                ActivityTracker.register(activity.hashCode(), this)
            }
        }
    }

    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        rootView?.invalidate()
        rootView?.requestLayout()
    }

    fun fadeAnimator(br: Int, view: View?, from: Float, to: Float, duration: Long): ValueAnimator? {
        if (view == null) return null
        return ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration
            addUpdateListener(FadeUpdateListener(this@VideoRelationBtnAssem, view, br, 0))
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val showStartValue: Float by lazy(AFwS166S0000000_40_I1.`get$arr$`(287) as () -> Float)

        @Suppress("UNCHECKED_CAST")
        val hideStartValue: Float by lazy(AFwS166S0000000_40_I1.`get$arr$`(288) as () -> Float)
    }
}
