package app.creative.scene

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.AbTestGate3
import app.ui.CameraApiComponent
import app.ui.CameraFlowLauncher
import app.ui.CaptureConfig2
import app.ui.CaptureMode
import app.ui.CaptureSource
import app.ui.ChooseMediaRouteTargetB
import app.ui.ChooseMediaRouteTargetC
import app.ui.ComponentFactory
import app.ui.ContainerHost
import app.ui.ControlProgressConfig
import app.ui.CoverEditContext
import app.ui.DiContainer
import app.ui.EffectEventListener
import app.ui.EffectPanelConfigFactory
import app.ui.EffectService2
import app.ui.EffectShowFilter
import app.ui.EventHandler3
import app.ui.FavoriteStickerCategory
import app.ui.FeatureFlags89
import app.ui.FtcSignal
import app.ui.HostActivity
import app.ui.PanelStateWrapper
import app.ui.PlaybackHost2
import app.ui.ProviderBase
import app.ui.RecordSessionTracker
import app.ui.RepositoryObserver
import app.ui.SceneDependency
import app.ui.SceneHost
import app.ui.ScopedBinder
import app.ui.SearchDataSource
import app.ui.SearchResultObserver
import app.ui.SearchStateObserver
import app.ui.SearchStickerConfig
import app.ui.SearchStickerFactory
import app.ui.ServiceLocator
import app.ui.SharedState
import app.ui.ShortVideoSceneBase
import app.ui.SocialRecordPolicy
import app.ui.StickerBinder
import app.ui.StickerCategoryMap
import app.ui.StickerFilterHolder
import app.ui.StickerIdsProvider
import app.ui.TextToImageEditHelper
import app.ui.UnknownStateException
import callbacks.SearchModelObserver
import camera.CameraComponent
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ftc.FTCVideoRecordNewActivity
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoHost
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordContainerScene
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewModel
import com.ss.android.ugc.aweme.sticker.view.internal.search.TTSearchStickerViewModel
import com.ss.android.ugc.aweme.texttoimage.TextToImageEditScene
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import panel.core.StickerApiComponent

