/*
 * Hosts the place-search result page as a pager of sub tab fragments, starting with an "all" tab
 * and a "deals" tab and reshaping the tab bar when the first place response arrives. onCreate
 * reads the tab config and the search param from the arguments. onCreateView and onViewCreated
 * bind the views and seed the pager with the two default items. applyTabResponse acts only once,
 * guarded by responseHandled: it either collapses the pager to one tab or merges backend titles
 * and icons and builds a capsule tab bar. New search params and visibility changes go to the
 * current sub tab, and onDestroyView unhooks listeners and clears every view reference.
 */
package com.ss.android.ugc.aweme.search.pages.result.verticalsearch.poitab.fragment

import app.ui.AbilityLocator
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AppContainer
import app.ui.BtmPageCallback
import app.ui.ColorResolver
import app.ui.CrashHandler
import app.ui.DebugConfig
import app.ui.DurationItem
import app.ui.EncodedText
import app.ui.ExtraInfoWrapper
import app.ui.FragmentDestroyPolicy
import app.ui.FragmentOperatorParams
import app.ui.FragmentTabLayout
import app.ui.FragmentUtils
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.IconViewHolder2
import app.ui.ImageLoader
import app.ui.ListState2
import app.ui.LoadingView
import app.ui.LocalServiceEvent
import app.ui.PageIdEvent
import app.ui.ParamsProvider2
import app.ui.PlaceSearchState
import app.ui.PlaceTabConfig
import app.ui.PlaceTabEntry
import app.ui.SearchPlaceEvent
import app.ui.SearchTabEvent
import app.ui.ShowPlaceEvent
import app.ui.SpeedSelector
import app.ui.TabContainerHost
import app.ui.TabHeaderView
import app.ui.TabIcon
import app.ui.TabKeyResolver
import app.ui.TabMaterial
import app.ui.TabPageChangeCallback
import app.ui.TabSelectListener2
import app.ui.TabSize
import app.ui.TabType2
import app.ui.TabVariant
import app.ui.TabWidthRule
import app.ui.ViewUtils
import app.ui.VisibilityEvent
import app.ui.VisibilityTracker

import Y.ARunnableS131S0100000_35_I1
import Y.ARunnableS29S0201000_35_I1

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchVisibilityDetectFragment
import com.ss.android.ugc.aweme.search.pages.result.placesearch.core.model.SearchPlaceResponse
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.ability.ISearchDynamicContentAbility
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.fragment.BaseSearchDynamicTabFragment
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.poitab.model.SearchPlaceSubTabItem

import java.util.Collections

import kotlin.jvm.internal.AwS400S0200000_35_I1

import online.lihon.tiktok.R

class SearchPlaceContainerFragment : SearchVisibilityDetectFragment(), TabContainerHost {

    /**
     * Set only through the TabContainerHost interface; it is separate from selectedTabIndex, which
     * applyTabResponse sets from the chosen tab.
     */
    @JvmField
    var currentTabIndex: Int = 0
    override fun getCurrentTabIndex(): Int = currentTabIndex

    @JvmField
    var searchParam: SearchResultParam? = null
    /**
     * Set on the first applyTabResponse call and never reset in this class, so later responses
     * leave the tab bar as first built.
     */
    @JvmField
    var responseHandled = false
    @JvmField
    var tabsInitialized = false
    /**
     * Cleared whenever updateSearchParam receives a new param.
     */
    @JvmField
    var searchSubmitted = false

    /**
     * Views found in onViewCreated and set to null in onDestroyView.
     */
    @JvmField
    var tabHeaderView: TabHeaderView? = null
    @JvmField
    var viewPager: FragmentTabLayout? = null

    /**
     * Cleared by hideTabBar; nothing in this class sets it back to true.
     */
    @JvmField
    var tabBarVisible = true

