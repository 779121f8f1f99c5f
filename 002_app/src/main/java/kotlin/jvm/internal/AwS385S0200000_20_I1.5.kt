package kotlin.jvm.internal

import X.ActivityBinder
import X.AiLiveExclusionChecker
import X.AutoCutHelper
import X.AutoCutStrategyB
import X.BaseEffectAdapter
import X.BooleanHolder
import X.CameraApiComponent
import X.CategoryStickerAdapter
import X.ComponentRegistry
import X.DefaultAutoCutStrategy
import X.DefaultValueProviderB
import X.DiContainer
import X.DraftConfig
import X.DraftPanelState
import X.EditContainerApi
import X.EditContainerComponent
import X.EditFilterComponent
import X.EditPreviewApi
import X.EditPreviewApiWithCancel
import X.EditShapeUtils
import X.EditToolbarApi
import X.EditToolbarComponent
import X.EditorConfigState
import X.EditorServices
import X.EditorShape
import X.EffectDraftItem
import X.EffectFilter
import X.EffectItemViewModel
import X.EffectLogger
import X.EffectUtils
import X.EventType
import X.ExitApi
import X.FilterDownloader
import X.FilterPreviewConfig
import X.FilterSceneCallback
import X.FilterSource
import X.FlowFactory
import X.FlowScope
import X.FlowWrapper
import X.IntHolder
import X.LambdaBase
import X.LazyValue
import X.Logger
import X.ObjectHolder
import X.RecorderPanelApi
import X.RecorderPanelComponent
import X.RecorderRootScene
import X.SceneComponent
import X.SealedFactory
import X.SectionAdapter
import X.SelectAllState
import X.SelectionState
import X.StickerAddFragment
import X.StickerBarHost
import X.StickerPanel
import X.StickerPanelPresenter
import X.StringBuilders
import X.SupportDevice
import X.TemplateEffectAdapter
import X.ToolbarState
import X.ViewUtils

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import camera.CameraRecordApi
import com.ss.android.ugc.aweme.aigc.quality.trace.TraceErrorContext
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.ftc.FTCVideoRecordNewActivity
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailViewModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraRecordComponent
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.filter.core.EditFilterViewModel
import com.ss.android.ugc.gamora.recorder.exit.ExitCoordinator
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.protocol.ICreateTabFillScreenAdapter
import com.ss.android.ugc.profile.business.effect.EffectProfileState

