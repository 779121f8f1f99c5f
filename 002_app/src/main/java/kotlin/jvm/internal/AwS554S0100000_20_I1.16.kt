package kotlin.jvm.internal

import aigcapi.AigcCameraApi
import android.os.SystemClock
import androidx.lifecycle.LiveData
import app.ui.AigcTaskItem
import app.ui.ApiLogicComponent
import app.ui.AppLog
import app.ui.AttrResolver
import app.ui.AutoCutComponent
import app.ui.AutoCutOptions
import app.ui.BeautyEntranceComponent
import app.ui.Category
import app.ui.CategoryItem
import app.ui.CategoryTab
import app.ui.ClosablePanel
import app.ui.ComponentApi
import app.ui.ComponentBinder
import app.ui.ComponentContext
import app.ui.ComponentLog
import app.ui.ComponentRegistry2
import app.ui.ConfigCache
import app.ui.ConfirmDialogBuilder
import app.ui.ContentState
import app.ui.ContentStatus
import app.ui.CreativeReporter
import app.ui.DeleteSource
import app.ui.DeselectedEffectInfo
import app.ui.DraftCleanup
import app.ui.DraftDeleteRequest
import app.ui.DraftDeletedEvent
import app.ui.DraftEventBus
import app.ui.DraftPanelState
import app.ui.DraftServiceProvider
import app.ui.EffectItemInfo
import app.ui.ElementRef
import app.ui.ErrorResult
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.FilterGate
import app.ui.FilterListPresenter
import app.ui.FilterMatcher
import app.ui.FilterModule
import app.ui.FilterPanelHelper
import app.ui.FilterPanelHost
import app.ui.FilterPanelView
import app.ui.FollowCountRecorder
import app.ui.FollowEvent
import app.ui.FollowStatus
import app.ui.HiddenPanelUi
import app.ui.LambdaBase
import app.ui.LoadMode
import app.ui.LoadResultState
import app.ui.LogConfig
import app.ui.LogicComponent
import app.ui.NamedItem
import app.ui.PanelDialog
import app.ui.PanelStyle
import app.ui.RecordScene
import app.ui.ResultHolder
import app.ui.SelectableEffectInfo
import app.ui.SelectAllAction
import app.ui.SelectionEvent2
import app.ui.SelectionResult
import app.ui.ServiceHub
import app.ui.StringBuilderUtils
import app.ui.StringResolver
import app.ui.ThemedContext
import app.ui.ThreadUtils
import app.ui.ToastBuilder
import app.ui.UnknownStateException
import app.ui.ValueEvent
import beautyapi.BeautyPanelHost
import com.bytedance.creativex.recorder.beauty.BeautyComponent
import com.bytedance.creativex.recorder.filter.panel.FilterPanelState
import com.bytedance.keva.Keva
import com.bytedance.ui_component.UiState
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.feed.assem.usercard.VideoUserCardVM
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailViewModel
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneInitState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCBaseCameraScene
import com.ss.android.ugc.aweme.shortvideo.ui.component.AigcCameraComponent
import com.ss.android.ugc.aweme.tools.draft.ftc.pages.KidsDraftVideoFeedFragment
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData
import lambdas.ObserverLambda
import lambdas.RunnableLambda
import online.lihon.tiktok.R

