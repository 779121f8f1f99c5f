/*
 * Shows a row of three icon buttons on a feed panel while a screen reader with touch exploration
 * is on, and keeps their icons, descriptions and enabled tints in step with the current page, the
 * player and drawer overlays. onViewCreated stores the panel view and registers the component with
 * the accessibility manager, the view pager and the default EventBus. onResume then calls
 * bindViews, which inflates the button stub once, attaches click and drawer listeners once, and
 * refreshes and shows the row. Page selection, player events and EventBus messages call
 * refreshButtons, setButtonIcon and updateVisibility, each gated by shouldShowTool and
 * shouldShowForTab. Ability lookups are lazy or memoized, and some visibility flags live in the
 * companion object, so every instance shares them.
 */
package com.ss.android.ugc.feed.platform.panel.accessibility

import X._03zp
import X._06QD
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AbilityLocator
import app.ui.AccessibilityUtils
import app.ui.AccountLoginChecker
import app.ui.ClickHandlerButton2
import app.ui.ClickHandlerButton3
import app.ui.ComponentInitializer
import app.ui.DrawerCallbackLazy
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.FeatureGate10
import app.ui.GestureViewTags
import app.ui.HomeTabFallbackLazy
import app.ui.HomeTabAbilityProvider2
import app.ui.HomeViewPagerAbilityProvider
import app.ui.HomeViewPagerFallbackLazy
import app.ui.IconTintCallback
import app.ui.KevaLazyInit
import app.ui.LazyValue4
import app.ui.PageInfo2
import app.ui.PanelContextChecker
import app.ui.PanelUIAbilityProvider
import app.ui.PanelUiFallbackLazy
import app.ui.PlayEvent
import app.ui.PlayerFallbackLazy
import app.ui.RecommendAbilityLazy
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SettingsHolder
import app.ui.SkyLightShownEvent
import app.ui.SkylightFallbackLazy
import app.ui.StringResolver2
import app.ui.TouchExplorationListenerImpl
import app.ui.ViewPagerFallbackLazy
import app.ui.ViewPagerLazy
import app.ui.ViewStyle2
import app.ui.ViewUtils
import app.ui.A11yHideFeedToolEvent
import app.ui.DetailQuitEvent
import app.ui.NearbySkyLightShownEvent
import app.ui.FeedPanelAbilityProvider2
import app.ui.EventBusHelper
import app.ui.A11yFeedToolClickListener

import android.content.Context
import android.view.View
import android.view.ViewStub
import android.view.accessibility.AccessibilityManager

import com.bytedance.keva.Keva
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ability.FeedRecommendSkylightDrawerAbility
import com.ss.android.ugc.aweme.ability.FeedSkylightDrawerLogicAbility
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IPanelUIAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isReferralFakeAweme
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import com.ss.android.ugc.feed.platform.panel.RootPanelScope
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

import java.util.HashMap

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

import compat.AppConfig

/**
 * A panel UI component that also acts as a page-change listener and a scope provider; its buttons
 * exist only after bindViews has run at least once with panelView set.
 */
class A11yFeedToolComponent : BasePanelUIComponent(), _06QD, ScopeProvider {

    /**
     * Cached scope lookups for getHomeTabAbility and getViewPagerAbility; both resolvers fill and
     * reuse scopeHolder, so whichever runs first sets it for the other.
     */
    var scopeHolder: AbilityHost? = null
    var homeTabScope: AbilityHost2? = null
    var viewPagerScope: AbilityHost2? = null

    /**
     * Each of these four ability holders follows the same pattern. When FeatureGate10 is on, a
     * provider is wrapped in LazyValue4 with LazyThreadSafetyMode.PUBLICATION and the holder is
     * passed to EventBusHelper.attach. When it is off, a standard lazy runs the fallback
     * initializer.
     */
    val panelPlatformLazy: Lazy<IFeedPanelPlatformAbility?> =
        if (FeatureGate10.isEnabled()) {
            LazyValue4(LazyThreadSafetyMode.PUBLICATION, FeedPanelAbilityProvider2(this), null).also {
                EventBusHelper.attach(this, it)
            }
        } else {
            lazy(HomeViewPagerFallbackLazy(false, this))
        }

