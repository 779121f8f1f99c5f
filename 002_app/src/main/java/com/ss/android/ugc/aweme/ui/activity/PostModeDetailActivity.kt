/*
 * Hosts the post-mode detail page and chooses, during onCreate, between two ways of running it:
 * when the shared photo view model reports page callbacks enabled (safEnabled), a root fragment
 * owns the page and the activity mostly defers to its super class; otherwise PostModeRootBridge
 * handles window setup, content inflation, back, pause, key and finish events. Before
 * super.onCreate the activity picks an activity animation, and after it configures window enter
 * and return transitions from the detail params. View models, the comment source and the
 * root-fragment flag come either from lazy holders or from fields filled on first use, depending
 * on initMode, which is fixed at construction.
 */
package com.ss.android.ugc.aweme.ui.activity

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.transition.TransitionSet
import android.view.KeyEvent
import android.view.View
import android.view.Window
import app.ui.ActivityGetter
import app.ui.ActivityGetterB
import app.ui.ActivityStoreProvider
import app.ui.AnimationHelper2
import app.ui.AssemActivityBase
import app.ui.AssemContextProvider
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.ClassReferences
import app.ui.CommentSourceProducer
import app.ui.ComponentResolver
import app.ui.CustomView55
import app.ui.DelayedEnterTask
import app.ui.DialogWindowHelper
import app.ui.EmptyCallback
import app.ui.EnterTransitionListener
import app.ui.ExploreCardTracker
import app.ui.ExploreCardTransition
import app.ui.FeatureFlags9
import app.ui.FeedViewUtils
import app.ui.FindFriendsFactory3
import app.ui.FragmentContract
import app.ui.FragmentFinder2
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListFactory
import app.ui.PageViewModelProducer
import app.ui.PerfTracer3
import app.ui.PostModeAltConfigurer
import app.ui.PostModeAudioFocusConfigurer
import app.ui.PostModeDefaultConfigurer
import app.ui.PostModeFullPageNavigator
import app.ui.PostModeRootBridge
import app.ui.PostModeViewModelFactory
import app.ui.PowerInterpolator
import app.ui.ReturnTransitionListener
import app.ui.ReturnTransitionListener2
import app.ui.SafFragment
import app.ui.SaveStateFlags
import app.ui.SharedEnterFinishListener
import app.ui.SharedEnterListener
import app.ui.SharedPendingState
import app.ui.SharedReturnFinishListener
import app.ui.SharedReturnListener
import app.ui.StatusBarHelper
import app.ui.ThemeFlags
import app.ui.ThemeVersion
import app.ui.ThemeVersionProvider
import app.ui.TimeLogState
import app.ui.TimeLoggerViewModelProducer
import app.ui.UseRootFragmentProducer
import app.ui.ViewInsetsConfig
import app.ui.ViewInsetsHelper
import app.ui.ViewModelDelegate
import app.ui.ViewModelFactoryProvider
import app.ui.ViewUtils
import app.ui.VolumeKeyFlags
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.model.ExploreCardDimensionParam
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailPageFragment
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel
import com.ss.android.ugc.aweme.viewmodel.PostModeTimeLoggerViewModel
import online.lihon.tiktok.R

