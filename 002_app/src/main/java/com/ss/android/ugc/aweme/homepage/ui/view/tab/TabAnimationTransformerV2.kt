/*
 * Changes the top tab bar's theme and colors as the user drags, taps or settles on pages of the
 * home pager. The pager callbacks build a TabTransition that records the start and target tabs and
 * their themes. During a drag, onPageScrolled flips the bar theme at the halfway point and blends
 * the text color with the swipe. Once a direction is clear, or a page is selected, an AnimatorSet
 * fades icon colors. bindTabLayout must run first: almost every path reads tabLayout, and returns
 * early or falls back to the app context when it is null. currentTransition is the state shared
 * across callbacks, and it is cleared when scrolling goes idle or the pager's base page changes.
 */
package com.ss.android.ugc.aweme.homepage.ui.view.tab

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AnimatorEndListener
import app.ui.AppContextHolder
import app.ui.ArgbColorEvaluator
import app.ui.ArgbEvaluatorInitializer
import app.ui.AttrResolver
import app.ui.BannerResultFactory
import app.ui.BottomMarginConfig
import app.ui.CacheStrategyConfig
import app.ui.ColorRes
import app.ui.ContextUtils
import app.ui.CustomViewHolder
import app.ui.DarkIconColorInitializer
import app.ui.DarkModeChecker
import app.ui.DarkTextColorInitializer
import app.ui.DefaultTabColorInitializer
import app.ui.FeatureConfig
import app.ui.FloatEvaluatorInitializer
import app.ui.FloatRef
import app.ui.HostActivity
import app.ui.IconUpdateListener
import app.ui.ImmediateThemeRunnable
import app.ui.ImmersionConfig
import app.ui.InterpolatorFactory
import app.ui.LazyFactory
import app.ui.LazyHolder
import app.ui.LazyHolderFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.LegacyTabFlags
import app.ui.LightIconColorInitializer
import app.ui.LightTextColorInitializer
import app.ui.MainTabState
import app.ui.PageChangeListener
import app.ui.PostLayoutRunnable
import app.ui.ScopeFeature
import app.ui.ScopeFinder
import app.ui.ScrollStateHandler
import app.ui.SelectedTextColorInitializer
import app.ui.ShopAbilities
import app.ui.StatusBarThemer
import app.ui.StringBuilderUtils
import app.ui.TabColorUpdateListener
import app.ui.TabFlags
import app.ui.TabIndicatorAnimationListener
import app.ui.TabItem
import app.ui.TabLayoutChange
import app.ui.TabLayoutUtils
import app.ui.TabLayoutView
import app.ui.TabStripInitializer
import app.ui.TabTransformListener
import app.ui.TabTransition
import app.ui.ThemeAnimationEndListener
import app.ui.ThemeAnimationStartListener
import app.ui.ThemeControllerInitializer
import app.ui.ThemeFlagHolder
import app.ui.ThemeMode
import app.ui.ToolBarAbilityInitializer
import app.ui.ToolBarIconType
import app.ui.TopTabConfigHolder
import app.ui.TopTabThemeController
import app.ui.ViewPostRunnable
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabTransformer
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.story.ability.StoryToolBarIconAbility
import online.lihon.tiktok.R

/**
 * Registered both as the pager's page change listener and as the layout's tab transformer in
 * bindTabLayout, so scroll, selection and click events all meet in the same currentTransition
 * state.
 */
class TabAnimationTransformerV2 : PageChangeListener, ITabTransformer {

    // Negative values switch the color and evaluator caches to lazy holders
    @JvmField
    val flag: Int = CacheStrategyConfig.strategy

    /**
     * flag is a val read once at construction, so the choice between these lazy holders and the
     * plain fields below is fixed for the whole instance. That is what keeps the !! reads in the
     * getters from failing.
     */
    @JvmField
    val lazyArgbEvaluator: LazyValue<ArgbColorEvaluator>? =
        if (flag < 0) LazyFactory.lazy(LazyMode.NONE, ArgbEvaluatorInitializer()) else null
    @JvmField
    val lazyFloatEvaluator: LazyValue<FloatEvaluator>? =
        if (flag < 0) LazyFactory.lazy(LazyMode.NONE, FloatEvaluatorInitializer()) else null

