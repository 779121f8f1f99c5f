/*
 * Builds recording-screen components and applies small state updates through one holder class
 * whose two untyped fields carry the needed values. Most companion functions are factories: they
 * cast the input to a DiContainer and record a start time. Each then constructs a component from
 * the value in captured, registers it through ComponentRegistry2 and calls afterInit with that
 * time. The other functions use the fields as carried data to finish a pending cache request, copy
 * effect data into an EffectState7, notify a panel listener or open the cover editor route. Every
 * function casts both fields to exact types, so a holder filled for another function throws
 * ClassCastException.
 */
package kotlin.jvm.internal

import app.ui.AigcRecordingComponent
import app.ui.AwemeLocalCache
import app.ui.CameraSourceGate
import app.ui.CaptureTask
import app.ui.ComponentRegistry2
import app.ui.ComposeListCallbacks
import app.ui.CoverEditCallback
import app.ui.CoverType
import app.ui.DiContainer
import app.ui.DisplayOptions
import app.ui.DisturbingStickerWarningComponent
import app.ui.EditorTabType
import app.ui.EffectInfo2
import app.ui.EffectState6
import app.ui.EffectState7
import app.ui.FeatureAssemFactory
import app.ui.FilterComponent22
import app.ui.FilterRatio
import app.ui.FirstFrameComponent
import app.ui.IdedAssemConfig
import app.ui.IdedAssemImpl
import app.ui.LambdaBase
import app.ui.LightningTask
import app.ui.ModelSpec
import app.ui.MusicPanelComponent2
import app.ui.NoticeScene2
import app.ui.OptionSceneApi
import app.ui.PanelState9
import app.ui.ProgressSceneTask
import app.ui.RecordCommerceComponent
import app.ui.RecordNowTask
import app.ui.RecordStickerComponent2
import app.ui.RecordStickerComponent3
import app.ui.RecordTab
import app.ui.RecordTabsBuilder
import app.ui.RecordTabsFactory
import app.ui.RecordTabsHolder
import app.ui.RecordTabsPolicy
import app.ui.SceneHost
import app.ui.ShortVideoUtils
import app.ui.StickerBarScene
import app.ui.StickerExtras
import app.ui.StickerTask
import app.ui.StringResolver9
import app.ui.TabModeHelper
import app.ui.UnidAssemImpl
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.minidrama.common.preload.CollectionVideo
import com.ss.android.ugc.aweme.publish.detail.categoryicon.EffectPublishCategoryIconAssem
import com.ss.android.ugc.aweme.servicimpl.NowBottomTabModule
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoHost
import com.ss.android.ugc.aweme.shortvideo.ui.permissionmanager.ShootPermissionPanel
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.speed.SpeedSetupTask
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.panel.OptionCategoryPanelFragment
import android.os.SystemClock
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair

/**
 * Holder whose two fields carry the values each companion function needs. The functions receive
 * the holder as an explicit parameter instead of using this, so one class serves many unrelated
 * factories and callbacks.
 */