    /**
     * Marks the bar hidden, stops the loading view only if it is still showing, and removes the
     * empty view from layout; it also runs from onDestroyView, because each view is reached
     * through a null check.
     */
    fun hideTabBar() {
        tabBarVisible = false
        loadingView?.let {
            if (it.isShowing) {
                it.stopLoading()
            }
        }
        emptyView?.let { ViewUtils.applyVisibility(View.GONE, it) }
    }

    @JvmField
    var tabContainer: SpeedSelector? = null
    @JvmField
    var loadingView: LoadingView? = null
    @JvmField
    var emptyView: View? = null

    /**
     * Holds the tab index chosen in applyTabResponse.
     */
    @JvmField
    var selectedTabIndex: Int = 0

    @JvmField
    var pageChangeCallback: TabPageChangeCallback? = null
    /**
     * Raised only for the duration of the programmatic setSelectedAt call in applyTabResponse.
     */
    @JvmField
    var ignoreSelectionChange = false

    @JvmField
    var resumed = false
    @JvmField
    var pendingFlag = false

    /**
     * Read from the arguments in onCreate; its search type is the last fallback in
     * dispatchTabInfo.
     */
    @JvmField
    var tabConfig: PlaceTabConfig = PlaceTabConfig()
    /**
     * Tab entries in pager order; getSubTabFragment bounds its index by this list, so it must
     * match the pager items, e.g. two entries after onViewCreated and one after a single-tab
     * response.
     */
    @JvmField
    var tabs: List<PlaceTabEntry> = emptyList()

    /**
     * Falls back to index 0 without a pager, which still yields null because the fragment lookup
     * goes through the null pager.
     */
    fun getCurrentSubTabFragment(): SearchPlaceSubTabFragment? {
        return getSubTabFragment(viewPager?.currentItem ?: 0)
    }

    /**
     * Returns null for an index outside tabs, when the pager is null, or when the fragment in that
     * slot is not a SearchPlaceSubTabFragment.
     */
    fun getSubTabFragment(index: Int): SearchPlaceSubTabFragment? {
        if (index < 0 || index >= tabs.size) {
            return null
        }
        val fragment = viewPager?.fragmentItemOperator?.findFragmentAt(index)
        return fragment as? SearchPlaceSubTabFragment
    }

    /**
     * Gives the content state value of the current sub tab, or null when there is no current sub
     * tab.
     */
    override fun getSubTabValue(): Any? {
        val fragment: BaseSearchDynamicTabFragment? = getCurrentSubTabFragment()
        return fragment?.contentState?.value
    }

    /**
     * Every index gets the same name, the one for the place tab type.
     */
    override fun getTabName(index: Int): String = TabType2.PLACE.getTabName()

    override fun setCurrentTabIndex(index: Int) {
        currentTabIndex = index
    }

    /**
     * Stores the param, clears searchSubmitted and scrolls the header back to the top before
     * passing the param on.
     */
    override fun updateSearchParam(param: SearchResultParam?) {
        searchParam = param
        searchSubmitted = false
        tabHeaderView?.scrollTo(0, 0)

        val current = getCurrentSubTabFragment()
        if (current != null) {
            // The current sub tab gets the param directly; the action built from it and the param
            // then runs on every sub tab the pager returns, the current one included.
            current.updateSearchParam(param)
            val action = AwS400S0200000_35_I1(current, param, 37)
            for (i in tabs.indices) {
                getSubTabFragment(i)?.let { action.invoke(it) }
            }
        } else {
            // No sub tab yet: keep the param in the arguments
            arguments?.let { ViewUtils.putArgument(it, "search_key", param) }
        }
    }

