package com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui

import app.ui.ViewUtils
import app.ui.HostActivity
import app.ui.StringUtils4
import app.ui.Dispatchers
import app.ui.CoroutineScope
import app.ui.CoroutineContextFactory
import app.ui.JobFactory
import app.ui.CoroutineJob
import app.ui.CancellableContinuation3
import app.ui.DpConverter
import app.ui.Subscribe
import app.ui.DslBuilderHolder
import app.ui.AssemVMFactory
import app.ui.AbilityLocator
import app.ui.DimenUtils
import app.ui.FragmentUtils3
import app.ui.IoDispatcher
import app.ui.HoxRouter
import app.ui.GestureViewTags
import app.ui.ThemeHolder2
import app.ui.ViewStyle2
import app.ui.SubscribeConfig2
import app.ui.DispatcherProvider
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ui.KeyboardUtils2
import app.ui.EventLogger8
import app.ui.FeatureFlags52
import app.ui.SearchAnimConfig
import app.ui.RequestKeyBuilder
import app.ui.VideoGuideSettings
import app.ui.RequestToken
import app.ui.SearchGuideItem
import app.ui.RequestSkipReason
import app.ui.ProfileTabCallback
import app.ui.HoxPageListener
import app.ui.ScreenshotListener
import app.ui.ContentionVMKey
import app.ui.VideoViewModelKey
import app.ui.VideoPlayViewModelKey
import app.ui.VideoFavoriteVMKey
import app.ui.VideoDiggVMKey
import app.ui.VideoEventDispatchVMKey
import app.ui.GuideVMKey
import app.ui.VideoGuideLogger
import app.ui.VideoGuideChecker
import app.ui.GuideRequest
import app.ui.FrequencyStore
import app.ui.VideoStateEventProp
import app.ui.VideoEventProp
import app.ui.FirstFrameEventProp
import app.ui.PlayStatusEventProp
import app.ui.InstantEventProp
import app.ui.DiggEventProp
import app.ui.FavoriteSubscriber
import app.ui.GuideStateProp
import app.ui.VideoStatusEvent
import app.ui.ScrollToProfileEvent
import app.ui.FavoriteEventSelector
import app.ui.FavoriteStatusSelector
import app.ui.FavoriteCollectSelector

import adapters.BottomButtonClickListener
import adapters.ViewModelKeyFactory

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.hox.Hox
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequency
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequencyParams
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.PhotoSearchData
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.vm.EcSearchNoCartContentionVM
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.vm.EcSearchNoCartFeedVideoGuideVM
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggVM
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.screenshot.IScreenshotService
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AFwS243S0000000_27_I1
import kotlin.jvm.internal.AwS561S0100000_27_I1

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

