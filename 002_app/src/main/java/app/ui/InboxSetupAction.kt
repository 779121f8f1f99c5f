/*
 * Finishes the inbox fragment's view setup once the base onViewCreated has run. It resets
 * first-screen tracking, sizes the status bar and float container, and configures the notification
 * icon and indicator. It then wires the RecyclerView, scroller, fling speed and refresh layout,
 * along with the bottom layout's touch area and subscriptions. Views are looked up once and cached
 * into fragment fields for later calls. Flags decide whether an AdapterNotifier is built in legacy
 * or newer mode. Every exit point, including the early returns, ends with
 * imChatService.openChat(fragment).
 */
package app.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.aweme.notification.view.FixedLinearlayoutManager
import java.lang.reflect.Field
import java.util.ArrayList
import kotlin.jvm.functions.Function0

class InboxSetupAction(val fragment: InboxFragmentV2, val view: View, val savedState: Bundle?) : Function0<Unit> {
    override fun invoke() {
        // The base view creation must run first so that fragment.view and its children exist for
        // the findViewById lookups below.
        InboxFragmentV2.superOnViewCreated(fragment, view, savedState)
        if (FirstScreenGate.isActive()) {
            // The checker's lists, flags and records are cleared together under its lock so that
            // another thread never sees a partly reset state.
            synchronized(FirstScreenChecker.lock) {
                FirstScreenChecker.primaryEntries.clear()
                FirstScreenChecker.secondaryEntries.clear()
                FirstScreenChecker.started = false
                FirstScreenChecker.finished = false
                (FirstScreenChecker.records as ArrayList<*>).clear()
            }
        }
        EnterMethods.current = "auto"
        // Uses the cached field if it is set, otherwise looks the view up and stores the result;
        // the labelled block lets a missing view skip only this section.
        run l1@{
            var statusBarView: View? = fragment.statusBarView
            if (statusBarView == null) {
                statusBarView = fragment.view?.findViewById(R.id.v_status_bar)
                fragment.statusBarView = statusBarView
                if (statusBarView == null) {
                    return@l1
                }
            }
            val layoutParams = statusBarView.layoutParams
            if (layoutParams != null) {
                // Height is 0 when the feature flag is on; otherwise it is the status bar height
                // from ScreenUtils3, or 0 when there is no context.
                layoutParams.height = if (ServiceHub.instance.settings().featureFlags().isEnabled()) 0 else fragment.context?.let { ScreenUtils3.statusBarHeight(it) } ?: 0
            }
        }
        
        val priorityIcon = fragment.priorityIcon()
        if (priorityIcon != null) {
            // A null active status counts as inactive; only an explicit isActive() of true
            // activates the icon.
            priorityIcon.setActive(ActiveStatusServices.get().activeStatus()?.isActive() == true)
        }
        
        run l2@{
            // Only style 1 resizes the float container, to a fixed height of 52dp.
            if (InboxStyleConfig.style.value == 1) {
                var floatContainer: FrameLayout? = fragment.floatContainer
                if (floatContainer == null) {
                    floatContainer = fragment.view?.findViewById(R.id.l8d)
                    fragment.floatContainer = floatContainer
                    if (floatContainer == null) {
                        return@l2
                    }
                }
                val layoutParams = floatContainer.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = DimenUtils.toPx(DpConverter.dp(52))
                }
            }
        }
        
