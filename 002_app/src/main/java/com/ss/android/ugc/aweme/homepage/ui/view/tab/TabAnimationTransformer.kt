/*
 * Drives the top tab bar's theme changes while the user swipes the home pager. When the tabs on
 * either side of a swipe differ in top or bottom theme, it switches the tool bar theme, blends the
 * indicator color, fades the tab layout and tool bar views, and previews or blends the bottom bar
 * color. bindTabLayout must run first, because it stores the tab layout and ability host that
 * later lookups read. onPageScrolled builds one ScrollInfo per drag and reuses it on each frame,
 * and going idle clears it and restores the selected tab.
 */
package com.ss.android.ugc.aweme.homepage.ui.view.tab

import android.animation.FloatEvaluator
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AccountLoginChecker
import app.ui.AppContextHolder
import app.ui.AttrResolver
import app.ui.BottomBarController
import app.ui.ColorRes
import app.ui.CustomViewHolder
import app.ui.FeatureConfig
import app.ui.FeatureFlags
import app.ui.FragmentUtils
import app.ui.HostActivity
import app.ui.IntColorEvaluator
import app.ui.LazyFactory
import app.ui.LazyRef
import app.ui.LazyRefs
import app.ui.LazyValue
import app.ui.PageChangeListener
import app.ui.RuntimeFlags
import app.ui.ScopeChecker
import app.ui.ScrollInfo
import app.ui.StringBuilderUtils
import app.ui.TabItem
import app.ui.TabLayoutChange
import app.ui.TabLayoutView
import app.ui.ThemeMode
import app.ui.ViewUtils
import app.ui.ViewUtils2
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility
import com.bytedance.tiktok.homepage.mainfragment.ability.ITabAnimationAbility
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabTransformer
import com.ss.android.ugc.aweme.scope.MainActivityScope
import kotlin.Pair
import online.lihon.tiktok.R

/**
 * Acts both as the pager's page-change listener and as the tab layout's transformer. Both roles
 * share scrollState and pendingScrollInfo, so selection callbacks can tell whether a drag is in
 * progress.
 */
class TabAnimationTransformer : PageChangeListener, ITabAnimationAbility, ITabTransformer {
    // Theme colors, resolved on first use
    @JvmField
    var cachedLightTextColorAttr: Int? = null
    @JvmField
    var cachedDarkIndicatorColor: Int? = null
    @JvmField
    var colorEvaluator: IntColorEvaluator? = null
    @JvmField
    var cachedDarkTextColor: Int? = null
    @JvmField
    var floatEvaluator: FloatEvaluator? = null
    @JvmField
    var cachedDarkTextColorAttr: Int? = null
    @JvmField
    var cachedLightIndicatorColor: Int? = null
    @JvmField
    var cachedLightToolBarColor: Int? = null
    /**
     * Only ever holds IDLE or DRAGGING, because onPageScrollStateChanged ignores SETTLING. After
     * the finger lifts this stays DRAGGING, so onPageScrolled keeps animating through the settle
     * until the pager goes idle.
     */
    @JvmField
    var scrollState = ViewPager.SCROLL_STATE_IDLE
    @JvmField
    var tabLayout: TabLayoutView? = null
    /**
     * Ability host set in bindTabLayout. The three ability lookups below go through it, and their
     * lambdas yield null while it is unset.
     */
    @JvmField
    var tabScope: AbilityHost? = null
    /**
     * Snapshot of the current drag. It is built on the first non-zero offset and cleared when the
     * pager goes idle or the drag's page position changes.
     */
    @JvmField
    var pendingScrollInfo: ScrollInfo? = null

    // Below zero, values come from the lazies below; otherwise they are cached in the fields above
    @JvmField
    val buildFlag = FeatureFlags.lazyInitMode