    /**
     * Null until bindTabLayout. Before binding, the color getters resolve against the application
     * context and most other methods return early.
     */
    @JvmField
    var tabLayout: TabLayoutView? = null
    @JvmField
    var mainScope: AbilityHost? = null
    /**
     * The AnimatorSet most recently started by startThemeAnimation, kept so the next animation or
     * an immediate update can cancel it while it is still running.
     */
    @JvmField
    var themeAnimator: Animator? = null
    /**
     * The transition for the gesture or click in progress. It is replaced whenever a new one is
     * built, and set to null on idle scroll state or when onPageScrolled sees a different base
     * page.
     */
    @JvmField
    var currentTransition: TabTransition? = null
    /**
     * Previous position plus offset, e.g. 2.3 for page 2 at offset 0.3. The next frame is compared
     * with it to tell swipe direction.
     */
    @JvmField
    var lastScrollPosition = 0f
    /**
     * Becomes 1 when a drag starts and returns to 0 only on idle. Settling (state 2) does not
     * overwrite it, so settling frames after a drag still count as part of the drag.
     */
    @JvmField
    var scrollState = 0
    /**
     * Raw last state from onPageScrollStateChanged, including 2, which onPageScrolled uses to
     * detect settling.
     */
    @JvmField
    var pageScrollState = 0

    /**
     * Each color initializer receives this instance. These color holders are synchronized lazies,
     * unlike the evaluators above, which use LazyMode.NONE.
     */
    @JvmField
    val lazyLightIconColor: LazyValue<Int>? =
        if (flag < 0) LazyFactory.synchronizedLazy(LightIconColorInitializer(this)) else null
    @JvmField
    val lazyDarkIconColor: LazyValue<Int>? =
        if (flag < 0) LazyFactory.synchronizedLazy(DarkIconColorInitializer(this)) else null
    @JvmField
    val lazyLightTextColor: LazyValue<Int>? =
        if (flag < 0) LazyFactory.synchronizedLazy(LightTextColorInitializer(this)) else null
    @JvmField
    val lazyDarkTextColor: LazyValue<Int>? =
        if (flag < 0) LazyFactory.synchronizedLazy(DarkTextColorInitializer(this)) else null
    @JvmField
    val lazyDefaultTabColor: LazyValue<Int>? =
        if (flag < 0) LazyFactory.synchronizedLazy(DefaultTabColorInitializer(this)) else null
    @JvmField
    val lazySelectedTextColor: LazyValue<Int>? =
        if (flag < 0) LazyFactory.synchronizedLazy(SelectedTextColorInitializer(this)) else null

    /**
     * Unlike the color caches, these holders are created whatever flag is. Each may yield null,
     * which callers handle with safe calls.
     */
    @JvmField
    val lazyToolBarAbility: LazyHolder<IMFToolBarAbility?> = LazyHolderFactory.create(ToolBarAbilityInitializer(this))
    @JvmField
    val lazyTabStrip: LazyHolder<ITabStrip?> = LazyHolderFactory.create(TabStripInitializer(this))
    @JvmField
    val lazyThemeController: LazyHolder<TopTabThemeController?> = LazyHolderFactory.create(ThemeControllerInitializer(this))

    /**
     * Plain caches used when flag is not negative. Null means not yet resolved, and once resolved
     * a value is kept for the instance's life.
     */
    @JvmField
    var argbEvaluator: ArgbColorEvaluator? = null
    @JvmField
    var floatEvaluator: FloatEvaluator? = null
    @JvmField
    var lightIconColor: Int? = null
    @JvmField
    var darkIconColor: Int? = null
    @JvmField
    var lightTextColor: Int? = null
    @JvmField
    var darkTextColorCache: Int? = null
    @JvmField
    var defaultTabColor: Int? = null
    @JvmField
    var selectedTextColor: Int? = null

    /**
     * Resolves the attribute once, using the layout's context or, before binding, the application
     * context. An unresolved attribute is cached as 0, so it is never looked up again.
     */
    fun getDefaultTabColor(): Int {
        return if (flag < 0) {
            lazyDefaultTabColor!!.getValue()
        } else {
            defaultTabColor ?: run {
                val context: Context = tabLayout?.context ?: AppContextHolder.appContext()
                (AttrResolver.resolveAttr(ColorRes.DEFAULT_TAB, context) ?: 0).also { defaultTabColor = it }
            }
        }
    }

    /**
     * Same caching as getDefaultTabColor. In onPageScrolled this color stands for a LIGHT theme
     * end, and the default tab color stands for any other theme.
     */
    fun getSelectedTextColor(): Int {
        return if (flag < 0) {
            lazySelectedTextColor!!.getValue()
        } else {
            selectedTextColor ?: run {
                val context: Context = tabLayout?.context ?: AppContextHolder.appContext()
                (AttrResolver.resolveAttr(ColorRes.SELECTED_TEXT, context) ?: 0).also { selectedTextColor = it }
            }
        }
    }

    fun getToolBarAbility(): IMFToolBarAbility? = lazyToolBarAbility.getValue()

