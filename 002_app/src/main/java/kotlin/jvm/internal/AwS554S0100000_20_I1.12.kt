/*
 * Registers a large set of API-to-implementation component pairs with a ComponentRegistry3,
 * choosing for each one a load mode, an optional lazy condition holder and, for slot components, a
 * view slot and initial visibility. The work happens in the static invoke$634, which takes the
 * registry as its argument and reads a ModelSpec from the instance field l0. It first derives one
 * shared load mode and holder pair from the spec's dock mode and flags. It then walks a fixed
 * sequence of registrations, some unconditional, some gated by feature checks or spec flags, and
 * some with their own load mode. ShootModeRegistrar calls are placed at two fixed points in that
 * sequence. Each delegate registration is logged first and gets a fresh ComponentBinder plus a
 * factory object that carries the binder, the registry, often the spec, and a distinct integer.
 */
package kotlin.jvm.internal

import app.ui.AiCapabilityCheck
import app.ui.AigcComponent
import app.ui.AigcComponentApi
import app.ui.AigcOptimizationApi
import app.ui.AigcRecordingComponent
import app.ui.AlbumDockerBarApi
import app.ui.AnimState
import app.ui.AudioSession2
import app.ui.AudioSlotApi
import app.ui.BackgroundApi
import app.ui.BackgroundComponent
import app.ui.BaseFragment2
import app.ui.BeautyApi
import app.ui.BeautyComponent
import app.ui.BeautyControlApi
import app.BeautyFilterApi
import app.ui.BeautyFilterComponent
import app.ui.BeautyPanelGate
import app.ui.BeautyStateListener
import app.ui.BusinessState2
import app.ui.CameraGestureController
import app.ui.CameraModel
import app.ui.CameraSpecApi
import app.ui.CameraState2
import app.ui.ChooseMusicRecommend
import app.ui.ChooseMusicState
import app.ui.ComponentBinder
import app.ui.ComponentFactoryAlt
import app.ui.ComponentRegistry3
import app.ui.CountdownModel2
import app.ui.CountdownModelImpl
import app.ui.CutApi
import app.ui.CutComponent
import app.ui.DeviceUtils2
import app.ui.DisturbingStickerWarningComponent
import app.ui.DockMode
import app.ui.DownloadComponent
import app.ui.DownloadComponentApi
import app.ui.DraftComponent
import app.ui.DraftComponentApi
import app.ui.EffectComponentType
import app.ui.EffectDiscoverApi
import app.ui.EffectInfoApi
import app.ui.EffectListComponent
import app.ui.ExperimentGate17
import app.ui.ExportComponent
import app.ui.FeatureFlags110
import app.FeatureFlags15
import app.FeatureGateB
import app.ui.FilterApi2
import app.ui.FilterComponent22
import app.ui.FilterComponent3
import app.ui.FilterPanelComponent
import app.IdedAssemImpl
import app.IdedAssemType
import app.ui.InfiniStickerView
import app.LambdaBase
import app.ui.LayoutTask
import app.ui.LazyStrategyMapper
import app.ui.LoadMode
import app.Logger2
import app.ui.ModeApi
import app.ui.ModeComponent
import app.ui.ModelSpec
import app.ui.MusicPanelApi
import app.ui.MusicPanelComponent2
import app.ui.OptionSceneApi
import app.ui.OptionSceneGate
import app.ui.PlayerComponentApi
import app.ui.PreviewPanelApi
import app.ui.PreviewPanelComponent2
import app.ui.ProfileComponentApi
import app.ui.ProgressSceneTask
import app.ui.RecordBottomApiComponent
import app.ui.RecordFlashComponent
import app.ui.RecordMusicPresenter
import app.ui.RecordStickerComponent
import app.ui.RecordStickerComponent3
import app.ui.RecordStickerPanelApi
import app.ui.RevealFakeDualCameraComponent
import app.ui.RevealFakeDualCameraFragment
import app.ui.RevealStoryGate
import app.ui.ReviewComponentApi
import app.ui.SceneOverlay
import app.ui.SceneView
import app.ui.SecondarySlotComponent
import app.ui.SecretReplyScene
import app.ui.ShareComponent
import app.ui.ShareComponent2
import app.ui.ShootComponent
import app.ui.ShootModeBottomTab
import app.ui.ShootModeRegistrar
import app.ui.SlotViewToken
import app.StageResult
import app.StageResultAlt
import app.ui.StickerAlbumApi
import app.ui.StickerBarScene
import app.ui.StickerRepository4
import app.StringBuilderUtils
import app.ui.TextComponent2
import app.ui.TextComponentApi
import app.ui.TimelineComponent
import app.ui.TimelineComponentApi
import app.ToolbarApi
import app.ToolbarComponent
import app.ui.ValueHolder3
import app.ui.VisibilityState
import android.view.ViewGroup
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.infinisticker.InfiniStickerComponent
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.ShootPermissionPanel
import com.ss.android.ugc.aweme.sticker.effectsearch.IEffectSearchPanelComponentRegister
import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel
import com.ss.android.ugc.gamora.recorder.sticker.abtest.AIGCGenerationOptimizationConfig
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationView
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.OptionSceneViewModel
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

