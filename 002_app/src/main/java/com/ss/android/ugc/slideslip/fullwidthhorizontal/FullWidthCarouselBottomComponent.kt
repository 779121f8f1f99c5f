/*
 * Drives the bottom bar of a full-width effect carousel, inheriting panel behaviour from
 * EffectCarouselBottomComponent and meeting CarouselActor by forwarding most members to the
 * injected carouselActor. carouselItem, set from outside, decides the recommend mode, click log
 * source and title text. onCreate builds a favourite-processing flag and then launches coroutine
 * observers on lifecycleScope; UI changes go out as postAction state copies. Settings and the
 * sticker repository resolve on first use, by delegate or cached field depending on
 * lazyInitStrategy.
 */
package com.ss.android.ugc.slideslip.fullwidthhorizontal

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import X.ActionHandler3
import X.CallbackHolder2
import X.CarouselAction
import X.CarouselActor
import X.CarouselCategory
import X.CarouselClickEvent
import X.CarouselClickTask
import X.CarouselDataSource
import X.CarouselEntry
import X.CarouselListItem
import X.CarouselParentComponent
import X.CarouselPendingItem
import X.CarouselUiState
import X.CarouselUpdatesObserver
import X.CoroutineLauncher
import X.EffectCarouselBottomComponent
import X.EffectContexts
import X.EffectGroupItem
import X.EffectTags
import X.EmptyClickTask
import X.FavoritePanelConfig
import X.FavoriteStickerRepository
import X.FavoriteStickerUpdateObserver
import X.FeatureFlags52
import X.IoDispatcher
import X.LazyFactory
import X.LazyValue
import X.ListChecks
import X.PanelLogModule
import X.PanelLogger
import X.ProcessingFlagObserver
import X.ReuseTitleEffects
import X.SceneHost
import X.StateFlowFactory
import X.StickerFlagCombiner
import X.StreamCombiner
import X._02y2
import X._03Fu
import X._03Fv
import X._03Fy
import X._03Fz
import X._04Fx

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.slideslip.ab.FixFwhcReuseTitleAB
import com.ss.android.ugc.slideslip.ab.SubtitleCountEffectPanelEntrance
import com.ss.android.ugc.slideslip.ab.SubtitleEffectPanelEntrance