    /**
     * Each lazy is non-null exactly when buildFlag is below zero, which is what the !! reads in
     * the getters rely on.
     */
    @JvmField
    val colorEvaluatorLazy: LazyValue<IntColorEvaluator>? =
        if (buildFlag < 0) LazyFactory.create { IntColorEvaluator.instance } else null
    @JvmField
    val floatEvaluatorLazy: LazyValue<FloatEvaluator>? =
        if (buildFlag < 0) LazyFactory.create { FloatEvaluator() } else null
    @JvmField
    val lightTextColorAttrLazy: LazyValue<Int>? = if (buildFlag < 0) LazyFactory.create {
        // Falls back to the application context when no tab layout is bound yet, and to 0 when the
        // attribute does not resolve. Every color lazy and cache below follows the same pattern.
        AttrResolver.resolveColor(R.attr.ew, tabLayout?.context ?: AppContextHolder.getContext()) ?: 0
    } else null
    @JvmField
    val darkTextColorAttrLazy: LazyValue<Int>? = if (buildFlag < 0) LazyFactory.create {
        AttrResolver.resolveColor(R.attr.er, tabLayout?.context ?: AppContextHolder.getContext()) ?: 0
    } else null
    @JvmField
    val lightIndicatorColorLazy: LazyValue<Int>? = if (buildFlag < 0) LazyFactory.create {
        AttrResolver.resolveColor(ColorRes.indicatorLightAttr(), tabLayout?.context ?: AppContextHolder.getContext()) ?: 0
    } else null
    @JvmField
    val darkIndicatorColorLazy: LazyValue<Int>? = if (buildFlag < 0) LazyFactory.create {
        AttrResolver.resolveColor(ColorRes.indicatorDarkAttr(), tabLayout?.context ?: AppContextHolder.getContext()) ?: 0
    } else null
    @JvmField
    val darkTextColorLazy: LazyValue<Int>? = if (buildFlag < 0) LazyFactory.create {
        AttrResolver.resolveColor(ColorRes.bottomBarDarkAttr, tabLayout?.context ?: AppContextHolder.getContext()) ?: 0
    } else null
    @JvmField
    val lightToolBarColorLazy: LazyValue<Int>? = if (buildFlag < 0) LazyFactory.create {
        AttrResolver.resolveColor(ColorRes.bottomBarLightAttr, tabLayout?.context ?: AppContextHolder.getContext()) ?: 0
    } else null

    /**
     * These lookups depend on tabScope, which is only known after bindTabLayout. Running one
     * before binding searches a null scope and gets null.
     */
    @JvmField
    val toolBarAbilityLazy: LazyRef<IMFToolBarAbility?> =
        LazyRefs.create { tabScope?.let { AbilityLocator.find(it, IMFToolBarAbility::class.java, null) } }
    @JvmField
    val tabStripLazy: LazyRef<ITabStrip?> =
        LazyRefs.create { tabScope?.let { AbilityLocator.find(it, ITabStrip::class.java, null) } }
    @JvmField
    val tabControllerLazy: LazyRef<BottomBarController?> =
        LazyRefs.create { tabScope?.let { AbilityLocator.find(it, BottomBarController::class.java, null) } }

    /**
     * True until the first transformSelectedTab call. That first call only recolors the tabs and
     * skips the bottom bar switch and tool bar reset.
     */
    @JvmField
    var isInitialSelection = true

    override fun onTabLayoutChanged(result: TabLayoutChange) {
    }

    /**
     * Returns one shared FloatEvaluator, taken from the lazy or created once into the field, so
     * per-frame alpha math reuses it.
     */
    fun getFloatEvaluator(): FloatEvaluator {
        if (buildFlag < 0) {
            return floatEvaluatorLazy!!.value
        }
        return floatEvaluator ?: FloatEvaluator().also { floatEvaluator = it }
    }

    /**
     * Resolves the bottom bar color for a theme. LIGHT reads bottomBarLightAttr, and every other
     * value, null included, reads bottomBarDarkAttr. The result supplies the from and to colors
     * when the bottom bar is blended during a swipe.
     */
    fun resolveIndicatorColor(mode: ThemeMode?): Int {
        if (mode == ThemeMode.LIGHT) {
            if (buildFlag < 0) {
                return lightToolBarColorLazy!!.value
            }
            return cachedLightToolBarColor ?: (
                AttrResolver.resolveColor(
                    ColorRes.bottomBarLightAttr,
                    tabLayout?.context ?: AppContextHolder.getContext()
                ) ?: 0
            ).also { cachedLightToolBarColor = it }
        }
        if (buildFlag < 0) {
            return darkTextColorLazy!!.value
        }
        return cachedDarkTextColor ?: (
            AttrResolver.resolveColor(
                ColorRes.bottomBarDarkAttr,
                tabLayout?.context ?: AppContextHolder.getContext()
            ) ?: 0
        ).also { cachedDarkTextColor = it }
    }