    /**
     * Builds a transition between any two tabs, used for clicks and for selections that land off
     * the predicted target. isReverse is true when moving left, e.g. 3 to 1. isDark is false while
     * no layout or context is available.
     */
    fun createTransition(fromPosition: Int, toPosition: Int): TabTransition {
        val view = tabLayout
        var isDark: Boolean
        val context: Context? = view?.context
        isDark = context != null && DarkModeChecker.isDark(context)

        val transition = TabTransition(fromPosition, isDark)
        transition.fromPosition = fromPosition
        transition.toPosition = toPosition
        transition.isReverse = toPosition < fromPosition

        // Runs before currentTransition is replaced, because populateTransition copies
        // currentTheme from the previous transition.
        populateTransition(transition)

        currentTransition = transition
        return transition
    }

    /**
     * Builds a transition between the pager's base page and its right neighbour. With reverse
     * true, position 2 gives 3 to 2; otherwise it gives 2 to 3. The first constructor argument is
     * the base page in both cases, and onPageScrolled compares it to detect that the visible pair
     * of pages changed.
     */
    fun createTransitionAt(position: Int, reverse: Boolean): TabTransition {
        val nextPosition = position + 1
        val view = tabLayout

        val isDark = view?.context?.let { DarkModeChecker.isDark(it) } ?: false

        val transition = TabTransition(position, isDark)
        if (reverse) {
            transition.toPosition = position
            transition.fromPosition = nextPosition
            transition.isReverse = true
        } else {
            transition.toPosition = nextPosition
            transition.fromPosition = position
            transition.isReverse = false
        }

        // Populated before currentTransition is reassigned, for the same reason as in
        // createTransition.
        populateTransition(transition)
        currentTransition = transition
        return transition
    }

    override fun addTransformListener(listener: TabLayoutChange) {
        transformListeners.add(listener)
    }

    /**
     * Only prepares a transition, and only when the click animation setting is positive. If the
     * transition is still set when onPageSelected runs for the target page, it is animated there
     * because it is not yet marked animated.
     */
    override fun transformTabClick(fromPosition: Int, toPosition: Int) {
        if ((TopTabConfigHolder.config?.tabClickTransformAnimator ?: 0) > 0) {
            currentTransition = createTransition(fromPosition, toPosition)
        }
    }

    /**
     * Applies the selected tab's theme at once. This is skipped for the first selection and while
     * scrollState is 1, where the scroll and selection callbacks drive the change instead.
     */
    override fun transformSelectedTab(holder: CustomViewHolder?) {
        if (holder == null) return
        if (!isFirstSelection && scrollState != 1) {
            updateThemeImmediately(holder.tab, true)
        }
        StringBuilderUtils.log(StringBuilderUtils.create().append("transformSelectedTopTab:")
            .append(holder.mCustomTextView?.text))
    }

