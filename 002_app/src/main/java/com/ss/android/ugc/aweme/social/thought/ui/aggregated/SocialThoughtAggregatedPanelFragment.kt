/*
 * Hosts the aggregated thoughts panel, a Compose UI inside a height-limited scrollable frame, as a
 * fragment nested in a TuxSheet. onCreateView builds the view and sizes it to 80% of the area
 * below the status bar, optionally animating up from a pendingHeight set before creation.
 * onViewCreated logs entry and seeds the view model once per view model instance. onStart saves
 * the parent sheet dialog window's flags, colors and container paddings and then makes its
 * navigation bar transparent and edge-to-edge; onStop restores those saved values and clears them.
 * LazyInitConfig.mode, read at construction, picks whether the view model is resolved through a
 * lazy delegate or a nullable cache.
 */
package com.ss.android.ugc.aweme.social.thought.ui.aggregated

import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.BackPressHandler
import app.ui.ComposeBindMode
import app.ui.ComposeBinder
import app.ui.ComposeStrategy
import app.ui.EdgeToEdgeViewState
import app.ui.EventLogger
import app.ui.InsetsUtils
import app.ui.LazyInitConfig
import app.ui.SceneUtils
import app.ui.ScrollableThoughtFrameLayout
import app.ui.SheetStateListener
import app.ui.StatusBarUtils
import app.ui.ThoughtRepository
import app.ui.ViewUtils
import app.ui.ViewUtils2

import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.sheet.sheet.TuxSheet

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * Panel fragment showing the aggregated thoughts inside a sheet.
 */
class SocialThoughtAggregatedPanelFragment : BaseFragment(), SheetStateListener {

    // A negative mode resolves the view model through a lazy delegate, otherwise it is cached on first use
    private val lazyMode: Int = LazyInitConfig.mode

    /**
     * Only built when lazyMode is negative; otherwise it is null and the getter below uses
     * cachedViewModel instead.
     */
    private val viewModelLazy: Lazy<SocialThoughtAggregatedVM>? =
        if (lazyMode < 0) lazy { ViewModelProvider(this)[SocialThoughtAggregatedVM::class.java] } else null

    private var cachedViewModel: SocialThoughtAggregatedVM? = null

    /**
     * Both branches resolve through ViewModelProvider(this), so they return the same
     * fragment-scoped instance, which needs the fragment to be attached when first read.
     */
    val viewModel: SocialThoughtAggregatedVM
        get() {
            if (lazyMode < 0) {
                // Non-null here because viewModelLazy is created exactly when lazyMode is
                // negative, and lazyMode never changes after construction.
                return viewModelLazy!!.value
            }
            var vm = cachedViewModel
            if (vm == null) {
                vm = ViewModelProvider(this)[SocialThoughtAggregatedVM::class.java]
                cachedViewModel = vm
            }
            return vm
        }

    /**
     * Invoked when the Compose panel asks to close; the fragment does not dismiss anything itself,
     * so the owner must set this to close the sheet.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * Height in pixels to start the panel at on the next onCreateView; consumed and reset to null
     * there, and ignored unless it is at least 1 and below the computed peek height.
     */
    var pendingHeight: Int? = null
    private var heightRunnable: Runnable? = null
    private var animator: ValueAnimator? = null
    override fun onSheetStateChanged(sheet: TuxSheet, state: Int) {}
    override fun onSheetSlide(sheet: TuxSheet, dy: Float) {}

    /**
     * Empty string when there are no arguments or no enter_from entry.
     */
    val enterFrom: String get() = arguments?.getString(ARG_ENTER_FROM) ?: ""

    private val backPressHandler: BackPressHandler? by lazy {
        BackPressHandler.create(this)
    }

