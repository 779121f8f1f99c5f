/*
 * Registers the recording UI's components, one after another, with the registry carried by a
 * ComponentRegistry3 host. registerComponents reads feature flags, settings and the
 * ShortVideoContext from the DI container. From these it decides which components exist and, for
 * each one, which LoadMode and optional Boolean state holder it is registered with.
 * resolveEnterAnimation and resolveEnterAnimationHolder compute the two shared mode-and-holder
 * pairs that most registrations reuse. addSpacerView appends generated FrameLayouts to a container
 * view, and several slot and helper registrations take those frames' ids. Each factory lambda
 * captures its own fresh ComponentRef and builds its component only through getOrCreate, and the
 * method ends by handing the same host to each RecordComponentService that ServiceManager returns.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel
import com.ss.android.ugc.aweme.commerce.tools.common.record.ICommerceToolsRecordApiComponent
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.modeo.IModeoInit
import com.ss.android.ugc.aweme.music.MusicStickerComponent
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization
import com.ss.android.ugc.aweme.shortvideo.ShootModeUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment
import com.ss.android.ugc.aweme.shortvideo.component.RecordUiApi
import com.ss.android.ugc.aweme.shortvideo.componentservices.RecordComponentService
import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownComponent
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.aweme.sticker.RecordStickerPanelComponent
import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel
import com.ss.android.ugc.aweme.verify.EffectsFeaturesKillSwitchConfig
import com.ss.android.ugc.aweme.voiceconversion.repo.VoiceConversionRecordService
import com.ss.android.ugc.gamora.editor.audioservice.service.texttospeach.TextToSpeechSettings
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicComponent
import com.ss.android.ugc.gamora.recorder.choosemusic.play.MusicPlayComponent
import com.ss.android.ugc.gamora.recorder.frontflash.FrontFlashComponent
import com.ss.android.ugc.gamora.recorder.sticker.abtest.AIGCGenerationOptimizationConfig
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionSceneViewModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.GuideSubmitScene
import com.ss.android.ugc.gamora.recorder.ttsreuse.TtsReuseComponent
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.VoiceChangeSlideScene
import com.ss.android.ugc.slideslip.SlideSlipGroupComponent
import com.ss.android.ugc.tiktok.tools.performance.api.settings.CreationAutoVolumeAdjustmentOpt
import online.lihon.tiktok.R

/**
 * Holds only static helpers and keeps no fields, so every value a registration needs is computed
 * inside registerComponents from the scope and the flags at the moment of the call.
 */
object RecordComponentRegistrar {

