package app.ui

import Y.AAListenerS337S0100000_26_I1
import Y.AObserverS116S0300000_26_I1
import Y.AObserverS214S0100000_26_I1
import Y.ARunnableS122S0100000_26_I1
import Y.AUListenerS229S0200000_26_I1
import Y.AUListenerS258S0100000_26_I1

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Looper
import android.view.RoundedCorner
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.WindowInsets
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ability.IPhotoNestHeaderAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.model.ExploreToFullPageAnimationParam
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.ui.feed.photos.PostModeFullPageViewModel
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel

import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import kotlin.jvm.internal.AwS67S0210000_26_I1

import online.lihon.tiktok.R

class PostModeEnterPresenter(
    val host: PostModeDetailDelegate,
    val videoParams: VideoItemParams?,
) : ViewModelHost {

    // region Cached flags
    var cachedExpandedHeight: Boolean? = null
    var cachedFullTransition: Boolean? = null
    var nestHeaderAbility: IPhotoNestHeaderAbility? = null
    var cachedLifecycleAlive: Boolean? = null
    var cachedLiteTransition: Boolean? = null
    var cachedSkipAnimation: Boolean? = null
    var bottomLayout: LinearLayout? = null
    var cachedTransitionEnter: Boolean? = null
    var cachedExploreEvent: Boolean? = null
    var cachedShowHoldCover: Boolean? = null
    var cachedIndex: Int? = null
    var imageIndex: Int = 0
    // endregion

    // region Mutable state
    var animatorSet: AnimatorSet? = null
    var animationStarted = false
    var pendingRelayout = false
    var relayoutDone = false
    var cornerBackgroundApplied = false
    var coverBitmapsLoaded = false
    var enterFinished = false
    var readyTransitionObserver: AObserverS116S0300000_26_I1? = null
    var pendingReadyTask: ARunnableS122S0100000_26_I1? = null
    var cachedRootView: View? = null
    var cachedCoverImageView: ImageView? = null
    var cachedHeaderImageView: ImageView? = null
    var cachedHoldCoverLayout: FrameLayout? = null
    var cachedHoldCoverImageView: ImageView? = null
    var cachedViewPager: View? = null
    var pendingEnterTask: ARunnableS122S0100000_26_I1? = null
    // endregion

    // region Lazy flags
    // A negative mode reads flags through lazy delegates, otherwise through the cached fields above.
    val lazyMode: Int = LazyDelegateConfig.lazyMode
    val headerModeLazy: LazyValue<*>? = if (lazyMode < 0) LazyValues.create(AwS529S0100000_26_I1(this, 1246)) else null
    val enterConfigLazy: LazyValue<*> = LazyValues.create(AwS529S0100000_26_I1(this, 1243))
    val fadeDuration: Long = 150L
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    val exitConfigLazy: LazyValue<*> = LazyValues.create(AwS529S0100000_26_I1(this, 1250))
    val scaleModeLazy: LazyValue<*>? = if (lazyMode < 0) LazyValues.create(AwS529S0100000_26_I1(this, 1244)) else null
    val pageBackgroundLazy: LazyValue<*> = LazyValues.create(AwS529S0100000_26_I1(this, 1235))
    val listBackgroundLazy: LazyValue<*> = LazyValues.create(AwS529S0100000_26_I1(this, 1242))
    val panelBackgroundLazy: LazyValue<*> = LazyValues.create(AwS529S0100000_26_I1(this, 1249))
    val coverConfigLazy: LazyValue<*> = LazyValues.create(AwS529S0100000_26_I1(this, 1234))
    val pagerConfigLazy: LazyValue<*> = LazyValues.create(AwS529S0100000_26_I1(this, 1251))
    val headerBackgroundLazy: LazyValue<*> = LazyValues.create(AwS529S0100000_26_I1(this, 1245))
    val headerContentLazy: LazyValue<*> = LazyValues.create(AwS529S0100000_26_I1(this, 1252))
    val fadeModeLazy: LazyValue<*>? = if (lazyMode < 0) LazyValues.create(AwS529S0100000_26_I1(this, 1248)) else null
    val exploreEventLazy: LazyValue<*>? = if (lazyMode < 0) LazyValues.create(AwS529S0100000_26_I1(this, 1247)) else null
    val lifecycleAliveLazy: LazyValue<*>? = if (lazyMode < 0) LazyValues.create(AwS529S0100000_26_I1(this, 1237)) else null
    val skipAnimationLazy: LazyValue<*>? = if (lazyMode < 0) LazyValues.create(AwS529S0100000_26_I1(this, 1238)) else null
    val transitionEnterLazy: LazyValue<*>? = if (lazyMode < 0) LazyValues.create(AwS529S0100000_26_I1(this, 1239)) else null
    val fullTransitionLazy: LazyValue<*>? = if (lazyMode < 0) LazyValues.create(AwS529S0100000_26_I1(this, 1241)) else null
    val liteTransitionLazy: LazyValue<*>? = if (lazyMode < 0) LazyValues.create(AwS529S0100000_26_I1(this, 1240)) else null
    val showHoldCoverLazy: LazyValue<*>? = if (lazyMode < 0) LazyValues.create(AwS529S0100000_26_I1(this, 1236)) else null
    val fullPageMode: Boolean = host.fullPageMode
    val expandedHeightLazy: LazyValue<*>? = if (lazyMode < 0) LazyValues.create(AFwS149S0000000_26_I1.`get$arr$`(447)) else null
    // endregion

    init {
        val readyTask = ARunnableS122S0100000_26_I1(this, 143)
        AnimTrace.mark("init_animation")

        val coverSize = computeCoverSize(false)
        val expandedHeight = coverSize.first
        val defaultHeight = coverSize.second

        val animView = getAnimatedView()
        if (animView != null) {
            val layoutParams = animView.layoutParams as ViewGroup.MarginLayoutParams?
            if (layoutParams != null) {
                layoutParams.height = if (!useExpandedHeight()) defaultHeight.toInt() else expandedHeight.toInt()
            }
            ViewUtils.applyLayoutParams(animView, layoutParams)
        }

        if (isTransitionEnter()) {
            loadCoverBitmaps()
            ViewUtils.post(mainHandler, readyTask)
        }

        val owner = host.lifecycleOwner()
        host.pageViewModel.exitActionData.observe(owner, AObserverS214S0100000_26_I1(this, 45))
        host.pageViewModel.enterStateData.observe(owner, AObserverS214S0100000_26_I1(this, 46))

        val model: PostModeFullPageViewModel? = host.fullPageViewModel
        if (model != null) {
            AssemSubscribeHelper.selectSubscribeWithDefaults(
                this, model, ModelTags.featureEnabledCache, null, AwS591S0100000_26_I1(this, 112), 6
            )
        }

        if (shouldUseFullTransition()) {
            host.pageViewModel.coverLoadedData.observe(owner, AObserverS214S0100000_26_I1(this, 33))
            host.pageViewModel.firstFrameData.observe(owner, AObserverS214S0100000_26_I1(this, 34))
        }

        if (shouldUseFullTransition() || shouldUseLiteTransition()) {
            host.pageViewModel.layoutReadyData.observe(owner, AObserverS214S0100000_26_I1(this, 35))
        }

        if (shouldShowHoldCover()) {
            host.pageViewModel.firstFrameData.observe(owner, AObserverS214S0100000_26_I1(this, 36))
            host.pageViewModel.holdCoverData.observe(owner, AObserverS214S0100000_26_I1(this, 37))
        }
    }

    companion object {
        @JvmStatic
        fun applyStandardTiming(animator: ValueAnimator) {
            animator.duration = 250L
            animator.startDelay = 50L
        }
    }

    // region Layout helpers
    fun setViewHeight(height: Int, view: View) {
        if (view === getOverlayView()) {
            setHeightWithBottomFix(height, view)
            return
        }
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.height = height
        ViewUtils.applyLayoutParams(view, params)
    }

    fun refreshLayoutChain() {
        if (PostModeAnimExperiment.isEnabled()) {
            val player = findCurrentPlayerView()
            if (player != null) {
                val duration = PostModeAnimHelper.enterDuration(PostModeAnimHelper.INSTANCE, host.params) - 300L + 80L
                // The player transition never runs shorter than 200 ms.
                player.setDuration(if (duration < 200L) 200L else duration)
            } else {
                val target: View? = getOverlayView() ?: host.fragment()?.view
                if (target != null) {
                    HandlerHook.viewPost(target, ARunnableS122S0100000_26_I1(this, 140))
                }
            }
        }
        val fragment: Fragment? = host.fragment()
        val fragmentView = fragment?.view
        if (fragmentView != null) {
            fragmentView.requestLayout()
            fragmentView.invalidate()
        }
        getOverlayView()?.requestLayout()
        getOverlayView()?.invalidate()
    }

    fun setHeightWithBottomFix(height: Int, view: View) {
        if (height <= 0) return
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.height = height
        if (!fullPageMode && params is _00CK) {
            params.bottomToBottom = -1
        }
        ViewUtils.applyLayoutParams(view, params)
    }
    // endregion

    // region Cover bitmaps
    fun loadCoverBitmaps() {
        if (coverBitmapsLoaded) return
        val view = getCoverImageView() ?: return
        coverBitmapsLoaded = true
        val bitmap: Bitmap? = CoverBitmapCache.coverBitmap
        CoverBitmapCache.coverBitmap = null
        if (bitmap != null && bitmap.width > 0 && bitmap.height > 0 && !bitmap.isRecycled) {
            view.setImageBitmap(bitmap)
            if (shouldShowHoldCover() && host.pageViewModel.firstFrameData.value != true) {
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                ViewUtils.setAlpha(view, 1.0f)
            }
        }

        var headerView = cachedHeaderImageView
        if (headerView == null) {
            headerView = getRootView()?.findViewById<ImageView>(R.id.hxo)
            if (headerView != null) {
                cachedHeaderImageView = headerView
            }
        }
        if (headerView != null) {
            val headerBitmap: Bitmap? = CoverBitmapCache.headerBitmap
            CoverBitmapCache.headerBitmap = null
            if (headerBitmap != null && headerBitmap.height > 0 && headerBitmap.width > 0 && !headerBitmap.isRecycled) {
                headerView.setImageBitmap(headerBitmap)
            }
        }

        if (getHoldCoverLayout() != null) {
            val holdBitmap: Bitmap? = CoverBitmapCache.holdCoverBitmap
            CoverBitmapCache.holdCoverBitmap = null
            if (holdBitmap != null && holdBitmap.width > 0 && holdBitmap.height > 0 && !holdBitmap.isRecycled) {
                var holdView = cachedHoldCoverImageView
                if (holdView == null) {
                    holdView = getHoldCoverLayout()?.findViewById<ImageView>(R.id.hx0) ?: return
                    cachedHoldCoverImageView = holdView
                }
                holdView.setImageBitmap(holdBitmap)
            }
        }
    }
    // endregion

    // region Enter animation
    fun startEnterAnimation(): Boolean {
        if (fullPageMode) {
            val params: PostModeDetailParams? = host.params
            if (params != null && params.enableAnimSimple || host.useSimpleAnimation()) {
                scheduleEarlyReadyAnimation()
                return true
            }
        }
        val params: PostModeDetailParams? = host.params
        if (params != null && params.enableAnimSimple) {
            val alive = isLifecycleAlive()
            val fragment: Fragment? = host.fragment()
            var view: View? = null
            if (fragment is PostModeDetailRootFragment) {
                view = fragment.view
            }
            if (alive && view != null) {
                val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f)
                animator.duration = 300L
                animator.addListener(AAListenerS337S0100000_26_I1(this, 11))
                animatorSet?.play(animator)
                animatorSet?.interpolator = DecelerateInterpolator(2.0f)
                animatorSet?.start()
                return true
            }
            scheduleEarlyReadyAnimation()
            return true
        }
        if (host.useSimpleAnimation()) {
            scheduleEarlyReadyAnimation()
            return true
        }
        return false
    }

    fun fadeOutCover() {
        val view: View = getCoverImageView() ?: return
        if (view.alpha == 0.0f) return
        view.animate().cancel()
        view.animate().alpha(0.0f).setDuration(fadeDuration).withEndAction(ARunnableS122S0100000_26_I1(view, 141)).start()
    }

    fun findCurrentPlayerView(): CoverImageView2? {
        val overlay = getOverlayView()
        val currentViewHolder: PhotoViewHolder? = overlay?.currentViewHolder
        val imageView: View? = currentViewHolder?.imageView
        if (imageView is CoverImageView2) return imageView
        return currentViewHolder?.imageHost()?.findViewById<CoverImageView2>(R.id.wr0)
    }

    fun createBackgroundColorAnimator(from: Int, to: Int, view: View): ValueAnimator? {
        if (shouldSkipAnimation()) {
            view.setBackgroundColor(to)
            return null
        }
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), from, to)
        animator.addUpdateListener(AUListenerS258S0100000_26_I1(view, 31))
        return animator
    }
    // endregion

    // region View access methods
    fun getViewPagerView(): View? {
        val view = cachedViewPager
        if (view != null) return view
        val found: View = host.findViewById(R.id.view_pager) ?: getOverlayView() ?: return null
        cachedViewPager = found
        return found
    }

    fun getCoverImageView(): ImageView? {
        val view = cachedCoverImageView
        if (view != null) return view
        val found = getRootView()?.findViewById<ImageView>(R.id.hwz) ?: return null
        cachedCoverImageView = found
        return found
    }

    fun getHoldCoverLayout(): FrameLayout? {
        val layout = cachedHoldCoverLayout
        if (layout != null) return layout
        val found = getRootView()?.findViewById<FrameLayout>(R.id.hx1) ?: return null
        cachedHoldCoverLayout = found
        return found
    }

    fun getRootView(): View? {
        val view = cachedRootView
        if (view != null) return view
        val found: View = host.rootView?.findViewById<View>(R.id.hx2) ?: host.findViewById(R.id.hx2) ?: return null
        cachedRootView = found
        return found
    }
    // endregion

    // region Factory methods
    fun createHeightAnimator(view: View, from: Float, to: Float): ValueAnimator? {
        if (shouldSkipAnimation()) {
            setViewHeight(to.toInt(), view)
            return null
        }
        val animator = ValueAnimator.ofFloat(from, to)
        animator.duration = 300L
        animator.addUpdateListener(AUListenerS229S0200000_26_I1(this, view, 15))
        return animator
    }
    // endregion

    // region Cover size
    fun computeCoverSize(fullWidth: Boolean): Pair<Float, Float> {
        val spec = host.coverLayout
        if (spec.imageHeight <= 0.0f || spec.expandedHeight <= 0.0f) {
            var height = ScreenUtils.screenHeight(host.context())
            val params: PostModeDetailParams? = host.params
            if (params != null) {
                height = params.imageHeight
            }
            val aweme: Aweme? = host.aweme
            val image: PhotoModeImage? = if (aweme != null) AwemePhotoHelper.getImage(aweme, imageIndex, false) else null
            val ratio = ImageSizeCalculator.aspectRatio(image?.width, image?.height)
            val displayArea = DisplayAreaProvider.compute(host.context(), host.aweme, null, null)
            if (!HeightScaleSwitch.isDisabled()) {
                var ownWork = false
                try {
                    val detailParams: PostModeDetailParams? = host.params
                    if (detailParams != null && detailParams.pageType == 1000) {
                        val currentAweme: Aweme? = host.aweme
                        val authorUid = if (currentAweme != null) currentAweme.authorUid else null
                        if (authorUid == (AccountProxy.get() as AccountUserService).curUserId) {
                            ownWork = true
                        }
                    }
                } catch (e: NullPointerException) {
                    // Missing account data falls through to the scaling below.
                }
                if (!ownWork) {
                    val scale = ImageSizeCalculator.heightScale(
                        ImageSizeCalculator.adjustRatio(ratio, displayArea), displayArea, height, host.aweme, imageIndex
                    )
                    height = if (scale.isNaN()) 0 else NumberUtils.roundToInt(height * scale)
                }
            }
            val currentAweme: Aweme? = host.aweme
            val exploreEvent: Boolean
            if (lazyMode < 0) {
                exploreEvent = exploreEventLazy!!.value as Boolean
            } else {
                var cached = cachedExploreEvent
                if (cached == null) {
                    val eventType = host.params?.eventType
                    cached = eventType == "homepage_explore" || eventType == "explore_preview" ||
                        eventType == "explore_in_feed"
                    cachedExploreEvent = cached
                }
                exploreEvent = cached
            }
            spec.expandedHeight = PostModeAnimHelper.computeCoverHeight(currentAweme, fullPageMode, exploreEvent)
            spec.imageHeight = height.toFloat()
        }
        return Pair(if (fullWidth) spec.baseHeight() + spec.extraHeight else spec.expandedHeight, spec.imageHeight)
    }

    fun getOverlayView(): PostModeOverlayView? = host.overlayView()
    // endregion

    // region Exit event
    fun recordExitEvent() {
        val action: ExitAction = host.pageViewModel.exitActionData.value as ExitAction? ?: ExitAction.BACK
        var mobValue = action.mobValue
        if (ExitTypeExperiment.isEnabled()) {
            val pendingAction: ExitAction? = host.pageViewModel.exitAction
            if (pendingAction != null) {
                mobValue = pendingAction.mobValue
            }
        }
        val eventType = videoParams?.mEventType
        EnterMetrics.mobValue = ""
        EnterMetrics.eventType = ""
        EnterMetrics.startTime = 0L
        EnterMetrics.duration = 0L
        EnterMetrics.elapsed = 0L
        EnterMetrics.count = 0L
        EnterMetrics.startTime = System.currentTimeMillis()
        EnterMetrics.eventType = eventType
        EnterMetrics.mobValue = mobValue
        val model: PostModeFullPageViewModel = host.fullPageViewModel ?: return
        val playing = (model.currentState() as FullPageState).playing
        model.prepareExit()
        AssemSubscribeHelper.withState(model, AwS67S0210000_26_I1(this, action, playing, 6))
    }
    // endregion

    // region Flags
    fun useExpandedHeight(): Boolean {
        if (lazyMode < 0) {
            return expandedHeightLazy!!.value as Boolean
        }
        var cached = cachedExpandedHeight
        if (cached == null) {
            cached = CoverHeightConfig.expandedHeightEnabled.value as Boolean
            cachedExpandedHeight = cached
        }
        return cached
    }

    fun shouldShowHoldCover(): Boolean {
        if (lazyMode < 0) {
            return showHoldCoverLazy!!.value as Boolean
        }
        var cached = cachedShowHoldCover
        if (cached == null) {
            val params: PostModeDetailParams? = host.params
            cached = params != null && params.quickShowHoldCover
            cachedShowHoldCover = cached
        }
        return cached
    }

    fun isLifecycleAlive(): Boolean {
        if (lazyMode < 0) {
            return lifecycleAliveLazy!!.value as Boolean
        }
        var cached = cachedLifecycleAlive
        if (cached == null) {
            cached = host.lifecycleHolder.isAlive()
            cachedLifecycleAlive = cached
        }
        return cached
    }

    fun getBackgroundColor(): Int {
        val context: Context = host.context()
        if (ThemeUtils.isDarkMode(context) && DarkModeConfig.isEnabled()) {
            return ThemeAttrResolver.resolveColor(R.attr.a06, context) ?: -16777216
        }
        return ThemeAttrResolver.resolveColor(R.attr.a04, context) ?: -1
    }

    fun getAnimatedView(): View? {
        if (fullPageMode) {
            return host.animatedView()
        }
        return getOverlayView()
    }
    // endregion

    // region Ready animation
    fun scheduleEarlyReadyAnimation() {
        val task = ARunnableS122S0100000_26_I1(this, 142)
        pendingEnterTask = task
        if (host.lifecycleHolder.isAlive()) {
            MainHandlerProvider2.postInstant(task)
        } else {
            ViewUtils.postDelayed(100L, MainHandlerProvider2.handler(), task)
        }
        SharedPendingState.pendingState.value = null
        host.pageViewModel.enterAnimRunningData.value = false
    }

    fun cancelPendingTasks() {
        val task = pendingEnterTask
        if (task != null) {
            MainHandlerProvider2.handler().removeCallbacks(task)
        }
        pendingEnterTask = null
        mainHandler.removeCallbacksAndMessages(null)
        pendingReadyTask = null
        val observer = readyTransitionObserver
        if (observer != null) {
            host.pageViewModel.firstFrameData.removeObserver(observer)
        }
        readyTransitionObserver = null
        val view: View? = getCoverImageView()
        if (view != null) {
            val animator: ViewPropertyAnimator? = view.animate()
            animator?.cancel()
        }
        animatorSet?.cancel()
        animatorSet = null
    }

    fun createFadeInAnimator(view: View, delayed: Boolean): ObjectAnimator? {
        if (shouldSkipAnimation()) {
            ViewUtils.setAlphaFast(view, 1.0f)
            return null
        }
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f)
        animator.duration = 300L
        if (delayed) {
            applyStandardTiming(animator)
        }
        return animator
    }

    fun shouldSkipAnimation(): Boolean {
        if (lazyMode < 0) {
            return skipAnimationLazy!!.value as Boolean
        }
        var cached = cachedSkipAnimation
        if (cached == null) {
            val params: PostModeDetailParams? = host.params
            var skip = true
            if (params == null || !params.useSwipeEnterAnim) {
                if (!PostModeAnimHelper.useExploreTransition(params)) {
                    if (!SwipeEnterHelper.useSwipeTransition(host.params)) {
                        val detailParams: PostModeDetailParams? = host.params
                        if ((detailParams == null || !detailParams.enableScale) && !host.useSimpleAnimation()) {
                            skip = false
                        }
                    }
                }
            }
            cached = skip
            cachedSkipAnimation = cached
        }
        return cached
    }

    fun onCoverReady() {
        val model: PostModePageViewModel = host.pageViewModel
        if (model.coverLoadedData.value == true && model.firstFrameData.value == true) {
            if (PostModeAnimExperiment.isEnabled()) {
                if (relayoutDone) return
                relayoutDone = true
            } else {
                if (!pendingRelayout) return
                pendingRelayout = false
            }
            val view = host.fragment()?.view
            if (view != null) {
                HandlerHook.viewPost(view, ARunnableS122S0100000_26_I1(this, 144))
                return
            }
            refreshLayoutChain()
        }
    }

    fun updateScrollRange(start: Int, end: Int) {
        if (isLifecycleAlive()) {
            host.updateSetting(start, end)
            host.refreshLayout()
            return
        }
        host.refreshLayout()
        host.updateSetting(start, end)
    }
    // endregion

    // region Window corners
    fun applyWindowCornerBackground() {
        if (cornerBackgroundApplied) return

        val darkMode: Boolean
        val colorAttr: Int
        if (ThemeUtils.isDarkMode(host.context()) && DarkModeConfig.isEnabled()) {
            darkMode = true
            colorAttr = R.attr.a08
        } else {
            darkMode = false
            colorAttr = R.attr.a04
        }

        val rootWindowInsets: WindowInsets? = host.activity.window.decorView.rootWindowInsets
        val sdkInt = Build.VERSION.SDK_INT
        // On API 31+ the corners are only final once the insets are attached.
        val insetsReady = !(sdkInt >= 31 && rootWindowInsets == null)

        if (sdkInt < 31) {
            val radius = UiMath.lineHeight(8)
            val view = getViewPagerView()
            if (view != null) {
                val builder = RoundedBackgroundBuilder()
                builder.topEndRadius = radius
                builder.topStartRadius = radius
                builder.bottomEndRadius = radius
                builder.bottomStartRadius = radius
                builder.colorAttr = colorAttr
                view.background = builder.build(view.context)
                if (EdgeToEdgeConfig.isEnabled()) {
                    view.clipToOutline = true
                }
            }
        } else {
            val topEnd = rootWindowInsets?.getRoundedCorner(1)?.radius?.toFloat() ?: 0.0f
            val topStart = rootWindowInsets?.getRoundedCorner(0)?.radius?.toFloat() ?: 0.0f
            val bottomEnd = rootWindowInsets?.getRoundedCorner(2)?.radius?.toFloat() ?: 0.0f
            val bottomStart = rootWindowInsets?.getRoundedCorner(3)?.radius?.toFloat() ?: 0.0f
            val view = getViewPagerView()
            if (view != null) {
                val builder = RoundedBackgroundBuilder()
                builder.topEndRadius = topEnd
                builder.topStartRadius = topStart
                builder.bottomEndRadius = bottomEnd
                builder.bottomStartRadius = bottomStart
                builder.colorAttr = colorAttr
                view.background = builder.build(view.context)
                if (EdgeToEdgeConfig.isEnabled()) {
                    view.clipToOutline = true
                }
            }
        }

        if (darkMode) {
            val headerView = headerBackgroundLazy.value as View?
            if (headerView != null) {
                if (sdkInt < 31) {
                    val radius = UiMath.lineHeight(8)
                    val builder = RoundedBackgroundBuilder()
                    builder.topEndRadius = radius
                    builder.topStartRadius = radius
                    builder.colorAttr = R.attr.a06
                    headerView.background = builder.build(headerView.context)
                } else {
                    val topEndCorner: RoundedCorner?
                    val topStartCorner: RoundedCorner?
                    if (rootWindowInsets != null) {
                        topEndCorner = rootWindowInsets.getRoundedCorner(1)
                        topStartCorner = rootWindowInsets.getRoundedCorner(0)
                    } else {
                        topEndCorner = null
                        topStartCorner = null
                    }
                    val builder = RoundedBackgroundBuilder()
                    builder.topEndRadius = topEndCorner?.radius?.toFloat()
                    builder.topStartRadius = topStartCorner?.radius?.toFloat()
                    builder.colorAttr = R.attr.a06
                    headerView.background = builder.build(headerView.context)
                }
                (headerContentLazy.value as View?)?.setBackgroundColor(0)
            }
        } else {
            val headerView = headerBackgroundLazy.value as View?
            if (headerView != null) {
                headerView.setBackgroundColor(0)
                (headerContentLazy.value as View?)?.setBackgroundColor(0)
            }
        }

        (pageBackgroundLazy.value as View?)?.setBackgroundColor(0)
        (listBackgroundLazy.value as View?)?.setBackgroundColor(0)
        (panelBackgroundLazy.value as View?)?.setBackgroundColor(0)
        if (insetsReady) {
            cornerBackgroundApplied = true
        }
    }
    // endregion

    // region Transition flags
    fun isTransitionEnter(): Boolean {
        if (lazyMode < 0) {
            return transitionEnterLazy!!.value as Boolean
        }
        var cached = cachedTransitionEnter
        if (cached == null) {
            cached = PostModeAnimHelper.useExploreTransition(host.params) ||
                SwipeEnterHelper.useSwipeTransition(host.params)
            cachedTransitionEnter = cached
        }
        return cached
    }

    fun canPlayExitTransition(action: ExitAction?): Boolean {
        if (isTransitionEnter()) {
            val params: PostModeDetailParams? = host.params
            if (params != null) {
                val animationParam: ExploreToFullPageAnimationParam? = params.exploreToFullPageAnimationParam
                if (animationParam != null && animationParam.isRefreshing) {
                    return false
                }
            }
            if (action != ExitAction.NOT_INTERESTED) {
                return true
            }
        }
        return false
    }

    fun shouldUseLiteTransition(): Boolean {
        if (lazyMode < 0) {
            return liteTransitionLazy!!.value as Boolean
        }
        var cached = cachedLiteTransition
        if (cached == null) {
            cached = isLifecycleAlive() && EdgeToEdgeConfig.isLiteEnabled() && isTransitionEnter()
            cachedLiteTransition = cached
        }
        return cached
    }

    fun shouldUseFullTransition(): Boolean {
        if (lazyMode < 0) {
            return fullTransitionLazy!!.value as Boolean
        }
        var cached = cachedFullTransition
        if (cached == null) {
            cached = isLifecycleAlive() && EdgeToEdgeConfig.isEnabled() && isTransitionEnter()
            cachedFullTransition = cached
        }
        return cached
    }
    // endregion

    // region ViewModelHost
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ViewModelReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ViewModelReceiver>
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val lifecycle: Lifecycle
        get() = host.lifecycle()

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ViewModelReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun <S : UiState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        onChange: StateCallback5<in ViewModelReceiver, in A, in B, in C, in D, in E, Unit>,
    ): SubscriptionHandle {
        return AssemSubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, onChange)
    }

    override fun <S : UiState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        onChange: StateCallback4<in ViewModelReceiver, in A, in B, in C, in D, Unit>,
    ): SubscriptionHandle {
        return AssemSubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, onChange)
    }

    override fun <S : UiState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        onChange: StateCallback3<in ViewModelReceiver, in A, in B, in C, Unit>,
    ): SubscriptionHandle {
        return AssemSubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, onChange)
    }

    override fun <S : UiState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        onChange: StateCallback2<in ViewModelReceiver, in A, in B, Unit>,
    ): SubscriptionHandle {
        return AssemSubscribeHelper.selectSubscribe2(model, this, config, onError, onChange, prop1, prop2)
    }

    override fun <S : UiState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        onChange: ViewModelReceiver.(A) -> Unit,
    ): SubscriptionHandle {
        return AssemSubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, onChange)
    }

    override fun <S : UiState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        onChange: ViewModelReceiver.(A) -> Unit,
    ): SubscriptionHandle {
        return AssemSubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, onChange)
    }

    override fun <S : UiState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: ((Throwable) -> Unit)?,
        onChange: ViewModelReceiver.(S) -> Unit,
    ): SubscriptionHandle {
        return AssemSubscribeHelper.subscribe(this, model, config, onError, onChange)
    }
    // endregion
}
