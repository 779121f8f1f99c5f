/*
 * Registers the recording page's UI components with a ComponentRegistry's binder and builds single
 * components from a DiContainer. The class is a one-argument function, and its work is done by
 * static `invoke$NNN` methods that each take the lambda instance and its argument. `invoke$235`
 * reads a captured RecordContextHolder and picks one load mode and dependency pair from whether
 * the enter-animation event has fired. It then binds a series of api/implementation class pairs,
 * many behind feature gates, each with a fresh ComponentRef and a captured factory lambda.
 * `invoke$240` does the same for four scene components of a captured RecordPanelScene. The
 * remaining methods either forward a String or construct, prepare and time-stamp one component.
 */
package kotlin.jvm.internal

import android.os.SystemClock
import android.view.ViewGroup
import app.lambda.ObjectCaptureLambda
import app.ui.AbTestGate
import app.ui.ActivityEventType
import app.ui.AdapterApi
import app.ui.AdapterHolder
import app.ui.AlbumDockerBarApi
import app.ui.AnimState
import app.ui.ApiValueReceiver
import app.ui.BaseComponent
import app.ui.BaseFragment
import app.ui.BeautyControlApi
import app.ui.BeautyPanelGate
import app.ui.BottomPanel
import app.ui.CameraModel
import app.ui.CameraState
import app.ui.ComponentRef
import app.ui.ComponentRegistry
import app.ui.DMRecordTitleApi
import app.ui.DMRecordTitleComponent
import app.ui.DeviceCapabilities
import app.ui.DeviceCapability
import app.ui.DiContainer
import app.ui.EffectDiscoverApi
import app.ui.EffectDiscoverGate
import app.ui.EffectInfoApi
import app.ui.EffectInfoMode
import app.ui.EffectSearchPanel
import app.ui.EffectSearchSwitchGate
import app.ui.ExperimentHolder
import app.ui.FeatureVariant
import app.ui.FilterComponent
import app.ui.FilterComponentType
import app.ui.FilterModel
import app.ui.FilterModelGate
import app.ui.FilterPanelComponent
import app.ui.FilterPanelHost
import app.ui.FilterSwipeScene
import app.ui.FrameContainerFactory
import app.ui.InfiniStickerVM2
import app.ui.InfiniStickerView
import app.ui.InitModeResolver
import app.ui.InitResult
import app.ui.LambdaBase
import app.ui.LayoutTask
import app.ui.LoadMode
import app.ui.Logger
import app.ui.MaterialModel
import app.ui.MaterialModelImpl
import app.ui.MinorUiApi
import app.ui.MinorUiComponent
import app.ui.ProgressAssemApi
import app.ui.ProgressAssemImpl
import app.ui.RecordCommerceComponent
import app.ui.RecordContextHolder
import app.ui.RecordExtensionApi
import app.ui.RecordExtensionComponent
import app.ui.RecordFeatureApi
import app.ui.RecordFeatureComponent
import app.ui.RecordGestureController
import app.ui.RecordPanelScene
import app.ui.RegisterLogger
import app.ui.SceneEntryApi
import app.ui.SceneEntryComponent
import app.ui.SceneHintApi
import app.ui.SceneHintComponent
import app.ui.SceneLifecycle
import app.ui.SceneStateApi
import app.ui.SceneStateComponent
import app.ui.SceneTaskResult
import app.ui.ScopedOwner
import app.ui.SlideApi
import app.ui.SlideFeatureGate
import app.ui.SlotVisibilityGate
import app.ui.SpeedFeatureGate
import app.ui.StickerActionCallback
import app.ui.StickerApiHolder
import app.ui.StickerPanelState
import app.ui.StringBuilderUtils
import app.ui.TextStickerApi
import app.ui.TextStickerComponent
import app.ui.UiGroupComponent
import app.ui.UiGroupGate
import app.ui.VisibilityState
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.infinisticker.InfiniStickerPanel
import com.ss.android.ugc.aweme.modeo.IModeoInit
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.RecordPageComponent
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.aweme.sticker.StickerPanelComponent
import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel
import com.ss.android.ugc.gamora.recorder.frontflash.FrontFlashHelper
import com.ss.android.ugc.gamora.recorder.speed.SpeedSetupTask
import online.lihon.tiktok.R