    val panelUiLazy: Lazy<IPanelUIAbility?> =
        if (FeatureGate10.isEnabled()) {
            LazyValue4(LazyThreadSafetyMode.PUBLICATION, PanelUIAbilityProvider(this), null).also {
                EventBusHelper.attach(this, it)
            }
        } else {
            lazy(HomeTabFallbackLazy(false, this))
        }

    val homeViewPagerLazy: Lazy<HomeViewPagerAbility?> =
        if (FeatureGate10.isEnabled()) {
            LazyValue4(LazyThreadSafetyMode.PUBLICATION, HomeViewPagerAbilityProvider(this), null).also {
                EventBusHelper.attach(this, it)
            }
        } else {
            lazy(ViewPagerFallbackLazy(false, this))
        }

    val homeTabLazy: Lazy<HomeTabAbility?> =
        if (FeatureGate10.isEnabled()) {
            LazyValue4(LazyThreadSafetyMode.PUBLICATION, HomeTabAbilityProvider2(this), null).also {
                EventBusHelper.attach(this, it)
            }
        } else {
            lazy(PanelUiFallbackLazy(false, this))
        }

    /**
     * Read once at construction. A negative value makes playerLazy and skylightLazy non-null;
     * otherwise both stay null and the getters resolve the abilities another way.
     */
    val panelMode: Int = FeatureFlags52.value

    val playerLazy: Lazy<IPlayerComponentAbility?>? =
        if (panelMode < 0) lazy(PlayerFallbackLazy(this)) else null

    /**
     * Memoized result for getPlayerAbility when panelMode is not negative; a null lookup is not
     * stored, so it is retried on the next call.
     */
    private var playerAbility: IPlayerComponentAbility? = null

    val viewPagerLazy: Lazy<IViewPagerComponentAbility?> =
        lazy(ViewPagerLazy(this, this))

    val recommendAbilityLazy: LazyValue4<FeedRecommendSkylightDrawerAbility?> =
        ComponentInitializer.create(RecommendAbilityLazy(this))

    val skylightLazy: Lazy<FeedSkylightDrawerLogicAbility?>? =
        if (panelMode < 0) lazy(SkylightFallbackLazy(this)) else null

    private var skylightLogicAbility: FeedSkylightDrawerLogicAbility? = null

    /**
     * One lambda instance, created once, is added in bindViews and removed in onDestroy, so the
     * removal matches the listener that was registered.
     */
    private val drawerCallbackLazy: Lazy<(Boolean) -> Unit> =
        lazy(DrawerCallbackLazy(this))

    private var toolsView: View? = null
    private var primaryButton: TuxIconView? = null
    private var secondaryButton: TuxIconView? = null
    private var tertiaryButton: TuxIconView? = null

    /**
     * Last tint state applied to each button. All three start true, so a first request for true on
     * a button does nothing, and the button keeps whatever tint the layout gave it.
     */
    private var primaryState = true
    private var secondaryState = true
    private var tertiaryState = true

    private var playbackActive = true
    /**
     * True until the first bindViews call; it keeps click and drawer listeners from being attached
     * twice when bindViews runs again later.
     */
    private var bindPending = true
    private var accessibilityManager: AccessibilityManager? = null
    private var touchListener: TouchExplorationListenerImpl? = null
    /**
     * Set after the first inflation attempt, even when the stub is missing and the buttons stay
     * null, so inflation is not attempted again.
     */
    private var toolsInflated = false

    /**
     * Volatile so the unlocked first read in the double-checked getters sees a value published
     * inside the synchronized block.
     */
    @Volatile
    private var homeViewPagerAbility: HomeViewPagerAbility? = null

    @Volatile
    private var homeTabAbility: HomeTabAbility? = null

    @Volatile
    private var viewPagerAbility: IViewPagerComponentAbility? = null
    /**
     * The panel root from onViewCreated; bindViews needs it to find the stub and returns early
     * while it is null.
     */
    private var panelView: View? = null