class EcSearchNoCartFypBottomButtonAssem : BaseCellSlotComponent<VideoItemParams>(), CoroutineScope {
    var searchAnimConfigCache: SearchAnimConfig? = null
    var requestLimitsCache: Map<Int, Int>? = null
    var coroutineContextCache: CoroutineContext? = null
    var requestJob: CoroutineJob? = null
    var requestContinuation: CancellableContinuation3<GuideRequest>? = null
    var enableJob: CoroutineJob? = null
    var enableContinuation: CancellableContinuation3<Unit>? = null
    var requestsEnabled: Boolean = false
    var isUsedInHoxFeed: Boolean = false
    var isVideoReady: Boolean = false
    var hasShow: Boolean = false
    var currentProgress: Int = 0
    var firstFrameShown: Boolean = false
    var rootButtonContainer: FrameLayout? = null
    var buttonLayout: LinearLayout? = null
    var buttonTitle: TuxTextView? = null
    var buttonIcon: SmartImageView? = null
    var buttonSubtitle: TuxTextView? = null
    var buttonScanIcon: TuxIconView? = null
    val featureFlag: Int = FeatureFlags52.mode
    val videoViewModel: VideoViewModel by ViewModelLazyFactory.cellViewModel(this, VideoViewModel::class, VideoViewModelKey.INSTANCE)
    val videoPlayViewModel: VideoPlayViewModel by ViewModelLazyFactory.cellViewModel(this, VideoPlayViewModel::class, VideoPlayViewModelKey.INSTANCE)
    val videoFavoriteViewModel: VideoFavoriteVM by ViewModelLazyFactory.cellViewModel(this, VideoFavoriteVM::class, VideoFavoriteVMKey.INSTANCE)
    val videoDiggViewModel: VideoDiggVM by ViewModelLazyFactory.cellViewModel(this, VideoDiggVM::class, VideoDiggVMKey.INSTANCE)
    val videoEventDispatchViewModel: VideoEventDispatchViewModel by ViewModelLazyFactory.cellViewModel(
        this,
        VideoEventDispatchViewModel::class,
        VideoEventDispatchVMKey.INSTANCE
    )
    val contentionViewModel: EcSearchNoCartContentionVM by ViewModelLazyFactory.cellViewModel(
        this,
        EcSearchNoCartContentionVM::class,
        ContentionVMKey.INSTANCE
    )
    val vm: EcSearchNoCartFeedVideoGuideVM by ViewModelLazyFactory.assemViewModel(
        this,
        AssemVMFactory.ownerOf(this, EcSearchNoCartFeedVideoGuideVM::class),
        null,
        DslBuilderHolder.builder,
        ViewModelKeyFactory(EcSearchNoCartFeedVideoGuideVM::class, 28),
        null,
        GuideVMKey.INSTANCE
    )

    // A negative flag selects lazy holders; otherwise the values are cached on first use.
    val lazyRequestConfig: Lazy<Any?>? =
        if (featureFlag < 0) lazy(LazyThreadSafetyMode.NONE, AFwS150S0000000_27_I1.`get$arr$`(124)) else null
    val reportRequestSceneCallBack = HoxPageListener(this)
    val tabNameCallback = ProfileTabCallback(this)
    val screenshotCallback = ScreenshotListener(this)
    val enterFromExtra: MutableMap<String, Any?> = LinkedHashMap()
    val shouldShowPlayExposureSet: MutableSet<String> = LinkedHashSet()
    val requestsRecord: MutableMap<Int, Int> = LinkedHashMap()
    val requestLimitsLazy: Lazy<Any?>? =
        if (featureFlag < 0) lazy(AFwS150S0000000_27_I1.`get$arr$`(125)) else null
    val onSearchButtonClickListener: Lazy<Any?> = lazy(AFwS150S0000000_27_I1.`get$arr$`(127))
    val handleEventRequestLazy: Lazy<Any?> = lazy(AFwS150S0000000_27_I1.`get$arr$`(126))

    companion object {
        @JvmField
        val shownIndexes: MutableSet<Int> = LinkedHashSet()

        @JvmStatic
        fun safeUnregister(subscriber: Any) {
            runCatching {
                val bus = EventBus.getDefault()
                if (bus.isRegistered(subscriber)) {
                    bus.unregister(subscriber)
                }
            }
        }
    }

    override fun onBeforeEnterBackground() {
        if (isUsedInHoxFeed) {
            updateIsEnable(false)
        }
    }

    override fun onBeforeEnterForeground() {
        if (isUsedInHoxFeed) {
            updateIsEnable(true)
        }
    }

    override fun shouldShow(params: VideoItemParams): Boolean =
        VideoGuideChecker.shouldShow(params.aweme, getEventType())

    override fun onDestroyed() {
        safeUnregister(this)
        setupScreenshot(FragmentUtils3.hostOf(this))
    }

    fun searchAnimConfig(): SearchAnimConfig {
        if (featureFlag < 0) {
            return lazyRequestConfig!!.value as SearchAnimConfig
        }
        var config = searchAnimConfigCache
        if (config == null) {
            config = SearchAnimConfig()
            searchAnimConfigCache = config
        }
        return config
    }

