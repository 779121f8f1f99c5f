package com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui

import app.ui.AbilityConfig
import app.ui.AbilityLocator
import app.ui.ActivityTracker
import app.ui.AdapterSpec
import app.ui.AssemKeyResolver
import app.ui.BusSubscribe
import app.ui.CoroutineContextFactory
import app.ui.CoroutineOwner
import app.ui.DiggStateEvent
import app.ui.DiggVmSupplier
import app.ui.DispatcherProvider
import app.ui.EventDispatchEvent
import app.ui.EventVmSupplier
import app.ui.FavoriteCountProp
import app.ui.FavoriteStatusProp
import app.ui.FavoriteTypeProp
import app.ui.FavoriteVmSupplier
import app.ui.FeatureGate
import app.ui.FeedCallback
import app.ui.FeedFooterHolder
import app.ui.FooterSlotHolder
import app.ui.GuideCardView
import app.ui.HomeTabAbilityLookup
import app.ui.HostActivity
import app.ui.HostActivityResolver
import app.ui.InterestCategory
import app.ui.InterestEvent
import app.ui.InterestReporter
import app.ui.JobCreator
import app.ui.JobFactory
import app.ui.JobHandle
import app.ui.MainHandler
import app.ui.NavTarget
import app.ui.PageParamsCallback
import app.ui.PlayProgressEvent
import app.ui.PlayStartEvent
import app.ui.PlayStateEvent
import app.ui.PlayStopEvent
import app.ui.PlayVmSupplier
import app.ui.ProfileCallback
import app.ui.ResultHandler
import app.ui.ResumableContinuation
import app.ui.ScopeResolver
import app.ui.ScrollEvent
import app.ui.ShowFeedEvent
import app.ui.SubscribeConfigs
import app.ui.SubscribeHelper
import app.ui.TabCallback
import app.ui.VideoCellContract
import app.ui.VideoVmSupplier
import app.ui.ViewModelLazyFactory
import app.ui.VmFactoryLambda
import app.ui.VmScopeConfigs
import app.ui.VmStoreLocator

import lambdas.VmClassKeyLambda

import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.hox.Hox
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.vm.EcSearchNoCartFeedVideoGuideVM
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol

import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AFwS243S0000000_27_I1
import kotlin.jvm.internal.AwS242S0000000_27_I1
import kotlin.jvm.internal.AwS423S0200000_27_I1
import kotlin.jvm.internal.AwS561S0100000_27_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

class EcSearchNoCartFeedVideoGuideAssem() : BaseCellSlotComponent(), ComponentPriorityProtocol, CoroutineOwner, VideoCellContract {
    val videoVm: Lazy<VideoViewModel> = ViewModelLazyFactory.viewModelLazy(this, VideoViewModel::class, VideoVmSupplier)

    val playVm: Lazy<VideoPlayViewModel> = ViewModelLazyFactory.viewModelLazy(this, VideoPlayViewModel::class, PlayVmSupplier)

    val favoriteVm: Lazy<VideoFavoriteVM> = ViewModelLazyFactory.viewModelLazy(this, VideoFavoriteVM::class, FavoriteVmSupplier)

    val diggVm: Lazy<VideoDiggVM> = ViewModelLazyFactory.viewModelLazy(this, VideoDiggVM::class, DiggVmSupplier)

    val eventVm: Lazy<VideoEventDispatchViewModel> = ViewModelLazyFactory.viewModelLazy(this, VideoEventDispatchViewModel::class, EventVmSupplier)

