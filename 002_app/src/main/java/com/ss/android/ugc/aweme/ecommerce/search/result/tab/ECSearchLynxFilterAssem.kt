/*
 * Shows a filter entry (dividers, icon and a count) in a container beside the search result tab
 * bar, and keeps the tab bar's maximum width in step with the entry's width. The assem registers
 * itself with the fragment as IECSearchFilterAbility and listens for
 * "ecSearchTabSortFilterStateUpdate" events; each FilterState received is stored and triggers
 * updateFilterUi. View model changes call refreshFilter, which builds the entry once per empty
 * container and hands off to updateFilterUi. updateFilterUi picks one of three states: loading
 * (skeleton width), filter data (width measured to content) or hidden (tab bar gets its full
 * width). Work that needs the tab bar width is retried on posted runnables, and a generation
 * counter that onDestroy bumps makes those runnables do nothing afterwards.
 */
package com.ss.android.ugc.aweme.ecommerce.search.result.tab

import common.Ability
import common.AbilityHostUtils
import common.AbilityLocator
import app.ui.AbilityProvider
import common.AssemVMLazyFactory
import common.AttrResolver
import app.ui.BffOptimizeFlag
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EntranceFlags
import common.EventCenter
import common.FilterContainer
import common.FilterExperiment
import common.FilterState
import common.FragmentUtils
import common.LayoutParamsChecker
import app.ui.LynxFilterConfigHolder
import common.StateSubscriber
import common.StringBuilderUtils
import common.VMParamsDefault
import common.VMStrategies
import common.ViewSizeUtils
import common.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.app.R
import com.ss.android.ugc.aweme.ecommerce.search.result.ISearchResultSubPageAbility
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

class ECSearchLynxFilterAssem : UIContentAssem(), IECSearchFilterAbility, AbilityProvider {
    /**
     * Created through AssemVMLazyFactory on the owner that ownerOf resolves, keyed by the
     * ECSearchFilterViewModel class name; its state changes drive refreshFilter, and a click on
     * the entry calls openFilterPanel on it.
     */
    private val filterVM by run {
        val vmClass = ECSearchFilterViewModel::class
        AssemVMLazyFactory.create(
            this,
            AssemVMLazyFactory.ownerOf(this, vmClass),
            VMParamsDefault.INSTANCE,
            VMStrategies.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true,
        )
    }
    /**
     * Stays null until setThemeAttr is called; applyTheme returns without doing anything while it
     * is null.
     */
    private var themeAttr: Int? = null
    /**
     * Changed only by setFilterEnabled and read only by isFilterVisible, so a change takes effect
     * on the next refreshFilter or updateFilterUi.
     */
    private var filterEnabled = true
    /**
     * Last state delivered by stateListener; updateFilterUi reads its ready, active and count
     * values.
     */
    private var filterState = FilterState(0)
    /**
     * Filled on the first lookup that finds the view; a failed lookup is not stored, so later
     * calls look again.
     */
    private var cachedContainer: FilterContainer? = null
    /**
     * Non-null from the time refreshFilter builds the entry until onRelease; updateFilterUi also
     * compares against it to drop posts that target a replaced layout.
     */
    private var filterLayout: LinearLayout? = null
    private var iconView: TuxIconView? = null
    private var countText: TuxTextView? = null
    private var leftDivider: View? = null
    private var rightDivider: View? = null
    /**
     * Posted runnables capture this value and run their block only if it has not changed, and
     * onDestroy increments it.
     */
    private var generation = 0