    fun getTabController(): BottomBarController? = tabControllerLazy.value

    /**
     * Indicator color for light-themed tabs, resolved once and reused.
     */
    fun getLightIndicatorColor(): Int {
        if (buildFlag < 0) {
            return lightIndicatorColorLazy!!.value
        }
        return cachedLightIndicatorColor ?: (
            AttrResolver.resolveColor(
                ColorRes.indicatorLightAttr(),
                tabLayout?.context ?: AppContextHolder.getContext()
            ) ?: 0
        ).also { cachedLightIndicatorColor = it }
    }

    /**
     * Indicator color for every non-light theme, null included, resolved once and reused.
     */
    fun getDarkIndicatorColor(): Int {
        if (buildFlag < 0) {
            return darkIndicatorColorLazy!!.value
        }
        return cachedDarkIndicatorColor ?: (
            AttrResolver.resolveColor(
                ColorRes.indicatorDarkAttr(),
                tabLayout?.context ?: AppContextHolder.getContext()
            ) ?: 0
        ).also { cachedDarkIndicatorColor = it }
    }

    fun getToolBarAbility(): IMFToolBarAbility? = toolBarAbilityLazy.value

    private fun getTabStrip(): ITabStrip? = tabStripLazy.value

    /**
     * Text color for a theme. LIGHT uses one attribute, and any other value, null included, uses
     * the other. onPageScrolled stores these once per drag as the start and end colors of the
     * indicator blend.
     */
    fun getTabTextColorAttr(mode: ThemeMode?): Int {
        if (mode == ThemeMode.LIGHT) {
            if (buildFlag < 0) {
                return lightTextColorAttrLazy!!.value
            }
            return cachedLightTextColorAttr ?: (
                AttrResolver.resolveColor(
                    R.attr.ew,
                    tabLayout?.context ?: AppContextHolder.getContext()
                ) ?: 0
            ).also { cachedLightTextColorAttr = it }
        }
        if (buildFlag < 0) {
            return darkTextColorAttrLazy!!.value
        }
        return cachedDarkTextColorAttr ?: (
            AttrResolver.resolveColor(
                R.attr.er,
                tabLayout?.context ?: AppContextHolder.getContext()
            ) ?: 0
        ).also { cachedDarkTextColorAttr = it }
    }

    /**
     * Any theme other than LIGHT, including null, gets the dark tool bar theme.
     */
    fun applyToolBarTheme(themeMode: ThemeMode?) {
        when (themeMode) {
            ThemeMode.LIGHT -> getToolBarAbility()?.applyLightTheme(null, false)
            else -> getToolBarAbility()?.applyDarkTheme(null, false)
        }
    }

    /**
     * Puts the tool bar back into the holder's top theme and sets its leading and trailing views
     * to full alpha, undoing the fade that animateToolBarAlpha applies mid-swipe.
     */
    fun resetToolBarAlpha(customViewHolder: CustomViewHolder) {
        applyToolBarTheme(customViewHolder.tab?.styleInfo?.topTheme)
        getToolBarAbility()?.getLeadingView()?.let { ViewUtils.setAlpha(it, 1f) }
        getToolBarAbility()?.getTrailingView()?.let { ViewUtils.setAlpha(it, 1f) }
    }

    /**
     * Recolors the indicator of every tab for the holder's theme, marking only that holder as
     * selected, then has the indicator helper redraw the selected indicator. Unlike
     * updateTabColors, it leaves text colors and layout alpha alone.
     */
    fun animateIndicatorTheme(holder: CustomViewHolder) {
        val themeMode = holder.tab?.styleInfo?.topTheme
        val indicatorShape = if (themeMode == ThemeMode.LIGHT) ColorRes.lightIndicatorShape else ColorRes.darkIndicatorShape
        val indicatorColor = if (themeMode == ThemeMode.LIGHT) {
            getLightIndicatorColor()
        } else {
            getDarkIndicatorColor()
        }

        tabLayout?.forEachTab { tabHolder ->
            tabHolder.updateIndicator(tabHolder == holder, themeMode, indicatorColor, indicatorShape)
        }

        tabLayout?.let { tab ->
            tab.indicatorHelper.updateSelectedIndicator(
                holder,
                tab.indicatorConfig
            )
        }
    }