        val notification = fragment.notificationState
        val iconView: TuxIconView? = fragment.notificationIcon ?: fragment.view?.findViewById<TuxIconView>(R.id.bs5).also { fragment.notificationIcon = it }
        // The icon is changed only when notifications are enabled: it becomes GONE (8) if the tab
        // is hidden, and VISIBLE (0) when a host exists.
        if (notification.enabled) {
            if (FriendsTabFlags.isTabHidden("NOTIFICATION")) {
                ViewUtils.setVisibility(iconView, 8)
            } else {
                val host = notification.host
                if (host != null) {
                    ViewUtils.setVisibility(iconView, 0)
                    // Style 0 layers an 18dp chevron over a 28dp background. Float.MAX_VALUE as
                    // the corner radius makes that background fully rounded.
                    if (FriendsTabFlags.tabStyle("NOTIFICATION") == 0) {
                        val params = IconDrawableBuilder()
                        params.width = DimenUtils.toPx(DpConverter.dp(18))
                        params.height = DimenUtils.toPx(DpConverter.dp(18))
                        params.iconRes = R.raw.icon_chevron_right_fill_ltr
                        params.tintAttr = R.attr.a2d
                        val drawable = params.build(host)
                        val builder = GradientDrawableBuilder()
                        builder.width = DimenUtils.toPx(DpConverter.dp(28))
                        builder.height = DimenUtils.toPx(DpConverter.dp(28))
                        builder.colorAttr = R.attr.br
                        builder.cornerRadius = Float.MAX_VALUE
                        iconView!!.setImageDrawable(RtlUtils.combine(drawable, builder.build(host)))
                        val param = iconView.layoutParams as RelativeLayout.LayoutParams
                        // Drops ALIGN_PARENT_START (20) and sets ALIGN_PARENT_END (21) to TRUE
                        // (-1). This pins the icon to the end edge with a 16dp end margin and no
                        // start margin.
                        param.removeRule(20)
                        param.addRule(21, -1)
                        param.setMarginStart(DimenUtils.toPx(DpConverter.dp(0)))
                        param.setMarginEnd(DimenUtils.toPx(DpConverter.dp(16)))
                        ViewUtils.applyParams(iconView, param)
                    }
                    // The click listener is set for every tab style whenever a host exists, not
                    // only for the restyled icon.
                    ViewUtils.setOnClick(iconView, NotificationClickListener(host))
                }
            }
        }
        
        // This is the same flag that zeroes the status bar height; when it is on, the indicator is
        // hidden and the view with id ch2 is made fully transparent.
        if (ServiceHub.instance.settings().featureFlags().isEnabled()) {
            val feedHidden = fragment.indicatorView()
            val oldVisibility = feedHidden.visibility
            feedHidden.visibility = View.GONE
            // VisibilityAnimator receives both the old and new visibility, so it can tell whether
            // anything actually changed.
            VisibilityAnimator.animate(oldVisibility, 8, feedHidden)
            
            val statusBar = fragment.view?.findViewById<View>(R.id.ch2)
            if (statusBar != null) {
                ViewUtils.setAlpha(0, statusBar)
            }
        } else {
            // When the notification tab is hidden, the indicator is shown and sized from
            // BottomMarginConfig; otherwise it is hidden.
            if (FriendsTabFlags.isTabHidden("NOTIFICATION")) {
                val notificationFeed = fragment.indicatorView()
                val visibility = notificationFeed.visibility
                notificationFeed.visibility = View.VISIBLE
                VisibilityAnimator.animate(visibility, 0, notificationFeed)
                
                val enabled1 = BottomMarginConfig.enabled
                val height = BottomMarginConfig.height()
                val params = fragment.indicatorView().layoutParams
                // Layout is requested only when the stored height differs from the configured
                // height, which avoids a relayout on every setup.
                if (params.height != height) {
                    params.height = height
                    val indicator = fragment.indicatorView()
                    ViewUtils2.requestLayout(indicator)
                    indicator.layoutParams = params
                }
            } else {
                val feedAlt = fragment.indicatorView()
                val visibility = feedAlt.visibility
                feedAlt.visibility = View.GONE
                VisibilityAnimator.animate(visibility, 8, feedAlt)
            }
        }
        
        fragment.setLoadingState(false)
        fragment.layoutManager = FixedLinearlayoutManager(fragment.context, 0)
        // Experiment 31744 chooses the scroller; the default is true, which selects
        // InboxSmoothScroller.
        if (ExperimentManager.getInstance().getBoolean(31744, "inbox_smooth_scroll_change", true, true)) {
            fragment.scrollHelper = InboxSmoothScroller(fragment.requireContext())
        } else {
            fragment.scrollHelper = LegacySmoothScroller(fragment.requireContext())
        }
        
        if (JankOptimizationConfig.enabled.value) {
            fragment.recyclerView().background = null
            Logger3.info("InboxJankOptimizationV2", "inboxRecyclerView.background = null")
        }
        
        // The layout manager built above must be attached before the adapter, and a null
        // itemAnimator turns off change animations for item updates.
        fragment.recyclerView().layoutManager = fragment.layoutManager
        fragment.recyclerView().adapter = fragment.adapter()
        fragment.recyclerView().itemAnimator = null
        
