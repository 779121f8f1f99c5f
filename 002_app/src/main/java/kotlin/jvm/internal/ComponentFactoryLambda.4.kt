/*
 * Builds recording-page UI components. Each companion function is a factory body that takes a
 * ComponentFactoryLambda instance and the call argument, casts both, builds one component and
 * returns it. Most factories cast the argument to DiContainer and the registry field to SceneHost.
 * They take SystemClock.uptimeMillis() before building, register the result with
 * ComponentRegistry2 and then pass that start time to afterInit. The two instance fields are the
 * only shared state, so they must hold the types the chosen factory casts to before it runs.
 */
package kotlin.jvm.internal

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import app.ui.AudioController2
import app.ui.ComponentRegistry2
import app.ui.DiContainer
import app.ui.EditorTabType
import app.ui.EffectDiscoverApi
import app.ui.EffectInfoApi
import app.ui.EffectSearchPanel
import app.ui.EmptyEntries
import app.ui.HostActivity
import app.ui.LambdaBase
import app.ui.LayoutTask
import app.ui.LightningTask
import app.ui.MediaSource3
import app.ui.OptionSceneApi
import app.ui.ProgressAssemImpl
import app.ui.RecordAIAliveComponent
import app.ui.RecordPageComponent
import app.ui.RecordScene
import app.ui.RecordTabsFactory
import app.ui.SceneHost
import app.ui.ScopedOwner
import app.ui.ShootVoiceChangeScene
import app.ui.StickerActionFactory
import app.ui.ViewFactory4
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.ss.android.ugc.aweme.infinisticker.InfiniStickerComponent
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.aweme.shortvideo.guide.ShootGuideComponent
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.TabType
import com.ss.android.ugc.aweme.social.sendtodm.SendToDMComponent
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressController
import com.ss.android.ugc.gamora.recorder.speed.SpeedSetupTask
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.TemplateEffectGuideSubmitComponent
import com.ss.android.ugc.gamora.recorder.ttsreuse.TtsReuseController
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.SlideSlipVoiceChangePresenter
import com.ss.android.ugc.slideslip.SlideSlipStickerComponent
import java.util.ArrayList
import recordtab.PhotoTask

/**
 * Holds the two values the companion factories read. Every factory gets the instance as an
 * explicit parameter rather than through this, so one class serves many factory bodies, and each
 * one reads the fields in its own way.
 */