open class ComponentFactoryLambda : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Second carried value, whose type depends on the function. It is a ComponentRegistry2 for the
     * factories and a Pair key for collectAwemeCache. It is an Effect or a List of Effect for the
     * effect-state functions, a PanelState9 for notifyPanelListener and an
     * EffectPublishCategoryIconAssem for openCoverEdit.
     */
    @JvmField
    var registry: Any? = null
    /**
     * Main carried value, cast differently by each function. The factories read it as a
     * SocialRecordScene, ModelSpec, SceneHost or ShortVideoHost, and collectAwemeCache reads it as
     * a ConcurrentHashMap. The effect-state functions read it as an EffectInfo2 or
     * ComposeListCallbacks, notifyPanelListener as an OptionCategoryPanelFragment and
     * openCoverEdit as a CoverType.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Every function takes the holder and an untyped input and returns Any. Factories return the
     * built component, and the other functions return Unit.
     */
    companion object {
        /**
         * Reads the scene's shoot parameters to build DisplayOptions. It then wires the sticker
         * component with a fresh StickerExtras state and a RecordComponentRegistrar that bundles
         * the filter data, the container, the fetched array and the scene.
         */
        @JvmStatic
        fun createRecordStickerComponent(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            // The start time is taken before any construction, so afterInit later receives the
            // moment building began, not when it ended.
            val now = SystemClock.uptimeMillis()
            val scene = lambda.captured as SocialRecordScene
            val filterRepository = EffectEditActions.getArr(331)
            // isPv is true only when capture mode is enabled and the shoot type is not 1. Enabled
            // with type 1 gives false. When capture mode is disabled, && stops early, so the type
            // is never read and the result is false.
            val isPv = scene.getRecordConfig().params.shootParams.captureMode.enabled &&
                (lambda.captured as SocialRecordScene).getRecordConfig().params.shootParams.type != 1
            val displayOptions = DisplayOptions(isPv, true)
            // FilterLambda and scene refer to the same captured object, because every cast
            // re-reads lambda.captured.
            val dataRepository = FilterLambda(lambda.captured as SocialRecordScene, 735)
            val effectState = StickerExtras()
            val impl = RecordStickerComponent2(container, effectState, displayOptions, RecordComponentRegistrar(dataRepository, container, filterRepository, scene, 12))
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            // afterInit runs after register, so the component is already registered when its init
            // hook receives the start timestamp.
            impl.afterInit(now)
            return impl
        }

        /**
         * Follows the same construct, register and afterInit sequence with a ModelSpec from
         * captured. The ModelSpec factories that follow differ only in component class and
         * constructor arguments.
         */
        @JvmStatic
        fun createMusicPanelComponent(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = MusicPanelComponent2(container, lambda.captured as ModelSpec)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        /**
         * Built through FeatureAssemFactory instead of a constructor, with the view id R.id.tzs
         * and false as the final argument.
         */
        @JvmStatic
        fun createFeatureAssem(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = FeatureAssemFactory.create(container, lambda.captured as ModelSpec, online.lihon.tiktok.R.id.tzs, false)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        @JvmStatic
        fun createDisturbingStickerWarning(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = DisturbingStickerWarningComponent(container, lambda.captured as ModelSpec)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        @JvmStatic
        fun createUnidAssem(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = UnidAssemImpl(lambda.captured as ModelSpec, container)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        @JvmStatic
        fun createFilterComponent22(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = FilterComponent22(lambda.captured as ModelSpec, container)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        @JvmStatic
        fun createRecordStickerComponent3(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = RecordStickerComponent3(container, lambda.captured as ModelSpec)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        @JvmStatic
        fun createStickerBarScene(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = StickerBarScene(online.lihon.tiktok.R.id.tzs, lambda.captured as ModelSpec, container)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        @JvmStatic
        fun createAigcRecordingComponent(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = AigcRecordingComponent(container, lambda.captured as ModelSpec, online.lihon.tiktok.R.id.tzs)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        /**
         * Builds a StickerBarScene with exactly the same arguments as createStickerBarScene.
         */
        @JvmStatic
        fun createStickerBarScene2(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = StickerBarScene(online.lihon.tiktok.R.id.tzs, lambda.captured as ModelSpec, container)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        /**
         * Reads captured as a SceneHost instead of a ModelSpec, so its holder must be filled
         * differently from the factories above.
         */
        @JvmStatic
        fun createRecordCommerceComponent(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = RecordCommerceComponent(lambda.captured as SceneHost, container)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        @JvmStatic
        fun createProgressSceneTask(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = ProgressSceneTask(lambda.captured as ModelSpec, container)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        @JvmStatic
        fun createOptionScene(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = OptionSceneApi(container, lambda.captured as ModelSpec, online.lihon.tiktok.R.id.tzs)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        /**
         * Unlike the other factories, this one never passes the panel to
         * ComponentRegistry2.register. It only checks the registry type and then runs afterInit.
         */
        @JvmStatic
        fun createShootPermissionPanel(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val assem = ShootPermissionPanel(lambda.captured as ModelSpec, container)
            (lambda.registry as ComponentRegistry2).javaClass
            assem.afterInit(now)
            return assem
        }

        /**
         * Finishes a pending cache request. It drops the key held in registry from
         * AwemeLocalCache.pendingRequests, then stores each returned video's Aweme in the map from
         * captured under its collection id string.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun collectAwemeCache(lambda: ComponentFactoryLambda, input: Any?): Any {
            val collectionVideos = input as List<CollectionVideo>?
            val pendingRequests = AwemeLocalCache.pendingRequests
            val key = lambda.registry as Pair<String, List<Long>>
            // Removal happens while holding the lock on pendingRequests itself, so it is ordered
            // with other code that synchronizes on that object. The key is removed even when the
            // result list is null.
            synchronized(pendingRequests) {
                pendingRequests.remove(key)
            }
            // A null list caches nothing; only the pending key is cleared.
            if (collectionVideos != null) {
                val map = lambda.captured as ConcurrentHashMap<String, Aweme>
                for (video in collectionVideos) {
                    // Entries whose video or aweme is null are skipped. For ids 7 and 9 where 9
                    // has no aweme, only key "7" is written. A repeated id overwrites the earlier
                    // entry.
                    val aweme = video.video?.aweme ?: continue
                    map[video.collectionId.toString()] = aweme
                }
            }
            return Unit
        }

        /**
         * Stores the chosen effect and its info on the state and increments updateCount by one. It
         * also resets enabled to false and sets the ratio to ONE_THIRD, so a state entering with
         * updateCount 3 leaves with 4.
         */
        @JvmStatic
        fun applyEffectState(lambda: ComponentFactoryLambda, input: Any?): Any {
            val effectState = input as EffectState7
            effectState.updateCount++
            effectState.effect = lambda.registry as Effect
            effectState.effectInfo = lambda.captured as EffectInfo2
            effectState.enabled = false
            effectState.ratio = FilterRatio.ONE_THIRD
            return Unit
        }

        /**
         * Replaces the effect list and callbacks on the state without touching updateCount, unlike
         * applyEffectState. The list cast is unchecked, so a wrong element type only surfaces when
         * items are read.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun applyEffectListState(lambda: ComponentFactoryLambda, input: Any?): Any {
            val effectState = input as EffectState7
            effectState.effects = lambda.registry as List<Effect>
            effectState.callbacks = lambda.captured as ComposeListCallbacks
            return Unit
        }

        /**
         * Forwards the panel's current category, index and tab, together with the fragment's
         * stateFlag, to the panel listener.
         */
        @JvmStatic
        fun notifyPanelListener(lambda: ComponentFactoryLambda, input: Any?): Any {
            val impl = lambda.registry as PanelState9
            val stateFlag = (lambda.captured as OptionCategoryPanelFragment).stateFlag
            // The listener is read once into a local, so the null check and the call use the same
            // reference. With no listener, nothing happens.
            val listener = impl.listener
            if (listener != null) {
                listener.onStateChanged(impl.currentCategory, impl.currentIndex, impl.currentTab, stateFlag)
            }
            return Unit
        }

        /**
         * Routes to the cover edit screen with the assem's video path and a default cover percent
         * chosen by cover type. It passes a CoverEditCallback bound to the same assem and type.
         */
        @JvmStatic
        fun openCoverEdit(lambda: ComponentFactoryLambda, input: Any?): Any {
            val effect = input as EffectState6
            val route = SmartRouter.buildRoute((lambda.registry as EffectPublishCategoryIconAssem).getContext_2(), "//ame/cover_edit")
            route.withParam("cover_edit_path", (lambda.registry as EffectPublishCategoryIconAssem).ms().aigcVideoPath)
            // Female icons use coverPercents.first and male icons use second; any other type falls
            // back to 1f. With coverPercents of (0.25, 0.6) and EFFECT_ICON_MALE, the percent is
            // 0.6.
            val percent = when (lambda.captured as CoverType) {
                CoverType.EFFECT_ICON_FEMALE -> (effect.coverPercents.first as Number).toFloat()
                CoverType.EFFECT_ICON_MALE -> (effect.coverPercents.second as Number).toFloat()
                else -> 1f
            }
            route.withParam("default_cover_percent", percent)
            // open is given 1001 as its request code, and the result goes to the callback.
            route.open(1001, CoverEditCallback(lambda.registry as EffectPublishCategoryIconAssem, lambda.captured as CoverType))
            return Unit
        }

        /**
         * From here on, every factory reads captured as a SceneHost, except
         * createFirstFrameComponent, which reads a ShortVideoHost.
         */
        @JvmStatic
        fun createChooseMusicScene(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val scene = com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicScene(lambda.captured as SceneHost, container)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(scene)
            scene.afterInit(now)
            return scene
        }

        @JvmStatic
        fun createRecordProgressController(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val impl = com.ss.android.ugc.gamora.recorder.progress.RecordProgressController(container, host, online.lihon.tiktok.R.id.tzs)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        /**
         * Builds a SpeedSetupTask from the host and container, following the usual register and
         * afterInit order.
         */
        @JvmStatic
        fun createBottomPanel(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = SpeedSetupTask(lambda.captured as SceneHost, container)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        /**
         * Builds a RecordProgressController with the same arguments as
         * createRecordProgressController.
         */
        @JvmStatic
        fun createRecordProgressController2(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val impl = com.ss.android.ugc.gamora.recorder.progress.RecordProgressController(container, host, online.lihon.tiktok.R.id.tzs)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        /**
         * Uses view id R.id.jb1 and the DEFAULT config, not the R.id.tzs passed by several
         * factories above.
         */
        @JvmStatic
        fun createIdedAssem(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val impl = IdedAssemImpl(host, container, online.lihon.tiktok.R.id.jb1, IdedAssemConfig.DEFAULT)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        @JvmStatic
        fun createCaptureTask(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val impl = CaptureTask(lambda.captured as SceneHost, container)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        @JvmStatic
        fun createNoticeScene(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val impl = NoticeScene2(host, container, 2131831259, true, null)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        /**
         * Chooses CREATE_TAB when TabModeHelper reports the host's short video context as a create
         * tab, and DEFAULT otherwise.
         */
        @JvmStatic
        fun createFirstFrameComponent(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val mode = TabModeHelper
            val tabContext = (lambda.captured as ShortVideoHost).shortVideoContext
            // Only references the TabModeHelper object and has no other effect; the check below
            // calls the helper statically.
            mode.javaClass
            val tab = if (TabModeHelper.isCreateTab(tabContext)) RecordTab.CREATE_TAB else RecordTab.DEFAULT
            val impl = FirstFrameComponent(tab, container)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        /**
         * Builds the tab list from the container through the static RecordTabsBuilder.build. It
         * passes the list to RecordTabsFactory with an empty listener list and a freshly created
         * policy.
         */
        @JvmStatic
        fun createRecordTabs(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            // This builder instance is created and dropped; the static build call does the work.
            RecordTabsBuilder()
            val tabs = RecordTabsBuilder.build(container)
            val listeners = ArrayList<Any>()
            val policy = RecordTabsPolicy.create()
            val impl = RecordTabsFactory.create(host, container, tabs, listeners, policy)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        @JvmStatic
        fun createStickerTask(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val impl = StickerTask(host, container, online.lihon.tiktok.R.id.jb1)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        /**
         * Follows the same steps, with the same arguments, as createRecordTabs.
         */
        @JvmStatic
        fun createRecordTabs2(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            RecordTabsBuilder()
            val tabs = RecordTabsBuilder.build(container)
            val listeners = ArrayList<Any>()
            val policy = RecordTabsPolicy.create()
            val impl = RecordTabsFactory.create(host, container, tabs, listeners, policy)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        /**
         * Follows the same steps, with the same arguments, as createStickerTask.
         */
        @JvmStatic
        fun createStickerTask2(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val impl = StickerTask(host, container, online.lihon.tiktok.R.id.jb1)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }

        /**
         * Instead of building tabs from the container, it resolves the ShortVideoContext and keeps
         * it in a RecordTabsHolder. It derives one tab from that context before creating the tabs
         * component.
         */
        @JvmStatic
        fun createRecordTabsWithNow(lambda: ComponentFactoryLambda, input: Any?): Any {
            val container = input as DiContainer
            val now = SystemClock.uptimeMillis()
            val host = lambda.captured as SceneHost
            val contextHolder = RecordTabsHolder()
            val tabs = ArrayList<Any>()
            // resolve receives null as its second argument. The resulting context stays on the
            // holder and is read by each branch below.
            contextHolder.shortVideoContext = container.resolve(ShortVideoContext::class.java, null)
            // Exactly one tab is added: record-now when the gate and context allow it,
            // otherwise the now bottom tab or the quick lightning tab.
            if (CameraSourceGate.isEnabled() && ShortVideoUtils.isRecordNow(contextHolder.shortVideoContext)) {
                val nowTab = EditorTabType.RECORD_NOW
                tabs.add(RecordNowTask(StringResolver9.getString(nowTab.getNameResId()), nowTab.getTag(), container))
            } else if (contextHolder.shortVideoContext!!.isNowTabEnabled()) {
                val nowTab = EditorTabType.RECORD_NOW
                // Uses the same RECORD_NOW name and tag as the record-now branch, so the two tabs
                // differ only in implementation class.
                tabs.add(NowBottomTabModule(StringResolver9.getString(nowTab.getNameResId()), nowTab.getTag(), container))
            } else {
                val nowTab = EditorTabType.RECORD_LIGHTENING_PHOTO_AND_VIDEO
                // The lightning tab passes the literal "quick" and true along with the name and
                // tag of RECORD_LIGHTENING_PHOTO_AND_VIDEO.
                tabs.add(LightningTask(StringResolver9.getString(nowTab.getNameResId()), nowTab.getTag(), "quick", true, container))
            }
            val listeners = ArrayList<Any>()
            val policy = RecordTabsPolicy.create()
            // The single-tab list goes through the same factory call as createRecordTabs, with a
            // new empty listener list and policy.
            val impl = RecordTabsFactory.create(host, container, tabs, listeners, policy)
            (lambda.registry as ComponentRegistry2).javaClass
            ComponentRegistry2.register(impl)
            impl.afterInit(now)
            return impl
        }
    }
}
