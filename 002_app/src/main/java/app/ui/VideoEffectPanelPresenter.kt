/*
 * Runs the video effect panel. It supplies the state, refresh and close factories, sends search
 * events through dispatch, and builds the effect list for a category. Which way panel state is
 * created depends on a flag read at construction. For "trending02", loadEffects also adds items
 * recovered from the selected timeline slot, then drops duplicate keys.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.experiment.EditEffectPanelSettings

class VideoEffectPanelPresenter(
    parent: SceneHost,
    private val hostActivity: HostActivity,
    private val container: DiContainer,
    private val panelMode: Int,
) : BaseMagicPanel(parent, container, true), EffectPanelApi {

    /**
     * Read once at construction: a negative value makes getPanelState use panelStateLazy, and any
     * other value makes it use cachedActionHost.
     */
    private val flagValue: Int = FeatureFlags52.panelFlag

    private var cachedActionHost: ActionHost7? = null

    /**
     * This is null unless the flag is negative, which is the same test getPanelState makes before
     * it uses !!, so the dereference only happens when this is set.
     */
    private val panelStateLazy: Lazy<ActionHost7>? = if (flagValue < 0) lazy {
            ActionHost7(hostActivity, getDiContainer())
        } else null
    private val panelContext: EffectPanelContext by DiProvider.get(getDiContainer(), EffectPanelContext::class.java, null)
    private val trackApi: TimelineView2 by DiProvider.get(getDiContainer(), TimelineView2::class.java, null)
    /**
     * This may resolve to null, so every use goes through getSearchPanel with a null check.
     */
    private val searchPanelApi: EditEffectSearchContract? by DiProvider.lazyGet(getDiContainer(), EditEffectSearchContract::class.java, null)
    private val searchPanelLazy: Lazy<EffectSearchConfig> = lazy {
            EffectSearchConfig(hostActivity, this)
        }

    private fun getSearchPanel() = searchPanelApi

    /**
     * Hands out the instance that getPanelState keeps, not a new one on each call.
     */
    override fun createPanelRefreshCallback(): () -> ActionHost7 = {
        getPanelState()
    }

    override fun onToggleEnabled(z: Boolean) {
        dispatch { setEnableNoEffect(z) }
    }

    /**
     * asApiComponent also returns this, so its result is dropped and the presenter itself is the
     * component.
     */
    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    override fun getDiContainer(): DiContainer = container

    override fun onCreate() {
        super.onCreate()
        getComponentKey()?.isEnabled = true
        // The search hooks are registered only when the search contract resolved: item events go
        // to EffectSearchCallback, and page changes become visibility updates.
        val searchApi = getSearchPanel()
        if (searchApi != null) {
            searchApi.setItemListener(EffectSearchCallback(this))
        }
        getSearchPanel()?.setOnPageChanged {
            dispatch { setVisibility(it) }
        }
    }

    fun getSearchPanelApi2(): EffectSearchConfig = searchPanelLazy.value

    override fun provideSearchConfig(): EffectSearchConfig = getSearchPanelApi2()

    fun getPanelState(): ActionHost7 {
        if (flagValue < 0) {
            return panelStateLazy!!.value
        }
        return cachedActionHost ?: ActionHost7(
            hostActivity,
            getDiContainer()
        ).also { cachedActionHost = it }
    }

    private val isPad
        get() =
            hostActivity.resources.configuration.smallestScreenWidthDp >= 600

    /** Panel column count: 7 on pads when the gate is on, otherwise the configured value. */
    fun getPanelColumnCount(): Int {
        // Pads have a smallest side of at least 600dp, so a 600dp tablet with the gate on gets 7
        // columns and a 360dp phone gets the settings value.
        val pad = isPad
        val useStyleV2 = FeatureGate48.isOn()
        if (useStyleV2 && pad) return 7
        return EditEffectPanelSettings.getValue().panelColumn
    }

    /**
     * Each call builds a new holder with the column count at that moment.
     */
    override fun createPanelStateCallback(): () -> PanelStateHolder = {
        PanelStateHolder(
            hostActivity,
            getDiContainer(),
            getPanelColumnCount()
        )
    }

    override fun createPanelCloseCallback(): () -> PanelCloseCallback = {
        PanelCloseCallback(hostActivity, getDiContainer())
    }

    fun asApiComponent(): EffectPanelApi = this

    override fun onPanelUpdated() {}

    /**
     * Always consumes the back press and closes the panel through dispatch.
     */
    override fun onBackPressed(): Boolean {
        dispatch { finish() }
        return true
    }

    fun setSearchKeyword(query: String?) {
        // A null query clears the search text.
        getSearchPanel()?.setQueryText(query ?: "")
    }

    fun dismissSearchPanel() {
        getSearchPanel()?.initialize()
    }

    fun getPanelContext2(): EffectPanelContext = panelContext

    fun getTrackApi8(): TimelineView2 = trackApi

    fun loadEffects(preferredMuxerMode: Int, category: String?): List<EffectModel> {
        // This name from resources excludes the silence effect from both the filtered list and the
        // main-segment path.
        val silenceEffect = hostActivity.getString(R.string.silence_effect)
        // Drops silence, game-play, animation and search-inserted effects, and a null extra passes
        // those checks. The category test keeps an effect whose category matches the request, or,
        // only for "trending02", one with a null or empty category; for example, a request for "x"
        // drops an effect with a null category. A missing edit model or list gives an empty
        // result.
        val category1 = getEditModel()?.effectList ?.filter { effect ->
                    effect.name != silenceEffect && effect.extra?.contains("game_play_type")!= true
                    && !AnimationNameChecker.matcher.isAnimationEffect(effect.key)
                    && effect.extra?.contains("video_anim_type")!= true
                    && effect.searchModel?.insertedFromSearchPanel != true
                    && !(
                        (effect.category?.isNotEmpty() == true || category != "trending02")
                        && effect.category != category
                    )
        }?.map { m -> EffectModelMapper.toModel(m) } ?: emptyList()
        // distinctBy keeps the first entry for each key, so filtered edit-model effects win over
        // slot-derived duplicates appended below.
        return category1.toMutableList().apply {
            if (category == "trending02") {
                val scope = getPanelContext2().detailData.scope
                // Global scope reads the selected slot's main segment and tries it as an effect
                // and as a composer filter independently.
                if (scope == EffectScope.GLOBAL_EFFECT) {
                    editorContext?.selectedSlot?.run {
                        val videoSegmentEffect = NLESegmentEffect.dynamicCast(mainSegment)
                        if (videoSegmentEffect != null && videoSegmentEffect.effectSDKEffect?.resourceName != silenceEffect) {
                            val episodeInfo =
                                EffectTrackUtil.fromEffectSegment(videoSegmentEffect, this)
                            val item =
                                EffectModelMapper.toModel(
                                    EffectPointFactory.create(
                                        episodeInfo,
                                        shouldHideInCarousel = false,
                                        0
                                    )
                                )
                            // Only search-inserted or "trending02" items are added.
                            if (item.searchModel?.insertedFromSearchPanel == true || episodeInfo.category == "trending02") {
                                add(item)
                            }
                        }
                        val videoSegmentFilter = NLESegmentComposerFilter.dynamicCast(mainSegment)
                        if (videoSegmentFilter != null) {
                            val episodeInfo =
                                EffectTrackUtil.fromFilterSegment(videoSegmentFilter, this)
                            val item =
                                EffectModelMapper.toModel(
                                    EffectPointFactory.create(
                                        episodeInfo,
                                        shouldHideInCarousel = false,
                                        0
                                    )
                                )
                            if (item.searchModel?.insertedFromSearchPanel == true || episodeInfo.category == "trending02") {
                                add(item)
                            }
                        }
                    }
                } else {
                    // Effect models are stored as JSON in the extra of the selected slot's effects and filters
                    editorContext?.selectedSlot?.run {
                        // Each effect and filter node adds at most one model, taken from its
                        // stored JSON.
                        videoEffects?.forEach { node ->
                            buildEffectModelListFromSlotExtra(node.getExtra("nle_extra_segment_effect_info"))?.let { models ->
                                addAll(models)
                            }
                        }
                        filters?.forEach { node ->
                            buildEffectModelListFromSlotExtra(node.getExtra("nle_extra_segment_effect_info"))?.let { models ->
                                addAll(models)
                            }
                        }
                    }
                }
            }
        }.distinctBy { it.key }
    }

    private fun buildEffectModelListFromSlotExtra(jsonStr: String?): List<EffectModel>? {
        // Any exception while parsing becomes null, so bad JSON adds nothing.
        val effectModel =
            kotlin.runCatching { JsonParser2.fromJson<EffectModel>(jsonStr, EffectModel::class.java) }
                .getOrNull()
        if (effectModel != null) {
            if (
                effectModel.searchModel?.insertedFromSearchPanel == true
                || effectModel.category == "trending02"
            ) {
                // The applied flag is cleared on the freshly parsed model before it is returned.
                effectModel.searchModel?.appliedFromSearchPanel = false
                return listOf(effectModel)
            }
        }
        return null
    }
}
