package kotlin.jvm.internal

import android.os.SystemClock
import app.ui.ActivityRequester
import app.ui.AutoCutChatCoordinator
import app.ui.ComponentRegistry2
import app.ui.ContextUtil
import app.ui.DialogBuilder4
import app.ui.DiContainer
import app.ui.DisplayOptions
import app.ui.EditPreviewComponent
import app.ui.EditRootScene
import app.ui.EditSessionState
import app.ui.EditorConfigState
import app.ui.EditorFlags
import app.ui.EditorLog
import app.ui.EditorShape
import app.ui.EffectApi
import app.ui.EffectDiscoverApi
import app.ui.EffectInfoApi
import app.ui.EffectInfoScene
import app.ui.EffectListPresenter
import app.ui.EffectMapFactory
import app.ui.EffectPagerController
import app.ui.EffectSearchPanel
import app.ui.EffectSelectedEvent
import app.ui.EffectTracker
import app.ui.ElementHolder
import app.ui.EmptyRequest
import app.ui.EntranceViewModelFactory
import app.ui.EventBus4
import app.ui.ExtraPanelConfig
import app.ui.FeatureGate63
import app.ui.FilterEffectMapper
import app.ui.FilterFeatureFlags
import app.ui.FilterListResult
import app.ui.FilterSwipeScene
import app.ui.FtcSignal
import app.ui.LambdaBase
import app.ui.LogChannel
import app.ui.MusicGate
import app.ui.PanelComponent
import app.ui.PanelConfig5
import app.ui.PanelStateWrapper
import app.ui.PlaybackComponent
import app.ui.PrimaryValueProvider
import app.ui.RectOverlay
import app.ui.RectService
import app.ui.ReportUtils
import app.ui.SceneHost
import app.ui.ScopedOwner
import app.ui.SecondaryValueProvider
import app.ui.ServiceLocator5
import app.ui.SlideComponent
import app.ui.StickerListCallback
import app.ui.StickerPage
import app.ui.StickerTask
import app.ui.ViewFactory4
import app.creative.scene.SceneDispatchLambda
import app.creative.scene.StickerSearchFactory
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.infinisticker.InfiniStickerComponent
import com.ss.android.ugc.aweme.shortvideo.ShortVideoHost
import com.ss.android.ugc.aweme.social.NewDMRecordPageObserver
import com.ss.android.ugc.aweme.sticker.original.OriginalStickerViewModel
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.gamora.editor.filter.core.EditFilterState
import com.ss.android.ugc.gamora.editor.filter.core.EditFilterViewModel
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicScene
import com.ss.android.ugc.gamora.recorder.exit.ExitCoordinator
import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerScene
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.SlideSlipVoiceChangePresenter
import java.util.ArrayList
import online.lihon.tiktok.R
import panel.core.StickerApiComponent