    /**
     * A zero offset, or any frame outside a drag, only records the position, so such frames never
     * create or animate transitions.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positionOffset == 0f || scrollState != 1) {
            lastScrollPosition = position + positionOffset
            return
        }

        StringBuilderUtils.log(StringBuilderUtils.create().append("onPageScrolled: ")
            .append(position).append(", ").append(positionOffset).append(", ").append(lastScrollPosition)
            .append(", ").append(currentTransition?.animated).append(", ")
            .append(themeAnimator?.isRunning))

        val f = positionOffset

        var transition = currentTransition
        // The pager reports the left page of the visible pair. Once that changes, e.g. from 1 to 2
        // on a long swipe, the old transition describes the wrong pair and is dropped.
        if (transition != null && transition.position != position) {
            StringBuilderUtils.log(StringBuilderUtils.create().append("last:")
                .append(currentTransition?.position).append(",position:").append(position))
            currentTransition = null
        }

        transition = currentTransition
        if (transition == null) {
            // A fresh transition guesses direction from the offset. Above 0.5 it is read as moving
            // back from position+1 to position.
            transition = createTransitionAt(position, positionOffset > 0.5f)
        }

        val last = transition
        var shouldAnimate = false
        var current = transition
        val s = position + positionOffset
        val lastScrollPosition = this.lastScrollPosition
        // Rising s means moving toward position+1. Moving forward past 0.51 animates a forward
        // transition once. Moving forward at 0.51 or less with a reverse transition swaps in a
        // forward one without animating. Moving back below 0.49 animates a reverse transition
        // once, and moving back at 0.49 or more swaps a forward transition for a reverse one.
        // Example: page 1 with offsets 0.3 then 0.6 gives s 1.3 then 1.6, forward past 0.51, so a
        // not-yet-animated forward transition starts. Offsets between 0.49 and 0.51 start nothing.
        if (s > lastScrollPosition) {
            if (positionOffset > 0.51f) {
                if (!last.isReverse) {
                    shouldAnimate = !last.animated
                }
            } else if (last.isReverse) {
                current = createTransitionAt(position, false)
            }
        } else if (positionOffset < 0.49f) {
            StringBuilderUtils.log(StringBuilderUtils.create().append("RTL: ")
                .append(positionOffset).append(", ").append(last.isReverse))
            if (last.isReverse) {
                shouldAnimate = !last.animated
            }
        } else if (!last.isReverse) {
            current = createTransitionAt(position, true)
        }

        // Stored only after the comparison, so the next frame is compared against this one.
        this.lastScrollPosition = s

        StringBuilderUtils.log(StringBuilderUtils.create().append("last: ")
            .append(last.isReverse).append(", current: ").append(current.isReverse))

        // animated is set first, so later frames of the same transition do not restart it.
        // onPageSelected checks the same flag.
        if (shouldAnimate) {
            current.animated = true
            startThemeAnimation(current)
        }

        if (f == 0f) return
        // The blending below needs a theme controller that was active when the transition was
        // built, and two different bar themes.
        val controller = lazyThemeController.getValue() ?: return
        if (!current.isThemeActive) return
        if (current.toTargetTheme == current.fromTargetTheme) return

        // Progress measured from the transition's start tab
        val value = if (current.isReverse) (1 - f) else f
        val fromTheme = current.fromTargetTheme
        val toTheme = current.toTargetTheme
        if (fromTheme == null || toTheme == null) return

        // The bar theme flips at half progress; exactly 0.5 falls in the first range and keeps the
        // start theme. setTheme is called only when the stored currentTheme differs, so frames on
        // the same side make no calls. Example: a reverse transition at offset 0.3 gives value
        // 0.7, so the target theme is applied.
        if (value in 0.0f..0.5f) {
            if (current.currentTheme != fromTheme) {
                current.currentTheme = fromTheme
                controller.setTheme(fromTheme)
            }
        } else if (value in 0.5f..1.0f) {
            if (current.currentTheme != toTheme) {
                current.currentTheme = toTheme
                controller.setTheme(toTheme)
            }
        }

        val marginFlag = BottomMarginConfig.marginFlag
        // LIGHT ends map to the selected text color and other themes to the default tab color.
        // Below 0.25 the start color holds, from 0.25 to 0.75 the color is interpolated, and above
        // 0.75 only the settling case sets anything.
        if (FeatureConfig.config.useThemeTransition) {
            val colorFrom = if (fromTheme == ThemeMode.LIGHT) getSelectedTextColor() else getDefaultTabColor()
            val colorTo = if (toTheme == ThemeMode.LIGHT) getSelectedTextColor() else getDefaultTabColor()

            // Settling means the pager is moving by itself (state 2) toward this transition's
            // target tab. In that case the target color is applied at full fraction at once.
            val isSettling = pageScrollState == 2 &&
                tabLayout?.selectedTabPosition == current.toPosition

            when {
                value < 0.25f -> {
                    controller.updateProgress(colorFrom, null)
                }
                value in 0.25f..0.75f -> {
                    if (isSettling) {
                        controller.updateProgress(colorTo, 1.0f)
                        return
                    } else {
                        val evaluator = (if (flag < 0) lazyArgbEvaluator!!.getValue() else {
                            argbEvaluator ?: ArgbColorEvaluator.INSTANCE.also { argbEvaluator = it }
                        })
                        // Stretches the middle half to 0–1. Value 0.5 gives (0.5 − 0.25) × 2 =
                        // 0.5, the midpoint color; value 0.75 gives 1, the target color.
                        val evaluate = evaluator.evaluate((value - 0.25f) * 2, colorFrom, colorTo)
                        // If the evaluator result is not an Int, nothing is applied for this
                        // frame.
                        if (evaluate is Int) {
                            val colorProgress = evaluate
                            val fraction: Float?
                            if (value in 0.25f..0.5f) {
                                // The second value sent to updateProgress falls from 1 to
                                // ColorRes.START_FRACTION over 0.25–0.5 and rises back to 1 over
                                // 0.5–0.75, bottoming out where the theme flips. E.g. value 0.375
                                // gives 4 × 0.125 = 0.5, halfway between 1 and START_FRACTION.
                                fraction = getFloatEvaluator().evaluate(4 * (value - 0.25f), 1, ColorRes.START_FRACTION)
                            } else if (value in 0.5f..0.75f) {
                                fraction = getFloatEvaluator().evaluate(4 * (value - 0.5f), ColorRes.START_FRACTION, 1)
                            } else {
                                fraction = null
                            }
                            controller.updateProgress(colorProgress, fraction)
                            return
                        }
                    }
                }
                else -> {
                    if (isSettling) {
                        controller.updateProgress(colorTo, 1.0f)
                        return
                    }
                }
            }
        }
    }

    /**
     * Reconciles the selected page with the pending transition. With no transition, the theme is
     * applied at once, except on the first selection. If the page differs from the target, e.g. a
     * swipe predicted toward 3 that lands on 1, a new transition from the same start is built and
     * animated. If the target matches but was not yet animated, as after a click, it is animated
     * now.
     */
    override fun onPageSelected(position: Int) {
        StringBuilderUtils.log(StringBuilderUtils.create().append("onPageSelected: ").append(position).append(',')
            .append(tabLayout?.selectedTabPosition)
            .append("; ")
            .append(Pair(currentTransition?.fromPosition, currentTransition?.toPosition))
            .append(',')
            .append(currentTransition?.animated))

        val transition = currentTransition
        if (transition == null) {
            if (!isFirstSelection) {
                updateThemeImmediately(tabLayout?.getTabAt(position), true)
            }
        } else if (position != transition.toPosition) {
            startThemeAnimation(createTransition(transition.fromPosition, position))
        } else if (!transition.animated) {
            startThemeAnimation(transition)
        }

        // Whatever branch ran above, the selected tab's icon and text colors are posted to run
        // after layout, and the indicator is moved to that tab.
        val item = tabLayout?.getTabAt(position)?.holder
        if (item != null) {
            val theme = item.tab?.tabStyle?.theme
            val iconTheme = FloatRef()
            iconTheme.element = if (theme == ThemeMode.LIGHT) ColorRes.LIGHT_ICON else ColorRes.DARK_ICON
            val textColor = if (theme == ThemeMode.LIGHT) getLightTextColor() else getDarkTextColor()

            tabLayout?.postLayout(PostLayoutRunnable(iconTheme, item, theme, textColor))
            tabLayout?.let { it.indicatorController.updateIndicator(item, it.indicatorState) }
        }
        // Cleared last, so on the first selection only the immediate theme update is skipped.
        isFirstSelection = false
    }