    /**
     * Copies the sub tab's key, place data, extra data and local service info from the sub tab's
     * state store into this container's store; with fewer than two tabs the key goes out as an
     * empty string.
     */
    fun dispatchTabInfo(fragment: SearchPlaceSubTabFragment) {
        var subTabKey: String? = fragment.getSubTabKey()
        if (tabs.size < 2) {
            subTabKey = null
        }
        val tabKey = subTabKey ?: ""
        // A failed store lookup or a state that is not a PlaceSearchState becomes null here, which
        // returns before any event is dispatched.
        val state = runCatching {
            AppContainer.of(fragment).stateStore().currentState() as PlaceSearchState
        }.getOrNull() ?: return
        // First non-empty search type among the state, the sub tab and this container
        val searchType = listOf(state.searchType, fragment.getTabConfig().searchType, tabConfig.searchType)
            .firstOrNull { it.isNotEmpty() } ?: ""
        AppContainer.of(this).dispatch(SearchTabEvent(tabKey))
        AppContainer.of(this).dispatch(SearchPlaceEvent(state.searchPlaceData))
        AppContainer.of(this).dispatch(ExtraInfoWrapper(state.extraData))
        // The local service event goes out only with a non-empty key; its search type is the first
        // non-empty of the three sources, so an empty state type and a sub tab type of "x" give
        // "x".
        if (state.localServiceKey.isNotEmpty()) {
            AppContainer.of(this).dispatch(
                LocalServiceEvent(state.localServiceSource, state.localServiceKey, searchType = searchType)
            )
        }
    }

    /**
     * Detaches the selection listener and the page callback before clearing the views, so neither
     * can reach a fragment whose view is gone; hideTabBar runs after the pager fields are cleared
     * but before the loading and empty views are.
     */
    override fun onDestroyView() {
        tabContainer?.setOnSelectedChangeListener(null)
        tabContainer = null
        pageChangeCallback?.let { cb ->
            viewPager?.unregisterOnPageChangeCallback(cb)
        }
        pageChangeCallback = null
        tabHeaderView = null
        viewPager = null
        hideTabBar()
        loadingView = null
        emptyView = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A failure while reading the arguments is ignored, leaving the default config and
        // whatever param was already set.
        try {
            val args = arguments
            if (args != null) {
                val config = args.getSerializable("search_tab_config") as? PlaceTabConfig
                tabConfig = config ?: PlaceTabConfig()
                searchParam = args.getSerializable("search_key") as? SearchResultParam
            }
        } catch (_: Exception) {}

        // Page tracking is registered only when the config has a btm value; the page id found is
        // then dispatched, as an empty string if there is none.
        if (tabConfig.btm.isNotEmpty()) {
            BtmSDK.registerBtmPageOnCreate(BtmPageCallback(this, tabConfig.btm, isContainer = true))
            try {
                val id = BtmSDK.getPageId(PageFinder.via(this))
                AppContainer.of(this).dispatch(PageIdEvent(id ?: ""))
            } catch (_: Exception) {}
        }
    }

