/*
 * Builds the components of a recording screen on demand. Each companion function receives an
 * instance of the class below plus one argument, casts the instance's two untyped fields to the
 * types it needs, and returns the result. Most functions treat the argument as a DiContainer and
 * follow the same steps: take a start time from SystemClock.uptimeMillis(), build one component
 * from the container and the captured object, register it with the ComponentRegistry2 held in
 * registry, then call afterInit with that start time. Five of them skip the registration step. Two
 * others treat the argument as a Boolean and close a sheet instead.
 */
package kotlin.jvm.internal

import app.ui.AigcRecordingComponent
import app.ui.CaptureConfig2
import app.ui.CaptureTask
import app.ui.ComponentDefault
import app.ui.ComponentRegistry2
import app.ui.DeviceFlags
import app.ui.DiContainer
import app.ui.DisturbingStickerWarningComponent
import app.ui.EffectPanelFactoryKt
import app.ui.GesturePresenterHost
import app.ui.LambdaBase
import app.ui.NoticeScene2
import app.ui.OptionSceneApi
import app.ui.PhotoSwapScene
import app.ui.ProgressAssemImpl
import app.ui.RecordCommerceComponent
import app.ui.RecordFlashBase
import app.ui.RecordStickerComponent3
import app.ui.RecordTabsFactory
import app.ui.SceneHost
import app.ui.ScopedOwner
import app.ui.SheetCloser
import app.ui.ShootConfigFactory
import app.ui.ShootNoticeScene
import app.ui.ShootSceneResult
import app.ui.ShootTabProvider
import app.ui.ShootVoiceChangeScene
import app.ui.ShootWayFlag
import app.ui.StoryShootTransitionScene
import app.ui.TopNotificationScene
import app.ui.UnidAssemImpl
import app.ui.ViewFactory4
import android.os.SystemClock
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.shortvideo.component.RecordPageComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.ShootPermissionPanel
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity
import com.ss.android.ugc.gamora.recorder.exit.ExitCoordinator
import com.ss.android.ugc.gamora.recorder.frontflash.FrontFlashHelper
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressController
import com.ss.android.ugc.gamora.recorder.speed.SpeedSetupTask
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * One instance carries the state for one use. The companion functions read registry and captured
 * from the instance passed as their first parameter, not through this. The same two fields serve
 * every function, so their runtime types vary by function. registry holds a ComponentRegistry2 or
 * a TuxSheet. captured holds a SceneHost, a PhotoSwapScene, a TTEPEffectPreviewActivity or a
 * SheetCloser. Each function's casts throw ClassCastException at the point of use if the fields
 * hold something else.
 */
@Suppress("UNCHECKED_CAST")
open class AwS385S0200000_20_I1 : LambdaBase(), Function1<Any?, Any?> {

    /**
     * Typed Any? so one class can hold different objects. Most factory functions cast it to
     * ComponentRegistry2 and register the new component in it, while invoke144 and invoke145 cast
     * it to TuxSheet. A function that reads it while it is null throws on the cast.
     */
    @JvmField
    var registry: Any? = null

    /**
     * The object each component is built around, or the closer used on the false branch of the
     * sheet functions. Most functions expect a SceneHost here; invoke12 expects a
     * TTEPEffectPreviewActivity, and invoke119 and invoke121 expect a PhotoSwapScene.
     */
    @JvmField
    var captured: Any? = null

