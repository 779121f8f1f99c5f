/*
 * Shows image templates as a row of chips kept in step with a pager of fragments, one fragment per
 * tab. When the view is created it reads cached tabs from LandingStoryStore along with a timestamp
 * saved for each user. If that cache is fresh it builds the tabs at once. Otherwise it shows a
 * loading state and starts the view model's tab loading on a background dispatcher, and a
 * subscription to the view model's tabsResponse calls setupTabs when a non-null value arrives.
 * Chip taps move the pager, page changes update the chip and selectedIndex, and getTabData reads
 * that index.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create

import X.Ability
import X.AbilityExporter
import X.AbilityProvider
import X.AccountServices
import X.AccountUserService
import X.ActivityScope
import X.AppDispatchers
import X.AssemSubscriptions
import X.AssemViewModels
import X.ChipItem
import X.ChipsView
import X.FragmentDestroyPolicy
import X.FragmentFinder
import X.FragmentOperatorConfig
import X.LandingStoryStore
import X.ParentSharedDataProvider
import X.ProgrammaticSelection
import X.ReportOptions
import X.SelectionStyle
import X.StatusView
import X.SubscriptionConfigs
import X.SupervisorLazy
import X.TabCacheTtl
import X.TabViewPager
import X.TemplateTabFilter
import X.ThemeAttrs
import X.ViewModelStoreProviders

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.tako.ccl.net.TemplateTabData
import com.ss.android.ugc.aweme.tako.ccl.net.TemplateTabsResponse
import com.ss.android.ugc.aweme.tako.model.TakoPageContext

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class TakoImageCreateMultiTabAssem : UISlotAssem(), ITakoMultiTabTemplateAbility,
    AbilityProvider {

    /**
     * The view model is requested with ActivityScope and keyed by its class name, so its lookup
     * does not depend on this assem's own store.
     */
    private val templateSquareVM: TakoImageTemplateTabViewModel by run {
        val viewModelClass = TakoImageTemplateTabViewModel::class
        AssemViewModels.createLazy(
            this,
            AssemViewModels.argumentsAcquirer(this, viewModelClass),
            ActivityScope,
            ViewModelStoreProviders.DEFAULT,
            { viewModelClass.java.name },
            {},
            null,
            true,
        )
    }

    /**
     * Resolved from the parent's shared data on first access to value, which setupTabs does once
     * for each fragment item.
     */
    private val pageContext = SupervisorLazy<TakoPageContext>(
        checkSupervisorPrepared(),
        ParentSharedDataProvider(this, TakoPageContext::class.java, null),
    )

    private var tabBar: ChipsView? = null
    private var tabViewPager: TabViewPager? = null
    private var tabContainer: ViewGroup? = null
    private var loadingView: StatusView? = null

    /**
     * Assigned only in setupTabs, so hasMoreTabs and getTabData see no tabs until it has run.
     */
    private var tabsResponse: TemplateTabsResponse? = null
    /**
     * Stays at -1 until the first page callback, and getTabData treats any negative value as the
     * first tab.
     */
    private var selectedIndex: Int = -1

    /**
     * This getter has side effects: it selects the chip of the first landing story tab, jumps the
     * pager there without animation and scrolls the bar. It returns true only when such a tab
     * exists.
     */
    override val hasMoreTabs: Boolean
        get() {
            val response = tabsResponse ?: return false
            val index = response.tabs.indexOfFirst { TemplateTabFilter.isLandingStoryTab(it) }
            if (index >= 0) {
                response.tabs.getOrNull(index)
                tabBar?.selectChip(index, true, ProgrammaticSelection)
                tabViewPager?.setCurrentItem(index, false)
                scrollToTab(index)
                return true
            }
            return false
        }

    /**
     * Does nothing when the chip has no laid-out view holder or the adapter is empty. For example,
     * a chip with left 300 and width 100 in a bar 400 wide gives dx = 300 + 50 - 200 = 150, which
     * scrolls 150 px right.
     */
    fun scrollToTab(index: Int) {
        val tabBarV = tabBar ?: return
        val rv = tabBarV.getRecyclerView() ?: return
        val holder = rv.findViewHolderForAdapterPosition(index) ?: return
        val itemView = holder.itemView ?: return
        val adapter = rv.getAdapter() ?: return
        if (adapter.itemCount <= 0) return
        val tabBarRv = tabBar?.getRecyclerView() ?: return
        // Center the selected chip inside the tab bar
        val dx = itemView.left + itemView.width / 2 - tabBarRv.width / 2
        rv.smoothScrollBy(dx, 0)
    }

    fun setupTabs() {
        tabContainer?.visibility = View.GONE
        tabBar?.visibility = View.VISIBLE
        tabViewPager?.visibility = View.VISIBLE

        // Reads the store rather than the value emitted by the subscription, so the store must be
        // updated before this runs.
        val response = LandingStoryStore.lastTabsResponse
        tabsResponse = response

        val tabNames = response.tabs.map { it.tabName }
        tabBar?.setChips(tabNames.map { ChipItem(it) })

        tabViewPager?.fragmentItemOperator?.state?.submitItems(
            response.tabs.map {
                TabTemplateFragmentItem(
                    tabId = it.tabId,
                    tabName = it.tabName,
                    tabEnName = it.tabEnName,
                    tabType = it.tabType,
                    landingTakoPageContext = pageContext.value,
                )
            },
            null,
        )

        // A recorded report tab id picks the starting page. The fallback to 0 applies only when no
        // id is recorded, or when the recorded id is empty.
        val targetId = ReportOptions.lastReportOptions?.tabId
        var targetIdx: Int? = null
        if (!targetId.isNullOrEmpty()) {
            targetIdx = response.tabs.indexOfFirst { it.tabId == targetId }
        }
        val initialIdx = targetIdx ?: 0

        val viewPagerConfig = FragmentOperatorConfig().apply {
            recommended = false
            selectedIndex = initialIdx
            smoothScroll = true
            destroyPolicy = FragmentDestroyPolicy.LIMITED_NUM_FRAGMENTS_NO_DESTROY
            cachedNumber = 1
            offscreenPageLimit = 3
        }
        tabViewPager?.fragmentItemOperator?.applyConfig(viewPagerConfig)
    }

    override fun getTabData(): TemplateTabData? {
        val idx = if (selectedIndex >= 0) selectedIndex else 0
        return tabsResponse?.tabs?.getOrNull(idx)
    }

    /**
     * Exporting here, once a parent exists, lets provideAbility be reached by name lookups.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityExporter.export(this)
    }

    override fun onViewCreated(view: View) {
        // Without a hosting fragment no views are bound. Every later view access uses safe calls,
        // so those accesses then do nothing.
        FragmentFinder.findFragment(this) ?: return
        tabContainer = view.findViewById(R.id.ydk)
        loadingView = view.findViewById(R.id.ydj)
        tabBar = view.findViewById(R.id.ydl)
        tabViewPager = view.findViewById(R.id.ydz)

        // Keeps selectedIndex equal to the visible page, whether the page changed by swiping or by
        // a chip tap.
        tabViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedIndex = position
                tabBar?.selectChip(position, true, ProgrammaticSelection)
            }
        })

        tabBar?.apply {
            getRecyclerView().overScrollMode = View.OVER_SCROLL_NEVER
            // Each colour falls back to 0 when the theme attribute does not resolve.
            setSelectionStyle(
                SelectionStyle(
                    ThemeAttrs.resolveColor(R.attr.a0n, this.context) ?: 0,
                    ThemeAttrs.resolveColor(R.attr.a1b, this.context) ?: 0,
                    ThemeAttrs.resolveColor(R.attr.a0q, this.context) ?: 0,
                    ThemeAttrs.resolveColor(R.attr.a2c, this.context) ?: 0,
                )
            )
            // Tapping a chip scrolls the pager with animation, and the page callback above then
            // records the index.
            setOnSelectedChangeListener { pos ->
                tabViewPager?.setCurrentItem(pos, true)
            }
        }

        AssemSubscriptions.subscribe(
            this,
            templateSquareVM,
            TakoImageTemplateTabState::tabsResponse,
            SubscriptionConfigs.defaultConfig(),
        ) { response ->
            if (response != null) {
                setupTabs()
            }
        }

        val tabs = LandingStoryStore.lastTabsResponse.tabs
        val tabNames = tabs.map { it.tabName }
        // A missing timestamp reads as 0, so the cache counts as expired.
        val lastTs = LandingStoryStore.storage.getLong(
            "tako_template_tabs_ts_${(AccountServices.userService() as AccountUserService).getCurUserId()}", 0L
        )
        // The TTL is treated as seconds: with a value of 300, a timestamp saved 400 s ago gives
        // 400000 > 300000, so the tabs are fetched again.
        val cacheExpired = System.currentTimeMillis() - lastTs > TabCacheTtl.value * 1000L
        // Reuse the cached tabs while they are fresh, otherwise show the loading state and fetch them
        when {
            tabNames.isEmpty() || cacheExpired -> {
                tabContainer?.visibility = View.VISIBLE
                loadingView?.showLoading()
                val viewModel = templateSquareVM
                // The loaded tabs come back through the tabsResponse subscription above, not from
                // this call.
                viewModel.viewModelScope.launch(AppDispatchers.background) {
                    viewModel.loadTabs()
                }
            }
            else -> {
                setupTabs()
            }
        }
    }

    override fun provideAbility(abilityName: String): Ability? {
        // Abilities are matched by the hash of the requested name
        if (abilityName.hashCode() != -62267471) {
            return null
        }
        return this
    }

    override fun getLayoutId(): Int = R.layout.fw6
}
