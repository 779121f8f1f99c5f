/*
 * Drives the AI theater entrance. On prepare it registers an enter stage for its feature, may warm
 * up the preloader and profile service, and dismisses the auto-task API. Show and click both
 * dispatch tracking events and report to the profile service. A click also sets the shoot mode and
 * launches the creation flow. One `enterParams` instance is shared by every step, so a shoot mode
 * written on click is seen by the click event and the launch. The profile service comes from a
 * Kotlin `lazy` or a manual cache, picked by `featureFlag`.
 */
package app.ui

import app.legacy.StickerConfig2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher

class AiTheaterEntranceComponent(nxu: DiContainer) : BaseEntranceComponent(nxu) {

    /**
     * Read once when the component is built. A negative value routes profile-service lookup
     * through `profileServiceLazy`; any other value uses the `aiTheaterProfileService` cache in
     * `getProfileService`.
     */
    private val featureFlag = FeatureFlags52.lazyInitMode

    private val feature = EditFeature.AI_THEATER

    /**
     * These delegates resolve nullable APIs from the container. Each use is null-checked, so a
     * missing API just skips its step.
     */
    private val aiTheaterApi by propertyDelegate(nxu, RecordAITheaterApi::class.java, null)
    private val aiTheaterAutoTaskApi by propertyDelegate(nxu, AITheaterAutoTaskApi::class.java, null)
    private val splitShootApi by propertyDelegate(nxu, SplitShootApiComponent::class.java, null)
    private val recordAdapterApi by propertyDelegate(nxu, RecordAdapterApi::class.java, null)

    /**
     * Built only when `featureFlag < 0`; otherwise null, and `getProfileService` never reads it.
     */
    private val profileServiceLazy: Lazy<AITheaterProfileService?>? =
        if (featureFlag < 0) lazy { pluggableSpi(AITheaterProfileService::class.java) } else null

    /**
     * Cache for the non-lazy path. If the SPI lookup returns null it stays null, so the next call
     * looks it up again.
     */
    var aiTheaterProfileService: AITheaterProfileService? = null

    /**
     * Built on first access from the short video context of that moment. Later mutations of
     * `entranceInfo` change this same shared object.
     */
    val enterParams: IAITheaterCreationLauncher.EnterParams by lazy {
        IAITheaterCreationLauncher.EnterParams(getShortVideoContext())
    }

    private val sceneFactory: () -> StickerConfig2 = { StickerConfig2() }

    override fun getFeature(): EditFeature = feature

    override fun getSceneProvider(): () -> StickerConfig2 = sceneFactory

    /**
     * Attaching is handled as entering the scene, so the show event and show reports also fire on
     * attach.
     */
    override fun onAttach(config: StickerConfig2) = onEnterScene(config)

    override fun onPrepare() {
        val stage = AiTheaterEnterStage(aiTheaterApi)
        editScene.registerAbility(feature, stage)

        // When `unifyPreloadTasks` is true, all three warm-up calls below are skipped.
        if (!RemoveActivityConfigHolder.getRemoveActivityConfig().unifyPreloadTasks) {
            val theaterService = AITheaterServiceLocator.locate()
            if (theaterService != null) {
                theaterService.getPreloader()?.preload()
            }
            // Two separate SPI lookups run here, `warmUp` then `prefetch`, both for `"creation"`.
            // Each one is skipped if its lookup is null.
            val profileSpi = pluggableSpi(AITheaterProfileService::class.java)
            if (profileSpi != null) {
                profileSpi.warmUp("creation")
            }
            val spi2 = pluggableSpi(AITheaterProfileService::class.java)
            if (spi2 != null) {
                spi2.prefetch("creation", true)
            }
        }

        // Runs whatever the preload config says.
        val autoTaskApi = aiTheaterAutoTaskApi
        if (autoTaskApi != null) {
            autoTaskApi.onDismiss()
        }
    }

    override fun onEnterScene(config: StickerConfig2) {
        super.onEnterScene(config)

        val eventName = EntranceShowEvent
        val eventData = CreationParamsBuilder.build(enterParams)
        val extras = {}
        ActionDispatcher6.dispatch(eventName, eventData, extras)

        // Resolved through `getProfileService`, so the lazy-or-cache rule applies here.
        val theaterService = getProfileService()
        if (theaterService != null) {
            val entranceMonitor = theaterService.getEntranceMonitor()
            if (entranceMonitor != null) {
                entranceMonitor.onEntranceShow()
            }
        }

        // The show is reported only when the params carry entrance info.
        val entranceInfo = enterParams.entranceInfo
        if (entranceInfo != null) {
            val profileSvc = getProfileService()
            if (profileSvc != null) {
                val dataReporter = profileSvc.getDataReporter()
                if (dataReporter != null) {
                    dataReporter.reportEntranceShow(entranceInfo)
                }
            }
        }
    }

    override fun onClick(event: ClickEvent8, config: StickerConfig2) {
        super.onClick(event, config)

        val recorderApi = aiTheaterApi
        if (recorderApi != null) {
            recorderApi.onEntranceClick()
        }

        // This runs before the click event is built, so both the tracking data and the launch
        // carry the updated mode. For example, a split-shoot key of `"x"` is parsed; a null or
        // `""` key falls back to the context's `shootMode`.
        if (ShootModeConfig.isEnabled()) {
            val splitApi = splitShootApi
            val currentMode = if (splitApi != null) splitApi.getShootModeKey() else null
            val entranceInfo = enterParams.entranceInfo
            if (entranceInfo != null) {
                val shootMode = if (currentMode != null && currentMode.isNotEmpty()) {
                    ShootModeHelper.parseShootMode(currentMode)
                } else {
                    getShortVideoContext().shootMode
                }
                entranceInfo.shootMode = shootMode
            }
        }

        val clickEventName = EntranceClickEvent
        val clickEventData = CreationParamsBuilder.build(enterParams)
        val clickExtras = {}
        ActionDispatcher6.dispatch(clickEventName, clickEventData, clickExtras)

        // One id is shared by the click report and the launch, tying the two together.
        val requestId = RequestIdGenerator.generate()
        val entranceInfo = enterParams.entranceInfo
        if (entranceInfo != null) {
            val profileSvc = getProfileService()
            if (profileSvc != null) {
                val dataReporter = profileSvc.getDataReporter()
                if (dataReporter != null) {
                    dataReporter.reportEntranceClick(requestId, entranceInfo)
                }
            }
        }

        // Located again on each click, not cached.
        val theaterService = AITheaterServiceLocator.locate()
        if (theaterService != null) {
            val launcher = theaterService.getCreationLauncher()
            if (launcher != null) {
                launcher.launch(enterParams, event.view.context, requestId, true) { }
            }
        }
    }

    /**
     * A negative flag returns the lazy value, which resolves once. Otherwise the cached field is
     * returned, or a fresh SPI lookup is stored and returned.
     */
    fun getProfileService(): AITheaterProfileService? {
        return if (featureFlag < 0) {
            profileServiceLazy?.value
        } else {
            // Lazy-initialize service
            val service = aiTheaterProfileService ?: run {
                val spi = pluggableSpi(AITheaterProfileService::class.java)
                aiTheaterProfileService = spi
                spi
            }
            service
        }
    }
}