    private val touchListenerLazy =
        lazy(
            SettingsHolder(
                this,
                this
            )
        )

    /**
     * Requires RootPanelScope as the parent scope; it is the same scope getViewPagerAbility
     * searches.
     */
    override fun checkParentScope() {
        ScopeChecker.checkScope(this, arrayOf(RootPanelScope::class.java))
    }

    /**
     * RootPanelScope is listed first and MainActivityScope second; these are the two scopes
     * searched by getViewPagerAbility and getHomeTabAbility.
     */
    override fun getParentScopes(): MutableList<Class<*>> {
        val list = mutableListOf<Class<*>>()
        list.add(RootPanelScope::class.java)
        list.add(MainActivityScope::class.java)
        return list
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Of the page callbacks, only the single-argument onPageSelected does any work; the rest are
     * required by the listener this component registers as and stay empty.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onBeforePageChange() {
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
    }

    /**
     * Re-evaluates every button for the newly selected page, for example to enable "previous" once
     * the index leaves 0.
     */
    override fun onPageSelected(position: Int) {
        refreshButtons()
    }

    override fun onPageSelected(position: Int, byUser: Boolean) {
    }

    override fun onPageUnSelected(po: PageInfo2) {
    }

    override fun onScrollToItemStart(index: Int, isPop: Boolean) {
    }

    override fun onScrollToItemStart(index: Int) {
    }

    override fun onPageScrolledEnd(position: Int, objectNum: Float, objectDenom: Int) {
    }

    /**
     * With accessibility active, bindViews(false) inflates or refreshes the row, and any first
     * display is reported as "app_launch". Otherwise the row is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (isAccessibilityActive()) {
            bindViews(false)
        } else {
            updateVisibility(true)
        }
    }

    /**
     * Undoes the registrations from onViewCreated and bindViews; drawer listeners are removed only
     * for the recommend feed, matching where they were added.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        touchListener?.let { accessibilityManager?.removeTouchExplorationStateChangeListener(it) }
        if (PanelContextChecker.isRecommendFeed(panelContext) && recommendAbilityLazy.value != null) {
            recommendAbilityLazy.value?.removeDrawerListener(drawerCallbackLazy.value)
        }
        if (PanelContextChecker.isRecommendFeed(panelContext) && getSkylightLogicAbility() != null) {
            getSkylightLogicAbility()?.removeDrawerListener(drawerCallbackLazy.value)
        }
    }

    fun bindViews(isForToggle: Boolean) {
        if (!toolsInflated) {
            // Without a panel view nothing is inflated or bound, and bindPending stays true for a
            // later call.
            val root = panelView ?: return
            val panelActionLayoutStub: ViewStub? = root.findViewById<ViewStub>(R.id.a25)

            toolsView = panelActionLayoutStub?.let { ViewUtils.inflateStub(it) }
            primaryButton = toolsView?.findViewById<TuxIconView>(R.id.tv_bt1)
            secondaryButton = toolsView?.findViewById<TuxIconView>(R.id.tv_bt2)
            tertiaryButton = toolsView?.findViewById<TuxIconView>(R.id.tv_bt3)
            tertiaryButton?.contentDescription = getString(R.string.n09)
            // Starts hidden; updateVisibility below decides whether it actually appears.
            toolsView?.let { ViewUtils.setVisibility(View.GONE, it) }
            toolsInflated = true
            GestureViewTags.setGestureTag(
                primaryButton,
                ViewStyle2.primaryButtonStyle.value
            )
            GestureViewTags.setGestureTag(
                secondaryButton,
                ViewStyle2.secondaryButtonStyle.value
            )
            GestureViewTags.setGestureTag(
                tertiaryButton,
                ViewStyle2.tertiaryButtonStyle.value
            )
        }

        // Drawer listeners are added only on the first bind of a recommend-feed panel, using the
        // shared callback from drawerCallbackLazy.
        if (PanelContextChecker.isRecommendFeed(panelContext) && bindPending) {
            recommendAbilityLazy.value?.addDrawerListener(drawerCallbackLazy.value)
            getSkylightLogicAbility()?.addDrawerListener(drawerCallbackLazy.value)
        }

        if (bindPending) {
            primaryButton?.let { ViewUtils.setClickListener(it, A11yFeedToolClickListener(this)) }
            secondaryButton?.let { ViewUtils.setClickListener(it, ClickHandlerButton2(this)) }
            tertiaryButton?.let { ViewUtils.setClickListener(it, ClickHandlerButton3(this)) }
        }

        // Cleared even when some buttons are null, so a later call never rebinds them.
        bindPending = false
        // Computed before refreshButtons so the display report and the visibility use the same
        // decision.
        val shouldShow = shouldShowTool()
        refreshButtons()
        updateVisibility(shouldShow)

        // Reported once per process, the first time the tool is shown.
        if (!hasReportedDisplay && shouldShow) {
            val entrance = if (isForToggle) "screen_reader_status_changed" else "app_launch"
            EventParams3().apply {
                appendParam("enter_from", panelContext.panelName)
                appendParam("enter_method", entrance)
                appendParam("to_status", "display")
                EventTracker2.onEvent("change_feed_tool_display", params)
            }
            hasReportedDisplay = true
        }
    }

    /**
     * Recomputes enabled state and the primary icon for the current page; nothing changes while
     * the row should not be shown.
     */
    fun refreshButtons() {
        if (!shouldShowTool() || !shouldShowForTab()) {
            return
        }

        val panelPlatformAbility = panelPlatformLazy.value
        val currentPosition = panelPlatformAbility?.getCurrentIndex()
        val refreshEnabled = PanelContextChecker.isRefreshEnabled(panelContext)
        // Worked cases: at index 0 with refresh enabled, the primary button becomes an active
        // refresh icon. At index 0 with refresh disabled, it shows "previous" but inactive. At
        // index 3, or with a null index, it shows "previous" and is active.
        val isFirstVideo = currentPosition == 0 && refreshEnabled
        val isHomepageFirstLoad =
            currentPosition != null && currentPosition == 0 && !refreshEnabled
        val viewPagerAbility = viewPagerLazy.value
        val currentAweme = viewPagerAbility?.getCurrentAweme()

        if (isFirstVideo) {
            setButtonIcon(
                primaryButton,
                R.raw.icon_arrow_double_direction_circle,
                getString(2131835381)
            )
            setButtonActive(primaryButton, true)
        } else {
            setButtonIcon(primaryButton, R.raw.icon_play_previous_fill, getString(2131824614))
            setButtonActive(primaryButton, !isHomepageFirstLoad)
        }

        // Tertiary state is set in order, and a later rule wins: first from panel interactivity,
        // then forced off for awemeType 325, then forced off on the last page of the following
        // feed.
        val panelUiAbility = panelUiLazy.value
        if (panelUiAbility != null) {
            val interactive = panelUiAbility.isInteractive()
            setButtonActive(tertiaryButton, interactive)
        }

        currentAweme?.let {
            if (it.awemeType == 325) {
                setButtonActive(tertiaryButton, false)
            }
            // Secondary is enabled exactly when isEligibleAweme accepts the current item; with no
            // current item it keeps its previous state.
            setButtonActive(secondaryButton, isEligibleAweme(it))
        }

        if (PanelContextChecker.isFollowingFeed(panelContext) && currentPosition != null) {
            val pagerAdapter = panelPlatformLazy.value?.getPanelConfig()
            // Example: with 5 pages and currentPosition 4, 4 + 1 == 5, so this is the last page
            // and tertiary is disabled.
            if (pagerAdapter != null && currentPosition + 1 == pagerAdapter.count) {
                setButtonActive(tertiaryButton, false)
            }
        }
    }

    /**
     * Applies an enabled or disabled tint and view delegate only when the cached state for that
     * button changes. Repeated calls with the same value return without touching the view.
     */
    fun setButtonActive(button: TuxIconView?, active: Boolean) {
        if (!shouldShowTool() || !shouldShowForTab()) {
            return
        }

        // A null button compares equal to any button field that is still null, so before inflation
        // it can update that field's cached state before the null check below returns.
        when (button) {
            primaryButton -> {
                if (primaryState == active) {
                    return
                }
                primaryState = active
            }

            secondaryButton -> {
                if (secondaryState == active) {
                    return
                }
                secondaryState = active
            }

            tertiaryButton -> {
                if (tertiaryState == active) {
                    return
                }
                tertiaryState = active
            }
        }

        if (button == null) {
            return
        }

        if (active) {
            button.setTintColorRes(R.attr.es)
        } else {
            button.setTintColorRes(R.attr.eu)
        }

        // The delegate receives the same active flag as the tint, so both reflect the new state.
        AppConfig.setViewDelegate(
            button,
            IconTintCallback(active, this, button)
        )
    }

    /**
     * Changes a button's icon and description. The description doubles as the marker for what is
     * shown, so an equal description skips the update.
     */
    fun setButtonIcon(button: TuxIconView?, iconRes: Int, contentDescription: CharSequence) {
        if (shouldShowTool() && shouldShowForTab() && button?.contentDescription != contentDescription) {
            // For the secondary button on an ineligible item, the pause icon and its description
            // are forced whatever icon was requested.
            if (button == secondaryButton) {
                val currentAweme = viewPagerLazy.value?.getCurrentAweme()
                if (currentAweme != null && !isEligibleAweme(currentAweme)) {
                    secondaryButton?.setIconRes(R.raw.icon_pause_fill)
                    secondaryButton?.contentDescription = getString(R.string.nre)
                    return
                }
            }
            button?.setIconRes(iconRes)
            button?.contentDescription = contentDescription
        }
    }

    /**
     * EventBus subscriber for player status; each branch refreshes all buttons first, then sets
     * the secondary play or pause icon.
     */
    @_03zp
    fun onVideoPlayerEvent(event: PlayEvent) {
        if (!shouldShowTool() || !shouldShowForTab()) {
            return
        }

        // Statuses 10, 11, 0, 3 and 5 share one outcome (playbackActive true, pause icon); 12 and
        // 4 share the other (false, play icon).
        when (event.status) {
            10, 11 -> {
                playbackActive = true
                refreshButtons()
                setButtonIcon(secondaryButton, R.raw.icon_pause_fill, getString(R.string.nre))
            }

            12 -> {
                playbackActive = false
                refreshButtons()
                setButtonIcon(secondaryButton, R.raw.icon_play_fill, getString(2131823385))
            }

            0, 3, 5 -> {
                playbackActive = true
                refreshButtons()
                setButtonIcon(secondaryButton, R.raw.icon_pause_fill, getString(R.string.nre))
            }

            4 -> {
                playbackActive = false
                refreshButtons()
                setButtonIcon(secondaryButton, R.raw.icon_play_fill, getString(2131823385))
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Kept for bindViews, which inflates the button stub lazily on resume rather than here.
        panelView = view

        if (AccessibilityUtils.manager == null) {
            AccessibilityUtils.init()
        }

        // Prefers the shared manager from AccessibilityUtils and falls back to the system service
        // from the context; if both are null, isAccessibilityActive stays false.
        val manager = AccessibilityUtils.manager ?: context?.let {
            ViewUtils.getSystemService(it, Context.ACCESSIBILITY_SERVICE)
        } as? AccessibilityManager

        accessibilityManager = manager
        touchListener = TouchExplorationListenerImpl(this)

        manager?.addTouchExplorationStateChangeListener(touchListener!!)

        // Registers for page selection and EventBus events; onDestroy unregisters from EventBus.
        viewPagerLazy.value?.addPageChangeListener(this)
        EventBus.getDefault().register(this)
    }

    @_03zp
    fun onNearbySkyLightShownEvent(event: NearbySkyLightShownEvent) {
        // Always fails on the Nearby panel.
        if (panelContext?.panelName == "Nearby") {
            throw NullPointerException()
        }
    }

    /**
     * Only following-feed panels react. The shown flag is stored in the shared companion field,
     * and while the skylight is visible the row is hidden.
     */
    @_03zp
    fun onSkyLightShownEventEvent(event: SkyLightShownEvent) {
        if (PanelContextChecker.isFollowingFeed(panelContext)) {
            followingSkylightShown = event.shown
            if (!followingSkylightShown) {
                refreshButtons()
            }
            updateVisibility(!event.shown)
        }
    }

    /**
     * Any panel whose name starts with "DETAIL" hides its row when a detail page quits.
     */
    @_03zp
    fun onDetailQuitEvent(event: DetailQuitEvent) {
        if (panelContext.panelName.startsWith("DETAIL")) {
            updateVisibility(false)
        }
    }

    @_03zp
    fun onA11yHideFeedToolEvent(event: A11yHideFeedToolEvent) {
        // Stored in the shared companion field for every instance, whichever panel the event
        // names. shouldShowTool then reads it on the Following and For You panels, while only the
        // named panel is hidden at once.
        hideFeedToolRequested = event.hide
        if (hideFeedToolRequested && panelContext.panelName == event.panelName) {
            updateVisibility(false)
        }
    }

    /**
     * The argument requests visibility: true shows the row only if shouldShowTool also passes, and
     * false always hides it.
     */
    fun updateVisibility(isForToggle: Boolean) {
        val visibility = if (isForToggle && shouldShowTool()) View.VISIBLE else View.GONE

        // Skips the view call when the visibility already matches; a null toolsView falls through,
        // but the let makes it a no-op.
        if (toolsView == null || toolsView?.visibility != visibility) {
            toolsView?.let { ViewUtils.setVisibility(visibility, it) }
        }
    }

    /**
     * All three conditions must hold. The stored switch defaults to true when unset, and a null
     * manager makes both manager checks false.
     */
    fun isAccessibilityActive(): Boolean {
        return settingsHolder.value.getBoolean("settings_switch_on", true)
                && accessibilityManager?.isEnabled == true
                && accessibilityManager?.isTouchExplorationEnabled == true
    }

    /**
     * Besides the accessibility check, Following hides for a shown skylight, and For You hides for
     * an open recommend drawer; both hide when a hide was requested. Other panel names, Nearby
     * included, always pass.
     */
    fun shouldShowTool(): Boolean {
        if (!isAccessibilityActive()) {
            return false
        }

        when (panelContext.panelName) {
            "Following" -> {
                if (followingSkylightShown || hideFeedToolRequested) {
                    return false
                }
            }

            "For You" -> {
                if (recommendAbilityLazy.value?.isDrawerShowing() == true || hideFeedToolRequested) {
                    return false
                }
            }

            "Nearby" -> {
            }
        }

        return true
    }

    /**
     * The tab ability comes from getHomeTabAbility when AccountLoginChecker is enabled and from
     * homeTabLazy otherwise, and it is looked up again for each use below.
     */
    fun shouldShowForTab(): Boolean {
        if (AccountLoginChecker.isEnabled()) {
            getHomeTabAbility()
        } else {
            homeTabLazy.value
        }.let {
            val currentTab = it?.getCurrentTab()
            val tabName = (if (AccountLoginChecker.isEnabled()) getHomeTabAbility() else homeTabLazy.value)?.getTabName()

            // The Friends panel counts as its tab when either the tab name or the current tab id
            // matches.
            val isFriendsTab =
                (tabName == "FRIENDS_TAB" || currentTab == "FRIENDS_FEED") && panelContext.panelName == "Friends"

            // True when the tab for this panel is selected, for the Friends case, or for any panel
            // name starting with "DETAIL"; a null tab ability fails the first test only.
            return (if (AccountLoginChecker.isEnabled()) getHomeTabAbility() else homeTabLazy.value)
                ?.isTabSelected(panelContext.panelName) == true
                    || isFriendsTab || panelContext.panelName.startsWith("DETAIL")
        }
    }

    /**
     * Double-checked lazy resolution: an unlocked volatile read, then a locked recheck and a
     * lookup in MainActivityScope. A null result is not cached, so the lookup is repeated on later
     * calls.
     */
    fun getHomeTabAbility(): HomeTabAbility? {
        val local = homeTabAbility
        if (local != null) {
            return local
        }

        synchronized(this) {
            val current = homeTabAbility
            if (current != null) {
                return current
            }

            // Reuses the cached host and scope when present, otherwise finds and stores them
            // before asking for the ability.
            val resolvedAbility = (homeTabScope
                ?: ScopeChecker.findScope(
                    scopeHolder ?: ScopeChecker.getHost(this).also { scopeHolder = it },
                    arrayOf(MainActivityScope::class.java)
                ).also { homeTabScope = it })
                ?.getAbility(HomeTabAbility::class.java)

            homeTabAbility = resolvedAbility
            return resolvedAbility
        }
    }

    /**
     * Same double-checked pattern as getHomeTabAbility, but it searches RootPanelScope for the
     * view-pager ability.
     */
    fun getViewPagerAbility(): IViewPagerComponentAbility? {
        val local = viewPagerAbility
        if (local != null) {
            return local
        }

        synchronized(this) {
            val current = viewPagerAbility
            if (current != null) {
                return current
            }

            val resolvedAbility = (viewPagerScope
                ?: ScopeChecker.findScope(
                    scopeHolder ?: ScopeChecker.getHost(this).also { scopeHolder = it },
                    arrayOf(RootPanelScope::class.java)
                ).also { viewPagerScope = it })
                ?.getAbility(IViewPagerComponentAbility::class.java)

            viewPagerAbility = resolvedAbility
            return resolvedAbility
        }
    }

    fun getPlayerAbility(): IPlayerComponentAbility? {
        // playerLazy is non-null exactly when panelMode is negative, which makes the assertion
        // hold.
        if (panelMode < 0) {
            return playerLazy!!.value
        }
        return playerAbility ?: panelPlatformLazy.value?.getPlayerAbility().also {
            playerAbility = it
        }
    }

    /**
     * Mirrors getPlayerAbility: it uses skylightLazy for a negative panelMode, and otherwise
     * memoizes a lookup through AbilityLocator; a null lookup is retried.
     */
    fun getSkylightLogicAbility(): FeedSkylightDrawerLogicAbility? {
        if (panelMode < 0) {
            return skylightLazy!!.value
        }
        return skylightLogicAbility ?: AbilityLocator.findAbility(
            AbilityLocator.getOwner(this),
            FeedSkylightDrawerLogicAbility::class.java,
            null
        ).also {
            skylightLogicAbility = it
        }
    }

    /**
     * Resolves each resource id once per instance and caches the string in stringCache.
     */
    fun getString(resId: Int): String {
        return stringCache.getOrPut(resId) {
            StringResolver2.getString(resId)
        }
    }

    companion object {
        /**
         * Companion state is shared by every instance of this component.
         */
        private val settingsHolder: Lazy<Keva> =
            lazy(KevaLazyInit())

        /**
         * These flags persist across panels for the process lifetime; hasReportedDisplay makes the
         * display event in bindViews fire only once.
         */
        private var followingSkylightShown = false
        private var hideFeedToolRequested = false
        private var hasReportedDisplay = false

        /**
         * Rejects items whose awemeType is 101, 4004, 4003 or 325, referral fake items, and items
         * whose card insert type is 8. A missing cardInsertInfo passes that last check.
         */
        fun isEligibleAweme(aweme: Aweme): Boolean {
            return aweme.awemeType != 101 &&
                    aweme.awemeType != 4004 &&
                    aweme.awemeType != 4003 &&
                    aweme.awemeType != 325 &&
                    !aweme.isReferralFakeAweme() &&
                    aweme.cardInsertInfo?.cardType != 8
        }
    }

    private val stringCache: HashMap<Int, String> = HashMap()

}