// Bodies of lambdas merged into one class: each static invoke$N receives the lambda, whose l0 holds
// the captured value, and the argument passed to invoke.
open class AwS554S0100000_20_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$798`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            return AutoCutOptions.copyWith(
                arg as AutoCutOptions?,
                null,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                lambda.l0 as Boolean?,
                null,
                12582911
            )
        }

        @JvmStatic
        fun `invoke$790`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = EventParams3()
            params.appendParam("enter_from", "personal_homepage")
            val context = (lambda.l0 as KidsDraftVideoFeedFragment).shortVideoContext
            val groupId = context?.creationId
            params.appendParam("group_id", groupId)
            EventTracker2.logEvent("cancel_delete_video", params.map)
            return Unit
        }

        @JvmStatic
        fun `invoke$791`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = EventParams3()
            params.appendParam("enter_from", "personal_homepage")
            val fragment = lambda.l0 as KidsDraftVideoFeedFragment
            val context = fragment.shortVideoContext
            val groupId = context?.creationId
            params.appendParam("group_id", groupId)
            EventTracker2.logEvent("confirm_delete_video", params.map)
            val draft = fragment.draft
            ServiceHub.INSTANCE.getBusinessGoodsService()
            DraftCleanup.clear(draft.draftKey())
            DraftServiceProvider.get().draftService().draftStore()
                .delete(
                    DraftDeleteRequest(draft, DeleteSource("user_click", "clickDeleteInDraft"), false, null, null, 124),
                    null
                )
            DraftEventBus.post(DraftDeletedEvent(fragment.draft))
            val toast = ToastBuilder(fragment.activity)
            toast.setText(2131837398)
            toast.show()
            val activity = fragment.activity
            if (activity != null) {
                val supportFragmentManager = activity.supportFragmentManager
                if (supportFragmentManager != null) {
                    val transaction = supportFragmentManager.LJIIJ()
                    if (transaction != null) {
                        transaction.LJIJ(fragment)
                        transaction.LJIIJ()
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$792`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val dialog = arg as ConfirmDialogBuilder
            dialog.setNegativeButton(
                2131837397,
                AwS554S0100000_20_I1(lambda.l0 as KidsDraftVideoFeedFragment?, 790)
            )
            dialog.setPositiveButton(
                2131837396,
                AwS554S0100000_20_I1(lambda.l0 as KidsDraftVideoFeedFragment?, 791)
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$793`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (lambda.l0 as ClosablePanel).close()
            return Unit
        }

        @JvmStatic
        fun `invoke$794`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (lambda.l0 as ClosablePanel).close()
            return Unit
        }

        @JvmStatic
        fun `invoke$795`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            return (arg as CategoryItem).category === lambda.l0 as Category?
        }

        @JvmStatic
        fun `invoke$796`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.appendCreativeParams(
                (lambda.l0 as AutoCutComponent).getModel().creativeModel,
                params
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$797`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val options = arg as AutoCutOptions?
            val autoCutModel = (lambda.l0 as AutoCutComponent).getModel().creativeModel.autoCutModel
            val list = (lambda.l0 as AutoCutComponent).themeList()
            val themeIndex = AutoCutHelper.findThemeIndex(autoCutModel, list)
            val pair = Pair(themeIndex, false)
            return AutoCutOptions.copyWith(
                options,
                null,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                ValueEvent(pair),
                null,
                false,
                0,
                null,
                false,
                null,
                16769023
            )
        }

        @JvmStatic
        fun `invoke$799`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.appendCreativeParams(
                (lambda.l0 as AutoCutComponent).getModel().creativeModel,
                params
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$79`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val state = arg as DraftPanelState
            if (state.selectionEvent == SelectionEvent2.SELECTED) {
                val selectedItem = state.listState.items.map { oldItem ->
                    if (oldItem is AigcTaskItem) {
                        // 2. 如果是，我们在这里决定如何更新它
                        // 基于 DraftPanelState 中的信息，构建新的 effectInfo
                        val newEffectInfo: EffectItemInfo = when (state.selectAllAction) {
                            SelectAllAction.DESELECT_ALL -> DeselectedEffectInfo.INSTANCE
                            SelectAllAction.SELECT_ALL -> SelectableEffectInfo("select_all")
                            else -> throw UnknownStateException()
                        }
                        // 3. 使用 copy() 创建一个新的 AigcTaskItem 实例，只更新 effectInfo 字段
                        val newItem = oldItem.copy(
                            effectInfo = newEffectInfo
                        )
                        if (newItem != oldItem) newItem else oldItem
                    } else {
                        oldItem
                    }
                }
                val viewModel = lambda.l0 as EffectDraftDetailViewModel
                viewModel.setState { copy(selectedItem = selectedItem) }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$8`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val data: LiveData<*> = (arg as BeautyPanelHost).beautyPanel().panelLiveData()
            val component = lambda.l0 as BeautyEntranceComponent
            data.observe(component.lifecycleOwner, ObserverLambda(component, 1))
            return Unit
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `invoke$80`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val it = arg as ResultHolder<Any?>
            it.value = lambda.l0 as EffectDoneInitState?
            it.key = "mobile_effect_done_state"
            return Unit
        }

        @JvmStatic
        fun `invoke$800`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.appendCreativeParams(
                (lambda.l0 as AutoCutComponent).getModel().creativeModel,
                params
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$801`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.appendCreativeParams(
                (lambda.l0 as AutoCutComponent).getModel().creativeModel,
                params
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$802`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.appendCreativeParams(
                (lambda.l0 as AutoCutComponent).getModel().creativeModel,
                params
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$803`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            return (arg as CategoryTab).category === (lambda.l0 as CategoryItem).category
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `invoke$804`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val intValue = (arg as Number).toInt()
            (lambda.l0 as Function1<Any?, Any?>).invoke(intValue)
            return Unit
        }

        @JvmStatic
        fun `invoke$805`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val componentRegistry = arg as ComponentRegistry2
            val scene = lambda.l0 as AIGCBaseCameraScene?
            val loadMode = LoadMode.IMMEDIATE
            ComponentLog.debug(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("register component ")
                        .append(AigcCameraComponent::class.java.name).append(" api ")
                        .append(AigcCameraApi::class.java.name)
                )
            )
            val binder = ComponentBinder()
            componentRegistry.manager.register(
                componentRegistry.owner, loadMode, null,
                AigcCameraApi::class.java,
                AigcCameraComponent::class.java,
                AwS385S0200000_20_I1(binder, componentRegistry, scene, 371)
            )
            if ((lambda.l0 as AIGCBaseCameraScene).isBeautyEnabled()) {
                ComponentLog.debug(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("register component ")
                            .append(BeautyComponent::class.java.name).append(" api ")
                            .append(BeautyPanelHost::class.java.name)
                    )
                )
                val beautyBinder = ComponentBinder()
                componentRegistry.manager.register(
                    componentRegistry.owner, loadMode, null,
                    BeautyPanelHost::class.java,
                    BeautyComponent::class.java,
                    AwS570S0100000_36_I1(beautyBinder, componentRegistry, 1137)
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$806`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            return ContentState.copyWith(arg as ContentState?, false, lambda.l0 as ContentStatus?, 5)
        }

        @JvmStatic
        fun `invoke$807`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            if ((arg as FilterPanelState).disableFilter) {
                val panel = (lambda.l0 as FilterModule).filterPanel
                panel.setFilterDisabled(true)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$808`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            if ((arg as UiState).ui is HiddenPanelUi) {
                (lambda.l0 as FilterModule).panelViewModel().setPanelVisible(false)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$809`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val error = ErrorResult(lambda.l0 as Throwable?)
            return LoadResultState(error)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `invoke$81`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val it = arg as ResultHolder<Any?>
            it.value = lambda.l0 as MobileEffectData?
            it.key = "effect_init_data"
            return Unit
        }

        @JvmStatic
        fun `invoke$810`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            return (arg as NamedItem).name == (lambda.l0 as NamedItem).name
        }

        @JvmStatic
        fun `invoke$811`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val key = arg as String?
            val resolver = lambda.l0 as StringResolver?
            if (resolver != null) {
                return resolver.resolve(key)
            }
            return null
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `invoke$812`(lambda: AwS554S0100000_20_I1, element: Any?): Any? {
            (lambda.l0 as ElementRef<Any?>).element = element
            return Unit
        }

        @JvmStatic
        fun `invoke$813`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val bean = arg as FilterBean?
            if (!FilterGate.INSTANCE.isReady()) {
                FilterPanelHelper.update((lambda.l0 as FilterPanelHost).container.context, true)
                val panel = lambda.l0 as FilterPanelHost
                panel.pendingAction = AwS416S0200000_20_I1(panel, bean, 130)
                ((lambda.l0 as FilterPanelHost).dialog.value as PanelDialog).show()
                return true
            }
            return false
        }

        @JvmStatic
        fun `invoke$814`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val bean = arg as FilterBean?
            if (!FilterGate.INSTANCE.isReady()) {
                FilterPanelHelper.update((lambda.l0 as FilterPanelView).container.context, true)
                val panel = lambda.l0 as FilterPanelView
                panel.pendingAction = AwS416S0200000_20_I1(panel, bean, 132)
                ((lambda.l0 as FilterPanelView).dialog.value as PanelDialog).show()
                return true
            }
            return false
        }

        @JvmStatic
        fun `invoke$815`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val bean = arg as FilterBean?
            val data = (lambda.l0 as FilterListPresenter).adapter.data
            val matches = ArrayList<Any?>()
            for (item in data) {
                if (FilterMatcher.isSameFilter(bean, (item as Pair<*, *>).first as FilterBean?)) {
                    matches.add(item)
                }
            }
            val hasMultipleMatches = matches.size > 1
            val presenter = lambda.l0 as FilterListPresenter
            val usePayload = presenter.config.selectionCallback != null
            if (!hasMultipleMatches) {
                if (bean != null) {
                    val position = presenter.adapter.data.indexOfFirst {
                        FilterMatcher.isSameFilter(bean, (it as Pair<*, *>).first as FilterBean?)
                    }
                    if (position >= 0) {
                        if (usePayload) {
                            (lambda.l0 as FilterListPresenter).adapter.notifyItemChanged(
                                position,
                                "payload_selection_changed"
                            )
                        } else {
                            (lambda.l0 as FilterListPresenter).adapter.notifyItemChanged(position)
                        }
                    }
                }
            } else {
                val listPresenter = lambda.l0 as FilterListPresenter
                presenter.adapter.data.forEachIndexed { index, item ->
                    if (FilterMatcher.isSameFilter(bean, (item as Pair<*, *>).first as FilterBean?)) {
                        if (usePayload) {
                            listPresenter.adapter.notifyItemChanged(index, "payload_selection_changed")
                        } else {
                            listPresenter.adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
            return Unit
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `invoke$816`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val style = arg as PanelStyle
            val color = AttrResolver.resolveColor(
                R.attr.filterPanelColor,
                ThemedContext(
                    (lambda.l0 as FilterPanelView).rootView.context,
                    R.style.FilterPanelTheme
                )
            )
            val intValue = color ?: -16777216
            style.setPrimaryColor(intValue)
            style.setSecondaryColor(intValue, 0)
            val function = (lambda.l0 as FilterPanelView).config.styleConfig.styleCustomizer as Function1<Any?, Any?>?
            function?.invoke(style)
            return Unit
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `invoke$817`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val result = arg as SelectionResult
            (lambda.l0 as Function1<Any?, Any?>).invoke(result.item)
            return Unit
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `invoke$818`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val result = arg as SelectionResult
            (lambda.l0 as Function1<Any?, Any?>).invoke(result.item)
            return Unit
        }

        @JvmStatic
        fun `invoke$819`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val json = arg as String?
            ConfigCache.cache.putAll(ConfigCache.parse(json))
            ConfigCache.persist()
            ThreadUtils.post(ConfigCache.handler, RunnableLambda(lambda.l0 as Function0<*>?, 140))
            return Unit
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `invoke$82`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val it = arg as ResultHolder<Any?>
            it.value = lambda.l0 as MobileEffectData?
            it.key = "effect_init_data"
            return Unit
        }

        @JvmStatic
        fun `invoke$820`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            ThreadUtils.post(ConfigCache.handler, RunnableLambda(lambda.l0 as Function0<*>?, 141))
            return Unit
        }

        @JvmStatic
        fun `invoke$821`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val context = arg as ComponentContext?
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: LogicComponent<ComponentApi> = ApiLogicComponent(context)
            ComponentRegistry2.prepare(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$822`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val event = arg as FollowEvent
            val viewModel = lambda.l0 as VideoUserCardVM
            if (viewModel.recordFollowEnabled) {
                val scene = RecordScene.VIDEO
                if (scene.period != -1 && scene.maxCount != null) {
                    val keva: Keva = FollowCountRecorder.keva
                    if (keva.getLong(scene.keyForStart, -1L) == -1L) {
                        keva.storeLong(scene.keyForStart, System.currentTimeMillis())
                    }
                    val followCount = FollowCountRecorder.countOf(scene) + 1
                    keva.storeInt(scene.keyForCount, followCount)
                    LogConfig.level
                    AppLog.info(
                        "RecMore",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("record followCnt: ").append(followCount)
                        )
                    )
                }
                viewModel.lastFollowTime = SystemClock.uptimeMillis()
                viewModel.setStateImmediate(AFwS185S0000000_20_I1.`get$arr$`(446))
                if (viewModel.shouldFetchCards(event.user, event.source, true)) {
                    viewModel.fetchCards(event.user)
                } else {
                    viewModel.withState(AwS554S0100000_20_I1(viewModel, 824))
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$823`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            return FollowEvent.copyWith(
                arg as FollowEvent?,
                false,
                false,
                null,
                lambda.l0 as FollowStatus?,
                false,
                false,
                false,
                119
            )
        }
    }
}