    /**
     * Full recolor of every tab for the holder's theme, with only the holder marked as selected
     * and text color included. It then puts the tab layout back to full opacity.
     */
    fun updateTabColors(holder: CustomViewHolder) {
        val themeMode = holder.tab?.styleInfo?.topTheme
        val textColor = getTabTextColorAttr(themeMode)
        val indicatorShape = if (themeMode == ThemeMode.LIGHT) ColorRes.lightIndicatorShape else ColorRes.darkIndicatorShape
        val indicatorColor = if (themeMode == ThemeMode.LIGHT) {
            getLightIndicatorColor()
        } else {
            getDarkIndicatorColor()
        }
        tabLayout?.forEachTab { tabHolder ->
            tabHolder.updateTheme(tabHolder == holder, themeMode, textColor, indicatorColor, indicatorShape)
        }

        tabLayout?.let { tab ->
            ViewUtils2.cancelAlphaAnimation(tab)
            // Restores the alpha that animateTabLayoutAlpha lowers during a drag.
            tab.alpha = 1f
        }
    }

    override fun onTabReset() {
    }

    override fun onTabScrolled(position: Int, positionOffset: Int) {
    }

    /**
     * Skips recoloring while a drag is in progress, because onPageScrolled owns the colors then
     * and the idle transition restores them afterwards.
     */
    override fun transformSelectedTab(selectHolder: CustomViewHolder?) {
        if (selectHolder == null) {
            return
        }

        if (scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
            updateTabColors(selectHolder)
            // After the first selection, this also switches the bottom bar to the tab's bottom
            // theme and resets the tool bar from the tab's own view holder.
            if (!isInitialSelection) {
                val tab = selectHolder.tab
                if (tab != null) {
                    // Switch the bottom bar to the selected tab's theme
                    tab.styleInfo?.bottomTheme?.let { theme ->
                        getTabController()?.switchTheme(theme)
                    }
                    tab.viewHolder?.let { selectedHolder ->
                        updateTabColors(selectedHolder)
                        resetToolBarAlpha(selectedHolder)
                    }
                }
                val builder = StringBuilderUtils.obtain().append("reset>>>selectTab:")
                val text = tab?.viewHolder?.mCustomTextView?.text
                StringBuilderUtils.release(
                    builder.append(text).append(" ,scrollData:").append(pendingScrollInfo != null)
                )
            }
        }
        // Cleared on every non-null call, whether or not a drag was in progress.
        isInitialSelection = false
        val builder = StringBuilderUtils.obtain().append("transformSelectedTopTab:")
        StringBuilderUtils.release(builder.append(selectHolder.mCustomTextView?.text))
    }

    override fun onTabUnselected() {
    }

