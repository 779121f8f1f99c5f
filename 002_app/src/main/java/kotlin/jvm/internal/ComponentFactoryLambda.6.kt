/*
 * Holds the static bodies of one-argument function objects used while the recording screen is set
 * up; each body takes the function object and its argument, casts both to the types it expects,
 * and returns Unit or a newly built component. Most bodies are component factories: they get a DI
 * container, read the uptime clock, build a component from the container and the captured scene or
 * context, attach it through ComponentRegistry2 and call afterInit with that start time. One body
 * registers a fixed series of API-to-component pairs, each with a fresh ComponentBinder and a
 * further function object as its factory. Others update effect-discover state and then reload
 * effects, bind a panel into a scope, or fill an effect-panel config from a shared flag holder.
 */
package kotlin.jvm.internal

import android.os.SystemClock
import beauty.BeautyPanelHost
import camera.CameraApi
import com.bytedance.creativex.recorder.beauty.BeautyComposer
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.cameraspec.CameraSpecComponent
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverPanelState
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.aweme.shortvideo.filter.FilterComponent
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.OptionalComponents
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.UgcTemplatePreviewPresenter
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlComponent
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.PanelComponent
import com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.ShootPermissionPanel
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressController
import com.ss.android.ugc.gamora.recorder.sticker.StickerLogicComponent
import app.ui.AbTestGate3
import app.ui.ActivityEventType
import common.BooleanRef
import app.ui.CaptureConfig2
import common.CaptureModeApi
import common.CaptureModeComponent
import app.ui.ComponentBinder
import common.ComponentLogger
import app.ui.ComponentRegistry2
import common.ComponentScope
import app.ui.DeviceFlags
import common.DiContainer
import app.ui.DisplayOptions
import common.EffectDiscoverCategoryEvent
import common.EffectDiscoverComponent
import common.EffectDiscoverEvent
import common.EffectPanelConfig
import app.ui.EffectPluginChecker
import common.ExtensionApi
import common.ExtensionComponent
import app.ui.FeatureFlags89
import common.FeatureGate
import app.ui.FeatureVariant
import app.ui.FilterApi
import common.LambdaBase
import app.ui.LoadMode
import common.ObjectRef
import common.PanelApi
import common.PanelBinderProvider
import app.ui.RecordAdapterApi
import app.ui.RecordAdapterComponent
import common.RecordPanelComponent
import common.RecordPanelLogicComponent
import common.RecordPanelScene
import common.RecordStateApi
import common.RecordStateComponent
import app.ui.SceneComponentHolder
import app.ui.SceneHost
import app.ui.ServiceLocator5
import common.ShootConfigComponent
import common.StageApi
import common.StageComponent
import app.ui.StickerBarScene
import app.ui.StickerBinder
import common.StickerComponents
import common.StringBuilderUtils
import common.TimelineApi
import app.ui.TimelineComponent
import online.lihon.tiktok.R
import sticker.StickerApi

/**
 * Merged lambda bodies that build and register record-scene components.
 * [registry] and [captured] hold the values captured by the lambda.
 */
class ComponentFactoryLambda : LambdaBase, Function1<Any?, Any?> {
    /**
     * First captured value; its type depends on the body that runs: EffectDiscoverViewModel in the
     * two effect-discover bodies, OptionalComponents in the registration body, PanelComponent in
     * the panel-binding body and BooleanRef in the config body. Each body casts it, so a value of
     * the wrong type throws ClassCastException there.
     */
    @JvmField
    var registry: Any? = null