/**
 * Because it implements (Any?) -> Any?, an instance can be handed to the binder as a component
 * factory, as `invoke$235` does for several registrations. The companion methods get the instance
 * as an explicit parameter and reach its captured state only through `target`.
 */
open class CapturedLambda5 : LambdaBase, (Any?) -> Any? {

    /**
     * Captured object that the entry points cast to the type they need: a RecordContextHolder in
     * `invoke$235`, an ApiValueReceiver in `invoke$236` and a RecordPanelScene in `invoke$240`.
     * The component factories below do not read it. A target of any other type makes those casts
     * throw ClassCastException.
     */
    @JvmField
    var target: Any? = null

    companion object {

        /**
         * Binds every recording-page component for one ComponentRegistry and returns Unit. Most
         * bindings share the load mode and dependency chosen below from the enter-animation state.
         * Others force LoadMode.IMMEDIATE or a freshly resolved lazy mode with no dependency, and
         * several are skipped entirely by their gates.
         */
        @JvmStatic
        fun `invoke$235`(lambda: CapturedLambda5, arg: Any?): Any? {
            // A null argument, or one that is not a ComponentRegistry, makes this cast throw
            // before anything is logged or bound.
            val registry = arg as ComponentRegistry
            Logger.logDebug("DMRecordMinorUIGroupComponent before createMinorComponents")
            // Both values come from the same captured holder. diContainer is used to resolve
            // services and is also passed to the title factory. vm acts as lifecycle owner for the
            // observer, as the view source for requireViewById, and as the scene captured by most
            // factory lambdas.
            val diContainer = (lambda.target as RecordContextHolder).diContainer
            val vm = (lambda.target as RecordContextHolder).creationVmLazy
            // The context is read later for the bulletin flag, the text-sticker flag and
            // UiGroupGate.shouldShow, so it must resolve before any of those checks run.
            val shortVideoContext = diContainer.resolve(ShortVideoContext::class.java, null)
            // This is the event holder for FeatureVariant.ACTIVITY_ENTER_ANIMATION_END. Its
            // current value decides the load mode pair that most bindings below receive.
            val shootReadyLiveData =
                diContainer.resolve(ActivityEventType::class.java, null)
                    .getEventHolder(FeatureVariant.ACTIVITY_ENTER_ANIMATION_END)
            // 入场动画已结束则立即加载，否则延迟加载并依赖该事件
            val (finalLoadMode, dependLiveData2) = if (shootReadyLiveData.value == true) {
                // Comparing with `== true` treats a null value as not finished. A holder that has
                // not emitted yet therefore takes the deferred branch, e.g. value null gives
                // (resolve(LAZY), shootReadyLiveData).
                LoadMode.IMMEDIATE to null
            } else {
                // The deferred pair carries the event LiveData itself. Every binding that passes
                // dependLiveData2 therefore waits on the same event, and the immediate pair passes
                // null, so no dependency is given.
                InitModeResolver.resolve(LoadMode.LAZY) to shootReadyLiveData
            }
            // The page component is refreshed right away when the animation has already ended.
            // Otherwise an observer owned by vm is attached to the event LiveData, so the observer
            // is tied to vm's lifecycle.
            val pageComponent = diContainer.resolve(RecordPageComponent::class.java, null)
            if (dependLiveData2 == null) {
                pageComponent.refreshData()
            } else {
                dependLiveData2.observe(vm, ObjectCaptureLambda(pageComponent, 175))
            }

            // The gesture controller is registered only when the beauty panel is not disabled, and
            // it follows the shared load mode and dependency.
            if (!BeautyPanelGate.isBeautyPanelDisabled()) {
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(RecordGestureController::class.java.name).append(" api ")
                            .append(BeautyControlApi::class.java.name)
                    )
                )
                // Each binding creates its own fresh ComponentRef and hands it to its factory
                // lambda. Refs are never shared between registrations in this method.
                val gestureRef = ComponentRef()
                // The arguments are owner, load mode, dependency, then two classes and the
                // factory. The log line above names the second class as the component and the
                // first as the api, and every registration in this file keeps that pairing.
                registry.binder.bind(
                    registry.owner,
                    finalLoadMode,
                    dependLiveData2,
                    BeautyControlApi::class.java,
                    RecordGestureController::class.java,
                    CapturedRegistryLambda(gestureRef, registry, vm, 62)
                )
            }