open class SceneDispatchLambda(
    target: Any,
    @JvmField val kind: Int,
) : ProviderBase() {
    @JvmField
    var target: Any? = target

    fun coverEditModel(c: DiContainer): Any? {
        val scene = target as CoverEditContext
        return scene.editModel
    }

    fun shortVideoHost(c: DiContainer): ShortVideoHost {
        return target as ShortVideoHost
    }

    fun basicPanelState(c: DiContainer): PanelStateWrapper {
        val activity = c.get(HostActivity::class.java, null)
        val engine = c.get(CameraApiComponent::class.java, null)
        val pro = !ServiceLocator.get().accountService.isLoggedIn()
        val sceneHost = target as SceneHost
        return EffectPanelConfigFactory.createPanelState(activity, engine, false, pro, false, null, sceneHost, 368)
    }

    fun previewCameraFlowLauncher(c: DiContainer): CameraFlowLauncher {
        val a = target as TTEPEffectPreviewActivity
        return CameraFlowLauncher(c, a.isRefine, AwS523S0100000_20_I1(a, 21))
    }

    fun previewEffectShowFilter(c: DiContainer): EffectShowFilter {
        val a = target as TTEPEffectPreviewActivity
        val model = a.creativeModelHolder.creativeModel
        return EffectShowFilter(model.propShowModel, model)
    }

    fun exteriorEffectShowFilter(c: DiContainer): EffectShowFilter {
        val a = target as ExteriorVideoRecordScene
        val model = a.captureHolder.creativeModel
        return EffectShowFilter(model.propShowModel, model)
    }

    fun publishEditPageContext(c: DiContainer): Any? {
        val scene = target as VideoPublishContainerScene
        return scene.editPageContext
    }

    fun stickerGuideMaskView(c: DiContainer): View {
        val scene = target as VideoRecordContainerScene
        val v = scene.guideMaskView
        requireNotNull(v) { "access stickerGuideMaskView too early" }
        return v
    }

    fun recordContainerScene(c: DiContainer): VideoRecordContainerScene {
        return target as VideoRecordContainerScene
    }

    fun publishFlag(c: DiContainer): Any? {
        val scene = target as VideoPublishContainerScene
        return scene.publishFlag
    }

    fun shortVideoEffectShowFilter(c: DiContainer): EffectShowFilter {
        val a = target as ShortVideoContext
        val model = a.creativeModel
        return EffectShowFilter(model.propShowModel, model)
    }

    fun recordShortVideoHostForPanel(c: DiContainer): ShortVideoHost {
        return target as ShortVideoHost
    }

    fun recordPanelState(c: DiContainer): PanelStateWrapper {
        val activity = c.get(HostActivity::class.java, null)
        val engine = c.get(CameraApiComponent::class.java, null)
        val pro = !ServiceLocator.get().accountService.isLoggedIn()
        val pageParams = c.get(StickerApiComponent::class.java, null).stickerContext()
        val sceneHost = target as SceneHost
        return EffectPanelConfigFactory.createPanelState(activity, engine, false, pro, true, pageParams, sceneHost, 276)
    }

    fun controlProgressConfig(c: DiContainer): ControlProgressConfig {
        return target as ControlProgressConfig
    }

    fun recordShortVideoHost(c: DiContainer): ShortVideoHost {
        return target as ShortVideoHost
    }

    fun recordPanelStateTwo(c: DiContainer): PanelStateWrapper {
        val activity = c.get(HostActivity::class.java, null)
        val engine = c.get(CameraApiComponent::class.java, null)
        val pro = !ServiceLocator.get().accountService.isLoggedIn()
        val pageParams = c.get(StickerApiComponent::class.java, null).stickerContext()
        val sceneHost = target as SceneHost
        return EffectPanelConfigFactory.createPanelState(activity, engine, false, pro, true, pageParams, sceneHost, 276)
    }

    fun recordStickerCategories(c: DiContainer): StickerCategoryMap {
        val map = StickerCategoryMap(AFwS185S0000000_20_I1.`get$arr$`(169))
        val owner = c.get(LifecycleOwner::class.java, null)
        val state = c.get(ChooseMediaRouteTargetC::class.java, null)
        val ctx = c.get(StickerApiComponent::class.java, null).stickerContext()
        val filterState = c.get(ChooseMediaRouteTargetB::class.java, null)
        map.put("sticker_category:favorite", FavoriteStickerCategory(owner, state, ctx, filterState))
        if (FeatureFlags89.isEnabled() && !AbTestGate3.isDisabled()) {
            map.put(
                "sticker_category:search",
                SearchStickerFactory(
                    c.get(HostActivity::class.java, null),
                    c.get(SearchDataSource::class.java, null),
                    SearchStickerConfig(
                        c.get(StickerApiComponent::class.java, null).stickerContext(),
                        c.get(StickerApiComponent::class.java, null).pageParams(),
                        c.get(EffectEventListener::class.java, null),
                        StickerFilterHolder(),
                        StickerIdsProvider(c.get(EffectService2::class.java, null)),
                        c.get(PanelStateWrapper::class.java, null).currentState,
                        c,
                    ),
                    c.get(PanelStateWrapper::class.java, null),
                    AwS523S0100000_20_I1(c, 232),
                    target as SceneHost,
                    FeatureFlags89.searchEnabledFlag(),
                ),
            )
        }
        return map
    }

    fun textToImageActivity(c: DiContainer): Any? {
        val scene = target as TextToImageEditScene
        if (scene.activityIndex < 0) {
            return scene.activityLazy.value
        }
        return scene.hostActivity ?: run {
            scene.hostActivity = scene.requireAppCompatActivity()
            scene.hostActivity!!
        }
    }

    fun textToImageScene(c: DiContainer): TextToImageEditScene {
        val scene = target as TextToImageEditScene
        return scene
    }

    fun textToImageEditModel(c: DiContainer): Any? {
        val scene = target as TextToImageEditScene
        return scene.editModel
    }

    fun recordSessionTracker(c: DiContainer): RecordSessionTracker {
        val scene = target as TextToImageEditScene
        return RecordSessionTracker(scene)
    }

    fun textToImageEditHelper(c: DiContainer): TextToImageEditHelper {
        val scene = target as TextToImageEditScene
        return TextToImageEditHelper(scene)
    }

    fun ftcSignal(c: DiContainer): FtcSignal {
        val a = target as FtcSignal
        return a
    }

    fun controlSharedState(c: DiContainer): Any? {
        val scene = target as ShortVideoSceneBase
        return scene.getControlSharedState()
    }

    fun ftcCameraFlowLauncher(c: DiContainer): CameraFlowLauncher {
        val a = target as FTCVideoRecordNewActivity
        return CameraFlowLauncher(c, a.isRefine, AwS523S0100000_20_I1(a, 622))
    }

    fun ftcEffectShowFilter(c: DiContainer): EffectShowFilter {
        val a = target as FTCVideoRecordNewActivity
        val model = a.shortVideoContext.creativeModel
        return EffectShowFilter(model.propShowModel, model)
    }

    fun imageEditScene(c: DiContainer): ImageEditRootScene {
        val scene = target as ImageEditRootScene
        return scene
    }

    fun socialSharedState(c: DiContainer): SharedState {
        val scene = target as SocialRecordScene
        if (scene.recordIndex < 0) {
            return scene.recordLazy.value
        }
        return scene.cameraBridge ?: run {
            scene.cameraBridge = SharedState()
            scene.cameraBridge!!
        }
    }

    fun socialRecordPolicy(c: DiContainer): SocialRecordPolicy {
        val scene = target as SocialRecordScene
        return SocialRecordPolicy(scene.getRecordConfig())
    }

    fun socialScopedBinder(c: DiContainer): ScopedBinder {
        val scene = target as SocialRecordScene
        return ScopedBinder(c, scene.getRecordConfig())
    }

    fun socialRecordTrack(c: DiContainer): Any? {
        val scene = target as SocialRecordScene
        return scene.recordTrack
    }

    fun socialRecordScene(c: DiContainer): SocialRecordScene {
        val scene = target as SocialRecordScene
        return scene
    }

    fun creativeEffectShowFilter(c: DiContainer): EffectShowFilter {
        val model = target as CreativeModel
        return EffectShowFilter(model.propShowModel, model)
    }

    fun socialCaptureConfig(c: DiContainer): CaptureConfig2 {
        val scene = target as SocialRecordScene
        if (scene.recordIndex < 0) {
            return scene.captureLazy.value
        }
        return scene.captureConfig ?: run {
            scene.captureConfig = CaptureConfig2(
                false,
                when (scene.getRecordConfig().cameraInfo.settings.source) {
                    CaptureSource.CAMERA_FIRST_FRAME -> CaptureMode.CAMERA_FIRST_FRAME
                    CaptureSource.UI_FIRST_FRAME -> CaptureMode.UI_FIRST_FRAME
                    else -> throw UnknownStateException()
                },
            )
            scene.captureConfig!!
        }
    }

    fun socialComponent(c: DiContainer): Any? {
        val scene = target as SocialRecordScene
        if (scene.getRecordConfig().options.stickerOptions.useDefaultProvider) {
            return ComponentFactory.create(ServiceLocator.INSTANCE, null)
        }
        return ComponentFactory.create(ServiceLocator.INSTANCE, AFwS185S0000000_20_I1.`get$arr$`(329))
    }

    fun socialPanelState(c: DiContainer): PanelStateWrapper {
        val scene = target as SocialRecordScene
        return EffectPanelConfigFactory.createPanelState(
            c.get(HostActivity::class.java, null),
            scene.getSceneContainer().get(CameraComponent::class.java, null),
            scene.getRecordConfig().options.stickerOptions.search.useSearchPanel,
            !ServiceLocator.get().accountService.isLoggedIn(),
            true,
            scene.getSceneContainer().get(StickerApiComponent::class.java, null).stickerContext(),
            scene.getSceneHost(),
            272,
        )
    }

    fun socialSearchViewModel(c: DiContainer): SearchStickerViewModel {
        val scene = target as SocialRecordScene
        scene.getSceneContainer().get(StickerApiComponent::class.java, null).stickerContext()
            .stickerRepository.dataSource().listLiveData()
            .observe(scene.getSceneContainer().get(LifecycleOwner::class.java, null), RepositoryObserver.INSTANCE)
        val model: SearchStickerViewModel = TTSearchStickerViewModel(
            scene.getSceneContainer().get(LifecycleOwner::class.java, null),
            scene.getSceneContainer().get(StickerApiComponent::class.java, null).stickerContext(),
            scene.getSceneContainer().get(StickerApiComponent::class.java, null).pageParams(),
            StickerIdsProvider(scene.getSceneContainer().get(EffectService2::class.java, null)),
            scene.getSceneContainer(),
        )
        model.searchResultLiveData.observe(
            scene.getSceneContainer().get(LifecycleOwner::class.java, null),
            SearchResultObserver.INSTANCE,
        )
        model.searchStateLiveData.observe(
            scene.getSceneContainer().get(LifecycleOwner::class.java, null),
            SearchStateObserver.INSTANCE,
        )
        model.avConfig = ServiceManager.get().getService(AVApi::class.java).config()
        scene.getSceneContainer().get(StickerApiComponent::class.java, null).stickerEvents()
            .observe(
                scene.getSceneContainer().get(LifecycleOwner::class.java, null),
                SearchModelObserver(model, 533),
            )
        return model
    }

    fun socialStickerCategories(c: DiContainer): StickerCategoryMap {
        val scene = target as SocialRecordScene
        val map = StickerCategoryMap(AFwS185S0000000_20_I1.`get$arr$`(330))
        map.put(
            "sticker_category:favorite",
            FavoriteStickerCategory(
                scene.getSceneContainer().get(LifecycleOwner::class.java, null),
                scene.getSceneContainer().get(ChooseMediaRouteTargetC::class.java, null),
                scene.getSceneContainer().get(StickerApiComponent::class.java, null).stickerContext(),
                scene.getSceneContainer().get(ChooseMediaRouteTargetB::class.java, null),
            ),
        )
        if (scene.getRecordConfig().options.stickerOptions.search.isEnabled &&
            scene.getRecordConfig().options.stickerOptions.mode != 1
        ) {
            map.put(
                "sticker_category:search",
                SearchStickerFactory(
                    scene.getSceneContainer().get(HostActivity::class.java, null),
                    scene.getSceneContainer().get(SearchDataSource::class.java, null),
                    scene.getSceneContainer().let { container ->
                        SearchStickerConfig(
                            container.get(StickerApiComponent::class.java, null).stickerContext(),
                            container.get(StickerApiComponent::class.java, null).pageParams(),
                            container.get(EffectEventListener::class.java, null),
                            StickerFilterHolder(),
                            StickerIdsProvider(container.get(EffectService2::class.java, null)),
                            container.get(PanelStateWrapper::class.java, null).currentState,
                            container,
                        )
                    },
                    scene.getSceneContainer().get(PanelStateWrapper::class.java, null),
                    AwS523S0100000_20_I1(scene, 740),
                    scene,
                    scene.getRecordConfig().options.stickerOptions.search.source,
                ),
            )
        }
        if (scene.getRecordConfig().options.stickerOptions.isEnabled ||
            scene.getRecordConfig().options.stickerOptions.isLive
        ) {
            StickerBinder.bind(map, scene.getSceneContainer())
        }
        return map
    }

    fun sceneDependency(c: DiContainer): SceneDependency {
        return target as SceneDependency
    }

    fun shortVideoHostForRecord(c: DiContainer): ShortVideoHost {
        return target as ShortVideoHost
    }

    fun bareSettingsPanelState(c: DiContainer): PanelStateWrapper {
        val activity = c.get(HostActivity::class.java, null)
        val engine = c.get(CameraApiComponent::class.java, null)
        val pro = !ServiceLocator.get().accountService.isLoggedIn()
        val scene = target as SceneHost
        return EffectPanelConfigFactory.createPanelState(activity, engine, false, pro, true, null, scene, 336)
    }

    fun isEditorProRecord(c: DiContainer): Boolean {
        val scene = target as SceneHost
        return (scene as ShortVideoHost).shortVideoContext.creativeModel.recordData.isEditorProToRecord ||
            (scene as ShortVideoHost).shortVideoContext.creativeModel.recordData.isEditorProToRecordRetake ||
            (scene as ShortVideoHost).shortVideoContext.cameraComponentModel.isEditorProRecordMode
    }

    fun controlProgressConfig2(c: DiContainer): ControlProgressConfig {
        return target as ControlProgressConfig
    }

    fun shortVideoHostForRecord2(c: DiContainer): ShortVideoHost {
        return target as ShortVideoHost
    }

    fun registeredPanelState(c: DiContainer): PanelStateWrapper {
        val activity = c.get(HostActivity::class.java, null)
        val engine = c.get(CameraApiComponent::class.java, null)
        val pro = !ServiceLocator.get().accountService.isLoggedIn()
        val pageParams = c.get(StickerApiComponent::class.java, null).stickerContext()
        val scene = target as SceneHost
        val panelState = EffectPanelConfigFactory.createPanelState(activity, engine, false, pro, true, pageParams, scene, 276)
        val stickerApi = c.get(StickerApiComponent::class.java, null)
        stickerApi.registerPanel(panelState)
        return panelState
    }

    fun eventHandler(c: DiContainer): EventHandler3 {
        val a = target as EventHandler3
        return a
    }

    fun containerChildScene(c: DiContainer): Any? {
        return (target as ContainerHost).childScene
    }

    fun playbackHost(c: DiContainer): PlaybackHost2 {
        return target as PlaybackHost2
    }

    fun panelStateWithoutSettings(c: DiContainer): PanelStateWrapper {
        return EffectPanelConfigFactory.createPanelState(c.get(HostActivity::class.java, null), c.get(CameraApiComponent::class.java, null), false, false, false, null, target as SceneHost, 380)
    }

    final override fun resolve(c: DiContainer): Any? {
        return when (kind) {
            0 -> coverEditModel(c)
            1 -> shortVideoHost(c)
            2 -> basicPanelState(c)
            3 -> previewCameraFlowLauncher(c)
            4 -> previewEffectShowFilter(c)
            5 -> exteriorEffectShowFilter(c)
            6 -> publishEditPageContext(c)
            7 -> stickerGuideMaskView(c)
            8 -> recordContainerScene(c)
            9 -> publishFlag(c)
            10 -> shortVideoEffectShowFilter(c)
            11 -> recordShortVideoHostForPanel(c)
            12 -> recordPanelState(c)
            13 -> controlProgressConfig(c)
            14 -> recordShortVideoHost(c)
            15 -> recordPanelStateTwo(c)
            16 -> recordStickerCategories(c)
            17 -> textToImageActivity(c)
            18 -> textToImageScene(c)
            19 -> textToImageEditModel(c)
            20 -> recordSessionTracker(c)
            21 -> textToImageEditHelper(c)
            22 -> ftcSignal(c)
            23 -> controlSharedState(c)
            24 -> ftcCameraFlowLauncher(c)
            25 -> ftcEffectShowFilter(c)
            26 -> imageEditScene(c)
            27 -> socialSharedState(c)
            28 -> socialRecordPolicy(c)
            29 -> socialScopedBinder(c)
            30 -> socialRecordTrack(c)
            31 -> socialRecordScene(c)
            32 -> creativeEffectShowFilter(c)
            33 -> socialCaptureConfig(c)
            34 -> socialComponent(c)
            35 -> socialPanelState(c)
            36 -> socialSearchViewModel(c)
            37 -> socialStickerCategories(c)
            38 -> sceneDependency(c)
            39 -> shortVideoHostForRecord(c)
            40 -> bareSettingsPanelState(c)
            41 -> isEditorProRecord(c)
            42 -> controlProgressConfig2(c)
            43 -> shortVideoHostForRecord2(c)
            44 -> registeredPanelState(c)
            45 -> eventHandler(c)
            46 -> containerChildScene(c)
            47 -> playbackHost(c)
            48 -> panelStateWithoutSettings(c)
            else -> super.resolve(c)
        }
    }
}
