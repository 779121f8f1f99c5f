/*
 * Bundles many small bodies into one Function1 object and picks which body runs by the integer
 * kind. Each public constructor only decides which pair of objects goes into registry and which
 * into captured. invoke later casts those two fields back to the types that kind expects, so the
 * kind given to a constructor must fit the arguments it was given, or the casts throw. Most bodies
 * take a DiContainer, read the uptime, build a component around the captured SceneHost or
 * EditorContext, register it through ComponentRegistry2 and pass the start time to afterInit. The
 * other bodies react to a tab pair, a filter state, a click rect or a component registry, and
 * return Unit.
 */
package kotlin.jvm.internal

import app.ui.ComponentRegistry2
import app.ui.ComponentRegistry3
import app.ui.BaseComponent
import app.ui.LambdaBase
import app.ui.StateSelector
import app.ui.SlideSlipContext
import app.ui.ServiceLocator
import app.ui.ContextUtil
import app.ui.ReportUtils
import app.ui.ExtendedEffectService
import app.ui.SceneHost
import app.ui.ModelHelper
import app.ui.StickerPanelComponent
import app.ui.StickerPanelState
import app.ui.EffectApplyListener
import app.ui.EffectDiscoverListener
import app.ui.AigcComponent
import app.ui.ProgressAssemImpl
import app.ui.ProgressAssem
import app.ui.EffectStateListener
import app.ui.EffectInfoScene
import app.ui.EffectInfoApi
import app.ui.PhotoSwapScene
import app.ui.SceneLifecycle
import app.ui.SplitShootApi
import app.ui.FilterListResult
import app.ui.FilterEffectMapper
import app.ui.FilterPanelFactory
import app.ui.FilterSwipeScene
import app.ui.FilterFeatureFlags
import app.ui.EditFilterSceneProvider
import app.ui.StoryEditFilterSceneProvider
import app.ui.EditModelHolder
import app.ui.ServiceBinding
import app.ui.ComponentBuilder
import app.ui.StickerTaskResult
import app.ui.RecordContext
import app.ui.RecordContextHolder
import app.ui.PublishEditLayerScene
import app.ui.SplitShootComponent
import app.ui.StickerTaskComponent
import app.ui.PhotoSwapEducationScene
import app.ui.AlbumDockerBarComponent
import app.ui.AlbumDockerBarApi
import app.ui.ComponentFactoryAlt
import app.ui.BottomTabScene
import app.ui.ShootModeType
import app.ui.DownloadTaskState
import app.ui.EditorContext
import app.ui.EditFlowUtils
import app.ui.SocialStickerRegisterProxy
import app.ui.EditModelListener
import app.ui.AdvancedEditChecker
import app.ui.PanelAssemType
import app.ui.ShootGuide
import app.ui.TemplateHost
import app.ui.DiContainer
import adapters.ComponentCallback
import android.graphics.Rect
import android.os.SystemClock
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailViewModel
import com.ss.android.ugc.aweme.shortvideo.componentservices.VideoEditComponentService
import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.aweme.shortvideo.guide.ShootGuideComponent
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.OptionalComponents
import com.ss.android.ugc.aweme.shortvideo.ui.component.UiComponentHost
import com.ss.android.ugc.aweme.shortvideo.RecordPageHost
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import com.ss.android.ugc.aweme.social.SocialRecordPageFactoryCreateObserver
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterState
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterViewModel
import com.ss.android.ugc.aweme.social.creation.edit.component.toolbar.StoryEditToolbarComponent
import com.ss.android.ugc.aweme.sticker.panel.info.EffectInfoViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.gamora.editor.filter.core.EditFilterViewModel
import com.ss.android.ugc.gamora.editor.services.ExternalVideoEditComponentService
import com.ss.android.ugc.gamora.recorder.bottom.BottomComponent
import com.ss.android.ugc.gamora.recorder.musiccut.AppContextHolder6
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment
import com.ss.android.ugc.slideslip.SlideSlipStickerComponent
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair
import kotlin.Unit
import online.lihon.tiktok.R