class PostModeDetailActivity : AssemActivityBase(), FragmentFinder2 {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjAlZy4wHELIOSPCw6IDsqZhUjOjseJyEpDSonKSwgCCwnITMlPTY="
    }

    /**
     * Filled on the first getTimeLoggerViewModel call when initMode is not negative; stays null
     * otherwise.
     */
    @JvmField
    var timeLoggerViewModel: PostModeTimeLoggerViewModel? = null

    /**
     * Caches the first pageCallbacksEnabled value read by getUseRootFragmentForPageCallbacks, so
     * later changes in the shared view model are not seen.
     */
    @JvmField
    var useRootFragmentCache: Boolean? = null

    @JvmField
    var pageViewModel: PostModePageViewModel? = null

    @JvmField
    var commentContextSource: CommentContextSource? = null

    /**
     * Looked up by id on the first getViewPager call and reused afterwards; if that lookup returns
     * null, later calls look it up again.
     */
    @JvmField
    var viewPager: CustomView55? = null

    /**
     * Set only through setDetailPageFragment; read back through getDetailPageFragment.
     */
    @JvmField
    var detailPageFragment: FragmentContract? = null

    /**
     * Drives every branch in setupEnterTransition and configureActivityAnimation, so it must be
     * set before either runs; in the SAF path onCreate copies it from the shared view model,
     * otherwise it arrives through setDetailParams.
     */
    @JvmField
    var detailParams: PostModeDetailParams? = null

    /**
     * Restored from the saved state in onCreate and written back under "enter_from" in
     * onSaveInstanceState.
     */
    @JvmField
    var enterFrom: String? = null

    /**
     * Assigned once in onCreate; false before that, so any override called earlier takes the
     * bridge path.
     */
    @JvmField
    var safEnabled = false

    @JvmField
    var rootContainer: View? = null

    /**
     * Lets the first finish call in SAF mode hand closing to the root fragment and the next call
     * actually finish.
     */
    @JvmField
    var finishRequested = false

    // Negative: view models and caches come from the lazy holders below instead of the cached fields.
    @JvmField
    val initMode: Int = FeatureFlags9.mode

    /**
     * Non-null exactly when initMode is negative, which is why the getters can use !! on it in
     * that case; the same holds for the other nullable lazy holders below.
     */
    @JvmField
    val pageViewModelLazy: LazyValue<PostModePageViewModel>?

    @JvmField
    val timeLoggerViewModelLazy: LazyValue<PostModeTimeLoggerViewModel>?

    @JvmField
    val photoSharedViewModelDelegate: ViewModelDelegate<PhotoSharedViewModel>

    /**
     * Starts true in init and is only ever turned off by disableCallbacks; nothing here turns it
     * back on.
     */
    @JvmField
    var callbacksEnabled: Boolean

    @JvmField
    val commentContextSourceLazy: LazyValue<CommentContextSource>?

    @JvmField
    val rootFragmentClz: Class<out SafFragment>

    @JvmField
    val useRootFragmentLazy: LazyValue<Boolean>?

    init {
        // Because initMode is a val read once before this block, the choice between lazy holders
        // and cached fields cannot change for the life of the activity.
        pageViewModelLazy = if (initMode < 0) LazyFactory.create(PageViewModelProducer(this)) else null
        timeLoggerViewModelLazy = if (initMode < 0) LazyFactory.create(TimeLoggerViewModelProducer(this)) else null
        val kclz = ClassReferences.of(PhotoSharedViewModel::class.java)
        val storeProvider = ActivityStoreProvider(this)
        val prk = ViewModelFactoryProvider()
        val ml = ActivityGetter(this)
        val mm = ActivityGetterB(this)
        val mn = FindFriendsFactory3(this)
        // The shared photo view model is always resolved through this delegate, whatever initMode
        // is; onCreate reads it before super.onCreate, so the delegate must be usable that early.
        photoSharedViewModelDelegate = ViewModelDelegate(
            kclz, storeProvider, EmptyCallback(), AssemViewModelFactory.forActivity(this),
            AssemContextProvider.of(this), prk, ml, mm, mn
        )
        callbacksEnabled = true
        commentContextSourceLazy = if (initMode < 0) LazyFactory.create(CommentSourceProducer()) else null
        rootFragmentClz = PostModeDetailRootFragment::class.java
        useRootFragmentLazy = if (initMode < 0) LazyFactory.create(UseRootFragmentProducer(this)) else null
    }

    /**
     * The two modes inflate different layouts, so the content view is looked up by a different id
     * in each; it returns null until that layout exists.
     */
    override fun getContentView(): View? {
        if (safEnabled) {
            return findViewById(R.id.v1m)
        }
        return findViewById(R.id.sk_)
    }

    override fun initWindow() {
        PostModeRootBridge.initWindow(this)
    }

    /**
     * Configures window backgrounds and transitions from detailParams in one of three ways: a
     * degraded path with no shared-element transition, a float or scale path for ordinary detail
     * pages, and an explore-card or full-page path with custom enter and return sets. With
     * detailParams null, degrade is false and the card check gets null, so the outcome depends on
     * how FeedViewUtils and PostModeFullPageNavigator treat null.
     */
    fun setupEnterTransition() {
        val params = detailParams
        val degrade = params != null && params.enableAnimDegrade
        // Degraded animation skips every shared-element transition and instead posts a delayed
        // task; it returns early, so the later branches never run.
        if (degrade) {
            // For a floating page only the backgrounds become transparent; a non-floating,
            // non-card page keeps its backgrounds untouched.
            if (!FeedViewUtils.isExploreCardMode(params) && !PostModeFullPageNavigator.isFullPageParams(detailParams)) {
                val floatParams = detailParams
                if (floatParams != null && floatParams.enableFloat) {
                    val background: View? = findViewById(R.id.skz)
                    if (background != null) {
                        background.setBackgroundColor(0)
                    }
                    val content = getContentView()
                    if (content != null) {
                        content.setBackgroundColor(0)
                    }
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                }
            } else {
                // setTranslucent exists only from API 30; older releases get translucency from
                // StatusBarHelper a few steps below.
                if (Build.VERSION.SDK_INT >= 30) {
                    setTranslucent(true)
                }
                val background: View? = findViewById(R.id.skz)
                if (background != null) {
                    background.setBackgroundColor(0)
                }
                val content = getContentView()
                if (content != null) {
                    content.setBackgroundColor(0)
                }
                window.setBackgroundDrawableResource(android.R.color.transparent)
                val immersionWindow = ImmersionBar.LJIIZILJ(this)
                val barHelper = TuxImmersionBar(this, immersionWindow)
                immersionWindow.LJIILJJIL()
                barHelper.LIZLLL()
            }
            if (Build.VERSION.SDK_INT < 30) {
                StatusBarHelper.makeTranslucent(this)
            }
            // Clears the pending shared state and marks a transition on the page view model before
            // the delayed task runs, and reports that no exit animation is in progress.
            SharedPendingState.pendingState.setValue(null)
            getViewModel().transitionFlag = true
            val mainLooper = Looper.getMainLooper()
            // Runs the enter task 100 ms later on the main looper rather than at once.
            ViewUtils.postDelayed(100L, BPEAHandler(mainLooper), DelayedEnterTask(this))
            getViewModel().exitAnimating.setValue(false)
            return
        }
        val feedViewUtils = FeedViewUtils.INSTANCE
        // Non-degraded ordinary page: float gives transparent backgrounds and a scale transition,
        // enableScale alone gives just the scale transition, and neither (or null params) returns
        // with the default window transitions left in place.
        if (!FeedViewUtils.isExploreCardMode(params) && !PostModeFullPageNavigator.isFullPageParams(detailParams)) {
            val floatParams = detailParams
            if (floatParams != null) {
                if (floatParams.enableFloat) {
                    val background: View? = findViewById(R.id.skz)
                    if (background != null) {
                        background.setBackgroundColor(0)
                    }
                    val content = getContentView()
                    if (content != null) {
                        content.setBackgroundColor(0)
                    }
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                } else if (!floatParams.enableScale) {
                    return
                }
                // Holds the enter transition until startPostponedEnterTransition is called; until
                // then the shared elements do not animate in.
                postponeEnterTransition()
                val enterWindow: Window = window
                val enterParams = detailParams
                // The enableScale flag is passed into both transitions, so a floating page without
                // scale still gets a shared-element transition built with false.
                enterWindow.setSharedElementEnterTransition(
                    FeedViewUtils.createScaleTransition(enterParams != null && enterParams.enableScale)
                        .addListener(SharedEnterListener(this))
                )
                val returnWindow: Window = window
                val returnParams = detailParams
                returnWindow.setSharedElementReturnTransition(
                    FeedViewUtils.createScaleTransition(returnParams != null && returnParams.enableScale)
                        .addListener(SharedReturnListener())
                )
            }
            return
        }
        // Explore-card or full-page entry: the window is made fully transparent and immersive so
        // the card can expand over the previous screen.
        if (Build.VERSION.SDK_INT >= 30) {
            setTranslucent(true)
        }
        val background: View? = findViewById(R.id.skz)
        if (background != null) {
            background.setBackgroundColor(0)
        }
        val content = getContentView()
        if (content != null) {
            content.setBackgroundColor(0)
        }
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val immersionWindow = ImmersionBar.LJIIZILJ(this)
        val barHelper = TuxImmersionBar(this, immersionWindow)
        immersionWindow.LJIILJJIL()
        barHelper.LIZLLL()
        // Shared-element transitions here come from createDetailTransition with true for enter and
        // false for return.
        postponeEnterTransition()
        window.setSharedElementEnterTransition(
            feedViewUtils.createDetailTransition(detailParams, true).addListener(SharedEnterFinishListener())
        )
        val returnWindow: Window = window
        getPhotoSharedViewModel()
        returnWindow.setSharedElementReturnTransition(
            feedViewUtils.createDetailTransition(detailParams, false).addListener(SharedReturnFinishListener())
        )
        // Besides the shared-element transitions, the window's own enter and return transitions
        // are card transitions built from the explore card dimensions, which may be null when the
        // explore animation params are missing.
        val enterSet = TransitionSet()
        val enterCardDimension: ExploreCardDimensionParam? =
            detailParams?.exploreToFullPageAnimationParam?.exploreCardDimensionParam
        enterSet.addTransition(ExploreCardTransition(enterCardDimension, true))
        enterSet.setDuration(FeedViewUtils.getTransitionDuration(feedViewUtils, detailParams))
        enterSet.setInterpolator(PowerInterpolator(4.0f))
        // 0 is TransitionSet.ORDERING_TOGETHER, so all child transitions start at the same time;
        // the power interpolator with 4.0f and the duration from getTransitionDuration are the
        // same for enter and return.
        enterSet.setOrdering(0)
        enterSet.addListener(EnterTransitionListener(this))
        window.setEnterTransition(enterSet)
        val returnSet = TransitionSet()
        val returnCardDimension: ExploreCardDimensionParam? =
            detailParams?.exploreToFullPageAnimationParam?.exploreCardDimensionParam
        returnSet.addTransition(ExploreCardTransition(returnCardDimension, false))
        returnSet.setDuration(FeedViewUtils.getTransitionDuration(feedViewUtils, detailParams))
        returnSet.setInterpolator(PowerInterpolator(4.0f))
        returnSet.setOrdering(0)
        // Return gets two listeners, both given this activity, while enter gets one.
        returnSet.addListener(ReturnTransitionListener(this))
        returnSet.addListener(ReturnTransitionListener2(this))
        window.setReturnTransition(returnSet)
    }

    /**
     * Chooses exactly one activity animation: simple animation wins first, then swipe entry when
     * neither scale nor degrade is set; anything else prepares the window through
     * DialogWindowHelper and turns off the default transition. The audio focus configurer is added
     * in every case. Because it calls activityConfiguration and overridePendingTransition,
     * onCreate runs it before super.onCreate.
     */
    fun configureActivityAnimation() {
        val params = detailParams
        if (params != null && params.enableAnimSimple) {
            activityConfiguration(PostModeDefaultConfigurer())
        } else if (params != null && params.useSwipeEnterAnim && !params.enableScale && !params.enableAnimDegrade) {
            activityConfiguration(PostModeAltConfigurer())
        } else {
            // A failure while preparing the window is ignored so that creation continues without
            // that setup.
            try {
                DialogWindowHelper.prepareWindow(this)
            } catch (e: Throwable) {
            }
            // Zero for both resources removes the system's default open animation.
            overridePendingTransition(0, 0)
        }
        activityConfiguration(PostModeAudioFocusConfigurer(this))
    }

    override fun getDetailParams(): PostModeDetailParams? {
        return detailParams
    }

    override fun getPhotoSharedViewModel(): PhotoSharedViewModel {
        return photoSharedViewModelDelegate.value
    }

    override fun getDetailPageFragment(): FragmentContract? {
        return detailPageFragment
    }

    /**
     * In SAF mode the first call only asks the root fragment to close and records the request; the
     * second call reaches super.finish. If the root fragment is not a PostModeDetailRootFragment,
     * the first call still sets the flag and does nothing else, so only a second finish closes the
     * activity.
     */
    override fun finish() {
        if (safEnabled) {
            if (!finishRequested) {
                finishRequested = true
                val rootFragment = ComponentResolver.findRootFragment(this)
                if (rootFragment is PostModeDetailRootFragment) {
                    rootFragment.finish()
                }
                return
            }
            super.finish()
            return
        }
        // Outside SAF mode the bridge handles finishing before the activity closes.
        PostModeRootBridge.onFinish(this)
        super.finish()
    }

    override fun dispatchPageStart() {
        PostModeRootBridge.dispatchPageStart(this)
    }

    override fun getEnableSAF(): Boolean {
        return safEnabled
    }

    override fun getEnterFrom(): String? {
        return enterFrom
    }

    override fun getRootFragmentClz(): Class<out SafFragment> {
        return rootFragmentClz
    }

    /**
     * Lazy mode asks the lazy holder; otherwise the value is read once from the shared view model
     * and cached in useRootFragmentCache.
     */
    override fun getUseRootFragmentForPageCallbacks(): Boolean {
        if (initMode < 0) {
            return useRootFragmentLazy!!.value
        }
        var cached = useRootFragmentCache
        if (cached == null) {
            cached = getPhotoSharedViewModel().pageCallbacksEnabled
            useRootFragmentCache = cached
        }
        return cached
    }

    /**
     * In cached mode the model is built once, using the content view of the root fragment found at
     * that moment, or null if there is none yet, and reused for all later calls.
     */
    override fun getViewModel(): PostModePageViewModel {
        if (initMode < 0) {
            return pageViewModelLazy!!.value
        }
        var model = pageViewModel
        if (model == null) {
            val rootFragment = ComponentResolver.findRootFragment(this)
            var view: View? = null
            if (rootFragment is PostModeDetailRootFragment) {
                view = rootFragment.contentView
            }
            model = PostModeViewModelFactory.createPageViewModel(view, this)
            pageViewModel = model
        }
        return model
    }

    override fun isHomepageExplore(): Boolean {
        val params: VideoItemParams? = getPhotoSharedViewModel().itemParams
        // True only when the shared item params exist and their event type is exactly
        // "homepage_explore"; null params give false.
        return params?.mEventType == "homepage_explore"
    }

    override fun areCallbacksEnabled(): Boolean {
        return callbacksEnabled
    }

    override fun migrateDarkModeImplToFragment(): Boolean {
        return getPhotoSharedViewModel().pageCallbacksEnabled
    }

    override fun migrateImmersiveBarImplToFragment(): Boolean {
        return getPhotoSharedViewModel().pageCallbacksEnabled
    }

    override fun observe() {
        PostModeRootBridge.observe(this)
    }

    /**
     * SAF mode uses the default back handling; otherwise the bridge handles back entirely and
     * super.onBackPressed is not called here.
     */
    override fun onBackPressed() {
        if (safEnabled) {
            super.onBackPressed()
            return
        }
        PostModeRootBridge.onBackPressed(this)
    }

    /**
     * Pause is always forwarded to super first; the bridge is told only outside SAF mode.
     */
    public override fun onPause() {
        super.onPause()
        if (safEnabled) {
            return
        }
        PostModeRootBridge.onPause(this)
    }

    /**
     * Each return path closes the trace opened at entry. Outside SAF mode the resume time is
     * recorded in the time logger state and a resume event is posted to the page view model.
     */
    public override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity", "onResume", true)
        super.onResume()
        if (safEnabled) {
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity", "onResume", false)
            return
        }
        val timeLogState: TimeLogState = getTimeLoggerViewModel().timeLogState
        timeLogState.startTime = System.currentTimeMillis()
        getViewModel().resumeEvent.setValue(Unit)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity", "onResume", false)
    }

    // Forces pending pre-draw listeners (such as a postponed enter transition) to run before the activity stops.
    public override fun onStop() {
        // Errors from the dispatch are ignored so that stopping always completes.
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {
        }
    }

    /**
     * One-way switch read by areCallbacksEnabled.
     */
    override fun disableCallbacks() {
        callbacksEnabled = false
    }

    override fun getViewPager(): CustomView55? {
        var pager = viewPager
        if (pager == null) {
            pager = findViewById(R.id.view_pager)
            viewPager = pager
        }
        return pager
    }

    override fun onAttachContext(context: Context) {
        PostModeRootBridge.onAttachContext(this, context)
    }

    /**
     * Resources are refreshed right after the base context is attached; any failure is swallowed.
     */
    public override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }

    /**
     * The bridge sees every key event first, and super.dispatchKeyEvent always decides the return
     * value, so the volume check never consumes the event.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        PostModeRootBridge.dispatchKeyEvent(this, event)
        // Volume-up press: notify the page only while the music stream is below its maximum.
        if ((VolumeKeyFlags.enabled.value as Boolean) && event.action == 0 && event.repeatCount == 0
            && event.keyCode == 24
        ) {
            val systemService = getSystemService("audio")
            if (systemService is AudioManager) {
                // If reading the volume fails, the press is treated as already at maximum and no
                // event is sent. For example, volume 7 of 15 gives true and posts volumeKeyEvent;
                // 15 of 15 gives false.
                val belowMax: Boolean = try {
                    systemService.getStreamVolume(3) < ViewUtils.getStreamMaxVolume(systemService, 3)
                } catch (e: Exception) {
                    false
                }
                if (belowMax) {
                    getViewModel().volumeKeyEvent.setValue(Unit)
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun setDetailPageFragment(fragment: PostModeDetailPageFragment) {
        detailPageFragment = fragment
    }

    override fun setDetailParams(params: PostModeDetailParams?) {
        detailParams = params
    }

    /**
     * The order matters: SAF mode and the params are decided from the shared view model first, the
     * activity animation is chosen before super.onCreate, and transitions are set after it, once
     * the window exists.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity", "onCreate", true)
        // Saved state yields the stored value or an empty string when the key is absent; a fresh
        // launch leaves enterFrom null.
        enterFrom = if (savedInstanceState != null) savedInstanceState.getString("enter_from", "") else null
        PerfTracer3.mark("activity_create")
        safEnabled = getPhotoSharedViewModel().pageCallbacksEnabled
        ExploreCardTracker.INSTANCE.logStage(
            getPhotoSharedViewModel().initialDetailParams,
            getPhotoSharedViewModel().sharedFlag,
            "activity_create",
            safEnabled
        )
        // In SAF mode no layout is set here and the bridge is never involved.
        if (safEnabled) {
            detailParams = getPhotoSharedViewModel().initialDetailParams
            configureActivityAnimation()
            super.onCreate(savedInstanceState)
            setupEnterTransition()
            AnimationHelper2.onActivityCreated()
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity", "onCreate", false)
            return
        }
        // The bridge prepares before super.onCreate and again right after the layout is inflated,
        // before transitions that look up views in it.
        PostModeRootBridge.beforeCreate(this)
        configureActivityAnimation()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.egg)
        PostModeRootBridge.afterSetContentView(this)
        setupEnterTransition()
        AnimationHelper2.onActivityCreated()
        // From API 35 the content view gets an insets listener with the default config.
        if (Build.VERSION.SDK_INT >= 35) {
            val contentWindow: Window? = window
            if (contentWindow != null) {
                val decorView: View? = contentWindow.decorView
                if (decorView != null) {
                    val contentView: View? = decorView.findViewById(android.R.id.content)
                    if (contentView != null) {
                        ViewInsetsHelper.applyListener(contentView, ViewInsetsConfig.DEFAULT)
                    }
                }
            }
        }
        PerfTracer3.mark("activity_create_end")
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity", "onCreate", false)
    }

    /**
     * Mode 2 saves only "enter_from" and skips the framework state entirely; mode 1 saves normally
     * and then removes the saved-state registry entry; any other mode saves everything. For
     * example, mode 1 keeps the view hierarchy state but drops the registry bundle.
     */
    public override fun onSaveInstanceState(out: Bundle) {
        val params = detailParams
        ViewUtils.putString("enter_from", params?.eventType, out)
        val saveMode = SaveStateFlags.mode
        if ((saveMode.value as Number).toInt() == 2) {
            return
        }
        super.onSaveInstanceState(out)
        if ((saveMode.value as Number).toInt() == 1) {
            out.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
        }
    }

    fun setRootContainer(view: View?) {
        rootContainer = view
    }

    /**
     * After the base theme is applied, status and navigation bar styles can be layered on top,
     * then a version-specific style.
     */
    override fun setTheme(theme: Int) {
        super.setTheme(theme)
        if (ThemeFlags.getMode() != 0) {
            // If the requested theme is already one of these bar styles it is left alone, so
            // applying one of them does not trigger another pass.
            val settingFlag = arrayOf<Int>(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)
            if (!ListFactory.of(settingFlag).contains(theme)) {
                val statusBarAttrValue: Int? = AttrResolver.resolveInt(R.attr.g5f, this)
                // Status bar counts as light only when the attribute resolves to -1: -1 applies
                // a_1, while 0 or a missing value applies a_0.
                val isLightStatusbarByTheme = statusBarAttrValue != null && statusBarAttrValue == -1
                val navBarAttrValue: Int? = AttrResolver.resolveInt(R.attr.g5g, this)
                // Navigation bar counts as light unless the attribute resolves to 0: a missing
                // value or 5 applies a_2, and 0 applies a9z.
                val isLightNavbarByTheme = navBarAttrValue == null || navBarAttrValue != 0
                if (isLightStatusbarByTheme) {
                    getTheme().applyStyle(R.style.a_1, true)
                } else {
                    getTheme().applyStyle(R.style.a_0, true)
                }
                if (isLightNavbarByTheme) {
                    getTheme().applyStyle(R.style.a_2, true)
                } else {
                    getTheme().applyStyle(R.style.a9z, true)
                }
            }
        }
        // Only V1 and V2 add a style; any other version leaves the theme as it is.
        val version = ThemeVersionProvider.current()
        if (version == ThemeVersion.V1) {
            getTheme().applyStyle(R.style.a_4, true)
        } else if (version == ThemeVersion.V2) {
            getTheme().applyStyle(R.style.a_5, true)
        }
    }

    override fun checkEnterParams(
        groupId: String?,
        authorId: String?,
        enterFrom: String?,
        param: PostModeDetailParams?
    ): Boolean {
        return PostModeRootBridge.checkEnterParams(groupId, authorId, enterFrom, param)
    }

    override fun getPageType(): Int {
        return 0
    }

    override fun isDelegateFragmentManager(): Boolean {
        return true
    }

    /**
     * The closing MethodIDManager call runs only when the opening call returned true.
     */
    public override fun onStart() {
        val traced = MethodIDManager.LJI(72038)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity", "onStart", false)
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.ui.activity.PostModeDetailActivity", "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * In cached mode a new CommentContextSource is created on the first call and the same instance
     * is returned afterwards.
     */
    override fun getCommentContextSource(): CommentContextSource {
        if (initMode < 0) {
            return commentContextSourceLazy!!.value
        }
        var source = commentContextSource
        if (source == null) {
            source = CommentContextSource()
            commentContextSource = source
        }
        return source
    }

    /**
     * In cached mode the model is built once from the current content view, which is null before
     * the layout is inflated, and kept for later calls; onResume reads it outside SAF mode.
     */
    override fun getTimeLoggerViewModel(): PostModeTimeLoggerViewModel {
        if (initMode < 0) {
            return timeLoggerViewModelLazy!!.value
        }
        var model = timeLoggerViewModel
        if (model == null) {
            model = PostModeViewModelFactory.createTimeLoggerViewModel(getContentView(), this)
            timeLoggerViewModel = model
        }
        return model
    }
}