open class ComponentFactoryLambda : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Read only by attachDynamicAssem, which casts it to DynamicAssem; every other factory ignores
     * it.
     */
    @JvmField var captured: Any? = null // index 0
    /**
     * The expected type depends on the factory: SceneHost for most, List for attachDynamicAssem
     * and DiContainer for createRecordPage. A null or mismatched value makes that factory's cast
     * throw.
     */
    @JvmField var registry: Any? = null // index 1

    companion object {
        /**
         * Builds a ShortVideoComponent bound to the host and a fixed view id from R. For example,
         * with registry set to a SceneHost and arg set to the container, it returns that component
         * already registered and initialized.
         */
        @JvmStatic fun createShortVideoComponent(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            // The timestamp is taken before registry is cast and before construction, so the start
            // time handed to afterInit comes before the constructor and the registration.
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = ShortVideoComponent(host, container, online.lihon.tiktok.R.id.u05)
            // Registration comes before afterInit here and in every factory that registers, so
            // afterInit always runs on a component that is already registered.
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Creates a fresh RecordScene on each call; nothing is cached, so two calls give two
         * separately registered scenes.
         */
        @JvmStatic fun createRecordScene(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = RecordScene(host, container)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Same steps as createRecordScene, producing another independent RecordScene.
         */
        @JvmStatic fun createRecordSceneAgain(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = RecordScene(host, container)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Hands construction to ViewFactory4.create with the container, the host, a view id and a
         * false flag, then registers and initializes the result like the other factories.
         */
        @JvmStatic fun createFeatureAssem(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = ViewFactory4.create(container, host, online.lihon.tiktok.R.id.tzs, false)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Unlike the builders, this takes an Assembler as the argument and attaches the captured
         * DynamicAssem together with the list held in registry. It returns Unit instead of a
         * component and does no timing, registration or afterInit.
         */
        @JvmStatic fun attachDynamicAssem(instance: ComponentFactoryLambda, arg: Any?): Any {
            val assembler = (arg as Assembler)
            val dynamicAssem = (instance.captured as DynamicAssem)
            // The star-projected cast checks only that registry is a List; the types of its
            // elements are not checked here.
            val assems = instance.registry as List<*>
            assembler.attach(dynamicAssem, assems)
            return Unit
        }

        /**
         * Builds the record tabs component from a list of tab tasks. The list is chosen from the
         * short video context's initial model, and the result is then registered and initialized
         * like the other components.
         */
        @JvmStatic fun createRecordTabs(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val list = ArrayList<Any>()
            // The activity is resolved under the HostActivity key but kept only as a Context,
            // because it is used just to look up strings.
            val hostActivity: Context = container.resolve(HostActivity::class.java, null)
            val scVideoContext = container.resolve(ShortVideoContext::class.java, null)
            // recordPageOptionalConfig may be null. In that case the first condition below fails
            // and firstName falls back to the lightning photo tab name.
            val recordPageOptionalConfig = scVideoContext.creativeModel.initialModel.recordPageOptionalConfig
            // firstName is used only by the PHOTO branch. For example, with an exterior page type
            // equal to PHOTO_SEARCH.type and a PHOTO bottom tab, the single photo task gets the
            // string from the raw resource id. The default photo task below always uses the
            // lightning photo name.
            val firstName: String = if (recordPageOptionalConfig != null && recordPageOptionalConfig.exteriorRecordPageType == MediaSource3.PHOTO_SEARCH.type) hostActivity.getString(2131831173) else hostActivity.getString(EditorTabType.RECORD_LIGHTENING_PHOTO.nameResId)
            // The same optional config is read a second time for tab selection, through the same
            // creativeModel path as the read above.
            val tabOptionalConfig = scVideoContext.creativeModel.initialModel.recordPageOptionalConfig
            // A configured photo or video tab is added alone; otherwise both tabs are added.
            run tabs@{
                if (tabOptionalConfig != null) {
                    val bottomTabConfig = tabOptionalConfig.recordBottomTabConfig
                    if (bottomTabConfig != null) {
                        val tab = bottomTabConfig.tabType
                        if (tab != null) {
                            // Any tab type other than PHOTO or VIDEO leaves the when without
                            // returning. It then falls through to the two-tab default, just as a
                            // null config, a null bottom tab config or a null tab type does.
                            when (tab) {
                                TabType.PHOTO -> {
                                    val photoTab = EditorTabType.PHOTO_SHORT
                                    list.add(PhotoTask(firstName, photoTab.tag, true, container))
                                    // Returning from the tabs label skips the default tabs, so the
                                    // list ends up holding exactly one PhotoTask, flagged true.
                                    return@tabs
                                }
                                TabType.VIDEO -> {
                                    val videoTab = EditorTabType.RECORD_LIGHTENING_VIDEO
                                    val videoName = hostActivity.getString(videoTab.nameResId)
                                    list.add(LightningTask(videoName, videoTab.tag, "quick_video", true, container))
                                    // Likewise leaves the list with a single LightningTask,
                                    // flagged true and named from the video tab's own resource.
                                    return@tabs
                                }
                                else -> {}
                            }
                        }
                    }
                }
                // Default path: a PhotoTask flagged true, then a LightningTask flagged false. The
                // list order is photo then video, and only the first task carries true.
                val photoName = hostActivity.getString(EditorTabType.RECORD_LIGHTENING_PHOTO.nameResId)
                list.add(PhotoTask(photoName, EditorTabType.PHOTO_SHORT.tag, true, container))
                val videoTab = EditorTabType.RECORD_LIGHTENING_VIDEO
                val videoName = hostActivity.getString(videoTab.nameResId)
                list.add(LightningTask(videoName, videoTab.tag, "quick_video", false, container))
            }
            // The chosen list is never empty, since every path adds at least one task. It is
            // passed to RecordTabsFactory together with EmptyEntries and a false flag.
            val tabs = RecordTabsFactory.create(host, container, list, EmptyEntries, false)
            ComponentRegistry2.register(tabs)
            tabs.afterInit(t0)
            return tabs
        }

        /**
         * ProgressAssemImpl takes the container before the host, the reverse of several other
         * constructors here.
         */
        @JvmStatic fun createProgressAssem(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = ProgressAssemImpl(container, host)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Same body as createAudioController below; each call builds and registers its own
         * AudioController2.
         */
        @JvmStatic fun createAudioControllerAgain(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = AudioController2(host, container)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        @JvmStatic fun createAudioController(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = AudioController2(host, container)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Builds a LayoutTask from the host and container, then registers and initializes it like
         * the other components.
         */
        @JvmStatic fun createAlbumDockerBar(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = LayoutTask(host, container)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Same body as createTtsReuse further down; each call returns a new registered
         * TtsReuseController.
         */
        @JvmStatic fun createTtsReuseAgain(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = TtsReuseController(host, container)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        @JvmStatic fun createStickerAction(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            // StickerActionFactory receives the view id first, then the host and the container.
            // The same id is passed to the effect search, both effect info, scoped owner and
            // option scene factories.
            val component = StickerActionFactory.create(online.lihon.tiktok.R.id.tzu, host, container)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Ignores arg. The container comes from the registry field instead, so for this factory
         * registry must hold a DiContainer, and no SceneHost is involved.
         */
        @JvmStatic fun createRecordPage(instance: ComponentFactoryLambda, arg: Any?): Any {
            val t0 = SystemClock.uptimeMillis()
            val component = RecordPageComponent(instance.registry as DiContainer)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        @JvmStatic fun createRecordProgress(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            // Uses the same view id as createFeatureAssem, with the container passed before the
            // host.
            val component = RecordProgressController(container, host, online.lihon.tiktok.R.id.tzs)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        @JvmStatic fun createSlideSlipSticker(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            // This factory does not register the component with ComponentRegistry2; it only
            // records the start time and calls afterInit. The infini sticker, slide slip voice
            // change and both template effect guide factories follow the same pattern.
            val component = SlideSlipStickerComponent(host, container)
            component.afterInit(t0)
            return component
        }

        @JvmStatic fun createSendToDmAgain(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            // The Activity is resolved from the container before the host cast. SendToDMComponent
            // then gets the container, the activity and the host, in that order.
            val hostActivity = container.resolve(Activity::class.java, null)
            val host = (instance.registry as SceneHost)
            val component = SendToDMComponent(container, hostActivity, host)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Passes the container, the host and the shared view id to EffectSearchPanel, then
         * registers the panel before afterInit.
         */
        @JvmStatic fun createEffectSearch(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = EffectSearchPanel(container, host, online.lihon.tiktok.R.id.tzu)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Shares its body with createTtsReuseAgain, so both produce equivalent controllers.
         */
        @JvmStatic fun createTtsReuse(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = TtsReuseController(host, container)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Shares its body with createSpeedSetup further down.
         */
        @JvmStatic fun createSpeedSetupAgain(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = SpeedSetupTask(host, container)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Not registered with ComponentRegistry2, like createSlideSlipSticker; afterInit still
         * receives the start time.
         */
        @JvmStatic fun createInfiniSticker(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = InfiniStickerComponent(host, container)
            component.afterInit(t0)
            return component
        }

        /**
         * Same body as createEffectInfo below, including the shared view id.
         */
        @JvmStatic fun createEffectInfoAgain(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = EffectInfoApi(container, host, online.lihon.tiktok.R.id.tzu)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Also skips registration, so the presenter only goes through afterInit.
         */
        @JvmStatic fun createSlideSlipVoiceChange(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = SlideSlipVoiceChangePresenter(host, container)
            component.afterInit(t0)
            return component
        }

        /**
         * Builds EffectInfoApi with the container, the host and the shared view id, then registers
         * it before afterInit.
         */
        @JvmStatic fun createEffectInfo(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = EffectInfoApi(container, host, online.lihon.tiktok.R.id.tzu)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Same body as createSendToDmAgain, including the Activity lookup from the container.
         */
        @JvmStatic fun createSendToDm(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val hostActivity = container.resolve(Activity::class.java, null)
            val host = (instance.registry as SceneHost)
            val component = SendToDMComponent(container, hostActivity, host)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Same body as createShootVoiceChange below; each call creates and registers a separate
         * ShootVoiceChangeScene.
         */
        @JvmStatic fun createShootVoiceChangeAgain(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = ShootVoiceChangeScene(host, container)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        @JvmStatic fun createSpeedSetup(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = SpeedSetupTask(host, container)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        @JvmStatic fun createShootVoiceChange(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = ShootVoiceChangeScene(host, container)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * ScopedOwner takes the container, the host and the shared view id, in that order.
         */
        @JvmStatic fun createScopedOwner(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = ScopedOwner(container, host, online.lihon.tiktok.R.id.tzu)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Skips registration; createTemplateEffectGuideAgain repeats exactly these steps.
         */
        @JvmStatic fun createTemplateEffectGuide(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = TemplateEffectGuideSubmitComponent(host, container)
            component.afterInit(t0)
            return component
        }

        /**
         * RecordAIAliveComponent takes the container first and then the host, and is registered
         * before afterInit.
         */
        @JvmStatic fun createRecordAIAlive(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = RecordAIAliveComponent(container, host)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        /**
         * Same unregistered steps as createTemplateEffectGuide, returning a new instance.
         */
        @JvmStatic fun createTemplateEffectGuideAgain(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            val host = (instance.registry as SceneHost)
            val component = TemplateEffectGuideSubmitComponent(host, container)
            component.afterInit(t0)
            return component
        }

        @JvmStatic fun createEffectDiscover(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            // registry is cast inline after the timestamp is taken, so a wrong or null value
            // throws before anything is built or registered.
            val component = EffectDiscoverApi(container, instance.registry as SceneHost)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        @JvmStatic fun createOptionScene(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            // Same inline cast as createEffectDiscover, with the shared view id passed last.
            val component = OptionSceneApi(container, instance.registry as SceneHost, online.lihon.tiktok.R.id.tzu)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }

        @JvmStatic fun createShootGuide(instance: ComponentFactoryLambda, arg: Any?): Any {
            val container = (arg as DiContainer)
            val t0 = SystemClock.uptimeMillis()
            // The host comes first and the container second; registry is again cast inline after
            // the start time is taken.
            val component = ShootGuideComponent(instance.registry as SceneHost, container)
            ComponentRegistry2.register(component)
            component.afterInit(t0)
            return component
        }
    }
}