    /**
     * States other than DRAGGING and IDLE are ignored. IDLE restores the selected tab only if the
     * last recorded state was DRAGGING, and always drops pendingScrollInfo so the next drag builds
     * a fresh snapshot.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                scrollState = state
            }

            ViewPager.SCROLL_STATE_IDLE -> {
                val moveToIdle = scrollState == ViewPager.SCROLL_STATE_DRAGGING
                if (moveToIdle) {
                    tabLayout?.let { tab ->
                        // Restore the selected tab's colors once dragging has ended
                        val resetSelectedTab: (TabItem?) -> Unit = { selectedTab ->
                            selectedTab?.viewHolder?.let { holder ->
                                updateTabColors(holder)
                                resetToolBarAlpha(holder)
                            }
                        }
                        resetSelectedTab(tab.selectedTab)
                    }
                    scrollState = state
                }
                pendingScrollInfo = null
            }
        }
    }

    /**
     * Called every frame, but acts only while scrollState is DRAGGING, which also covers the
     * settle after release.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            // A zero offset means the pager rests exactly on a page, so no snapshot is built or
            // used for that frame.
            if (positionOffset != 0f) {
                val lastInfo = pendingScrollInfo
                // If the left page position changes mid-drag, the old snapshot no longer describes
                // the two tabs on screen. It is dropped so a new one is built right below.
                if (lastInfo != null && lastInfo.position != position) {
                    val builder = StringBuilderUtils.obtain().append("last:")
                    StringBuilderUtils.release(
                        builder.append(pendingScrollInfo?.position).append(",position:").append(position)
                    )
                    pendingScrollInfo = null
                }
                if (pendingScrollInfo == null) {
                    val scrollInfo = ScrollInfo(position)
                    // The first offset seen decides the direction: above 0.5 the drag is taken to
                    // start from the right page. Example: position 2 with offset 0.9 gives
                    // startIndex 3, endIndex 2 and reversed true, while offset 0.1 gives
                    // startIndex 2, endIndex 3 and reversed false.
                    if (positionOffset > 0.5f) {
                        scrollInfo.endIndex = position
                        scrollInfo.startIndex = position + 1
                        scrollInfo.reversed = true
                    } else {
                        scrollInfo.endIndex = position + 1
                        scrollInfo.startIndex = position
                        scrollInfo.reversed = false
                    }
                    // Capture tab styles before scrolling
                    tabLayout?.getTabAt(scrollInfo.startIndex)?.styleInfo?.let {
                        scrollInfo.startTopTheme = it.topTheme
                        scrollInfo.startBottomTheme = it.bottomTheme
                    }
                    tabLayout?.getTabAt(scrollInfo.endIndex)?.styleInfo?.let {
                        scrollInfo.endTopTheme = it.topTheme
                        scrollInfo.endBottomTheme = it.bottomTheme
                    }
                    // Text colors are resolved once here and reused on every frame of the drag. A
                    // tab with no style info leaves its themes null, which resolves to the
                    // non-light color.
                    scrollInfo.startTextColor = getTabTextColorAttr(scrollInfo.startTopTheme)
                    scrollInfo.endTextColor = getTabTextColorAttr(scrollInfo.endTopTheme)
                    // Tool bar views and the strip anchor, taken only if visible now, are captured
                    // once so that later frames fade the same views.
                    scrollInfo.toolBarViews = Pair(
                        getToolBarAbility()?.getLeadingView(),
                        getToolBarAbility()?.getTrailingView()
                    )
                    // False when no bottom bar controller is found, which disables the bottom bar
                    // blend for this drag.
                    scrollInfo.bottomBarAnimatable = getTabController()?.supportsColorTransition() ?: false
                    getTabStrip()?.getTabStripHolder()?.let { holder ->
                        holder.anchorView?.takeIf { it.visibility == View.VISIBLE }?.let {
                            scrollInfo.stripView = it
                        }
                    }
                    pendingScrollInfo = scrollInfo
                }
            }

            val scrollInfo = pendingScrollInfo
            if (positionOffset != 0f && scrollInfo != null) {
                val startTheme = scrollInfo.startTopTheme
                val endTheme = scrollInfo.endTopTheme
                // Themes are switched only when the two tabs differ in top theme or bottom theme.
                if (endTheme != startTheme || scrollInfo.endBottomTheme != scrollInfo.startBottomTheme) {
                    // directionOffset measures progress from the start tab toward the end tab.
                    // Example: reversed with positionOffset 0.3 gives 0.7, so the end themes
                    // apply, while not reversed with 0.3 stays on the start themes. At exactly 0.5
                    // the first branch wins.
                    val directionOffset = if (scrollInfo.reversed) 1 - positionOffset else positionOffset
                    when (directionOffset) {
                        in 0f..0.5f -> {
                            // appliedTopTheme and appliedBottomTheme make each switch fire once
                            // per crossing of the midpoint, not on every frame.
                            if (scrollInfo.appliedTopTheme != startTheme) {
                                scrollInfo.appliedTopTheme = startTheme
                                applyToolBarTheme(startTheme)
                                tabLayout?.getTabAt(scrollInfo.startIndex)?.viewHolder?.let { holder ->
                                    animateIndicatorTheme(holder)
                                }
                            }
                            if (scrollInfo.appliedBottomTheme != scrollInfo.startBottomTheme) {
                                scrollInfo.appliedBottomTheme = scrollInfo.startBottomTheme
                                getTabController()?.previewTheme(scrollInfo.appliedBottomTheme)
                            }
                        }

                        in 0.5f..1f -> {
                            if (scrollInfo.appliedTopTheme != endTheme) {
                                scrollInfo.appliedTopTheme = endTheme
                                applyToolBarTheme(endTheme)
                                tabLayout?.getTabAt(scrollInfo.endIndex)?.viewHolder?.let { holder ->
                                    animateIndicatorTheme(holder)
                                }
                            }
                            if (scrollInfo.appliedBottomTheme != scrollInfo.endBottomTheme) {
                                scrollInfo.appliedBottomTheme = scrollInfo.endBottomTheme
                                getTabController()?.previewTheme(scrollInfo.appliedBottomTheme)
                            }
                        }
                    }
                }
            }

            // These steps run whether or not the top themes differ. The alpha helpers themselves
            // return early on a zero offset or equal top themes.
            animateTabLayoutAlpha(positionOffset)
            tabLayout?.let { tab ->
                val info = pendingScrollInfo
                if (info != null && positionOffset != 0f) {
                    val start = info.startTextColor
                    val end = info.endTextColor
                    // The indicator blends only when both text colors exist and differ. Example:
                    // not reversed at offset 0.25 gives a color a quarter of the way from the
                    // start color to the end color.
                    if (start != null && end != null && start != end) {
                        val fraction = if (info.reversed) 1 - positionOffset else positionOffset
                        val evaluator = if (buildFlag < 0) {
                            colorEvaluatorLazy!!.value
                        } else {
                            colorEvaluator ?: IntColorEvaluator.instance.also { colorEvaluator = it }
                        }
                        tab.setSelectedTabIndicatorColor(evaluator.evaluate(fraction, start, end) as Int)
                    }
                }
            }
            animateToolBarAlpha(positionOffset)

            pendingScrollInfo?.let { info ->
                if (positionOffset != 0f) {
                    val tabController = getTabController()
                    // The bottom bar blend needs a controller that supports color transitions,
                    // differing bottom themes and the bottomBarColorTransition switch turned on.
                    if (tabController != null && info.bottomBarAnimatable) {
                        val startBottomTheme = info.startBottomTheme
                        if (info.endBottomTheme != startBottomTheme) {
                            val runtimeFlag = RuntimeFlags.enabled
                            if (FeatureConfig.instance.bottomBarColorTransition) {
                                val progress = if (info.reversed) 1 - positionOffset else positionOffset
                                startBottomTheme?.let { fromTheme ->
                                    val fromColor = resolveIndicatorColor(fromTheme)
                                    // Blend the bottom bar color across the middle of the swipe
                                    when {
                                        // Below a quarter of progress the bar holds the from color
                                        // with no mask alpha. Above 0.75 this block sends no
                                        // update at all.
                                        progress < 0.25f -> tabController.updateColor(fromColor, null)
                                        progress in 0.25f..0.75f -> {
                                            // A missing end theme returns from onPageScrolled as a
                                            // whole. This is the method's last step, so only this
                                            // frame's bottom bar update is skipped.
                                            val toTheme = info.endBottomTheme ?: return
                                            val toColor = resolveIndicatorColor(toTheme)
                                            // Maps progress 0.25..0.75 onto 0..1 for the color.
                                            // Example: progress 0.5 gives fraction 0.5, halfway
                                            // between the two colors.
                                            val progressFraction = (progress - 0.25f) * 2
                                            val splitColor = (if (buildFlag < 0) {
                                                colorEvaluatorLazy!!.value
                                            } else {
                                                colorEvaluator ?: IntColorEvaluator.instance.also { colorEvaluator = it }
                                            }).evaluate(progressFraction, fromColor, toColor) as Int
                                            // Mask alpha falls from 1 to fadeAlpha over 0.25..0.5
                                            // and rises back over 0.5..0.75. Example: progress
                                            // 0.375 gives 0.125 * 4 = 0.5, halfway from 1 to
                                            // fadeAlpha. Progress exactly 0.5 takes the first
                                            // branch with fraction 1, giving fadeAlpha.
                                            val maskAlpha = when {
                                                progress in 0.25f..0.5f -> {
                                                    getFloatEvaluator().evaluate((progress - 0.25f) * 4, 1, ColorRes.fadeAlpha)
                                                }

                                                progress in 0.5f..0.75f -> {
                                                    getFloatEvaluator().evaluate((progress - 0.5f) * 4, ColorRes.fadeAlpha, 1)
                                                }

                                                else -> null
                                            }
                                            tabController.updateColor(splitColor, maskAlpha)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fades the whole tab layout to half opacity at the midpoint of a swipe between tabs with
     * different top themes, and back to full by the end. Example: slideOffset 0.25 gives
     * evaluate(0.5, 1, 0.5) = 0.75, and 0.75 gives evaluate(0.5, 0.5, 1) = 0.75.
     */
    private fun animateTabLayoutAlpha(offset: Float) {
        if (offset == 0f) return
        val scrollInfo = pendingScrollInfo ?: return
        val slideOffset = if (scrollInfo.reversed) 1 - offset else offset
        if (scrollInfo.endTopTheme == scrollInfo.startTopTheme) {
            return
        }
        val selected = when (slideOffset) {
            in 0f..0.5f -> getFloatEvaluator().evaluate(slideOffset * 2, 1f, 0.5f)
            in 0.5f..1f -> getFloatEvaluator().evaluate((slideOffset - 0.5f) * 2, 0.5f, 1f)
            else -> return
        }
        if (selected < 0) {
            return
        }
        tabLayout?.let {
            ViewUtils2.cancelAlphaAnimation(it)
            it.alpha = selected
        }
    }