    @Suppress("UNCHECKED_CAST")
    fun requestLimits(): Map<Int, Int> {
        if (featureFlag < 0) {
            return requestLimitsLazy!!.value as Map<Int, Int>
        }
        var map = requestLimitsCache
        if (map == null) {
            val requestLimits = VideoGuideSettings.settings().requestLimits
            val list = ArrayList<Pair<Int, Int>>()
            for ((key, value) in requestLimits) {
                val id = key.toIntOrNull()
                if (id != null) {
                    list.add(Pair(id, value.toInt()))
                }
            }
            map = list.toMap()
            requestLimitsCache = map
        }
        return map
    }

    fun getEventType(): String =
        AbilityLocator.locate(AbilityLocator.scopeOf(this), IVideoCellAbility::class.java, null)
            ?.getPageParams()?.eventType ?: ""

    fun getMaxProgress(): Int {
        var progress = currentProgress
        if (isVideoReady) {
            val video = (contentHolder?.data as VideoItemParams).aweme.video
            if (video != null) {
                progress = Math.max(progress, video.duration)
            }
        }
        return progress
    }

    override fun getLayoutId(): Int = R.layout.btg

    fun getProgressRatio(): Float {
        var ratio = 1.0f
        if (isVideoReady) {
            return 1.0f
        }
        val video = (contentHolder?.data as VideoItemParams).aweme.video
        if (video != null) {
            val duration = video.duration
            if (duration > 0) {
                ratio = currentProgress * 1.0f / duration
            }
        }
        return ratio
    }

    fun getTabName(): String =
        if (getEventType() == "homepage_follow") {
            "Following"
        } else {
            "For You"
        }

    override fun getCoroutineContext(): CoroutineContext {
        val currentContext = coroutineContextCache
        if (currentContext != null && JobFactory.isActive(currentContext)) {
            return currentContext
        }
        val job = Dispatchers.newJob()
        return CoroutineContextFactory.plus(job, IoDispatcher.instance.immediate())
            .also { coroutineContextCache = it }
    }

    fun handleEventRequest(request: GuideRequest, extra: RequestToken<*>?): Result<Unit> = runCatching {
        val aweme = (contentHolder?.data as VideoItemParams).aweme
        if (VideoGuideChecker.shouldShow(aweme, getEventType()) && isUsedInHoxFeed) {
            val maxProgress = getMaxProgress()
            val progressRatio = getProgressRatio()
            if (VideoGuideSettings.requestLimitEnabled) {
                if (requestsRecord.containsKey(request.scene)) {
                    VideoGuideLogger.logRequest(
                        (contentHolder?.data as VideoItemParams).aweme,
                        request.scene,
                        maxProgress,
                        progressRatio,
                        getEventType()
                    )
                    if (vm.isInterested) {
                        VideoGuideLogger.logSkip(RequestSkipReason.INTEREST_WHEN_REQUEST, enterFromExtra, request.scene, currentProgress)
                    } else if (vm.retryDisabled) {
                        VideoGuideLogger.logSkip(
                            RequestSkipReason.DISABLE_RETRY_REQUEST,
                            enterFromExtra,
                            request.scene,
                            currentProgress
                        )
                    } else {
                        val count = requestsRecord[request.scene] ?: 0
                        val limit = requestLimits()[request.scene]
                        val maxLimit = if (limit != null && limit >= 0) limit else 1
                        if (count > maxLimit) {
                            VideoGuideLogger.logSkip(
                                RequestSkipReason.EXCEED_MAX_REQUEST_TIMES,
                                enterFromExtra,
                                request.scene,
                                currentProgress
                            )
                        } else if (resumeContinuation(request)) {
                            requestsRecord[request.scene] = count + 1
                        }
                    }
                } else if (extra != null) {
                    val exposureKey = RequestKeyBuilder.buildKey(extra, 1)
                    if (shouldShowPlayExposureSet.add(exposureKey)) {
                        VideoGuideLogger.logRequest(
                            (contentHolder?.data as VideoItemParams).aweme,
                            request.scene,
                            maxProgress,
                            progressRatio,
                            getEventType()
                        )
                    }
                    if (vm.isInterested) {
                        val key = RequestKeyBuilder.buildKey(extra, 2)
                        if (shouldShowPlayExposureSet.add(key)) {
                            VideoGuideLogger.logSkip(
                                RequestSkipReason.INTEREST_WHEN_REQUEST,
                                enterFromExtra,
                                request.scene,
                                currentProgress
                            )
                            return@runCatching
                        }
                    }
                    if (vm.retryDisabled) {
                        val key = RequestKeyBuilder.buildKey(extra, 3)
                        if (shouldShowPlayExposureSet.add(key)) {
                            VideoGuideLogger.logSkip(
                                RequestSkipReason.DISABLE_RETRY_REQUEST,
                                enterFromExtra,
                                request.scene,
                                currentProgress
                            )
                            return@runCatching
                        }
                    }
                    if (!extra.requested && resumeContinuation(request)) {
                        extra.requested = true
                    }
                }
            } else {
                if (shownIndexes.add(request.scene)) {
                    VideoGuideLogger.logRequest(
                        (contentHolder?.data as VideoItemParams).aweme,
                        request.scene,
                        maxProgress,
                        progressRatio,
                        getEventType()
                    )
                }
                resumeContinuation(request)
            }
        }
    }