        // Scales RecyclerView's private mMaxFlingVelocity by the configured factor through
        // reflection; for example, a maximum of 8000 with a factor of 2 becomes 16000, truncated
        // by toInt.
        if (RecyclerFlingConfig.enabled.value) {
            val recycler = fragment.recyclerView()
            val factor = FlingVelocityConfig.factor.value
            if (recycler != null) {
                try {
                    val maxFlingVelocity = recycler.maxFlingVelocity
                    val field: Field? = ReflectUtils.findField(RecyclerView::class.java, "mMaxFlingVelocity")
                    if (field != null) {
                        field.isAccessible = true
                        field.set(recycler, (maxFlingVelocity * factor).toInt())
                    }
                } catch (e: Exception) {
                    // On reflection failure the default fling velocity stays
                }
            }
        }
        
        // Config value 1 turns off pull-to-refresh scrolling and the nested header; any other
        // value initialises refresh and attaches RefreshListener.
        if (InboxLayoutConfig.config.value == 1) {
            val refreshLayout = fragment.refreshLayout()
            if (refreshLayout != null) {
                refreshLayout.setScrollMode(ScrollMode.NONE)
                refreshLayout.setNestedHeader(null)
            }
        } else {
            RefreshInitializer.init(fragment.recyclerView(), fragment.refreshLayout())
            fragment.refreshLayout().setOnRefreshListener(RefreshListener(fragment))
            fragment.refreshLayout().setNestedScrollEnabledWhenNonTouch(false)
        }
        
        run l3@{
            // A flagged active status that is not skipped gets the enlarged, styled bottom layout
            // plus a subscription; every other case falls through to an 8px top padding.
            val activeStatus = ActiveStatusServices.get().activeStatus()
            if (activeStatus != null && activeStatus.isFlagged()) {
                if (!NestedScrollFlags.shouldSkip()) {
                    var bottomLayout: LinearLayout? = fragment.bottomLayout
                    if (bottomLayout == null) {
                        bottomLayout = fragment.view?.findViewById(R.id.l6u)
                        fragment.bottomLayout = bottomLayout
                    }
                    if (bottomLayout != null) {
                        val expand = DimenUtils.toPx(DpConverter.dp(10))
                        ViewUtils.setPaddingTop(0, bottomLayout)
                        val hitRect = Rect()
                        // getHitRect gives bounds in the parent's coordinates, which is what a
                        // TouchDelegate set on the parent needs. If 10dp is 30px, a 100×40 area
                        // grows to 160×100.
                        bottomLayout.getHitRect(hitRect)
                        hitRect.left -= expand
                        hitRect.right += expand
                        hitRect.top -= expand
                        hitRect.bottom += expand
                        val delegate = TouchDelegate(hitRect, bottomLayout)
                        (bottomLayout.parent as View).touchDelegate = delegate
                        val background = GradientDrawableBuilder()
                        background.colorAttr = R.attr.a0q
                        background.cornerRadius = DpConverter.dp(4).toFloat()
                        bottomLayout.background = background.build(bottomLayout.context)
                        ListenerInstaller.install(bottomLayout, ListenerHolder(fragment))
                    }
                    // The disposable goes into the lazy bag when disposableIndex is negative;
                    // otherwise it goes into fragment.disposables, which is created on first use.
                    ActiveStatusServices.get().activeStatus()?.observable()?.subscribe(ActiveStatusSubscriber(fragment))?.let {
                        if (fragment.disposableIndex < 0) fragment.disposableBagLazy.value.add(it) else (fragment.disposables ?: DisposableBag().also { dbNew -> fragment.disposables = dbNew }).add(it)
                    }
                    // Returning here skips the 8px padding fallback below, so the zero padding set
                    // above stays.
                    return@l3
                }
            }
            var bottomLayout: LinearLayout? = fragment.bottomLayout
            if (bottomLayout == null) {
                bottomLayout = fragment.view?.findViewById(R.id.l6u)
                fragment.bottomLayout = bottomLayout
            }
            if (bottomLayout != null) {
                ViewUtils.setPaddingTop(8, bottomLayout)
            }
        }
        
        // The global layout listener is added only when isPad() returns exactly 1.
        if (ServiceHub.instance.settings().deviceInfo().isPad() == 1) {
            ViewUtils.addGlobalLayoutListener(view.viewTreeObserver, fragment.globalLayoutListener.value)
        }
        
        val tabletViewModel = fragment.tabletViewModel
        if (tabletViewModel != null && TabletFlag.isEnabled()) {
            val liveData = tabletViewModel.screenLiveData
            if (liveData != null) {
                // Observing with viewLifecycleOwner ties the observer to the fragment's view, so
                // it stops when the view is destroyed.
                liveData.observe(fragment.viewLifecycleOwner, TabletInboxScreenObserver(fragment, view))
            }
        }
        