    /**
     * Second captured value, cast per body to an event, ExteriorVideoRecordScene,
     * ShortVideoContext, SceneHost, RecordPanelScene, ComponentScope, TikTokCameraBaseGroupScene
     * or CaptureConfig2; several factory bodies read only this field and ignore registry.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Every body here has the shape (lambda, arg) -> Any: it reads the two fields from the lambda,
     * casts arg to the one type it expects, and returns Unit or the created component, so callers
     * must supply the right argument type for the body they reach.
     */
    companion object {
        @JvmStatic
        fun `invoke$80`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            // Runs with the current panel state: it first pushes a state change built from the
            // captured event, then reloads effects for that event's category key, reusing the
            // search keyword already held in state so the active search is kept.
            val state = arg as EffectDiscoverPanelState
            (lambda.registry as EffectDiscoverViewModel).setStateImmediate(
                CapturingLambda(lambda.captured as EffectDiscoverEvent, 156)
            )
            (lambda.registry as EffectDiscoverViewModel).loadEffects(
                (lambda.captured as EffectDiscoverCategoryEvent).categoryKey, false, state.searchKeyWord
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$81`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            // Same flow as the previous body, except that it passes an empty string instead of a
            // category key to loadEffects and builds its state lambda with a different number; the
            // search keyword still comes from the state argument.
            val state = arg as EffectDiscoverPanelState
            (lambda.registry as EffectDiscoverViewModel).setStateImmediate(
                CapturingLambda(lambda.captured as EffectDiscoverEvent, 152)
            )
            (lambda.registry as EffectDiscoverViewModel).loadEffects("", false, state.searchKeyWord)
            return Unit
        }

        @JvmStatic
        fun `invoke$82`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            // uptimeMillis is read before the constructor runs, so the time handed to afterInit
            // predates construction; this clock is monotonic and does not jump with wall-clock
            // changes. The same pattern repeats in each factory body below.
            val startTime = SystemClock.uptimeMillis()
            // The camera component takes its model and creative info from the short-video context
            // of the captured exterior scene; the fourth constructor argument is passed as null.
            val context = (lambda.captured as ExteriorVideoRecordScene).shortVideoContext
            val component = CameraComponent(
                container,
                context.cameraComponentModel,
                context.creativeInfo,
                null,
                DeviceFlags.get()
            )
            // Attach comes before afterInit, an order shared by most factories here.
            ComponentRegistry2.attach(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$83`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            ServiceLocator5.get().applicationService.isDebug()
            // stickerRef and closePanelOnDownload are mutable holders, so the function objects
            // built below keep references to them; both are settled before createEffectPanel
            // receives those function objects.
            val stickerRef = ObjectRef<Any?>()
            val closePanelOnDownload = BooleanRef()
            closePanelOnDownload.element = true
            val gateEnabled = FeatureGate.isEnabled()
            // Preselection needs both parts: the gate or the plugin check must pass, and
            // recordParam must equal one of the two literal values. For example, with the gate
            // off, the plugin available and recordParam "customizedSticker", the current sticker
            // is stored and closing on download is turned off; with any other recordParam,
            // stickerRef stays null and the flag stays true.
            if ((gateEnabled || EffectPluginChecker.isAvailable()) &&
                ((lambda.captured as ExteriorVideoRecordScene).shortVideoContext.recordParam == "mobileStickTemplate" ||
                    (lambda.captured as ExteriorVideoRecordScene).shortVideoContext.recordParam == "customizedSticker")
            ) {
                stickerRef.element = StickerBinder.currentSticker()
                closePanelOnDownload.element = false
            }
            // DisplayOptions gets true as its first value only when FeatureFlags89 is on and
            // AbTestGate3 is off; the config callback captures closePanelOnDownload, and the
            // parameter callback captures stickerRef together with the scene.
            val component = StickerComponents.createEffectPanel(
                "default",
                container,
                CapturingLambda(closePanelOnDownload, 164),
                DisplayOptions(FeatureFlags89.isEnabled() && !AbTestGate3.isEnabled(), true),
                ParamLambda("default", stickerRef, lambda.captured as ExteriorVideoRecordScene, 0),
                16
            )
            ComponentRegistry2.attach(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$84`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            // Here the argument is the registry whose registrar and owner receive every
            // registration, while registry on the lambda holds OptionalComponents and captured
            // holds the exterior scene.
            val componentRegistry = arg as ComponentRegistry2
            val scene = lambda.captured as ExteriorVideoRecordScene
            // All registrations in this body use the same immediate load mode and null as the
            // third argument; only the API class, component class and factory change.
            val mode = LoadMode.IMMEDIATE
            // Each registration is preceded by a log line of the form "register component
            // <component class> api <API class>", built from a builder that acquire supplies and
            // release turns into the logged text.
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("register component ").append(CameraComponent::class.java.name)
                        .append(" api ").append(CameraApi::class.java.name)
                )
            )
            // Every API gets its own new ComponentBinder, and the factory object captures that
            // binder along with the registry, so no binder is shared between components.
            val cameraBinder = ComponentBinder()
            // The camera factory also captures the scene, since it needs the scene's short-video
            // context when it finally builds the component.
            componentRegistry.registrar.register(
                componentRegistry.owner, mode, null, CameraApi::class.java, CameraComponent::class.java,
                ComponentFactoryLambda(cameraBinder, componentRegistry, scene, 82)
            )
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("register component ").append(RecordControlComponent::class.java.name)
                        .append(" api ").append(RecordControlApi::class.java.name)
                )
            )
            val recordControlBinder = ComponentBinder()
            componentRegistry.registrar.register(
                componentRegistry.owner, mode, null, RecordControlApi::class.java, RecordControlComponent::class.java,
                CapturingLambda(recordControlBinder, componentRegistry, 158)
            )
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("register component ").append(RecordAdapterComponent::class.java.name)
                        .append(" api ").append(RecordAdapterApi::class.java.name)
                )
            )
            val recordAdapterBinder = ComponentBinder()
            componentRegistry.registrar.register(
                componentRegistry.owner, mode, null, RecordAdapterApi::class.java, RecordAdapterComponent::class.java,
                CapturingLambda(recordAdapterBinder, componentRegistry, 159)
            )
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("register component ").append(FilterComponent::class.java.name)
                        .append(" api ").append(FilterApi::class.java.name)
                )
            )
            val filterBinder = ComponentBinder()
            componentRegistry.registrar.register(
                componentRegistry.owner, mode, null, FilterApi::class.java, FilterComponent::class.java,
                CapturingLambda(filterBinder, componentRegistry, 160)
            )
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("register component ").append(BeautyComposer::class.java.name)
                        .append(" api ").append(BeautyPanelHost::class.java.name)
                )
            )
            val beautyBinder = ComponentBinder()
            // The beauty pair is registered with BeautyPanelHost as the API and BeautyComposer as
            // the implementation, through a RegistrationLambda rather than a CapturingLambda.
            componentRegistry.registrar.register(
                componentRegistry.owner, mode, null, BeautyPanelHost::class.java, BeautyComposer::class.java,
                RegistrationLambda(beautyBinder, componentRegistry, 393)
            )
            // The sticker pairing is the only conditional step: when effectPanelEntrance is false,
            // StickerApi is not registered at all, and the remaining pairs still follow in the
            // same order.
            if ((lambda.registry as OptionalComponents).effectPanelEntrance) {
                // Same captured scene as above, read again for the sticker factory, which checks
                // its short-video context to decide on sticker preselection.
                val entranceScene = lambda.captured as ExteriorVideoRecordScene
                ComponentLogger.log(
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("register component ").append(StickerLogicComponent::class.java.name)
                            .append(" api ").append(StickerApi::class.java.name)
                    )
                )
                val stickerBinder = ComponentBinder()
                componentRegistry.registrar.register(
                    componentRegistry.owner, mode, null, StickerApi::class.java, StickerLogicComponent::class.java,
                    ComponentFactoryLambda(stickerBinder, componentRegistry, entranceScene, 83)
                )
            }
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("register component ").append(PanelComponent::class.java.name)
                        .append(" api ").append(PanelApi::class.java.name)
                )
            )
            val panelBinder = ComponentBinder()
            componentRegistry.registrar.register(
                componentRegistry.owner, mode, null, PanelApi::class.java, PanelComponent::class.java,
                CapturingLambda(panelBinder, componentRegistry, 161)
            )
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("register component ").append(StageComponent::class.java.name)
                        .append(" api ").append(StageApi::class.java.name)
                )
            )
            val stageBinder = ComponentBinder()
            componentRegistry.registrar.register(
                componentRegistry.owner, mode, null, StageApi::class.java, StageComponent::class.java,
                CapturingLambda(stageBinder, componentRegistry, 162)
            )
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("register component ").append(CaptureModeComponent::class.java.name)
                        .append(" api ").append(CaptureModeApi::class.java.name)
                )
            )
            val captureModeBinder = ComponentBinder()
            componentRegistry.registrar.register(
                componentRegistry.owner, mode, null, CaptureModeApi::class.java, CaptureModeComponent::class.java,
                CapturingLambda(captureModeBinder, componentRegistry, 163)
            )
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("register component ").append(TimelineComponent::class.java.name)
                        .append(" api ").append(TimelineApi::class.java.name)
                )
            )
            val timelineBinder = ComponentBinder()
            componentRegistry.registrar.register(
                componentRegistry.owner, mode, null, TimelineApi::class.java, TimelineComponent::class.java,
                CapturingLambda(timelineBinder, componentRegistry, 165)
            )
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("register component ").append(RecordStateComponent::class.java.name)
                        .append(" api ").append(RecordStateApi::class.java.name)
                )
            )
            val recordStateBinder = ComponentBinder()
            componentRegistry.registrar.register(
                componentRegistry.owner, mode, null, RecordStateApi::class.java, RecordStateComponent::class.java,
                CapturingLambda(recordStateBinder, componentRegistry, 166)
            )
            ComponentLogger.log(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("register component ").append(ExtensionComponent::class.java.name)
                        .append(" api ").append(ExtensionApi::class.java.name)
                )
            )
            val extensionBinder = ComponentBinder()
            // The extension pair is the last registration and uses a BindingLambda as its factory.
            componentRegistry.registrar.register(
                componentRegistry.owner, mode, null, ExtensionApi::class.java, ExtensionComponent::class.java,
                BindingLambda(extensionBinder, componentRegistry, 109)
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$85`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            (arg as PanelBinderProvider).panelBinder()
                .bind(lambda.registry as PanelComponent, lambda.captured as ComponentScope)
            return Unit
        }

        @JvmStatic
        fun `invoke$86`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // The template preview presenter is built from the captured camera group scene; unlike
            // most factories here, this body calls no attach before afterInit.
            val component = UgcTemplatePreviewPresenter(lambda.captured as TikTokCameraBaseGroupScene, container)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$87`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // Asks the container for the ActivityEventType API and takes its event for the end of
            // the activity enter animation, so the beauty-filter host can react to it.
            val enterAnimationEnd = container.getApi(ActivityEventType::class.java, null)
                .event(FeatureVariant.ACTIVITY_ENTER_ANIMATION_END)
            // The captured config may be typed as nullable, and the host component gets whether it
            // is present as its third argument and its scene config as the fourth; "record" is
            // passed as the host's fixed label.
            val config = lambda.captured as CaptureConfig2?
            val component = BeautyFilterHostComponent(
                container,
                "record",
                config != null,
                config!!.sceneConfig,
                enterAnimationEnd
            )
            ComponentRegistry2.attach(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$88`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            ServiceLocator5.get().applicationService.isDebug()
            val stickerRef = ObjectRef<Any?>()
            val closePanelOnDownload = BooleanRef()
            closePanelOnDownload.element = true
            // Same preselection rule as the exterior-scene sticker factory, but the record
            // parameter is read straight from a captured ShortVideoContext instead of from a
            // scene.
            val gateEnabled = FeatureGate.isEnabled()
            if ((gateEnabled || EffectPluginChecker.isAvailable()) &&
                ((lambda.captured as ShortVideoContext).recordParam == "mobileStickTemplate" ||
                    (lambda.captured as ShortVideoContext).recordParam == "customizedSticker")
            ) {
                stickerRef.element = StickerBinder.currentSticker()
                closePanelOnDownload.element = false
            }
            // The config callback here captures the flag holder and the short-video context, so it
            // can apply restricted-mode rules when the panel config is filled.
            val component = StickerComponents.createEffectPanel(
                "default",
                container,
                ComponentFactoryLambda(closePanelOnDownload, lambda.captured as ShortVideoContext, 89),
                DisplayOptions(FeatureFlags89.isEnabled() && !AbTestGate3.isEnabled(), true),
                ParamLambda("default", stickerRef, lambda.captured as ShortVideoContext, 1),
                16
            )
            ComponentRegistry2.attach(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$89`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            // Fills the panel config in place: the item list comes from LambdaArrays, and
            // closePanelOnDownload copies whatever the holder contains when this body runs, not
            // its value when the holder was captured.
            val config = arg as EffectPanelConfig
            config.items = LambdaArrays.getArray(203)
            config.closePanelOnDownload = (lambda.registry as BooleanRef).element
            // Restricted mode can only switch the entrance off; outside it, showEntrance keeps
            // whatever value the config already had.
            if ((lambda.captured as ShortVideoContext).isRestrictedMode()) {
                config.showEntrance = false
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$9`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // Wraps the captured scene host and container in a holder component, then follows the
            // usual attach-then-afterInit order.
            val component = SceneComponentHolder(lambda.captured as SceneHost, container)
            ComponentRegistry2.attach(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$90`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // The shoot-config component is built from the container and the captured short-video
            // context.
            val component = ShootConfigComponent(container, lambda.captured as ShortVideoContext)
            ComponentRegistry2.attach(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$91`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // The progress controller receives a view id from the R resources alongside the
            // container and scene host.
            val component = RecordProgressController(container, lambda.captured as SceneHost, R.id.tzs)
            ComponentRegistry2.attach(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$92`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // This body and the one that builds EffectDiscoverComponent further down are the same:
            // both build the component from the container and the captured scene host.
            val component = EffectDiscoverComponent(container, lambda.captured as SceneHost)
            ComponentRegistry2.attach(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$93`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // The sticker action component comes from a StickerComponents factory call given a
            // resource id, the scene host and the container, rather than from a constructor.
            val component = StickerComponents.createStickerAction(R.id.tzu, lambda.captured as SceneHost, container)
            ComponentRegistry2.attach(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$94`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // The sticker bar scene is built with its own resource id, the scene host and the
            // container, then attached and initialised like the others.
            val component = StickerBarScene(R.id.u09, lambda.captured as SceneHost, container)
            ComponentRegistry2.attach(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$95`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // The record panel scene supplies both the panel config and itself to the component,
            // and a SceneLambda capturing the same scene is passed as the last constructor
            // argument.
            val panelScene = lambda.captured as RecordPanelScene
            val component = RecordPanelComponent(
                panelScene.panelConfig,
                panelScene,
                container,
                SceneLambda(panelScene, 203)
            )
            ComponentRegistry2.attach(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$96`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // The permission panel gets no attach call before afterInit, unlike most factories
            // here.
            val component = ShootPermissionPanel(lambda.captured as SceneHost, container)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$97`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // Same construction as the earlier EffectDiscoverComponent factory.
            val component = EffectDiscoverComponent(container, lambda.captured as SceneHost)
            ComponentRegistry2.attach(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$98`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // The logic component for the record panel takes the captured panel scene first and
            // the container second, reversing the argument order used by most components here.
            val component = RecordPanelLogicComponent(lambda.captured as RecordPanelScene, container)
            ComponentRegistry2.attach(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun `invoke$99`(lambda: ComponentFactoryLambda, arg: Any?): Any {
            val container = arg as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // The camera spec component is built from the scene host and container, and, as with
            // the permission panel, no attach call comes before afterInit.
            val component = CameraSpecComponent(lambda.captured as SceneHost, container)
            component.afterInit(startTime)
            return component
        }
    }
}
