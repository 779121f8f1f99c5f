/*
 * Builds a banner background description from remote or default color and bar-style configs, and
 * paints it onto the mall banner's page, header, body and per-item views, with or without a 300 ms
 * animation. onViewCreated reads the mix view model, installs a view-model listener, subscribes to
 * the dynamic-color event and schedules color-service binding. Each incoming event goes to
 * onBackgroundEvent, which calls buildBackgroundState and then either records the colors and
 * styles or hands the state to applyBackgroundState. The BannerController's currentColors and its
 * animationState animator are shared across calls and act as the "from" side of the next
 * transition. onViewDestroyed cancels any animator, unbinds the service and resets the config and
 * style stores.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.mall.bean.DynamicColorConfig
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel

/**
 * Created through AbstractMallPresenter; getMallContext must be usable before any of the lazy
 * fields below are first read.
 */
class MixMallBannerBackgroundPresenter : AbstractMallPresenter() {

    /**
     * Filled on the first buildBackgroundState call when legacyPathMode is zero or positive, then
     * reused on later calls.
     */
    var fallbackHolder: DynamicBackgroundFallback? = null
    /**
     * Filled on the first getPageDelegate call in non-negative mode and returned on every later
     * call.
     */
    var cachedDelegate: PageBackgroundDelegate? = null
    /**
     * Set in onViewCreated from the deferLoad map; stays null if the entry is missing or has
     * another type.
     */
    var mixViewModel: ShopMallMixViewModel? = null
    /**
     * Non-null means colorServiceListener is registered; bindColorService returns early while set,
     * and onViewDestroyed clears it so a later resume binds again.
     */
    var colorService: ColorServiceClient? = null
    /**
     * Holds the state most recently built; a Reset event and onViewDestroyed set it back to null.
     */
    var lastBackgroundState: BackgroundState? = null

    // Negative values select the lazily created instances instead of the cached fields.
    val legacyPathMode: Int = FeatureFlags.legacyPathMode

    /**
     * Reads currentColors only on first access, so later value is a snapshot of that moment rather
     * than a live view.
     */
    val pageColorsLazy = lazy { getBannerController().currentColors }
    val configStore: Lazy<ConfigStore> = lazy { ConfigStore(getMallContext()) }
    /**
     * Null in non-negative mode; buildBackgroundState dereferences it with !! only under the same
     * negative-mode check.
     */
    val legacyStateLazy: Lazy<DynamicBackgroundFallback>? =
        if (legacyPathMode < 0) lazy { DynamicBackgroundFallback() } else null
    /**
     * Shared with the event subscription made in onViewCreated.
     */
    val colorUpdateHandler: Lazy<ColorUpdateHandler> = lazy { ColorUpdateHandler(getMallContext()) }
    val legacyDelegateLazy: Lazy<PageBackgroundDelegate>? =
        if (legacyPathMode < 0) lazy { PageBackgroundDelegate(getMallContext()) } else null
    val bannerControllerLazy: Lazy<BannerController> = lazy { BannerController(getMallContext()) }
    val styleStoreLazy: Lazy<StyleStore> = lazy { StyleStore(getMallContext()) }

    /**
     * Kept as a field so onViewDestroyed can compare the installed listener with this exact
     * instance.
     */
    val viewModelListener = BannerBackgroundRenderer(this)

    /**
     * The same instance is added in bindColorService and removed in onViewDestroyed.
     */
    val colorServiceListener = BannerColorServiceListener(this)

    override fun onViewCreated() {
        postDeferred { "onViewCreated" }
        // The safe cast leaves mixViewModel null instead of throwing when the entry is absent or
        // of another type.
        val viewModelValue = getMallContext().getParams().deferLoad["shop_mix_mall_vm"]
        mixViewModel = viewModelValue as? ShopMallMixViewModel
        getMallContext().setViewModelListener(viewModelListener)
        val eventCenter = getMallContext().getEventCenter()
        val handler = colorUpdateHandler.value
        val callback = { event: BackgroundEvent -> onBackgroundEvent(event) }
        // Every "ecMixMallUpdateDynamicColor" event reaches onBackgroundEvent through this
        // callback.
        eventCenter.subscribe("ecMixMallUpdateDynamicColor", ColorEventLifecycle(handler, callback))
        // Binding is also retried in onResume; the early return in bindColorService keeps the
        // listener from being added twice.
        DiagnosticLogger.post { bindColorService() }
    }