    val vm: EcSearchNoCartFeedVideoGuideVM by run {
        val vmClass = EcSearchNoCartFeedVideoGuideVM::class
        ViewModelLazyFactory.viewModelDelegate(this, VmStoreLocator.storeOwner(this, vmClass), null, VmScopeConfigs.DEFAULT, VmClassKeyLambda(vmClass, 27), null, VmFactoryLambda)
    }
    val feedCallback = FeedCallback(this)
    val profileCallback: ProfileCallback = ProfileCallback(this)
    val tabCallback = TabCallback(this)
    val pageParamsCallback = PageParamsCallback(this)
    val extraParams = LinkedHashMap<String, Any>()
    var videoGuideView: GuideCardView? = null
    var footerLayout: ConstraintLayout? = null
    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var hintView: TuxTextView? = null
    var containerLayout: ConstraintLayout? = null
    var frameContainer: FrameLayout? = null
    var scopeContext: CoroutineContext? = null
    var pendingJob: JobHandle? = null
    var pendingContinuation: ResumableContinuation<InterestEvent>? = null
    var visibleJob: JobHandle? = null
    var visibleContinuation: ResumableContinuation<Unit>? = null
    var feedVisible = false
    var attached = false
    var useVideoDuration = false
    var baseDuration = 0
    var interestReported = false
    var suppressed = false


    override fun getCellHolder(): AdapterSpec? {
        return null
    }

    override fun getFeedFooter(): FeedFooterHolder? {
        return null
    }

    override fun getFooterSlot(): FooterSlotHolder? {
        return null
    }

    override fun getHeaderSlot(): AbilityConfig? {
        return null
    }

    override fun getAssemKey(): String {
        return AssemKeyResolver.resolve(this)
    }

    override fun getAnalyticsTag(): String {
        return "full_container_shop_video_guide"
    }

    override fun isCardExpanded(): Boolean {
        return false
    }

    override fun isAutoPlayable(): Boolean {
        return true
    }

