/*
 * Turns an image-adapt config model into a concrete image width. resolveSize first gets an
 * AdaptResult from resolveTemplateQuery, which AdaptStageCalculator.calculate builds from the
 * model's screen-width fields and idcValue. A PIX result returns its width directly. Otherwise
 * resolveAdaptedSize picks a width stage from the model's adapt type, width stages and strategy,
 * using defaults for missing ones. Both steps cache per model in concurrent maps unless
 * forceRecompute or AdaptSizeGlobals.cacheDisabled is set.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigModel

import java.util.concurrent.ConcurrentHashMap

object AdaptSizeResolver {
    /**
     * Keyed by model alone, so a cached result keeps the idcValue from its first computation and
     * ignores the idcValue of later calls.
     */
    val queryCache = ConcurrentHashMap<EcomImageAdaptSizeConfigModel, AdaptResult>()
    val sizeCache = LazyFactory.create {
        ConcurrentHashMap<EcomImageAdaptSizeConfigModel, Int?>()
    }

    fun resolveTemplateQuery(
        model: EcomImageAdaptSizeConfigModel,
        idcValue: Int?,
        forceRecompute: Boolean,
    ): AdaptResult? {
        // A null width is treated as PIX.
        val suffix =
            model.width?.findImageSuffixByValue() ?: ImageSuffix.PIX
        if (suffix.isAdaptive()) {
            // Only adaptive suffixes can be excluded, and an excluded model yields null here and
            // in resolveSize.
            if (model.shouldExcludeForMainTab()) return null
        }
        return if (forceRecompute || AdaptSizeGlobals.cacheDisabled) {
            resolveTemplateQueryInternal(model, idcValue)
        } else {
            queryCache.getOrPut(model) {
                resolveTemplateQueryInternal(model, idcValue)
            }
        }
    }

    /**
     * True only when the model has keys, the main-tab-bottom key list is non-empty, a mall tab is
     * current, the keys match that list and the mall tab is hidden. If any of these is missing,
     * the model is kept.
     */
    private fun EcomImageAdaptSizeConfigModel.shouldExcludeForMainTab(): Boolean {
        val mainTabBottomKeys = AdaptSizeGlobals.bean.imageAdaptiveSizeWithMainTabBottom
        if (!keys.isNullOrEmpty() &&
            !mainTabBottomKeys.isNullOrEmpty()
        ) {
            val mallTab = MallTabHolder.current
            if (mallTab != null &&
                ListUtils3.containsKeyOf(mainTabBottomKeys, keys) &&
                !mallTab.shouldShowMallTab()
            ) {
                return true
            }
        }
        return false
    }

    fun resolveTemplateQueryInternal(
        model: EcomImageAdaptSizeConfigModel,
        idcValue: Int?,
    ): AdaptResult {
        return AdaptStageCalculator.calculate(
            model.width,
            false,
            AdaptTemplateQuery(
                screenWidth = idcValue,
                screenAdaptType = model.screenAdaptType,
                screenWidthStages = model.screenWidthStages,
                adaptTemplates = model.adaptTemplate,
                configScreenWidthStages = model.configScreenWidthStages,
            ),
        )
    }

    fun resolveSize(
        model: EcomImageAdaptSizeConfigModel,
        idcValue: Int?,
        forceRecompute: Boolean,
    ): Int? {
        val result = resolveTemplateQuery(model, idcValue, forceRecompute) ?: return null
        // PIX results skip stage selection and are never stored in sizeCache.
        if (result.suffix == ImageSuffix.PIX) {
            return result.width
        }
        return if (forceRecompute || AdaptSizeGlobals.cacheDisabled) {
            resolveAdaptedSize(model, result)
        } else {
            sizeCache.value.getOrPut(model) {
                resolveAdaptedSize(model, result)
            }
        }
    }

    fun resolveAdaptedSize(
        model: EcomImageAdaptSizeConfigModel,
        result: AdaptResult,
    ): Int? {
        // Unknown adapt type or strategy values become null and then take the defaults below, just
        // like absent ones.
        val type = model.adaptType?.findAdaptTypeByValue()
        val strategy = model.adaptStrategy?.let { value ->
            AdaptStrategy.values().find { it.value == value }
        }
        // A null result width gives null. A null or empty widthStages falls back to the global
        // stages, and a null screen width uses the empty query's default width.
        return result.width?.let { width ->
            AdaptStageCalculator.selectStage(
                type ?: AdaptDefaults.defaultAdaptTypeLazy.value,
                width,
                model.widthStages?.takeIf { it.isNotEmpty() }
                    ?: AdaptSizeGlobals.bean.allStages,
                result.screenWidth ?: AdaptTemplateQuery.emptyQuery.resolveDefaultWidth(),
                strategy ?: AdaptDefaults.defaultStrategyLazy.value,
            )
        }
    }
}
