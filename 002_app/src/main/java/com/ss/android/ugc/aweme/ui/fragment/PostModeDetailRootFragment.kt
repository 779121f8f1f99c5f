/*
 * Hosts the post-mode detail screen as a fragment that owns its page-level state and hands most
 * lifecycle work to PostModeRootBridge. The page view model, the time-logger view model and the
 * comment source come either from lazy holders or from fields filled on first use, depending on
 * lazyMode, and are handed out through the PostModeDetailHost getters. In explore card mode
 * without edge-to-edge on API 29+, onCreate records the navigation bar state and suppresses layout
 * of the activity content container. Under the same three checks, onDestroy posts a
 * ContainerPostRunnable to that container. onCreateView wraps the inflated layout, chooses insets
 * and background from detailParams, and registers view-tree owners on the wrapper.
 */
package com.ss.android.ugc.aweme.ui.fragment

import app.lambda.PendingRunnable
import app.ui.ActivityContentFinder
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AssemContextProvider
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.BoolFragmentAction
import app.ui.CommentSourceInit
import app.ui.ContainerPostRunnable
import app.ui.EdgeToEdgeConfig
import app.ui.EmptyCallback
import app.ui.ExploreCardTracker
import app.ui.FeedViewUtils
import app.ui.FragmentAction
import app.ui.FragmentContract
import app.ui.FragmentRefProvider
import app.ui.InsetsHelper
import app.ui.InsetsTypes
import app.ui.InvalidatingView
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.MainHandlerProvider
import app.ui.PageVmInit
import app.ui.PerfTracer
import app.ui.PostModeDetailHost
import app.ui.PostModeFullPageNavigator
import app.ui.PostModeRootBridge
import app.ui.PostModeViewPager
import app.ui.PresenterConfig
import app.ui.ResetTask
import app.ui.RetainedTask
import app.ui.RootExtension
import app.ui.TimeLoggerVmInit
import app.ui.TransitionBuilderAction
import app.ui.TransitionSetupAction
import app.ui.TrueFragmentAction
import app.ui.ViewModelDelegate
import app.ui.ViewUtils
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.SAFTikTokFragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel
import com.ss.android.ugc.aweme.viewmodel.PostModeTimeLoggerViewModel

import online.lihon.tiktok.R

open class PostModeDetailRootFragment : SAFTikTokFragment(), PostModeDetailHost {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjAlZykhKSHELIOSIhLCEnZhUjOjseJyEpDSonKSwgGyA8PAM+KCg+LSs4"