    fun setupScreenshot(host: HostActivity?) {
        runCatching {
            if (host != null) {
                val router: HoxRouter = Hox.router
                router.of(host).updatePageCallback("page_profile", tabNameCallback)
                router.of(host).updateListener(reportRequestSceneCallBack)
                pluggableSpi<IScreenshotService>()?.registerListener(screenshotCallback)
            }
        }
    }

    @Synchronized
    fun resumeContinuation(request: GuideRequest): Boolean {
        runCatching {
            val continuation = requestContinuation
            if (continuation != null && continuation.isActive) {
                requestContinuation?.resumeWith(Result.success(request))
                return true
            }
        }
        return false
    }

    fun updateIsEnable(enabled: Boolean) {
        requestsEnabled = enabled
        if (enabled) {
            val continuation = enableContinuation
            if (continuation != null && continuation.isActive) {
                enableContinuation?.resumeWith(Result.success(Unit))
            }
        }
    }

    fun bindSearchData(item: SearchGuideItem, searchData: PhotoSearchData) {
        buttonScanIcon?.let { icon ->
            KeyboardUtils2.setSize(icon, DimenUtils.toInt(DpConverter.toPx(14)), DimenUtils.toInt(DpConverter.toPx(14)))
        }
        buttonScanIcon?.setIconRes(R.raw.icon_scan_magnifying_glass)
        buttonTitle?.text = searchData.title
        item.data.withoutCartSearchStruct()?.fontSize?.let { fontSize ->
            buttonTitle?.setFontSize(fontSize)
        }
        val frequency = FrequencyStore.frequency
        val timestamp = item.data.frequencyTimeStamp?.toString()
        if (StringUtils4.isValid(timestamp)) {
            val times = if (timestamp == frequency?.timestamp) (frequency?.times ?: 0) + 1 else 1
            FrequencyStore.save(EcSearchFeedVideoGuideFrequency(timestamp, times))
        }
        GestureViewTags.applyStyle(rootButtonContainer, ThemeHolder2.buttonStyle.value as ViewStyle2)
        rootButtonContainer?.let { container ->
            ViewUtils.setClickListener(container, BottomButtonClickListener(item, this, searchData, 0))
        }
        rootButtonContainer?.let { container ->
            searchAnimConfig().attach(container, getSlotOwner())
        }
        val extraParams = item.data.daParams ?: emptyMap()
        val eventType = getEventType()
        val showParams = mutableMapOf<String, Any?>(
            "search_entrance" to eventType,
            "enter_from" to eventType,
            "photo_search_previous_page" to eventType,
            "photo_search_module" to "non_shoppable_videos_recom_find_similar"
        )
        showParams.putAll(extraParams)
        showParams.remove("enter_product_id")
        EventLogger8.log("find_similar_tab_show", showParams)
        vm.updateFrequency(EcSearchFeedVideoGuideFrequencyParams(1, 1))
        hasShow = true
        pluggableSpi<IECommerceMallService>()?.updateGuideShown(true)
    }

