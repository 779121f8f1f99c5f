/*
 * Supplies the icon items for the home screen's top tab bar and passes lifecycle and visibility
 * events on to the tab pages behind them. The icon list is cached and built in order: one left
 * icon chosen from registered protocols, then the shop-entry icon, then whatever the tab-icons
 * provider returns. forEachTabIcon walks that same cached list to deliver the resume, pause,
 * destroy and view-created actions. Abilities come either from the locator or, when a flag is on,
 * from a scope host that is found once and cached with double-checked locking. onCreate registers
 * this object as the icons protocol, onParentSet registers it with the locator, and onViewCreated
 * wires observers either at once or after the first-frame flush.
 */
package com.ss.android.ugc.aweme.main.assems.mainfragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.AbTestRecorder
import app.ui.Ability2
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AccountLoginChecker
import app.ui.AwemeTrackHelper
import app.ui.ColdStartState
import app.ui.DelayedViewCreateTask
import app.ui.EventDispatcher2
import app.ui.ExploreHelper
import app.ui.FlushHelper
import app.ui.FragmentAbilityHelper
import app.ui.FragmentUtils3
import app.ui.HomeAbilityFlags
import app.ui.HomeDestroyAction
import app.ui.HomePauseAction
import app.ui.HomeResumeAction
import app.ui.HomeTabFlags
import app.ui.HomeTabPage
import app.ui.HomeViewCreatedAction
import app.ui.ISearchMFBizIconsPartial
import app.ui.IconItem
import app.ui.ListConstants
import app.ui.Logger12
import app.ui.LoginTrigger
import app.ui.MainAbility
import app.ui.MainPageViewModel
import app.ui.MainTabCallback
import app.ui.MainTabLifecycle
import app.ui.PageSelectCallback
import app.ui.ProtocolRegistry
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SearchServiceProxy
import app.ui.ShopCartIcon
import app.ui.ShopEntryIcon
import app.ui.ShopVisibility
import app.ui.ShopVisibilityAction
import app.ui.TabIconsProvider
import app.ui.TabLayoutAction
import app.ui.TabLayoutChange
import app.ui.TabObserver
import app.ui.TabType
import app.ui.ThemeMode
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.tiktok.homepage.mainfragment.IMFIconsProtocol
import com.bytedance.tiktok.homepage.mainfragment.IMFLeftIconProtocol
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFShopAbility
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility
import com.bytedance.tiktok.homepage.mainfragment.ability.ITabAnimationAbility
import com.bytedance.tiktok.homepage.mainfragment.toolbar.IHomePageToolbar
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.MainFragment
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.ISearchServiceLowEnd
import com.ss.android.ugc.aweme.search.service.ISearchIconOutService

