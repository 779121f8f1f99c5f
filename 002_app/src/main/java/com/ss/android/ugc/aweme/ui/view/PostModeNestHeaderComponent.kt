package com.ss.android.ugc.aweme.ui.view

import X.AbilityFinder
import X.AbilityScopes
import X.ActualScaleType
import X.AnimationFlag
import X.AppBarDragCallback
import X.AppContextHolder
import X.AssemReceiver
import X.AssemState
import X.AssemSubscriber
import X.AwemeChecker
import X.BehaviorLayoutParams
import X.Callback3
import X.Callback4
import X.Callback5
import X.Callback6
import X.ColorBlend
import X.Dimens
import X.DpConverter
import X.FeedLayoutCalculator
import X.FloatLeaveAnimatorListener
import X.FloatLeaveUpdateListener
import X.FullPageLeaveUpdateListener
import X.FullPageStateProperty
import X.HeaderGestureTracker
import X.HeaderLayoutParams
import X.HeaderOffsetListener
import X.HeaderScrollState
import X.HeightLayoutParams
import X.ImageDisplayParams
import X.ImageRatio
import X.LayoutInflation
import X.LayoutRunner
import X.LazyInitConfig
import X.LeaveFinishCallback
import X.LeaveReason
import X.LifecycleOwnerHolder
import X.ListTouchListener
import X.NestHeaderTouchControl
import X.NestRecyclerView
import X.NestScrollCoordinator
import X.OffsetScrollUpdateListener
import X.OffsetScroller
import X.PhotosCallback
import X.PhotosListener
import X.PhotosListenerHost
import X.PhotosObserver
import X.PhotosState
import X.PixelUtils
import X.PostModeBgConfig
import X.PostModeContext
import X.PostModeDetailPage
import X.PostModeEntryChecker
import X.PostModeEventLogger
import X.PostModeFloatContent
import X.PostModeFullContent
import X.PostModeHost
import X.PostModeLeaveHandler
import X.PostModeSettings
import X.ReceiverHolder
import X.RecentLeaveRecord
import X.Rounding
import X.ScreenUtils
import X.ScrollAnimConfig
import X.ScrollEndListener
import X.SettleRunnable
import X.SlideDownHandler
import X.SlideDownLayout
import X.SlideImageHolder
import X.SlideTouchListener
import X.SourceFinder
import X.StateProperty
import X.StopAtOffsetAppBar
import X.SubscribeHelper
import X.SubscriptionConfig
import X.SubscriptionHandle
import X.SwipeVelocityTracker
import X.SystemBarController
import X.ThemeAttrs
import X.ThemeChecker
import X.TransitionImageView
import X.Tuple1
import X.Tuple2
import X.Tuple3
import X.Tuple4
import X.Tuple5
import X.ViewHelper
import X.ViewMutationHook
import X.ViewVisibility
import X.VisibilityMonitor
import Y.AAListenerS124S0300000_26_I1
import Y.AAListenerS268S0200000_26_I1
import Y.AAListenerS75S0400000_26_I1
import Y.AObserverS214S0100000_26_I1
import Y.ARunnableS122S0100000_26_I1
import Y.ARunnableS77S0200000_26_I1
import Y.ARunnableS8S0102000_26_I1
import Y.AUListenerS229S0200000_26_I1
import Y.AsS40S0100000_26_I1
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ability.IPhotoFloatGuideAbility
import com.ss.android.ugc.aweme.ability.IPhotoNestHeaderAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.model.PhotoMatrixState
import com.ss.android.ugc.aweme.model.SlidesImageLoadParams
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosFloatComponent
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import compat.NestedScrollCompat
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import kotlin.jvm.internal.AwS67S0210000_26_I1
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import online.lihon.tiktok.R
import java.lang.ref.WeakReference

