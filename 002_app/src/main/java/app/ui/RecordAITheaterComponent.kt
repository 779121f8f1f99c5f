package app.ui

import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import com.ss.android.ugc.gamora.recorder.tooltip.RecordTooltipApiComponent
import kotlin.jvm.internal.AFwS141S0000000_20_I1

class RecordAITheaterComponent(diContainer: DiContainer) : BaseComponent(), RecorderState, RecordStateListener {

    private val lazyMode: Int = FeatureFlags9.lazyInitMode

    override val diContainer: DiContainer = diContainer

    private var pendingShowCount = 0

    private var cachedTooltipController: RecordAITheaterTooltipController? = null

    private val lazyTooltipController = if (lazyMode < 0)
        LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(313)) else null

    private val lazyRecordComponent = DiProvider.create(diContainer, RecordTooltipApiComponent::class.java, null)

    private var cachedBannerState: ConsumptionModelProvider? = null

    private val recordTooltipComponent: RecordTooltipApiComponent? by lazyRecordComponent

    private var aiCastEnabled: Boolean? = null

    private val lazyAiCastEnabled = if (lazyMode < 0)
        LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(312)) else null

    private var theaterSettings: AITheaterSettings? = null

    private val lazyBannerState = if (lazyMode < 0)
        LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(311)) else null

    private val lazyBannerConfig = if (lazyMode < 0)
        LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(310)) else null

    private val bannerState: ConsumptionModelProvider?
        get() {
            return if (lazyMode < 0) lazyBannerState!!.value as ConsumptionModelProvider?
            else {
                return cachedBannerState ?: run {
                    val featureService = IAITheaterFeatureService.load()
                    val provider = featureService?.getConsumptionModelProvider()
                    cachedBannerState = provider
                    provider
                }
            }
        }

    private val tooltipController: RecordAITheaterTooltipController
        get() {
            return if (lazyMode < 0) lazyTooltipController!!.value as RecordAITheaterTooltipController
            else {
                return cachedTooltipController ?: run {
                    RecordAITheaterTooltipController()
                        .also { cachedTooltipController = it }
                }
            }
        }

    private val isAiCastEnabled: Boolean
        get() {
            return if (lazyMode < 0) lazyAiCastEnabled!!.value as Boolean
            else {
                return aiCastEnabled ?: run {
                    AbTestHelper2.isEnabled(TabFeature.AI_CAST).also { aiCastEnabled = it }
                }
            }
        }

    override fun isTheaterEnabled(): Boolean {
        return isAiCastEnabled && tooltipController.lazyForceShow.value as Boolean
    }

    override fun onConfigChanged(config: RecorderConfig) {

    }

    private fun getBannerConfig(): AITheaterSettings? {
        return if (lazyMode < 0) lazyBannerConfig!!.value as AITheaterSettings?
        else {
            return theaterSettings ?: run {
                val featureService = IAITheaterFeatureService.load()
                val config = featureService?.getFeatureConfig()
                theaterSettings = config
                config
            }
        }
    }

    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    override fun onCreate() {
        super.onCreate()
        if (isAiCastEnabled) {
            recordTooltipComponent?.registerController(tooltipController)
        }
    }

    /**
     * 管理 AI Theater banner 的显示/消失计数逻辑
     */
    private fun updateBannerKeva() {
        if (!isTheaterEnabled()) return

        val state = bannerState ?: return

        when {
            pendingShowCount > 0 -> {
                state.setShowCount(state.getShowCount() + pendingShowCount)
                state.setDismissCount(0)
            }
            else -> {
                state.setDismissCount(state.getDismissCount() + 1)
            }
        }

        when {
            state.getShowCount() >= getBannerConfig()?.getShowLimit() ?: 1 -> {
                state.hideBanner()
            }
            state.getDismissCount() >= getBannerConfig()?.getDismissLimit() ?: 3 -> {
                state.clearBannerKeva()
                state.setDismissCount(0)
            }
        }

        Logger6.log(TheaterLogChannel.DEFAULT, TAG, "update ai theater banner keva")
    }

    override fun onDestroy() {
        super.onDestroy()
        updateBannerKeva()
    }

    fun asApiComponent(): RecorderState {
        return this
    }

    override fun incrementShowCount() {
        pendingShowCount++
    }

    companion object {
        const val TAG = "RecordAITheaterComponent"
    }
}
