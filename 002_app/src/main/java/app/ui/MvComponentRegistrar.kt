/*
 * Registers the components for the choose-media screen when invoked with a registry, deciding each
 * one from the scene, the constructor flags and global gates. Every registration follows one
 * pattern: log the implementation and API class, create a fresh ComponentHolder, then give
 * registry.host a factory lambda that captures that holder, the registry and sometimes the scene.
 * All of them go under registry.scope, and all use LoadMode.IMMEDIATE except the slot presenter.
 * The numbered sections run in order. The media data source and the selection host are registered
 * on every call, and the rest depend on conditions. AlbumRestoreScene can be registered twice
 * under AlbumSelectionRestoreApi: in section 6 with the open-API restore config, and in section 8
 * without it.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.autopick.api.AutoPickServiceApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoHelper
import com.ss.android.ugc.aweme.shortvideo.model.hasMaterialTypeConstraints
import com.ss.android.ugc.aweme.shortvideo.model.materialType
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import online.lihon.tiktok.R

/**
 * Function object built by the caller. autoPickEnabled and autoPickService control sections 1 and
 * 10, and isSlotTemplate feeds the AutoCut decision and the slot UI. A null autoPickService makes
 * the safe call in section 10 skip the attach.
 */
class MvComponentRegistrar(
    val autoPickEnabled: Boolean,
    val scene: MvChoosePhotoScene,
    val isSlotTemplate: Boolean,
    val autoPickService: AutoPickServiceApi?,
) : (ComponentRegistry3) -> Unit {

    override fun invoke(registry: ComponentRegistry3) {
        // 1) 始终注册媒体数据源
        log("register component ${AlbumMediaDataSourceComponent::class.java.name} api ${AlbumComplianceKey::class.java.name}")
        // Each component gets its own holder, created before registration and passed to the
        // component's constructor by the factory; holders are never shared between components.
        val dataSourceHolder = ComponentHolder()
        registry.host.registerComponent(
            registry.scope, LoadMode.IMMEDIATE, null,
            AlbumComplianceKey::class.java, AlbumMediaDataSourceComponent::class.java
        ) {
            AlbumMediaDataSourceComponent(dataSourceHolder, registry)
        }
        // Either source enables the coordinator. For example, autoPickEnabled false with the
        // arguments requesting auto-pick still registers it.
        if (autoPickEnabled || scene.isAutoPickAddMediaFromArguments()) {
            log("register component ${AutoPickAlbumCoordinator::class.java.name} api ${AutoPickCoordinator::class.java.name}")
            val coordinatorHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                AutoPickCoordinator::class.java, AutoPickAlbumCoordinator::class.java
            ) {
                AutoPickAlbumCoordinator(coordinatorHolder, registry)
            }
        }

        // 2) AutoCut 相关
        val chooseScene = scene.getChooseScene()
        // This is an OR of four checks, and short-circuiting skips the remaining scene calls once
        // one is true. Only AutoCutDecider uses the template flag and the precomputed choose
        // scene.
        val shouldAutoCut = AutoCutDecider.shouldAutoCut(scene.shortVideoContext, isSlotTemplate, chooseScene)
                || scene.isAutoCutFromEditorTab()
                || ChooseSceneChecker.isAutoPickScene(scene.getChooseScene())
                || scene.isAutoPickAddMediaFromArguments()
        if (shouldAutoCut) {
            // Helper initialisation depends on FeatureFlags58 and happens before registration, but
            // the component itself is registered whether or not the flag is on.
            if (FeatureFlags58.isEnabled()) {
                AutoCutHelper.initAutoCutIfNeeded()
            }
            val s = scene
            log("register component ${AutoCutComponent2::class.java.name} api ${AutoCutApi::class.java.name}")
            val autoCutHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                AutoCutApi::class.java, AutoCutComponent2::class.java
            ) {
                AutoCutComponent2(autoCutHolder, registry, s)
            }
        }
        // Anchor mode is checked apart from shouldAutoCut, so both AutoCut components can be
        // registered in the same call.
        if (scene.isAutoCutAnchorMode()) {
            val s = scene
            log("register component ${AutoCutAnchorComponent::class.java.name} api ${AutoCutAnchorApi::class.java.name}")
            val anchorHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                AutoCutAnchorApi::class.java, AutoCutAnchorComponent::class.java
            ) {
                AutoCutAnchorComponent(anchorHolder, registry, s)
            }
        }

        // 3) CameraSource
        val enableCam = ChooseSceneChecker.isCameraSourceScene(scene.getChooseScene()) &&
                (FeatureFlagOne.isFlagOn() || CameraSourceGate.isEnabled()) ||
                (scene.mediaConfig?.enableCameraSource == true)
        // `&&` binds tighter than `||`, so this is (camera-source scene AND (FeatureFlagOne OR
        // CameraSourceGate)) OR mediaConfig.enableCameraSource == true. A non-camera scene with
        // that config set still registers the component, and a null mediaConfig makes only the
        // right side false.
        if (enableCam) {
            log("register component ${CameraSourceComponent::class.java.name} api ${CameraSourceApi::class.java.name}")
            val cameraHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                CameraSourceApi::class.java, CameraSourceComponent::class.java
            ) {
                CameraSourceComponent(cameraHolder, registry)
            }
        }

        // 4) 外部 API 场景
        if (scene.isFromOpenApi) {
            // Open-API entry registers SaaWindowScene under the ApiComponent key. The same flag
            // later gates the restore component in section 6.
            log("register component ${SaaWindowScene::class.java.name} api ${ApiComponent::class.java.name}")
            val openApiHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                ApiComponent::class.java, SaaWindowScene::class.java
            ) {
                SaaWindowScene(openApiHolder, registry)
            }
        }

        // Read once here for section 8. Sections 1, 2 and 10 call the scene method again instead
        // of using this value.
        val autoPickFromArgs = scene.isAutoPickAddMediaFromArguments()

        // 5) 槽位 UI（仅 slot 模板）
        if (isSlotTemplate) {
            val s = scene
            log("register slotUIComponent ${MvChooseMediaPresenter::class.java.name} api ${SlotUiApi::class.java.name}")
            val slotHolder = ComponentHolder()
            // Slot presenter is registered only for slot templates, with LoadMode.LAZY and initial
            // visibility HIDE, keyed by SlotUiApi and attached through SlotUiHost at the given
            // view id.
            registry.host.registerSlotUIComponent(
                registry.scope, LoadMode.LAZY, null,
                SlotUiApi::class.java, MvChooseMediaPresenter::class.java, SlotUiHost::class.java,
                R.id.dzw, VisibilityState.HIDE
            ) {
                MvChooseMediaPresenter(slotHolder, registry, s)
            }
        }

        // 6) 底部栏类型非默认时注册
        val barType = scene.bottomActionBarType
        // Everything in this branch exists only for a non-default bottom bar. With
        // BottomBarTypes.DEFAULT_TYPE, none of the data store, next-step, dispatch, bottom bar,
        // tracking, selection or feature extraction components are registered.
        val isDefaultBottom = (barType == BottomBarTypes.DEFAULT_TYPE)
        if (!isDefaultBottom) {
            log("register component ${AlbumSelectionDataStore::class.java.name} api ${AlbumSelectionDataApi::class.java.name}")
            val dataStoreHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                AlbumSelectionDataApi::class.java, AlbumSelectionDataStore::class.java
            ) {
                AlbumSelectionDataStore(dataStoreHolder, registry)
            }
            log("register component ${AlbumNextStepComponent::class.java.name} api ${ChooseMediaController::class.java.name}")
            val nextStepHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                ChooseMediaController::class.java, AlbumNextStepComponent::class.java
            ) {
                AlbumNextStepComponent(nextStepHolder, registry)
            }
            log("register component ${AlbumResultDispatchComponent::class.java.name} api ${AlbumComponentHost::class.java.name}")
            val dispatchHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                AlbumComponentHost::class.java, AlbumResultDispatchComponent::class.java
            ) {
                AlbumResultDispatchComponent(dispatchHolder, registry)
            }
            // 外部恢复（可选）
            val restore = scene.selectionConfig?.selectionRestoreModeConfig
            // Needs both an open-API entry and a non-null restore config, and that config is
            // handed to AlbumRestoreScene.
            if (scene.isFromOpenApi && restore != null) {
                log("register component ${AlbumRestoreScene::class.java.name} api ${AlbumSelectionRestoreApi::class.java.name}")
                val restoreHolder = ComponentHolder()
                registry.host.registerComponent(
                    registry.scope, LoadMode.IMMEDIATE, null,
                    AlbumSelectionRestoreApi::class.java, AlbumRestoreScene::class.java
                ) {
                    AlbumRestoreScene(restoreHolder, registry, restore)
                }
            }

            val s = scene
            log("register uiGroupComponent ${AlbumBottomBarComponent::class.java.name} api ${AlbumPreviewContainer::class.java.name}")
            val bottomBarHolder = ComponentHolder()
            // The bottom bar is registered as a UI group component under AlbumPreviewContainer,
            // shown initially, at the given view id.
            registry.host.registerUiGroupComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                AlbumPreviewContainer::class.java, AlbumBottomBarComponent::class.java,
                R.id.p9e, VisibilityState.SHOW
            ) {
                AlbumBottomBarComponent(bottomBarHolder, registry, s)
            }
            log("register component ${AlbumEventTrackingComponent::class.java.name} api ${BottomSelectionApi::class.java.name}")
            val trackingHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                BottomSelectionApi::class.java, AlbumEventTrackingComponent::class.java
            ) {
                AlbumEventTrackingComponent(trackingHolder, registry)
            }
            val s1 = scene
            log("register component ${AlbumSelectionComponentImpl::class.java.name} api ${AlbumSelectionComponent::class.java.name}")
            val selectionHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                AlbumSelectionComponent::class.java, AlbumSelectionComponentImpl::class.java
            ) {
                AlbumSelectionComponentImpl(selectionHolder, registry, s1)
            }
            val s2 = scene
            log("register component ${FeatureExtractionStep::class.java.name} api ${ChooseMediaComponent::class.java.name}")
            val chooseMediaHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                ChooseMediaComponent::class.java, FeatureExtractionStep::class.java
            ) {
                FeatureExtractionStep(chooseMediaHolder, registry, s2)
            }
            // Preload component is added only when AedPreloadGate is enabled, and only on this
            // non-default bottom bar path.
            if (AedPreloadGate.isEnabled()) {
                log("register component ${SpeechDetectorPreloadComponent::class.java.name} api ${AlbumNavigationApi::class.java.name}")
                val preloadHolder = ComponentHolder()
                registry.host.registerComponent(
                    registry.scope, LoadMode.IMMEDIATE, null,
                    AlbumNavigationApi::class.java, SpeechDetectorPreloadComponent::class.java
                ) {
                    SpeechDetectorPreloadComponent(preloadHolder, registry)
                }
            }
        }

        // 7) 相册平台服务（可选）
        scene.getAlbumPlatformService()?.let { PlatformAlbumGuard ->
            PlatformAlbumGuard.bindHost(scene.sessionData?.data, registry, scene)
        }

        // 8) 恢复组件
        val ctx = scene.shortVideoContext
        // The choose-scene id is compared against raw values below: 0, 52, 40 and 6.
        val sceneId = scene.getChooseScene()
        val editorToolType = scene.editorTabToolType
        val clipItems = scene.clipProcessOriginItems
        // Evaluates to false at the first failing precondition: story service, sign-in, config,
        // context, clip constraints, feature code or excluded flow. Only after all of them pass do
        // the scene and shoot-way rules decide the result.
        val canRestore: Boolean = run {
            // If the SPI lookup yields null, the safe call makes storyService null, so storyAvail
            // is false and the block returns false.
            val storyService = pluggableSpi(IAVServiceProxy::class.java)?.storyService
            val storyAvail = storyService != null && storyService.isAvailable()
            // The account service is queried only after the story service is available, because
            // `||` short-circuits.
            if (!storyAvail || ServiceLocator5.get().accountService.isSignedOut) return@run false
            // `!= true` treats a null enable value the same as false.
            if (AlbumRestoreConfigHolder.getConfig().enable != true) return@run false
            // The null check comes first, so the later ctx accesses are smart-cast to non-null.
            if (ctx == null || ctx.mIsFromDraft || ShortVideoUtils.isRestricted(ctx)
                || ctx.cameraComponentModel.isEditorProRecordMode
            ) return@run false

            // 任一带类型约束的素材槽命中时不注册
            val cannotRestoreByClips = clipItems?.any {
                // A clip blocks restore only when it has type constraints and its material type is
                // supported. A null clipItems gives null from the safe call, and `== true` turns
                // that into false, so the checks continue.
                it.hasMaterialTypeConstraints && StringUtils4.isSupportedMaterial(it.materialType)
            } == true
            if (cannotRestoreByClips) return@run false

            // Restore is off when the template's feature codes include the UGC_I2V_FRAME value, or
            // when ShortVideoHelper marks the context as an excluded flow.
            val ugcI2vByFrame = ctx.creativeModel.pugcTemplateData.featureCodes.contains(ConfigKey.UGC_I2V_FRAME.value)
            if (ugcI2vByFrame || ShortVideoHelper.isExcludeFlow(ctx)) return@run false

            val shootWay = ctx.shootWay
            // Scene 0 with one of these five shoot ways returns true at once. Scene 0 with any
            // other shoot way falls through, and unless the template came from create-template,
            // the final branch yields false because 0 is neither 40 nor 6.
            if (sceneId == 0 && (shootWay == "direct_shoot" || shootWay == "single_song" ||
                        shootWay == "prop_page" || shootWay == "collection_music" || shootWay == "draft_again")
            ) return@run true
            if (ctx.creativeModel.pugcTemplateData.isFromCreateTemplate) return@run true

            // The if-expression is the block's value. For scene 52, the editor tool type must be
            // "photo_editor", "autocut" or "new_edit"; an empty string gives false.
            if (sceneId == 52) {
                editorToolType.isNotEmpty() &&
                        (editorToolType == "photo_editor" || editorToolType == "autocut" || editorToolType == "new_edit")
            } else {
                // Scene 40 always passes. Scene 6 passes unless shootWay is "mv_page", so scene 6
                // with "mv_page" yields false.
                sceneId == 40 || (sceneId == 6 && ctx.shootWay != "mv_page")
            }
        }

        // The restore component is added only when canRestore holds and the arguments did not
        // request auto-pick.
        if (canRestore) {
            if (!autoPickFromArgs) {
                log("register component ${AlbumRestoreScene::class.java.name} api ${AlbumSelectionRestoreApi::class.java.name}")
                val restoreHolder = ComponentHolder()
                registry.host.registerComponent(
                    registry.scope, LoadMode.IMMEDIATE, null,
                    AlbumSelectionRestoreApi::class.java, AlbumRestoreScene::class.java
                ) {
                    AlbumRestoreScene(restoreHolder, registry)
                }
            } else {
                scene.getChooseScene()
                scene.isAutoPickAddMediaFromArguments()
            }
        } else if (autoPickFromArgs) {
            scene.getChooseScene()
            scene.isAutoPickAddMediaFromArguments()
        }

        // 9) 其余组件
        log("register component ${MvAlbumSelectionHost::class.java.name} api ${SelectionApi::class.java.name}")
        // The selection host is registered unconditionally, after all the optional sections above.
        val selectionHostHolder = ComponentHolder()
        registry.host.registerComponent(
            registry.scope, LoadMode.IMMEDIATE, null,
            SelectionApi::class.java, MvAlbumSelectionHost::class.java
        ) {
            MvAlbumSelectionHost(selectionHostHolder, registry)
        }

        // All three conditions must hold. The settings lookup runs only when the first two are
        // true, because `&&` short-circuits.
        if (scene.isFromAILivePhotoCreation() &&
            StudioAiAliveAlgoConfig.isNewAliveAlgoEnabled() &&
            SettingsManager2.instance().getBool(
                31744,
                "studio_ai_alive_enable_face_detection",
                true,
                true
            )
        ) {
            log("register component ${AiLivePhotoComponent::class.java.name} api ${AiLivePhotoApi::class.java.name}")
            val livePhotoHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                AiLivePhotoApi::class.java, AiLivePhotoComponent::class.java
            ) {
                AiLivePhotoComponent(livePhotoHolder, registry)
            }
        }

        // The AI image tab component depends only on the scene's enableAiImageTab result.
        if (scene.enableAiImageTab()) {
            log("register component ${AiContentTabPresenter::class.java.name} api ${AiImageTabApi::class.java.name}")
            val aiTabHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                AiImageTabApi::class.java, AiContentTabPresenter::class.java
            ) {
                AiContentTabPresenter(aiTabHolder, registry)
            }
        }

        // 预热任务
        if (PreloadFlag.enabledLazy.value) {
            // When the lazy preload flag is on, the scene registers its own preload tasks against
            // the same registry.
            scene.registerPreloadTasks(registry)
        }

        // 10) 自动选择
        if (autoPickEnabled && !scene.isAutoPickAddMediaFromArguments()) {
            val s = scene
            log("register component ${AutoPickSelectComponent::class.java.name} api ${MediaStore2::class.java.name}")
            val autoPickHolder = ComponentHolder()
            registry.host.registerComponent(
                registry.scope, LoadMode.IMMEDIATE, null,
                MediaStore2::class.java, AutoPickSelectComponent::class.java
            ) {
                AutoPickSelectComponent(autoPickHolder, registry, s)
            }
            // Skipped when autoPickService is null. The host wrapper starts hidden, uses lazy
            // loading only when LazyLoadGate is on, and routes editor-context and event callbacks
            // to the scene.
            autoPickService?.attach(
                AlsHostApi(
                    registry,
                    scene,
                    VisibilityState.HIDE,
                    if (LazyLoadGate.isEnabled()) LoadMode.LAZY else LoadMode.IMMEDIATE
                ),
                { scene.getEditorContext() },
                { scene.dispatchEvent(it) },
                { segment -> scene.getEditorContext() },
                { cb -> scene.getEditorContext() }
            )
        }
    }
}