/**
 * registry and captured are public vars, so any holder of this object can replace them before
 * invoke runs. invoke reads them again on every call and keeps no other state, so one instance can
 * be invoked repeatedly. kind is fixed for the object's life.
 */
open class ComponentFactoryLambda private constructor(
    @JvmField val kind: Int,
    @JvmField var registry: Any?,
    @JvmField var captured: Any?
) : LambdaBase(1), Function1<Any, Any> {

    /**
     * The plain two-value constructors store their first argument as registry and their second as
     * captured, unchanged. For example, (model, listener, 5) gives registry = model and captured =
     * listener.
     */
    constructor(model: VideoPublishEditModel?, listener: EditModelListener?, kind: Int) :
        this(kind, model, listener)

    // kind 79 stores the two values the other way round.
    constructor(model: EffectDiscoverViewModel?, listener: EffectDiscoverListener?, kind: Int) : this(
        kind,
        if (79 - kind != 0) model else listener,
        if (79 - kind != 0) listener else model
    )

    /**
     * Here the order is flipped against the parameter list: components becomes registry and scene
     * becomes captured.
     */
    constructor(scene: ExteriorVideoRecordScene?, components: OptionalComponents?, kind: Int) :
        this(kind, components, scene)

    /**
     * Keeps the component as registry and the callback as captured, in argument order.
     */
    constructor(component: UiComponentHost?, callback: ComponentCallback?, kind: Int) :
        this(kind, component, callback)

    /**
     * The record page host becomes registry and the scene host becomes captured.
     */
    constructor(host: RecordPageHost?, sceneHost: SceneHost?, kind: Int) :
        this(kind, host, sceneHost)

    /**
     * This pair suits kind 101, where registry is read as a StoryEditFilterViewModel and captured
     * as a FilterListResult.
     */
    constructor(model: StoryEditFilterViewModel?, filters: FilterListResult?, kind: Int) :
        this(kind, model, filters)

    /**
     * This pair suits kind 102, where registry is read as a StoryEditToolbarComponent and captured
     * as a DownloadTaskState.
     */
    constructor(component: StoryEditToolbarComponent?, state: DownloadTaskState?, kind: Int) :
        this(kind, component, state)

    constructor(effect: Effect?, listener: EffectApplyListener?, kind: Int) :
        this(kind, effect, listener)

    constructor(effect: Effect?, listener: EffectStateListener?, kind: Int) :
        this(kind, effect, listener)

    constructor(model: EditFilterViewModel?, filters: FilterListResult?, kind: Int) :
        this(kind, model, filters)

    constructor(model: EditFilterViewModel?, list: List<*>?, kind: Int) :
        this(kind, model, list)

    constructor(model: EditFilterViewModel?, map: Map<*, *>?, kind: Int) :
        this(kind, model, map)

    /**
     * The component becomes registry and the scene host becomes captured. The factory kinds read
     * captured as a SceneHost, but they also need registry to be a ComponentRegistry2.
     */
    constructor(component: BottomComponent?, sceneHost: SceneHost?, kind: Int) :
        this(kind, component, sceneHost)

    constructor(fragment: EffectTemplateCategoryFragment?, host: TemplateHost?, kind: Int) :
        this(kind, fragment, host)

    constructor(fragment: EffectTemplateCategoryFragment?, function: Function0<*>?, kind: Int) :
        this(kind, fragment, function)

    constructor(component: SlideSlipStickerComponent?, context: SlideSlipContext?, kind: Int) :
        this(kind, component, context)

    constructor(component: SlideSlipStickerComponent?, sceneHost: SceneHost?, kind: Int) :
        this(kind, component, sceneHost)

    /**
     * A list as the first argument is stored as registry, and the second value as captured, with
     * no copy or type check at this point.
     */
    constructor(list: List<*>?, model: FilterPanelViewModel?, kind: Int) :
        this(kind, list, model)

    constructor(list: List<*>?, model: VideoPublishEditModel?, kind: Int) :
        this(kind, list, model)

    constructor(list: List<*>?, other: List<*>?, kind: Int) :
        this(kind, list, other)

    constructor(map: Map<*, *>?, model: EffectDraftDetailViewModel?, kind: Int) :
        this(kind, map, model)

    constructor(map: Map<*, *>?, list: List<*>?, kind: Int) :
        this(kind, map, list)

    // The string is accepted but not stored.
    constructor(pair: Pair<*, *>?, map: ConcurrentHashMap<*, *>?, key: String?, kind: Int) :
        this(kind, pair, map)

    /**
     * The function and selector are stored as given. Any type mismatch shows up only when invoke
     * casts them for the chosen kind.
     */
    constructor(function: Function1<*, *>?, selector: StateSelector?, kind: Int) :
        this(kind, function, selector)

    constructor(function: Function2<*, *, *>?, api: EffectInfoApi?, kind: Int) :
        this(kind, function, api)

    // Runs the body picked by kind; most of them build and register a component.
    override fun invoke(p0: Any): Any {
        // Only kinds 0, 1, 10, 11 and 100 through 117 have a body. Every other kind, including 79
        // from the swapping constructor, falls to the else branch and throws AssertionError when
        // invoked.
        when (kind) {
            117 -> {
                // p0 must be a DiContainer for this kind. Any other argument type makes the cast
                // throw ClassCastException before anything is built.
                val container = p0 as DiContainer
                // The uptime is read before the component is constructed, so the value later
                // handed to afterInit comes from before construction and registration. It counts
                // milliseconds since boot, leaving out deep sleep.
                val start = SystemClock.uptimeMillis()
                val component: BaseComponent<ShootGuide> = ShootGuideComponent(
                    captured as SceneHost,
                    container
                )
                (registry as ComponentRegistry2).javaClass
                // The cast on the line above runs only for its check. It throws if registry is
                // null or not a ComponentRegistry2. Registration itself is called on
                // ComponentRegistry2 directly, not on the stored instance.
                ComponentRegistry2.register(component)
                // afterInit comes after register, so the component is already registered when it
                // receives the start time.
                component.afterInit(start)
                // The built component is returned so the caller can keep it. Kinds 100 to 117 and
                // 0, 1, 10 and 11 return a component, except 101 to 104, which return Unit.
                return component
            }
            116 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                // Same build, register and afterInit sequence as kind 117, but captured must be a
                // PhotoSwapScene rather than a plain SceneHost.
                val component: BaseComponent<SceneLifecycle> = PhotoSwapEducationScene(
                    captured as PhotoSwapScene,
                    container
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            115 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                // Builds a CountdownComponent on the captured scene host. It goes through the same
                // registration steps as the other factory kinds.
                val component: BaseComponent<PanelAssemType> = CountdownComponent(
                    captured as SceneHost,
                    container
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            114 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                val component: BaseComponent<SplitShootApi> = SplitShootComponent(
                    captured as SceneHost,
                    container
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            113 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                // Creates an AppContextHolder6, typed as a component of ComponentFactoryAlt, from
                // the same host and container pair.
                val component: BaseComponent<ComponentFactoryAlt> = AppContextHolder6(
                    captured as SceneHost,
                    container
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            112 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                // Unlike most other factory kinds, this constructor also takes a resource id as
                // its third argument.
                val component: BaseComponent<StickerTaskResult> = StickerTaskComponent(
                    captured as SceneHost,
                    container,
                    R.id.jb1
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            111 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                // Gets the default feature flags and a false final argument. The resource id here
                // is the same one kind 109 passes to FilterPanelFactory.
                val component = FilterSwipeScene(
                    captured as SceneHost,
                    container,
                    R.id.tzs,
                    FilterFeatureFlags.getDefault(),
                    false
                )
                // The observer is attached before registration and afterInit. It is given both the
                // container and the scene it watches, so it is in place before any later lifecycle
                // events.
                component.lifecycle.addObserver(
                    SocialRecordPageFactoryCreateObserver(container, component)
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            110 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                // Argument order is the reverse of kind 117: the container comes first and the
                // scene host second.
                val component: BaseComponent<ProgressAssem> = ProgressAssemImpl(
                    container,
                    captured as SceneHost
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            109 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                // The factory returns a component whose state type is unknown here. It is still
                // registered and started the same way.
                val component: BaseComponent<*> = FilterPanelFactory.create(
                    container,
                    captured as SceneHost,
                    R.id.tzs,
                    false
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            108 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                // Takes the container first, then the scene host and a resource id. Kinds 100 and
                // 106 pass that same id.
                val component: BaseComponent<StickerPanelState> = StickerPanelComponent(
                    container,
                    captured as SceneHost,
                    R.id.tzu
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            107 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                val component: BaseComponent<AlbumDockerBarApi> = AlbumDockerBarComponent(
                    captured as SceneHost,
                    container
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            106 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                // Kinds 106 and 100 run identical bodies. Both build an EffectInfoScene with the
                // same arguments, so either kind gives the same result.
                val component: BaseComponent<EffectInfoViewModel> = EffectInfoScene(
                    container,
                    captured as SceneHost,
                    R.id.tzu
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            105 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                val component: BaseComponent<RecordContext> = RecordContextHolder(
                    captured as SceneHost,
                    container
                )
                (registry as ComponentRegistry2).javaClass
                // This body still checks registry's type but does not call
                // ComponentRegistry2.register. It goes straight to afterInit.
                component.afterInit(start)
                return component
            }
            104 -> {
                // p0 must be a Pair whose first value is a ShootModeType. Its tag is looked up
                // among the tabs of the BottomTabScene held in registry.
                val pair = p0 as Pair<*, *>
                val index = (registry as BottomTabScene).indexOfTab((pair.first as ShootModeType).tag)
                // A lookup result of -1 means the tag was not found, and the switch falls back to
                // the first tab. For example, index 3 switches to tab 3, while index -1 switches
                // to tab 0.
                val targetIndex = if (index > -1) index else 0
                (captured as TabHost).switchTab(true, targetIndex, 0, true, true)
                return Unit
            }
            103 -> {
                val componentRegistry = p0 as ComponentRegistry3
                // Social stickers are registered only when the checker accepts the scene's model.
                // layerEnabled is set to true only in that case, so an unsupported model leaves it
                // as it was.
                if (AdvancedEditChecker.isSupported((registry as PublishEditLayerScene).model3)) {
                    SocialStickerRegisterProxy.instance.register(
                        componentRegistry,
                        (registry as PublishEditLayerScene).diContainer,
                        captured as SceneHost,
                        (registry as PublishEditLayerScene).model3
                    )
                    (registry as PublishEditLayerScene).layerEnabled = true
                }

                // Every VideoEditComponentService that the service manager returns is asked to
                // register its components. A null result skips this loop.
                val services = ServiceManager.get()
                    .getServices(VideoEditComponentService::class.java, true)
                if (services != null) {
                    val scene = registry as PublishEditLayerScene
                    val iterator = services.iterator()
                    while (iterator.hasNext()) {
                        val service = iterator.next()
                        scene.model3
                        scene.model3
                        service.registerComponents()
                    }
                }

                // External services get the registry passed in as p0, the creative model and the
                // captured host. A null result skips this step, and if no services are found
                // nothing further is registered.
                val externalServices = ServiceManager.get()
                    .getServices(ExternalVideoEditComponentService::class.java, true)
                if (externalServices != null) {
                    val scene = registry as PublishEditLayerScene
                    val host = captured as SceneHost
                    val iterator = externalServices.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().registerComponents(
                            componentRegistry,
                            scene.model3.creativeModel,
                            host
                        )
                    }
                }
                // This kind returns Unit rather than a component; its effect lies wholly in the
                // registrations above.
                return Unit
            }
            102 -> {
                val rect = p0 as Rect
                // The tool click is recorded before the panel opens. Both steps use the id of the
                // captured DownloadTaskState.
                ModelHelper.recordToolClick(
                    (registry as StoryEditToolbarComponent).getPublishEditModel(),
                    (captured as DownloadTaskState).id
                )
                (registry as StoryEditToolbarComponent).showToolPanel(
                    rect,
                    (captured as DownloadTaskState).id,
                    DraftDetailCallback(
                        registry as StoryEditToolbarComponent,
                        captured as DownloadTaskState,
                        30
                    )
                )
                return Unit
            }
            101 -> {
                val state = p0 as StoryEditFilterState
                // Reads the current filter list value, which may be null. A null value and an
                // empty list both count as empty.
                val list = (registry as StoryEditFilterViewModel).filterManager
                    .getFilterListManager()
                    .getFilterListData()
                    .value as List<*>?
                val isEmpty = !(list != null && !list.isEmpty())
                val panelShow = state.panelShow
                // Filters are regrouped only when all three hold: panelShow is present, its
                // content is true, and the list is empty. For example, with content true and a
                // list of two filters, nothing happens and Unit is returned.
                if (panelShow != null && (panelShow.content as Boolean) && isEmpty) {
                    // Groups the captured FilterListResult into categories using the view model's
                    // filter repository. The grouped map is then pushed into state at once through
                    // setStateImmediate.
                    val filters: Map<EffectCategoryResponse, List<FilterBean>> = FilterEffectMapper.groupByCategory(
                        captured as FilterListResult,
                        (registry as StoryEditFilterViewModel).filterManager
                            .getFilterListManager()
                            .getFilterRepository()
                    )
                    (registry as StoryEditFilterViewModel).setStateImmediate(
                        MusicCutBindingLambda(filters, 203)
                    )
                    ContextUtil.getLogger().d("viki filter, edit page -> panel null and fresh")
                    // After the immediate state update, a debug line is logged and a panel refresh
                    // is reported for the edit page.
                    ReportUtils.instance.reportPanelRefresh("video_edit_page", false)
                }
                return Unit
            }
            100 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                val component: BaseComponent<EffectInfoViewModel> = EffectInfoScene(
                    container,
                    captured as SceneHost,
                    R.id.tzu
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            11 -> {
                // p0 is not read in this body. The component comes from the captured
                // ComponentBuilder, and it then goes through the same register and afterInit
                // steps.
                val start = SystemClock.uptimeMillis()
                val component: BaseComponent<*> = (captured as ComponentBuilder).build()
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            10 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                val component: BaseComponent<AigcComponent> = AIGCGenerationComponent(
                    captured as SceneHost,
                    container
                )
                (registry as ComponentRegistry2).javaClass
                // As with kind 105, the component is not passed to ComponentRegistry2.register
                // before afterInit runs.
                component.afterInit(start)
                return component
            }
            1 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                // The edit filter provider takes a source from the ServiceLocator and an
                // ExtendedEffectService resolved from the container without a qualifier. It also
                // gets a binding to the container, and a holder around the captured
                // EditorContext's edit model.
                val component: BaseComponent<EditFilterViewModel> = EditFilterSceneProvider(
                    container,
                    captured as EditorContext,
                    ServiceLocator.get().editFilterSource().provide(),
                    container.resolve(ExtendedEffectService::class.java, null),
                    ServiceBinding(container, null),
                    EditModelHolder((captured as EditorContext).editModel),
                    EffectEditActions.getArr(2)
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            0 -> {
                val container = p0 as DiContainer
                val start = SystemClock.uptimeMillis()
                // Like kind 1, but this builds the story variant. Its filter source is keyed by
                // EditFlowUtils.storyKey(), and it takes no EditModelHolder argument.
                val component: BaseComponent<StoryEditFilterViewModel> = StoryEditFilterSceneProvider(
                    container,
                    captured as EditorContext,
                    ServiceLocator.get().storyFilterSource(EditFlowUtils.storyKey()).provide(),
                    container.resolve(ExtendedEffectService::class.java, null),
                    ServiceBinding(container, null),
                    EffectEditActions.getArr(1)
                )
                (registry as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(start)
                return component
            }
            else -> throw AssertionError()
        }
    }
}