            // Both conditions must hold: minor UI must not be disabled on the device, and the
            // experiment flag's current value must be true. A false flag skips the registration
            // even on capable devices.
            if (!DeviceCapabilities.isMinorUiDisabled() && ExperimentHolder.flag.value) {
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(MinorUiComponent::class.java.name).append(" api ")
                            .append(MinorUiApi::class.java.name)
                    )
                )
                val minorUiRef = ComponentRef()
                // This binding passes LoadMode.IMMEDIATE and a null dependency instead of the
                // shared pair, so it does not follow the enter-animation state.
                registry.binder.bind(
                    registry.owner,
                    LoadMode.IMMEDIATE,
                    null,
                    MinorUiApi::class.java,
                    MinorUiComponent::class.java,
                    CapturedSceneLambda(minorUiRef, registry, vm, 124)
                )
            }

            //标题
            if (!shortVideoContext.creativeModel.initialModel.dmCameraModel.isBulletin) {
                // Skipped when the initial camera model is a bulletin, so in that case no title
                // component is bound.
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(DMRecordTitleComponent::class.java.name).append(" api ")
                            .append(DMRecordTitleApi::class.java.name)
                    )
                )
                // The title factory is a CapturedDiLambda, which also captures diContainer, unlike
                // the scene-based factories used elsewhere.
                val titleRef = ComponentRef()
                registry.binder.bind(
                    registry.owner,
                    LoadMode.IMMEDIATE,
                    null,
                    DMRecordTitleApi::class.java,
                    DMRecordTitleComponent::class.java,
                    CapturedDiLambda(titleRef, registry, vm, diContainer, 10)
                )
            }

            // The adapter is registered unconditionally and immediately, with AdapterHolder passed
            // as the api class.
            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(AdapterApi::class.java.name).append(" api ")
                        .append(AdapterHolder::class.java.name)
                )
            )
            val adapterRef = ComponentRef()
            registry.binder.bind(
                registry.owner,
                LoadMode.IMMEDIATE,
                null,
                AdapterHolder::class.java,
                AdapterApi::class.java,
                CapturedRegistryLambda(adapterRef, registry, vm, 64)
            )

            //闪光灯
            val flashId =
                FrameContainerFactory.createFrameContainer(vm.requireViewById<ViewGroup>(R.id.tzt))
            // The slot's initial visibility comes from SlotVisibilityGate: HIDE when the gate
            // reports hidden, otherwise SHOW.
            val flashState =
                if (SlotVisibilityGate.isHidden()) VisibilityState.HIDE else VisibilityState.SHOW
            // The log prefix differs here ("register slotUIComponent") because this registration
            // goes through bindSlot rather than bind.
            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register slotUIComponent ")
                        .append(FrontFlashHelper::class.java.name).append(" api ")
                        .append(AnimState::class.java.name)
                )
            )
            val flashRef = ComponentRef()
            // bindSlot takes three more arguments than bind: a host class (BaseFragment), the
            // container id produced by createFrameContainer from the R.id.tzt view, and the
            // initial visibility. The shared load mode and dependency still apply.
            registry.binder.bindSlot(
                registry.owner,
                finalLoadMode,
                dependLiveData2,
                AnimState::class.java,
                FrontFlashHelper::class.java,
                BaseFragment::class.java,
                flashId,
                flashState,
                CapturedSceneLambda(flashRef, registry, vm, 146)
            )

            //速度
            if (SpeedFeatureGate.isEnabled()) {
                // With the speed gate on, a lazy mode is resolved on the spot and no dependency is
                // passed. Both branches log the same text and bind the same classes, and they
                // differ only in mode, dependency and factory lambda.
                val resolve = InitModeResolver.resolve(LoadMode.LAZY)
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(SpeedSetupTask::class.java.name).append(" api ")
                            .append(BottomPanel::class.java.name)
                    )
                )
                val speedRef = ComponentRef()
                registry.binder.bind(
                    registry.owner,
                    resolve,
                    null,
                    BottomPanel::class.java,
                    SpeedSetupTask::class.java,
                    CapturedSceneLambda(speedRef, registry, vm, 128)
                )
            } else {
                // With the gate off, the speed setup follows the shared enter-animation pair
                // instead.
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(SpeedSetupTask::class.java.name).append(" api ")
                            .append(BottomPanel::class.java.name)
                    )
                )
                val speedRef = ComponentRef()
                registry.binder.bind(
                    registry.owner,
                    finalLoadMode,
                    dependLiveData2,
                    BottomPanel::class.java,
                    SpeedSetupTask::class.java,
                    CapturedSceneLambda(speedRef, registry, vm, 131)
                )
            }

            //小部件
            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(StickerPanelComponent::class.java.name).append(" api ")
                        .append(RecordStickerPanelViewModel::class.java.name)
                )
            )
            // The sticker panel follows the shared load mode and dependency, so it is deferred on
            // the event whenever the animation had not finished.
            val stickerRef = ComponentRef()
            registry.binder.bind(
                registry.owner,
                finalLoadMode,
                dependLiveData2,
                RecordStickerPanelViewModel::class.java,
                StickerPanelComponent::class.java,
                CapturedSceneLambda(stickerRef, registry, vm, 134)
            )

            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(LayoutTask::class.java.name).append(" api ")
                        .append(AlbumDockerBarApi::class.java.name)
                )
            )
            // The album dock layout task is bound immediately with no dependency, whatever the
            // animation state.
            val layoutRef = ComponentRef()
            registry.binder.bind(
                registry.owner,
                LoadMode.IMMEDIATE,
                null,
                AlbumDockerBarApi::class.java,
                LayoutTask::class.java,
                CapturedSceneLambda(layoutRef, registry, vm, 137)
            )

            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(RecordCommerceComponent::class.java.name).append(" api ")
                        .append(SceneTaskResult::class.java.name)
                )
            )
            // The commerce component follows the shared pair and is registered unconditionally.
            val commerceRef = ComponentRef()
            registry.binder.bind(
                registry.owner,
                finalLoadMode,
                dependLiveData2,
                SceneTaskResult::class.java,
                RecordCommerceComponent::class.java,
                CapturedSceneLambda(commerceRef, registry, vm, 141)
            )

            // Resolved once and used only by the filter panel binding, which passes no dependency.
            // The filter swipe scene below uses the shared pair instead.
            val lazyMode = InitModeResolver.resolve(LoadMode.LAZY)
            //滤镜
            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(FilterPanelComponent::class.java.name).append(" api ")
                        .append(FilterPanelViewModel::class.java.name)
                )
            )
            // The panel binding uses the lazy mode just resolved. The swipe scene, camera model
            // and filter component that follow each use the shared pair.
            val filterPanelRef = ComponentRef()
            registry.binder.bind(
                registry.owner,
                lazyMode,
                null,
                FilterPanelViewModel::class.java,
                FilterPanelComponent::class.java,
                CapturedSceneLambda(filterPanelRef, registry, vm, 154)
            )

            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(FilterSwipeScene::class.java.name).append(" api ")
                        .append(FilterPanelHost::class.java.name)
                )
            )
            val filterSwipeRef = ComponentRef()
            registry.binder.bind(
                registry.owner,
                finalLoadMode,
                dependLiveData2,
                FilterPanelHost::class.java,
                FilterSwipeScene::class.java,
                CapturedSceneLambda(filterSwipeRef, registry, vm, 160)
            )

            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(CameraModel::class.java.name).append(" api ")
                        .append(CameraState::class.java.name)
                )
            )
            // The camera model's factory is another CapturedLambda5, built with the ref and
            // registry but without vm.
            val cameraRef = ComponentRef()
            registry.binder.bind(
                registry.owner,
                finalLoadMode,
                dependLiveData2,
                CameraState::class.java,
                CameraModel::class.java,
                CapturedLambda5(cameraRef, registry, 270)
            )

            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(FilterComponent::class.java.name).append(" api ")
                        .append(FilterComponentType::class.java.name)
                )
            )
            // The filter component also gets a CapturedLambda5 factory that does not capture vm.
            val filterRef = ComponentRef()
            registry.binder.bind(
                registry.owner,
                finalLoadMode,
                dependLiveData2,
                FilterComponentType::class.java,
                FilterComponent::class.java,
                CapturedLambda5(filterRef, registry, 272)
            )
            // The slide owner is registered only when the slide feature gate is on, and then
            // immediately with no dependency.
            if (SlideFeatureGate.isEnabled()) {
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(ScopedOwner::class.java.name).append(" api ")
                            .append(SlideApi::class.java.name)
                    )
                )
                val slideRef = ComponentRef()
                registry.binder.bind(
                    registry.owner,
                    LoadMode.IMMEDIATE,
                    null,
                    SlideApi::class.java,
                    ScopedOwner::class.java,
                    CapturedSceneLambda(slideRef, registry, vm, 165)
                )
            }
            if (AbTestGate.variant() in 1..2 && !EffectSearchSwitchGate.isEffectSearchEnabled()) {
                // Both sub-branches bind the same classes. An enabled discover gate gives a
                // freshly resolved lazy mode with no dependency, otherwise the shared pair is
                // used.
                if (EffectDiscoverGate.isEnabled()) {
                    val resolve = InitModeResolver.resolve(LoadMode.LAZY)
                    RegisterLogger.log(
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("register component ")
                                .append(EffectDiscoverApi::class.java.name).append(" api ")
                                .append(EffectDiscoverViewModel::class.java.name)
                        )
                    )
                    val discoverRef = ComponentRef()
                    registry.binder.bind(
                        registry.owner,
                        resolve,
                        null,
                        EffectDiscoverViewModel::class.java,
                        EffectDiscoverApi::class.java,
                        CapturedSceneLambda(discoverRef, registry, vm, 92)
                    )
                } else {
                    RegisterLogger.log(
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("register component ")
                                .append(EffectDiscoverApi::class.java.name).append(" api ")
                                .append(EffectDiscoverViewModel::class.java.name)
                        )
                    )
                    val discoverRef = ComponentRef()
                    registry.binder.bind(
                        registry.owner,
                        finalLoadMode,
                        dependLiveData2,
                        EffectDiscoverViewModel::class.java,
                        EffectDiscoverApi::class.java,
                        CapturedSceneLambda(discoverRef, registry, vm, 97)
                    )
                }
            }

            //小部件信息弹窗
            if (InitModeResolver.isEffectInfoEnabled()) {
                // The resolver is given the mode from EffectInfoMode.current() rather than
                // LoadMode.LAZY, and no dependency is passed.
                val resolve = InitModeResolver.resolve(EffectInfoMode.current())
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(EffectInfoApi::class.java.name).append(" api ")
                            .append(EffectInfoViewModel::class.java.name)
                    )
                )
                val effectInfoRef = ComponentRef()
                registry.binder.bind(
                    registry.owner,
                    resolve,
                    null,
                    EffectInfoViewModel::class.java,
                    EffectInfoApi::class.java,
                    CapturedSceneLambda(effectInfoRef, registry, vm, 100)
                )
            } else {
                // With effect info off, the same classes are still registered, but under the
                // shared load mode and dependency.
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(EffectInfoApi::class.java.name).append(" api ")
                            .append(EffectInfoViewModel::class.java.name)
                    )
                )
                val effectInfoRef = ComponentRef()
                registry.binder.bind(
                    registry.owner,
                    finalLoadMode,
                    dependLiveData2,
                    EffectInfoViewModel::class.java,
                    EffectInfoApi::class.java,
                    CapturedSceneLambda(effectInfoRef, registry, vm, 106)
                )
            }

            // The search panel is registered only when effect search is enabled, which is exactly
            // the case in which the discover block above is skipped.
            if (EffectSearchSwitchGate.isEffectSearchEnabled()) {
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(EffectSearchPanel::class.java.name).append(" api ")
                            .append(StickerPanelState::class.java.name)
                    )
                )
                val searchRef = ComponentRef()
                registry.binder.bind(
                    registry.owner,
                    finalLoadMode,
                    dependLiveData2,
                    StickerPanelState::class.java,
                    EffectSearchPanel::class.java,
                    CapturedSceneLambda(searchRef, registry, vm, 108)
                )
            }

            //初始化Modeo组件
            ServiceManager.get().getService(IModeoInit::class.java).initialize()

            // This registration uses bindUiGroup, which takes a container id (R.id.tzs) and an
            // initial SHOW state in addition to the usual arguments.
            if (UiGroupGate.shouldShow(shortVideoContext)) {
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register uiGroupComponent ")
                            .append(UiGroupComponent::class.java.name).append(" api ")
                            .append(SceneLifecycle::class.java.name)
                    )
                )
                val uiGroupRef = ComponentRef()
                registry.binder.bindUiGroup(
                    registry.owner,
                    LoadMode.IMMEDIATE,
                    null,
                    SceneLifecycle::class.java,
                    UiGroupComponent::class.java,
                    R.id.tzs,
                    VisibilityState.SHOW,
                    CapturedSceneLambda(uiGroupRef, registry, vm, 155)
                )
            }

            // Bound immediately with a CapturedLambda5 factory. `invoke$237` below builds a
            // MaterialModelImpl, the implementation class named here.
            if (DeviceCapability.isMaterialEnabled()) {
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(MaterialModelImpl::class.java.name).append(" api ")
                            .append(MaterialModel::class.java.name)
                    )
                )
                val materialRef = ComponentRef()
                registry.binder.bind(
                    registry.owner,
                    LoadMode.IMMEDIATE,
                    null,
                    MaterialModel::class.java,
                    MaterialModelImpl::class.java,
                    CapturedLambda5(materialRef, registry, 237)
                )
            }

            // Bound immediately with a CapturedLambda5 factory. `invoke$239` below builds the
            // FilterModel named here.
            if (FilterModelGate.isEnabled()) {
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(FilterModel::class.java.name).append(" api ")
                            .append(InitResult::class.java.name)
                    )
                )
                val filterModelRef = ComponentRef()
                registry.binder.bind(
                    registry.owner,
                    LoadMode.IMMEDIATE,
                    null,
                    InitResult::class.java,
                    FilterModel::class.java,
                    CapturedLambda5(filterModelRef, registry, 239)
                )
            }

            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(StickerApiHolder::class.java.name).append(" api ")
                        .append(StickerActionCallback::class.java.name)
                )
            )
            // The sticker API holder is registered unconditionally and immediately, with a
            // CapturedLambda5 factory.
            val stickerApiRef = ComponentRef()
            registry.binder.bind(
                registry.owner,
                LoadMode.IMMEDIATE,
                null,
                StickerActionCallback::class.java,
                StickerApiHolder::class.java,
                CapturedLambda5(stickerApiRef, registry, 242)
            )

            // The progress component is bound only when the device capability reports progress
            // enabled, and then immediately.
            if (DeviceCapability.isProgressEnabled()) {
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(ProgressAssemImpl::class.java.name).append(" api ")
                            .append(ProgressAssemApi::class.java.name)
                    )
                )
                val progressRef = ComponentRef()
                registry.binder.bind(
                    registry.owner,
                    LoadMode.IMMEDIATE,
                    null,
                    ProgressAssemApi::class.java,
                    ProgressAssemImpl::class.java,
                    CapturedSceneLambda(progressRef, registry, vm, 118)
                )
            }

            // Under this flag the InfiniSticker slot panel is bound first, and then the text
            // sticker component. With the flag off, neither is registered.
            if (shortVideoContext.creativeModel.initialModel.dmCameraModel.enableTextStickerOnRecord) {
                RegisterLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register slotUIComponent ")
                            .append(InfiniStickerPanel::class.java.name).append(" api ")
                            .append(InfiniStickerVM2::class.java.name)
                    )
                )
                val infiniStickerRef = ComponentRef()
                // The slot is hosted by InfiniStickerView in container R.id.tzm and starts
                // visible. It follows the shared load mode and dependency, unlike the text sticker
                // component that is bound immediately after it.
                registry.binder.bindSlot(
                    registry.owner,
                    finalLoadMode,
                    dependLiveData2,
                    InfiniStickerVM2::class.java,
                    InfiniStickerPanel::class.java,
                    InfiniStickerView::class.java,
                    R.id.tzm,
                    VisibilityState.SHOW,
                    CapturedSceneLambda(infiniStickerRef, registry, vm, 150)
                )
                if (shortVideoContext.creativeModel.initialModel.dmCameraModel.enableTextStickerOnRecord) {
                    RegisterLogger.log(
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("register component ")
                                .append(TextStickerComponent::class.java.name).append(" api ")
                                .append(TextStickerApi::class.java.name)
                        )
                    )
                    val textStickerRef = ComponentRef()
                    registry.binder.bind(
                        registry.owner,
                        LoadMode.IMMEDIATE,
                        null,
                        TextStickerApi::class.java,
                        TextStickerComponent::class.java,
                        CapturedLambda5(textStickerRef, registry, 246)
                    )
                }
            }
            // The method produces no value of its own. Its effect is entirely the bindings and the
            // Modeo service initialisation above.
            return Unit
        }

        /**
         * Casts the argument to String and passes it to the captured ApiValueReceiver, then
         * returns Unit. A null or non-String argument throws at the cast.
         */
        @JvmStatic
        fun `invoke$236`(lambda: CapturedLambda5, arg: Any?): Any? {
            val value = arg as String
            (lambda.target as ApiValueReceiver).setApiValue(value)
            return Unit
        }

        /**
         * Factory for a MaterialModelImpl. It takes the uptime before construction, prepares the
         * component through ComponentRegistry, calls afterInit with that start time, and returns
         * the component.
         */
        @JvmStatic
        fun `invoke$237`(lambda: CapturedLambda5, arg: Any?): Any? {
            val diContainer = arg as DiContainer
            // Read before construction, so afterInit gets a value that predates both construction
            // and preparation. For example, if the time read here is 1000 ms and preparation ends
            // at 1012 ms, afterInit still receives 1000.
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<MaterialModel> = MaterialModelImpl(diContainer)
            // Preparation runs before afterInit, and the component is returned only after both
            // have run.
            ComponentRegistry.prepareComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        /**
         * Same build, prepare and afterInit sequence as above, but for a RecordFeatureComponent
         * typed as BaseComponent<RecordFeatureApi>.
         */
        @JvmStatic
        fun `invoke$238`(lambda: CapturedLambda5, arg: Any?): Any? {
            val diContainer = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordFeatureApi> = RecordFeatureComponent(diContainer)
            ComponentRegistry.prepareComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        /**
         * Same sequence, building a FilterModel exposed as BaseComponent<InitResult>, matching the
         * InitResult api class used in the FilterModel registration.
         */
        @JvmStatic
        fun `invoke$239`(lambda: CapturedLambda5, arg: Any?): Any? {
            val diContainer = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<InitResult> = FilterModel(diContainer)
            ComponentRegistry.prepareComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        /**
         * Same sequence for a RecordExtensionComponent. The argument must be a DiContainer, or the
         * cast throws before the timestamp is taken.
         */
        @JvmStatic
        fun `invoke$24`(lambda: CapturedLambda5, arg: Any?): Any? {
            val diContainer = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordExtensionApi> = RecordExtensionComponent(diContainer)
            ComponentRegistry.prepareComponent(component)
            component.afterInit(uptimeMillis)
            return component
        }

        /**
         * Binds the four panel-scene components against the captured RecordPanelScene and returns
         * Unit. Unlike `invoke$235`, it has no enter-animation dependency: the entry, state and
         * hint components are immediate, and the filter panel uses a resolved lazy mode.
         */
        @JvmStatic
        fun `invoke$240`(lambda: CapturedLambda5, arg: Any?): Any? {
            val registry = arg as ComponentRegistry
            // Each binding re-casts `target`, so all four factories capture the same scene object.
            // A target that is not a RecordPanelScene throws here, before any binding is made.
            val entryScene = lambda.target as RecordPanelScene
            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(SceneEntryComponent::class.java.name).append(" api ")
                        .append(SceneEntryApi::class.java.name)
                )
            )
            val entryRef = ComponentRef()
            registry.binder.bind(
                registry.owner,
                LoadMode.IMMEDIATE,
                null,
                SceneEntryApi::class.java,
                SceneEntryComponent::class.java,
                CapturedSceneLambda(entryRef, registry, entryScene, 116)
            )
            // The state component is bound immediately after the entry component, with its own ref
            // and the same registry.
            val stateScene = lambda.target as RecordPanelScene
            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(SceneStateComponent::class.java.name).append(" api ")
                        .append(SceneStateApi::class.java.name)
                )
            )
            val stateRef = ComponentRef()
            registry.binder.bind(
                registry.owner,
                LoadMode.IMMEDIATE,
                null,
                SceneStateApi::class.java,
                SceneStateComponent::class.java,
                CapturedSceneLambda(stateRef, registry, stateScene, 119)
            )
            // Resolved only after the two immediate bindings and used only for the filter panel
            // binding that follows, again with a null dependency.
            val lazyMode = InitModeResolver.resolve(LoadMode.LAZY)
            val filterScene = lambda.target as RecordPanelScene
            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(FilterPanelComponent::class.java.name).append(" api ")
                        .append(FilterPanelViewModel::class.java.name)
                )
            )
            val filterPanelRef = ComponentRef()
            registry.binder.bind(
                registry.owner,
                lazyMode,
                null,
                FilterPanelViewModel::class.java,
                FilterPanelComponent::class.java,
                CapturedSceneLambda(filterPanelRef, registry, filterScene, 121)
            )
            val hintScene = lambda.target as RecordPanelScene
            RegisterLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(SceneHintComponent::class.java.name).append(" api ")
                        .append(SceneHintApi::class.java.name)
                )
            )
            // The hint component uses a CapturedRegistryLambda factory, while the other three
            // bindings in this method use CapturedSceneLambda.
            val hintRef = ComponentRef()
            registry.binder.bind(
                registry.owner,
                LoadMode.IMMEDIATE,
                null,
                SceneHintApi::class.java,
                SceneHintComponent::class.java,
                CapturedRegistryLambda(hintRef, registry, hintScene, 63)
            )
            return Unit
        }
    }
}