    override fun onBind(data: VideoItemParams) {
        contentionViewModel.pushData(data.aweme.aid ?: "", false)
    }

    @Subscribe
    fun onPlayerControllerVideoStatusEvent(event: VideoStatusEvent) {
        if (VideoGuideSettings.playStatusRequestEnabled && event.status == 1) {
            handleEventRequest(GuideRequest(2, 9), null)
        }
    }

    @Subscribe
    fun onScrolledToProfile(event: ScrollToProfileEvent) {
        handleEventRequest(GuideRequest(2, 4), null)
    }

    override fun onViewCreated(rootView: View) {
        rootButtonContainer = rootView.findViewById(R.id.gto)
        buttonLayout = rootView.findViewById(R.id.gtp)
        buttonTitle = rootView.findViewById(R.id.gtr)
        buttonIcon = rootView.findViewById(R.id.ta7)
        buttonSubtitle = rootView.findViewById(R.id.gts)
        buttonScanIcon = rootView.findViewById(R.id.gtq)

        SubscribeHelper.subscribe(this, videoViewModel, VideoStateEventProp.INSTANCE, null, AFwS243S0000000_27_I1.`get$arr$`(56), 6)
        SubscribeHelper.subscribe(this, videoViewModel, VideoEventProp.INSTANCE, null, AFwS243S0000000_27_I1.`get$arr$`(57), 6)
        SubscribeHelper.subscribe(this, videoPlayViewModel, FirstFrameEventProp.INSTANCE, null, AFwS243S0000000_27_I1.`get$arr$`(58), 6)
        SubscribeHelper.subscribe(this, videoPlayViewModel, PlayStatusEventProp.INSTANCE, null, AFwS243S0000000_27_I1.`get$arr$`(59), 6)
        val favoriteViewModel = videoFavoriteViewModel
        selectSubscribe(
            favoriteViewModel,
            FavoriteStatusSelector.INSTANCE,
            FavoriteEventSelector.INSTANCE,
            FavoriteCollectSelector.INSTANCE,
            DispatcherProvider.forScene(favoriteViewModel.usedInReusedScene),
            null,
            FavoriteSubscriber()
        )
        SubscribeHelper.subscribe(this, videoDiggViewModel, DiggEventProp.INSTANCE, null, AFwS243S0000000_27_I1.`get$arr$`(49), 6)
        SubscribeHelper.subscribe(
            this,
            videoEventDispatchViewModel,
            InstantEventProp.INSTANCE,
            null,
            AFwS243S0000000_27_I1.`get$arr$`(51),
            6
        )
        val contention = contentionViewModel
        subscribe(contention, DispatcherProvider.forScene(contention.usedInReusedScene), null, AFwS243S0000000_27_I1.`get$arr$`(52))
        val config = SubscribeConfig2<Any?>()
        config.selector = AFwS243S0000000_27_I1.`get$arr$`(53)
        vm.asyncSubscribe(
            GuideStateProp.INSTANCE,
            this,
            config,
            AwS561S0100000_27_I1(this, 265),
            onSuccess = AwS561S0100000_27_I1(this, 266)
        )
    }
}