    // each function holds the body of one lambda merged into this class. most of them
    // build a component for the given DiContainer, register it and mark its init time.
    companion object {
        /**
         * Builds the camera component from the activity's shortVideoContext. The activity in
         * captured must already hold that context with its camera model and creative info, because
         * both are read before construction.
         */
        @JvmStatic
        fun invoke12(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            // The cast throws if the argument is not a DiContainer, and also on null. Each
            // DiContainer function below starts with this same cast, so nothing is built or
            // registered for a bad argument.
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<CameraApiComponent>
            val startTime = SystemClock.uptimeMillis()
            // Both cameraComponentModel and creativeInfo are read from this one context object, so
            // the component gets the pair that belongs together.
            val context = (lambda.captured as TTEPEffectPreviewActivity).shortVideoContext
            // DeviceFlags.create() runs again on every call rather than once per instance. The
            // fourth argument is always null here.
            val component = CameraComponent(container, context.cameraComponentModel, context.creativeInfo, null, DeviceFlags.create())
            (lambda.registry as ComponentRegistry2).register(component)
            // The start time was taken before the constructor ran, so any span afterInit works out
            // from it includes construction and the registration above. uptimeMillis does not
            // follow wall-clock changes, so adjusting the clock between the two points does not
            // affect that span.
            component.afterInit(startTime)
            // The Any? return type lets one signature serve every component type in this class.
            return component
        }

        /**
         * Builds RecordStickerComponent3 with the container first and the host second, the reverse
         * of the (host, container) order most constructors here use.
         */
        @JvmStatic
        fun invoke13(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<AigcOptimizationApi>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = RecordStickerComponent3(container, host)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds DisturbingStickerWarningComponent, also with the container first and the host
         * second.
         */
        @JvmStatic
        fun invoke14(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<ExportComponent>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = DisturbingStickerWarningComponent(container, host)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Passes an explicit null as the third argument to RecordPageComponent, where invoke126
         * and invoke135 pass a view id resource. The cast gives the null literal the Int? type
         * that parameter takes.
         */
        @JvmStatic
        fun invoke15(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<ShortVideoComponentApi>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = RecordPageComponent(host, container, null as Int?)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds ProgressAssemImpl with the container first and the SceneHost second.
         */
        @JvmStatic
        fun invoke118(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<ProgressState>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = ProgressAssemImpl(container, host)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * captured must be a PhotoSwapScene here, not a SceneHost. The scene goes first into
         * TopNotificationScene and the container second.
         */
        @JvmStatic
        fun invoke119(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<PhotoSwapResult>
            val startTime = SystemClock.uptimeMillis()
            val scene = lambda.captured as PhotoSwapScene
            val component = TopNotificationScene(scene, container)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Passes an integer constant, the value of ShootWayFlag.isEnabled() and null. invoke123
         * builds the same type with 0, false and null instead, so the two differ only in these
         * arguments.
         */
        @JvmStatic
        fun invoke120(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<DialogTaskResult>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            // The flag is read once here, at build time, and passed as a plain Boolean. A later
            // change to the flag does not reach the instance built now.
            val component = NoticeScene2(host, container, 2131831259, ShootWayFlag.isEnabled(), null)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds a view through ViewFactory4 using a config derived from the scene's
         * lazyBeautyFilter. The config is built before the factory call and registration, so a
         * failure while reading the config leaves nothing registered.
         */
        @JvmStatic
        fun invoke121(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<?>
            val startTime = SystemClock.uptimeMillis()
            val scene = lambda.captured as PhotoSwapScene
            val viewId = online.lihon.tiktok.R.id.tzj
            // Reads the lazyBeautyFilter value straight through its delegate's getValue, passing
            // the scene as the receiver and the first entry of the class's delegated-property
            // array as the property. The result must be a CaptureConfig2, or the cast throws
            // before any component exists.
            val config = ShootConfigFactory.createShootConfig(scene.lazyBeautyFilter.getValue(scene, PhotoSwapScene.`$$delegatedProperties`[0]) as CaptureConfig2)
            // The factory receives the container, the scene, the view id and the derived config,
            // in that order.
            val component = ViewFactory4.create(container, scene, viewId, config)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds ShootVoiceChangeScene with the host first and the container second.
         */
        @JvmStatic
        fun invoke122(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<VoiceChangeResult>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = ShootVoiceChangeScene(host, container)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Same type as invoke120, but with 0 and false in place of the constant and the flag. This
         * version does not read ShootWayFlag at all.
         */
        @JvmStatic
        fun invoke123(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<DialogTaskResult>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = NoticeScene2(host, container, 0, false, null)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds ShootSceneResult with the host first and the container second.
         */
        @JvmStatic
        fun invoke124(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<ShootResult>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = ShootSceneResult(host, container)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds the record tabs from two tab lists, a primary list and a quick-shoot list.
         * invoke129 repeats these steps exactly.
         */
        @JvmStatic
        fun invoke125(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<?>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            // A separate ShootTabProvider is created for each list. Both lists are built from the
            // same container.
            val primaryTabs = ShootTabProvider().buildPrimaryTabs(container)
            val quickShootTabs = ShootTabProvider().buildQuickShootTabs(container)
            // The last argument is always false here. The factory receives the host, the container
            // and both lists in that order.
            val component = RecordTabsFactory.create(host, container, primaryTabs, quickShootTabs, false)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Same RecordPageComponent constructor as invoke15, but with a view id in place of null.
         * invoke135 is identical to this function.
         */
        @JvmStatic
        fun invoke126(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<ShortVideoComponentApi>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val viewId = online.lihon.tiktok.R.id.u05
            val component = RecordPageComponent(host, container, viewId)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds ExitCoordinator with the host first and the container second.
         */
        @JvmStatic
        fun invoke127(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<GridApi>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = ExitCoordinator(host, container)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds SpeedSetupTask with the host first and the container second. invoke131 repeats
         * this exactly.
         */
        @JvmStatic
        fun invoke128(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<BottomPanel2>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = SpeedSetupTask(host, container)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Identical to invoke125: two new providers, both tab lists, and false as the last
         * argument.
         */
        @JvmStatic
        fun invoke129(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<?>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val primaryTabs = ShootTabProvider().buildPrimaryTabs(container)
            val quickShootTabs = ShootTabProvider().buildQuickShootTabs(container)
            val component = RecordTabsFactory.create(host, container, primaryTabs, quickShootTabs, false)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds StoryShootTransitionScene with the host first and the container second.
         */
        @JvmStatic
        fun invoke130(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<StoryShootResult>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = StoryShootTransitionScene(host, container)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Same steps as invoke128, building SpeedSetupTask from the host and the container.
         */
        @JvmStatic
        fun invoke131(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<BottomPanel2>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = SpeedSetupTask(host, container)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds CaptureTask with the host first and the container second.
         */
        @JvmStatic
        fun invoke132(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<SplitShootApi>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = CaptureTask(host, container)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds OptionSceneApi as (container, host, view id). invoke136 repeats this exactly, and
         * invoke134 and invoke138 use the same view id constant.
         */
        @JvmStatic
        fun invoke133(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<OptionSceneViewModel>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val viewId = online.lihon.tiktok.R.id.tzu
            val component = OptionSceneApi(container, host, viewId)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * createStickerAction takes the view id first, then the host, then the container. This is
         * the reverse of OptionSceneApi's order even though the view id is the same one.
         */
        @JvmStatic
        fun invoke134(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<?>
            val startTime = SystemClock.uptimeMillis()
            val viewId = online.lihon.tiktok.R.id.tzu
            val host = lambda.captured as SceneHost
            val component = EffectPanelFactoryKt.createStickerAction(viewId, host, container)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Same constructor and view id as invoke126.
         */
        @JvmStatic
        fun invoke135(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<ShortVideoComponentApi>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val viewId = online.lihon.tiktok.R.id.u05
            val component = RecordPageComponent(host, container, viewId)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Repeats invoke133 exactly.
         */
        @JvmStatic
        fun invoke136(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<OptionSceneViewModel>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val viewId = online.lihon.tiktok.R.id.tzu
            val component = OptionSceneApi(container, host, viewId)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds UnidAssemImpl with the host first and the container second.
         */
        @JvmStatic
        fun invoke137(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<AlbumDockerBarApi>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = UnidAssemImpl(host, container)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds ScopedOwner as (container, host, view id) with the same view id as invoke133.
         */
        @JvmStatic
        fun invoke138(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<ScopedComponentType>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val viewId = online.lihon.tiktok.R.id.tzu
            val component = ScopedOwner(container, host, viewId)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds RecordProgressController as (container, host, view id). invoke147 passes the same
         * view id constant.
         */
        @JvmStatic
        fun invoke139(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<LifecycleHost>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val viewId = online.lihon.tiktok.R.id.tzs
            val component = RecordProgressController(container, host, viewId)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds ShootNoticeScene from the host and the container. invoke142 repeats this exactly.
         */
        @JvmStatic
        fun invoke140(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<NoticePanel>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = ShootNoticeScene(host, container)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds RecordCommerceComponent with the host first and the container second.
         */
        @JvmStatic
        fun invoke141(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<SceneTaskResult>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = RecordCommerceComponent(host, container)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        @JvmStatic
        fun invoke142(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<NoticePanel>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = ShootNoticeScene(host, container)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds ShootPermissionPanel and calls afterInit but never reads registry. This function
         * therefore still runs when registry is null or holds another type.
         */
        @JvmStatic
        fun invoke143(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<ChooseMusicState>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = ShootPermissionPanel(host, container)
            component.afterInit(startTime)
            return component
        }

        /**
         * The Boolean argument picks which object closes the sheet. true casts registry to
         * TuxSheet and calls dismissAllowingStateLoss; false casts captured to SheetCloser and
         * calls close. Only the field for the branch taken is cast, so the other field may hold
         * anything. A null or non-Boolean argument throws on the first cast.
         */
        @JvmStatic
        fun invoke144(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            if (dc as Boolean) {
                (lambda.registry as TuxSheet).dismissAllowingStateLoss()
            } else {
                (lambda.captured as SheetCloser).close()
            }
            // Returns Unit because closing produces no value, while the shared signature still
            // needs one.
            return Unit
        }

        /**
         * Same two branches as invoke144. registry must hold a TuxSheet when the argument is true,
         * and captured must hold a SheetCloser when it is false.
         */
        @JvmStatic
        fun invoke145(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            if (dc as Boolean) {
                (lambda.registry as TuxSheet).dismissAllowingStateLoss()
            } else {
                (lambda.captured as SheetCloser).close()
            }
            return Unit
        }

        /**
         * Builds FrontFlashHelper with false as its third argument and does not register it. The
         * only things used are the container, the host and afterInit.
         */
        @JvmStatic
        fun invoke146(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<AnimState>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = FrontFlashHelper(host, container, false)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds AigcRecordingComponent as (container, host, view id), using the same view id as
         * invoke139.
         */
        @JvmStatic
        fun invoke147(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<AigcComponentApi>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val viewId = online.lihon.tiktok.R.id.tzs
            val component = AigcRecordingComponent(container, host, viewId)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds CameraSpecComponent from the host and the container, calls afterInit, and never
         * reads registry.
         */
        @JvmStatic
        fun invoke148(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<CameraSpecApi>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = com.ss.android.ugc.aweme.shortvideo.cameraspec.CameraSpecComponent(host, container)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds GesturePresenterHost with a view id and ComponentDefault.DEFAULT after the host
         * and the container. invoke151 repeats this exactly.
         */
        @JvmStatic
        fun invoke149(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<CameraGestureController>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = GesturePresenterHost(host, container, online.lihon.tiktok.R.id.jb1, ComponentDefault.DEFAULT)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds InfiniStickerComponent from the host and the container without registering it.
         * registry is not read.
         */
        @JvmStatic
        fun invoke150(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<StickerRepository4>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = com.ss.android.ugc.aweme.infinisticker.InfiniStickerComponent(host, container)
            component.afterInit(startTime)
            return component
        }

        /**
         * Identical to invoke149: same view id, same default and the same registration.
         */
        @JvmStatic
        fun invoke151(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<CameraGestureController>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = GesturePresenterHost(host, container, online.lihon.tiktok.R.id.jb1, ComponentDefault.DEFAULT)
            (lambda.registry as ComponentRegistry2).register(component)
            component.afterInit(startTime)
            return component
        }

        /**
         * Builds RecordFlashBase from only the host and the container, with no extra flag, unlike
         * FrontFlashHelper in invoke146. It is not registered and registry is not read.
         */
        @JvmStatic
        fun invoke152(lambda: AwS385S0200000_20_I1, dc: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val container = dc as DiContainer
            // factory for BaseComponent<AnimState>
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val component = RecordFlashBase(host, container)
            component.afterInit(startTime)
            return component
        }
    }
}
