package kotlin.jvm.internal

import android.os.SystemClock
import androidx.lifecycle.LiveData
import X.ApiComponent
import X.BackgroundApi
import X.BackgroundComponent
import X.BaseComponent
import X.BeautyControlApi
import X.BeautyModel2
import X.BeautyState
import X.BundleSerializer
import X.CommerceRecordModel
import X.ComponentRegistry
import X.CoverModel2
import X.CoverModelImpl
import X.DiContainer
import X.DiContainerOwner
import X.Disposable2
import X.DraftSaveOutcome
import X.EditorConfigBundle
import X.EditorConfigItem
import X.EditorConfigState
import X.EditorConfigTarget
import X.EditorPanelApi
import X.EffectPanelState
import X.EventParams3
import X.ExcludedFilterCategories
import X.FilterApi
import X.FilterComponent
import X.FilterModel2
import X.InitResult
import X.InstantParam
import X.JediEvent
import X.LambdaBase
import X.LightSensorApi
import X.MaterialModel
import X.MaterialModelImpl
import X.Observable2
import X.PanelAssemType
import X.PanelState7
import X.PanelStateObserver
import X.PendingSearchHandler
import X.PreviewModel
import X.ProgressModel2
import X.RecordAdapterApi
import X.RecordAdapterComponent
import X.RecordComponentFactory
import X.RecordHostComponent
import X.RecordPluginApi
import X.RecordPluginComponent
import X.RecordPreloadComponent
import X.RecordStageApi
import X.RecordStageComponent
import X.ResourceInitTask
import X.ResourceResult2
import X.Result2
import X.ResultFailure
import X.SaveModelImpl
import X.SaveState
import X.ShootPageApi
import X.StageResultC
import X.StageResultCComponent
import X.StageResultE
import X.StageResultEComponent
import X.StageResultH
import X.StoryEditFilterScene
import X.StoryFilterItemProvider
import X.TemplateAutoSaveDraftComponent
import X.TimelineComponent
import X._04r6
import Y.ComponentEventLambda
import Y.ConsumerLambda
import Y.EventObserverLambda
import Y.LiveDataObserverLambda
import beauty.BeautyPanelHost
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.commerce.tools.common.record.ICommerceToolsRecordApiComponent
import com.ss.android.ugc.aweme.commerce.tools.mission.service.ICommerceToolsMissionService
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.filter.RecordFilterComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.LightSensorComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.ShootPage
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterState
import kotlin.Unit
import kotlin.jvm.functions.Function1