    /**
     * Finds the home pager ability through a scope lookup or the ability locator, depending on
     * ScopeFeature, and registers for page changes. If no ability is found, the layout is still
     * bound but no scroll callbacks arrive.
     */
    override fun bindTabLayout(activity: HostActivity, layout: TabLayoutView) {
        val host = AbilityScopes.ofActivity(activity, null)
        val pagerAbility = if (ScopeFeature.isEnabled()) {
            val scope = ScopeFinder.find(host, MainActivityScope::class.java)
            scope?.getAbility(HomeViewPagerAbility::class.java) as? HomeViewPagerAbility
        } else {
            AbilityLocator.locate(host, HomeViewPagerAbility::class.java, null)
        }

        pagerAbility?.addPageChangeListener(this)
        tabLayout = layout
        mainScope = host
        layout.setTabTransformer(this)

        // With the legacy flag on, even the first selection applies its theme immediately.
        if (LegacyTabFlags.isEnabled()) {
            isFirstSelection = false
        }

        HandlerHook.viewPost(layout, ViewPostRunnable(this, activity, layout))
    }

    override fun onTransformerDetached() {
    }

    /**
     * Applies the theme of the tab tagged "Drama" at once. If no such tab exists, a running
     * animation is still cancelled and logged, but no colors change.
     */
    override fun selectDramaTab() {
        updateThemeImmediately(tabLayout?.findTabByTag("Drama"), true)
    }

    /**
     * State 2 only updates pageScrollState, so scrollState stays 1 while settling. On idle after a
     * drag, ScrollStateHandler runs with the selected tab. Every idle clears the transition, so
     * the next gesture starts fresh.
     */
    override fun onPageScrollStateChanged(state: Int) {
        pageScrollState = state
        if (state == 1) {
            scrollState = state
        } else if (state == 0) {
            if (scrollState == 1) {
                val tabLayoutView = tabLayout
                if (tabLayoutView != null) {
                    ScrollStateHandler(this).invoke(tabLayoutView.selectedTab)
                }
                scrollState = 0
            }
            currentTransition = null
        }
    }

    /**
     * Same flag-based choice as the colors. The plain path creates one FloatEvaluator on first use
     * and reuses it.
     */
    private fun getFloatEvaluator(): FloatEvaluator {
        return if (flag < 0) {
            lazyFloatEvaluator!!.getValue()
        } else {
            floatEvaluator ?: FloatEvaluator().also { floatEvaluator = it }
        }
    }

    /**
     * Text color for LIGHT tabs in onPageSelected, startThemeAnimation and updateThemeImmediately.
     * It is resolved once and cached, including 0 for an unresolved attribute.
     */
    fun getLightTextColor(): Int {
        return if (flag < 0) {
            lazyLightTextColor!!.getValue()
        } else {
            lightTextColor ?: run {
                val context: Context = tabLayout?.context ?: AppContextHolder.appContext()
                (AttrResolver.resolveAttr(ColorRes.lightText(), context) ?: 0).also { lightTextColor = it }
            }
        }
    }