class MFBizIconsAssem : UIContentAssem(), MainTabCallback, MainTabLifecycle, IMFIconsProtocol,
    IMFShopAbility, AbilityProvider, ScopeProvider {

    /**
     * Resolved once, on first use. If it is null, no search tab page is ever created and search
     * stays null.
     */
    private val pluggableSearchService: ISearchIconOutService? by lazy {
        pluggableSpi(ISearchIconOutService::class.java)
    }
    /**
     * Looked up from the located host on first access and reused after that; the icons provider,
     * shop-cart icon and search tab are all built from it.
     */
    private val mainAbility: MainAbility by lazy {
        AbilityLocator.requireAbility(AbilityLocator.findHost(this), IMFAbility::class.java).getMainAbility()
    }
    private val tabIconsProvider: TabIconsProvider by lazy {
        // Built on first use from the host activity, the main ability and the home-tab ability.
        // provideIcons(true) feeds getVisibleIcons and provideIcons(false) feeds getAllIcons.
        TabIconsProvider(FragmentUtils3.findHostActivity(this), mainAbility, mHomeTabAbility)
    }
    private val mHomeTabAbility: HomeTabAbility? by lazy {
        // With the flag on, the ability comes from the scoped host through homeTabAbility;
        // otherwise it is fetched directly from the located host.
        if (HomeTabFlags.isOptHomeTabAbility()) {
            homeTabAbility
        } else {
            AbilityLocator.getAbility(AbilityLocator.findHost(this), HomeTabAbility::class.java, null)
        }
    }
    private val homePageToolbar by lazy { IHomePageToolbar.createToolbar(mainAbility) }
    private val mHomeViewPagerAbility: HomeViewPagerAbility? by lazy {
        // Follows the same flag-driven choice as mHomeTabAbility, but for the view-pager ability.
        if (HomeAbilityFlags.isOptHomeAbility()) {
            knitHomeViewPageAbility
        } else {
            AbilityLocator.getAbility(AbilityLocator.findHost(this), HomeViewPagerAbility::class.java, null)
        }
    }
    /**
     * Built eagerly with this assem. getVisibleIcons appends it after the left icon, and
     * getAllIcons puts it first.
     */
    private val shopEntryIcon = ShopEntryIcon(this)

    // The last shop-cart entry of the permitted icons wins; otherwise the toolbar creates one.
    private val shopCartIcon: ShopCartIcon by lazy {
        // Both halves of the permit config are scanned, first then second. If a SHOP_CART-tagged
        // entry is not a ShopCartIcon, the safe cast resets icon to null. Example: a match A in
        // the first half and B in the second yields B.
        var icon: ShopCartIcon? = null
        mHomeTabAbility?.getPermitIconConfig()?.first?.forEach {
            if (it.getTag() == TabType.SHOP_CART.getTag()) {
                icon = it as? ShopCartIcon
            }
        }
        mHomeTabAbility?.getPermitIconConfig()?.second?.forEach {
            if (it.getTag() == TabType.SHOP_CART.getTag()) {
                icon = it as? ShopCartIcon
            }
        }
        icon ?: IHomePageToolbar.createShopCartIcon(mainAbility)
    }
    /**
     * Attached to the main page view model's tab state only when setupViewObservers runs.
     */
    private val tabObserver = TabObserver(this)

    /**
     * Cached by findScopedAbilityHost so the host search runs only once.
     */
    private var abilityHost: AbilityHost? = null
    private var scopedAbilityHost: AbilityHost2? = null

    /**
     * Volatile so that the unlocked first read in the getter sees a value written under the lock
     * by another thread.
     */
    @Volatile
    private var homeTabAbilityCache: HomeTabAbility? = null

    @Volatile
    private var knitHomeViewPageAbilityCache: HomeViewPagerAbility? = null

    /**
     * Null means not built yet. iconList fills it and reloadIcons clears it.
     */
    private var iconListCache: MutableList<IconItem>? = null
    /**
     * Set by getAllIcons to the provided icon named USER. Until getAllIcons runs, the lifecycle
     * hooks that use it do nothing.
     */
    private var userIconItem: IconItem? = null

    private var search: HomeTabPage? = null
        get() {
            // Created on first read and reused afterwards. If the pluggable service is absent, the
            // field stays null and each read tries again.
            if (field == null) {
                field = pluggableSearchService?.let { service ->
                    val activity = requireNotNull(FragmentUtils3.findHostActivity(this))
                    val tabStrip = AbilityLocator.requireAbility(AbilityLocator.findHost(this), IMFAbility::class.java)
                        .getTabStrip()
                    // requireNotNull throws if no host activity is found, so this must not be read
                    // before the assem is attached.
                    service.createSearchTabIcon(activity, tabStrip, mainAbility, mHomeTabAbility?.getPermitIconConfig())
                }
            }
            return field
        }

    val homeTabAbility: HomeTabAbility?
        get() {
            // Double-checked locking: a non-null cache returns without taking the lock, and
            // otherwise the cache is checked again under the lock before querying the scoped host.
            // A null result leaves the cache null, so the next call queries again.
            val cached = homeTabAbilityCache
            if (cached != null) return cached
            synchronized(this) {
                val current = homeTabAbilityCache
                if (current != null) return current
                val ability = findScopedAbilityHost()?.getAbility(HomeTabAbility::class.java)
                homeTabAbilityCache = ability
                return ability
            }
        }

    val knitHomeViewPageAbility: HomeViewPagerAbility?
        get() {
            // Uses the same double-checked caching as homeTabAbility, applied to the view-pager
            // ability.
            val cached = knitHomeViewPageAbilityCache
            if (cached != null) return cached
            synchronized(this) {
                val current = knitHomeViewPageAbilityCache
                if (current != null) return current
                val ability = findScopedAbilityHost()?.getAbility(HomeViewPagerAbility::class.java)
                knitHomeViewPageAbilityCache = ability
                return ability
            }
        }

    /**
     * Finds the ability host once, then the MainActivityScope inside it, and caches both. If the
     * scope lookup returns null, the next call retries it while reusing the cached host.
     */
    fun findScopedAbilityHost(): AbilityHost2? {
        var scoped = scopedAbilityHost
        if (scoped == null) {
            var host = abilityHost
            if (host == null) {
                host = ScopeChecker.findAbilityHost(this)
                abilityHost = host
            }
            scoped = ScopeChecker.findScope(host, MainActivityScope::class.java)
            scopedAbilityHost = scoped
        }
        return scoped
    }

    fun iconList(): MutableList<IconItem> {
        // When the enclosing fragment is a MainFragment, every registered left-icon protocol is
        // attached to it. Those with an enabled tab page are kept, and the one with the lowest
        // priority value becomes the only entry. Example: enabled priorities 3 and 1 give a list
        // holding just the priority-1 icon. Any other fragment, no protocols, or none enabled
        // gives an empty list.
        if (iconListCache == null) {
            val fragment = FragmentUtils3.findFragment(this)
            iconListCache = if (fragment is MainFragment) {
                (ProtocolRegistry.getProtocols(AbilityLocator.findHost(this), IMFLeftIconProtocol::class.java, false)
                    ?.map { protocol ->
                        protocol.attach(fragment, mainAbility, mHomeTabAbility)
                        protocol
                    } ?: emptyList())
                    .filter { it.tabPage()?.enabled() == true }
                    .minByOrNull { it.priority() }
                    ?.let { mutableListOf<IconItem>(it) }
            } else {
                null
            } ?: ArrayList()
        }
        // Returns the same mutable list on every call, so items callers add remain in it until
        // reloadIcons clears the cache.
        return checkNotNull(iconListCache)
    }

    override fun getVisibleIcons(): List<IconItem> {
        val result = iconList()

        // Starts login when the user is not logged in, but the icons are returned either way.
        if (!AccountLoginChecker.isLogin()) {
            LoginTrigger.login()
        }

        result.add(shopEntryIcon)
        // Provided icons are appended in the order returned; a null or empty result adds nothing.
        val providedIcons = tabIconsProvider.provideIcons(true)
        if (providedIcons != null && providedIcons.isNotEmpty()) {
            for (icon in providedIcons) {
                result.add(icon)
            }
        }
        return result
    }

    override fun getAllIcons(): List<IconItem> {
        // mutableSetOf keeps insertion order and drops duplicates. The result therefore starts
        // with the shop entry, then the left icon, then the provided icons, and is copied into a
        // new list.
        val icons = mutableSetOf<IconItem>(shopEntryIcon)
        icons.addAll(iconList())

        val providedIcons = tabIconsProvider.provideIcons(false)
        if (providedIcons != null && providedIcons.isNotEmpty()) {
            for (icon in providedIcons) {
                // The last provided icon named USER wins. A null name counts as empty and never
                // matches.
                if (icon.tabName().orEmpty() == "USER") {
                    userIconItem = icon
                }

                icons.add(icon)
            }
        }
        return ArrayList(icons)
    }

    override fun onCreate() {
        super.onCreate()
        // Publishes this instance as the only entry of the IMFIconsProtocol list on the located
        // host.
        ProtocolRegistry.registerProtocol(
            AbilityLocator.findHost(this),
            IMFIconsProtocol::class.java,
            mutableListOf<IMFIconsProtocol>(this)
        )
    }

    override fun onResume() {
        super.onResume()
        userIconItem?.tabPage()?.onCreate()
        // Tab pages in the cached list receive the resume action. The search tab, which is created
        // here on first read if the service exists, resumes last.
        forEachTabIcon(HomeResumeAction())
        search?.onResume()
    }

    override fun onPause() {
        super.onPause()
        userIconItem?.tabPage()?.onCreate()
        forEachTabIcon(HomePauseAction())
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registers this assem with the locator once it has a parent.
        AbilityLocator.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        userIconItem?.tabPage()?.onCreate()
        // Tab pages receive the destroy action before the search tab is destroyed and the
        // pluggable service is released.
        forEachTabIcon(HomeDestroyAction())

        search?.onDestroy()
        pluggableSearchService?.release()
    }

    override fun onNodeShow(bundle: Bundle?) {
        // The search service is chosen by device class and cast to the partial interface. The `as`
        // cast throws if the service does not implement it. Search stays enabled while this node
        // is shown.
        if (AwemeTrackHelper.isLowEndDevice()) {
            ServiceManager.get().getService(ISearchServiceLowEnd::class.java) as ISearchMFBizIconsPartial
        } else {
            ServiceManager.get().getService(ISearchService::class.java) as ISearchMFBizIconsPartial
        }.also {
            it.setSearchEnabledFlag(true)
        }

        this.userIconItem?.tabPage()?.onShow()
        this.search?.onShow()
    }

    override fun onNodeHide(bundle: Bundle?) {
        // Disables search through the proxy, the counterpart of the flag set in onNodeShow.
        SearchServiceProxy.service.setSearchEnabledFlag(false)

        userIconItem?.tabPage()?.onHide()
        search?.onHide()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // If the boot-performance option is on, the async cold start has not finished, and the
        // experiment is enabled, the view is handed to a DelayedViewCreateTask queued on the
        // first-frame flush. The method then returns without setting up observers here.
        if (ListConstants.isOptBootPerfEnabled() && !ColdStartState.isOptColdStartAsyncCompleted) {
            if (AbTestRecorder.isEnabled("optimize_boot_perf_delay_tab_ui_bizicons")) {
                Logger12.i("zxt_tab_V1Extend", "MFBizIconsAssem: delay onViewCreated (icons/story/tako/observers) to afterTrtPlay")
                FlushHelper.onTrtFinishOrTrtFirstFrame(DelayedViewCreateTask(this, view))
                return
            }
        }
        setupViewObservers(view)
    }

    /**
     * Tab pages are told the view exists first; then the tab-state observer, page-change listener,
     * shop-visibility and tab-layout actions, and the tab-animation listener are attached. Each
     * step is skipped when its activity or ability is missing.
     */
    fun setupViewObservers(view: View) {
        userIconItem?.tabPage()?.onCreate()
        forEachTabIcon(HomeViewCreatedAction())
        FragmentUtils3.findHostActivity(this)?.let { MainPageViewModel.get(it).tabState.observe(this, tabObserver) }
        mHomeViewPagerAbility?.addPageChangeListener(PageSelectCallback(this))
        EventDispatcher2.dispatch(ShopVisibility.enabled.value, ShopVisibilityAction(this, view))
        EventDispatcher2.dispatch(true, TabLayoutAction(this))
        AbilityLocator.getAbility(AbilityLocator.findHost(this), ITabAnimationAbility::class.java, null)
            ?.addAnimationListener(TabLayoutChange(this))
    }

    override fun onTabAnimation(animStyle: Int, isShopTab: Boolean) = Unit

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, MainActivityScope::class.java)
    }

    /**
     * Declares MainActivityScope as the only parent scope, matching checkParentScope and the scope
     * that findScopedAbilityHost looks up.
     */
    override fun getParentScopes(): List<Class<out Any>> = arrayListOf<Class<out Any>>(MainActivityScope::class.java)

    /**
     * Builds the icon list first if it is not cached, and skips icons that have no tab page.
     */
    fun forEachTabIcon(op: (HomeTabPage) -> Unit) {
        for (item in iconList()) {
            item.tabPage()?.let(op)
        }
    }

    override fun onFragmentCreated(fragment: Fragment?, bundle: Bundle?) = Unit

    override fun onFragmentViewCreated(view: View?, bundle: Bundle?) = Unit

    override fun provideAbility(name: String): Ability2? {
        // Only the single ability name with this hash is served by this assem.
        if (name.hashCode() != -1573931489) {
            return null
        }
        return this
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onShopTabSelected(fetchTabId: String?) {
        // Only the Shop tab id binds the shop-cart icon to the toolbar and then refreshes it.
        // TextUtils.equals returns false for a null id.
        if (TextUtils.equals("Shop", fetchTabId)) {
            AbilityLocator.getAbility(AbilityLocator.findHost(this), IMFToolBarAbility::class.java, null)
                ?.bindShopCartIcon(shopCartIcon)
            AbilityLocator.getAbility(AbilityLocator.findHost(this), IMFToolBarAbility::class.java, null)
                ?.refreshToolbar()
        }
    }

    override fun onThemeModeChanged(mode: ThemeMode?) {
        // Any mode other than LIGHT, including null, applies dark mode. The first call also
        // resolves shopCartIcon.
        if (mode == ThemeMode.LIGHT)
            shopCartIcon.applyLightMode()
        else
            shopCartIcon.applyDarkMode()
    }

    override fun onTabChanged(from: Int, to: Fragment?) = Unit

    override fun reloadIcons() {
        // Clearing both caches forces a rebuild on the next read. forEachTabIcon rebuilds the icon
        // list, and reading search recreates the search tab, so onCreate reaches fresh pages.
        iconListCache = null
        search = null

        forEachTabIcon { it.onCreate() }

        search?.onCreate()
    }

    fun updateShopTabState(focusedTabId: String?) {
        val shouldShowMallTopTab = ServiceManager.get().getService(IECommerceMallService::class.java)
            .shouldShowMallTopTab()
        val mainFragment = FragmentUtils3.findFragment(this)
        // Nothing happens unless the mall service wants the top tab and a fragment is found.
        if (shouldShowMallTopTab && mainFragment != null) {
            // Shop delegates to the fragment's shop ability. Explore and Activity may reapply the
            // focused tab's theme, and explore also refreshes the toolbar. Example: Activity with
            // the preload option off does nothing. Any other id applies the tab's theme mode,
            // which may be null.
            if (TextUtils.equals("Shop", focusedTabId)) {
                FragmentAbilityHelper.getShopAbility(mainFragment)?.onShopTabSelected(focusedTabId)
            } else if (TextUtils.equals("homepage_explore", focusedTabId) || TextUtils.equals("Activity", focusedTabId)) {
                if (ExploreHelper.isOptimizeExplorePreload()) {
                    FragmentAbilityHelper.getToolBarAbility(mainFragment)?.let {
                        it.resetThemeMode()
                        // After the reset, a LIGHT tab gets the light toolbar theme and any other
                        // non-null mode gets the dark one. An unknown tab or a null mode leaves
                        // the reset state in place.
                        mHomeTabAbility?.findTab(focusedTabId)?.themeMode()?.let { themeMode ->
                            if (themeMode == ThemeMode.LIGHT) {
                                it.applyLightTheme(null, true)
                            } else {
                                it.applyDarkTheme(null, true)
                            }
                        }
                    }
                }
                if (TextUtils.equals("homepage_explore", focusedTabId)) {
                    FragmentAbilityHelper.getToolBarAbility(mainFragment)?.let {
                        it.refreshToolbar()
                    }
                }
            } else {
                FragmentAbilityHelper.getToolBarAbility(mainFragment)?.let {
                    it.applyThemeMode(mHomeTabAbility?.findTab(focusedTabId)?.themeMode())
                }
            }
        }
    }
}