    override fun unBind() {
        scopeContext?.let { JobFactory.cancel(it, null) }
        Companion.unregisterEventBus(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.btf
    }

    override fun getRootView(): View {
        return contentView
    }

    override fun setBindSuppressed(value: Boolean) {
        suppressed = value
    }

    override fun onSlotPrepared() {
        if (attached) {
            updateFeedVisible(false)
        }
        if (attached && !ActivityTracker.isRestricted()) {
            navigateTo(NavTarget.TO_SUBPAGE)
        }
    }

    fun navigateTo(target: NavTarget) {
        MainHandler.postDelayed(0L, AwS423S0200000_27_I1(this, target, 21))
    }

    override fun canBind(params: VideoItemParams): Boolean {
        if (FeatureGate.isOn()) {
            return false
        }
        if (suppressed) {
            return false
        }
        return super.canBind(params)
    }

    override fun onBeforeResume() {
        if (attached) {
            updateFeedVisible(true)
        }
    }

    override fun shouldKeepAlive(): Boolean {
        return false
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onBeforeDestroy() {
        Companion.unregisterEventBus(this)
        registerProfile(HostActivityResolver.resolve(this))
    }

    override fun onBind(params: Any?) {
        val ability = AbilityLocator.find(AbilityLocator.scopeOf(this), InteractAreaCommonAbility::class.java, null)
        ability?.registerComponent(this)
    }

    fun findFrameContainer(): FrameLayout? {
        if (frameContainer == null) {
            frameContainer = getSlotView()?.findViewById(R.id.gtf)
        }
        return frameContainer
    }

    fun findContainerLayout(): ConstraintLayout? {
        if (containerLayout == null) {
            containerLayout = getSlotView()?.findViewById(R.id.gth)
        }
        return containerLayout
    }

    fun findVideoGuideView(): GuideCardView? {
        if (videoGuideView == null) {
            videoGuideView = getSlotView()?.findViewById(R.id.gti)
        }
        return videoGuideView
    }

    // Uses the video length instead when it is longer and the flag asks for it
    fun getPlayDuration(): Int {
        var duration = baseDuration
        if (useVideoDuration) {
            val video = (apiComponent?.params as VideoItemParams).aweme.video
            if (video != null) {
                duration = Math.max(duration, video.duration)
            }
        }
        return duration
    }

    override val coroutineContext: CoroutineContext
        get() {
            val ctx = scopeContext
            if (ctx != null && JobFactory.isActive(ctx)) {
                return ctx
            }
            val newContext = CoroutineContextFactory.combine(JobCreator.newJob(), DispatcherProvider.dispatcher.immediate())
            scopeContext = newContext
            return newContext
        }

    // Reports each interest type once, then resumes the waiting guide flow unless the event is already handled here
    fun handleInterest(event: InterestEvent) {
        val isNewType = reportedInterestTypes.add(event.interestType)
        if (isNewType) {
            InterestReporter.report((apiComponent?.params as VideoItemParams).aweme, event.interestType, null, null, "homepage_hot")
        }
        val action = event.action
        if (action != 1) {
            if (action != 2) {
                return
            }
            if ((apiComponent?.params as VideoItemParams).aweme.productRecallType == 4) {
                if (!interestReported) {
                    interestReported = true
                    extraParams["interest_type"] = event.interestType
                    extraParams["play_duration"] = getPlayDuration()
                    InterestReporter.reportCategory(InterestCategory.CATEGORY_MEDIUM, extraParams, null, null)
                }
                return
            }
        }
        val cont = pendingContinuation
        if (cont != null) {
            if (cont.isActive) {
                pendingContinuation?.resumeWith(Result.success(event))
            }
        }
    }

    fun registerProfile(holder: HostActivity?) {
        runCatching {
            if (holder != null) {
                Hox.of(holder).registerPageCallback("page_profile", pageParamsCallback)
                Hox.of(holder).registerFeedCallback(feedCallback)
                ScopeResolver.mainActivityScope(holder)?.let { sc ->
                    HomeTabAbilityLookup.find(sc)?.let { tab ->
                        tab.addProfileCallback(profileCallback)
                        tab.addTabCallback(tabCallback)
                    }
                }
            }
        }
    }

    fun updateFeedVisible(visible: Boolean) {
        feedVisible = visible
        if (visible) {
            val vcont = visibleContinuation
            if (vcont != null) {
                if (vcont.isActive) {
                    visibleContinuation?.resumeWith(Result.success(Unit))
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        SubscribeHelper.subscribeProp(this, videoVm.value, PlayStartEvent, null, AwS242S0000000_27_I1(1), 6)
        SubscribeHelper.subscribeProp(this, videoVm.value, PlayStopEvent, null, AwS242S0000000_27_I1(2), 6)
        SubscribeHelper.subscribeProp(this, playVm.value, PlayStateEvent, null, AFwS243S0000000_27_I1.`get$arr$`(60), 6)
        SubscribeHelper.subscribeProp(this, playVm.value, PlayProgressEvent, null, AFwS243S0000000_27_I1.`get$arr$`(61), 6)
        val favorite = favoriteVm.value
        selectSubscribe(favorite, FavoriteStatusProp, FavoriteCountProp, FavoriteTypeProp, SubscribeConfigs.forReuse(favorite.usedInReusedScene), null, ResultHandler())
        SubscribeHelper.subscribeProp(this, diggVm.value, DiggStateEvent, null, AFwS243S0000000_27_I1.`get$arr$`(54), 6)
        SubscribeHelper.subscribeProp(this, eventVm.value, EventDispatchEvent, null, AFwS243S0000000_27_I1.`get$arr$`(55), 6)
        vm.asyncSubscribe(ShowFeedEvent, this) { AwS561S0100000_27_I1(this@EcSearchNoCartFeedVideoGuideAssem, 267).invoke(it) }
    }

    @BusSubscribe
    fun onScrolledToProfile(event: ScrollEvent) {
        this.handleInterest(InterestEvent(2, 4))
    }
    companion object {
        @JvmField
        val reportedInterestTypes: MutableSet<Int> = LinkedHashSet<Int>()

        @JvmStatic
        fun unregisterEventBus(assem: EcSearchNoCartFeedVideoGuideAssem) {
            runCatching {
                val bus = EventBus.getDefault()
                if (bus.LJIIJ(assem)) {
                    bus.LJJI(assem)
                }
            }
        }
    }
}