        val useLegacy: Boolean
        // When flagged, only fold mode 1 continues, using the newer mode. When unflagged, only an
        // enabled legacy setting continues, using legacy mode. Every other case opens chat and
        // returns at once.
        if (SettingsFlags.isFlagged()) {
            if (SkylightFoldConfigStore.mode() != 1) {
                fragment.chatServiceHost().imChatService.openChat(fragment)
                return
            }
            useLegacy = false
        } else {
            if (!SettingsFlags.isEnabledLegacy()) {
                fragment.chatServiceHost().imChatService.openChat(fragment)
                return
            }
            useLegacy = true
        }
        
        run attach@{
            // If any required view is missing, the notifier is skipped, but openChat still runs at
            // the end.
            val rv = fragment.recyclerView() ?: return@attach
            val rl = fragment.refreshLayout() ?: return@attach
            
            var floatContainer: FrameLayout? = fragment.floatContainer
            if (floatContainer == null) {
                floatContainer = fragment.view?.findViewById(R.id.l8d)
                fragment.floatContainer = floatContainer
            }
            
            val container = floatContainer ?: return@attach
            val fragView = fragment.view
            if (fragView is ViewGroup) {
                val bottomContainer = fragment.view?.findViewById<FrameLayout>(R.id.wmq) ?: return@attach
                val bottomBar = fragment.view?.findViewById<InboxBottomBar>(R.id.wmp) ?: return@attach
                
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val notifier = AdapterNotifier(
                    rv,
                    rl,
                    container,
                    fragView,
                    bottomContainer,
                    bottomBar,
                    viewLifecycleOwner,
                    SessionCallback(fragment),
                    ReadCallback(fragment),
                    useLegacy
                )
                
                // Legacy mode calls setup() before it adds the scroll listener and posts
                // ScrollRunnable.
                if (useLegacy) {
                    notifier.setup()
                    
                    val scrollWrapper = ScrollWrapper(notifier)
                    rv.addOnScrollListener(scrollWrapper)
                    notifier.scrollListener = scrollWrapper
                    
                    // Any earlier runnable is removed before a new one is posted, so at most one
                    // ScrollRunnable is pending on the RecyclerView.
                    notifier.runnable?.let { HandlerHook.viewRemoveCallbacks(rv, it) }
                    val runnableObj = ScrollRunnable(notifier)
                    notifier.runnable = runnableObj
                    HandlerHook.viewPost(notifier.recyclerView, runnableObj)
                    
                    CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, AdapterNotifierJob(notifier, null), 3)
                } else {
                    // Newer mode allows overscroll only at the bottom and marks the tracker's
                    // first load before the notifier is set up.
                    rl.setOverScrollMode(OverScrollMode.ONLY_BOTTOM)
                    InboxStateTracker.firstLoad = true
                    
                    var expanded = false
                    if (SettingsFlags.isFlagged()) {
                        val keva = ShowFlag.keva()
                        // A null keva counts as already shown, so expansion happens only when
                        // has_shown is stored as false.
                        val hasShown = keva?.getBoolean("has_shown", false) ?: true
                        expanded = !hasShown
                    }
                    notifier.expanded = expanded
                    
                    if (expanded) {
                        // The EXPANDED state is posted to the LiveData before setup() is called.
                        notifier.stateLiveData.setValue(AdapterState.EXPANDED)
                    }
                    
                    notifier.setup()
                    
                    val scrollListener = ScrollListener(notifier)
                    rv.addOnScrollListener(scrollListener)
                    notifier.scrollListener = scrollListener
                    
                    val touchListener = TouchListener(notifier)
                    rv.addOnItemTouchListener(touchListener)
                    notifier.touchListener = touchListener
                    
                    CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, AdapterNotifierJob(notifier, null), 3)
                    
                    // This uses the same remove-then-post pattern as the legacy path, applied to
                    // the idle runnable on bottomContainer.
                    notifier.idleRunnable?.let { HandlerHook.viewRemoveCallbacks(bottomContainer, it) }
                    val idleRunnable = IdleRunnable(notifier)
                    notifier.idleRunnable = idleRunnable
                    HandlerHook.viewPost(notifier.bottomContainer, idleRunnable)
                }
                
                // The fragment keeps the notifier only when one was actually built.
                fragment.adapterNotifier = notifier
            }
        }
        
        fragment.chatServiceHost().imChatService.openChat(fragment)
    }
}