    /**
     * Cached in darkTextColorCache, with the same resolution and context fallback as the other
     * getters.
     */
    fun getDarkTextColor(): Int {
        return if (flag < 0) {
            lazyDarkTextColor!!.getValue()
        } else {
            darkTextColorCache ?: run {
                val context: Context = tabLayout?.context ?: AppContextHolder.appContext()
                (AttrResolver.resolveAttr(ColorRes.darkText(), context) ?: 0).also { darkTextColorCache = it }
            }
        }
    }

    /**
     * Icon color for any non-LIGHT theme, resolved once and cached like the text colors.
     */
    fun getDarkIconColor(): Int {
        return if (flag < 0) {
            lazyDarkIconColor!!.getValue()
        } else {
            darkIconColor ?: run {
                val context: Context = tabLayout?.context ?: AppContextHolder.appContext()
                (AttrResolver.resolveAttr(R.attr.er, context) ?: 0).also { darkIconColor = it }
            }
        }
    }

    /**
     * Icon color for LIGHT themes, the start or end value of both color animators.
     */
    fun getLightIconColor(): Int {
        return if (flag < 0) {
            lazyLightIconColor!!.getValue()
        } else {
            lightIconColor ?: run {
                val context: Context = tabLayout?.context ?: AppContextHolder.appContext()
                (AttrResolver.resolveAttr(R.attr.ew, context) ?: 0).also { lightIconColor = it }
            }
        }
    }

    /**
     * Fills both ends from the tabs' styles: theme drives icon and text colors, and barTheme
     * drives the controller. A missing tab or style leaves that end unset, so onPageScrolled skips
     * blending and startThemeAnimation adds no color animators.
     */
    fun populateTransition(transition: TabTransition) {
        val layout = tabLayout
        if (layout != null) {
            val item = layout.getTabAt(transition.fromPosition)
            if (item != null) {
                val tabStyle = item.tabStyle
                if (tabStyle != null) {
                    transition.fromTheme = tabStyle.theme
                    transition.fromTargetTheme = tabStyle.barTheme
                }
            }
        }

        val toLayout = tabLayout
        if (toLayout != null) {
            val item = toLayout.getTabAt(transition.toPosition)
            if (item != null) {
                val tabStyle = item.tabStyle
                if (tabStyle != null) {
                    transition.toTheme = tabStyle.theme
                    transition.toTargetTheme = tabStyle.barTheme
                }
            }
        }

        // isThemeActive is sampled once here, so a controller that becomes active mid-swipe is
        // only used from the next transition on.
        val controller = lazyThemeController.getValue()
        transition.isThemeActive = controller?.isActive() ?: false
        // Carried over from the transition being replaced, so onPageScrolled does not resend a bar
        // theme that is already applied.
        transition.currentTheme = currentTransition?.currentTheme
        val tabIcon = lazyTabStrip.getValue()?.tabHolder()?.tabIcon
        // 0 is View.VISIBLE. Only a visible strip icon is recorded, and updateThemeImmediately
        // later restores its alpha.
        if (tabIcon != null && tabIcon.visibility == 0) {
            transition.indicatorView = tabIcon
        }
    }

    /**
     * Gets the story icon ability from the host activity's current fragment. For the STORY and
     * STORY_CAMERA types, each non-null badge returned for s is pushed to the toolbar. A missing
     * context, activity, fragment or ability makes the call do nothing.
     */
    fun updateStoryToolBarIcons(s: String) {
        val renderSource = BannerResultFactory.create(1, "Feed", null, "tabanimation")
        val toolBarIconAbility = tabLayout?.context?.let {
            val taskActivity = ContextUtils.findHostActivity(it)
            val fragment = taskActivity?.let { it1 -> MainTabState.of(it1).currentFragment() }
            fragment?.let { it1 ->
                AbilityLocator.locate(AbilityScopes.ofFragment(it1, null), StoryToolBarIconAbility::class.java, null)
            }
        }

        if (toolBarIconAbility != null) {
            val storyType = ToolBarIconType.STORY
            val storyIcon = toolBarIconAbility.getToolBarIconBadge(storyType, s)
            if (storyIcon != null) {
                getToolBarAbility()?.updateToolBarIcon(storyType.tag, storyIcon, true, renderSource)
            }

            val cameraType = ToolBarIconType.STORY_CAMERA
            val cameraIcon = toolBarIconAbility.getToolBarIconBadge(cameraType, s)
            if (cameraIcon != null) {
                getToolBarAbility()?.updateToolBarIcon(cameraType.tag, cameraIcon, true, renderSource)
            }
        }
    }