        /**
         * True only when the config flag is on and the device runs API 35 or higher. For example,
         * on API 34 it is false even with the flag on, so onCreate and onDestroy still take the
         * explore-card branch there.
         */
        @JvmStatic
        fun isEdgeToEdgeEnabled(): Boolean {
            return EdgeToEdgeConfig.isEnabled() && Build.VERSION.SDK_INT >= 35
        }
    }

    @JvmField
    var timeLoggerViewModel: PostModeTimeLoggerViewModel? = null

    @JvmField
    var pageViewModel: PostModePageViewModel? = null

    @JvmField
    var commentSource: CommentContextSource? = null

    @JvmField
    var pagerView: PostModeViewPager? = null

    @JvmField
    var detailPage: FragmentContract? = null

    @JvmField
    var enterFrom: String? = null

    @JvmField
    var detailParams: PostModeDetailParams? = null

    @JvmField
    var pendingRunnable: PendingRunnable? = null

    @JvmField
    var rootView: View? = null

    @JvmField
    var rootExtension: RootExtension? = null

    /**
     * Holds the window's navigationBarColor as read in onCreate. It stays null unless the
     * explore-card branch ran and the activity and window were non-null.
     */
    @JvmField
    var exploreCardNavigationBarLightColor: Int? = null

    /**
     * Set in onCreate to whether the decor view's systemUiVisibility had
     * SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR. It keeps false when the explore-card branch does not
     * run.
     */
    @JvmField
    var exploreCardLightNavigationBar: Boolean = false

    // Below zero the view models and the comment source come from the lazy holders,
    // otherwise they are created on first use and cached in the fields above.
    @JvmField
    val lazyMode: Int = LazyInitConfig.MODE

    /**
     * Null whenever lazyMode >= 0, so the !! in getViewModel is reached only when this holder
     * exists. The same holds for the other two lazy holders.
     */
    @JvmField
    val pageViewModelLazy = if (lazyMode < 0) LazyFactory.create(PageVmInit(this)) else null

    @JvmField
    val timeLoggerViewModelLazy = if (lazyMode < 0) LazyFactory.create(TimeLoggerVmInit(this)) else null

    /**
     * Resolved through ViewModelDelegate on first access. It is returned by getSharedViewModel and
     * read for tracking at the end of onCreate and onCreateView.
     */
    private val photoSharedViewModel: PhotoSharedViewModel by ViewModelDelegate(
        PhotoSharedViewModel::class,
        FragmentRefProvider(this),
        EmptyCallback(),
        AssemViewModelFactory.getFactory(this),
        AssemContextProvider.provide(this),
        PresenterConfig(),
        BoolFragmentAction(this, false),
        TrueFragmentAction(this, true),
        FragmentAction(this)
    )

    /**
     * Starts true. disableSwipe only ever sets it to false, and nothing in this class turns it
     * back on.
     */
    @JvmField
    var swipeEnabled = true

    @JvmField
    val commentSourceLazy = if (lazyMode < 0) LazyFactory.create(CommentSourceInit()) else null

    @JvmField
    val layoutId: Int = R.layout.egn

    init {
        MS(RetainedTask())
    }

    final override fun getPageType(): Int {
        return 0
    }

    /**
     * In non-lazy mode, fetches the model from this fragment's ViewModelProviders store under the
     * key "POST_MODE_PAGE" and caches it in the field. Repeated calls return the same instance for
     * as long as that store lives.
     */
    final override fun getViewModel(): PostModePageViewModel {
        if (lazyMode < 0) {
            return pageViewModelLazy!!.value as PostModePageViewModel
        }
        var model = pageViewModel
        if (model == null) {
            model = ViewModelProviders.of(this).get("POST_MODE_PAGE", PostModePageViewModel::class.java)
            pageViewModel = model
        }
        return model
    }

    /**
     * In non-lazy mode this is a plain object created once per fragment instance. Unlike the view
     * models, it is not kept in a ViewModel store.
     */
    final override fun getCommentContextSource(): CommentContextSource {
        if (lazyMode < 0) {
            return commentSourceLazy!!.value as CommentContextSource
        }
        var source = commentSource
        if (source == null) {
            source = CommentContextSource()
            commentSource = source
        }
        return source
    }

    final override fun getContainerView(): View? {
        return rootView
    }

    final override fun prepareLayout() {
        PostModeRootBridge.prepareLayout(this)
    }

    /**
     * Returns null when the fragment is not attached. It prefers the finder's result when that is
     * a ViewGroup; otherwise it falls back to the view with id om4, which can itself be null.
     */
    fun getContentContainer(): ViewGroup? {
        val activity = this.activity ?: return null
        val contentView = ActivityContentFinder.find(activity)
        val root = contentView as? ViewGroup
        if (root != null) {
            return root
        }
        return activity.findViewById(R.id.om4)
    }

    final override fun getDetailParams(): PostModeDetailParams? {
        return detailParams
    }

    final override fun setDetailParams(params: PostModeDetailParams?) {
        detailParams = params
    }

    final override fun getSharedViewModel(): PhotoSharedViewModel {
        return photoSharedViewModel
    }

    /**
     * Same pattern as getViewModel, with the key "POST_MODE_TIME_LOGGER". onResume writes the
     * resume start time into this model.
     */
    final override fun getTimeLoggerViewModel(): PostModeTimeLoggerViewModel {
        if (lazyMode < 0) {
            return timeLoggerViewModelLazy!!.value as PostModeTimeLoggerViewModel
        }
        var model = timeLoggerViewModel
        if (model == null) {
            model = ViewModelProviders.of(this).get("POST_MODE_TIME_LOGGER", PostModeTimeLoggerViewModel::class.java)
            timeLoggerViewModel = model
        }
        return model
    }

    final override fun getDetailPage(): FragmentContract? {
        return detailPage
    }

    final override fun setDetailPage(fragment: PostModeDetailPageFragment) {
        detailPage = fragment
    }

    final override fun getEnterFrom(): String? {
        return enterFrom
    }

    /**
     * True only for a non-null videoItemParams whose mEventType equals "homepage_explore". Null
     * params compare as false.
     */
    final override fun isHomepageExplore(): Boolean {
        val params = getSharedViewModel().videoItemParams
        return params?.mEventType == "homepage_explore"
    }

    final override fun disableSwipe() {
        swipeEnabled = false
    }

    final override fun isSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    final override fun observe() {
        PostModeRootBridge.observeFragment(this)
    }

    final override fun notifyPageReady() {
        PostModeRootBridge.notifyReady(this)
    }

    /**
     * The bridge runs before super.finish(), while the fragment is still in its pre-finish state.
     */
    final override fun finish() {
        PostModeRootBridge.onFinish(this)
        super.finish()
    }

    /**
     * Always reports the back press as consumed, whatever the bridge did with it.
     */
    final override fun onBackPressed(): Boolean {
        PostModeRootBridge.handleBackPressed(this)
        return true
    }

    /**
     * The bridge sees every key event first; the returned value comes only from super.
     */
    final override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean? {
        PostModeRootBridge.handleKeyEvent(this, keyEvent)
        return super.dispatchKeyEvent(keyEvent)
    }

    /**
     * Caches the first successful lookup. Before onCreateView this.view is null, so null is stored
     * and the next call looks again.
     */
    final override fun getPagerView(): PostModeViewPager? {
        var view = pagerView
        if (view == null) {
            view = this.view?.findViewById(R.id.view_pager)
            pagerView = view
        }
        return view
    }

    /**
     * With a null map, passes a ResetTask to MS and stops. Otherwise it builds a
     * TransitionBuilderAction from this fragment, the map and i.
     */
    fun postSetupTask(i: Int, map: Map<Any?, Any?>?) {
        if (map == null) {
            MS(ResetTask())
            return
        }
        MS(TransitionBuilderAction(this, map, i))
    }

    final override fun notifyAttach(context: Context) {
        PostModeRootBridge.attach(this, context)
    }

    /**
     * enterFrom is read from the saved-state bundle, not from arguments. It is null on a first
     * creation (bundle is null) and "" when the key is missing.
     */
    final override fun onCreate(bundle: Bundle?) {
        enterFrom = bundle?.getString("enter_from", "")

        PerfTracer.markPoint("root_fragment_create")

        // initRoot runs before the explore-card check below, which reads detailParams.
        PostModeRootBridge.initRoot(this)

        // Runs only in explore card mode with edge-to-edge off on API 29+. onDestroy repeats these
        // exact checks before posting ContainerPostRunnable to the same container.
        if (FeedViewUtils.isExploreCardMode(detailParams) && !isEdgeToEdgeEnabled() && Build.VERSION.SDK_INT >= 29) {
            // Remember the navigation bar state before the content container stops laying out.
            val activity2 = this.activity
            if (activity2 != null) {
                val window = activity2.window
                if (window != null) {
                    exploreCardNavigationBarLightColor = window.navigationBarColor
                    exploreCardLightNavigationBar =
                        (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0
                }
            }
            // The content container stays layout-suppressed until onDestroy posts
            // ContainerPostRunnable to it.
            getContentContainer()?.suppressLayout(true)
        }

        // The TransitionSetupAction is passed to MS before super.onCreate, and
        // PostModeRootBridge.onCreated runs only after super.onCreate returns.
        MS(TransitionSetupAction(this))
        super.onCreate(bundle)
        PostModeRootBridge.onCreated(this)
        PerfTracer.markPoint("root_fragment_create_end")
        ExploreCardTracker.track(
            getSharedViewModel().sourceTag, getSharedViewModel().aweme, "root_fragment_create",
            getSharedViewModel().logExtra
        )
    }

    final override fun onSaveInstanceState(bundle: Bundle) {
        // Saves detailParams' eventType, not enterFrom, under "enter_from". After recreation,
        // onCreate therefore reads the event type back; a null detailParams passes null.
        ViewUtils.putString("enter_from", detailParams?.eventType, bundle)
        super.onSaveInstanceState(bundle)
    }

    final override fun shouldHandleEvent(str: String?, str2: String?, str3: String?, detailParams: PostModeDetailParams?): Boolean {
        return PostModeRootBridge.checkShouldHandle(str, str2, str3, detailParams)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        PerfTracer.markPoint("root_fragment_create_view")

        // The inflated layout is wrapped in an InvalidatingView with id v1p. rootView, which
        // getContainerView returns, is this wrapper rather than the inflated layout.
        val hView = ViewUtils.inflate(inflater, layoutId, container, false)
        val __root = InvalidatingView(inflater.context)
        __root.id = R.id.v1p
        __root.addView(hView)
        rootView = __root

        val edgeToEdgeEnabled = isEdgeToEdgeEnabled()
        // Insets are applied unless edge-to-edge is on in explore card mode.
        val applyInsets = !(edgeToEdgeEnabled && FeedViewUtils.isExploreCardMode(detailParams))
        // Example: on API 35 with edge-to-edge on in explore card mode, applyInsets is false and
        // nothing is applied. Below API 35, insets are never applied here.
        if (Build.VERSION.SDK_INT >= 35 && applyInsets) {
            rootView?.let { InsetsHelper.applyInsets(it, InsetsTypes.systemBars) }
        }

        val params = detailParams
        // A null detailParams counts as enableFloat being off.
        val explorePosterEnabled = params != null && params.enableFloat

        // A floating page clears the root background and makes both the root and sl6 transparent.
        // Otherwise the transparent style colors the root from attr a04 when that resolves.
        // Failing both, only explore card mode or a full-page entry makes the root and sl6
        // transparent.
        if (explorePosterEnabled) {
            rootView?.background = null
            rootView?.findViewById<View>(R.id.sl6)?.setBackgroundColor(Color.TRANSPARENT)
            rootView?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            if (EdgeToEdgeConfig.isTransparentStyle()) {
                val root = rootView
                val color = root?.let { AttrResolver.resolve(R.attr.a04, it.context) }
                if (color != null) {
                    root.setBackgroundColor(color)
                }
            } else {
                if (FeedViewUtils.isExploreCardMode(detailParams) || PostModeFullPageNavigator.isFullPageEntry(detailParams)) {
                    rootView?.findViewById<View>(R.id.sl6)?.setBackgroundColor(Color.TRANSPARENT)
                    rootView?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }

        PerfTracer.markPoint("root_fragment_create_view_end")

        ExploreCardTracker.track(
            getSharedViewModel().sourceTag, getSharedViewModel().aweme, "root_fragment_create_view",
            getSharedViewModel().logExtra
        )

        val rootViewForActivityHolder = rootView

        // Any exception thrown while registering the owners is swallowed by runCatching, and the
        // wrapper is returned anyway.
        runCatching {
            if (rootViewForActivityHolder != null) {
                ViewTreeLifecycleOwner.set(rootViewForActivityHolder, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootViewForActivityHolder, this)
                // The saved-state registry owner is registered through the view tag directly, next
                // to the lifecycle and ViewModel store owners.
                rootViewForActivityHolder.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }

        return rootViewForActivityHolder
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Removes pendingRunnable from the main handler so it cannot run after destruction, then
        // clears the field.
        pendingRunnable?.let { MainHandlerProvider.get().removeCallbacks(it) }
        pendingRunnable = null
        if (FeedViewUtils.isExploreCardMode(detailParams) && !isEdgeToEdgeEnabled() && Build.VERSION.SDK_INT >= 29) {
            getContentContainer()?.let { contentContainer ->
                HandlerHook.viewPost(contentContainer, ContainerPostRunnable(contentContainer))
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        PostModeRootBridge.pausePage(this)
    }

    final override fun onResume() {
        super.onResume()
        // Each resume resets the logger's start time and emits Unit on resumeEvent. In non-lazy
        // mode, this call creates the view models if they do not exist yet.
        getTimeLoggerViewModel().timeLogState.startTime = System.currentTimeMillis()
        getViewModel().resumeEvent.value = Unit
    }
}