    /**
     * Uses the same V-shaped curve as animateTabLayoutAlpha, but between 1 and ColorRes.fadeAlpha.
     * It applies to the tool bar views and strip anchor captured in the snapshot, and entries that
     * are not Views are skipped.
     */
    private fun animateToolBarAlpha(positionOffset: Float) {
        if (positionOffset == 0f) return
        val scrollInfo = pendingScrollInfo ?: return
        if (scrollInfo.endTopTheme == scrollInfo.startTopTheme) {
            return
        }
        val slideOffset = if (scrollInfo.reversed) 1 - positionOffset else positionOffset
        val alpha = when (slideOffset) {
            in 0f..0.5f -> {
                getFloatEvaluator().evaluate(slideOffset * 2, 1, ColorRes.fadeAlpha)
            }

            in 0.5f..1f -> {
                getFloatEvaluator().evaluate((slideOffset - 0.5f) * 2, ColorRes.fadeAlpha, 1)
            }

            else -> return
        }
        if (alpha < 0) {
            return
        }
        scrollInfo.toolBarViews?.let { (first, second) ->
            (first as? View)?.let { ViewUtils.setAlpha(it, alpha) }
            (second as? View)?.let { ViewUtils.setAlpha(it, alpha) }
        }
        scrollInfo.stripView?.let { ViewUtils.setAlpha(it, alpha) }
    }