    override fun onCreate() {
        super.onCreate()
        val fragment = FragmentUtils.findFragment(this)
        if (fragment != null) {
            // Registration happens only when a hosting fragment is found, and onDestroy
            // unregisters the same way.
            AbilityLocator.register(
                AbilityHostUtils.fromFragment(fragment, null),
                this,
                IECSearchFilterAbility::class.java,
                null,
                null,
            )
        }
        // stateListener is a stored property, so the same function object reaches both subscribe
        // and unsubscribe.
        EventCenter.getInstance().subscribe("ecSearchTabSortFilterStateUpdate", stateListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Incremented before anything else is torn down, so every runnable posted by
        // postAfterLayout or updateFilterUi becomes a no-op.
        generation++
        EventCenter.getInstance().unsubscribe("ecSearchTabSortFilterStateUpdate", stateListener)
        val fragment = FragmentUtils.findFragment(this)
        if (fragment != null) {
            AbilityLocator.unregister(
                AbilityHostUtils.fromFragment(fragment, null),
                IECSearchFilterAbility::class.java,
                null,
            )
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The selector returns the whole state, so any change in the view model re-runs
        // refreshFilter.
        StateSubscriber.subscribe(this, filterVM, { it }, null) {
            refreshFilter()
        }
    }

    /**
     * Returns null when no sub-page ability is found or when any step of the parameter chain is
     * null.
     */
    fun getEntranceData(): ECSearchEntranceData? {
        return AbilityLocator
            .getAbility(AbilityLocator.getContext(this), ISearchResultSubPageAbility::class.java, null)
            ?.getSearchParam()?.searchEnterParam?.ecSearchEntranceData
    }

    override fun refreshFilter() {
        val ability = AbilityLocator
            .getAbility(AbilityLocator.getContext(this), ISearchResultSubPageAbility::class.java, null)
        // Nothing can be shown or hidden until the container view exists, so the method stops here
        // when it is missing.
        val container = getFilterContainer() ?: return
        val filterEntrance = isFilterVisible()
        // The entry is shown only if isFilterVisible passes and the default tab is the same
        // instance as the selected tab.
        if (filterEntrance && ability.isAbilityMatched()) {
            if (ability == null) return
            if (getContext_2() != null) {
                // An empty container means the entry has not been built yet; after it is built,
                // later calls take the else branch and only re-apply visibility and width.
                if (container.childCount == 0) {
                    val index = ability.getCurrentTabIndex() ?: 0
                    val context = getContext_2()
                    if (context != null) {
                        // The divider color is passed to the sub-page ability only when the
                        // attribute resolves.
                        val dividerColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a0p, context)
                        if (dividerColor != null) {
                            ability.setDividerColor(dividerColor)
                            ability.setDividerVisibility(0)
                        }
                    }

                    // Skeleton placeholder before data arrives
                    val skeletonWidth = getFilterSkeletonWidth()
                    ability.setFilterVisible(true)
                    // Reserves skeleton space before any data arrives: with the default skeleton
                    // of 45 dp, the tab bar's maximum width becomes its width minus 45 dp in
                    // pixels.
                    ability.applyMaxWidth(
                        margin = skeletonWidth.dpValue,
                        backOff = 0,
                    )
                    // Widens the container to the same skeleton width, so the tab bar and the
                    // entry share the row without overlapping.
                    setFilterWidth(skeletonWidth.dpValue)
                    val layout = LinearLayout(LJJIZ().context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER
                        setPadding(0, 0, 12.dpValue, 0)
                        minimumWidth = skeletonWidth.dpValue
                        // A 1 x 16 dp divider with 12 dp after it; updateFilterUi shows it
                        // whenever the entry is visible.
                        leftDivider = View(context).apply {
                            setBackgroundColor(AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a0p, context) ?: 0)
                        }
                        addView(
                            leftDivider,
                            LinearLayout.LayoutParams(
                                1.dpValue,
                                16.dpValue,
                            ).apply {
                                marginEnd = 12.dpValue
                            },
                        )
                        // A 20 x 20 dp block that updateFilterUi shows only while loading.
                        rightDivider = View(context).apply {
                            setBackgroundColor(AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a0p, context) ?: 0)
                        }
                        addView(
                            rightDivider,
                            LinearLayout.LayoutParams(
                                20.dpValue,
                                20.dpValue,
                            ),
                        )
                        // Starts hidden; updateFilterUi shows it only when filter data is present.
                        iconView = TuxIconView(context).apply {
                            setIconRes(online.lihon.tiktok.R.raw.icon_control)
                            setTintColorRes(online.lihon.tiktok.R.attr.a2a)
                            ViewUtils.setIconVisibility(this, View.GONE)
                        }
                        addView(
                            iconView,
                            LinearLayout.LayoutParams(
                                16.dpValue,
                                16.dpValue,
                            ),
                        )
                        // Starts hidden; it is shown only with filter data and a positive count.
                        countText = TuxTextView(context).apply {
                            setTextColor(AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2a, context) ?: 0)
                            setTuxFont(62)
                            gravity = Gravity.CENTER
                            ViewUtils.setTextVisibility(this, View.GONE)
                        }
                        addView(
                            countText,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            ).apply {
                                marginStart = 2.dpValue
                            },
                        )
                        // Runs after iconView and countText are assigned, so a theme set earlier
                        // through setThemeAttr reaches the new views.
                        applyTheme()
                        ViewUtils.setOnSafeClick({ filterVM.openFilterPanel() }, this)
                    }
                    filterLayout = layout
                    // The entry is 40 dp tall and vertically centered; its width wraps content
                    // inside the container width set by setFilterWidth.
                    container.addView(
                        layout,
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 40.dpValue).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        },
                    )
                    // Moves the freshly built entry out of its initial skeleton look into the
                    // state that filterState describes.
                    updateFilterUi()
                    // Captures the tab index from build time, so a resize updates the tab bar
                    // width only while that same tab is current.
                    container.setOnSizeChangedListener { _, _, _, _ ->
                        if (ability.getCurrentTabIndex() == index) {
                            ability.applyMaxWidth(container.width, 0)
                        }
                    }
                } else {
                    ability.setFilterVisible(true)
                    ability.applyMaxWidth(container.width, backOff = 0)
                }
            }
            ViewUtils.setContainerVisibility(container, View.VISIBLE)
            updateFilterUi()
        } else {
            // When the entry should not be shown, the container and layout are hidden and
            // collapsed to zero width.
            ViewUtils.setContainerVisibility(container, View.GONE)
            filterLayout?.let { ViewUtils.setLayoutVisibility(View.GONE, it) }
            setExpandedWidth(expanded = false)
            // hideFilter, which gives the tab bar its full width, runs only if the entry was meant
            // to show, has been built or the experiment is on; otherwise the tab bar width is left
            // alone.
            if (filterEntrance || filterLayout != null || FilterExperiment.isEnabled()) {
                hideFilter(ability, 0)
                return
            }
        }
    }

    /**
     * False when the ability is missing or reports at most one tab.
     */
    fun hasMultipleFilters(): Boolean = AbilityLocator
        .getAbility(AbilityLocator.getContext(this), ISearchResultSubPageAbility::class.java, null)
        ?.getTabCount()?.let { it > 1 } ?: false

    fun updateFilterUi() {
        val ability = AbilityLocator
            .getAbility(AbilityLocator.getContext(this), ISearchResultSubPageAbility::class.java, null)
        val entranceVisible = isFilterVisible()
        // If the entry should not show, everything is hidden and the method returns before any
        // state-based logic runs.
        if (!entranceVisible) {
            if (FilterExperiment.isEnabled()) {
                if (ability != null) {
                    ability.setFilterVisible(false)
                }
            }
            val container = getFilterContainer()
            container?.let { ViewUtils.setContainerVisibility(it, View.GONE) }
            filterLayout?.let { ViewUtils.setLayoutVisibility(View.GONE, it) }
            setExpandedWidth(expanded = false)
            if (filterLayout != null || FilterExperiment.isEnabled()) {
                hideFilter(ability, 0)
            }
            return
        }
        // Example: with matching tabs, ready true and active false, both flags are false, so the
        // entry is hidden and hideFilter runs in the final branch.
        val isCurrentTab = ability.isAbilityMatched()
        val isLoading = isCurrentTab && !filterState.ready
        val hasFilterData = isCurrentTab && filterState.ready && filterState.active
        val isVisible = isLoading || hasFilterData
        if (ability != null) {
            ability.setFilterVisible(isVisible)
        }
        getFilterContainer()?.let {
            ViewUtils.setContainerVisibility(it, if (isVisible) View.VISIBLE else View.GONE)
        }
        filterLayout?.let {
            ViewUtils.setLayoutVisibility(if (isVisible) View.VISIBLE else View.GONE, it)
        }
        // The entry accepts clicks only when filter data is present, and never while loading.
        filterLayout?.isEnabled = hasFilterData
        leftDivider?.let {
            ViewUtils.setViewVisibility(if (isVisible) View.VISIBLE else View.GONE, it)
        }
        rightDivider?.let {
            // Visible only while loading, whereas leftDivider follows overall visibility.
            ViewUtils.setViewVisibility(if (isLoading) View.VISIBLE else View.GONE, it)
        }
        iconView?.let {
            ViewUtils.setIconVisibility(it, if (hasFilterData) View.VISIBLE else View.GONE)
        }
        // The values passed to setDividerVisibility are 0 here and 8 in hideFilter, matching
        // View.VISIBLE and View.GONE.
        if (isLoading) {
            setExpandedWidth(expanded = true)
            ability?.setDividerVisibility(0)
        } else if (hasFilterData) {
            ability?.setDividerVisibility(0)
        } else {
            hideFilter(ability, 0)
        }
        // Negative counts are clamped to 0; for example, a count of 3 produces "(3)", while 0
        // produces empty text and a hidden view.
        val count = filterState.count.coerceAtLeast(0)
        countText?.setText(
            if (count > 0) {
                // The builder comes from a pool and goes back to it as part of producing the
                // string.
                StringBuilderUtils.toStringAndRelease(
                    StringBuilderUtils.obtain().append('(').append(count).append(')'),
                )
            } else {
                ""
            },
        )
        countText?.let {
            ViewUtils.setTextVisibility(
                it,
                if (hasFilterData && count > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                },
            )
        }
        filterLayout?.requestLayout()
        // While loading, the tab bar keeps its width minus the skeleton width, without measuring
        // the content.
        if (isLoading) {
            ability.applyMaxWidth(
                getFilterSkeletonWidthPx(),
                backOff = 0,
            )
        } else if (hasFilterData && !adjustWidthToContent()) {
            val gen = generation
            val layout = filterLayout
            if (layout != null) {
                HandlerHook.viewPost(
                    layout,
                    Runnable {
                        if (gen == generation && layout === filterLayout) {
                            adjustWidthToContent()
                        }
                    },
                )
                return
            }
        }
    }

    /**
     * Returns false when sizing cannot happen yet (no layout, not attached, no ability, or tab bar
     * width not positive), and true when it is done or the tab does not match.
     */
    fun adjustWidthToContent(): Boolean {
        val layout = filterLayout ?: return false
        if (!layout.isAttachedToWindow) return false
        val ability = AbilityLocator
            .getAbility(AbilityLocator.getContext(this), ISearchResultSubPageAbility::class.java, null)
            ?: return false
        if (!ability.isAbilityMatched()) return true
        val tabBarWidth = ability.getTabBarWidth()
        if (tabBarWidth <= 0) return false
        // Example at density 3 with a 1000 px tab bar: maxWidth is 216 px (72 dp), skeleton is 135
        // px and a measured 180 px gives a filter of 180 and a tab bar of 820.
        val maxWidth = getFilterMaxWidth().coerceAtLeast(0).coerceAtMost(tabBarWidth)
        val skeletonWidth = getFilterSkeletonWidthPx().coerceAtLeast(0).coerceAtMost(maxWidth)
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(40.dpValue, View.MeasureSpec.EXACTLY),
        )
        // Falls back from the measured width to the current width, then to the skeleton width,
        // whichever is first positive.
        val measuredWidth = layout.measuredWidth.takeIf { it > 0 }
            ?: layout.width.takeIf { it > 0 }
            ?: getFilterSkeletonWidthPx()
        val filterWidth = measuredWidth.coerceAtLeast(skeletonWidth).coerceAtMost(maxWidth)
        setFilterWidth(filterWidth)
        // The tab bar gets the rest of its width, never less than zero.
        ability.setMaxWidth((tabBarWidth - filterWidth).coerceAtLeast(0))
        return true
    }

    /**
     * Requires more than one tab, filterEnabled and the entrance flag; when the large-card flag is
     * on, the sub-page must also report itself active.
     */
    fun isFilterVisible(): Boolean {
        val entranceVisible = hasMultipleFilters() && filterEnabled &&
            EntranceFlags.isECSearchFilterEntrance(getEntranceData())
        if (!BffOptimizeFlag.bffLargeCardOptimize()) return entranceVisible
        val ability = AbilityLocator
            .getAbility(AbilityLocator.getContext(this), ISearchResultSubPageAbility::class.java, null)
        val isActiveTab = ability != null && ability.isSubPageActive()
        return entranceVisible && isActiveTab
    }

    /**
     * Reads the tab bar's selected text color under the theme overlay and uses the a2a attribute
     * color when that value is 0.
     */
    fun applyTheme() {
        val attr = themeAttr ?: return
        val wrapper = ContextThemeWrapper(LJJIZ().context, attr)
        val array = wrapper.obtainStyledAttributes(
            null,
            R.styleable.TuxTabBar,
            online.lihon.tiktok.R.attr.zd,
            0,
        )
        val selectedColor =
            array.getColor(R.styleable.TuxTabBar__tux_tabBarTextSelectColor, 0)
        // The typed array is recycled before any return can skip it.
        array.recycle()
        val finalColor = if (selectedColor != 0) {
            selectedColor
        } else {
            // If neither color resolves, the icon and count keep their current colors.
            AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2a, wrapper) ?: return
        }
        iconView?.setTintColor(finalColor)
        countText?.setTextColor(finalColor)
    }

    fun getFilterContainer(): FilterContainer? {
        cachedContainer ?: run {
            cachedContainer = LJJIZ()?.findViewById(online.lihon.tiktok.R.id.de5)
        }
        return cachedContainer
    }

    /**
     * Sets both the hgi view and the container to the same width; the container height is always
     * reset to 40 dp.
     */
    fun setFilterWidth(width: Int) {
        LJJIZ().findViewById<View>(online.lihon.tiktok.R.id.hgi)?.let {
            ViewSizeUtils.setWidth(it, width)
        }
        val container = getFilterContainer() ?: return
        val layoutParams = container.layoutParams?.apply {
            this.width = width
            height = 40.dpValue
        }
        LayoutParamsChecker.check(container)
        container.layoutParams = layoutParams
        container.requestLayout()
    }

    fun setExpandedWidth(expanded: Boolean) {
        // Expanded means the skeleton width converted to pixels; collapsed means 0.
        setFilterWidth(if (expanded) getFilterSkeletonWidth().dpValue else 0)
    }

    override fun onRelease() {
        // The tab bar width is restored only when an entry was built and the experiment is off.
        if (filterLayout != null && !FilterExperiment.isEnabled()) {
            hideFilter(
                AbilityLocator
                    .getAbility(AbilityLocator.getContext(this), ISearchResultSubPageAbility::class.java, null),
                0,
            )
        }
        val container = getFilterContainer()
        if (container != null) {
            ViewUtils.setContainerVisibility(container, View.GONE)
            // The removal point is recorded before the views are removed.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, null)
            // Emptying the container makes childCount 0, so the next refreshFilter builds a new
            // entry.
            container.removeAllViews()
            // Restores the container to wrap content at 40 dp height, undoing any width set by
            // setFilterWidth.
            val layoutParams = container.layoutParams?.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = 40.dpValue
            }
            LayoutParamsChecker.check(container)
            container.layoutParams = layoutParams
        }
        LJJIZ().findViewById<View>(online.lihon.tiktok.R.id.hgi)?.let {
            ViewSizeUtils.setWidth(it, 0)
        }
        // Dropping these references makes the width, visibility and theme code skip the old views
        // until they are rebuilt.
        filterLayout = null
        iconView = null
        countText = null
        rightDivider = null
    }

    override fun setThemeAttr(attr: Int) {
        themeAttr = attr
        // Applies at once to existing views; newly built views pick the theme up through the
        // applyTheme call during building.
        applyTheme()
    }

    override fun setFilterEnabled(enabled: Boolean) {
        this.filterEnabled = enabled
    }

    /**
     * Reports the same result as isFilterVisible.
     */
    override fun isSubPageActive(): Boolean = isFilterVisible()

    /**
     * Unlike isFilterVisible, this ignores filterEnabled and uses the Lynx entrance flag instead.
     */
    override fun isLynxFilterAvailable(): Boolean =
        hasMultipleFilters() && EntranceFlags.isLynxFilterEntrance(getEntranceData())

    // The requested ability is matched by the hash code of its name
    override fun provideAbility(abilityName: String): Ability? {
        // Any other name gets null, so this assem provides only this one ability.
        if (abilityName.hashCode() != 436252153) {
            return null
        }
        return this
    }

    /**
     * A null receiver does nothing; while the tab bar width is not positive, the call retries
     * through postAfterLayout with an increasing backOff.
     */
    fun ISearchResultSubPageAbility?.applyMaxWidth(margin: Int, backOff: Int) {
        val ability = this ?: return
        val tabBarWidth = ability.getTabBarWidth()
        if (tabBarWidth <= 0) {
            postAfterLayout(backOff) { retry ->
                ability.applyMaxWidth(margin, retry)
            }
            return
        }
        // Example: a 900 px tab bar with a 135 px margin gets 765 px; a negative margin counts as
        // 0, so the tab bar keeps 900.
        ability.setMaxWidth((tabBarWidth - margin.coerceAtLeast(0)).coerceAtLeast(0))
    }

    companion object {
        @JvmStatic
        fun getFilterMaxWidth(): Int {
            // Configured in dp, 72 when unset, and returned in pixels.
            val maxWidth = LynxFilterConfigHolder.get().filterMaxWidth ?: 72
            return maxWidth.dpValue
        }

        @JvmStatic
        fun getFilterSkeletonWidth(): Int {
            val minWidth = LynxFilterConfigHolder.get().filterSkeletonWidth ?: 40
            // In dp and at least 45, so the default of 40 becomes 45, while a configured 60 stays
            // 60.
            return minWidth.coerceAtLeast(45)
        }

        @JvmStatic
        fun getFilterSkeletonWidthPx(): Int {
            return getFilterSkeletonWidth().dpValue
        }

        @JvmStatic
        fun ISearchResultSubPageAbility?.isAbilityMatched(): Boolean {
            // True only when both tabs are non-null and the same instance; a null receiver gives
            // false.
            val defaultTab = this?.getDefaultTab() ?: return false
            val selectedTab = this.getSelectedTab() ?: return false
            return defaultTab === selectedTab
        }
    }

    /**
     * Collapses the entry, hides it through the ability and gives the tab bar its full width,
     * retrying after layout while that width is not yet positive.
     */
    fun hideFilter(ability: ISearchResultSubPageAbility?, backOff: Int) {
        setExpandedWidth(expanded = false)
        ability?.apply {
            setFilterVisible(false)
            setDividerVisibility(8)
            val tabBarWidth = getTabBarWidth()
            if (tabBarWidth <= 0) {
                postAfterLayout(backOff) { retry ->
                    hideFilter(ability = ability, backOff = retry)
                }
                return
            }
            setMaxWidth(tabBarWidth)
        }
    }

    /**
     * Stores each state before updating, so updateFilterUi always reads the latest one.
     */
    private val stateListener: (FilterState) -> Unit = { state ->
        filterState = state
        updateFilterUi()
    }

    // Retries on a later frame, at most three times, while the assem has not been destroyed
    fun postAfterLayout(backOff: Int, block: (Int) -> Unit) {
        // Calls start at 0 and each retry passes backOff + 1, so a chain posts at most three times
        // and stops when it reaches 3.
        if (backOff >= 3) return
        // Posts to the filter layout when it exists, and otherwise to the view returned by
        // LJJIZ().
        val target: View = filterLayout ?: LJJIZ()
        val gen = generation
        HandlerHook.viewPost(
            target,
            Runnable {
                if (gen == generation) {
                    block(backOff + 1)
                }
            },
        )
    }
}

/**
 * Converts a dp value of any numeric type to pixels through DpConverter, rounded to an Int.
 */
private inline val Number.dpValue: Int
    get() = DimenUtils.roundToInt(DpConverter.toPx(this))