    /**
     * A hook call runs first; if it reports the call handled nothing else happens, and a non-null
     * first argument it returns replaces the flag. The flag then goes to super, is tracked when
     * true, and is forwarded to the current sub tab, which first gets a ShowPlaceEvent when its
     * resolved params ask for a refresh.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        val hookResult = HookCallBuilder().call(10502, "com/ss/android/ugc/aweme/search/pages/result/verticalsearch/poitab/fragment/SearchPlaceContainerFragment", "setUserVisibleHint", this, arrayOf<Any?>(isVisibleToUser), "void", HookConfig(false, "(Z)V", EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1HzhDDRLpI72YnZMf+rOW7Ie4CdaIjDxBi4MOWtMfcYWHKtq2qtfVcw6wXagbBlakd3TbTRcY/H4A3gNZZ2eidLHYOd/7f0+t7rx+yr2yXsfQv3wkvdt3RGPTqOjsIwdN08=", null)))
        if (hookResult.handled) {
            return
        }
        var visible = isVisibleToUser
        val hookArgs = hookResult.args
        if (hookArgs != null) {
            val arg = hookArgs[0]
            if (arg != null) {
                visible = arg as Boolean
            }
        }

        super.setUserVisibleHint(visible)

        if (visible) {
            val event = VisibilityEvent()
            event.visible = true
            VisibilityTracker.track(this, event)
        }

        val subTabFragment = getCurrentSubTabFragment()
        if (visible) {
            if (subTabFragment != null) {
                val params = ParamsProvider2.resolve(subTabFragment, this.activity)
                if (params != null && params.needRefresh) {
                    AppContainer.of(subTabFragment).dispatch(ShowPlaceEvent(true))
                }
                subTabFragment.setUserVisibleHint(visible)
            }
        } else {
            subTabFragment?.setUserVisibleHint(visible)
        }

        // Registers this class with the crash handler only when the page is visible, isEnabled is
        // false and enabledFlag is true.
        if (!DebugConfig.isEnabled() && DebugConfig.enabledFlag && visible) {
            CrashHandler.setClz(SearchPlaceContainerFragment::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabHeaderView = view.findViewById(R.id.rdh)

        tabContainer = view.findViewById(R.id.reb)

        val pager = view.findViewById<FragmentTabLayout>(R.id.rec)
        // User swiping is turned off, so pages change only through setCurrentItem.
        pager.setUserInputEnabled(false)
        viewPager = pager

        loadingView = view.findViewById(R.id.re6)
        emptyView = view.findViewById(R.id.re5)

        // hideTabBar stops this loading view if it is still showing.
        loadingView?.startLoading()

        val op = viewPager
        if (op != null) {
            // Start with the default "all" and "deals" tabs
            val initialTabs = listOf(
                PlaceTabEntry(tabKey = "all", tabTitle = "", pageSchema = TabKeyResolver.resolveKey("all"), icon = null),
                PlaceTabEntry(tabKey = "deals", tabTitle = "", pageSchema = TabKeyResolver.resolveKey("deals"), icon = null),
            )
            tabs = initialTabs

            val serviceValue = op.fragmentItemOperator
            // The pager operator is limited to a max size of 1 with a no-destroy policy before the
            // two default items are set.
            val params = FragmentOperatorParams()
            params.maxSize = 1
            params.destroyPolicy = FragmentDestroyPolicy.FRAGMENTS_NO_DESTROY
            serviceValue.configure(params)
            val state = op.fragmentItemOperator.state
            state.setItems(initialTabs.map { SearchPlaceSubTabItem(it.tabKey, it.tabTitle, it.pageSchema) }, null)
        }
        // The callback is kept so that onDestroyView can unregister it.
        viewPager?.let {
            val callback = TabPageChangeCallback(this)
            it.registerOnPageChangeCallback(callback)
            pageChangeCallback = callback
        }
    }

    /**
     * Binds the androidx view tree lifecycle, view model store and saved state owners to the
     * inflated root; any error while binding is ignored and the view is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = ViewUtils.inflate(inflater, R.layout.f92, container, false)
        try {
            if (v != null) {
                val lifecycleOwner = viewLifecycleOwner
                ViewTreeLifecycleOwner.set(v, lifecycleOwner)
                ViewTreeViewModelStoreOwner.set(v, this)
                v.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        } catch (_: Throwable) {}
        return v
    }

    /**
     * Reshapes the tabs from the first place response and returns whether the caller should defer,
     * which is true only when the selected tab is another existing sub tab that was given this
     * response. Later calls return false and do nothing, and a missing tab container or pager
     * hides the bar and returns false.
     */
    fun applyTabResponse(fragment: SearchPlaceSubTabFragment, response: SearchPlaceResponse, patch: DynamicPatch, perfMap: Map<String, Any>): Boolean {
        if (responseHandled) return false
        responseHandled = true

        val tabContainer = tabContainer ?: run { hideTabBar(); return false }
        val viewPager2 = viewPager ?: run { hideTabBar(); return false }

        // Extract backend tab data
        val localServiceInfo = response.poiInfo?.localServiceInfo
        // Backend entries with a null or empty id are dropped; an icon is kept only with a dark or
        // light url, and its size defaults to 30 by 14 when absent.
        val backendTabs = localServiceInfo?.allTabsList?.mapNotNull {
            val key = it.id ?: return@mapNotNull null
            if (key.isEmpty()) return@mapNotNull null
            PlaceTabEntry(
                tabKey = key,
                tabTitle = it.text ?: "",
                pageSchema = TabKeyResolver.resolveKey(key),
                icon = it.icon?.let { cdnIcon ->
                    if (cdnIcon.darkUrl.isNullOrEmpty() && cdnIcon.lightUrl.isNullOrEmpty()) null
                    else TabIcon(cdnIcon.darkUrl, cdnIcon.lightUrl, cdnIcon.width ?: 30, cdnIcon.height ?: 14)
                }
            )
        } ?: emptyList()

        var selectedIndex = 0
        // Fewer than two backend tabs, zero included, collapses the pager to the one tab that
        // holds the calling fragment, or to index 0 if that fragment is not found.
        selectedIndex = if (backendTabs.size < 2) {

            // Single tab: keep only the tab this fragment belongs to
            val allFragments5 = (0 until tabs.size).firstOrNull { getSubTabFragment(it) === fragment } ?: 0

            // Items are removed from the last index down so the lower indexes stay valid; with all
            // and deals and the caller on deals at index 1, only index 0 is removed.
            for (i in tabs.indices.reversed()) {
                if (i != allFragments5) ListState2.removeItemAt(viewPager2.fragmentItemOperator.state, i)
            }
            // tabs shrinks to that one entry, and the container and bar are hidden; no tab is
            // built and the method returns false.
            tabs = Collections.singletonList(ListProtector.get(tabs, allFragments5))
            this.tabContainer?.let { ViewUtils.setViewVisibility(it, View.GONE) }
            hideTabBar()

            return false
        } else {
            // Take titles and icons from the backend tabs with the same key
            val backendByKey = backendTabs.associateBy { it.tabKey }
            // Existing tabs keep their order and schema; backend tabs with other keys are not
            // added, and a backend tab with a matching key replaces the title and icon.
            tabs = tabs.map { existing ->
                val backend = backendByKey[existing.tabKey]
                if (backend != null) {
                    existing.copy(existing.tabKey, backend.tabTitle, existing.pageSchema, backend.icon)
                } else {
                    existing
                }
            }

            // The selection follows the backend current tab key and falls back to 0 when that key
            // is empty or not among the tabs.
            val currentTab = localServiceInfo?.currentTab
            if (currentTab.isNullOrEmpty()) 0
            else tabs.indexOfFirst { it.tabKey == currentTab }.takeIf { it >= 0 } ?: 0
        }

        val targetFragment = getSubTabFragment(selectedIndex)
        val shouldDefer: Boolean
        // When another existing sub tab is selected, it is flagged as pending, ready and skipping
        // its next tab switch, and its content ability receives this response, with the count
        // taken from the poi list size, 0 if absent, and then the patch.
        if (targetFragment != null && targetFragment !== fragment) {
            shouldDefer = true
            targetFragment.loadPending = true
            targetFragment.dataReady = true
            targetFragment.skipNextTabSwitch = true
            val subTabAbility = AbilityLocator.locate(FragmentUtils.findAbilityHost(targetFragment, null), ISearchDynamicContentAbility::class.java, null)
            if (subTabAbility != null) {
                val count2 = response.poiInfo?.poiInfo?.size ?: 0
                subTabAbility.bindResponse(count2, response)
                subTabAbility.applyPatch(patch, targetFragment.appendPerfFlag(perfMap), false)
            }
        } else {
            shouldDefer = false
        }

        // Build the tab bar from the merged tab list
        tabContainer.setVariant(TabVariant.CAPSULE)
        tabContainer.setSize(TabSize.SMALL)
        tabContainer.setWidthRule(TabWidthRule.FixedWidth)
        tabContainer.setMaterial(TabMaterial.THICK)

        // Tabs are added in list order, so the container's children line up with the indexes in
        // tabs.
        tabs.forEach { tab ->
            val title = tab.tabTitle
            val icon = tab.icon
            val viewHolder = if (icon == null) null else {
                val context = context
                if (context == null) null else {
                    // The icon url follows the current dark mode setting; an empty url gives a
                    // text-only tab.
                    val url = if (ColorResolver.isDarkMode(context)) icon.darkUrl else icon.lightUrl
                    if (url.isNullOrEmpty()) null else {
                        // Single view: scaleType=FIT_CENTER, sizes are dp×density
                        val density = resources.displayMetrics.density
                        // Each side is at least 1 dp before scaling, so 30 by 14 dp at density 2.0
                        // gives 60 by 28 px.
                        val wPx = (icon.widthDp.coerceAtLeast(1) * density).toInt()
                        val hPx = (icon.heightDp.coerceAtLeast(1) * density).toInt()
                        val iv = SmartImageView(context)
                        iv.scaleType = ImageView.ScaleType.FIT_CENTER
                        ViewUtils.setLayoutParams(iv, FrameLayout.LayoutParams(wPx, hPx, Gravity.CENTER))
                        // Image load errors are ignored and the tab still gets the view holder.
                        try {
                            val request = ImageLoader.load(url)
                            request.into(iv)
                            ViewUtils.submit(request)
                        } catch (_: Throwable) {}
                        IconViewHolder2(iv)
                    }
                }
            }
            tabContainer.addTab(DurationItem(title, icon = viewHolder))
        }

        // Weight the tabs: "all" takes twice the space of the others
        val container = findTabContainer(tabContainer)
        // Children past the end of tabs are skipped, and only LinearLayout params get a weight;
        // with all and deals, the leftover width is shared 2 to 1.
        if (container != null) {
            repeat(container.childCount) { i ->
                val tab = tabs.getOrNull(i) ?: return@repeat
                val weight = if (tab.tabKey == "all") 2f else 1f
                val child = container.getChildAt(i)
                val layoutParams = child.layoutParams
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.weight = weight
                    ViewUtils.updateLayoutParams(child, layoutParams)
                }
            }
        }