    /**
     * Needs a bound layout and both tabs. Otherwise it returns before cancelling, notifying or
     * animating anything.
     */
    fun startThemeAnimation(transition: TabTransition) {
        val tabLayout = this.tabLayout ?: return
        val fromTab = tabLayout.getTabAt(transition.fromPosition) ?: return
        val toTab = tabLayout.getTabAt(transition.toPosition) ?: return

        // Cancel a running animation without notifying its listeners
        themeAnimator?.let {
            if (it.isRunning) {
                it.removeAllListeners()
                it.cancel()
            }
        }

        // Notify listeners about the tab change
        val oldTagName = fromTab.tagName() ?: ""
        val newTagName = toTab.tagName() ?: ""
        transformListeners.forEach { it.onTabTransform(oldTagName, newTagName) }

        val fromTheme = transition.fromTheme
        val toTheme = transition.toTheme
        val animators = ArrayList<Animator>()

        if (fromTheme != null && toTheme != null) {
            val currentHolder = tabLayout.getTabAt(tabLayout.selectedTabPosition)?.holder
            val nextHolder = toTab.holder

            // Top theme color animation
            if (toTheme != fromTheme) {
                // A zero duration, or no config, disables this animator. With both disabled, the
                // animator list stays empty.
                val duration = TopTabConfigHolder.config?.tabTopThemeAnimatorDuration ?: 0
                if (duration != 0) {
                    val fromColor = if (fromTheme == ThemeMode.LIGHT) getLightIconColor() else getDarkIconColor()
                    val toColor = if (toTheme == ThemeMode.LIGHT) getLightIconColor() else getDarkIconColor()
                    val toTextColor = if (toTheme == ThemeMode.LIGHT) getLightTextColor() else getDarkTextColor()

                    val colorAnimator = ValueAnimator.ofArgb(fromColor, toColor).apply {
                        interpolator = InterpolatorFactory.standardInterpolator()
                        this.duration = duration.toLong()
                    }

                    colorAnimator.addListener(TabIndicatorAnimationListener(tabLayout, toColor, nextHolder, toTheme, this,
                        currentHolder, tabLayout, toTheme, currentHolder, toTextColor))
                    colorAnimator.addUpdateListener(TabColorUpdateListener(tabLayout))
                    animators += colorAnimator
                }
            }

            // Tab strip icon animation
            if (toTheme != fromTheme) {
                val duration = TopTabConfigHolder.config?.tabTopThemeAnimatorDuration ?: 0
                if (duration != 0) {
                    val fromColor = if (fromTheme == ThemeMode.LIGHT) getLightIconColor() else getDarkIconColor()
                    val toColor = if (toTheme == ThemeMode.LIGHT) getLightIconColor() else getDarkIconColor()
                    val iconView = lazyTabStrip.getValue()?.tabHolder()?.tabIcon as? TuxIconView

                    val iconAnimator = ValueAnimator.ofArgb(fromColor, toColor).apply {
                        interpolator = InterpolatorFactory.standardInterpolator()
                        this.duration = duration.toLong()
                    }

                    iconAnimator.addListener(AnimatorEndListener())
                    iconAnimator.addUpdateListener(IconUpdateListener(this, iconView))
                    animators += iconAnimator
                }
            }
        }

        // When TabFlags.lazyFlag is true, an empty list skips the set and the story icon update
        // entirely. Otherwise a set is started even with no animators, and the story icons are
        // always updated.
        if (TabFlags.lazyFlag.getValue() as Boolean) {
            if (animators.isNotEmpty()) {
                val set = AnimatorSet()
                set.playTogether(animators)
                set.addListener(ThemeAnimationStartListener(this, toTab))
                updateStoryToolBarIcons(toTab.tagName() ?: "")
                // Stored so the next call, or updateThemeImmediately, can cancel it.
                themeAnimator = set
                set.start()
            }
        } else {
            val set = AnimatorSet()
            set.playTogether(animators)
            set.addListener(ThemeAnimationEndListener(this, toTab))
            updateStoryToolBarIcons(toTab.tagName() ?: "")
            themeAnimator = set
            set.start()
        }
    }

    fun updateStatusBarTheme(ad: ThemeMode?, tagName: String?, useSecondaryColor: Boolean) {
        val view = this.tabLayout
        if (view == null) return

        val context = view.context ?: return
        val taskActivity = ContextUtils.findHostActivity(context) ?: return

        // True only when the bottom margin is zero or less and immersion is enabled. It changes
        // both the themer call and the default branch below.
        val z1 = BottomMarginConfig.bottomMargin <= 0 && ImmersionConfig.enabled

        // A positive flag hands the whole job to StatusBarThemer. Otherwise the immersion bar is
        // configured directly, with separate paths for the "Nearby" tag, for useSecondaryColor and
        // for the default case.
        if ((ThemeFlagHolder.lazyValue.getValue() as Number).toInt() > 0) {
            StatusBarThemer.apply(taskActivity, z1, tagName, ad)
        } else {
            val immersionBar = ImmersionBar.LJIIZILJ(taskActivity)
            val tuxBar = TuxImmersionBar(taskActivity, immersionBar)

            if (tagName == "Nearby") {
                immersionBar.LJIILL()
                tuxBar.LIZLLL()
            } else if (useSecondaryColor) {
                tuxBar.LJIIIIZZ(R.attr.bx)
                tuxBar.LJ(R.attr.bx)
                tuxBar.LIZ(true)
                tuxBar.LIZLLL()
            } else {
                if (z1) {
                    tuxBar.LJIIL()
                } else {
                    tuxBar.LJIIIIZZ(R.attr.ed)
                }
                tuxBar.LJ(R.attr.ed)
                tuxBar.LIZ(true)
                tuxBar.LIZLLL()
            }
        }
    }

