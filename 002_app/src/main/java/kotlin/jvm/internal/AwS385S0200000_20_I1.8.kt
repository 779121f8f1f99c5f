/*
 * Holds the bodies of many small function objects that share one class. Each instance carries two
 * untyped slots, registry and captured, and each companion function casts them to the types it
 * needs before it acts on the invocation argument. Most functions are component factories: they
 * cast the argument to a DiContainer and record SystemClock.uptimeMillis. They then build a
 * component around the captured host, register it with the ComponentRegistry2 held in registry,
 * and call afterInit with the start time. The other functions react to filter panel state, open a
 * draft project, report an open result, or register a batch of components against their APIs.
 */
package kotlin.jvm.internal

import shared.ApiComponent
import app.ui.ArrayUtils
import shared.BeautyLayoutFactory
import shared.BeautyPanelComponent
import shared.BeautyScene
import app.ui.BottomTabApi
import shared.CameraTabComponent
import shared.CameraTabScene
import app.ui.CaptureConfig2
import shared.CaptureConfigFactory
import app.ui.ComponentBinder
import app.ui.ComponentDefault
import app.ui.ComponentRegistry2
import app.ui.ComponentRegistry3
import app.ui.ComponentScopeRegistrar
import app.ui.CreateTabResult
import shared.DiContainer
import app.ui.DmCameraTabScene
import app.ui.EffectMapFactory
import app.ui.EventHandler3
import app.ui.ExcludedKeyProvider
import shared.FilterDockComponent
import shared.FilterPanelUpdate
import shared.FilterSwipeState
import app.ui.FirstFrameComponent
import app.ui.GesturePresenterHost
import shared.HandlerPoster
import shared.LambdaBase
import app.ui.LaunchParams
import app.ui.LayoutModel
import app.ui.LayoutState2
import app.ui.LayoutTask
import app.ui.LoadMode
import app.ui.Logger11
import shared.Logger2
import shared.LogTags
import app.ui.MediaPageController
import shared.OpenProjectHandler
import shared.OpenProjectResult
import app.ui.OpenProjectServiceLocator
import app.ui.OptionSceneApi
import shared.PendingSelection
import shared.ProjectHolder
import shared.ProjectStateSink
import app.ui.RecordBottomTabPresenter
import app.ui.RecordCommerceComponent
import app.ui.SceneComponentHolder
import app.ui.SceneHost
import app.ui.StickerBarScene
import shared.StringBuilderUtils
import shared.ToastBuilder
import shared.ViewEventApi
import app.ui.ViewFactory4
import runnables.FilterPanelRunnable
import android.app.Activity
import android.os.SystemClock
import com.bytedance.creativex.recorder.filter.panel.FilterPanelState
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.countdown.PanelAssemImpl
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.gamora.recorder.bottom.LightRecordBottomTabIntegrationService
import com.ss.android.ugc.gamora.recorder.exit.ExitCoordinator
import com.ss.android.ugc.gamora.recorder.musiccut.AppContextHolder6
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

/**
 * Implements Function1 over Any? so that one class can serve bodies with different argument and
 * result types. Because the slots are typed Any?, a mismatch between how an instance was filled
 * and the body that reads it shows up only as a ClassCastException at call time.
 */