// Lambda bodies that build and register components, and that bind live-data and event
// observers to them.
open class AwS554S0100000_20_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$163`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<StageResultC> = StageResultCComponent(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$164`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val state = arg as EffectPanelState
            state.items = AFwS141S0000000_20_I1.`get$arr$`(187)
            state.flag = (lambda.l0 as _04r6).element
            return Unit
        }

        @JvmStatic
        fun `invoke$165`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<StageResultH> = PreviewModel(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$166`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordAdapterApi> = RecordAdapterComponent()
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$167`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val outcome = arg as DraftSaveOutcome
            (lambda.l0 as TemplateAutoSaveDraftComponent).onSaveDraftDone(outcome)
            return Unit
        }

        @JvmStatic
        fun `invoke$168`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = RecordPreloadComponent(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$169`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<CoverModel2> = CoverModelImpl(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$17`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordAdapterApi> = RecordAdapterComponent()
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$170`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val data: LiveData<PanelState7> = (arg as BeautyControlApi).panelState()
            val owner = lambda.l0 as FilterComponent
            data.observe(owner, LiveDataObserverLambda(owner, 24))
            return Unit
        }

        @JvmStatic
        fun `invoke$171`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val data: LiveData<PanelState7> = ((arg as ApiComponent) as PanelAssemType).panelState()
            val owner = lambda.l0 as FilterComponent
            data.observe(owner, LiveDataObserverLambda(owner, 20))
            return Unit
        }

        @JvmStatic
        fun `invoke$172`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val api = (arg as ApiComponent) as EditorPanelApi
            val data: LiveData<EditorConfigState>? = api.editorConfigState()
            if (data != null) {
                val owner = lambda.l0 as FilterComponent
                data.observe(owner, LiveDataObserverLambda(owner, 22))
            }
            val observable: Observable2<*>? = api.updates()
            if (observable != null) {
                val disposable: Disposable2 = observable.subscribe(ConsumerLambda(lambda.l0 as FilterComponent, 32), BundleSerializer.INSTANCE)
                (lambda.l0 as FilterComponent).disposables.add(disposable)
            }
            val data1: LiveData<PanelState7>? = api.panelState()
            if (data1 != null) {
                data1.observe(lambda.l0 as FilterComponent, PanelStateObserver.INSTANCE)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$173`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val event: LiveEvent<*> = ((arg as ApiComponent) as FilterApi).filterEvent()
            val owner = lambda.l0 as StageResultCComponent
            event.observe(owner, EventObserverLambda(owner, 108))
            return Unit
        }

        @JvmStatic
        fun `invoke$174`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val event: LiveEvent<*> = ((arg as ApiComponent) as FilterApi).filterEvent()
            val owner = lambda.l0 as PreviewModel
            event.observe(owner, EventObserverLambda(owner, 117))
            return Unit
        }

        @JvmStatic
        fun `invoke$175`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val s = arg as String
            (lambda.l0 as EventParams3).put("is_ecommerce", s)
            return Unit
        }

        @JvmStatic
        fun `invoke$176`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val event: LiveEvent<*> = (arg as BeautyPanelHost).beautyEvent()
            val owner = lambda.l0 as LightSensorComponent
            event.observe(owner, ComponentEventLambda(owner, 124))
            return Unit
        }

        @JvmStatic
        fun `invoke$177`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val floatValue = (arg as Number).toFloat()
            val owner = lambda.l0 as LightSensorComponent
            var result: Any?
            // Failures while passing the light value to the camera are caught and ignored.
            try {
                val paramController = owner.cameraApiComponent.cameraService().mediaController.paramController()
                if (paramController != null) {
                    paramController.setFloatParam(InstantParam.INSTANT_AMBIENT_LIGHT_LUX, floatValue)
                    result = Unit
                } else {
                    result = null
                }
                Result2.constructor_impl(result)
            } catch (e: Throwable) {
                result = ResultFailure(e)
                Result2.constructor_impl(result)
            }
            Result2.exceptionOrNull_impl(result)
            return Unit
        }

        @JvmStatic
        fun `invoke$178`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = RecordHostComponent(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$179`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            return lambda.l0 as DiContainerOwner
        }

        @JvmStatic
        fun `invoke$18`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordPluginApi> = RecordPluginComponent(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$180`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<TimelineComponent> =
                RecordFilterComponent(container, "VideoRecordNewActivity",
                    "VideoRecordNewActivity", true, null)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$181`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<TimelineComponent> =
                RecordFilterComponent(container, "VideoRecordNewActivity",
                    "VideoRecordNewActivity", false, null)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$182`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<BackgroundApi> = BackgroundComponent(container, false)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$183`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<LightSensorApi> = LightSensorComponent(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$184`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordStageApi> = RecordStageComponent(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$185`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<StageResultC> = StageResultCComponent(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$186`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = PendingSearchHandler(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$187`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<StageResultE> = StageResultEComponent(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$188`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<StageResultE> = StageResultEComponent(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$189`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<StageResultH> = PreviewModel(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$19`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<*> = RecordComponentFactory.create(container, null)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$190`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ICommerceToolsRecordApiComponent> = CommerceRecordModel(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$191`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<BeautyState> = BeautyModel2(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$192`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordAdapterApi> = RecordAdapterComponent()
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$193`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ShootPageApi> = ShootPage(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$194`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = ProgressModel2(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$195`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<*> =
                ServiceManager.get().getService(ICommerceToolsMissionService::class.java).createMissionComponent(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$196`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<MaterialModel> = MaterialModelImpl(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$197`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<SaveState> = SaveModelImpl(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$198`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<InitResult> = FilterModel2(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$199`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val state = arg as StoryEditFilterState
            val event = JediEvent(lambda.l0 as FilterBean)
            return state.copy(state.panelShow, event, state.cancelStatus, state.data, state.ui)
        }

        @JvmStatic
        fun `invoke$2`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ResourceResult2> = ResourceInitTask(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$20`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = RecordHostComponent(container)
            (lambda.l0 as ComponentRegistry).javaClass
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$200`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val state = arg as StoryEditFilterState
            val event = JediEvent(lambda.l0 as FilterBean)
            return state.copy(state.panelShow, event, state.cancelStatus, state.data, state.ui)
        }

        @JvmStatic
        fun `invoke$201`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val target = arg as EditorConfigTarget
            val scene = lambda.l0 as StoryEditFilterScene
            val panelConfig = scene.panelConfig
            target.header = panelConfig.header
            target.footer = panelConfig.footer
            target.cancelable = false
            target.layout = panelConfig.layout
            target.tabs = panelConfig.tabs
            target.dimBackground = false
            val item = EditorConfigItem(0, 0, AwS554S0100000_20_I1(scene, 210), null, false, 1015)
            (lambda.l0 as StoryEditFilterScene).panelConfig.javaClass
            val currentScene = lambda.l0 as StoryEditFilterScene
            val selectAction = currentScene.panelConfig.selectAction
            target.callbacks = EditorConfigBundle(selectAction, AwS554S0100000_20_I1(currentScene, 211), AwS554S0100000_20_I1(lambda.l0 as StoryEditFilterScene, 212),
                item, AwS554S0100000_20_I1(lambda.l0 as StoryEditFilterScene, 213), 14)
            target.mode = (lambda.l0 as StoryEditFilterScene).panelConfig.mode
            target.hasExcludedCategories = !(ExcludedFilterCategories.categories().size == 0)
            target.listConfig.itemProvider = StoryFilterItemProvider(lambda.l0 as StoryEditFilterScene)
            return Unit
        }

        @JvmStatic
        fun `invoke$202`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val bean = arg as FilterBean
            (lambda.l0 as StoryEditFilterScene).getFilterViewModel().applyFilter(bean, false, false, null)
            return Unit
        }
    }
}