    /**
     * Registers the whole component set in one pass. The order of calls matters for views, because
     * each addSpacerView call appends a new child to the same container, so frames added earlier
     * sit before later ones. host supplies both the registry and the group name used by almost all
     * registrations. scope is the source of the ShortVideoContext, named configs and services.
     * creativeHost supplies views by id and is the owner passed when observing the enter-animation
     * holder.
     */
    @JvmStatic
    fun registerComponents(host: ComponentRegistry3, scope: DiContainer, creativeHost: SceneHost) {
        // Looked up once here and reused for most gates, for LiveGroupComponent and for the
        // record-component services at the end. Some later blocks still call scope.find or
        // scope.findOrNull for ShortVideoContext directly.
        val shortVideoContext = scope.find(ShortVideoContext::class.java)
        val liveHelper = scope.find(FlagHolder7::class.java)
        // Resolved once from the named lazyBeautyFilter config. When true, the beauty-control
        // registration uses LoadMode.LAZY with no holder instead of the default pair. The same
        // value is passed to the FilterComponent and FilterSwipeScene constructors.
        val lazyBeautyFilter = LazyBeautyFilterChecker.check(scope.findNamed(BeautyFilterConfig::class.java, "lazyBeautyFilter"))
        // Snapshot taken before any registration. The RecordStateModel, ShootStateModel,
        // PublishStateSaver and RecordEditorProComponent blocks use this copy, while the
        // JediViewComponent block reads liveHelper.enabled again later.
        val liveEnabled = liveHelper.enabled

        // Default mode-and-holder pair, reused by most registrations below. With the new flow the
        // pair is IMMEDIATE and null; otherwise resolveEnterAnimation decides from whether the
        // enter-animation-end state is already true. So a null enterAnimationEndHolder means
        // either the new flow, or an animation that had already ended when this method ran.
        val (enterAnimationMode, enterAnimationEndHolder) =
            if (FeatureFlags91.isNewFlow(scope)) {
                // EventLogger.create's two results are destructured into the mode and the holder,
                // here IMMEDIATE with no holder.
                EventLogger.create(LoadMode.IMMEDIATE, null)
            } else {
                resolveEnterAnimation(scope)
            }

        // A second, independent pair that depends only on FeatureSwitchHolder. It is used only by
        // MaterialModelImpl, FilterModel2, FeatureSwitchFlag and FeatureAssemImpl near the end.
        // Unlike the default pair, its lazy branch uses LoadMode.LAZY without going through
        // LazyStrategyMapper. It also keeps the holder even when the animation has already ended.
        val (enterAnimationImmediateMode, enterAnimationImmediateHolder) = resolveEnterAnimationHolder(scope)

        // Early-load group of seven components, each IMMEDIATE with no holder, registered only
        // when LoadModeGate is on. EarlyLoadComponent and EarlyLoadStateComponent both give
        // ApiComponent as their api class, so the impl class is what tells those two entries
        // apart.
        if (LoadModeGate.isEnabled()) {
            // Every registration is preceded by a log line of the form "register component <impl>
            // api <api>". The pooled StringBuilder is acquired and filled, and the value returned
            // by release is what gets logged.
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(EarlyLoadComponent::class.java.name).append(" api ").append(ApiComponent::class.java.name)))
            // A fresh ComponentRef for this registration alone. The lambda captures it and
            // constructs EarlyLoadComponent only inside getOrCreate, so construction happens when
            // the registry invokes the factory, not on this line.
            val earlyLoadRef = ComponentRef()
            // registerComponent takes its arguments in this order: group name, load mode, optional
            // holder, api class, impl class, then the factory lambda.
            host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, ApiComponent::class.java, EarlyLoadComponent::class.java) {
                earlyLoadRef.getOrCreate { EarlyLoadComponent(host) }
            }
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(EarlyLoadTaskComponent::class.java.name).append(" api ").append(EarlyLoadTaskApi::class.java.name)))
            val earlyLoadTaskRef = ComponentRef()
            host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, EarlyLoadTaskApi::class.java, EarlyLoadTaskComponent::class.java) {
                earlyLoadTaskRef.getOrCreate { EarlyLoadTaskComponent(host) }
            }
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(BackgroundComponent::class.java.name).append(" api ").append(BackgroundApi::class.java.name)))
            val backgroundRef = ComponentRef()
            host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, BackgroundApi::class.java, BackgroundComponent::class.java) {
                backgroundRef.getOrCreate { BackgroundComponent(host) }
            }
            // Same IMMEDIATE, no-holder rule as the rest of the group; the api here is the
            // ICommerceToolsRecordApiComponent interface imported from the commerce tools package.
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(CommerceRecordComponent::class.java.name).append(" api ").append(ICommerceToolsRecordApiComponent::class.java.name)))
            val commerceRecordRef = ComponentRef()
            host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, ICommerceToolsRecordApiComponent::class.java, CommerceRecordComponent::class.java) {
                commerceRecordRef.getOrCreate { CommerceRecordComponent(host) }
            }
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(EarlyLoadStateComponent::class.java.name).append(" api ").append(ApiComponent::class.java.name)))
            val earlyLoadStateRef = ComponentRef()
            // Second early-load entry under ApiComponent; it has its own ComponentRef, so it never
            // shares an instance with EarlyLoadComponent through the ref.
            host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, ApiComponent::class.java, EarlyLoadStateComponent::class.java) {
                earlyLoadStateRef.getOrCreate { EarlyLoadStateComponent(host) }
            }
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(EarlyLoadSceneComponent::class.java.name).append(" api ").append(EarlyLoadSceneApi::class.java.name)))
            val earlyLoadSceneRef = ComponentRef()
            host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, EarlyLoadSceneApi::class.java, EarlyLoadSceneComponent::class.java) {
                earlyLoadSceneRef.getOrCreate { EarlyLoadSceneComponent(host) }
            }
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(EarlyLoadViewComponent::class.java.name).append(" api ").append(EarlyLoadViewApi::class.java.name)))
            val earlyLoadViewRef = ComponentRef()
            host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, EarlyLoadViewApi::class.java, EarlyLoadViewComponent::class.java) {
                earlyLoadViewRef.getOrCreate { EarlyLoadViewComponent(host) }
            }
        }

        // Shoot-flag block. Besides its conditional registrations, it always appends one spacer
        // frame to the R.id.tzt container. So when ShootFlags is on, that container gains a child
        // before the beauty-panel, front-flash and mirror frames added later.
        if (ShootFlags.isEnabled()) {
            // Looked up by name, so only the binding registered as "lazyControlProgressConfig"
            // decides whether FirstFrameModel is registered.
            val lazyControlProgressConfig = scope.findNamed(CaptureConfig2::class.java, "lazyControlProgressConfig")
            if (ControlProgressChecker.check(lazyControlProgressConfig)) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(FirstFrameModel::class.java.name).append(" api ").append(FirstFrameState::class.java.name)))
                val firstFrameRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, FirstFrameState::class.java, FirstFrameModel::class.java) {
                    firstFrameRef.getOrCreate { FirstFrameModel(host) }
                }
            }
            // Uses the liveEnabled snapshot. When it is true, three state components are
            // registered IMMEDIATE, all with ApiComponent as their api class.
            if (liveEnabled) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(RecordStateModel::class.java.name).append(" api ").append(ApiComponent::class.java.name)))
                val recordStateRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, ApiComponent::class.java, RecordStateModel::class.java) {
                    recordStateRef.getOrCreate { RecordStateModel(host) }
                }
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(ShootStateModel::class.java.name).append(" api ").append(ApiComponent::class.java.name)))
                val shootStateRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, ApiComponent::class.java, ShootStateModel::class.java) {
                    shootStateRef.getOrCreate { ShootStateModel(host) }
                }
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(PublishStateSaver::class.java.name).append(" api ").append(ApiComponent::class.java.name)))
                val publishStateRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, ApiComponent::class.java, PublishStateSaver::class.java) {
                    publishStateRef.getOrCreate { PublishStateSaver(host) }
                }
            }
            // The id returned by addSpacerView is not kept here, but the frame stays in the
            // container and shifts the position of every later spacer.
            val punchLineContainer = creativeHost.requireViewById<ViewGroup>(R.id.tzt)
            addSpacerView(punchLineContainer)
            // PreviewDowngradeController needs all three conditions: the setting on, a context not
            // opened from a draft, and a DM camera model whose enterFromDM is false. Example:
            // entering from DM with the setting on skips the registration.
            if (PreviewDowngradeFlag.setting.value && !shortVideoContext.isFromDraft &&
                !shortVideoContext.creativeModel.initialModel.dmCameraModel.enterFromDM
            ) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(PreviewDowngradeController::class.java.name).append(" api ").append(PreviewDowngradeApi::class.java.name)))
                val previewDowngradeRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, PreviewDowngradeApi::class.java, PreviewDowngradeController::class.java) {
                    previewDowngradeRef.getOrCreate { PreviewDowngradeController(host) }
                }
            }
        }

        // The setting value is cast to Number and converted with toInt, so any value that
        // truncates to 2 passes; a Double 2.0 gives 2. The optional scope entry must be exactly
        // true, and an absent entry (null) fails the == true test.
        if ((DualRecordFlag.setting.value as Number).toInt() == 2 &&
            liveEnabled &&
            scope.getOptional<Boolean>("enableRecordEditorProComponent", Boolean::class.javaObjectType) == true
        ) {
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(RecordEditorProComponent::class.java.name).append(" api ").append(ApiComponent::class.java.name)))
            val recordEditorProRef = ComponentRef()
            host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, ApiComponent::class.java, RecordEditorProComponent::class.java) {
                recordEditorProRef.getOrCreate { RecordEditorProComponent(host) }
            }
        }

        // shootExtraData may be null. The safe call combined with == true turns a null into false,
        // so the background music model is skipped unless the flow data sets
        // downloadMusicInBackground.
        if (BackgroundMusicFlag.setting.value && BackgroundMusicGate.isEnabled() &&
            shortVideoContext.creativeFlowData.shootExtraData?.downloadMusicInBackground == true
        ) {
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(BackgroundMusicModel::class.java.name).append(" api ").append(ScenePropertyHolder::class.java.name)))
            val backgroundMusicRef = ComponentRef()
            host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, ScenePropertyHolder::class.java, BackgroundMusicModel::class.java) {
                backgroundMusicRef.getOrCreate { BackgroundMusicModel(host) }
            }
        }

        val recordingUi = scope.findService(RecordUiApi::class.java, null)
        // The recording UI refresh follows the default holder. With no holder it runs right now,
        // during registration. Example: the new flow gives a null holder, so refreshData is called
        // immediately.
        if (enterAnimationEndHolder == null) {
            recordingUi.refreshData()
        } else {
            // The observer's lambda ignores the emitted value, so refreshData runs on every value
            // the holder delivers to creativeHost's observer, not only on true.
            enterAnimationEndHolder.observe(creativeHost) { recordingUi.refreshData() }
        }

        // Beauty control is registered unless the beauty panel is disabled. Both branches register
        // the same MobileRecordGestureController and only the timing differs: LAZY with no holder
        // when lazyBeautyFilter is true, the default pair otherwise. The factory also gets
        // creativeHost.
        if (!FeatureFlags15.beautyPanelDisabled()) {
            if (lazyBeautyFilter) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(MobileRecordGestureController::class.java.name).append(" api ").append(BeautyControlApi::class.java.name)))
                val beautyControlRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.LAZY, null, BeautyControlApi::class.java, MobileRecordGestureController::class.java) {
                    beautyControlRef.getOrCreate { MobileRecordGestureController(host, creativeHost) }
                }
            } else {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(MobileRecordGestureController::class.java.name).append(" api ").append(BeautyControlApi::class.java.name)))
                val beautyControlRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, BeautyControlApi::class.java, MobileRecordGestureController::class.java) {
                    beautyControlRef.getOrCreate { MobileRecordGestureController(host, creativeHost) }
                }
            }
        }

        // VolumeComponent needs all of the following: DmFlag off, entry from DM, a device that is
        // not low end, a context not excluded by isDmVolumeExcluded, and DmAutoCheckFlag on. The
        // && chain stops at the first false, so isLowEnd is checked before the second context
        // lookup.
        if (!DmFlag.isEnabled()) {
            val entryFromDm = scope.find(ShortVideoContext::class.java)
                .creativeModel.initialModel.dmCameraModel.enterFromDM
            if (entryFromDm) {
                if (!DeviceCapability.isLowEnd() &&
                    !ShootModeUtils.isDmVolumeExcluded(scope.find(ShortVideoContext::class.java)) &&
                    DmAutoCheckFlag.setting.value
                ) {
                    ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                        .append(VolumeComponent::class.java.name).append(" api ").append(VolumeApi::class.java.name)))
                    val volumeRef = ComponentRef()
                    host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, VolumeApi::class.java, VolumeComponent::class.java) {
                        volumeRef.getOrCreate { VolumeComponent(host, creativeHost) }
                    }
                }
            }
        }

        // ToolbarComponent is registered in both branches. With the green screen flag it uses the
        // default mode, and its holder is dropped when lazyLoadComponentV2 is set. Without the
        // flag it is IMMEDIATE with no holder. Example: flag on, animation not yet ended and V2 on
        // registers the mapped lazy mode with a null holder.
        if (GreenScreenFeatureFlag.isFeatureEnabled()) {
            val toolbarObserver = if (RemoveActivityConfigHolder.defaultConfig().lazyLoadComponentV2) {
                null
            } else {
                enterAnimationEndHolder
            }
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(ToolbarComponent::class.java.name).append(" api ").append(ToolbarApi::class.java.name)))
            val toolbarRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationMode, toolbarObserver, ToolbarApi::class.java, ToolbarComponent::class.java) {
                toolbarRef.getOrCreate { ToolbarComponent(host) }
            }
        } else {
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(ToolbarComponent::class.java.name).append(" api ").append(ToolbarApi::class.java.name)))
            val toolbarRef = ComponentRef()
            host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, ToolbarApi::class.java, ToolbarComponent::class.java) {
                toolbarRef.getOrCreate { ToolbarComponent(host) }
            }
        }

        // AutoVolumeComponent keeps the default mode but may swap the holder. With AutoVolumeFlag
        // or lazyLoadComponentV1 it takes the CAMERA_FRAME_AVAILABLE event state; otherwise it
        // takes the enter-animation holder. So even when the default mode is IMMEDIATE, this
        // component can still be paired with the camera-frame state.
        if (CreationAutoVolumeAdjustmentOpt.config.value.enable) {
            val autoVolumeStateHolder = if (AutoVolumeFlag.setting.value ||
                RemoveActivityConfigHolder.defaultConfig().lazyLoadComponentV1
            ) {
                scope.findService(ActivityEventType::class.java, null).getEventState(FeatureVariant.CAMERA_FRAME_AVAILABLE)
            } else {
                enterAnimationEndHolder
            }
            // This message is built by plain concatenation; its text has the same shape as the
            // pooled form used elsewhere.
            ComponentLog.log("register component " + AutoVolumeComponent::class.java.name + " api " + AutoVolumeApi::class.java.name)
            val autoVolumeRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationMode, autoVolumeStateHolder, AutoVolumeApi::class.java, AutoVolumeComponent::class.java) {
                autoVolumeRef.getOrCreate { AutoVolumeComponent(host, creativeHost) }
            }
        }

        // Registered unconditionally with the default pair, under the AudioSession api; the
        // factory also receives creativeHost.
        ComponentLog.log("register component " + ChooseMusicComponent::class.java.name + " api " + AudioSession::class.java.name)
        val chooseMusicRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, AudioSession::class.java, ChooseMusicComponent::class.java) {
            chooseMusicRef.getOrCreate { ChooseMusicComponent(host, creativeHost) }
        }

        // BeautyFilterComponent is registered under ChooseMusicRecommendApi and follows the same
        // V2 rule as the toolbar: V2 on drops the holder but keeps the default mode.
        if (BeautyGate.isEnabled()) {
            val beautyObserver = if (RemoveActivityConfigHolder.defaultConfig().lazyLoadComponentV2) {
                null
            } else {
                enterAnimationEndHolder
            }
            ComponentLog.log("register component " + BeautyFilterComponent::class.java.name + " api " + ChooseMusicRecommendApi::class.java.name)
            val beautyFilterRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationMode, beautyObserver, ChooseMusicRecommendApi::class.java, BeautyFilterComponent::class.java) {
                beautyFilterRef.getOrCreate { BeautyFilterComponent(host) }
            }
        }

        // Pair used only by LiveGroupComponent: the default pair when preload is enabled for this
        // scope, IMMEDIATE with no holder otherwise.
        val (canvasComponentMode, canvasComponentHolder) =
            if (FeatureFlags91.isPreloadEnabled(scope)) {
                EventLogger.create(enterAnimationMode, enterAnimationEndHolder)
            } else {
                EventLogger.create(LoadMode.IMMEDIATE, null)
            }

        // Preload registrations are delegated and run at this point, before LiveGroupComponent.
        // They receive host and creativeHost but not the scope.
        if (ShortVideoPreload.isEnabled(shortVideoContext)) {
            ShortVideoPreloadRegistrar.registerComponents(host, creativeHost)
        }

        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(LiveGroupComponent::class.java.name).append(" api ").append(FaceGroupApi::class.java.name)))
        val liveGroupRef = ComponentRef()
        host.registry.registerComponent(host.groupName, canvasComponentMode, canvasComponentHolder, FaceGroupApi::class.java, LiveGroupComponent::class.java) {
            // Receives the ShortVideoContext captured at the top of the method rather than doing a
            // fresh lookup.
            liveGroupRef.getOrCreate { LiveGroupComponent(host, shortVideoContext, creativeHost) }
        }

        // Nullable id of a beauty-panel spacer. A frame is appended to R.id.tzt only when the
        // setting is on, the context is not excluded and PanelHost reports it available; otherwise
        // the id is null. The id is consumed near the end by ShortVideoTracker, but the frame is
        // added here, so its place among the container's children is fixed at this point.
        val beautyPanelSpacerId = if (BeautyPanelFlag.setting.value &&
            !ShootModeUtils.isBeautyPanelExcluded(shortVideoContext) &&
            PanelHost.isAvailable(shortVideoContext)
        ) {
            val container = creativeHost.requireViewById<ViewGroup>(R.id.tzt)
            addSpacerView(container)
        } else {
            null
        }

        // Checked once and reused: it picks the source of lazyLoadFrontFlash and is also passed to
        // the FrontFlashComponent factory.
        val selfieFillLightEnabled = isSelfieFillLightEnabled()
        // Front-flash laziness comes from the fill-light config's lazyLoadFlashFrontScene when
        // selfie fill light is on, and from CameraFlashGate otherwise. Example: fill light off and
        // CameraFlashGate on give true, so the slot is registered with HIDE.
        val lazyLoadFrontFlash = if (selfieFillLightEnabled) {
            selfieFillLightConfig().lazyLoadFlashFrontScene
        } else {
            CameraFlashGate.isEnabled()
        }

        // This spacer is appended whatever the flags, and its generated id becomes the slot
        // container for FrontFlashComponent.
        val spacerContainer = creativeHost.requireViewById<ViewGroup>(R.id.tzt)
        val spacerId = addSpacerView(spacerContainer)
        // HIDE when loading is lazy, SHOW otherwise; the value is passed along with the slot
        // registration.
        val spacerVisibility = if (lazyLoadFrontFlash) VisibilityState.HIDE else VisibilityState.SHOW
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
            .append(FrontFlashComponent::class.java.name).append(" api ").append(FrontFlashState::class.java.name)))
        val frontFlashRef = ComponentRef()
        // registerSlotUIComponent takes, after the api and impl classes, a scene class, a
        // container view id and a VisibilityState, in that order.
        host.registry.registerSlotUIComponent(
            host.groupName,
            enterAnimationMode,
            enterAnimationEndHolder,
            FrontFlashState::class.java,
            FrontFlashComponent::class.java,
            FrontFlashScene::class.java,
            spacerId,
            spacerVisibility,
        ) { frontFlashRef.getOrCreate { FrontFlashComponent(host, creativeHost, selfieFillLightEnabled) } }

        // Green screen registrations are delegated with the default pair, so they follow the same
        // enter-animation timing as most components here.
        if (CameraSourceGate.isEnabled(shortVideoContext)) {
            GreenScreenRegistrar.register(host, creativeHost, enterAnimationMode, enterAnimationEndHolder)
        }

        // SpeedComponent is registered in both branches. With SpeedGate on it uses the mapped LAZY
        // mode and no holder; otherwise it uses the default pair. The class is always written with
        // its full package name.
        if (SpeedGate.isEnabled()) {
            val speedMode = LazyStrategyMapper.resolve(LoadMode.LAZY)
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(com.ss.android.ugc.gamora.recorder.speed.SpeedComponent::class.java.name).append(" api ")
                .append(SpeedApi::class.java.name)))
            val speedRef = ComponentRef()
            host.registry.registerComponent(host.groupName, speedMode, null, SpeedApi::class.java, com.ss.android.ugc.gamora.recorder.speed.SpeedComponent::class.java) {
                speedRef.getOrCreate { com.ss.android.ugc.gamora.recorder.speed.SpeedComponent(host, creativeHost) }
            }
        } else {
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(com.ss.android.ugc.gamora.recorder.speed.SpeedComponent::class.java.name).append(" api ")
                .append(SpeedApi::class.java.name)))
            val speedRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, SpeedApi::class.java, com.ss.android.ugc.gamora.recorder.speed.SpeedComponent::class.java) {
                speedRef.getOrCreate { com.ss.android.ugc.gamora.recorder.speed.SpeedComponent(host, creativeHost) }
            }
        }

        // Start of a run of unconditional registrations with the default pair: music play, sticker
        // panel and base component.
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(MusicPlayComponent::class.java.name).append(" api ").append(MusicPlayApi::class.java.name)))
        val musicPlayRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, MusicPlayApi::class.java, MusicPlayComponent::class.java) {
            musicPlayRef.getOrCreate { MusicPlayComponent(host) }
        }

        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(RecordStickerPanelComponent::class.java.name).append(" api ").append(RecordStickerPanelViewModel::class.java.name)))
        val stickerPanelRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, RecordStickerPanelViewModel::class.java, RecordStickerPanelComponent::class.java) {
            stickerPanelRef.getOrCreate { RecordStickerPanelComponent(host, creativeHost) }
        }

        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(BaseComponent::class.java.name).append(" api ").append(ApiComponent::class.java.name)))
        val baseComponentRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, ApiComponent::class.java, BaseComponent::class.java) {
            baseComponentRef.getOrCreate { BaseComponent(host) }
        }

        // Either flag opens the save-state block, but SaveModelImpl is registered only when
        // isDraftType is true.
        if (SaveStateFlag.isEnabled() || SaveStateGate.isEnabled()) {
            // Every step is a safe call, so a missing context, creativeModel or paidContentModel
            // yields null. isNullOrEmpty is true for null as well as for an empty collectionId, so
            // only a non-empty collectionId blocks the registration.
            val isDraftType = scope.findOrNull(ShortVideoContext::class.java)?.creativeModel?.paidContentModel?.collectionId.isNullOrEmpty()
            if (isDraftType) {
                // With SaveStateSwitch on, SaveModelImpl is LAZY and paired with the
                // CAMERA_FRAME_AVAILABLE state; otherwise it uses the default pair.
                if (SaveStateSwitch.isEnabled()) {
                    val cameraFrameState = scope.findService(ActivityEventType::class.java, null).getEventState(FeatureVariant.CAMERA_FRAME_AVAILABLE)
                    ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                        .append(SaveModelImpl::class.java.name).append(" api ").append(SaveState::class.java.name)))
                    val saveModelRef = ComponentRef()
                    host.registry.registerComponent(host.groupName, LoadMode.LAZY, cameraFrameState, SaveState::class.java, SaveModelImpl::class.java) {
                        saveModelRef.getOrCreate { SaveModelImpl(host) }
                    }
                } else {
                    ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                        .append(SaveModelImpl::class.java.name).append(" api ").append(SaveState::class.java.name)))
                    val saveModelRef = ComponentRef()
                    host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, SaveState::class.java, SaveModelImpl::class.java) {
                        saveModelRef.getOrCreate { SaveModelImpl(host) }
                    }
                }
            }
        }

        // LayoutTask is always IMMEDIATE with no holder, independent of the enter-animation pair;
        // its factory gets both hosts.
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(LayoutTask::class.java.name).append(" api ").append(UnidAssemType::class.java.name)))
        val layoutTaskRef = ComponentRef()
        host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, UnidAssemType::class.java, LayoutTask::class.java) {
            layoutTaskRef.getOrCreate { LayoutTask(host, creativeHost) }
        }

        // Registered unconditionally under CarouselParentState with the default pair.
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(RecordCommerceComponent::class.java.name).append(" api ").append(CarouselParentState::class.java.name)))
        val recordCommerceRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, CarouselParentState::class.java, RecordCommerceComponent::class.java) {
            recordCommerceRef.getOrCreate { RecordCommerceComponent(host, creativeHost) }
        }

        // FilterComponent always takes the mapped LAZY mode with no holder, while its companion
        // FilterSwipeScene below uses the default pair. Both receive lazyBeautyFilter.
        val filterMode = LazyStrategyMapper.resolve(LoadMode.LAZY)
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(FilterComponent::class.java.name).append(" api ").append(FilterPanelViewModel::class.java.name)))
        val filterRef = ComponentRef()
        host.registry.registerComponent(host.groupName, filterMode, null, FilterPanelViewModel::class.java, FilterComponent::class.java) {
            filterRef.getOrCreate { FilterComponent(host, creativeHost, lazyBeautyFilter) }
        }
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(FilterSwipeScene::class.java.name).append(" api ").append(ListAssemType::class.java.name)))
        val filterSwipeRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, ListAssemType::class.java, FilterSwipeScene::class.java) {
            filterSwipeRef.getOrCreate { FilterSwipeScene(host, creativeHost, lazyBeautyFilter) }
        }

        // MusicCutComponent is written with its full package name and registered unconditionally
        // with the default pair, under MusicCutAssemImpl.
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(com.ss.android.ugc.gamora.recorder.musiccut.MusicCutComponent::class.java.name).append(" api ")
            .append(MusicCutAssemImpl::class.java.name)))
        val musicCutRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, MusicCutAssemImpl::class.java, com.ss.android.ugc.gamora.recorder.musiccut.MusicCutComponent::class.java) {
            musicCutRef.getOrCreate { com.ss.android.ugc.gamora.recorder.musiccut.MusicCutComponent(host, creativeHost) }
        }

        // The countdown holder follows the V2 rule: null when lazyLoadComponentV2 is set, the
        // enter-animation holder otherwise. The mode stays the default one either way.
        val panelAssemObserver = if (RemoveActivityConfigHolder.defaultConfig().lazyLoadComponentV2) {
            null
        } else {
            enterAnimationEndHolder
        }
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(CountdownComponent::class.java.name).append(" api ").append(PanelAssemType::class.java.name)))
        val countdownRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, panelAssemObserver, PanelAssemType::class.java, CountdownComponent::class.java) {
            countdownRef.getOrCreate { CountdownComponent(host, creativeHost) }
        }

        // RecordAiFlag adds three components, all with the default pair; ApiComponentProvider and
        // RecordAiComponent also get creativeHost.
        if (RecordAiFlag.isEnabled()) {
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(ApiComponentProvider::class.java.name).append(" api ").append(SceneComponentHolder::class.java.name)))
            val componentProviderRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, SceneComponentHolder::class.java, ApiComponentProvider::class.java) {
                componentProviderRef.getOrCreate { ApiComponentProvider(host, creativeHost) }
            }

            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(RecordAiComponent::class.java.name).append(" api ").append(RecordAiApi::class.java.name)))
            val recordAiRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, RecordAiApi::class.java, RecordAiComponent::class.java) {
                recordAiRef.getOrCreate { RecordAiComponent(host, creativeHost) }
            }

            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(AlphaComponent::class.java.name).append(" api ").append(AlphaApi::class.java.name)))
            val alphaRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, AlphaApi::class.java, AlphaComponent::class.java) {
                alphaRef.getOrCreate { AlphaComponent(host) }
            }
        }

        // Either AIGC optimization check opens this block; the green screen flag then chooses
        // between the default pair and IMMEDIATE with no holder. The same two-way choice on
        // GreenScreenFeatureFlag repeats below for the lifecycle owner, voice conversion, TTS
        // reuse, record audio, record scene and AIGC recording.
        if (AIGCGenerationOptimizationConfig.isEnabled() || AIGCPhotoGenerationOptimization.isEnabled()) {
            if (GreenScreenFeatureFlag.isFeatureEnabled()) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(RecordStickerComponent3::class.java.name).append(" api ").append(AigcOptimizationApi::class.java.name)))
                val aigcOptimizationRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, AigcOptimizationApi::class.java, RecordStickerComponent3::class.java) {
                    aigcOptimizationRef.getOrCreate { RecordStickerComponent3(host, creativeHost) }
                }
            } else {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(RecordStickerComponent3::class.java.name).append(" api ").append(AigcOptimizationApi::class.java.name)))
                val aigcOptimizationRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, AigcOptimizationApi::class.java, RecordStickerComponent3::class.java) {
                    aigcOptimizationRef.getOrCreate { RecordStickerComponent3(host, creativeHost) }
                }
            }
        }

        // The sticker warning component is registered only when the kill-switch config's
        // effectWarningFeature is false; true leaves it out.
        if (!EffectsFeaturesKillSwitchConfig.config.value.effectWarningFeature) {
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(DisturbingStickerWarningComponent::class.java.name).append(" api ").append(ExportComponent::class.java.name)))
            val stickerWarningRef = ComponentRef()
            host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, ExportComponent::class.java, DisturbingStickerWarningComponent::class.java) {
                stickerWarningRef.getOrCreate { DisturbingStickerWarningComponent(host, creativeHost) }
            }
        }

        // Gated by LifecycleFlag; LifecycleOwnerComponent is registered under TimerState, with
        // timing from the green screen flag.
        if (LifecycleFlag.setting.value) {
            if (GreenScreenFeatureFlag.isFeatureEnabled()) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(LifecycleOwnerComponent::class.java.name).append(" api ").append(TimerState::class.java.name)))
                val lifecycleOwnerRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, TimerState::class.java, LifecycleOwnerComponent::class.java) {
                    lifecycleOwnerRef.getOrCreate { LifecycleOwnerComponent(host) }
                }
            } else {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(LifecycleOwnerComponent::class.java.name).append(" api ").append(TimerState::class.java.name)))
                val lifecycleOwnerRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, TimerState::class.java, LifecycleOwnerComponent::class.java) {
                    lifecycleOwnerRef.getOrCreate { LifecycleOwnerComponent(host) }
                }
            }
        }

        // FeatureGateA block. JediViewComponent depends on liveHelper.enabled read again here
        // rather than on the liveEnabled snapshot. The slot component is registered whenever the
        // gate is open.
        if (FeatureGateA.isEnabled(shortVideoContext)) {
            if (liveHelper.enabled) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(JediViewComponent::class.java.name).append(" api ").append(ApiComponent::class.java.name)))
                val jediViewRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, ApiComponent::class.java, JediViewComponent::class.java) {
                    jediViewRef.getOrCreate { JediViewComponent(host) }
                }
            }
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                .append(JediSlotComponent::class.java.name).append(" api ").append(JediSlotApi::class.java.name)))
            val jediSlotRef = ComponentRef()
            // This slot uses the R.id.tzt container id itself rather than a generated spacer id,
            // and is registered with HIDE.
            host.registry.registerSlotUIComponent(
                host.groupName,
                enterAnimationMode,
                enterAnimationEndHolder,
                JediSlotApi::class.java,
                JediSlotComponent::class.java,
                JediSlotScene::class.java,
                R.id.tzt,
                VisibilityState.HIDE,
            ) { jediSlotRef.getOrCreate { JediSlotComponent(host, creativeHost) } }
        }

        // Guide component, registered unconditionally with the default pair and written with its
        // full package name.
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(com.ss.android.ugc.aweme.shortvideo.guide.GuideComponent::class.java.name).append(" api ")
            .append(GuideApi::class.java.name)))
        val guideRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, GuideApi::class.java, com.ss.android.ugc.aweme.shortvideo.guide.GuideComponent::class.java) {
            guideRef.getOrCreate { com.ss.android.ugc.aweme.shortvideo.guide.GuideComponent(host, creativeHost) }
        }

        // Voice conversion is registered only when its record service instance reports enabled;
        // the green screen flag then picks the timing.
        if (VoiceConversionRecordService.getInstance().isEnabled()) {
            if (GreenScreenFeatureFlag.isFeatureEnabled()) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(VoiceConvertComponent::class.java.name).append(" api ").append(VoiceConvertApi::class.java.name)))
                val voiceConvertRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, VoiceConvertApi::class.java, VoiceConvertComponent::class.java) {
                    voiceConvertRef.getOrCreate { VoiceConvertComponent(host, creativeHost) }
                }
            } else {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(VoiceConvertComponent::class.java.name).append(" api ").append(VoiceConvertApi::class.java.name)))
                val voiceConvertRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, VoiceConvertApi::class.java, VoiceConvertComponent::class.java) {
                    voiceConvertRef.getOrCreate { VoiceConvertComponent(host, creativeHost) }
                }
            }
        }

        // TTS reuse follows the same pattern: TextToSpeechSettings decides existence, and
        // GreenScreenFeatureFlag decides timing.
        if (TextToSpeechSettings.isEnabled()) {
            if (GreenScreenFeatureFlag.isFeatureEnabled()) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(TtsReuseComponent::class.java.name).append(" api ").append(TtsReuseApi::class.java.name)))
                val ttsReuseRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, TtsReuseApi::class.java, TtsReuseComponent::class.java) {
                    ttsReuseRef.getOrCreate { TtsReuseComponent(host, creativeHost) }
                }
            } else {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(TtsReuseComponent::class.java.name).append(" api ").append(TtsReuseApi::class.java.name)))
                val ttsReuseRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, TtsReuseApi::class.java, TtsReuseComponent::class.java) {
                    ttsReuseRef.getOrCreate { TtsReuseComponent(host, creativeHost) }
                }
            }
        }

        // RecordAudioComponent is registered in both branches; only its timing depends on the
        // green screen flag.
        if (GreenScreenFeatureFlag.isFeatureEnabled()) {
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(RecordAudioComponent::class.java.name).append(" api ").append(RecordAudioApi::class.java.name)))
            val recordAudioRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, RecordAudioApi::class.java, RecordAudioComponent::class.java) {
                recordAudioRef.getOrCreate { RecordAudioComponent(host, creativeHost) }
            }
        } else {
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(RecordAudioComponent::class.java.name).append(" api ").append(RecordAudioApi::class.java.name)))
            val recordAudioRef = ComponentRef()
            host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, RecordAudioApi::class.java, RecordAudioComponent::class.java) {
                recordAudioRef.getOrCreate { RecordAudioComponent(host, creativeHost) }
            }
        }

        // RecordScene is registered only when preload tasks are not unified; with
        // unifyPreloadTasks set, it is left out entirely.
        if (!RemoveActivityConfigHolder.defaultConfig().unifyPreloadTasks) {
            if (GreenScreenFeatureFlag.isFeatureEnabled()) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(RecordScene::class.java.name).append(" api ").append(RecordSceneApi::class.java.name)))
                val recordSceneRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, RecordSceneApi::class.java, RecordScene::class.java) {
                    recordSceneRef.getOrCreate { RecordScene(host, creativeHost) }
                }
            } else {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(RecordScene::class.java.name).append(" api ").append(RecordSceneApi::class.java.name)))
                val recordSceneRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, RecordSceneApi::class.java, RecordScene::class.java) {
                    recordSceneRef.getOrCreate { RecordScene(host, creativeHost) }
                }
            }
        }

        // AddYoursRecordComponent is registered unconditionally with the default pair; its factory
        // takes only host.
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(AddYoursRecordComponent::class.java.name).append(" api ").append(RecordAddYoursApi::class.java.name)))
        val addYoursRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, RecordAddYoursApi::class.java, AddYoursRecordComponent::class.java) {
            addYoursRef.getOrCreate { AddYoursRecordComponent(host) }
        }

        // CameraModel and FilterPanelComponent follow, both registered unconditionally with the
        // default pair.
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(CameraModel::class.java.name).append(" api ").append(CameraState2::class.java.name)))
        val cameraModelRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, CameraState2::class.java, CameraModel::class.java) {
            cameraModelRef.getOrCreate { CameraModel(host) }
        }
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(FilterPanelComponent::class.java.name).append(" api ").append(FilterState::class.java.name)))
        val filterPanelRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, FilterState::class.java, FilterPanelComponent::class.java) {
            filterPanelRef.getOrCreate { FilterPanelComponent(host) }
        }

        // CountdownModelImpl is registered either way. With RecordDelayFlag on it is LAZY and
        // paired with the CAMERA_FRAME_AVAILABLE state; with the flag off it uses the default
        // pair. As in the save-state block, the event state is fetched from the ActivityEventType
        // service right here.
        if (RecordDelayFlag.isEnabled()) {
            val cameraFrameState = scope.findService(ActivityEventType::class.java, null).getEventState(FeatureVariant.CAMERA_FRAME_AVAILABLE)
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(CountdownModelImpl::class.java.name).append(" api ").append(CountdownModel2::class.java.name)))
            val countdownModelRef = ComponentRef()
            host.registry.registerComponent(host.groupName, LoadMode.LAZY, cameraFrameState, CountdownModel2::class.java, CountdownModelImpl::class.java) {
                countdownModelRef.getOrCreate { CountdownModelImpl(host) }
            }
        } else {
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(CountdownModelImpl::class.java.name).append(" api ").append(CountdownModel2::class.java.name)))
            val countdownModelRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, CountdownModel2::class.java, CountdownModelImpl::class.java) {
                countdownModelRef.getOrCreate { CountdownModelImpl(host) }
            }
        }

        // OptionSceneApi is the impl class here and OptionSceneViewModel the api. OptionSceneGate
        // selects the mapped LAZY mode with no holder; otherwise the default pair is used.
        if (OptionSceneGate.isEnabled()) {
            val optionMode = LazyStrategyMapper.resolve(LoadMode.LAZY)
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(OptionSceneApi::class.java.name).append(" api ").append(OptionSceneViewModel::class.java.name)))
            val optionSceneRef = ComponentRef()
            host.registry.registerComponent(host.groupName, optionMode, null, OptionSceneViewModel::class.java, OptionSceneApi::class.java) {
                optionSceneRef.getOrCreate { OptionSceneApi(host, creativeHost) }
            }
        } else {
            ComponentLog.log("register component " + OptionSceneApi::class.java.name + " api " + OptionSceneViewModel::class.java.name)
            val optionSceneRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, OptionSceneViewModel::class.java, OptionSceneApi::class.java) {
                optionSceneRef.getOrCreate { OptionSceneApi(host, creativeHost) }
            }
        }

        // ScopedOwner under SceneTaskFlag. With preload enabled it takes the default mode but a
        // null holder, unlike the LiveGroupComponent pair, which keeps the holder. Without preload
        // it is IMMEDIATE.
        if (SceneTaskFlag.isEnabled()) {
            if (FeatureFlags91.isPreloadEnabled(scope)) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(ScopedOwner::class.java.name).append(" api ").append(SlideApi::class.java.name)))
                val scopedOwnerRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, null, SlideApi::class.java, ScopedOwner::class.java) {
                    scopedOwnerRef.getOrCreate { ScopedOwner(host, creativeHost) }
                }
            } else {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(ScopedOwner::class.java.name).append(" api ").append(SlideApi::class.java.name)))
                val scopedOwnerRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, SlideApi::class.java, ScopedOwner::class.java) {
                    scopedOwnerRef.getOrCreate { ScopedOwner(host, creativeHost) }
                }
            }
        }

        // MusicRecommendComponent is written with its full package name and registered
        // unconditionally with the default pair.
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(com.ss.android.ugc.gamora.recorder.choosemusic.recommend.MusicRecommendComponent::class.java.name).append(" api ")
            .append(ChooseMusicRecommend::class.java.name)))
        val musicRecommendRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, ChooseMusicRecommend::class.java, com.ss.android.ugc.gamora.recorder.choosemusic.recommend.MusicRecommendComponent::class.java) {
            musicRecommendRef.getOrCreate { com.ss.android.ugc.gamora.recorder.choosemusic.recommend.MusicRecommendComponent(host) }
        }

        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(EntranceExtra::class.java.name).append(" api ").append(EntranceViewModel::class.java.name)))
        val entranceRef = ComponentRef()
        // EntranceExtra is the only factory in this method that receives the DI container itself.
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, EntranceViewModel::class.java, EntranceExtra::class.java) {
            entranceRef.getOrCreate { EntranceExtra(host, scope) }
        }

        // AIGC recording is gated by the redesign experiment; timing follows the green screen flag
        // as in the other AIGC block.
        if (AIGCEffectPathRedesignExperiment.isEnabled()) {
            if (GreenScreenFeatureFlag.isFeatureEnabled()) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(AigcRecordingComponent::class.java.name).append(" api ").append(AigcComponentApi::class.java.name)))
                val aigcRecordingRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, AigcComponentApi::class.java, AigcRecordingComponent::class.java) {
                    aigcRecordingRef.getOrCreate { AigcRecordingComponent(host, creativeHost) }
                }
            } else {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(AigcRecordingComponent::class.java.name).append(" api ").append(AigcComponentApi::class.java.name)))
                val aigcRecordingRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, AigcComponentApi::class.java, AigcRecordingComponent::class.java) {
                    aigcRecordingRef.getOrCreate { AigcRecordingComponent(host, creativeHost) }
                }
            }
        }

        // Effect discovery runs only for variants in the half-open range from 1 to 3, and only
        // when FeatureFlag10 is off; for an integer variant that means 1 or 2, so 0 or 3 skip it.
        // FeatureFlag10 on registers FeaturePanelComponent further down instead, so with a stable
        // flag value the two are not both registered.
        val effectDiscoverVariant = AbTestGate3.variant()
        if (1 <= effectDiscoverVariant && effectDiscoverVariant < 3 && !FeatureFlag10.isEnabled()) {
            // EffectDiscoverGate picks the mapped LAZY mode with no holder; without the gate, the
            // default pair is used.
            if (EffectDiscoverGate.isEnabled()) {
                val discoverMode = LazyStrategyMapper.resolve(LoadMode.LAZY)
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(EffectDiscoverComponent::class.java.name).append(" api ").append(EffectDiscoverViewModel::class.java.name)))
                val effectDiscoverRef = ComponentRef()
                host.registry.registerComponent(host.groupName, discoverMode, null, EffectDiscoverViewModel::class.java, EffectDiscoverComponent::class.java) {
                    effectDiscoverRef.getOrCreate { EffectDiscoverComponent(host, creativeHost) }
                }
            } else {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(EffectDiscoverComponent::class.java.name).append(" api ").append(EffectDiscoverViewModel::class.java.name)))
                val effectDiscoverRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, EffectDiscoverViewModel::class.java, EffectDiscoverComponent::class.java) {
                    effectDiscoverRef.getOrCreate { EffectDiscoverComponent(host, creativeHost) }
                }
            }
        }

        // When LazyStrategyMapper reports enabled, EffectInfoComponent's mode is mapped from
        // LoadModeHolder's current value, with no holder. Otherwise it uses the default mode with
        // the V2 holder rule.
        if (LazyStrategyMapper.isEnabledFor()) {
            val infoMode = LazyStrategyMapper.resolve(LoadModeHolder.get())
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(EffectInfoComponent::class.java.name).append(" api ").append(EffectInfoViewModel::class.java.name)))
            val effectInfoRef = ComponentRef()
            host.registry.registerComponent(host.groupName, infoMode, null, EffectInfoViewModel::class.java, EffectInfoComponent::class.java) {
                effectInfoRef.getOrCreate { EffectInfoComponent(host, creativeHost) }
            }
        } else {
            val infoObserver = if (RemoveActivityConfigHolder.defaultConfig().lazyLoadComponentV2) {
                null
            } else {
                enterAnimationEndHolder
            }
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(EffectInfoComponent::class.java.name).append(" api ").append(EffectInfoViewModel::class.java.name)))
            val effectInfoRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationMode, infoObserver, EffectInfoViewModel::class.java, EffectInfoComponent::class.java) {
                effectInfoRef.getOrCreate { EffectInfoComponent(host, creativeHost) }
            }
        }

        // Registered only with FeatureFlag10 on, the same flag that blocks effect discovery above.
        if (FeatureFlag10.isEnabled()) {
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(FeaturePanelComponent::class.java.name).append(" api ").append(FeaturePanelState::class.java.name)))
            val featurePanelRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, FeaturePanelState::class.java, FeaturePanelComponent::class.java) {
                featurePanelRef.getOrCreate { FeaturePanelComponent(host, creativeHost) }
            }
        }

        // Initialises the IModeoInit service between two groups of registrations, so moving this
        // call changes which components are already registered when init runs.
        ServiceManager.get().getService(IModeoInit::class.java).init()

        // Slide-slip UI group. When FlagDelayGate.shouldDelay returns true for the shoot way, it
        // is IMMEDIATE with no holder; otherwise it takes the default pair. shootWay is null when
        // no ShortVideoContext is found, and that null is passed to shouldDelay unchanged.
        if (SaveDelayEnabled.isEnabled(shortVideoContext)) {
            val (saveDelayMode, saveDelayHolder) =
                if (FlagDelayGate.shouldDelay(scope.findOrNull(ShortVideoContext::class.java)?.shootWay)) {
                    EventLogger.create(LoadMode.IMMEDIATE, null)
                } else {
                    EventLogger.create(enterAnimationMode, enterAnimationEndHolder)
                }
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register uiGroupComponent ")
                .append(SlideSlipGroupComponent::class.java.name).append(" api ").append(FeatureLoadApi::class.java.name)))
            val slideSlipRef = ComponentRef()
            // registerUiGroupComponent takes the R.id.tzs container and SHOW. Unlike the slot
            // registrations, it has no scene class.
            host.registry.registerUiGroupComponent(
                host.groupName,
                saveDelayMode,
                saveDelayHolder,
                FeatureLoadApi::class.java,
                SlideSlipGroupComponent::class.java,
                R.id.tzs,
                VisibilityState.SHOW,
            ) { slideSlipRef.getOrCreate { SlideSlipGroupComponent(host, creativeHost) } }
        }

        // The registrations from here to FeatureAssemImpl use the second pair from
        // resolveEnterAnimationHolder, not the default one.
        if (DeviceCapability4.isGated()) {
            ComponentLog.log("register component " + MaterialModelImpl::class.java.name + " api " + MaterialModel::class.java.name)
            val materialModelRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationImmediateMode, enterAnimationImmediateHolder, MaterialModel::class.java, MaterialModelImpl::class.java) {
                materialModelRef.getOrCreate { MaterialModelImpl(host) }
            }
        }

        if (HeaderFlag.isEnabled()) {
            ComponentLog.log("register component " + FilterModel2::class.java.name + " api " + ProgressInfo::class.java.name)
            val filterModelRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationImmediateMode, enterAnimationImmediateHolder, ProgressInfo::class.java, FilterModel2::class.java) {
                filterModelRef.getOrCreate { FilterModel2(host) }
            }
        }

        // FeatureSwitchFlag is registered unconditionally under ComponentSwitch with the second
        // pair.
        ComponentLog.log("register component " + FeatureSwitchFlag::class.java.name + " api " + ComponentSwitch::class.java.name)
        val featureSwitchRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationImmediateMode, enterAnimationImmediateHolder, ComponentSwitch::class.java, FeatureSwitchFlag::class.java) {
            featureSwitchRef.getOrCreate { FeatureSwitchFlag(host) }
        }

        if (DeviceCapability4.isLazyLoad()) {
            ComponentLog.log("register component " + FeatureAssemImpl::class.java.name + " api " + FeatureAssemType::class.java.name)
            val featureAssemRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationImmediateMode, enterAnimationImmediateHolder, FeatureAssemType::class.java, FeatureAssemImpl::class.java) {
                featureAssemRef.getOrCreate { FeatureAssemImpl(host, creativeHost) }
            }
        }

        // Uses the beauty-panel spacer created earlier; a null id means that frame was never
        // added, so tracking is skipped. The pair comes from FeatureGateB: the default pair when
        // on, IMMEDIATE with no holder when off.
        if (beautyPanelSpacerId != null) {
            val (trackMode, trackHolder) =
                if (FeatureGateB.isEnabled()) {
                    EventLogger.create(enterAnimationMode, enterAnimationEndHolder)
                } else {
                    EventLogger.create(LoadMode.IMMEDIATE, null)
                }
            ShortVideoTracker.track(host, creativeHost, beautyPanelSpacerId, trackMode, trackHolder)
        }

        // The same FeatureGateB rule, computed again for the mirror views below; this pair is used
        // only by ViewHost.register.
        val (bizLoadMode, bizLoadHolder) =
            if (FeatureGateB.isEnabled()) {
                EventLogger.create(enterAnimationMode, enterAnimationEndHolder)
            } else {
                EventLogger.create(LoadMode.IMMEDIATE, null)
            }

        // Appends three frames to R.id.tzt in the order mirror, punch line, camera settings, and
        // passes their ids to ViewHost in that same order. They land after every spacer added
        // earlier in this method.
        if (ShortVideoMirror.isEnabled() && ShortVideoUtils.isAvailable(shortVideoContext)) {
            val mirrorId = addSpacerView(creativeHost.requireViewById<ViewGroup>(R.id.tzt))
            if (mirrorId != null) {
                val punchLineId = addSpacerView(creativeHost.requireViewById<ViewGroup>(R.id.tzt))
                val cameraSettingsId = addSpacerView(creativeHost.requireViewById<ViewGroup>(R.id.tzt))
                ViewHost.register(host, creativeHost, mirrorId, punchLineId, cameraSettingsId, bizLoadMode, bizLoadHolder)
            }
        }

        // Whitelist components go into their own group, "effect_whitelist", on the same registry.
        // A ComponentRegistry2 wraps that registry with the group name, and the components receive
        // it instead of host.
        if (EffectWhitelistGate.isEnabled()) {
            val whitelistRegistry = host.registry
            val whitelistHost = ComponentRegistry2(whitelistRegistry, "effect_whitelist")
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(EffectWhitelistComponent::class.java.name).append(" api ").append(EffectWhitelistApi::class.java.name)))
            val effectWhitelistRef = ComponentRef()
            whitelistRegistry.registerComponent("effect_whitelist", enterAnimationMode, enterAnimationEndHolder, EffectWhitelistApi::class.java, EffectWhitelistComponent::class.java) {
                effectWhitelistRef.getOrCreate { EffectWhitelistComponent(whitelistHost) }
            }
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(WhitelistPanelComponent::class.java.name).append(" api ").append(WhitelistPanelApi::class.java.name)))
            val whitelistPanelRef = ComponentRef()
            whitelistRegistry.registerComponent("effect_whitelist", enterAnimationMode, enterAnimationEndHolder, WhitelistPanelApi::class.java, WhitelistPanelComponent::class.java) {
                whitelistPanelRef.getOrCreate { WhitelistPanelComponent(whitelistHost) }
            }
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(EffectModel3::class.java.name).append(" api ").append(EffectModelImpl::class.java.name)))
            val effectModelRef = ComponentRef()
            whitelistRegistry.registerComponent("effect_whitelist", enterAnimationMode, enterAnimationEndHolder, EffectModelImpl::class.java, EffectModel3::class.java) {
                effectModelRef.getOrCreate { EffectModel3(whitelistHost) }
            }
        }

        // AiAliveFlag is called with false as its first argument. The ai_alive group is built the
        // same way as the whitelist group, but its single component is IMMEDIATE with no holder.
        if (AiAliveFlag.isEnabled(false, shortVideoContext)) {
            val aiAliveRegistry = host.registry
            val aiAliveHost = ComponentRegistry2(aiAliveRegistry, "ai_alive")
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(AiAliveComponent::class.java.name).append(" api ").append(AiAliveApi::class.java.name)))
            val aiAliveRef = ComponentRef()
            aiAliveRegistry.registerComponent("ai_alive", LoadMode.IMMEDIATE, null, AiAliveApi::class.java, AiAliveComponent::class.java) {
                aiAliveRef.getOrCreate { AiAliveComponent(aiAliveHost, creativeHost) }
            }
        }

        // AITheaterComponent is registered first. AutoTaskHolder is added only if the locator
        // returns a service, that service returns a config, and the config enables auto-task
        // checking. A missing service or config just skips it.
        if (AiTheaterGate.isEnabled(shortVideoContext)) {
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(AITheaterComponent::class.java.name).append(" api ").append(AITheaterApi::class.java.name)))
            val aiTheaterRef = ComponentRef()
            host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, AITheaterApi::class.java, AITheaterComponent::class.java) {
                aiTheaterRef.getOrCreate { AITheaterComponent(host) }
            }
            val autoTaskConfig = AITheaterServiceLocator.getService()?.getAutoTaskConfig()
            if (autoTaskConfig != null && autoTaskConfig.isEnableCheckAutoTask()) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(AutoTaskHolder::class.java.name).append(" api ").append(AutoTaskApi::class.java.name)))
                val autoTaskRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, AutoTaskApi::class.java, AutoTaskHolder::class.java) {
                    autoTaskRef.getOrCreate { AutoTaskHolder(host) }
                }
            }
        }

        // GuideSubmit slot in R.id.tzs with SHOW. With the green screen flag it takes the default
        // mode but no holder; without it, it is IMMEDIATE.
        if (PublishFlag.isEnabled()) {
            if (GreenScreenFeatureFlag.isFeatureEnabled()) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                    .append(com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.GuideSubmitComponent::class.java.name)
                    .append(" api ").append(AudioSession2::class.java.name)))
                val guideSubmitRef = ComponentRef()
                host.registry.registerSlotUIComponent(
                    host.groupName,
                    enterAnimationMode,
                    null,
                    AudioSession2::class.java,
                    com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.GuideSubmitComponent::class.java,
                    GuideSubmitScene::class.java,
                    R.id.tzs,
                    VisibilityState.SHOW,
                ) {
                    guideSubmitRef.getOrCreate {
                        com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.GuideSubmitComponent(host, creativeHost)
                    }
                }
            } else {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                    .append(com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.GuideSubmitComponent::class.java.name)
                    .append(" api ").append(AudioSession2::class.java.name)))
                val guideSubmitRef = ComponentRef()
                host.registry.registerSlotUIComponent(
                    host.groupName,
                    LoadMode.IMMEDIATE,
                    null,
                    AudioSession2::class.java,
                    com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.GuideSubmitComponent::class.java,
                    GuideSubmitScene::class.java,
                    R.id.tzs,
                    VisibilityState.SHOW,
                ) {
                    guideSubmitRef.getOrCreate {
                        com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.GuideSubmitComponent(host, creativeHost)
                    }
                }
            }
        }

        // VolumeComponent2 is registered unconditionally with the default pair, separate from the
        // DM-only VolumeComponent above.
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(VolumeComponent2::class.java.name).append(" api ").append(VolumeState2::class.java.name)))
        val volumeStateRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, VolumeState2::class.java, VolumeComponent2::class.java) {
            volumeStateRef.getOrCreate { VolumeComponent2(host) }
        }

        // RecordNewComponent, when RecordNewGate is on: LAZY with the camera-frame state if
        // CameraStateFlag is set, the default pair otherwise.
        if (RecordNewGate.isEnabled()) {
            if (CameraStateFlag.setting.value) {
                val cameraFrameState = scope.findService(ActivityEventType::class.java, null).getEventState(FeatureVariant.CAMERA_FRAME_AVAILABLE)
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(RecordNewComponent::class.java.name).append(" api ").append(RecordNewApi::class.java.name)))
                val recordNewRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.LAZY, cameraFrameState, RecordNewApi::class.java, RecordNewComponent::class.java) {
                    recordNewRef.getOrCreate { RecordNewComponent(host, creativeHost) }
                }
            } else {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(RecordNewComponent::class.java.name).append(" api ").append(RecordNewApi::class.java.name)))
                val recordNewRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, RecordNewApi::class.java, RecordNewComponent::class.java) {
                    recordNewRef.getOrCreate { RecordNewComponent(host, creativeHost) }
                }
            }
        }

        // The voice change component and its slide slot are both unconditional; the slot goes in
        // R.id.tzs and is registered with HIDE.
        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
            .append(VoiceChangeComponent::class.java.name).append(" api ").append(VoiceChangeApi::class.java.name)))
        val voiceChangeRef = ComponentRef()
        host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, VoiceChangeApi::class.java, VoiceChangeComponent::class.java) {
            voiceChangeRef.getOrCreate { VoiceChangeComponent(host) }
        }

        ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
            .append(com.ss.android.ugc.gamora.recorder.voicechange.slideslip.VoiceChangeSlideComponent::class.java.name).append(" api ")
            .append(VoiceChangeSlideApi::class.java.name)))
        val voiceChangeSlideRef = ComponentRef()
        host.registry.registerSlotUIComponent(
            host.groupName,
            enterAnimationMode,
            enterAnimationEndHolder,
            VoiceChangeSlideApi::class.java,
            com.ss.android.ugc.gamora.recorder.voicechange.slideslip.VoiceChangeSlideComponent::class.java,
            VoiceChangeSlideScene::class.java,
            R.id.tzs,
            VisibilityState.HIDE,
        ) {
            voiceChangeSlideRef.getOrCreate {
                com.ss.android.ugc.gamora.recorder.voicechange.slideslip.VoiceChangeSlideComponent(host, creativeHost)
            }
        }

        // GestureComponent is registered with the default pair only when GestureFlag accepts this
        // context.
        if (GestureFlag.isEnabled(shortVideoContext)) {
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                .append(GestureComponent::class.java.name).append(" api ").append(GestureApi::class.java.name)))
            val gestureRef = ComponentRef()
            host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, GestureApi::class.java, GestureComponent::class.java) {
                gestureRef.getOrCreate { GestureComponent(host) }
            }
        }

        // Kotlin's && binds tighter than ||, so the last clause is (DmFlag off AND
        // enableTextStickerOnRecord). The block opens if any of the six conditions holds, and each
        // nested registration below rechecks one of them. The sticker-slot-shoot condition has no
        // nested registration of its own and yields only the InfiniSticker slot. Example: DmFlag
        // on and text sticker enabled, with nothing else true, skips the whole block.
        if (ShootModeUtils.isInfiniStickerShoot(scope.find(ShortVideoContext::class.java)) ||
            InstantStickerUtils.isLive(scope.find(ShortVideoContext::class.java)) ||
            ShootModeUtils.isStickerSlotShoot(scope.find(ShortVideoContext::class.java)) ||
            !scope.find(ShortVideoContext::class.java).creativeModel.stickerModel.liveEventCountDownStickerModel.isEmpty() ||
            !scope.find(ShortVideoContext::class.java).creativeModel.stickerModel.dmGroupChatStickerModel.isEmpty() ||
            !DmFlag.isEnabled() &&
            scope.find(ShortVideoContext::class.java).creativeModel.initialModel.dmCameraModel.enableTextStickerOnRecord
        ) {
            ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                .append(com.ss.android.ugc.aweme.infinisticker.InfiniStickerComponent::class.java.name).append(" api ")
                .append(StickerPanelHost::class.java.name)))
            val infiniStickerRef = ComponentRef()
            // The InfiniSticker slot uses the R.id.tzm container with SHOW, and is registered
            // whichever condition opened the block.
            host.registry.registerSlotUIComponent(
                host.groupName,
                enterAnimationMode,
                enterAnimationEndHolder,
                StickerPanelHost::class.java,
                com.ss.android.ugc.aweme.infinisticker.InfiniStickerComponent::class.java,
                InfiniStickerScene::class.java,
                R.id.tzm,
                VisibilityState.SHOW,
            ) { infiniStickerRef.getOrCreate { com.ss.android.ugc.aweme.infinisticker.InfiniStickerComponent(host, creativeHost) } }

            // The same conjunction as the last clause above. InfiniStickerTextComponent is
            // IMMEDIATE with no holder, unlike the other nested components here, which use the
            // default pair.
            if (!DmFlag.isEnabled() &&
                scope.find(ShortVideoContext::class.java).creativeModel.initialModel.dmCameraModel.enableTextStickerOnRecord
            ) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(InfiniStickerTextComponent::class.java.name).append(" api ").append(InfiniStickerTextApi::class.java.name)))
                val infiniStickerTextRef = ComponentRef()
                host.registry.registerComponent(host.groupName, LoadMode.IMMEDIATE, null, InfiniStickerTextApi::class.java, InfiniStickerTextComponent::class.java) {
                    infiniStickerTextRef.getOrCreate { InfiniStickerTextComponent(host) }
                }
            }

            // Rechecks the first condition; StickerShootComponent is added only for
            // infinite-sticker shoots.
            if (ShootModeUtils.isInfiniStickerShoot(scope.find(ShortVideoContext::class.java))) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(StickerShootComponent::class.java.name).append(" api ").append(ApiComponent3::class.java.name)))
                val stickerShootRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, ApiComponent3::class.java, StickerShootComponent::class.java) {
                    stickerShootRef.getOrCreate { StickerShootComponent(host) }
                }
            }

            if (InstantStickerUtils.isLive(scope.find(ShortVideoContext::class.java))) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(MusicStickerComponent::class.java.name).append(" api ").append(MusicModel2::class.java.name)))
                val musicStickerRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, MusicModel2::class.java, MusicStickerComponent::class.java) {
                    musicStickerRef.getOrCreate { MusicStickerComponent(host) }
                }
            }

            // Rechecks the fourth condition: registered only when the live-event countdown sticker
            // model is not empty.
            if (!scope.find(ShortVideoContext::class.java).creativeModel.stickerModel.liveEventCountDownStickerModel.isEmpty()) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(AudioModelImpl::class.java.name).append(" api ").append(AudioModel::class.java.name)))
                val audioModelRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, AudioModel::class.java, AudioModelImpl::class.java) {
                    audioModelRef.getOrCreate { AudioModelImpl(host) }
                }
            }

            // Rechecks the fifth condition: registered only when the DM group chat sticker model
            // is not empty.
            if (!scope.find(ShortVideoContext::class.java).creativeModel.stickerModel.dmGroupChatStickerModel.isEmpty()) {
                ComponentLog.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register component ")
                    .append(DmGroupChatStickerComponent::class.java.name).append(" api ").append(AudioModelHolder::class.java.name)))
                val dmGroupChatRef = ComponentRef()
                host.registry.registerComponent(host.groupName, enterAnimationMode, enterAnimationEndHolder, AudioModelHolder::class.java, DmGroupChatStickerComponent::class.java) {
                    dmGroupChatRef.getOrCreate { DmGroupChatStickerComponent(host) }
                }
            }
        }

        // Runs last, after every built-in registration. Each RecordComponentService found by
        // ServiceManager registers its own components on the same host, with the context, its
        // creativeModel, creativeHost and RECORD_UI_MIRROR. A null result from getServices is
        // skipped by the safe call.
        ServiceManager.get().getServices(RecordComponentService::class.java, true)?.forEach { service ->
            service.registerComponents(
                host,
                shortVideoContext,
                shortVideoContext.creativeModel,
                creativeHost,
                UiMirrorMode.RECORD_UI_MIRROR,
            )
        }
    }

    /**
     * Resolver for the default pair when the new flow is off. It reads the
     * ACTIVITY_ENTER_ANIMATION_END event state from the ActivityEventType service. If the
     * animation has already ended, components need no holder and get IMMEDIATE; otherwise they get
     * the mapped lazy mode together with the holder. Example: called mid-animation, it returns the
     * mapped mode and the holder; called after the animation, it returns IMMEDIATE and null.
     */
    @JvmStatic
    fun resolveEnterAnimation(
        scope: DiContainer,
    ): Pair<LoadMode, ValueHolder3<Boolean>?> {
        val enterAnimationEndHolder = scope.findService(ActivityEventType::class.java, null)
            .getEventState(FeatureVariant.ACTIVITY_ENTER_ANIMATION_END)
        // The == true comparison sends both false and a null current value to the lazy branch.
        return if (enterAnimationEndHolder.currentValue() == true) {
            LoadMode.IMMEDIATE to null
        } else {
            // The mode is whatever LazyStrategyMapper.resolve returns for LAZY; the holder is
            // returned only in this branch.
            LazyStrategyMapper.resolve(LoadMode.LAZY) to enterAnimationEndHolder
        }
    }

    /**
     * Resolver for the second pair, chosen by FeatureSwitchHolder alone. On gives plain
     * LoadMode.LAZY with the ACTIVITY_ENTER_ANIMATION_END state, even if that state is already
     * true. Off gives IMMEDIATE and null. It does not look at the new-flow check.
     */
    @JvmStatic
    fun resolveEnterAnimationHolder(scope: DiContainer): Pair<LoadMode, ValueHolder3<Boolean>?> {
        return if (FeatureSwitchHolder.setting.value) {
            LoadMode.LAZY to scope.findService(ActivityEventType::class.java, null).getEventState(FeatureVariant.ACTIVITY_ENTER_ANIMATION_END)
        } else {
            LoadMode.IMMEDIATE to null
        }
    }

    // Adds a full-size FrameLayout to the container and returns its generated view id.
    @JvmStatic
    fun addSpacerView(container: ViewGroup): Int {
        // View.generateViewId returns a value suitable for setId that does not clash with
        // build-time R.id values, so each call gives a different id and several spacers can share
        // one container.
        val viewId = View.generateViewId()
        val spacerView = FrameLayout(container.context)
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the frame is sized to fill the container
        // in both width and height.
        ViewUtils.setMatchParent(spacerView, FrameLayout.LayoutParams(-1, -1))
        spacerView.id = viewId
        // addView without an index appends, so the child order in the container matches the order
        // of addSpacerView calls in registerComponents.
        container.addView(spacerView)
        return viewId
    }
}