    /**
     * Back is consumed only when a handler was created and reports it can handle back; a null
     * handler means it is not consumed.
     */
    override fun onBackPress(): Boolean {
        return backPressHandler?.canHandleBack() == true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wrap Compose in a ScrollableThoughtFrameLayout with a constrained height.
        val wrapper = ScrollableThoughtFrameLayout(requireContext())
        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ComposeStrategy.viewCompositionStrategy)
            ComposeBinder.setContent(this, ComposeBindMode.Auto) {
                SocialThoughtAggregatedPanel(
                    viewModel = viewModel,
                    onDismiss = {
                        dismissCallback?.invoke()
                    },
                )
            }
        }
        wrapper.addView(composeView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // Constrain to 80% of the screen height below the status bar
        val metrics = Resources.getSystem().displayMetrics
        val screenHeight = metrics.heightPixels
        val statusBarHeight = SceneUtils.getStatusBarHeight(requireActivity())
        // Example: a 2400 px screen with an 80 px status bar gives (2400 - 80) * 0.8 = 1856 px,
        // with any fraction truncated by toInt.
        val peekHeight = ((screenHeight - statusBarHeight) * 0.80f).toInt()

        // A pending height of zero or less, or at or above peekHeight, is discarded, so the panel
        // only ever grows toward peekHeight; with peek 1856, 1200 is kept and 1900 is dropped.
        val savedH = pendingHeight?.takeIf { it >= 1 && it < peekHeight }
        // Cleared at once so a recreated view does not replay the same start height.
        pendingHeight = null

        ViewUtils2.prepareContainer(wrapper)

        wrapper.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            savedH ?: peekHeight)

        // Starting from a saved height, grow the panel to its full height once laid out
        if (savedH != null) {
            // Posted so the animation starts after the wrapper is attached; the runnable is kept
            // so onDestroyView can remove it if the view goes away first.
            wrapper.post(Runnable {
                animator = ValueAnimator.ofInt(savedH, peekHeight).apply {
                    // Each frame sets fresh MATCH_PARENT-wide layout params carrying the
                    // interpolated height, for example rising from 1200 to 1856.
                    addUpdateListener { animation ->
                        wrapper.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, animation.animatedValue as Int)
                    }
                    start()
                }
            }.also { heightRunnable = it })
        }

        // Set view tree owners for Compose
        try {
            // The lifecycle owner is the view lifecycle, so composition ends with the view, while
            // view models are scoped to the fragment; the saved-state owner is set through a view
            // tag.
            wrapper.setViewTreeLifecycleOwner(viewLifecycleOwner)
            wrapper.setViewTreeViewModelStoreOwner(this)
            wrapper.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityHostBinder.bind(activity as? ActivityHost)
        } catch (e: Throwable) {
            // Failures while binding the owners are ignored
        }

        return wrapper
    }

    override fun onDestroyView() {
        // Removes a posted start-height runnable that has not run yet and cancels a running
        // animation, so neither touches the wrapper after the view is destroyed.
        heightRunnable?.let { view?.removeCallbacks(it) }
        heightRunnable = null
        animator?.cancel(); animator = null
        // Reading the lazy here creates the handler if it was never used before.
        backPressHandler?.release()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Make the navigation bar of the sheet window transparent while the panel is shown.
        if (sheetWindow == null) {
            // Does nothing unless the parent is a TuxSheet that is also a DialogFragment with a
            // dialog and window; the sheetWindow check makes this setup run once until onStop
            // clears it.
            val sheet = parentFragment as? TuxSheet ?: return
            val dlg = (sheet as? DialogFragment)?.dialog ?: return
            val w = dlg.window ?: return
            sheetWindow = w

            // Save nav bar state for restoration on stop
            savedNavBarColor = w.navigationBarColor
            // The divider color exists from API 28 and contrast enforcement from API 29, so each
            // is saved and overridden only on those levels, leaving its saved field null
            // otherwise.
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                savedNavBarDividerColor = w.navigationBarDividerColor
                w.navigationBarDividerColor = 0
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    savedNavBarContrastEnforced = w.isNavigationBarContrastEnforced
                    w.isNavigationBarContrastEnforced = false
                }
            }
            // Flag states are stored as booleans so onStop can set or clear each flag to match.
            savedDrawsSystemBarBg = (w.attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0
            savedTranslucentNavigation = (w.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0

            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            // With system bar backgrounds drawn, translucent navigation off and content laid out
            // behind the bars, the transparent navigation bar shows the panel beneath it.
            StatusBarUtils.setDecorFitsSystemWindows(w, false)
            w.navigationBarColor = android.graphics.Color.TRANSPARENT

            // Drop fitsSystemWindows and the bottom padding of the panel containers,
            // keeping the previous values for onStop.
            val panelContainers = arrayOf(
                ViewUtils.findView(w, R.id.f16),
                ViewUtils.findView(w, R.id.f8_),
                ViewUtils.findView(w, R.id.g1i))
                .filterNotNull().distinct()

            // Captured before any change; the distinct() call above keeps a view found under
            // several ids from being recorded and reset twice.
            insetStates = panelContainers.map { view ->
                EdgeToEdgeViewState(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom, view, view.fitsSystemWindows)
            }
            panelContainers.forEach { v ->
                v.fitsSystemWindows = false
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, 0)
            }
            // Requests a new insets pass so the cleared padding and fitsSystemWindows take effect.
            InsetsUtils.requestApplyInsets(w.decorView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel
        // Missing arguments become empty strings and are logged as such.
        val fromThoughtId = arguments?.getString(ARG_FROM_THOUGHT_ID) ?: ""
        val enterFrom = this.enterFrom
        val enterMethod = arguments?.getString(ARG_ENTER_METHOD) ?: ""
        val position = arguments?.getString(ARG_POSITION) ?: ""
        // Log the panel entry once, seed the state from the cached thoughts, then load
        if (!vm.enterLogged) {
            // The flag lives on the view model, which outlives view recreation, so a recreated
            // view with the same view model neither logs again nor reloads.
            vm.enterLogged = true
            vm.enterFrom = enterFrom
            EventLogger.onEvent(
                "ttsocial_friends_thoughts_panel_enter",
                mapOf(
                    "enter_from" to enterFrom,
                    "enter_method" to enterMethod,
                    "position" to position,
                    "from_author_id" to "",
                    "from_thought_id" to fromThoughtId,
                ),
            )
            if (ThoughtRepository.hasCachedThoughts()) {
                // The cached id is read under the repository lock; the thoughts and meta are read
                // by separate calls afterwards.
                vm.cachedId = synchronized(ThoughtRepository.lock) { ThoughtRepository.cachedId }
                val cached = ThoughtRepository.getCachedThoughts()
                // The UI state takes the cached thoughts and meta before applyCachedThoughts runs
                // on the same list.
                vm.uiState.update { it.copy(cached, ThoughtRepository.getCachedMeta()) }
                vm.applyCachedThoughts(cached)
            }
            // Runs whether or not a cache existed.
            vm.loadInitialThoughts()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects and discards every value while the view's lifecycle scope is active and
            // stops when the view is destroyed.
            viewModel.timeAgoTeller.collect { }
        }
    }

    override fun onStop() {
        // Restore the sheet window's state saved in onStart
        sheetWindow?.let { w ->
            insetStates.forEach { s ->
                s.view.fitsSystemWindows = s.fitsSystemWindows
                s.view.setPadding(s.paddingLeft, s.paddingTop, s.paddingRight, s.paddingBottom)
            }
            // Reached only if onStart captured a window; the decor is set back to fitting system
            // windows unconditionally, not to whatever it was before onStart.
            StatusBarUtils.setDecorFitsSystemWindows(w, true)
            // A null saved value, such as the divider color below API 28, leaves that window
            // property untouched.
            savedNavBarColor?.let { w.navigationBarColor = it }
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                savedNavBarDividerColor?.let { w.navigationBarDividerColor = it }
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    savedNavBarContrastEnforced?.let { w.isNavigationBarContrastEnforced = it }
                }
            }
            if (savedDrawsSystemBarBg == true) w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) else w.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (savedTranslucentNavigation == true) w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) else w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            InsetsUtils.requestApplyInsets(w.decorView)
            // Clearing everything lets the next onStart save fresh values instead of reusing old
            // ones.
            sheetWindow = null
            savedNavBarColor = null
            savedNavBarDividerColor = null
            savedNavBarContrastEnforced = null
            savedDrawsSystemBarBg = null
            savedTranslucentNavigation = null
            insetStates = emptyList()
        }
        super.onStop()
    }

    // Window state preservation for nav bar
    private var sheetWindow: Window? = null
    /**
     * Each saved value is null outside an onStart/onStop pair, and also when its API level was too
     * low to read it.
     */
    private var savedNavBarColor: Int? = null
    private var savedNavBarDividerColor: Int? = null
    private var savedNavBarContrastEnforced: Boolean? = null
    private var savedDrawsSystemBarBg: Boolean? = null
    private var savedTranslucentNavigation: Boolean? = null
    /**
     * Original padding and fitsSystemWindows of each panel container changed in onStart.
     */
    private var insetStates: List<EdgeToEdgeViewState> = emptyList()

    companion object {
        // Argument keys read by enterFrom and onViewCreated; callers must store string values
        // under these names.
        private const val ARG_ENTER_FROM = "enter_from"
        private const val ARG_ENTER_METHOD = "enter_method"
        private const val ARG_POSITION = "position"
        private const val ARG_FROM_THOUGHT_ID = "from_thought_id"

        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYjKiYyJGs4ISAmLy04Zzo6ZiQrHELIOSLj02LyQ4LCt9GyovIC4/HC0jPCg7PAQrLj02LyQ4LCsDKSspJQkhKSIhLCEn"
    }
}