// Component factories and callbacks run by this merged lambda; [ref] and [captured] hold the values it closes over.
class AwS385S0200000_20_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField var ref: Any? = null
    @JvmField var captured: Any? = null

    companion object {
        @JvmStatic
        fun createStickerTask(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val scope1 = arg as DiContainer
            val start2 = SystemClock.uptimeMillis()
            val comp2 = StickerTask(instance.captured as SceneHost, scope1, R.id.jb1)
            ComponentRegistry2.register(comp2)
            comp2.afterInit(start2)
            return comp2
        }

        @JvmStatic
        fun createViewComponent(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container1 = arg as DiContainer
            val start3 = SystemClock.uptimeMillis()
            val comp3 = ViewFactory4.create(container1, instance.captured as SceneHost, R.id.tzs, false)
            ComponentRegistry2.register(comp3)
            comp3.afterInit(start3)
            return comp3
        }

        @JvmStatic
        fun createSlideComponent(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container2 = arg as DiContainer
            val start4 = SystemClock.uptimeMillis()
            val comp4 = SlideComponent(instance.captured as SceneHost, container2)
            comp4.afterInit(start4)
            return comp4
        }

        @JvmStatic
        fun createChooseMusicScene(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container3 = arg as DiContainer
            val start5 = SystemClock.uptimeMillis()
            val comp5 = ChooseMusicScene(instance.captured as SceneHost, container3)
            ComponentRegistry2.register(comp5)
            comp5.afterInit(start5)
            return comp5
        }

        @JvmStatic
        fun createEffectDiscoverComponent(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container4 = arg as DiContainer
            val start6 = SystemClock.uptimeMillis()
            val comp6 = EffectDiscoverApi(container4, instance.captured as SceneHost)
            ComponentRegistry2.register(comp6)
            comp6.afterInit(start6)
            return comp6
        }

        @JvmStatic
        fun createVoiceChangePresenter(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container5 = arg as DiContainer
            val start7 = SystemClock.uptimeMillis()
            val comp7 = SlideSlipVoiceChangePresenter(instance.captured as SceneHost, container5)
            comp7.afterInit(start7)
            return comp7
        }

        @JvmStatic
        fun createExitCoordinator(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container6 = arg as DiContainer
            val start8 = SystemClock.uptimeMillis()
            val comp8 = ExitCoordinator(instance.captured as SceneHost, container6)
            ComponentRegistry2.register(comp8)
            comp8.afterInit(start8)
            return comp8
        }

        @JvmStatic
        fun createEntranceViewModel(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val registry = arg as DiContainer
            val start = SystemClock.uptimeMillis()
            val component1 = EntranceViewModelFactory(
                registry,
                (instance.captured as DiContainer).resolve(StickerApiComponent::class.java, null).getStickerContext(),
                (instance.captured as DiContainer).resolve(StickerApiComponent::class.java, null).getStickerPanel(),
            )
            ComponentRegistry2.register(component1)
            component1.afterInit(start)
            return component1
        }

        @JvmStatic
        fun createFilterSwipeScene(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container7 = arg as DiContainer
            val start9 = SystemClock.uptimeMillis()
            val component10 = FilterSwipeScene(instance.captured as SceneHost, container7, R.id.tzs, FilterFeatureFlags.isFeatureEnabled(), false)
            component10.lifecycle.addObserver(NewDMRecordPageObserver(container7, component10))
            ComponentRegistry2.register(component10)
            component10.afterInit(start9)
            return component10
        }

        @JvmStatic
        fun createSecondEffectDiscoverComponent(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = EffectDiscoverApi(container, instance.captured as SceneHost)
            ComponentRegistry2.register(component)
            component.afterInit(start)
            return component
        }

        @JvmStatic
        fun createInfiniStickerComponent(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val scope2 = arg as DiContainer
            val start10 = SystemClock.uptimeMillis()
            val comp11 = InfiniStickerComponent(instance.captured as SceneHost, scope2)
            comp11.afterInit(start10)
            return comp11
        }

        @JvmStatic
        fun createEffectInfoComponent(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = EffectInfoApi(container, instance.captured as SceneHost, R.id.tzu)
            ComponentRegistry2.register(component)
            component.afterInit(start)
            return component
        }

        @JvmStatic
        fun createSecondEffectInfoComponent(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = EffectInfoApi(container, instance.captured as SceneHost, R.id.tzu)
            ComponentRegistry2.register(component)
            component.afterInit(start)
            return component
        }

        @JvmStatic
        fun createScopedOwner(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = ScopedOwner(container, instance.captured as SceneHost, R.id.tzu)
            ComponentRegistry2.register(component)
            component.afterInit(start)
            return component
        }

        @JvmStatic
        fun createEffectSearchPanel(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = EffectSearchPanel(container, instance.captured as SceneHost, R.id.tzu)
            ComponentRegistry2.register(component)
            component.afterInit(start)
            return component
        }

        @JvmStatic
        fun selectEffectInPages(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val effect = arg as Effect
            val controller = instance.ref as EffectPagerController
            val id = effect.effectId
            val size = (controller.categoryStates as ArrayList<*>).size
            for (i in 0 until size) {
                controller.categoryPageAt(i)?.gridAdapter?.selectEffect(id)
            }
            (instance.captured as EffectListPresenter).effectGridAdapter.selectEffect(effect.effectId)
            return Unit
        }

        @JvmStatic
        fun loadOriginalStickers(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val page = arg as StickerPage
            page.getCursor()
            (instance.ref as ElementHolder).element = page.fetchList()
            val list = (instance.ref as ElementHolder).element
            if (list != null) {
                // Keep at most 10 stickers.
                if ((list as List<*>).size > 10) {
                    val holder = instance.ref as ElementHolder
                    holder.element = (holder.element as List<*>).subList(0, 10)
                }
                val viewModel = instance.captured as OriginalStickerViewModel
                viewModel.stickerRepo.load((instance.ref as ElementHolder).element as List<*>, null, StickerListCallback(viewModel))
                (instance.captured as OriginalStickerViewModel).isLoading = false
            }
            return Unit
        }

        @JvmStatic
        fun applyEffectAndHidePanel(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val effect1 = instance.ref as Effect?
            if (effect1 != null) {
                val scene3 = instance.captured as EffectInfoScene
                val stickerComp1 = scene3.router
                if (stickerComp1 != null) {
                    stickerComp1.getStickerPanel()?.dispatch(EmptyRequest.create(null, null, 7))
                }
                EffectTracker().track(effect1.effectId)
                val callback: EffectApi? = scene3.router
                if (callback != null) {
                    callback.onEffectSelected(effect1)
                }
                EventBus4.post(EffectSelectedEvent(effect1))
            }
            val behavior = (instance.captured as EffectInfoScene).bottomSheetBehavior
            if (behavior == null || behavior.state != 5) {
                val behavior2 = (instance.captured as EffectInfoScene).bottomSheetBehavior
                if (behavior2 != null) {
                    behavior2.setState(5)
                }
            }
            return Unit
        }

        @JvmStatic
        fun createRecordStickerScene(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val scope = arg as DiContainer
            val start1 = SystemClock.uptimeMillis()
            ServiceLocator5.instance().applicationService.isDebug()
            val state2 = EditSessionState()
            val listener1 = AwS146S1100000_20_I1("default", instance.captured as TTEPEffectPreviewActivity, 0)
            val component2 = RecordStickerScene(scope, state2, DisplayOptions(false, false), AwS211S0300000_20_I1(scope, listener1, null, 13))
            ComponentRegistry2.register(component2)
            component2.afterInit(start1)
            return component2
        }

        @JvmStatic
        fun buildApplyEffectDialog(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val builder = arg as DialogBuilder4
            builder.setTitle(2131834326, AFwS185S0000000_20_I1.`get$arr$`(186))
            builder.setPositiveButton(2131834327, AwS385S0200000_20_I1(instance.ref as Effect?, instance.captured as EffectInfoScene, 169))
            return Unit
        }

        @JvmStatic
        fun createPlaybackComponent(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = PlaybackComponent(container, instance.captured as SceneHost)
            ComponentRegistry2.register(component)
            component.afterInit(start)
            return component
        }

        @JvmStatic
        fun refreshFilterPanel(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val state = arg as EditFilterState
            val filters = (instance.ref as EditFilterViewModel).filterManager.getFilterRepo().filterLiveData().value as List<*>?
            val isNotUseful = filters == null || filters.isEmpty()
            val panelShow = state.panelShow
            if (panelShow != null) {
                val pair = panelShow.value as Pair<*, *>?
                // Rebuild the filter map when the panel is shown but no filters are loaded yet.
                if (pair != null && pair.first as Boolean && isNotUseful) {
                    val map = FilterEffectMapper.mapFilters(instance.captured as FilterListResult, (instance.ref as EditFilterViewModel).filterManager.getFilterRepo().filterIds())
                    val viewModel = instance.ref as EditFilterViewModel
                    viewModel.setStateImmediate(AwS385S0200000_20_I1(viewModel, map, 173))
                    ContextUtil.logger().d("mira filter, edit page -> panel null and fresh")
                    ReportUtils.reporter.report("video_edit_page", false)
                }
            }
            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copyWithFilterCategories(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val state = arg as EditFilterState
            val categories = (instance.ref as EditFilterViewModel).filterCategories(instance.captured as Map<EffectCategoryResponse, List<FilterBean>>?)
            return state.copy(state.panelShow, state.photoEditorHidePanel, state.curFilter, state.cancelStatus, state.switchFilter, categories, state.gestureService, state.unRegisterGestureService, state.ui)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copyWithUpdatedFilterCategories(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val state = arg as EditFilterState
            val categories = (instance.ref as EditFilterViewModel).filterCategories(instance.captured as Map<EffectCategoryResponse, List<FilterBean>>?)
            return state.copy(state.panelShow, state.photoEditorHidePanel, state.curFilter, state.cancelStatus, state.switchFilter, categories, state.gestureService, state.unRegisterGestureService, state.ui)
        }

        @JvmStatic
        fun copyWithFilterCategoriesFromList(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val state = arg as EditFilterState
            val categories = (instance.ref as EditFilterViewModel).filterCategories(EffectMapFactory.fromList(instance.captured as List<*>?))
            return state.copy(state.panelShow, state.photoEditorHidePanel, state.curFilter, state.cancelStatus, state.switchFilter, categories, state.gestureService, state.unRegisterGestureService, state.ui)
        }

        @JvmStatic
        fun createAutoCutChatCoordinator(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val start = SystemClock.uptimeMillis()
            EditorLog.log(LogChannel.DEFAULT, "EditRootScene", "AutoCutChatEntry registerCoordinator: branch entered")
            val component = AutoCutChatCoordinator(container, instance.captured as EditRootScene)
            ComponentRegistry2.register(component)
            component.afterInit(start)
            return component
        }

        @JvmStatic
        fun configureEditorShape(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val config = arg as EditorConfigState
            val useRect = EditorFlags.useRectShape()
            config.shape = if (useRect) EditorShape.Rect else EditorShape.Circle
            if (useRect) {
                val rectService = (instance.ref as DiContainer).resolve(RectService::class.java, null)
                config.enableRectFrame = true
                config.enableRectHandles = true
                config.enableRectGuides = true
                config.rectOverlay = RectOverlay(
                    rectService,
                    AFwS185S0000000_20_I1.`get$arr$`(207),
                    AFwS185S0000000_20_I1.`get$arr$`(208),
                    AwS579S0100000_14_I1(instance.captured as EditRootScene, 18),
                )
            }
            config.shapeEnabled = true
            config.primaryValue = PrimaryValueProvider.get()
            config.secondaryValue = SecondaryValueProvider.get()
            return Unit
        }

        @JvmStatic
        fun createPanelComponent(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = PanelComponent(container, AwS523S0100000_20_I1(instance.captured as EditRootScene, 366))
            ComponentRegistry2.register(component)
            component.afterInit(start)
            return component
        }

        @JvmStatic
        fun createEditPreviewComponent(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val start = SystemClock.uptimeMillis()
            val component = EditPreviewComponent(instance.captured as EditRootScene, container)
            component.afterInit(start)
            return component
        }

        @JvmStatic
        fun bindRecordServices(instance: AwS385S0200000_20_I1, arg: Any?): Any? {
            val request = arg as ActivityRequester
            request.bind(ShortVideoHost::class.java, null, SceneDispatchLambda(instance.ref as ShortVideoHost, 1))
            request.bind(PanelStateWrapper::class.java, null, SceneDispatchLambda(instance.captured as SceneHost, 2))
            request.bind(PanelConfig5::class.java, null, StickerSearchFactory(1))
            request.bind(ExtraPanelConfig::class.java, null, StickerSearchFactory(2))
            if (!FeatureGate63.isEnabled()) {
                request.bind(FtcSignal::class.java, null, StickerSearchFactory(3))
            }
            request.bind(MusicGate::class.java, null, StickerSearchFactory(4))
            return Unit
        }
    }
}