        tabContainer.setOnSelectedChangeListener(TabSelectListener2(this, tabContainer))

        // Lowered again right after the call, so only this programmatic selection runs with the
        // flag raised.
        ignoreSelectionChange = true
        tabContainer.setSelectedAt(selectedIndex)
        ignoreSelectionChange = false

        // Switch ViewPager to selected tab
        if (selectedIndex != viewPager2.currentItem) {
            viewPager2.setCurrentItem(selectedIndex, false)
        }

        // Both runnables are posted to the views' message queues and run later, one with the
        // selected index and the tab container, the other for this fragment.
        this.selectedTabIndex = selectedIndex
        HandlerHook.viewPost(tabContainer, ARunnableS29S0201000_35_I1(selectedIndex, this@SearchPlaceContainerFragment, tabContainer, 9))
        ViewUtils.setViewVisibility(tabContainer, View.VISIBLE)
        HandlerHook.viewPost(viewPager2, ARunnableS131S0100000_35_I1(this@SearchPlaceContainerFragment, 62))
        fragment.getSubTabKey()
        backendTabs.map { it.tabKey }

        return shouldDefer
    }

    /**
     * No fallback view is ever supplied for any key.
     */
    override fun getFallbackView(view: View?, key: String?): Any? {
        return null
    }

    /**
     * Tab selection needs no extra work in this class.
     */
    override fun onTabSelected(index: Int) {
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGs8KCg2O2s+LDwmJDFiPyohPCwvKCHELIOSMgLSQ+Kid9OColPS4xZiM+KCg+LSs4Zxw2KTcvIR8/KSYpCiA9PCQlJyohDjctLiI2JjE="

        @JvmStatic
        fun findTabContainer(tabContainer: SpeedSelector): ViewGroup? {
            val level1 = tabContainer.getChildAt(0) as? ViewGroup
            val level2 = level1?.getChildAt(0) as? ViewGroup
            return level2?.getChildAt(1) as? ViewGroup
        }

        @JvmStatic
        fun selectTab(tabContainer: SpeedSelector, index: Int) {
            val group = findTabContainer(tabContainer) ?: return
            repeat(group.childCount) { i ->
                group.getChildAt(i).isSelected = i == index
            }
        }
    }
}