/**
 * Holds one field, l0, and is the target of the static registration routine below. Several
 * registrations also construct instances of this class as factories, passing a binder, the
 * registry and an integer.
 */
open class AwS554S0100000_20_I1 : LambdaBase, Function1<Any?, Any?> {

    /**
     * The only state the registration routine reads. Every step casts it to ModelSpec again, so it
     * must hold a ModelSpec for the whole call, or the first cast throws and nothing is
     * registered.
     */
    @JvmField
    var l0: Any? = null

    companion object {
        /**
         * Runs the whole registration sequence against the given registry and returns Unit. The
         * order of the calls is the order in which components reach registry.delegate. Feature
         * checks are evaluated once, as each call is reached.
         */
        @JvmStatic
        fun `invoke$634`(instance: AwS554S0100000_20_I1, value: Any?): Any {
            // The argument must be a ComponentRegistry3. Every registration goes through its
            // delegate, with its owner passed as the first argument.
            val registry = value as ComponentRegistry3
            val spec = instance.l0 as ModelSpec
            // Load mode and lazy condition shared by most registrations below
            val pair: Pair<LoadMode, ValueHolder3<Boolean>?>
            // Dock bar mode wins over everything else and loads immediately with no condition
            // holder. Example: with DOCK_BAR, the pair is (IMMEDIATE, null) even if forceLazy is
            // set.
            if (spec.state.config.dockMode == DockMode.DOCK_BAR) {
                val loadMode = LoadMode.IMMEDIATE
                pair = Pair(loadMode, null)
            } else if (spec.holder.value) {
                // When the spec's holder already reads true, the shared registrations also load
                // immediately without a holder.
                val loadMode = LoadMode.IMMEDIATE
                pair = Pair(loadMode, null)
            } else {
                val spec1 = instance.l0 as ModelSpec
                // Otherwise the spec's holder is passed along as the lazy condition, and forceLazy
                // only picks between FORCE_LAZY and LAZY. Example: not dock bar, holder false and
                // forceLazy true gives (FORCE_LAZY, spec.holder).
                if (spec1.state.config.forceLazy) {
                    val loadMode = LoadMode.FORCE_LAZY
                    val holder1 = spec1.holder
                    pair = Pair(loadMode, holder1)
                } else {
                    val loadMode = LoadMode.LAZY
                    val holder1 = spec1.holder
                    pair = Pair(loadMode, holder1)
                }
            }
            // firstMode and secondHolder are reused by most optional and gated registrations. The
            // fixed ones use the IMMEDIATE loadMode declared just below, with a null holder.
            val firstMode = pair.first
            val secondHolder = pair.second
            val spec1 = instance.l0 as ModelSpec
            // The mode switch is registered before any component, using the spec and its state.
            ShootModeRegistrar.registerModeSwitch(registry, spec1, spec1.state)
            val spec2 = instance.l0 as ModelSpec
            // This IMMEDIATE value is shadowed inside several branches by a local loadMode.
            // Outside those branches it is the mode for every registration that passes null as the
            // holder.
            val loadMode = LoadMode.IMMEDIATE
            // In each log line the name after "api" is the class passed first to register, and the
            // other name is the class passed second.
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("register component ").append(LayoutTask::class.java.name).append(" api ").append(AlbumDockerBarApi::class.java.name)))
            // A new binder is created for every registration and handed only to that
            // registration's factory. Reassigning callback therefore never changes a factory built
            // earlier.
            var callback = ComponentBinder()
            // The factory receives the binder, the registry, the spec and an integer. The integer
            // differs for every factory built in this routine.
            registry.delegate.register(registry.owner, loadMode, null, AlbumDockerBarApi::class.java, LayoutTask::class.java, AwS385S0200000_20_I1(callback, registry, spec2, 254))
            val spec3 = instance.l0 as ModelSpec
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("register component ").append(IdedAssemImpl::class.java.name).append(" api ").append(IdedAssemType::class.java.name)))
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, loadMode, null, IdedAssemType::class.java, IdedAssemImpl::class.java, AwS385S0200000_20_I1(callback, registry, spec3, 236))
            val spec4 = instance.l0 as ModelSpec
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("register component ").append(RecordStickerPanelApi::class.java.name).append(" api ").append(RecordStickerPanelViewModel::class.java.name)))
            callback = ComponentBinder()
            // The sticker panel follows the shared pair, so it becomes lazy exactly when the dock
            // mode and flags above say so.
            registry.delegate.register(registry.owner, firstMode, secondHolder, RecordStickerPanelViewModel::class.java, RecordStickerPanelApi::class.java, AwS385S0200000_20_I1(callback, registry, spec4, 249))
            // requireViewById is used here, so this container must exist in the spec's view tree
            // for the routine to go on. Slot keys for the registrations that follow are derived
            // from it.
            val cTzs = spec.requireViewById(R.id.tzs) as ViewGroup
            val slotTzs = ModelSpec.slotKey(cTzs)
            // HIDE is the initial visibility for the slot registrations below that do not declare
            // their own. That includes the permission panel near the end.
            val showMode = VisibilityState.HIDE
            val spec5 = instance.l0 as ModelSpec
            Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(ShootModeBottomTab::class.java.name).append(" api ").append(CameraSpecApi::class.java.name)))
            callback = ComponentBinder()
            registry.delegate.registerSlot(registry.owner, loadMode, null, CameraSpecApi::class.java, ShootModeBottomTab::class.java, SlotViewToken::class.java, slotTzs, showMode, AwS385S0200000_20_I1(callback, registry, spec5, 232))
            // With the reveal gate on, two slot components share the same container. The fake dual
            // camera slot is forced LAZY with no holder, while the overlay loads IMMEDIATE. The
            // slot key is recomputed from the container for each one.
            if (RevealStoryGate.isRevealEnabled()) {
                val slotTzs = ModelSpec.slotKey(cTzs)
                val lazyMode = LoadMode.LAZY
                val spec6 = instance.l0 as ModelSpec
                Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(RevealFakeDualCameraComponent::class.java.name).append(" api ").append(SceneView::class.java.name)))
                callback = ComponentBinder()
                registry.delegate.registerSlot(registry.owner, lazyMode, null, SceneView::class.java, RevealFakeDualCameraComponent::class.java, RevealFakeDualCameraFragment::class.java, slotTzs, showMode, AwS385S0200000_20_I1(callback, registry, spec6, 233))
                val slotTzs1 = ModelSpec.slotKey(cTzs)
                val spec7 = instance.l0 as ModelSpec
                Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(SceneOverlay::class.java.name).append(" api ").append(AudioSlotApi::class.java.name)))
                callback = ComponentBinder()
                registry.delegate.registerSlot(registry.owner, loadMode, null, AudioSlotApi::class.java, SceneOverlay::class.java, SecondarySlotComponent::class.java, slotTzs1, showMode, AwS385S0200000_20_I1(callback, registry, spec7, 234))
            }
            // Unlike the lookup above, this one can yield null. The flash slot is registered only
            // when the container is found.
            val viewById = (instance.l0 as ModelSpec).findViewById(R.id.tzs) as ViewGroup?
            if (viewById != null) {
                val spec6 = instance.l0 as ModelSpec
                val slotTzs = ModelSpec.slotKey(viewById)
                // The flash slot starts shown, unlike the other slots on this container, which
                // start hidden.
                @Suppress("NAME_SHADOWING") val showMode = VisibilityState.SHOW
                Logger2.log(StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("register slotUIComponent ").append(RecordFlashComponent::class.java.name).append(" api ").append(AnimState::class.java.name)))
                callback = ComponentBinder()
                registry.delegate.registerSlot(registry.owner, loadMode, null, AnimState::class.java, RecordFlashComponent::class.java, BaseFragment2::class.java, slotTzs, showMode, AwS385S0200000_20_I1(callback, registry, spec6, 239))
            }
            // The AIGC generation slot is added only when AiCapabilityCheck reports support. It
            // uses the same container, IMMEDIATE loading and HIDE.
            if (AiCapabilityCheck.isSupported()) {
                val slotTzs = ModelSpec.slotKey(cTzs)
                val spec6 = instance.l0 as ModelSpec
                Logger2.log("register slotUIComponent " + AIGCGenerationComponent::class.java.name + " api " + AigcComponent::class.java.name)
                callback = ComponentBinder()
                registry.delegate.registerSlot(registry.owner, loadMode, null, AigcComponent::class.java, AIGCGenerationComponent::class.java, AIGCGenerationView::class.java, slotTzs, showMode, AwS385S0200000_20_I1(callback, registry, spec6, 237))
            }
            // Either optimization flag is enough for this registration. It follows the shared pair
            // rather than loading immediately.
            if (AIGCGenerationOptimizationConfig.isEnabled() || AIGCPhotoGenerationOptimization.isEnabled()) {
                val spec6 = instance.l0 as ModelSpec
                Logger2.log("register component " + RecordStickerComponent3::class.java.name + " api " + AigcOptimizationApi::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, AigcOptimizationApi::class.java, RecordStickerComponent3::class.java, AwS385S0200000_20_I1(callback, registry, spec6, 256))
            }
            // The redesigned AIGC recording component is registered only under its experiment,
            // using the shared pair.
            if (AIGCEffectPathRedesignExperiment.isEnabled()) {
                val spec6 = instance.l0 as ModelSpec
                Logger2.log("register component " + AigcRecordingComponent::class.java.name + " api " + AigcComponentApi::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, AigcComponentApi::class.java, AigcRecordingComponent::class.java, AwS385S0200000_20_I1(callback, registry, spec6, 258))
            }
            Logger2.log("register component " + CameraModel::class.java.name + " api " + CameraState2::class.java.name)
            callback = ComponentBinder()
            // The camera model's factory is an instance of this class, built from the binder, the
            // registry and an integer, without the spec.
            registry.delegate.register(registry.owner, firstMode, secondHolder, CameraState2::class.java, CameraModel::class.java, AwS554S0100000_20_I1(callback, registry, 661))
            val spec6 = instance.l0 as ModelSpec
            // When the spec's options flag is set, the countdown model is registered LAZY with the
            // spec's boolHolder as its condition. Otherwise it follows the shared pair. Exactly
            // one of the two registrations happens.
            if (spec6.state.config.options.value) {
                val loadMode = LoadMode.LAZY
                val boolHolder = spec6.boolHolder
                Logger2.log("register component " + CountdownModelImpl::class.java.name + " api " + CountdownModel2::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, loadMode, boolHolder, CountdownModel2::class.java, CountdownModelImpl::class.java, AwS554S0100000_20_I1(callback, registry, 664))
            } else {
                Logger2.log("register component " + CountdownModelImpl::class.java.name + " api " + CountdownModel2::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, CountdownModel2::class.java, CountdownModelImpl::class.java, AwS554S0100000_20_I1(callback, registry, 666))
            }
            // With OptionSceneGate off, the option scene follows the shared pair. With it on, the
            // load mode comes from LazyStrategyMapper.resolve(LAZY) with no holder, and a
            // different factory integer is used.
            if (!OptionSceneGate.isEnabled()) {
                val spec7 = instance.l0 as ModelSpec
                Logger2.log("register component " + OptionSceneApi::class.java.name + " api " + OptionSceneViewModel::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, OptionSceneViewModel::class.java, OptionSceneApi::class.java, AwS385S0200000_20_I1(callback, registry, spec7, 242))
            } else {
                val loadMode = LazyStrategyMapper.resolve(LoadMode.LAZY)
                val spec7 = instance.l0 as ModelSpec
                Logger2.log("register component " + OptionSceneApi::class.java.name + " api " + OptionSceneViewModel::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, loadMode, null, OptionSceneViewModel::class.java, OptionSceneApi::class.java, AwS385S0200000_20_I1(callback, registry, spec7, 261))
            }
            // The music recommendation presenter is registered unconditionally with the shared
            // pair.
            Logger2.log("register component " + RecordMusicPresenter::class.java.name + " api " + ChooseMusicRecommend::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, firstMode, secondHolder, ChooseMusicRecommend::class.java, RecordMusicPresenter::class.java, AwS554S0100000_20_I1(callback, registry, 640))
            val spec7 = instance.l0 as ModelSpec
            val state2 = spec7.state
            val gateObj = state2.flags.detail.modeIndex
            // Effect discover is registered only for modeIndex 1 or 2. For example, 0 or 3 skips
            // it entirely.
            if (1 <= gateObj && gateObj < 3) {
                val mSpec = state2.config
                // With lazyLoad set, forceLazy picks FORCE_LAZY or LAZY. Otherwise the IMMEDIATE
                // loadMode is used. Both paths pass no holder.
                if (mSpec.gate.lazyLoad) {
                    val loadMode = if (mSpec.forceLazy) LoadMode.FORCE_LAZY else LoadMode.LAZY
                    Logger2.log("register component " + EffectDiscoverApi::class.java.name + " api " + EffectDiscoverViewModel::class.java.name)
                    callback = ComponentBinder()
                    registry.delegate.register(registry.owner, loadMode, null, EffectDiscoverViewModel::class.java, EffectDiscoverApi::class.java, AwS385S0200000_20_I1(callback, registry, spec7, 244))
                } else {
                    Logger2.log("register component " + EffectDiscoverApi::class.java.name + " api " + EffectDiscoverViewModel::class.java.name)
                    callback = ComponentBinder()
                    registry.delegate.register(registry.owner, loadMode, null, EffectDiscoverViewModel::class.java, EffectDiscoverApi::class.java, AwS385S0200000_20_I1(callback, registry, spec7, 245))
                }
            }
            // The effect search panel registers itself only if a provider is found through
            // pluggableSpi. It receives the registry, the spec and the shared pair. When no
            // provider is found, this step is skipped without logging.
            val findProviderFor = pluggableSpi(IEffectSearchPanelComponentRegister::class.java) as IEffectSearchPanelComponentRegister?
            if (findProviderFor != null) {
                findProviderFor.register(registry, instance.l0 as ModelSpec, firstMode, secondHolder)
            }
            val spec8 = instance.l0 as ModelSpec
            // forceLazy gives effect info FORCE_LAZY without a holder. Otherwise it follows the
            // shared pair. Example: not dock bar, holder false and forceLazy true gives FORCE_LAZY
            // here but with null, whereas the shared pair would carry the spec's holder.
            if (spec8.state.config.forceLazy) {
                val loadMode = LoadMode.FORCE_LAZY
                Logger2.log("register component " + EffectInfoApi::class.java.name + " api " + EffectInfoViewModel::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, loadMode, null, EffectInfoViewModel::class.java, EffectInfoApi::class.java, AwS385S0200000_20_I1(callback, registry, spec8, 246))
            } else {
                Logger2.log("register component " + EffectInfoApi::class.java.name + " api " + EffectInfoViewModel::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, EffectInfoViewModel::class.java, EffectInfoApi::class.java, AwS385S0200000_20_I1(callback, registry, spec8, 248))
            }
            // Beauty control is registered unless the beauty panel is reported disabled. Its
            // factory is AwS401S0200000_36_I1.
            if (!FeatureFlags15.isBeautyPanelDisabled()) {
                val spec9 = instance.l0 as ModelSpec
                Logger2.log("register component " + CameraGestureController::class.java.name + " api " + BeautyControlApi::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, BeautyControlApi::class.java, CameraGestureController::class.java, AwS401S0200000_36_I1(callback, registry, spec9, 149))
            }
            // ExperimentGate17 controls these four registrations and, later, the cut component.
            // All of them use the shared pair.
            if (ExperimentGate17.isEnabled()) {
                Logger2.log("register component " + TimelineComponentApi::class.java.name + " api " + TimelineComponent::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, TimelineComponent::class.java, TimelineComponentApi::class.java, AwS554S0100000_20_I1(callback, registry, 650))
                Logger2.log("register component " + BackgroundComponent::class.java.name + " api " + BackgroundApi::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, BackgroundApi::class.java, BackgroundComponent::class.java, AwS554S0100000_20_I1(callback, registry, 653))
                val spec9 = instance.l0 as ModelSpec
                Logger2.log("register component " + FilterPanelComponent::class.java.name + " api " + FilterPanelViewModel::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, FilterPanelViewModel::class.java, FilterPanelComponent::class.java, AwS385S0200000_20_I1(callback, registry, spec9, 252))
                val spec10 = instance.l0 as ModelSpec
                Logger2.log("register component " + FilterComponent22::class.java.name + " api " + FilterApi2::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, FilterApi2::class.java, FilterComponent22::class.java, AwS385S0200000_20_I1(callback, registry, spec10, 255))
            }
            val spec9 = instance.l0 as ModelSpec
            val state3 = spec9.state
            val flagsHolder = state3.flags
            val boolHolder = flagsHolder.detail
            // The sticker bar scene needs the detail flag. Its config gate then decides between
            // LAZY with the spec's boolHolder and the shared pair.
            if (boolHolder.enabled) {
                if (state3.config.gate.enabled) {
                    val loadMode = LoadMode.LAZY
                    // This holder is the spec's boolHolder, not the detail object bound to the
                    // same name just above.
                    @Suppress("NAME_SHADOWING") val boolHolder = spec9.boolHolder
                    Logger2.log("register component " + StickerBarScene::class.java.name + " api " + FilterComponent3::class.java.name)
                    callback = ComponentBinder()
                    registry.delegate.register(registry.owner, loadMode, boolHolder, FilterComponent3::class.java, StickerBarScene::class.java, AwS385S0200000_20_I1(callback, registry, spec9, 257))
                } else {
                    Logger2.log("register component " + StickerBarScene::class.java.name + " api " + FilterComponent3::class.java.name)
                    callback = ComponentBinder()
                    registry.delegate.register(registry.owner, firstMode, secondHolder, FilterComponent3::class.java, StickerBarScene::class.java, AwS385S0200000_20_I1(callback, registry, spec9, 259))
                }
            }
            // The toolbar is registered only when the state's extra flag is true.
            if ((instance.l0 as ModelSpec).state.flags.extra.value) {
                Logger2.log("register component " + ToolbarComponent::class.java.name + " api " + ToolbarApi::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, ToolbarApi::class.java, ToolbarComponent::class.java, AwS554S0100000_20_I1(callback, registry, 663))
            }
            // The bottom beauty API component and the audio session task below are registered
            // unconditionally with the shared pair.
            Logger2.log("register component " + RecordBottomApiComponent::class.java.name + " api " + BeautyApi::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, firstMode, secondHolder, BeautyApi::class.java, RecordBottomApiComponent::class.java, AwS554S0100000_20_I1(callback, registry, 665))
            val spec10 = instance.l0 as ModelSpec
            Logger2.log("register component " + ProgressSceneTask::class.java.name + " api " + AudioSession2::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, firstMode, secondHolder, AudioSession2::class.java, ProgressSceneTask::class.java, AwS385S0200000_20_I1(callback, registry, spec10, 260))
            // The beauty filter component is added only when FeatureGateB is enabled.
            if (FeatureGateB.isEnabled()) {
                Logger2.log("register component " + BeautyFilterComponent::class.java.name + " api " + BeautyFilterApi::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, BeautyFilterApi::class.java, BeautyFilterComponent::class.java, AwS554S0100000_20_I1(callback, registry, 667))
            }
            val spec11 = instance.l0 as ModelSpec
            // The effect list component uses the shared pair and a factory that carries the spec.
            Logger2.log("register component " + EffectListComponent::class.java.name + " api " + ComponentFactoryAlt::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, firstMode, secondHolder, ComponentFactoryAlt::class.java, EffectListComponent::class.java, AwS385S0200000_20_I1(callback, registry, spec11, 231))
            // Under FeatureFlags110, the infinite sticker slot targets R.id.tzm directly rather
            // than a key derived from the container. It starts shown and follows the shared pair.
            // Two stage-result components are registered alongside it.
            if (FeatureFlags110.isEnabled()) {
                val showMode1 = VisibilityState.SHOW
                val spec12 = instance.l0 as ModelSpec
                Logger2.log("register slotUIComponent " + InfiniStickerComponent::class.java.name + " api " + StickerRepository4::class.java.name)
                callback = ComponentBinder()
                registry.delegate.registerSlot(registry.owner, firstMode, secondHolder, StickerRepository4::class.java, InfiniStickerComponent::class.java, InfiniStickerView::class.java, R.id.tzm, showMode1, AwS385S0200000_20_I1(callback, registry, spec12, 238))
                Logger2.log("register component " + SecretReplyScene::class.java.name + " api " + StageResult::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, StageResult::class.java, SecretReplyScene::class.java, AwS554S0100000_20_I1(callback, registry, 622))
                Logger2.log("register component " + BeautyPanelGate::class.java.name + " api " + StageResultAlt::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, firstMode, secondHolder, StageResultAlt::class.java, BeautyPanelGate::class.java, AwS554S0100000_20_I1(callback, registry, 623))
            }
            // From here to the end every registration uses IMMEDIATE with no holder, whatever the
            // shared pair resolved to.
            Logger2.log("register component " + DraftComponentApi::class.java.name + " api " + DraftComponent::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, loadMode, null, DraftComponent::class.java, DraftComponentApi::class.java, AwS554S0100000_20_I1(callback, registry, 627))
            val spec12 = instance.l0 as ModelSpec
            // The secondary switch is registered at this point in the sequence, after the draft
            // component and before the remaining ones.
            ShootModeRegistrar.registerSecondarySwitch(registry, spec12, spec12.state)
            Logger2.log("register component " + BeautyComponent::class.java.name + " api " + BeautyStateListener::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, loadMode, null, BeautyStateListener::class.java, BeautyComponent::class.java, AwS554S0100000_20_I1(callback, registry, 630))
            Logger2.log("register component " + TextComponentApi::class.java.name + " api " + TextComponent2::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, loadMode, null, TextComponent2::class.java, TextComponentApi::class.java, AwS554S0100000_20_I1(callback, registry, 633))
            // ExperimentGate17 is checked a second time here. The cut component is added
            // immediately only when it is enabled.
            if (ExperimentGate17.isEnabled()) {
                Logger2.log("register component " + CutComponent::class.java.name + " api " + CutApi::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, loadMode, null, CutApi::class.java, CutComponent::class.java, AwS554S0100000_20_I1(callback, registry, 636))
            }
            // The effect component type registration depends on DeviceUtils2.isEnabled().
            if (DeviceUtils2.isEnabled()) {
                Logger2.log("register component " + BusinessState2::class.java.name + " api " + EffectComponentType::class.java.name)
                callback = ComponentBinder()
                registry.delegate.register(registry.owner, loadMode, null, EffectComponentType::class.java, BusinessState2::class.java, AwS554S0100000_20_I1(callback, registry, 638))
            }
            // The next five components (shoot, share, mode, preview panel and record sticker) are
            // registered unconditionally and immediately, each with a factory built from this
            // class.
            Logger2.log("register component " + ShootComponent::class.java.name + " api " + ProfileComponentApi::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, loadMode, null, ProfileComponentApi::class.java, ShootComponent::class.java, AwS554S0100000_20_I1(callback, registry, 641))
            Logger2.log("register component " + ShareComponent2::class.java.name + " api " + ShareComponent::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, loadMode, null, ShareComponent::class.java, ShareComponent2::class.java, AwS554S0100000_20_I1(callback, registry, 643))
            Logger2.log("register component " + ModeComponent::class.java.name + " api " + ModeApi::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, loadMode, null, ModeApi::class.java, ModeComponent::class.java, AwS554S0100000_20_I1(callback, registry, 645))
            Logger2.log("register component " + PreviewPanelComponent2::class.java.name + " api " + PreviewPanelApi::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, loadMode, null, PreviewPanelApi::class.java, PreviewPanelComponent2::class.java, AwS554S0100000_20_I1(callback, registry, 647))
            Logger2.log("register component " + RecordStickerComponent::class.java.name + " api " + PlayerComponentApi::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, loadMode, null, PlayerComponentApi::class.java, RecordStickerComponent::class.java, AwS554S0100000_20_I1(callback, registry, 648))
            val spec13 = instance.l0 as ModelSpec
            // This panel goes through registerSlot with slot id 0 rather than a view-derived key.
            // It reuses the HIDE visibility set earlier.
            Logger2.log("register panelUIComponent " + ShootPermissionPanel::class.java.name + " api " + ChooseMusicState::class.java.name)
            callback = ComponentBinder()
            registry.delegate.registerSlot(registry.owner, loadMode, null, ChooseMusicState::class.java, ShootPermissionPanel::class.java, BaseFragment2::class.java, 0, showMode, AwS385S0200000_20_I1(callback, registry, spec13, 262))
            // Download, music panel, export warning and sticker album components finish the
            // sequence, all unconditional and immediate.
            Logger2.log("register component " + DownloadComponent::class.java.name + " api " + DownloadComponentApi::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, loadMode, null, DownloadComponentApi::class.java, DownloadComponent::class.java, AwS554S0100000_20_I1(callback, registry, 651))
            val spec14 = instance.l0 as ModelSpec
            Logger2.log("register component " + MusicPanelComponent2::class.java.name + " api " + MusicPanelApi::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, loadMode, null, MusicPanelApi::class.java, MusicPanelComponent2::class.java, AwS385S0200000_20_I1(callback, registry, spec14, 251))
            val spec15 = instance.l0 as ModelSpec
            Logger2.log("register component " + DisturbingStickerWarningComponent::class.java.name + " api " + ExportComponent::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, loadMode, null, ExportComponent::class.java, DisturbingStickerWarningComponent::class.java, AwS385S0200000_20_I1(callback, registry, spec15, 253))
            Logger2.log("register component " + ReviewComponentApi::class.java.name + " api " + StickerAlbumApi::class.java.name)
            callback = ComponentBinder()
            registry.delegate.register(registry.owner, loadMode, null, StickerAlbumApi::class.java, ReviewComponentApi::class.java, AwS554S0100000_20_I1(callback, registry, 656))
            // The registrations are the whole effect of this routine. The returned Unit only
            // satisfies the Any return type.
            return Unit
        }
    }
}