open class AwS385S0200000_20_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var registry: Any? = null

    /**
     * Second captured value. It is mostly the scene host that a new component is built for, but
     * some bodies read it as a FilterPanelViewModel, LaunchParams, ProjectHolder, callback or
     * category map.
     */
    @JvmField
    var captured: Any? = null

    // Bodies of the individual lambdas; each receives the lambda instance and the invocation argument.
    companion object {

        /**
         * Builds an OptionSceneApi for the captured SceneHost. Its body matches createOptionScene
         * line for line, so a change to one should be mirrored in the other.
         */
        @JvmStatic
        fun createOptionSceneCopy(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            // The argument must be a DiContainer; anything else throws ClassCastException before
            // any component exists.
            val container = value as DiContainer
            // Monotonic uptime, unaffected by wall-clock changes, taken before the constructor
            // runs so the recorded span covers construction and registration.
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = OptionSceneApi(container, lambda.captured as SceneHost, R.id.tzu)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            // Runs only after register, so the component is already in the registry when its init
            // hook receives the start time.
            baseComponent.afterInit(startTime)
            // Returns the component that was just registered as the lambda result.
            return baseComponent
        }

        /**
         * Registers four implementations against their API types, logging each pair first. It then
         * wires the EventHandler3 held in registry to its bus and attaches a scope to that bus.
         * Returns Unit, so the caller gets no handle to the registered parts.
         */
        @JvmStatic
        fun registerSceneComponents(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            // The host of this argument performs each registration, and its owner is passed as the
            // first argument of every register call below.
            val registrar = value as ComponentRegistry3
            // One load mode is shared by all four registrations.
            val loadMode = LoadMode.IMMEDIATE
            // The log names the implementation before the API, while register takes the API class
            // before the implementation class.
            Logger2.log(
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append("register component ")
                        .append(LayoutModel::class.java.name)
                        .append(" api ")
                        .append(LayoutState2::class.java.name)
                )
            )
            // Registers LayoutModel as the provider of LayoutState2. The last argument is the
            // creation callback, built from a fresh ComponentBinder and the registrar.
            registrar.host.register(
                registrar.owner,
                loadMode,
                null,
                LayoutState2::class.java,
                LayoutModel::class.java,
                AwS554S0100000_20_I1(ComponentBinder(), registrar, 759)
            )
            // Read once here because both the bottom-tab callback and the scope registration at
            // the end use it.
            val host = lambda.captured as SceneHost
            Logger2.log(
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append("register component ")
                        .append(RecordBottomTabPresenter::class.java.name)
                        .append(" api ")
                        .append(BottomTabApi::class.java.name)
                )
            )
            // RecordBottomTabPresenter provides BottomTabApi. Its callback is another instance of
            // this class, built with the registrar and the host, unlike the neighbouring
            // registrations.
            registrar.host.register(
                registrar.owner,
                loadMode,
                null,
                BottomTabApi::class.java,
                RecordBottomTabPresenter::class.java,
                AwS385S0200000_20_I1(ComponentBinder(), registrar, host, 349)
            )
            Logger2.log(
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append("register component ")
                        .append(ViewEventApi::class.java.name)
                        .append(" api ")
                        .append(ApiComponent::class.java.name)
                )
            )
            // ViewEventApi is registered as the implementation of ApiComponent.
            registrar.host.register(
                registrar.owner,
                loadMode,
                null,
                ApiComponent::class.java,
                ViewEventApi::class.java,
                AwS554S0100000_20_I1(ComponentBinder(), registrar, 764)
            )
            Logger2.log(
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append("register component ")
                        .append(FirstFrameComponent::class.java.name)
                        .append(" api ")
                        .append(CreateTabResult::class.java.name)
                )
            )
            // FirstFrameComponent is registered as the implementation of CreateTabResult.
            registrar.host.register(
                registrar.owner,
                loadMode,
                null,
                CreateTabResult::class.java,
                FirstFrameComponent::class.java,
                AwS554S0100000_20_I1(ComponentBinder(), registrar, 768)
            )
            // Here registry holds an EventHandler3 rather than a ComponentRegistry2, so this body
            // needs an instance filled differently from the factories.
            val scopeMessageBus = lambda.registry as EventHandler3
            // The handler is subscribed to the bus and then bound to the token. Both steps happen
            // before the scope is registered on the same bus.
            scopeMessageBus.bus.subscribe(scopeMessageBus.handler)
            scopeMessageBus.handler.bind(scopeMessageBus.token)
            // Attaches a scope callback, built from the message bus and the host, to the
            // registrar.
            ComponentScopeRegistrar.registerScope(
                registrar,
                scopeMessageBus.bus,
                AwS396S0200000_31_I1(scopeMessageBus, host, 28)
            )
            return Unit
        }

        /**
         * Uses the shared create, register, afterInit sequence, but LayoutTask takes the host
         * before the container.
         */
        @JvmStatic
        fun createLayoutTask(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = LayoutTask(lambda.captured as SceneHost, container)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Builds a RecordCommerceComponent for the captured SceneHost through the shared sequence.
         */
        @JvmStatic
        fun createRecordCommerce(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = RecordCommerceComponent(lambda.captured as SceneHost, container)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Builds a StickerBarScene tied to a view id. createFilterComponentAgain has an identical
         * body.
         */
        @JvmStatic
        fun createFilterComponent(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = StickerBarScene(R.id.u09, lambda.captured as SceneHost, container)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Looks up the bottom-tab integration service before building the presenter, because the
         * presenter's third constructor argument is the list of tab items that the service returns
         * for this container.
         */
        @JvmStatic
        fun createBottomTabPresenter(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            // requireNotNull throws IllegalArgumentException when the lookup yields null, so a
            // missing service fails here, before any component is built or registered.
            val service = requireNotNull(
                pluggableSpi(
                    LightRecordBottomTabIntegrationService::class.java
                )
            )
            val baseComponent = RecordBottomTabPresenter(
                lambda.captured as SceneHost,
                container,
                service.getTabItems(container)
            )
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * When the selected filter matches the model in the captured swipe state, picks a
         * replacement filter and posts it to the view model's main handler. A null selection or
         * any mismatch does nothing. Returns Unit.
         */
        @JvmStatic
        fun onSelectedFilterChanged(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val state = value as FilterPanelState
            val selected = state.selectedFilter
            if (selected != null) {
                val stable = (lambda.registry as FilterSwipeState).swipeState.model
                // Both id and categoryKey must match. Example: selected id a in category x against
                // stable id a in category y takes no action.
                if (selected.id == stable.id && selected.categoryKey == stable.categoryKey) {
                    // The list view model comes from a lazy source and may be null, in which case
                    // the whole chain yields null and the fallback filter is used.
                    val listViewModel = (lambda.captured as FilterPanelViewModel).creationVmLazy.invoke()
                    // Drops filters whose category key is among the excluded keys, then turns an
                    // empty result into null. So no list and nothing left after exclusion both
                    // take the fallback. Example: filters in categories x and y, with x excluded,
                    // leave the y filters.
                    val filters = (listViewModel?.currentFilterList()?.liveData()?.value as List<*>?)
                        ?.filterNot {
                            ArrayUtils.indexOfKey((it as FilterBean).categoryKey, ExcludedKeyProvider.excludedKeys()) >= 0
                        }
                        ?.takeIf { it.isNotEmpty() }
                    val defaultFilter = if (filters != null) {
                        // Takes the first remaining filter; takeIf has already guaranteed that the
                        // list is non-empty.
                        ListProtector.get(filters, 0) as FilterBean
                    } else {
                        EffectMapFactory.defaultResult
                        // The fallback is a fresh FilterBean, with its folder, name and English
                        // name set here.
                        FilterBean().apply {
                            filterFolder = ""
                            enName = "normal"
                            setName("")
                        }
                    }
                    val host = lambda.captured as FilterPanelViewModel
                    // The choice is applied by posting a FilterPanelRunnable to the view model's
                    // main handler, so the update runs on that handler's thread after this
                    // callback has returned.
                    HandlerPoster.post(host.mainHandler, FilterPanelRunnable(host, defaultFilter, 2))
                }
            }
            return Unit
        }

        /**
         * Same body as createFilterComponent: a StickerBarScene on the same view id.
         */
        @JvmStatic
        fun createFilterComponentAgain(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = StickerBarScene(R.id.u09, lambda.captured as SceneHost, container)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Builds a MediaPageController. Unlike most of the factories, its constructor takes a view
         * id between the host and the container.
         */
        @JvmStatic
        fun createMediaPageController(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = MediaPageController(
                lambda.captured as SceneHost,
                R.id.tzs,
                container
            )
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Builds an AppContextHolder6 for the captured host through the shared sequence.
         */
        @JvmStatic
        fun createMusicCutAssem(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = AppContextHolder6(lambda.captured as SceneHost, container)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Builds a GesturePresenterHost, passing a view id and ComponentDefault.DEFAULT as extra
         * constructor arguments after the container.
         */
        @JvmStatic
        fun createGesturePresenter(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = GesturePresenterHost(
                lambda.captured as SceneHost,
                container,
                R.id.jb1,
                ComponentDefault.DEFAULT
            )
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Builds a PanelAssemImpl for the captured host through the shared sequence.
         */
        @JvmStatic
        fun createPanelAssem(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = PanelAssemImpl(lambda.captured as SceneHost, container)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Builds a SceneComponentHolder for the captured host through the shared sequence.
         */
        @JvmStatic
        fun createSceneComponentHolder(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = SceneComponentHolder(lambda.captured as SceneHost, container)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Twin of createOptionSceneCopy: same constructor, same argument order with the container
         * first, and the same view id.
         */
        @JvmStatic
        fun createOptionScene(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = OptionSceneApi(container, lambda.captured as SceneHost, R.id.tzu)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Despite the function name, the component built and registered here is an
         * ExitCoordinator.
         */
        @JvmStatic
        fun createFilterPanel(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = ExitCoordinator(lambda.captured as SceneHost, container)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Builds a FilterDockComponent for the captured host through the shared sequence.
         */
        @JvmStatic
        fun createFilterDock(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = FilterDockComponent(lambda.captured as SceneHost, container)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Looks for the filter in the captured list whose id and category key match the pending
         * selection. If the selection is not NONE and a match exists, resets the view model's
         * selection and posts that filter to its main handler.
         */
        @JvmStatic
        fun onPendingSelectedChanged(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val state = value as FilterPanelState
            // firstOrNull returns the earliest match, so later duplicates with the same id and
            // category are ignored. No match gives null, and the action is skipped.
            val selectedFilter = (lambda.registry as List<*>)
                .firstOrNull { candidate ->
                    val filter = candidate as FilterBean
                    filter.id == state.pendingSelected.first && filter.categoryKey == state.pendingSelected.second
                } as FilterBean?
            if (state.pendingSelected != PendingSelection.NONE && selectedFilter != null) {
                (lambda.captured as FilterPanelViewModel).resetSelection()
                val host = lambda.captured as FilterPanelViewModel
                // resetSelection has already run synchronously, so the reset happens before the
                // queued runnable applies the matched filter.
                HandlerPoster.post(host.mainHandler, FilterPanelRunnable(host, selectedFilter, 3))
            }
            return Unit
        }

        /**
         * A null draft shows an error toast on the Activity held in registry. Otherwise the draft
         * is stored on the captured LaunchParams, its workflow task id is copied over, and the
         * project is opened if a service is found.
         */
        @JvmStatic
        fun onDraftInfoLoaded(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val draftInfo = value as CKEDraftInfo?
            if (draftInfo == null) {
                val toast = ToastBuilder(lambda.registry as Activity)
                toast.setTextRes(2131820922)
                toast.show()
            } else {
                // also mutates the captured LaunchParams in place. It is the same object passed to
                // open below, so open sees both the draft and the task id.
                val openConfig = (lambda.captured as LaunchParams).also { it.draftInfo = draftInfo }
                openConfig.setWorkflowTaskId(draftInfo.aigcInfo.workflowTaskId)
                // locate may return null. The safe call then skips opening, and the user gets no
                // message.
                val service = OpenProjectServiceLocator.locate()
                service?.open(lambda.captured as LaunchParams, AFwS185S0000000_20_I1.getArray(385))
            }
            return Unit
        }

        /**
         * Logs the result and lets OpenProjectHandler act on it with the LaunchParams held in
         * registry. It then forwards the same result to the callback in captured; the handler
         * always runs before the callback.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onOpenProjectResult(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val result = value as OpenProjectResult
            Logger11.log(
                LogTags.TAG,
                "EffectCreatorServiceWrapper",
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append("openProject, result: ")
                        .append(result)
                )
            )
            OpenProjectHandler.handle(result, lambda.registry as LaunchParams)
            (lambda.captured as Function1<OpenProjectResult, Unit>).invoke(result)
            return Unit
        }

        /**
         * The panel receives the host's own diContainer as well as the container given to this
         * call, in that order.
         */
        @JvmStatic
        fun createBeautyPanel(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as BeautyScene
            val baseComponent = BeautyPanelComponent(host.diContainer, host, container)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Builds the component through ViewFactory4 rather than a constructor. The capture config
         * is derived from the host's captureConfig, which must be a CaptureConfig2 or the cast
         * throws.
         */
        @JvmStatic
        fun createBeautyFilterFromScene(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as BeautyScene
            val baseComponent = ViewFactory4.create(
                container,
                host,
                R.id.tzj,
                CaptureConfigFactory.create(host.captureConfig as CaptureConfig2)
            )
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Uses BeautyLayoutFactory with a BeautyScene host. createBeautyLayoutFromCamera calls the
         * same factory with a CameraTabScene.
         */
        @JvmStatic
        fun createBeautyLayout(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = BeautyLayoutFactory.create(container, lambda.captured as BeautyScene)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Builds a CameraTabComponent from the CameraTabScene host and the container.
         */
        @JvmStatic
        fun createCameraTab(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = CameraTabComponent(lambda.captured as CameraTabScene, container)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Same steps as createBeautyFilterFromScene, but for a CameraTabScene host.
         */
        @JvmStatic
        fun createCameraTabFilter(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as CameraTabScene
            val baseComponent = ViewFactory4.create(
                container,
                host,
                R.id.tzj,
                CaptureConfigFactory.create(host.captureConfig as CaptureConfig2)
            )
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Same factory as createBeautyLayout, here given a CameraTabScene as the host.
         */
        @JvmStatic
        fun createBeautyLayoutFromCamera(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val baseComponent = BeautyLayoutFactory.create(container, lambda.captured as CameraTabScene)
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Differs from the other two ViewFactory4 calls in its host type and its view id, and it
         * takes the config from lazyBeautyFilter rather than captureConfig.
         */
        @JvmStatic
        fun createLazyBeautyFilter(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val container = value as DiContainer
            val startTime = SystemClock.uptimeMillis()
            val host = lambda.captured as DmCameraTabScene
            val baseComponent = ViewFactory4.create(
                container,
                host,
                R.id.tzs,
                CaptureConfigFactory.create(host.lazyBeautyFilter as CaptureConfig2)
            )
            (lambda.registry as ComponentRegistry2).register(baseComponent)
            baseComponent.afterInit(startTime)
            return baseComponent
        }

        /**
         * Acts only when the argument is null, pushing the holder's isDismissed flag to the sink
         * in registry. A non-null argument or a null sink does nothing.
         */
        @JvmStatic
        fun onFilterDismissed(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            if (value == null) {
                (lambda.registry as ProjectStateSink?)?.accept((lambda.captured as ProjectHolder).state.isDismissed)
            }
            return Unit
        }

        /**
         * Returns a new FilterPanelState rather than Unit. A freshly built FilterPanelUpdate
         * replaces one field, and the other fields are copied unchanged from the input state.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onFilterStateUpdated(lambda: AwS385S0200000_20_I1, value: Any?): Any? {
            val state = value as FilterPanelState
            // Groups the captured category-to-filters map through the view model. The cast is
            // unchecked, so a map of other element types fails only when its contents are used.
            val groups = (lambda.registry as FilterPanelViewModel).groupFilters(
                lambda.captured as Map<EffectCategoryResponse, List<FilterBean>>
            )
            val listViewModel = (lambda.registry as FilterPanelViewModel).creationVmLazy.invoke()
            // Comparing with true turns a null view model or a null list into false, so a missing
            // source counts as having no filters.
            val hasFilters = listViewModel?.currentFilterList()?.hasFilters() == true
            // The second argument is the negation, which is true when there are no filters.
            val update = FilterPanelUpdate(groups, !hasFilters)
            // Positional copy: the update sits fourth, between disableFilter and
            // enterFilterBoxEvent. Reordering the FilterPanelState parameters would shift it
            // without a compile error if the types still fit.
            return state.copy(
                state.ui,
                state.selectedFilter,
                state.disableFilter,
                update,
                state.enterFilterBoxEvent,
                state.pendingSelected,
            )
        }
    }
}