@SuppressLint("CheckResult")
class FullWidthCarouselBottomComponent(
    environment: SceneHost,
    applicableTabsManager: CarouselParentComponent,
    carouselState: CarouselDataSource,
    private val carouselActor: CarouselActor,
    wizardHost: ActionHandler3
) : EffectCarouselBottomComponent(
    environment, applicableTabsManager, carouselState, wizardHost
),
    CarouselActor {

    // Below zero, values come from lazy delegates; otherwise they are cached on first access.
    private val lazyInitStrategy: Int = FeatureFlags52.lazyInitStrategy

    /**
     * Built only when lazyInitStrategy is negative; the getters dereference it with !! under the
     * same test, so the non-negative path never touches it.
     */
    private val isFavoriteEnabledDelegate: LazyValue? =
        if (lazyInitStrategy < 0) LazyFactory.create { FavoritePanelConfig.defaultFavoriteEnabled() } else null

    private val isSubtitleEnabledDelegate: LazyValue? =
        if (lazyInitStrategy < 0) LazyFactory.create {
            // Subtitles need both the entrance setting and a positive count; enabled with count 0
            // gives false.
            SubtitleEffectPanelEntrance.isEnabled() && SubtitleCountEffectPanelEntrance.count > 0
        } else null

    /**
     * tabKey reads the constructor parameter, while tabName reads the inherited environment
     * property.
     */
    private val tabKeyDelegate = LazyFactory.create { environment.tabKey }

    private val tabNameDelegate = LazyFactory.create { this.environment.tabName }

    private val stickerRepositoryDelegate: LazyValue? =
        if (lazyInitStrategy < 0) LazyFactory.create {
            this.environment.environment.getStickerRepository().createStickerRepository()
        } else null

    /**
     * Filled on first access when lazyInitStrategy is zero or above; null means not yet computed.
     */
    private var cachedStickerRepository: FavoriteStickerRepository? = null
    private var cachedIsFavoriteEnabled: Boolean? = null
    private var cachedIsSubtitleEnabled: Boolean? = null
    /**
     * Set from outside; its category and effect drive getExtraConfig, isRecommendMode, updateTitle
     * and onCarouselClicked, and null falls back to defaults.
     */
    var carouselItem: CarouselEntry? = null

    val isFavoriteEnabled: Boolean
        get() {
            if (lazyInitStrategy < 0) {
                return isFavoriteEnabledDelegate!!.getValue() as Boolean
            } else {
                if (cachedIsFavoriteEnabled == null) {
                    cachedIsFavoriteEnabled = FavoritePanelConfig.defaultFavoriteEnabled()
                }
                return cachedIsFavoriteEnabled!!
            }
        }

    val isSubtitleEnabled: Boolean
        get() {
            if (lazyInitStrategy < 0) {
                return isSubtitleEnabledDelegate!!.getValue() as Boolean
            } else {
                if (cachedIsSubtitleEnabled == null) {
                    cachedIsSubtitleEnabled = SubtitleEffectPanelEntrance.isEnabled() && SubtitleCountEffectPanelEntrance.count > 0
                }
                return cachedIsSubtitleEnabled!!
            }
        }

    val stickerRepository: FavoriteStickerRepository
        get() {
            if (lazyInitStrategy < 0) {
                return stickerRepositoryDelegate!!.getValue() as FavoriteStickerRepository
            } else {
                if (cachedStickerRepository == null) {
                    // First use, for example from onVisibilityUpdated, creates the repository;
                    // later calls reuse it.
                    cachedStickerRepository = environment.environment.getStickerRepository().createStickerRepository()
                }
                return cachedStickerRepository!!
            }
        }

    /**
     * From here down to dispatchAction, CarouselActor members are forwarded unchanged to
     * carouselActor.
     */
    override fun getCarouselState(): _03Fy<CarouselUiState> {
        return carouselActor.getCarouselState()
    }

    override fun getPendingItems(): _03Fv<CarouselPendingItem> {
        return carouselActor.getPendingItems()
    }

    override suspend fun updateItems(items: List<CarouselListItem>) {
        carouselActor.updateItems(items)
    }

    override fun getFavoriteSource2(): _03Fu<CarouselAction> {
        return carouselActor.getFavoriteSource2()
    }

    override fun getSelectionFlow(): _03Fv<CarouselUiState> {
        return carouselActor.getSelectionFlow()
    }

    override fun getSelectedState(): _03Fy<CarouselPendingItem> {
        return carouselActor.getSelectedState()
    }

    override fun getItemsFlow(): _03Fu<List<CarouselListItem>> {
        return carouselActor.getItemsFlow()
    }

    override fun getEffectsFlow(): CallbackHolder2<List<EffectGroupItem>> {
        return carouselActor.getEffectsFlow()
    }

    override suspend fun loadEffects(hierarchy: List<EffectGroupItem>) {
        carouselActor.loadEffects(hierarchy)
    }

    override fun dispatchAction(action: CarouselAction) {
        carouselActor.dispatchAction(action)
    }

    override fun refreshFavoriteStickers(stickerId: Effect?, add: Boolean) {
        // Does not reach carouselActor: it only posts the given effect as selectedEffect in the
        // state copy.
        postAction { copy(selectedEffect = stickerId) }
    }

    override fun getExtraConfig(): CarouselCategory? {
        return carouselItem?.category
    }

    override val isRecommendMode: Boolean
        get() {
            // Favourite and recent categories count as recommend mode, trending does not; any
            // other category, or no carouselItem, defers to the base class.
            return when (carouselItem?.category) {
                CarouselCategory.RECENTLY, CarouselCategory.FAVORITE -> true
                CarouselCategory.TRENDING -> false
                else -> super.isRecommendMode
            }
        }

    override val tabKey: String
        get() = tabKeyDelegate.getValue() as String

    override val tabName: String
        get() = tabNameDelegate.getValue() as String

    override fun onCreate() {
        super.onCreate()

        // The flag is built before the observers start so ProcessingFlagObserver is handed the
        // flow that this subscription keeps updating.
        val getProcessingStickerFlag = getProcessingStickerFlag()
        observeUpdates(getProcessingStickerFlag)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown, releasing whatever was added to disposables.
        disposables.dispose()
    }

    private fun getProcessingStickerFlag(): _03Fz<Boolean> {

        // Starts at false and stays there until the combined stream first emits.
        val stateFlow = StateFlowFactory.create(false)
        // When either the favourite stream or hasFavoritesSubject emits, StickerFlagCombiner
        // merges them and the result overwrites the state flow.
        StreamCombiner.combine(
            carouselViewModel.favoriteStream(),
            hasFavoritesSubject,
            StickerFlagCombiner.INSTANCE
        ).subscribeOn(_04Fx.LIZIZ())
            .subscribe { strategy -> stateFlow.setValue(strategy) }
        return stateFlow
    }

    private fun observeUpdates(isDownloaded: _03Fz<Boolean>) {
        // The processing-flag and carousel-update observers run on IoDispatcher.io; the favourite
        // observer below does not.
        val dispatcher = IoDispatcher.io
        // The last argument flags which of the preceding arguments fall back to their defaults.
        CoroutineLauncher.launch(lifecycleScope, dispatcher, null, ProcessingFlagObserver(this, isDownloaded, null), 2)
        CoroutineLauncher.launch(lifecycleScope, dispatcher, null, CarouselUpdatesObserver(this, null), 2)
        // The setting defaults to true, so the favourite sticker observer starts unless it is
        // turned off; with mask 3 its null dispatcher falls back to the default too.
        if (SettingsManager.instance().getValueSafely("favorite_sticker_update_switch", true)) {
            CoroutineLauncher.launch(lifecycleScope, null, null, FavoriteStickerUpdateObserver(this, null), 3)
        }
    }

    override fun onVisibilityUpdated() {
        val effect = currentEffect
        // With no current effect nothing is posted, so the state keeps its previous isFavorite
        // value.
        if (effect != null) {
            // Looks up by effectId, which creates the sticker repository on first use.
            val isFavorite = stickerRepository.isFavoriteSticker(effect.effectId)
            PanelLogger.info(PanelLogModule.DEFAULT, "FullWidthCarouselBottomComponent", "carouselEffectSelectFlow effectName = ${effect.name},isFavorite = $isFavorite")
            postAction { copy(isFavorite = isFavorite) }
        }
    }

    fun updateTitle(category: CarouselCategory?) {
        val effect = carouselItem?.effect
        // When FixFwhcReuseTitleAB is on and the effect's id is listed by ReuseTitleEffects for
        // shortVideoContext, the default title string is used directly, skipping the category and
        // tag checks.
        val title = if (FixFwhcReuseTitleAB.isEnabled() &&
            ListChecks.contains(effect?.effectId, ReuseTitleEffects.getEffectIds(shortVideoContext))
        ) {
            context.getString(2131826637)
        } else {
            val source = EffectTags.getSource(effect)
            // The alternate string applies when the category argument (not carouselItem's) is
            // recent or favourite, the effect has a favourite or recent tag, or its source is
            // related or premium; e.g. TRENDING with source premium gets the alternate, TRENDING
            // with no tags the default.
            if (category == CarouselCategory.RECENTLY || category == CarouselCategory.FAVORITE ||
                EffectTags.isFavoriteTagged(effect) || EffectTags.isRecentTagged(effect) ||
                source == "related" || source == "premium"
            ) {
                context.getString(2131835826)
            } else {
                context.getString(2131826637)
            }
        }
        postAction { copy(title = title) }
    }

    override fun onCarouselClicked() {
        // Default event built from the host's context, used only when carouselItem is null.
        val logParams = CarouselClickEvent(EffectContexts.createElifeContext(environment), "click_carousel", getExtraConfig(), "click_carousel")
        val commonParams = carouselItem
        val enterFrom = if (commonParams != null) {
            // Category maps to the logged source: favourite or recent to click_bar_fav, trending
            // to click_bar_rec, anything else to click_carousel.
            val source = when (commonParams.category) {
                CarouselCategory.RECENTLY, CarouselCategory.FAVORITE -> "click_bar_fav"
                CarouselCategory.TRENDING -> "click_bar_rec"
                else -> "click_carousel"
            }
            CarouselClickEvent(commonParams.effect, source, getExtraConfig(), source)
        } else {
            logParams
        }
        // The event reaches CarouselClickTask through this holder's element field.
        val enterFromRef = _02y2<CarouselClickEvent>()
        enterFromRef.element = enterFrom
        CoroutineLauncher.launch(lifecycleScope, null, null, CarouselClickTask(this, enterFromRef, null), 3)
    }

    override fun onEmptyClicked() {
        // Handled entirely by EmptyClickTask in lifecycleScope, with mask 3 as in
        // onCarouselClicked.
        CoroutineLauncher.launch(lifecycleScope, null, null, EmptyClickTask(this, null), 3)
    }

    companion object
}