open class AwS385S0200000_20_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$205`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val pair = arg as Pair<*, *>
            val first = pair.first as StickerPanel
            val booleanValue = pair.second as Boolean
            val flag = lambda.l0 as BooleanHolder
            if (!flag.element) {
                flag.element = true
                EffectLogger.log("EffectBarWidgetScene", "prepare sticker view")
                first.prepare()
            }
            val container = lambda.l1 as StickerAddFragment
            val group = container.bottomContainer
            if (group == null) {
                val view = first.panelView()
                val parent1 = view?.parent
                container.bottomContainer = parent1 as? ViewGroup
            }
            if (container.topContainer == null) {
                val view = first.anchorView()
                if (view != null) container.topContainer =
                    view.findViewById(online.lihon.tiktok.R.id.x9h)
            }

            EffectLogger.log(
                "EffectBarWidgetScene",
                StringBuilders.release(
                    StringBuilders.acquire().append("addOrReturnStickerBarViewEvent shouldAdd=").append(booleanValue)
                )
            )
            val visibleState: LazyValue<Boolean> = StickerAddFragment.visibleState
            if (!visibleState.value) {
                ViewUtils.show(container.getLinearContainer())
            }
            // Moves the sticker bar container; leaving this block early skips only the container part
            run attach@{
                if (visibleState.value) {
                    if (container.container == null) {
                        val topContainer = container.topContainer ?: return@attach
                        val viewById = topContainer.findViewById<ViewGroup>(
                            online.lihon.tiktok.R.id.x9g
                        ) ?: return@attach
                        container.container = viewById
                    }
                    var containerParent = container.container?.parent
                    if (containerParent !is ViewGroup) {
                        containerParent = null
                    }
                    val viewGroup = if (booleanValue) container.getLinearContainer() else container.topContainer
                    if (containerParent == viewGroup) {
                        container.container?.findViewById<View>(online.lihon.tiktok.R.id.n4q)
                            ?.let { ViewUtils.setVisibility(if (booleanValue) 8 else 0, it) }
                    } else if (viewGroup != null) {
                        val parent = container.container?.parent
                        if (parent is ViewGroup) {
                            ViewUtils.detachFrom(container.container, parent)
                        }
                        viewGroup.addView(
                            container.container,
                            FrameLayout.LayoutParams(-1, -2)
                        )
                        container.container?.findViewById<View>(online.lihon.tiktok.R.id.n4q)
                            ?.let { ViewUtils.setVisibility(if (booleanValue) 8 else 0, it) }
                    }
                } else {
                    if (container.container == null) {
                        val topContainer = container.topContainer ?: return@attach
                        val viewById = topContainer.findViewById<ViewGroup>(
                            online.lihon.tiktok.R.id.x9g
                        ) ?: return@attach
                        container.container = viewById
                    }
                    container.topContainer?.let { ViewUtils.clearChildren(it) }
                    if (booleanValue) {
                        container.getLinearContainer().addView(
                            container.container,
                            FrameLayout.LayoutParams(-1, -2)
                        )
                        container.container?.findViewById<View>(online.lihon.tiktok.R.id.n4q)
                            ?.let { ViewUtils.setVisibility(8, it) }
                    } else {
                        container.topContainer?.addView(
                            container.container,
                            FrameLayout.LayoutParams(-1, -2)
                        )
                        container.container?.findViewById<View>(
                            online.lihon.tiktok.R.id.n4q
                        )
                            ?.let { ViewUtils.setVisibility(0, it) }
                    }
                }
            }
            val panelView = first.panelView()
            if (panelView != null) {
                val result = runCatching {
                    if (visibleState.value) {
                        container.attachView(panelView, booleanValue)
                    } else {
                        container.bottomContainer?.let { ViewUtils.clearChildren(it) }
                        if (booleanValue) {
                            container.getLinearContainer().addView(
                                panelView,
                                FrameLayout.LayoutParams(-2, -2)
                            )
                        } else {
                            container.bottomContainer?.addView(
                                panelView,
                                FrameLayout.LayoutParams(-1, -2)
                            )
                            (container.hostCallbacks() as StickerBarHost).onShown.invoke()
                        }
                    }
                }
                val exceptionOrNull = result.exceptionOrNull()
                if (exceptionOrNull != null) {
                    Logger.log(exceptionOrNull, "EffectBarWidgetScene: addOrReturnStickerBarView crash")
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$206`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val state = arg as ToolbarState
            val selected = (lambda.l0 as EffectItemViewModel).isEffectSelected(lambda.l1 as Effect)
            val effect = lambda.l1 as Effect
            return ToolbarState.copyWith(
                state,
                null,
                false,
                false,
                false,
                selected,
                !EffectFilter.matches(effect),
                null,
                false,
                831
            )
        }

        @JvmStatic
        fun `invoke$207`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val intValue = (arg as Number).toInt()
            val categoryStickerAdapter = lambda.l1 as CategoryStickerAdapter
            var position = intValue - 1
            val iterator = categoryStickerAdapter.getAdapters().iterator()
            var item: Any? = null
            // Finds the adapter holding the flat position and the position inside it
            var pair: Pair<SectionAdapter?, Int> = Pair(null, -1)
            while (iterator.hasNext()) {
                val section = iterator.next() as SectionAdapter
                if (section.itemCount > position) {
                    pair = Pair(section, position)
                    break
                }
                position -= section.itemCount
            }
            val first = pair.first
            val localPosition = pair.second
            if (first is TemplateEffectAdapter) {
                item = (first as BaseEffectAdapter).getItemAt(localPosition + 1)
            } else if (first is ICreateTabFillScreenAdapter) {
                return first.getItem()
            }
            return item
        }

        @JvmStatic
        fun `invoke$208`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val iterator = (arg as EffectProfileState).substate.list.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next !is NewFaceStickerBean) continue
                val relatedAweme = next.relatedAweme
                if (relatedAweme == null || (lambda.l0 as Aweme?) == null
                    || relatedAweme.aid != (lambda.l0 as Aweme).aid
                ) continue
                (lambda.l1 as (Any?) -> Any?).invoke(next)
                return Unit
            }
            (lambda.l1 as (Any?) -> Any?).invoke(null)
            return Unit
        }

        @JvmStatic
        fun `invoke$209`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            (lambda.l0 as ActivityBinder).bind(lambda.l1 as Activity, null)
            return Unit
        }

        @JvmStatic
        fun `invoke$21`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val diContainer = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: SceneComponent<RecorderPanelApi> =
                RecorderPanelComponent(lambda.l1 as RecorderRootScene, diContainer)
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$210`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val diContainer = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val shortVideoContext: ShortVideoContext =
                (lambda.l1 as FTCVideoRecordNewActivity).shortVideoContext
            val component: SceneComponent<CameraRecordApi> = CameraRecordComponent(
                diContainer,
                shortVideoContext.cameraComponentModel,
                shortVideoContext.creativeInfo,
                null,
                SupportDevice.isSupported()
            )
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$211`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val editorConfigState = arg as EditorConfigState
            val isCircle = EditShapeUtils.isCircle()
            editorConfigState.shape = if (isCircle) EditorShape.Rect else EditorShape.Circle
            val model: VideoPublishEditModel? = null
            if (isCircle) {
                val previewApi: EditPreviewApi =
                    (lambda.l0 as DiContainer).resolve(EditPreviewApiWithCancel::class.java, null)
                editorConfigState.previewEnabled = true
                editorConfigState.cancelEnabled = true
                editorConfigState.applyEnabled = true
                editorConfigState.previewConfig = FilterPreviewConfig(
                    previewApi,
                    AFwS185S0000000_20_I1.`get$arr$`(271),
                    AFwS185S0000000_20_I1.`get$arr$`(272),
                    AwS579S0100000_14_I1(lambda.l1 as ImageEditRootScene, 24)
                )
            }
            editorConfigState.selectEnabled = true
            editorConfigState.intensityEnabled = true
            editorConfigState.resetEnabled = false
            editorConfigState.defaultValue = DefaultValueProviderB.provide()
            if (!isCircle) {
                val editModel = (lambda.l1 as ImageEditRootScene).editModel
                if (AiLiveExclusionChecker.isEnabled(editModel ?: model)) {
                    editorConfigState.extraAction =
                        AwS554S0100000_20_I1(lambda.l1 as ImageEditRootScene, 546)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$212`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val diContainer = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: SceneComponent<EditContainerApi> = EditContainerComponent(
                diContainer,
                lambda.l1 as ImageEditRootScene,
                online.lihon.tiktok.R.id.n6k
            )
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$213`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val diContainer = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val scene = lambda.l1 as ImageEditRootScene
            val filterSource: FilterSource = EditorServices.getInstance().filterModule().filterSource()
            val filterDownloader: FilterDownloader =
                EditorServices.getInstance().filterModule().filterDownloader()
            val sceneCallback = FilterSceneCallback(lambda.l1 as ImageEditRootScene)
            val configLambda = AwS385S0200000_20_I1(diContainer, lambda.l1 as ImageEditRootScene, 211)
            val component: SceneComponent<EditFilterViewModel> = EditFilterComponent(
                diContainer,
                scene,
                filterSource,
                filterDownloader,
                sceneCallback,
                configLambda
            )
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$214`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val diContainer = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: SceneComponent<EditToolbarApi> = EditToolbarComponent(
                diContainer,
                AwS523S0100000_20_I1(lambda.l1 as ImageEditRootScene, 623)
            )
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$215`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val diContainer = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val autoCutHelper = AutoCutHelper(diContainer, DefaultAutoCutStrategy(lambda.l1 as ImageEditRootScene))
            (lambda.l1 as ImageEditRootScene).autoCutHelper = autoCutHelper
            ComponentRegistry.register(autoCutHelper)
            autoCutHelper.afterInit(uptimeMillis)
            return autoCutHelper
        }

        @JvmStatic
        fun `invoke$216`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val diContainer = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val autoCutHelper = AutoCutHelper(diContainer, AutoCutStrategyB(lambda.l1 as ImageEditRootScene))
            (lambda.l1 as ImageEditRootScene).autoCutHelper = autoCutHelper
            ComponentRegistry.register(autoCutHelper)
            autoCutHelper.afterInit(uptimeMillis)
            return autoCutHelper
        }

        @JvmStatic
        fun `invoke$217`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val traceErrorContext = arg as TraceErrorContext
            traceErrorContext.errorCode = (lambda.l0 as IntHolder).element
            traceErrorContext.errorMessage = (lambda.l1 as ObjectHolder<*>).element as String?
            return Unit
        }

        @JvmStatic
        fun `invoke$218`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val state = arg as DraftPanelState
            val selectionState = state.selectionState
            val selected = selectionState.selected
            val draftId = (lambda.l1 as EffectDraftItem).draftId
            val toggled = EffectDraftDetailViewModel.toggleSelected(draftId, selected)
            return DraftPanelState.copyWith(state, null, null, SelectionState(toggled), null, null, 27)
        }

        @JvmStatic
        fun `invoke$219`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val state = arg as DraftPanelState
            val selectAllState: SelectAllState = EffectDraftDetailViewModel.selectAll(lambda.l1 as List<Any?>)
            return DraftPanelState.copyWith(
                state,
                null,
                selectAllState,
                SelectionState(lambda.l1 as List<Any?>),
                null,
                null,
                25
            )
        }

        @JvmStatic
        fun `invoke$22`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val diContainer = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: SceneComponent<ExitApi> = ExitCoordinator(lambda.l1 as RecorderRootScene, diContainer)
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$220`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val state = arg as DraftPanelState
            val selectAllState: SelectAllState =
                EffectDraftDetailViewModel.selectAll(lambda.l1 as ArrayList<Any?>)
            return DraftPanelState.copyWith(
                state,
                null,
                selectAllState,
                SelectionState(lambda.l1 as ArrayList<Any?>),
                null,
                null,
                25
            )
        }

        @JvmStatic
        fun `invoke$221`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val function = (lambda.l0 as (Any?) -> Any?).invoke(arg) as ((Any?) -> Any?)?
            if (function != null) {
                return FlowWrapper.wrap(
                    FlowFactory.create(DraftConfig::class.java, lambda.l1 as FlowScope),
                    function
                )
            }
            return null
        }

        @JvmStatic
        fun `invoke$222`(lambda: AwS385S0200000_20_I1, arg: Any?): Any? {
            val presenter = lambda.l0 as StickerPanelPresenter?
            if (EffectUtils.isLastEffectEmpty(presenter?.currentEffect())) {
                (lambda.l1 as CameraApiComponent).openCamera()
            } else {
                (lambda.l1 as CameraApiComponent).startRecord(
                    SealedFactory.factory.create(EventType.OPEN_CAMERA_ENTER_SHOOT_PROP, null),
                    "shoot_icon"
                )
            }
            return Unit
        }
    }
}