class PostModeNestHeaderComponent(
    @JvmField val videoItemParams: VideoItemParams,
    @JvmField val sharedViewModel: PhotoSharedViewModel,
    @JvmField val postModeContext: PostModeContext,
    @JvmField val hostRef: WeakReference<PostModeDetailPage>?,
    @JvmField val systemBarController: SystemBarController?,
) : AssemSubscriber,
    NestHeaderTouchControl,
    PhotosListenerHost,
    AppBarDragCallback,
    IPhotoNestHeaderAbility,
    PostModeLeaveHandler {

    companion object {
        @JvmStatic
        fun scheduleSettle(component: PostModeNestHeaderComponent, immediate: Boolean) {
            var runnable = component.delayedSettleRunnable
            if (runnable == null) {
                runnable = SettleRunnable(component)
                component.delayedSettleRunnable = runnable
            } else {
                // A pending immediate settle is downgraded instead of rescheduled.
                if (!immediate && runnable.mode == 3) {
                    runnable.mode = 1
                    return
                }
                component.handler.removeCallbacks(runnable)
            }
            runnable.startOffset = component.settleStartOffset
            runnable.mode = if (immediate) 3 else 1
            ViewHelper.postDelayed(600L, component.handler, runnable)
        }

        @JvmStatic
        fun isPanelState(state: Int): Boolean {
            return state == 2 || state == 0 || state == 3 || state == 4 || state == 1
        }

        @JvmStatic
        fun animateHeaderTo(
            component: PostModeNestHeaderComponent,
            offset: Int,
            onProgress: AwS560S0100000_26_I1? = null,
            onEnd: Function0<*>? = null,
        ) {
            val scroller = component.offsetScroller
            if (scroller != null) {
                val config = ScrollAnimConfig(0)
                val target = offset.coerceIn(-scroller.appBar.totalScrollRange, 0)
                scroller.cancel()
                scroller.recyclerView.stopScroll()
                NestedScrollCompat.stopNestedScroll(0, scroller.recyclerView)
                NestedScrollCompat.stopNestedScroll(1, scroller.recyclerView)
                val start = scroller.currentOffset
                if (start != target) {
                    scroller.recyclerView.isNestedScrollingEnabled = true
                    scroller.recyclerView.startNestedScroll(2, 1)
                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    animator.duration = config.duration
                    animator.interpolator = config.interpolator
                    val consumed = IntArray(2)
                    animator.addUpdateListener(OffsetScrollUpdateListener(scroller, start, target, consumed, onProgress))
                    animator.addListener(ScrollEndListener(null, onEnd, scroller, target, config))
                    animator.start()
                    scroller.animator = animator
                    return
                }
                onProgress?.invoke(1.0f)
                onEnd?.invoke()
            }
        }
    }

    @JvmField var headerReset = false
    @JvmField var outlineApplied = false
    @JvmField var pendingCoverRefreshWithScale = false
    @JvmField var pendingCoverRefresh = false
    @JvmField var pendingMatrixRefresh = false
    @JvmField var cachedCommentAbility: ICommentListAssemAbility? = null
    @JvmField var cachedFlingSlideDownDeltaY: Int? = null
    @JvmField var cachedCommentSource: CommentContextSource? = null
    @JvmField var cachedTopInset: Int? = null
    @JvmField var cachedFlingThreshold: Int? = null
    @JvmField var cachedFloatGuideAbility: IPhotoFloatGuideAbility? = null
    @JvmField var cachedListBackground: GradientDrawable? = null
    @JvmField var cachedFullScreenBgColor: Int? = null
    @JvmField var cachedReuseFullContent: Boolean? = null
    @JvmField var cachedSlidesAbility: IPhotoSlidesAbility? = null
    @JvmField var cachedTouchSlop: Int? = null
    @JvmField var cachedDarkTheme: Boolean? = null
    @JvmField var cachedScreenWidth: Int? = null
    @JvmField var fullContent: PostModeFullContent? = null
    @JvmField var listScrollOffset = 0
    @JvmField var state = 0
    @JvmField var scrollSource = 0
    @JvmField var fullScreenAnimator: ValueAnimator? = null
    @JvmField var topIconsAnimator: ValueAnimator? = null
    @JvmField var leaveAnimator: ValueAnimator? = null
    @JvmField var headerAnimator: ValueAnimator? = null
    @JvmField var tabCoverAnimator: ValueAnimator? = null
    @JvmField var guideAnimator: ValueAnimator? = null
    @JvmField var topIconsVisible: Boolean? = null
    @JvmField var tabTranslationY = 0.0f
    @JvmField var imageHeight = 0
    @JvmField var imageWidth = 0
    @JvmField var coverWidth = 0.0f
    @JvmField var coverClipHeight = 0.0f
    @JvmField var coverCropOffset = 0.0f
    @JvmField var coverTranslationY = 0.0f
    @JvmField var dragStartOffsetBase = 0
    @JvmField var appBarOffset = 0
    @JvmField var touchStartOffset: Int? = null
    @JvmField var settleStartOffset: Int? = null
    @JvmField var lastTouchY: Float? = null
    @JvmField var lastTouchX: Float? = null
    @JvmField var touchDownY: Float? = null
    @JvmField var dragDirection = 0
    @JvmField var activeDragDirection = 0
    @JvmField var touchCount = 0
    @JvmField var flingCount = 0
    @JvmField var flungUp = false
    @JvmField var flungDown = false
    @JvmField var swipeOpened = false
    @JvmField var settleRunnable: SettleRunnable? = null
    @JvmField var delayedSettleRunnable: SettleRunnable? = null
    @JvmField var pendingRunnable: ARunnableS122S0100000_26_I1? = null
    @JvmField var enterPosition = 0
    @JvmField var matrixPosition = 0
    @JvmField var coverTop = 0

    // Negative values use lazy delegates, others cache values in plain fields.
    @JvmField val lazyInitMode: Int = LazyInitConfig.mode

    @JvmField val tabCoverViewLazy: Lazy<Any?> = lazy(AwS529S0100000_26_I1(this, 1209))
    @JvmField val darkThemeLazy: Lazy<Any?>? =
        if (lazyInitMode < 0) lazy(AwS529S0100000_26_I1(this, 1203)) else null
    @JvmField val contentViewLazy: Lazy<Any?> = lazy(AwS529S0100000_26_I1(this, 1201))
    @JvmField val fullScreenBgViewLazy: Lazy<Any?> = lazy(AwS529S0100000_26_I1(this, 1194))
    @JvmField val nestHeaderViewLazy: Lazy<Any?> = lazy(AwS529S0100000_26_I1(this, 1192))
    @JvmField val listBackgroundLazy: Lazy<Any?>? =
        if (lazyInitMode < 0) lazy(AwS529S0100000_26_I1(this, 1197)) else null
    @JvmField val commentAbilityLazy: Lazy<Any?>? =
        if (lazyInitMode < 0) lazy(AwS529S0100000_26_I1(this, 1196)) else null
    @JvmField val reuseFullContentLazy: Lazy<Any?>? =
        if (lazyInitMode < 0) lazy(AFwS149S0000000_26_I1.`get$arr$`(443)) else null
    @JvmField val commentSourceLazy: Lazy<Any?>? =
        if (lazyInitMode < 0) lazy(AwS529S0100000_26_I1(this, 1195)) else null
    @JvmField var headerIdle = true
    @JvmField var panelOffset = -1
    @JvmField var panelOpenThreshold = -1
    @JvmField var panelExpandedOffset = -1
    @JvmField var listMaxTranslationY = 800.0f
    @JvmField val screenWidthLazy: Lazy<Any?>? =
        if (lazyInitMode < 0) lazy(AFwS149S0000000_26_I1.`get$arr$`(444)) else null
    @JvmField val topInsetLazy: Lazy<Any?>? =
        if (lazyInitMode < 0) lazy(AwS529S0100000_26_I1(this, 1208)) else null
    @JvmField val listBgColorLazy: Lazy<Any?> = lazy(AwS529S0100000_26_I1(this, 1204))
    @JvmField val darkBgColorLazy: Lazy<Any?> = lazy(AwS529S0100000_26_I1(this, 1199))
    @JvmField val secondaryLazy: Lazy<Any?> = lazy(AwS529S0100000_26_I1(this, 1205))
    @JvmField val flingDeltaYLazy: Lazy<Any?>? =
        if (lazyInitMode < 0) lazy(AFwS149S0000000_26_I1.`get$arr$`(442)) else null
    @JvmField val flingThresholdLazy: Lazy<Any?>? =
        if (lazyInitMode < 0) lazy(AwS529S0100000_26_I1(this, 1200)) else null
    @JvmField val leaveBgViewLazy: Lazy<Any?> = lazy(AwS529S0100000_26_I1(this, 1202))
    @JvmField val dp6: Int = Rounding.round(Dimens.dp(6))
    @JvmField val dp12: Int = Rounding.round(Dimens.dp(12))
    @JvmField val dp16: Int = Rounding.round(Dimens.dp(16))
    @JvmField val dp24: Int = Rounding.round(Dimens.dp(24))
    @JvmField val dp53: Int = Rounding.round(Dimens.dp(53))
    @JvmField val cornerRadius: Float = Dimens.dp(12)
    @JvmField val dp20Float: Float = Dimens.dp(20)
    @JvmField var coverScaleEndOffset = -1
    @JvmField var coverBaseOffset = -1
    @JvmField var clipEndOffset = -1
    @JvmField var maxCoverScale = 1.0f
    @JvmField var fullPageOffset = -1
    @JvmField var fullPageFlingThresholdOffset = -1
    @JvmField var fullPageSlowFlingOffset = -1
    @JvmField var fullPageTopLimit = -1
    @JvmField var fullPageLeaveOffset = -1
    @JvmField var createdAt: Long = SystemClock.elapsedRealtime()
    @JvmField val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    @JvmField val touchSlopLazy: Lazy<Any?>? =
        if (lazyInitMode < 0) lazy(AFwS149S0000000_26_I1.`get$arr$`(445)) else null
    @JvmField val dragSlopRatio = 1.0f
    @JvmField val topBarLazy: Lazy<Any?> = lazy(AwS529S0100000_26_I1(this, 1198))
    @JvmField val slidesAbilityLazy: Lazy<Any?>? =
        if (lazyInitMode < 0) lazy(AwS529S0100000_26_I1(this, 1207)) else null
    @JvmField val clipRect = Rect()
    @JvmField val fullScreenBgColorLazy: Lazy<Any?>? =
        if (lazyInitMode < 0) lazy(AwS529S0100000_26_I1(this, 1193)) else null
    @JvmField val headerScrollState = HeaderScrollState()
    @JvmField var listRef: WeakReference<NestRecyclerView>? = null
    @JvmField var slideLayout: SlideDownLayout? = null
    @JvmField var appBar: StopAtOffsetAppBar? = null
    @JvmField var appBarBehavior: AdvancedStopAtOffsetAppBarBehavior? = null
    @JvmField var tabPlaceholder: View? = null
    @JvmField var tabCoverContainer: View? = null
    @JvmField var coverImage: TransitionImageView? = null
    @JvmField var feedTabView: View? = null
    @JvmField var listContainer: View? = null
    @JvmField var matrixState: PhotoMatrixState? = null
    @JvmField var floatContent: PostModeFloatContent? = null
    @JvmField var headerHeight = 0
    @JvmField var coverHeight = 0
    @JvmField var enterImageRect: Rect? = null
    @JvmField var floatLeaveOffset = 0
    @JvmField var offsetScroller: OffsetScroller? = null
    @JvmField var gestureTracker: HeaderGestureTracker? = null
    @JvmField var scrollCoordinator: NestScrollCoordinator? = null
    @JvmField var bitmapHeight = 0
    @JvmField var bitmapWidth = 0
    @JvmField var swipeTracker: SwipeVelocityTracker? = null
    @JvmField var wrapLayoutManager: WrapLinearLayoutManager? = null
    @JvmField var headerLaidOut: Boolean? = null

    init {
        val dp20 = Rounding.round(Dimens.dp(20))
        val dp40 = Rounding.round(Dimens.dp(40))
        val dp50 = Rounding.round(Dimens.dp(50))
        val dp60 = Rounding.round(Dimens.dp(60))
        val dp80 = Rounding.round(Dimens.dp(80))
        val rootView = postModeContext.rootView
        if (rootView != null) {
            createdAt = SystemClock.elapsedRealtime()
            headerIdle = true
            val list = rootView.findViewById<NestRecyclerView>(R.id.u28)
            listRef = WeakReference(list)
            list.setEnableTouchConflict(true)
            updateListBackground(cornerRadius)
            val slide = rootView.findViewById<SlideDownLayout>(R.id.pus)
            slideLayout = slide
            slide?.setScrollingChild(list)
            slideLayout?.setSlideDownLambda(SlideDownHandler(this))
            val bar = rootView.findViewById<StopAtOffsetAppBar>(R.id.b9d)
            appBar = bar
            val barLayoutParams = bar?.layoutParams
            val behavior = (barLayoutParams as? BehaviorLayoutParams)?.behavior
            appBarBehavior = behavior as? AdvancedStopAtOffsetAppBarBehavior
            tabPlaceholder = rootView.findViewById(R.id.r8o)
            tabCoverContainer = rootView.findViewById(R.id.r95)
            rootView.findViewById<View>(R.id.r98)
            coverImage = rootView.findViewById(R.id.k3b)
            feedTabView = hostRef?.get()?.view?.findViewById(R.id.itl)
            listContainer = rootView.findViewById(R.id.sl_)
            matrixState = postModeContext.detailParams?.feedPhotoMatrix
            if (!isDarkTheme()) {
                listContainer?.setBackgroundColor((listBgColorLazy.value as Number).toInt())
            }
            slideLayout?.setObtainAnchorViewLambda(AwS529S0100000_26_I1(this, 1231))
            floatContent = PostModeFloatContent(videoItemParams, sharedViewModel, postModeContext)
            appBar?.setTouchControl(this)
            systemBarController?.applyColor(-16777216, false)
            val metrics = postModeContext.layoutMetrics
            headerHeight = (metrics.headerHeight() + metrics.statusBarHeight).toInt()
            coverHeight = metrics.headerHeight().toInt()
            val appBarHeight = metrics.screenHeight(postModeContext.activity)
            val appBarParams: ViewGroup.MarginLayoutParams =
                (appBar?.layoutParams as? BehaviorLayoutParams) ?: HeaderLayoutParams(-1, appBarHeight)
            appBarParams.height = appBarHeight
            appBar?.let {
                ViewMutationHook.beforeChange(it)
                it.layoutParams = appBarParams
            }
            enterImageRect = postModeContext.detailParams?.imageRect ?: Rect()
            val placeholderParams: FrameLayout.LayoutParams =
                (tabPlaceholder?.layoutParams as? HeightLayoutParams) ?: HeightLayoutParams(headerHeight)
            placeholderParams.height = headerHeight
            tabPlaceholder?.let { ViewHelper.applyLayoutParams(it, placeholderParams) }
            val imageAreaHeight = postModeContext.layoutMetrics.imageAreaHeight()
            val two = 2f
            listMaxTranslationY = imageAreaHeight * two / 3
            val activity = postModeContext.activity
            panelOffset = -(
                metrics.screenHeight(activity) - (metrics.headerHeight() + metrics.statusBarHeight) -
                    metrics.topInset(activity) + DpConverter.dpToPx(two)
                ).toInt()
            panelOpenThreshold = panelOffset - dp50
            panelExpandedOffset = -(
                metrics.screenHeight(activity) - metrics.panelHeight() - metrics.topInset(activity) -
                    DpConverter.dpIntToPx(30)
                ).toInt()
            val floatLeave = -(
                metrics.screenHeight(activity) - (metrics.headerHeight() + metrics.statusBarHeight) -
                    metrics.imageAreaHeight() / two
                ).toInt()
            floatLeaveOffset = if (floatLeave > 0) DpConverter.dpIntToPx(-100).toInt() else floatLeave
            if (metrics.cachedBottomOffset == 0) {
                metrics.cachedBottomOffset = metrics.topInset(activity) - PixelUtils.dpToPx(49)
            }
            val fullPage = -(
                metrics.screenHeight(activity) - metrics.bottomBarHeight - metrics.panelHeight() -
                    metrics.topInset(activity)
                ).toInt()
            fullPageOffset = fullPage
            fullPageFlingThresholdOffset = dp20 + fullPage
            val topLimit = dp40 + fullPage
            fullPageTopLimit = if (topLimit > -30) -30 else topLimit
            fullPageLeaveOffset = dp60 + (if (fullPage <= -10) fullPage else -10)
            fullPageSlowFlingOffset = fullPage - dp80
            val bar2 = appBar
            if (bar2 != null) {
                val slide2 = slideLayout
                if (slide2 != null) {
                    offsetScroller = OffsetScroller(bar2, list)
                    gestureTracker = HeaderGestureTracker(
                        bar2,
                        list,
                        AwS560S0100000_26_I1(this, 358),
                        AwS560S0100000_26_I1(this, 359),
                        AwS560S0100000_26_I1(this, 362),
                    ).also { it.dragTopLimit = coverHeight + topInset() }
                    gestureTracker?.dragBottomLimit = panelOffset
                    slide2.setOnTouchEventListener(SlideTouchListener(this))
                    list.setOnTouchEventListener(ListTouchListener(this))
                    list.setGetUnderlyingTouchView(AwS529S0100000_26_I1(this, 1254))
                    val coordinator = NestScrollCoordinator(slide2, bar2, list)
                    coordinator.dragCallback = this
                    coordinator.behavior()?.dragCallback = this
                    coordinator.behavior()?.scrollingChildRef = WeakReference<RecyclerView>(coordinator.recyclerView)
                    bar2.addOffsetListener(coordinator.offsetListener)
                    coordinator.behavior()?.dragCallback = coordinator.dragCallback
                    coordinator.behavior()?.onFlingCallback = AwS560S0100000_26_I1(coordinator, 356)
                    slide2.setOnNextDownListener(AwS529S0100000_26_I1(coordinator, 1224))
                    scrollCoordinator = coordinator
                }
            }
            val coverMetrics = postModeContext.layoutMetrics
            val coverHeaderHeight = coverMetrics.headerHeight()
            val statusBarHeight = coverMetrics.statusBarHeight
            val coverAreaHeight = (coverHeaderHeight + statusBarHeight - statusBarHeight).toInt()
            val coverParams =
                (coverImage?.layoutParams as? RelativeLayout.LayoutParams)
                    ?: RelativeLayout.LayoutParams(-1, coverAreaHeight)
            coverParams.height = coverAreaHeight
            coverParams.topMargin = topInset()
            coverImage?.let {
                ViewMutationHook.beforeChange(it)
                it.layoutParams = coverParams
            }
            postModeContext.pageViewModel.leaveRequestLiveData.observe(observerOwner(), AObserverS214S0100000_26_I1(this, 40))
            postModeContext.pageViewModel.scrollRequestLiveData.observe(observerOwner(), AObserverS214S0100000_26_I1(this, 41))
            val bitmap = sharedViewModel.coverBitmap
            if (bitmap != null && !bitmap.isRecycled) {
                computeCoverMatrix(bitmap)
                bitmapHeight = bitmap.height
                bitmapWidth = bitmap.width
                coverImage?.scaleType = ImageView.ScaleType.FIT_CENTER
                coverImage?.setActualImageScaleType(ActualScaleType.FIT_CENTER)
                coverImage?.setImageBitmap(bitmap)
            }
            postModeContext.pageViewModel.coverBitmapLiveData.observe(observerOwner(), AObserverS214S0100000_26_I1(this, 42))
            swipeTracker = SwipeVelocityTracker(postModeContext.context()).also {
                it.onFlingDown = AwS560S0100000_26_I1(this, 365)
            }
            val fullPageModel = postModeContext.fullPageViewModel
            if (fullPageModel != null) {
                SubscribeHelper.selectSubscribeDefault(
                    this,
                    fullPageModel,
                    FullPageStateProperty.INSTANCE,
                    null,
                    AwS591S0100000_26_I1(this, 117),
                    6,
                )
            }
            val manager = list.layoutManager as? WrapLinearLayoutManager
            wrapLayoutManager = manager
            manager?.scrollEnabled = false
            headerLaidOut = false
            appBar?.addOffsetListener(HeaderOffsetListener(this))
            setTopIconsVisible(false)
            LayoutRunner.runOnLayout(list, ARunnableS77S0200000_26_I1(list, this, 51))
        }
        getLifecycle().addObserver(`PostModeNestHeaderComponent$1`(this))
    }

    @JvmField val floatGuideLazy: Lazy<Any?>? =
        if (lazyInitMode < 0) lazy(AwS529S0100000_26_I1(this, 1206)) else null

    override fun removePhotosListener(listener: PhotosListener) {
        activeContent()?.removePhotosListener(listener)
    }

    override fun scrollCommentListTo(mode: Int, position: Int): Boolean {
        val view: RecyclerView = listRef?.get() ?: return false
        val inPanel = isInPanelState()
        var commentCount = -1
        var targetVisible = false
        if (inPanel || mode == 0) {
            val ability: ICommentListAssemAbility? = if (lazyInitMode < 0) {
                commentAbilityLazy!!.value as ICommentListAssemAbility?
            } else {
                var cached = cachedCommentAbility
                if (cached == null) {
                    val fragment = postModeContext.abilityFragment()
                    cached = if (fragment != null) {
                        AbilityFinder.find(
                            AbilityScopes.of(fragment, null),
                            ICommentListAssemAbility::class.java,
                            null,
                        )
                    } else {
                        null
                    }
                    cachedCommentAbility = cached
                }
                cached
            }
            var resolved = false
            if (ability != null) {
                val items = ability.commentListData()?.items()
                if (items != null) {
                    commentCount = items.size
                    if (commentCount > 0) {
                        var top = -1
                        val holder = view.findViewHolderForAdapterPosition(2)
                        if (holder != null) {
                            val itemView = holder.itemView
                            top = itemView.top
                            itemView.height
                        }
                        val bottom = dp53 + top
                        val rect = Rect()
                        view.getGlobalVisibleRect(rect)
                        val visibleHeight = rect.bottom - rect.top
                        targetVisible = visibleHeight > 0 && top >= 0 && bottom <= visibleHeight
                        resolved = true
                    }
                }
            }
            if (!resolved) {
                val itemView = view.findViewHolderForAdapterPosition(1)?.itemView
                targetVisible = if (itemView != null) ViewVisibility.isFullyVisible(itemView) else false
            }
        }
        if (isInPanelState() && targetVisible) {
            return true
        }
        if (mode == 0) {
            val extraScroll = if (commentCount >= 3) Rounding.round(Dimens.dp(65)) else 0
            if (!targetVisible) {
                jumpToListPosition(position)
                view.nestedScrollBy(0, extraScroll)
                return true
            }
            appBarBehavior?.allowNestedScroll = false
            view.scrollToPosition(position)
            view.nestedScrollBy(0, extraScroll)
            return true
        }
        jumpToListPosition(position)
        return true
    }

    override fun isPanelMode(): Boolean {
        return isInPanelState()
    }

    override fun isGestureDragging(): Boolean {
        val tracker = gestureTracker
        return tracker != null && tracker.isDragging()
    }

    override fun isTouchActive(): Boolean {
        return touchDownY != null && !isLeaving()
    }

    override fun shouldBlockAppBarDrag(): Boolean {
        val inPanel = isInPanelState()
        if (!inPanel || listRef?.get()?.touchLocked != true) {
            val current = state
            if (current != 6 && current != 5) {
                return false
            }
        }
        return true
    }

    override fun onAppBarRelease(type: Int, targetOffset: Int?) {
        if (postModeContext.pageViewModel.leaveInProgress) {
            return
        }
        if (!isLeaving() && state != 1) {
            if (type == 1 || type == 3) {
                flungDown = false
                flungUp = false
            }
            val offset = appBarOffset
            if (offset >= fullPageFlingThresholdOffset) {
                val tracker = swipeTracker
                if (tracker != null) {
                    val threshold = flingThreshold()
                    tracker.flingThreshold = threshold
                    tracker.minFlingVelocity =
                        max(ViewConfiguration.get(tracker.context).scaledMinimumFlingVelocity, threshold)
                }
                slideLayout?.setFlingThreshold(flingThreshold())
            } else if (offset >= fullPageSlowFlingOffset) {
                val tracker = swipeTracker
                if (tracker != null) {
                    val threshold = flingThreshold() * 7
                    tracker.flingThreshold = threshold
                    tracker.minFlingVelocity =
                        max(ViewConfiguration.get(tracker.context).scaledMinimumFlingVelocity, threshold)
                }
                slideLayout?.setFlingThreshold(flingThreshold() * 7)
            }
            if (touchDownY == null) {
                if (isInPanelState()) {
                    val tracker = gestureTracker
                    if (tracker != null && tracker.isDragging()) {
                        return
                    }
                }
                val context = postModeContext
                val aweme = context.aweme
                val params = context.detailParams
                if (PostModeEntryChecker.isFromFeed(aweme, params?.eventType) &&
                    (state == 5 || isFullPageVisited())
                ) {
                    val currentAweme = postModeContext.aweme
                    if (currentAweme != null) {
                        val aid = currentAweme.aid
                        // Ignore releases right after the same item was left.
                        if (!aid.isNullOrEmpty() && aid == RecentLeaveRecord.aid &&
                            SystemClock.uptimeMillis() <= RecentLeaveRecord.deadline
                        ) {
                            return
                        }
                    }
                }
                val current = state
                if (current == 2) {
                    if (appBarOffset >= floatLeaveOffset) {
                        val model = postModeContext.pageViewModel
                        val reason = LeaveReason.FLOAT_SWIPE_DOWN
                        if (!model.isLeaveIntercepted(reason)) {
                            setState(4)
                            postModeContext.pageViewModel.dispatchLeave(reason)
                            return
                        }
                    }
                    animateHeaderTo(this, panelOffset)
                } else if (current == 3) {
                    if (swipeOpened) {
                        if (appBarOffset <= panelOpenThreshold) {
                            animateHeaderTo(this, panelExpandedOffset - 2, onEnd = AwS529S0100000_26_I1(this, 1219))
                        } else {
                            animateHeaderTo(this, panelOffset)
                        }
                    }
                } else if (current == 5 && appBarOffset >= fullPageSlowFlingOffset) {
                    animateHeaderTo(this, fullPageOffset, onEnd = AwS529S0100000_26_I1(this, 1223))
                } else if (isFullPageVisited()) {
                    if (appBarOffset >= fullPageLeaveOffset &&
                        (type == 0 && !flungDown && !flungUp || (targetOffset ?: -dragStartOffsetBase) > fullPageSlowFlingOffset) &&
                        !postModeContext.pageViewModel.isLeaveIntercepted(LeaveReason.FULL_SWIPE_DOWN)
                    ) {
                        setState(7)
                        postModeContext.pageViewModel.dispatchLeave(LeaveReason.FULL_SWIPE_DOWN)
                        return
                    }
                    animateHeaderTo(this, fullPageOffset, onEnd = AwS529S0100000_26_I1(this, 1225))
                }
                if (type == 1 || type == 3) {
                    touchCount = 0
                    flingCount = 0
                }
                if (type == 2) {
                    swipeOpened = false
                    return
                }
            }
        }
    }

    override fun resetHeader() {
        if (isLeaving()) {
            return
        }
        resetTabTransition()
        postModeContext.fullPageContainer()?.outlineProvider = null
        outlineApplied = false
        headerIdle = true
        val bar = appBar
        if (bar != null) {
            appBarBehavior?.resetOffset(bar)
        }
    }

    fun refreshCoverImage(fitCenter: Boolean) {
        val bitmap: Bitmap? = slidesAbility()?.currentSlide()?.currentBitmap()
        coverImage?.scaleType = ImageView.ScaleType.FIT_CENTER
        if (fitCenter) {
            coverImage?.setActualImageScaleType(ActualScaleType.FIT_CENTER)
        }
        coverImage?.setImageBitmap(bitmap)
    }

    fun onFloatOffsetChanged(offset: Int, keepLarger: Boolean) {
        if (!isInPanelState()) {
            return
        }
        val panel = panelOffset
        val range = (-panel).toFloat()
        val progress = ((offset - panel) / (if (range < 1.0f) 1.0f else range)).coerceIn(0.0f, 1.0f)
        listRef?.get()?.let { ViewHelper.setListTranslationY(it, progress * listMaxTranslationY) }
        if (offset > panelOffset) {
            coverImage?.let { ViewHelper.setImageVisibility(it, 0) }
            tabPlaceholder?.let { ViewHelper.setVisibility(4, it) }
        } else {
            coverImage?.let { ViewHelper.setImageVisibility(it, 4) }
            tabPlaceholder?.let { ViewHelper.setVisibility(0, it) }
        }
        if (headerHeight > 0 && coverWidth > 0.0f) {
            applyCoverTransform(offset, coverImage, keepLarger, 2.0f, false)
        }
    }

    fun checkListScrolledPastScreen() {
        var hostHeight = 0
        val host = hostRef?.get()
        if (host != null) {
            val hostView = host.view
            if (hostView != null && hostView.height > 0 && listScrollOffset <= 0 &&
                SystemClock.elapsedRealtime() - createdAt >= 6000L
            ) {
                val value = postModeContext.pageViewModel.scrolledPastScreenState.value
                if (value != Unit) {
                    val scrolled = -(listScrollOffset + appBarOffset)
                    val context = postModeContext
                    val distance = scrolled + context.layoutMetrics.topInset(context.activity)
                    val currentHostView = hostRef?.get()?.view
                    if (currentHostView != null) {
                        hostHeight = currentHostView.height
                    }
                    if (distance >= hostHeight) {
                        postModeContext.pageViewModel.scrolledPastScreenEvent.setValue(Unit)
                    }
                }
            }
        }
    }

    fun enterFullScreen() {
        if (state == 5) {
            return
        }
        setState(5)
        val bottomBar = postModeContext.bottomBar
        val running = fullScreenAnimator
        if (!(running != null && running.isStarted)) {
            fullScreenAnimator?.cancel()
            if (postModeContext.isAnimationDisabled()) {
                if (!AwemeChecker.isExcluded(postModeContext.aweme)) {
                    if (bottomBar != null) {
                        ViewHelper.setGroupVisibility(0, bottomBar)
                        ViewHelper.setGroupAlpha(1.0f, bottomBar)
                    }
                } else if (bottomBar != null) {
                    ViewHelper.setGroupAlpha(1.0f, bottomBar)
                }
                feedTabView?.let { ViewHelper.setVisibility(4, it) }
            } else {
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = 250L
                animator.interpolator = DecelerateInterpolator()
                animator.addUpdateListener(AUListenerS229S0200000_26_I1(this, bottomBar, 16))
                animator.addListener(AAListenerS268S0200000_26_I1(this, bottomBar, 0))
                fullScreenAnimator = animator
                animator.start()
            }
        }
        val photosComponent = floatContent?.floatPhotosComponent
        val floatPhotos = photosComponent as? PostModePhotosFloatComponent
        val listeners = LinkedHashSet<PhotosListener>()
        val callbacks = LinkedHashSet<PhotosCallback>()
        val observers = LinkedHashSet<PhotosObserver>()
        if (floatPhotos != null) {
            floatPhotos.photosListeners?.let { listeners.addAll(it) }
            floatPhotos.photosCallbacks?.let { callbacks.addAll(it) }
            floatPhotos.photosObservers?.let { observers.addAll(it) }
        }
        floatContent?.destroy()
        floatContent = null
        guideAnimator?.cancel()
        guideAnimator = null
        val reuse = reuseFullContent() && fullContent != null
        attachFullContent(listeners, callbacks, observers)
        if (reuse) {
            val photos = fullContent?.photosComponent
            if (photos != null) {
                photos.refreshPhotos()
                val model = photos.assemHost.viewModel
                if (model != null) {
                    val photosState = model.getState_2() as PhotosState?
                    val index = photosState?.currentIndex
                    if (index != null) {
                        photos.selectPage(index)
                    }
                }
                val model1 = photos.assemHost.viewModel
                val photosState1 = model1?.getState_2() as PhotosState?
                if (photosState1 != null && photosState1.autoPlayEnabled) {
                    photos.autoPlayController.start()
                } else {
                    photos.autoPlayController.timer.set(null)
                    val photosView = photos.photosView
                    if (photosView != null) {
                        HandlerHook.viewRemoveCallbacks(photosView, photos.autoPlayRunnable)
                    }
                }
            }
        }
        if (isDarkTheme()) {
            val color = darkBgColorLazy.value as Int?
            postModeContext.fullPageContainer()?.setBackgroundColor(color ?: -16777216)
        }
        val bgView = fullScreenBgView()
        if (bgView != null) {
            val color: Int = if (lazyInitMode < 0) {
                fullScreenBgColorLazy!!.value as Int
            } else {
                var cached = cachedFullScreenBgColor
                if (cached == null) {
                    cached = resolveBackgroundColor()
                    cachedFullScreenBgColor = cached
                }
                cached
            }
            bgView.setBackgroundColor(color)
        }
        tabPlaceholder?.let { ViewHelper.setVisibility(4, it) }
        listContainer?.let { ViewHelper.setVisibility(0, it) }
        setHeaderBarsVisible(false, true)
        updateListBackground(0.0f)
        if (!isDarkTheme()) {
            appBar?.setBackgroundColor((listBgColorLazy.value as Number).toInt())
        }
        listRef?.get()?.setIgnoreTopArea(postModeContext.layoutMetrics.statusBarHeight)
        tabCoverContainer?.let { ViewHelper.setVisibility(4, it) }
        val coordinator = scrollCoordinator
        if (coordinator != null) {
            val stopOffset = fullPageOffset
            val behavior = coordinator.behavior()
            if (behavior != null) {
                behavior.stopOffset = stopOffset
                behavior.offsetObserver.update()
            }
        }
        val coordinator1 = scrollCoordinator
        if (coordinator1 != null) {
            val snapStart: Int? = fullPageOffset - 400
            val snapEnd: Int? = fullPageOffset
            val behavior = coordinator1.behavior()
            if (behavior != null) {
                behavior.snapRangeStart = snapStart
                behavior.snapRangeEnd = snapEnd
            }
        }
        floatGuideAbility()?.showGuide(false)
    }

    fun fullScreenBgView(): View? {
        return fullScreenBgViewLazy.value as View?
    }

    fun commentSource(): CommentContextSource? {
        if (lazyInitMode < 0) {
            return commentSourceLazy!!.value as CommentContextSource?
        }
        var source = cachedCommentSource
        if (source == null) {
            val fragment = postModeContext.abilityFragment()
            if (fragment != null) {
                val holder = SourceFinder.find(
                    AbilityScopes.of(fragment, null),
                    "source_default_key",
                    CommentContextSource::class.java,
                    null,
                )
                if (holder != null) {
                    source = holder.source as CommentContextSource?
                }
            }
            cachedCommentSource = source
        }
        return source
    }

    fun activeContent(): PostModeFullContent? {
        if (isInPanelState()) {
            return floatContent
        }
        return fullContent
    }

    fun flingThreshold(): Int {
        if (lazyInitMode < 0) {
            return flingThresholdLazy!!.value as Int
        }
        var threshold = cachedFlingThreshold
        if (threshold == null) {
            threshold = (150 * postModeContext.activity.resources.displayMetrics.density).toInt()
            cachedFlingThreshold = threshold
        }
        return threshold
    }

    fun contentView(): View? {
        return contentViewLazy.value as View?
    }

    fun floatGuideAbility(): IPhotoFloatGuideAbility? {
        if (lazyInitMode < 0) {
            return floatGuideLazy!!.value as IPhotoFloatGuideAbility?
        }
        var ability = cachedFloatGuideAbility
        if (ability == null) {
            val fragment = postModeContext.abilityFragment()
            if (fragment != null) {
                ability = AbilityFinder.find(AbilityScopes.of(fragment, null), IPhotoFloatGuideAbility::class.java, null)
            }
            cachedFloatGuideAbility = ability
        }
        return ability
    }

    fun slidesAbility(): IPhotoSlidesAbility? {
        if (lazyInitMode < 0) {
            return slidesAbilityLazy!!.value as IPhotoSlidesAbility?
        }
        var ability = cachedSlidesAbility
        if (ability == null) {
            val fragment = postModeContext.fragment
            if (fragment != null) {
                ability = AbilityFinder.find(AbilityScopes.of(fragment, null), IPhotoSlidesAbility::class.java, null)
            }
            cachedSlidesAbility = ability
        }
        return ability
    }

    fun screenWidth(): Int {
        if (lazyInitMode < 0) {
            return screenWidthLazy!!.value as Int
        }
        var width = cachedScreenWidth
        if (width == null) {
            width = ScreenUtils.screenWidth(AppContextHolder.context())
            cachedScreenWidth = width
        }
        return width
    }

    fun topInset(): Int {
        if (lazyInitMode < 0) {
            return topInsetLazy!!.value as Int
        }
        var inset = cachedTopInset
        if (inset == null) {
            val context = postModeContext
            inset = context.layoutMetrics.topInset(context.activity)
            cachedTopInset = inset
        }
        return inset
    }

    fun observerOwner(): LifecycleOwner {
        val fragment = postModeContext.fragment
        if (fragment != null) {
            return fragment.viewLifecycleOwner
        }
        return postModeContext.lifecycleOwner()
    }

    fun applyCoverTransform(
        offset: Int,
        image: TransitionImageView?,
        keepLarger: Boolean,
        scaleFactor: Float,
        updateBackground: Boolean,
    ) {
        if (image == null) {
            return
        }
        image.pivotX = screenWidth() / 2.0f
        image.pivotY = 0.0f
        val delta = offset - panelOffset
        val clampedDelta = if (delta < 0) 0 else delta
        val height = coverHeight
        val progress = clampedDelta.toFloat()
        var scale = scaleFactor * progress / (if (height < 1) 1 else height) + 1.0f
        if (!(coverWidth * scale <= screenWidth())) {
            scale = maxCoverScale
        }
        if (keepLarger) {
            scale = max(image.scaleX, scale)
        }
        ViewHelper.setScaleX(image, scale)
        ViewHelper.setScaleY(image, scale)
        val scaleEnd = coverScaleEndOffset
        val translating: Boolean
        if (scaleEnd < 0 && scaleEnd >= panelOffset) {
            translating = true
            val range = scaleEnd - panelOffset
            val translateProgress = (progress / (if (range < 1) 1 else range)).coerceIn(0.0f, 1.0f)
            val maxTranslation = coverTranslationY
            var translation = translateProgress * maxTranslation
            if (keepLarger) {
                if (maxTranslation < 0.0f) {
                    translation = min(image.translationY, translation)
                } else if (maxTranslation > 0.0f) {
                    translation = max(image.translationY, translation)
                }
            }
            ViewHelper.setTranslationY(image, translation)
        } else {
            translating = false
        }
        if (updateBackground) {
            val sameImage = !(matrixPosition != enterPosition && (bitmapHeight != imageHeight || bitmapWidth != imageWidth))
            val bgView = fullScreenBgView()
            if (bgView != null) {
                val alpha: Float = if (translating) {
                    val end = coverScaleEndOffset
                    if (offset > end && sameImage) {
                        (offset.toFloat() / end).coerceIn(0.0f, 1.0f)
                    } else {
                        1.0f
                    }
                } else {
                    1.0f
                }
                ViewHelper.setAlpha(bgView, alpha)
            }
        }
        val rect = enterImageRect
        if (rect != null && rect.bottom > 0 && coverClipHeight > 0.0f) {
            val clipEnd = clipEndOffset
            if (clipEnd < 0) {
                val panel = panelOffset
                if (clipEnd >= panel) {
                    val range = clipEnd - panel
                    val clip = (progress / (if (range >= 1) range else 1)).coerceIn(0.0f, 1.0f) * coverClipHeight
                    clipRect.set(0, 0, screenWidth(), (coverHeight - clip).toInt())
                    image.clipBounds = clipRect
                }
            }
        }
    }

    fun handleTouchEvent(event: MotionEvent?) {
        if (event == null) {
            return
        }
        val tracker = swipeTracker
        var direction = 1
        if (tracker != null) {
            tracker.velocityTracker.addMovement(event)
            val action = event.action
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        tracker.velocityTracker.computeCurrentVelocity(1000, tracker.maxVelocity)
                        tracker.yVelocity = tracker.velocityTracker.yVelocity
                        val y = event.y
                        val previousY = if (event.historySize > 0) {
                            event.getHistoricalY(0)
                        } else {
                            tracker.lastY ?: y
                        }
                        val velocity = tracker.yVelocity
                        if (velocity > 0.0f && abs(velocity) >= tracker.minFlingVelocity && y - previousY >= tracker.minDistance) {
                            tracker.onFlingDown?.invoke(tracker.yVelocity)
                        }
                        tracker.lastY = y
                    } else if (action == 3) {
                        tracker.lastY = null
                    }
                } else {
                    tracker.lastY = null
                }
            } else {
                tracker.velocityTracker.clear()
                tracker.lastY = event.y
            }
        }
        val action = event.action
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    if (touchDownY == null) {
                        setTouchDownY(event.rawY)
                        lastTouchY = event.rawY
                        lastTouchX = event.rawX
                    } else {
                        val startY = lastTouchY ?: event.rawY
                        val startX = lastTouchX ?: event.rawX
                        val dy = event.rawY - startY
                        val dx = event.rawX - startX
                        val absDy = abs(dy)
                        val vertical = absDy > abs(dx) * dragSlopRatio
                        val touchSlop: Int = if (lazyInitMode < 0) {
                            touchSlopLazy!!.value as Int
                        } else {
                            var cached = cachedTouchSlop
                            if (cached == null) {
                                cached = ViewConfiguration.get(AppContextHolder.context()).scaledTouchSlop
                                cachedTouchSlop = cached
                            }
                            cached
                        }
                        if (absDy >= touchSlop && vertical) {
                            if (dy > 0.0f) {
                                direction = 2
                            }
                            dragDirection = direction
                            activeDragDirection = direction
                            lastTouchY = event.rawY
                            lastTouchX = event.rawX
                        }
                    }
                    scrollSource = 0
                    return
                }
                if (action != 3) {
                    return
                }
            }
            if (touchDownY == null && touchStartOffset == null) {
                return
            }
            val dy = event.rawY - (touchDownY ?: 0.0f)
            val offsetDelta = appBarOffset - (touchStartOffset ?: -dragStartOffsetBase)
            setTouchDownY(null)
            lastTouchY = null
            lastTouchX = null
            activeDragDirection = 0
            if (dy > 0.0f || offsetDelta > 0) {
                if (!postModeContext.pageViewModel.leaveInProgress && !isLeaving()) {
                    val current = state
                    if (current != 1 && !flungDown && !flungUp) {
                        if (current == 2 || current == 0) {
                            if (appBarOffset >= floatLeaveOffset) {
                                val model = postModeContext.pageViewModel
                                val reason = LeaveReason.FLOAT_SWIPE_DOWN
                                if (!model.isLeaveIntercepted(reason)) {
                                    setState(4)
                                    postModeContext.pageViewModel.dispatchLeave(reason)
                                    return
                                }
                            }
                            animateHeaderTo(this, panelOffset)
                            return
                        }
                        if (isFullPageVisited()) {
                            if (appBarOffset >= fullPageLeaveOffset) {
                                val model = postModeContext.pageViewModel
                                val reason = LeaveReason.FULL_SWIPE_DOWN
                                if (!model.isLeaveIntercepted(reason)) {
                                    setState(7)
                                    postModeContext.pageViewModel.dispatchLeave(reason)
                                    return
                                }
                            }
                            animateHeaderTo(this, fullPageOffset)
                            return
                        }
                    }
                }
                return
            }
            return
        }
        setTouchDownY(event.rawY)
        lastTouchY = event.rawY
        lastTouchX = event.rawX
        scrollSource = 0
    }

    fun hideTabCover() {
        tabCoverAnimator?.cancel()
        (tabCoverViewLazy.value as ImageView?)?.let { ViewHelper.setImageViewVisibility(4, it) }
        (tabCoverViewLazy.value as ImageView?)?.let { ViewHelper.setImageViewAlpha(it, 0.0f) }
        contentView()?.let { ViewHelper.setAlpha(it, 1.0f) }
    }

    fun attachFullContent(
        listeners: Set<PhotosListener>?,
        callbacks: Set<PhotosCallback>?,
        observers: Set<PhotosObserver>?,
    ) {
        if (fullContent == null) {
            val container = postModeContext.fullPageContainer() ?: return
            LayoutInflation.inflate(postModeContext.context(), R.layout.ehi, container, true)
            fullContent = PostModeFullContent(videoItemParams, sharedViewModel, postModeContext)
        }
        postModeContext.userActionLayout()?.setEnableRecordUserAction(false)
        if (listeners != null) {
            for (listener in listeners) {
                fullContent?.addPhotosListener(listener)
            }
        }
        if (callbacks != null) {
            for (callback in callbacks) {
                fullContent?.addPhotosCallback(callback)
            }
        }
        if (observers != null) {
            for (observer in observers) {
                fullContent?.addPhotosObserver(observer)
            }
        }
    }

    fun isDarkTheme(): Boolean {
        if (lazyInitMode < 0) {
            return darkThemeLazy!!.value as Boolean
        }
        var dark = cachedDarkTheme
        if (dark == null) {
            dark = ThemeChecker.isDarkTheme(postModeContext.context())
            cachedDarkTheme = dark
        }
        return dark
    }

    fun isLeaving(): Boolean {
        val current = state
        return current == 7 || current == 4
    }

    fun reuseFullContent(): Boolean {
        if (lazyInitMode < 0) {
            return reuseFullContentLazy!!.value as Boolean
        }
        var reuse = cachedReuseFullContent
        if (reuse == null) {
            reuse = PostModeSettings.reuseFullContent()
            cachedReuseFullContent = reuse
        }
        return reuse
    }

    fun isInPanelState(): Boolean {
        return isPanelState(state)
    }

    fun isFullPageVisited(): Boolean {
        return state == 6
    }

    fun resolveBackgroundColor(): Int {
        val activity = postModeContext.activity
        if (ThemeChecker.isDarkTheme(activity) && PostModeSettings.darkBackgroundEnabled()) {
            return ThemeAttrs.resolveColor(R.attr.a06, activity) ?: -16777216
        }
        return ThemeAttrs.resolveColor(R.attr.a04, activity) ?: -1
    }

    fun postSettle() {
        if (settleRunnable == null) {
            settleRunnable = SettleRunnable(this)
        }
        val runnable = settleRunnable
        if (runnable != null) {
            runnable.startOffset = settleStartOffset
            ViewHelper.postDelayed(100L, handler, runnable)
        }
    }

    fun resetTabTransition() {
        headerReset = true
        tabCoverContainer?.let { ViewHelper.setTranslationY(it, tabTranslationY) }
        updateSystemBarDim(0.0f)
        setBottomShadowAlpha(0.0f)
        val mask = postModeContext.maskView()
        if (mask != null) {
            ViewMutationHook.beforeChange(mask)
            mask.alpha = 0.0f
        }
        if (outlineApplied) {
            postModeContext.fullPageContainer()?.outlineProvider = null
            outlineApplied = false
        }
        hideTabCover()
    }

    fun onEnterPanel() {
        val ref = listRef
        val list: NestRecyclerView?
        if (ref != null) {
            list = ref.get()
            if (list != null) {
                ViewHelper.setListTranslationY(list, 0.0f)
            }
        } else {
            list = null
        }
        headerIdle = false
        setState(0)
        list?.addOnScrollListener(AsS40S0100000_26_I1(this, 8))
        val slide = slideLayout
        if (slide != null) {
            val deltaY: Int = if (lazyInitMode < 0) {
                flingDeltaYLazy!!.value as Int
            } else {
                var cached = cachedFlingSlideDownDeltaY
                if (cached == null) {
                    cached = Rounding.round(Dimens.dp(20))
                    cachedFlingSlideDownDeltaY = cached
                }
                cached
            }
            slide.setFlingSlideDownDeltaY(deltaY)
        }
        slideLayout?.setFlingUpLambda(AwS560S0100000_26_I1(this, 363))
        slideLayout?.setFlingDownLambda(AwS560S0100000_26_I1(this, 364))
        val context = postModeContext
        context.fullPageViewModel?.pageSource = "graphic_panel"
        context.interactionViewModel.pageSource = "graphic_panel"
        context.shareViewModel?.pageSource = "graphic_panel"
        context.actionPage = "graphic_panel"
        commentSource()?.setActionFromPage("graphic_panel")
        val screenHeight = postModeContext.layoutMetrics.screenHeight(postModeContext.activity)
        val bottomBarHeight = postModeContext.layoutMetrics.bottomBarHeight.toInt()
        tabTranslationY = (bottomBarHeight - topInset() - screenHeight).toFloat()
        val top = coverTop
        if (top <= 0 || top > postModeContext.layoutMetrics.visibleTop()) {
            tabCoverContainer?.let { ViewHelper.setVisibility(4, it) }
        }
        createdAt = 0L
        fullScreenBgView()?.setBackgroundColor(-16777216)
        val refreshWithScale = pendingCoverRefreshWithScale
        val refreshCover = refreshWithScale || pendingCoverRefresh
        val refreshMatrix = refreshWithScale || pendingMatrixRefresh
        pendingCoverRefreshWithScale = false
        pendingCoverRefresh = false
        pendingMatrixRefresh = false
        if (refreshMatrix) {
            computeCoverMatrix(null)
        }
        if (refreshCover) {
            refreshCoverImage(refreshWithScale)
        }
        val delayed = ARunnableS8S0102000_26_I1(this, screenHeight, bottomBarHeight, 1)
        ViewHelper.postDelayed(500L, handler, delayed)
    }

    fun updateListBackground(radius: Float) {
        val view: View = listRef?.get() ?: return
        if (!(radius <= 0.0f)) {
            val background: Drawable?
            if (lazyInitMode < 0) {
                background = listBackgroundLazy!!.value as Drawable?
            } else {
                var drawable: Drawable? = cachedListBackground
                if (drawable == null) {
                    val created = GradientDrawable()
                    drawable = created
                    created.setColor(resolveBackgroundColor())
                    val corner = cornerRadius
                    created.setCornerRadii(floatArrayOf(corner, corner, corner, corner, 0.0f, 0.0f, 0.0f, 0.0f))
                    cachedListBackground = created
                }
                background = drawable
            }
            view.background = background
            return
        }
        view.background = null
    }

    fun setState(newState: Int) {
        val oldState = state
        if (oldState != newState) {
            val userAction = scrollSource == 0
            if (!isPanelState(newState) && isPanelState(oldState)) {
                updateSystemBarDim(0.0f)
                val host: PostModeHost? = if (sharedViewModel.hostedInRootFragment) {
                    postModeContext.rootFragment() as? PostModeHost
                } else {
                    postModeContext.activity as? PostModeHost
                }
                host?.backgroundController()?.restore()
                if (!PostModeBgConfig.get().enableBgOpt && host != null) {
                    host.onPanelLeft()
                }
            }
            if (newState == 4 || newState == 7) {
                systemBarController?.restore()
                fullScreenAnimator?.cancel()
                fullScreenAnimator = null
                tabCoverAnimator?.cancel()
                tabCoverAnimator = null
                setTopIconsVisible(false)
            }
            if (oldState != 0 && oldState != 2 && oldState != 3) {
                if ((oldState == 5 || oldState == 6) && newState == 7 && userAction) {
                    val context = postModeContext
                    PostModeEventLogger.logSwitch(context.aweme, context.detailParams, "full_page", "fyp")
                }
            } else if (userAction && (newState == 4 || newState == 7)) {
                val context = postModeContext
                PostModeEventLogger.logSwitch(context.aweme, context.detailParams, "panel", "fyp")
            } else if (newState == 5 || newState == 6) {
                if (userAction) {
                    val context = postModeContext
                    PostModeEventLogger.logSwitch(context.aweme, context.detailParams, "panel", "full_page")
                }
                val context = postModeContext
                context.fullPageViewModel?.pageSource = "graphic_full_page"
                context.interactionViewModel.pageSource = "graphic_full_page"
                context.shareViewModel?.pageSource = "graphic_full_page"
                commentSource()?.setActionFromPage("graphic_full_page")
            }
        }
        state = newState
    }

    fun updateSystemBarDim(progress: Float) {
        if (!isLeaving() && (isFullPageVisited() || state == 5)) {
            if (!isDarkTheme()) {
                val color = ColorBlend.composite(Color.argb((153 * progress).toInt(), 0, 0, 0), -1)
                systemBarController?.applyColor(color, true)
            } else {
                val baseColor = (darkBgColorLazy.value as Int?) ?: -16777216
                postModeContext.fullPageContainer()?.setBackgroundColor(baseColor)
                val color = ColorBlend.composite(Color.argb((153 * progress).toInt(), 0, 0, 0), baseColor)
                systemBarController?.applyColor(color, false)
            }
        }
    }

    fun setTouchDownY(value: Float?) {
        touchDownY = value
        lastTouchY = null
        lastTouchX = null
        if (value != null) {
            settleRunnable?.let { handler.removeCallbacks(it) }
            touchStartOffset = appBarOffset
            settleStartOffset = appBarOffset
            SystemClock.elapsedRealtime()
            touchCount++
            return
        }
        postSettle()
    }

    fun showTabCover(duration: Long) {
        val tabBitmap = postModeContext.detailParams?.tabBitmap ?: return
        val cover = tabCoverViewLazy.value as ImageView? ?: return
        if (cover.visibility != 0) {
            val running = tabCoverAnimator
            if (running != null && running.isStarted) {
                return
            }
            tabCoverAnimator?.cancel()
            if (tabBitmap.isRecycled) {
                ViewHelper.setImageViewVisibility(0, cover)
                cover.setImageDrawable(ColorDrawable(-16777216))
                ViewHelper.setImageViewAlpha(cover, 1.0f)
                contentView()?.let { ViewHelper.setAlpha(it, 0.0f) }
                systemBarController?.restore()
                return
            }
            if (duration > 0L && !postModeContext.isAnimationDisabled()) {
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = duration
                animator.interpolator = DecelerateInterpolator()
                animator.addUpdateListener(AUListenerS229S0200000_26_I1(this, cover, 12))
                animator.addListener(AAListenerS124S0300000_26_I1(cover, tabBitmap, this, 2))
                tabCoverAnimator = animator
                animator.start()
                return
            }
            ViewHelper.setImageViewVisibility(0, cover)
            cover.setImageBitmap(tabBitmap)
            ViewHelper.setImageViewAlpha(cover, 1.0f)
            contentView()?.let { ViewHelper.setAlpha(it, 0.0f) }
            systemBarController?.restore()
        }
    }

    fun jumpToListPosition(position: Int) {
        val view: RecyclerView = listRef?.get() ?: return
        val bar = appBar ?: return
        val behavior = appBarBehavior ?: return
        val slide = slideLayout ?: return
        behavior.allowNestedScroll = false
        view.stopNestedScroll()
        scrollSource = 1
        val collapsedOffset = AdvancedStopAtOffsetAppBarBehavior.clampOffset(bar, -bar.totalScrollRange)
        if (behavior.getTopAndBottomOffset() != collapsedOffset) {
            behavior.getTopAndBottomOffset()
            behavior.setTopAndBottomOffset(collapsedOffset)
            slide.notifyChildChanged(bar)
            bar.invalidate()
        }
        tabCoverContainer?.let { ViewHelper.setVisibility(4, it) }
        (view.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    override fun addPhotosListener(listener: PhotosListener) {
        activeContent()?.addPhotosListener(listener)
    }

    fun setBottomShadowAlpha(alpha: Float) {
        val bottomBar: View? = postModeContext.bottomBar
        if (bottomBar != null) {
            bottomBar.findViewById<View>(R.id.k2q)?.let { ViewHelper.setAlpha(it, alpha) }
        }
    }

    fun setHeaderBarsVisible(showTopBar: Boolean, showTitleBar: Boolean) {
        val topBar = topBarLazy.value as View?
        if (topBar != null) {
            ViewHelper.setVisibility(if (showTopBar) 0 else 4, topBar)
        }
        val titleHost = postModeContext.topBar
        if (titleHost != null) {
            titleHost.findViewById<ViewGroup>(R.id.j52)?.let {
                ViewHelper.setGroupVisibility(if (!showTitleBar) 4 else 0, it)
            }
        }
    }

    fun setTopIconsVisible(visible: Boolean) {
        if (topIconsVisible != visible && !isLeaving() && state != 1) {
            topIconsVisible = visible
            val closeIcon = postModeContext.closeIcon()
            val group = postModeContext.rootView?.findViewById<ViewGroup>(R.id.j53)
            val alpha = if (visible) 1.0f else 0.0f
            topIconsAnimator?.cancel()
            closeIcon?.let { ViewHelper.setIconAlpha(it, alpha) }
            group?.let { ViewHelper.setGroupAlpha(alpha, it) }
        }
    }

    fun computeCoverMatrix(bitmap: Bitmap?) {
        if (!isInPanelState()) {
            return
        }
        val ability = slidesAbility()
        var scaleType: ImageView.ScaleType? = null
        val slide: SlideImageHolder?
        val params: SlidesImageLoadParams?
        if (ability != null) {
            slide = ability.currentSlide()
            params = slide?.loadParams()
        } else {
            slide = null
            params = null
        }
        var top = 0
        var height = 0
        var width = 0
        var resolved = false
        if (params != null) {
            height = params.height ?: 0
            width = params.width ?: 0
            resolved = height > 0 && width > 0
        }
        if (!resolved) {
            var source = bitmap
            if (source == null) {
                if (slide == null) {
                    return
                }
                source = slide.currentBitmap() ?: return
            }
            height = source.height
            width = source.width
            if (height <= 0 || width <= 0) {
                return
            }
        }
        if (height != imageHeight || width != imageWidth) {
            coverTranslationY = 0.0f
            coverCropOffset = 0.0f
            var position = -1
            clipEndOffset = -1
            maxCoverScale = 1.0f
            coverWidth = screenWidth().toFloat()
            ImageRatio.placeholderBitmap
            val imageRatio = ImageRatio.aspect(width, height)
            val viewRatio = ImageRatio.aspect(screenWidth(), coverHeight)
            val scaledHeight: Float
            if (viewRatio < imageRatio) {
                coverWidth = screenWidth().toFloat()
                scaledHeight = screenWidth() / imageRatio
                maxCoverScale = 1.0f
                coverBaseOffset = panelOffset
            } else {
                scaledHeight = coverHeight.toFloat()
                coverWidth = scaledHeight * imageRatio
                if (coverWidth > 0.0f) {
                    maxCoverScale = screenWidth() / coverWidth
                    val extra = coverHeight * (screenWidth() / coverWidth - 1.0f)
                    val panel = panelOffset.toFloat()
                    coverBaseOffset = (extra + panel).toInt()
                    if (coverBaseOffset >= 0) {
                        coverBaseOffset = (panel * 0.5f).toInt()
                    }
                }
            }
            matrixPosition = postModeContext.detailParams?.position ?: 0
            val slides = slidesAbility()
            if (slides != null) {
                position = slides.currentPosition()
            }
            if (matrixPosition == position) {
                val imageTop = matrixState?.imageRect?.top
                if (imageTop != null) {
                    top = imageTop
                }
                coverTop = top
                val containerRect = postModeContext.detailParams?.imageContainerRect
                if (containerRect != null) {
                    val displayHeight = if (width == containerRect.width()) {
                        height
                    } else {
                        containerRect.width() * height / width
                    }
                    val offsetY = (containerRect.height() - displayHeight) / 2.0f
                    coverTranslationY = offsetY
                    scaleType = postModeContext.detailParams?.feedPhotoMatrix?.targetScaleType
                    if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                        coverCropOffset = offsetY
                        val visibleHeight = (containerRect.height() - coverCropOffset) / maxCoverScale
                        val clip = coverHeight - visibleHeight
                        coverClipHeight = if (clip < 0.0f) 0.0f else clip
                        clipEndOffset = panelOffset + containerRect.height() - topInset() - coverHeight
                    } else if (viewRatio < imageRatio) {
                        val shift = (coverHeight - scaledHeight) / 2
                        coverTranslationY = offsetY - shift
                        coverTop -= shift.toInt()
                    }
                }
            } else {
                val photoState = matrixState
                if (photoState != null) {
                    val layoutInfo = photoState.layoutInfo
                    if (layoutInfo != null) {
                        val itemH = photoState.itemH
                        val itemW = photoState.itemW
                        val aweme = postModeContext.aweme
                        val result = FeedLayoutCalculator.calculate(
                            layoutInfo,
                            width,
                            height,
                            itemW,
                            itemH,
                            0,
                            0,
                            ImageDisplayParams.build(aweme, position, "", false, null),
                        )
                        val resultTop = result.rect?.top ?: 0
                        coverTop = resultTop
                        val scaledItemHeight = itemH * result.scale
                        val half = 2f
                        val offsetY = (scaledItemHeight - itemW / imageRatio) / half
                        coverTranslationY = offsetY
                        if (result.scaleType == ImageView.ScaleType.CENTER_CROP) {
                            coverCropOffset = offsetY
                            val visibleHeight = (scaledItemHeight - offsetY) / maxCoverScale
                            val clip = coverHeight - visibleHeight
                            coverClipHeight = if (clip < 0.0f) 0.0f else clip
                            clipEndOffset = (panelOffset + scaledItemHeight - topInset() - coverHeight).toInt()
                        } else if (viewRatio < imageRatio) {
                            val shift = (coverHeight - scaledHeight) / half
                            coverTranslationY = offsetY - shift
                            coverTop = resultTop - shift.toInt()
                        }
                    }
                }
            }
            if (coverWidth > 0.0f) {
                coverScaleEndOffset = coverBaseOffset + coverTop
            }
            val scale = maxCoverScale
            maxCoverScale = if (scale < 1.0f) 1.0f else scale
            val scaleEnd = coverScaleEndOffset
            val panel = panelOffset
            if (scaleEnd < panel) {
                coverScaleEndOffset = panel
            } else if (scaleEnd > 0) {
                coverScaleEndOffset = (panel * 0.25f).toInt()
            }
            val clampedEnd = coverScaleEndOffset
            coverScaleEndOffset = if (clampedEnd < panel) panel else clampedEnd
            if (coverTop > 0) {
                val baseOffset = coverBaseOffset
            }
            imageWidth = width
            imageHeight = height
            return
        }
    }

    override fun addPhotosCallback(callback: PhotosCallback) {
        activeContent()?.addPhotosCallback(callback)
    }

    override fun removePhotosCallback(callback: PhotosCallback) {
        activeContent()?.removePhotosCallback(callback)
    }

    override fun removePhotosObserver(observer: PhotosObserver) {
        activeContent()?.removePhotosObserver(observer)
    }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getActualReceiver(): AssemReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<AssemReceiver> {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getLifecycle(): Lifecycle {
        return postModeContext.lifecycle()
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): AssemReceiver? {
        return null
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun isDirectionLocked(): Boolean {
        return activeDragDirection != 0
    }

    override fun getHeaderState(): Int {
        return state
    }

    override fun addPhotosObserver(observer: PhotosObserver) {
        activeContent()?.addPhotosObserver(observer)
    }

    fun nestHeaderView(): View? {
        return nestHeaderViewLazy.value as View?
    }

    override fun <S : AssemState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>?,
        onError: Function1<Throwable, Unit>?,
        subscriber: Callback6<in AssemReceiver, in A, in B, in C, in D, in E, Unit>,
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : AssemState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>?,
        onError: Function1<Throwable, Unit>?,
        subscriber: Callback5<in AssemReceiver, in A, in B, in C, in D, Unit>,
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : AssemState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>?,
        onError: Function1<Throwable, Unit>?,
        subscriber: Callback4<in AssemReceiver, in A, in B, in C, Unit>,
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : AssemState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>?,
        onError: Function1<Throwable, Unit>?,
        subscriber: Callback3<in AssemReceiver, in A, in B, Unit>,
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : AssemState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>?,
        onError: Function1<Throwable, Unit>?,
        subscriber: Function2<AssemReceiver, A, Unit>,
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : AssemState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>?,
        onError: Function1<Throwable, Unit>?,
        subscriber: Function2<AssemReceiver, A, Unit>,
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : AssemState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>?,
        onError: Function1<Throwable, Unit>?,
        subscriber: Function2<AssemReceiver, S, Unit>,
    ): SubscriptionHandle {
        return SubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }

    override fun onLeave(reason: LeaveReason, onFinished: LeaveFinishCallback): Boolean {
        systemBarController?.restore()
        floatGuideAbility()?.showGuide(false)
        guideAnimator?.cancel()
        var list: NestRecyclerView? = null
        guideAnimator = null
        slideLayout?.setOnTouchEventListener(null)
        listRef?.get()?.setOnTouchEventListener(null)
        if (isInPanelState()) {
            if (reason != LeaveReason.BACK && reason != LeaveReason.FLOAT_TAP && reason != LeaveReason.SLIDE_RIGHT &&
                reason != LeaveReason.SLIDE_RIGHT_FROM_IMAGE && reason != LeaveReason.DRAG_FROM_PAGE &&
                reason != LeaveReason.SWIPE_DOWN
            ) {
                (postModeContext.rootFragment() as? PostModeDetailRootFragment)?.scheduleDismiss(150, null)
            }
            val tracker = postModeContext.pageTracker
            tracker.recordPosition(enterPosition)
            val model = postModeContext.pageViewModel
            if (!model.leaveReported) {
                model.leaveReported = true
                tracker.reportLeave()
            }
            appBarBehavior?.dragEnabled = false
            headerIdle = true
            if (!postModeContext.isAnimationDisabled()) {
                val running = leaveAnimator
                if (running != null && running.isRunning) {
                    return true
                }
                val finish = AwS560S0100000_26_I1(onFinished, 352)
                val ref = listRef
                if (ref != null) {
                    list = ref.get()
                    if (list != null) {
                        list.stopScroll()
                        NestedScrollCompat.stopNestedScroll(0, list)
                        NestedScrollCompat.stopNestedScroll(1, list)
                    }
                }
                val floatSwipe = reason == LeaveReason.FLOAT_SWIPE_DOWN
                val alpha: Float
                val translationY: Float
                if (list != null) {
                    alpha = list.alpha
                    translationY = list.translationY
                } else {
                    alpha = 0.0f
                    translationY = 0.0f
                }
                val flag = AnimationFlag()
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = 120L
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener(FloatLeaveUpdateListener(list, this, translationY, alpha, floatSwipe, flag, finish))
                animator.addListener(FloatLeaveAnimatorListener(this, list, floatSwipe, flag, finish))
                leaveAnimator = animator
                animator.start()
                return true
            }
            onFinished.invoke()
            return true
        }
        headerIdle = true
        if (reason != LeaveReason.FULL_SWIPE_DOWN) {
            (postModeContext.rootFragment() as? PostModeDetailRootFragment)?.scheduleDismiss(150, null)
            return false
        }
        val fromFullPageLeave: Boolean
        if (state == 7) {
            fromFullPageLeave = true
            showTabCover(0L)
            setBottomShadowAlpha(1.0f)
            (leaveBgViewLazy.value as View?)?.setBackgroundColor(-16777216)
            listContainer?.background = null
            fullScreenBgView()?.let { ViewHelper.setVisibility(0, it) }
        } else {
            fromFullPageLeave = false
            (postModeContext.rootFragment() as? PostModeDetailRootFragment)?.scheduleDismiss(150, null)
        }
        offsetScroller?.cancel()
        val bar = appBar
        if (bar != null) {
            appBarBehavior?.resetOffset(bar)
        }
        if (!postModeContext.isAnimationDisabled()) {
            val finish = AwS67S0210000_26_I1(fromFullPageLeave, this, onFinished, 5)
            val view: RecyclerView? = listRef?.get()
            if (view != null) {
                view.stopScroll()
                NestedScrollCompat.stopNestedScroll(0, view)
                NestedScrollCompat.stopNestedScroll(1, view)
                val visibility = view.visibility
                view.visibility = 4
                VisibilityMonitor.onChanged(visibility, 4, view)
            }
            val flag = AnimationFlag()
            val backIcon = postModeContext.backIcon()
            val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
            animator.duration = 120L
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener(FullPageLeaveUpdateListener(this, backIcon, flag, finish))
            animator.addListener(AAListenerS75S0400000_26_I1(this, backIcon, flag, finish, 0))
            leaveAnimator = animator
            animator.start()
            val coverShift = (coverTop - postModeContext.layoutMetrics.visibleTop()).toFloat()
            val target: Int
            val shifted: Float
            if (coverShift > 0.0f) {
                shifted = fullPageOffset + coverShift
                target = if (shifted <= 0.0f) shifted.toInt() else fullPageOffset
            } else {
                target = fullPageOffset
            }
            animateHeaderTo(this, target, onProgress = AwS560S0100000_26_I1(this, 353))
            return true
        }
        onFinished.invoke()
        return true
    }
}