    override fun onViewDestroyed() {
        // The animator is cancelled first so no further update callbacks write backgrounds to
        // views after destruction.
        val animationState = getBannerController().animationState
        animationState.animator?.cancel()
        animationState.animator = null
        colorService?.removeListener(colorServiceListener)
        colorService = null
        val configStore = getConfigStore()
        configStore.source = null
        configStore.isDarkActive = false
        lastBackgroundState = null
        val styleStore = getStyleStore()
        // The store is reset to whatever its defaultStyle function produces at this moment, then
        // its source is cleared.
        styleStore.reset(styleStore.defaultStyle.invoke())
        getStyleStore().setSource("", "")
        // The listener is cleared only if it is still ours, so a listener installed by someone
        // else is left alone.
        if (getMallContext().getViewModelListener() === viewModelListener) {
            getMallContext().setViewModelListener(null)
        }
    }

    override fun onResume() {
        bindColorService()
    }

    fun getBannerController(): BannerController =
        bannerControllerLazy.value

    fun getStyleStore(): StyleStore = styleStoreLazy.value

    fun getConfigStore(): ConfigStore = configStore.value

    /**
     * Picks one config per page, header and body position and one per item id through
     * DynamicConfigSelector, then stores the result in lastBackgroundState. Example: item configs
     * [A-light, B, A-dark] group as A:[A-light, A-dark] and B:[B]; the selector picks one config
     * from each group, and the map keeps A before B.
     */
    fun buildBackgroundState(): BackgroundState {
        val cachedState = if (legacyPathMode < 0) legacyStateLazy!!.value
        else fallbackHolder ?: DynamicBackgroundFallback().also {
            fallbackHolder = it
        }

        val colorStore = getConfigStore()
        // Remote lists win whenever they are non-null; an empty remote list is used as is and does
        // not fall back to the defaults.
        val colorConfigs = colorStore.remoteColors ?: colorStore.defaultColors
        val barStore = getConfigStore()
        val barConfigs = barStore.remoteBarStyles ?: barStore.defaultBarStyles
        val isDarkMode = getConfigStore().isDarkActive
        val isSticky = DarkModeChecker.isDarkMode(getMallContext().getParams().stickyFlag)

        val pageConfigResult = DynamicConfigSelector.selectColorConfig(colorConfigs.filter { it.type == "page" }, isDarkMode)
        val headerConfigResult = DynamicConfigSelector.selectColorConfig(colorConfigs.filter { it.type == "header" }, isDarkMode)
        val bodyConfigResult = DynamicConfigSelector.selectColorConfig(colorConfigs.filter { it.type == "body" }, isDarkMode)

        val groupedItems = LinkedHashMap<String, MutableList<DynamicColorConfig>>()
        for (config in colorConfigs.filter { it.type == "item" }) {
            val itemId = config.itemId
            // Item configs without an itemId are dropped and never reach the selector.
            if (itemId != null) {
                groupedItems.getOrPut(itemId) { ArrayList() }.add(config)
            }
        }
        // Groups for which the selector returns null produce no entry.
        val pickedItems = groupedItems.values.mapNotNull { DynamicConfigSelector.selectColorConfig(it, isDarkMode) }
        val itemConfigs = LinkedHashMap<String, DynamicColorConfig>()
        // Keys come from each picked config's own itemId; toMap fills the LinkedHashMap, so group
        // order is preserved and a later duplicate key replaces an earlier one.
        pickedItems.mapNotNull { config -> config.itemId?.let { Pair(it, config) } }.toMap(itemConfigs)

        val pageColors = PageColorPositions(
            pageConfigResult,
            headerConfigResult,
            bodyConfigResult,
            itemConfigs
        )

        // With no bar configs both picks are null and the selector is never called.
        val barPickResult = if (barConfigs.isNotEmpty()) DynamicConfigSelector.selectBarStyle("status_bar", isDarkMode, barConfigs) else null
        val searchPickResult = if (barConfigs.isNotEmpty()) DynamicConfigSelector.selectBarStyle("search_bar", isDarkMode, barConfigs) else null

        val statusBarStyle = StyleResolver.resolve(barPickResult?.style)
        // Maps the resolved search-bar style to a mode name: "light" gives "light_mode", "dark"
        // gives "dark_mode", and any other value, including "" from a null resolve, passes through
        // unchanged. With no bar configs the result is "".
        val navbarStyle = if (barConfigs.isEmpty()) {
            ""
        } else {
            (StyleResolver.resolve(searchPickResult?.style) ?: "").let {
                when (it) {
                    "light" -> "light_mode"
                    "dark" -> "dark_mode"
                    "adaptive" -> "adaptive"
                    else -> it
                }
            }
        }
        // With a page config, isSticky chooses colorDark over color; with no page config or no
        // color, the result is "".
        val animationColorHex = pageConfigResult?.color?.let {
            if (isSticky) it.colorDark else it.color
        } ?: ""

        val state = BackgroundState(
            isDarkMode,
            pageColors,
            barPickResult,
            searchPickResult,
            statusBarStyle,
            navbarStyle,
            animationColorHex
        )
        lastBackgroundState = state
        return state
    }