    /**
     * Applies a tab's themes without animation. Unlike startThemeAnimation, a running set is
     * cancelled with its listeners still attached. A null tab only cancels and logs.
     */
    fun updateThemeImmediately(anyHolder: TabItem?, applyBarTheme: Boolean) {
        StringBuilderUtils.log(StringBuilderUtils.create().append("updateThemeImmediately: anim: ")
            .append(themeAnimator?.isRunning))

        if (themeAnimator?.isRunning == true) {
            themeAnimator?.cancel()
        }

        if (anyHolder != null) {
            // The bar theme is applied only when requested and when the tab's style defines one.
            if (applyBarTheme) {
                val barTheme = anyHolder.tabStyle?.barTheme
                if (barTheme != null) {
                    lazyThemeController.getValue()?.applyThemeImmediately(barTheme)
                }
            }
            val holder = anyHolder.holder
            if (holder != null) {
                val theme = holder.tab?.tabStyle?.theme
                val topThemeColor = if (theme == ThemeMode.LIGHT) getLightIconColor() else getDarkIconColor()
                val themeTextColor = if (theme == ThemeMode.LIGHT) getLightTextColor() else getDarkTextColor()
                val iconTheme = FloatRef()
                iconTheme.element = if (theme == ThemeMode.LIGHT) ColorRes.LIGHT_ICON else ColorRes.DARK_ICON

                tabLayout?.postLayout(ImmediateThemeRunnable(iconTheme, holder, this, topThemeColor, theme, themeTextColor))

                // Resets the layout and makes it fully opaque after the color update is posted.
                tabLayout?.let {
                    TabLayoutUtils.reset(it)
                    it.alpha = 1f
                }

                // The toolbar theme follows the tab's own theme. currentType is the tag only when
                // that tag is a String, and null otherwise.
                val currentTheme = holder.tab?.tabStyle?.theme
                val currentType = holder.tab?.tag as? String
                if (currentTheme == ThemeMode.LIGHT) {
                    getToolBarAbility()?.applyLightTheme(currentType, false)
                } else {
                    getToolBarAbility()?.applyDarkTheme(currentType, false)
                }

                // For the tab named "Shop", the HOME fragment's shop ability also gets the theme.
                // Any null step in the lookup chain ends it quietly.
                if (holder.tab?.tagName() == "Shop" && currentTheme != null) {
                    tabLayout?.context?.let {
                        ContextUtils.findHostActivity(it)
                            ?.let { it1 -> MainTabState.of(it1).fragmentFor("HOME") }
                            ?.let { it2 -> ShopAbilities.fromFragment(it2)?.applyTopTabTheme(currentTheme) }
                    }
                }

                // Both toolbar end icons are set fully opaque, whatever alpha they had.
                getToolBarAbility()?.getStartIconView()?.let { ViewUtils.setAlpha(it, 1f) }
                getToolBarAbility()?.getEndIconView()?.let { ViewUtils.setAlpha(it, 1f) }
            }

            // The indicator recorded by populateTransition is restored too. This runs for any
            // non-null tab, even one without a holder.
            currentTransition?.indicatorView?.let { ViewUtils.setAlpha(it, 1f) }
        }

        val theme = anyHolder?.tabStyle?.theme
        StringBuilderUtils.log(StringBuilderUtils.create().append("updateThemeImmediately: ")
            .append(anyHolder?.index)
            .append(", theme: ")
            .append(anyHolder?.tabStyle?.theme)
            .append(", topThemeColor: ")
            .append(theme?.let { if (it == ThemeMode.LIGHT) getLightIconColor() else getDarkIconColor() }))

        StringBuilderUtils.log(StringBuilderUtils.create().append("reset>>>selectTab:")
            .append(anyHolder?.holder?.mCustomTextView?.text)
            .append(" ,scrollData:").append(currentTransition != null))
    }

    /**
     * Notified in registration order by startThemeAnimation with the old and new tag names, which
     * are empty when a tab has none.
     */
    @JvmField
    val transformListeners: MutableList<TabTransformListener> = ArrayList()

    companion object {
        // Shared by all instances. It stays true until the first onPageSelected, or until
        // bindTabLayout clears it under the legacy flag, and while true it suppresses immediate
        // theme updates.
        @JvmField
        var isFirstSelection = true
    }
}
