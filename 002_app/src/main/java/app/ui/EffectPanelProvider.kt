/*
 * Builds one DefaultStickerRepository for an effect panel from a configuration, an effect service
 * and category data. createEffectTask combines lazily read settings, cache and category source
 * with fetchers, a paging source and a view model. The two lateinit fields must be set before any
 * of those lazies is forced. categoryPageSource and createViewModel are open, so subclasses can
 * replace either part.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sticker.model.PropInfoData
import com.ss.android.ugc.aweme.sticker.repository.StreamServiceCreator
import com.ss.android.ugc.aweme.sticker.repository.internals.HorizontalEffectsFetcher
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

import sticker.fetch.EffectFetchParams

import sticker.host.PanelHost

import sticker.panel.DefaultStickerRepository
import sticker.panel.EffectPanelViewModel

internal open class EffectPanelProvider(
    val config: PanelItemConfig,
    val effectService: EffectService2,
    val categorySource: CategorySource,
    val categories: List<EffectCategoryModel>,
    val enabled: Boolean
) : EffectPanel {
    /**
     * Read only through cacheLazy, so it can stay unset until the repository first forces that
     * lazy.
     */
    lateinit var requestCache: EffectRequestCache
    lateinit var settingsProvider: () -> CategorySettings

    override fun createEffectTask(host: PanelHost): DefaultStickerRepository {
        val cacheLazy = lazy { requestCache }
        val categorySourceLazy = lazy { categorySource }

        // Written to a shared holder on every call, so the most recent task's effect id wins.
        EffectSessionHolder.currentEffectId = config.effectId

        val categorySettings = lazy { settingsProvider() }
        // Forcing tabSettings forces categorySettings, so settingsProvider runs at most once and
        // both yield the same object.
        val tabSettings = lazy { categorySettings.value }
        val selectedCategories = lazy { mutableListOf<EffectCategoryModel>() }

        val effectServiceProvider = { effectService }
        val fetchHelper = EffectFetchHelper(effectServiceProvider, config)
        // When the panel is disabled this provider returns null, while the same helper still
        // reaches the repository directly.
        val fetchHelperProvider = { fetchHelper.takeIf { enabled } }
        val applySource = lazy { Pair(fetchHelperProvider, categorySource) }

        val fetchParams = EffectFetchParams(
            config.effectId,
            effectService,
            enabled,
            config.style.useCache,
            config.style.maxAge
        )

        val horizontalFetcher = HorizontalEffectsFetcher(config.effectId, effectService)

        val pagingSource = categoryPageSource(config.effectId, effectService, categorySettings)

        val panelViewModel = createViewModel(
            config.propInfo,
            host,
            categories,
            tabSettings,
            selectedCategories,
            categorySettings
        )

        EffectPanelReporter()

        val streamCreator = requireNotNull(pluggableSpi(StreamServiceCreator::class.java))
        val streamService = streamCreator.create()
        val effectConfig = requireNotNull(effectService.getEffectConfiguration()?.effectConfig)
        val streamSource = StreamEffectSource(streamService, effectConfig)

        return DefaultStickerRepository(
            config.effectId,
            effectService,
            pagingSource,
            fetchParams,
            horizontalFetcher,
            panelViewModel,
            categorySourceLazy,
            cacheLazy,
            applySource,
            fetchHelper,
            tabSettings,
            selectedCategories,
            categorySettings,
            host,
            streamSource,
            config.labelProvider,
            config.stateProvider
        )
    }

    // The page source always uses the configured effect id, not the passed key.
    open fun categoryPageSource(
        categoryKey: String,
        effectService: EffectService2,
        settings: Lazy<CategorySettings>
    ): EffectConfigurationFactory<Unit, CategoryPageModel, CategoryPageParams, CategoryPageModel> {
        return CategoryPageSource(config.effectId, effectService, settings)
    }

    /**
     * Arguments are positional: createEffectTask passes tabSettings, selectedCategories and
     * categorySettings into the slots named categorySettings, settingsProvider and
     * calculateSettings.
     */
    open fun createViewModel(
        propInfo: PropInfoData?,
        host: PanelHost,
        categories: List<EffectCategoryModel>,
        categorySettings: Lazy<*>,
        settingsProvider: Lazy<*>,
        calculateSettings: Lazy<*>
    ): EffectPanelViewModel {
        // A null propInfo becomes a PropInfoData with false and six nulls.
        return EffectPanelViewModel(
            propInfo ?: PropInfoData(false, null, null, null, null, null, null),
            host,
            categories,
            categorySettings,
            settingsProvider,
            calculateSettings
        )
    }
}