    fun bindColorService() {
        if (colorService != null) return
        // The lookup is by ColorServiceKey, but only a ColorServiceClient result is accepted.
        val service = getMallContext().getServices().getService(ColorServiceKey::class.java)
        if (service is ColorServiceClient) {
            colorService = service
            service.addListener(colorServiceListener)
            postDeferred { "bindColorService, bind success" }
            return
        }
        postDeferred { "bindColorService, ColorService is null" }
    }

    /**
     * ContainerChanged only records colors and styles, UpdateDynamic paints through
     * applyBackgroundState, Reset cancels the animator first and forgets the built state
     * afterwards, and UnknownState is only logged.
     */
    fun onBackgroundEvent(event: BackgroundEvent) {
        when (event) {
            is BackgroundEvent.ContainerChanged -> {
                val state = buildBackgroundState()
                val source = event.source
                postDeferred {
                    "onBackgroundEvent, containerChanged, source=$source, sticky=${state.sticky}"
                }
                // No views are repainted here; the next transition starts from these colors.
                getBannerController().currentColors = state.pageColors
                getStyleStore().apply(state, event.source)
            }

            is BackgroundEvent.UpdateDynamic -> {
                val state = buildBackgroundState()
                applyBackgroundState(state, event.animate, event.source)
            }

            is BackgroundEvent.Reset -> {
                val state = buildBackgroundState()
                val animationState = getBannerController().animationState
                // Cancelling here stops a running animator before the new state is painted.
                animationState.animator?.cancel()
                animationState.animator = null
                applyBackgroundState(state, event.animate, event.source)
                // Clears the state that buildBackgroundState stored just above.
                lastBackgroundState = null
            }

            is BackgroundEvent.UnknownState -> {
                postDeferred { "onBackgroundEvent, unknownState, event=$event" }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Takes one of three paths: with no page, header, body or item configs it restores defaults;
     * with animate set and every changed item gradient animatable it starts a ValueAnimator;
     * otherwise it applies the colors at once through controller.applyColors. The style store
     * receives the state on every path.
     */
    fun applyBackgroundState(
        state: BackgroundState,
        animate: Boolean,
        source: String
    ) {
        postDeferred {
            "applyBackgroundState, stage=start, source=$source, animate=$animate, sticky=${state.sticky}"
        }
        val controller = getBannerController()
        val targetColors = state.pageColors
        val sticky = state.sticky
        // Empty means all three position configs are null and the item map has no entries.
        if (targetColors.pageConfig == null && targetColors.headerConfig == null &&
            targetColors.bodyConfig == null && targetColors.itemConfigs.isEmpty()
        ) {
            // Nothing dynamic to show: restore the default backgrounds.
            val itemIds = controller.currentColors.itemConfigs.keys.toList()
            controller.backgroundApplier.applyPageBackground(null)
            controller.backgroundApplier.applyHeaderBackground(null)
            controller.backgroundApplier.applyBodyBackground(null)
            // Counts only items whose view was found and whose clear call returned true; with 3
            // previous ids and one missing view, at most 2 are counted.
            var clearedItemCount = 0
            for (itemId in itemIds) {
                val view = controller.itemViewFinder.findItemView(itemId)
                if (view != null && BackgroundApplier.clearItemBackground(view)) {
                    clearedItemCount++
                }
            }
            // Resetting to empty makes the next animated update start from no colors.
            controller.currentColors = PageColorPositions(null, null, null, emptyMap())
            val logger = controller.logger
            // The container description is built only when a logger is set.
            if (logger != null) {
                val containerImage = controller.mallContext.getParams().bannerView.getContainerImage()
                val containerState = if (containerImage is View) {
                    val visibilityName = when (containerImage.visibility) {
                        View.VISIBLE -> "VISIBLE"
                        View.INVISIBLE -> "INVISIBLE"
                        View.GONE -> "GONE"
                        else -> containerImage.visibility.toString()
                    }
                    "visibility=$visibilityName, shown=${containerImage.isShown}" +
                        ", attached=${containerImage.isAttachedToWindow}, alpha=${containerImage.alpha}" +
                        ", size=${containerImage.width}x${containerImage.height}" +
                        ", x=${containerImage.x}, y=${containerImage.y}" +
                        ", parent=${containerImage.parent?.javaClass?.simpleName}" +
                        ", background=${containerImage.background?.javaClass?.simpleName}"
                } else {
                    "null"
                }
                logger.invoke(
                    "restoreDynamicBackgroundsToDefault success, source=$source, itemSize=${itemIds.size}" +
                        ", clearedItemCount=$clearedItemCount, containerState=$containerState"
                )
            }
        } else {
            // Any running animator is cancelled on both the animated and the immediate path, so
            // stale frames cannot overwrite the new colors.
            val animationState = controller.animationState
            animationState.animator?.cancel()
            animationState.animator = null
            if (animate) {
                val transition = controller.animationState
                val currentColors = controller.currentColors
                val endCallback = TransitionEndCallback(controller)
                val containerTarget = BackgroundTargets.of(transition.mallContext.getParams().bannerView.getContainerImage())
                val headerTarget = BackgroundTargets.of(transition.mallContext.getParams().bannerView.getHeaderImage())
                val bodyTarget = BackgroundTargets.of(transition.mallContext.getParams().bannerView.getBodyImage())
                // A null transition means that position is painted directly at the end of the
                // animated path instead of being animated.
                val pageTransition = transition.createTransition(containerTarget, currentColors.pageConfig, targetColors.pageConfig)
                val headerTransition = transition.createTransition(headerTarget, currentColors.headerConfig, targetColors.headerConfig)
                val bodyTransition = transition.createTransition(bodyTarget, currentColors.bodyConfig, targetColors.bodyConfig)
                val transitions = listOfNotNull(pageTransition, headerTransition, bodyTransition)
                val itemTransitions = ArrayList<ItemBackgroundTransition>()

                // The first item whose gradient can't be animated disables the animation.
                var disableReason: String? = null
                // First pass: the first item with a changed gradient that cannot be animated stops
                // the loop. Items without a view, with equal visuals, or with no gradient on
                // either side are skipped. Example: a 3-color gradient going to a 2-color one
                // yields "gradientColorSizeMismatch(3->2)".
                for ((itemId, targetConfig) in targetColors.itemConfigs) {
                    val view = transition.itemViewFinder.findItemView(itemId) ?: continue
                    val fromColor = currentColors.itemConfigs[itemId]?.color
                    val fromVisual = if (fromColor != null) BackgroundVisualResolver.resolveVisual(fromColor, view) else null
                    val toColor = targetConfig.color
                    val toVisual = if (toColor != null) BackgroundVisualResolver.resolveVisual(toColor, view) else null
                    if (fromVisual == toVisual || (fromVisual?.gradient == null && toVisual?.gradient == null)) {
                        continue
                    }
                    // Checks run in order: missing visual, zero-sized view, gradient on only one
                    // side, color count, position count, absolute-position presence and size, and
                    // finally canAnimate.
                    val reason = if (fromVisual == null || toVisual == null) {
                        "missingSourceOrTargetVisual"
                    } else if (view.width == 0 || view.height == 0) {
                        "viewSizeZero"
                    } else {
                        val fromGradient = fromVisual.gradient
                        val toGradient = toVisual.gradient
                        if (fromGradient == null || toGradient == null) {
                            "gradientPresenceMismatch"
                        } else if (fromGradient.colors.size != toGradient.colors.size) {
                            "gradientColorSizeMismatch(${fromGradient.colors.size}->${toGradient.colors.size})"
                        } else if (fromGradient.positions.size != toGradient.positions.size) {
                            "gradientPositionSizeMismatch(${fromGradient.positions.size}->${toGradient.positions.size})"
                        } else {
                            val fromAbsolute = fromGradient.absolutePositions
                            val toAbsolute = toGradient.absolutePositions
                            val hasFromAbsolute = !fromAbsolute.isNullOrEmpty()
                            if (hasFromAbsolute != !toAbsolute.isNullOrEmpty()) {
                                "gradientAbsolutePositionPresenceMismatch"
                            } else if (!hasFromAbsolute || fromAbsolute?.size == toAbsolute?.size) {
                                if (!BackgroundVisualResolver.canAnimate(view, fromVisual, toVisual)) {
                                    "unsupportedGradientAnimation"
                                } else {
                                    continue
                                }
                            } else {
                                "gradientAbsolutePositionSizeMismatch(${fromAbsolute?.size}->${toAbsolute?.size})"
                            }
                        }
                    }
                    disableReason = "itemId=$itemId, reason=$reason"
                    break
                }

                // When the animation is disabled, control falls through to applyColors, which
                // applies every position without animation.
                if (disableReason != null) {
                    transition.logger?.invoke("animationDisabledByItemGradient, $disableReason")
                } else {
                    // Second pass: items with no previous color, no target color, identical
                    // visuals, or visuals that cannot be animated get their target background at
                    // once; the rest are queued for animation.
                    for ((itemId, targetConfig) in targetColors.itemConfigs) {
                        val view = transition.itemViewFinder.findItemView(itemId)
                        if (view == null) {
                            transition.logger?.invoke("startBackgroundTransition skipped, itemView not found, itemId=$itemId")
                            continue
                        }
                        val fromColor = currentColors.itemConfigs[itemId]?.color
                        if (fromColor != null) {
                            val fromVisual = BackgroundVisualResolver.resolveVisual(fromColor, view)
                            val toColor = targetConfig.color
                            if (toColor != null) {
                                val toVisual = BackgroundVisualResolver.resolveVisual(toColor, view)
                                if (BackgroundVisualResolver.canAnimate(view, fromVisual, toVisual) && fromVisual != toVisual) {
                                    itemTransitions.add(ItemBackgroundTransition(view, fromVisual, toVisual))
                                    continue
                                }
                            }
                        }
                        transition.backgroundApplier.applyItemBackground(view, targetConfig)
                    }
                    // Positions without a transition are set to their target immediately, before
                    // any animation starts.
                    if (pageTransition == null) {
                        transition.backgroundApplier.applyPageBackground(targetColors.pageConfig)
                    }
                    if (headerTransition == null) {
                        transition.backgroundApplier.applyHeaderBackground(targetColors.headerConfig)
                    }
                    if (bodyTransition == null) {
                        transition.backgroundApplier.applyBodyBackground(targetColors.bodyConfig)
                    }
                    // If nothing needs animating, control falls through to applyColors even though
                    // the direct applies above have already run.
                    if (transitions.isNotEmpty() || itemTransitions.isNotEmpty()) {
                        // Painting frame 0 first makes each view show its starting visual before
                        // the first animator tick.
                        for (pending in transitions) {
                            transition.applyTransition(pending, 0.0f)
                        }
                        for (item in itemTransitions) {
                            val visual = transition.visualResolver.interpolate(item.from, item.to, 0.0f)
                            val gradient = visual.gradient
                            val drawable: Drawable = if (gradient != null) {
                                GradientBackgroundDrawable(gradient, visual.solidColor)
                            } else {
                                // Items whose interpolated visual has neither gradient nor solid
                                // color are left unchanged for this frame.
                                val solidColor = visual.solidColor ?: continue
                                SolidBackgroundDrawable(solidColor)
                            }
                            item.view.background = drawable
                        }
                        // Runs from 0 to 1 over 300 ms; each tick repaints every queued position
                        // and item at the animated fraction.
                        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                        animator.duration = 300L
                        animator.addUpdateListener { valueAnimator ->
                            val fraction = valueAnimator.animatedFraction
                            for (pending in transitions) {
                                transition.applyTransition(pending, fraction)
                            }
                            for (item in itemTransitions) {
                                val visual = transition.visualResolver.interpolate(item.from, item.to, fraction)
                                val gradient = visual.gradient
                                val drawable: Drawable = if (gradient != null) {
                                    GradientBackgroundDrawable(gradient, visual.solidColor)
                                } else {
                                    val solidColor = visual.solidColor ?: continue
                                    SolidBackgroundDrawable(solidColor)
                                }
                                item.view.background = drawable
                            }
                        }
                        // The listener receives the target colors and the end callback built from
                        // the controller.
                        animator.addListener(TransitionAnimatorListener(transition, endCallback, targetColors))
                        animator.start()
                        // Stored so the next update, a Reset or onViewDestroyed can cancel it.
                        transition.animator = animator
                        controller.logger?.invoke(
                            "updateBannerBackground animated, source=$source, isSticky=$sticky" +
                                ", pageConfig=${targetColors.pageConfig?.color?.let { JsonUtils.toJson(it) }}" +
                                ", headerConfig=${targetColors.headerConfig?.color?.let { JsonUtils.toJson(it) }}" +
                                ", bodyConfig=${targetColors.bodyConfig?.color?.let { JsonUtils.toJson(it) }}" +
                                ", itemSize=${targetColors.itemConfigs.size}, anim=$animate"
                        )
                        // Applied here because the return below skips the final style update.
                        getStyleStore().apply(state, source)
                        return
                    }
                }
            }
            // Immediate path: paints all target colors without animation.
            controller.applyColors(targetColors)
            controller.logger?.invoke(
                "updateBannerBackground success, source=$source, isSticky=$sticky" +
                    ", pageConfig=${targetColors.pageConfig?.color?.let { JsonUtils.toJson(it) }}" +
                    ", headerConfig=${targetColors.headerConfig?.color?.let { JsonUtils.toJson(it) }}" +
                    ", bodyConfig=${targetColors.bodyConfig?.color?.let { JsonUtils.toJson(it) }}" +
                    ", itemSize=${targetColors.itemConfigs.size}, anim=$animate"
            )
        }
        // Reached by the restore and immediate paths; the animated path applied styles before
        // returning.
        getStyleStore().apply(state, source)
    }

    /**
     * In negative mode it returns the shared lazy instance; otherwise it creates one on first
     * call, caches it in cachedDelegate and returns it on later calls.
     */
    fun getPageDelegate(): PageBackgroundDelegate {
        if (legacyPathMode < 0) {
            return legacyDelegateLazy!!.value
        }
        var delegate = cachedDelegate
        if (delegate == null) {
            delegate = PageBackgroundDelegate(getMallContext())
            cachedDelegate = delegate
        }
        return delegate
    }

    companion object {
        /**
         * Callers pass lambdas that build log strings, and their templates run only when such a
         * lambda is invoked.
         */
        @JvmStatic
        fun postDeferred(function: () -> Any?) {
            // The message provider is wrapped but not invoked here.
            val wrapped: () -> Any? = { function() }
            DeferredAction.execute()
        }
    }
}