    /**
     * Applies the new page's indicator theme right away. Text colors and layout alpha are left to
     * transformSelectedTab and the idle transition.
     */
    override fun onPageSelected(position: Int) {
        tabLayout?.let { tab ->
            val holder = tab.getTabAt(position)?.viewHolder
            holder?.let { animateIndicatorTheme(it) }
        }
    }

    /**
     * Resolves the ability host from the activity and finds the home pager ability, through the
     * main activity scope when AccountLoginChecker is enabled and directly otherwise. It then
     * subscribes to page changes. If no pager ability is found, no scroll events arrive, but the
     * transformer is still installed on the tab layout.
     */
    override fun bindTabLayout(activity: HostActivity, tabLayout: TabLayoutView) {
        val scope = FragmentUtils.findAbilityHost(activity, null)
        val ability: HomeViewPagerAbility? = if (AccountLoginChecker.isEnabled()) {
            val mainActivityScope = ScopeChecker.findScope(
                scope,
                MainActivityScope::class.java
            )
            mainActivityScope?.getAbility(HomeViewPagerAbility::class.java) as? HomeViewPagerAbility
        } else {
            AbilityLocator.find(scope, HomeViewPagerAbility::class.java, null)
        }
        ability?.addPageChangeListener(this)
        // Stored only after the listener is added. The color resolvers and ability lookups read
        // these fields lazily on first use.
        this@TabAnimationTransformer.tabLayout = tabLayout
        this@TabAnimationTransformer.tabScope = scope
        tabLayout.setTabTransformer(this)
    }
}
