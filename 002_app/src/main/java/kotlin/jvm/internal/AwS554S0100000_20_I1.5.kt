package kotlin.jvm.internal

import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import app.lambdas.CapturingEventObserver
import app.lambdas.CapturingObserver
import app.lambdas.CapturingRunnable
import app.lambdas.CapturingStateObserver
import app.lambdas.PairCapturingEventObserver
import app.ui.AutoCutDispatcher
import app.ui.AutoCutLaunchBlock
import app.ui.BackgroundApi
import app.ui.BackgroundComponent
import app.ui.BaseComponent
import app.ui.BeautyComponent
import app.ui.BeautyControlApi
import app.ui.BottomTabScene
import app.ui.CameraController2
import app.ui.CameraModeKind
import app.ui.CameraRatio
import app.ui.CameraSpecApi
import app.ui.ComponentConfig3
import app.ui.ComponentContext
import app.ui.ComponentRegistry2
import app.ui.CornerRadiusTarget
import app.ui.CoroutineLauncher
import app.ui.CutComponent
import app.ui.DensityUtils3
import app.ui.EditorShape
import app.ui.EffectMapFactory
import app.ui.EffectPreviewFilterApi
import app.ui.EffectSettingsBundle
import app.ui.EffectStateHolder
import app.ui.EntryConfigBuilder
import app.ui.FeatureSettings3
import app.ui.FilterApi
import app.ui.FilterComponent22
import app.ui.FilterDismissListener
import app.ui.FilterEventApi
import app.ui.FilterFeatureFlags2
import app.ui.FilterPanelBuilder
import app.ui.FilterPanelConfig
import app.ui.FilterPanelSpec
import app.ui.FilterPanelState
import app.ui.FilterSceneCallback
import app.ui.LambdaBase
import app.ui.LifecycleOwnerApi
import app.ui.LifecycleOwnerComponent
import app.ui.ListHelper
import app.ui.OptimizationSettings
import app.ui.RatioMapper
import app.ui.RevealPanelApi
import app.ui.RevealShootComponent
import app.ui.RevealStoryGate
import app.ui.ShootBottomTabComponent
import app.ui.ShootModeBuilder
import app.ui.ShootModeEntry
import app.ui.ShootModeList
import app.ui.ShootModeListHolder
import app.ui.ShootModeOption
import app.ui.ShootModeTab
import app.ui.ShootModeType
import app.ui.ShootStageApi
import app.ui.ShootTabConfig
import app.ui.ShootTabViewModel
import app.ui.StickerApi
import app.ui.StickerApiHolder
import app.ui.StoryEditFilterScene
import app.ui.TabEvent2
import beauty.BeautyPanelHost
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.creative.model.StoryUploadPageEntranceType
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.shortvideo.filter.EffectPreviewFilterComponent
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterState
import com.ss.android.ugc.aweme.social.creation.edit.component.toolbar.StoryEditToolbarComponent
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene

open class AwS554S0100000_20_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var captured: Any? = null

    companion object {
        @JvmStatic
        fun applyFilterMapToState(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val state = arg as StoryEditFilterState
            @Suppress("UNCHECKED_CAST")
            val filterMap = _this.captured as Map<String, Pair<Boolean, Boolean>>
            return state.copy(state.panelShow, state.curFilter, state.cancelStatus, filterMap, state.ui)
        }

        @JvmStatic
        fun configureFilterPanel(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val builder = arg as FilterPanelBuilder
            val scene = _this.captured as StoryEditFilterScene
            builder.sceneCallback = FilterSceneCallback(scene)
            builder.count = 10
            return Unit
        }

        @JvmStatic
        fun copyStateWithFilterMap(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val state = arg as StoryEditFilterState
            @Suppress("UNCHECKED_CAST")
            val filterMap = _this.captured as Map<String, Pair<Boolean, Boolean>>
            return state.copy(state.panelShow, state.curFilter, state.cancelStatus, filterMap, state.ui)
        }

        // Sort key: filters whose first flag is set come first.
        @JvmStatic
        fun sortKeyByFirstFlag(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val bean = arg as FilterBean
            val pair = (_this.captured as Map<*, *>)[bean.id] as Pair<*, *>?
            return if (pair != null && pair.first as Boolean) -1 else 1
        }

        // Sort key: filters whose second flag is set come first.
        @JvmStatic
        fun sortKeyBySecondFlag(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val bean = arg as FilterBean
            val pair = (_this.captured as Map<*, *>)[bean.id] as Pair<*, *>?
            return if (pair != null && pair.second as Boolean) -1 else 1
        }

        @JvmStatic
        fun copyStateWithEffectMap(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val state = arg as StoryEditFilterState
            @Suppress("UNCHECKED_CAST")
            val map = EffectMapFactory.create(_this.captured as List<FilterBean>)
            return state.copy(state.panelShow, state.curFilter, state.cancelStatus, map, state.ui)
        }

        @JvmStatic
        fun initStoryFilterFlags(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val spec = arg as FilterPanelSpec
            spec.storyStyle = true
            spec.showFilterName = true
            spec.showCategory = false
            spec.showSearch = false
            spec.enableSwipe = true
            spec.showDownload = false
            spec.autoScroll = true
            spec.panelState = FilterPanelState(
                FilterPanelConfig(AFwS185S0000000_20_I1.`get$arr$`(146), true, 59),
                AFwS185S0000000_20_I1.`get$arr$`(147), 63
            )
            spec.pinNormalFilter = (_this.captured as StoryEditFilterScene).panelConfig.pinNormalFilter
            if ((FilterFeatureFlags2.setting.value as Number).toInt() != 0) {
                spec.callbacks.dismissListener = FilterDismissListener(_this.captured as StoryEditFilterScene)
            }
            return Unit
        }

        @JvmStatic
        fun registerTimerComponent(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val context = arg as ComponentContext
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<LifecycleOwnerApi> = LifecycleOwnerComponent(context)
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun updateCornerRadius(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val target = arg as CornerRadiusTarget
            val scene = _this.captured as StoryEditFilterScene
            val shape = scene.panelConfig.shape
            if (shape == EditorShape.Rect) {
                target.isCircle = false
                target.cornerRadius = DensityUtils3.dpToPx(16.0f, scene.requireSceneContext()).toInt()
            } else if (shape == EditorShape.Circle) {
                target.isCircle = true
            }
            return Unit
        }

        @JvmStatic
        fun touchPanelConfigA(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            (_this.captured as StoryEditFilterScene).panelConfig
            return Unit
        }

        @JvmStatic
        fun touchPanelConfigB(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            (_this.captured as StoryEditFilterScene).panelConfig
            return Unit
        }

        @JvmStatic
        fun touchPanelConfigC(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            (_this.captured as StoryEditFilterScene).panelConfig
            return Unit
        }

        @JvmStatic
        fun launchAutoCut(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val dispatcher = arg as AutoCutDispatcher
            val component = _this.captured as StoryEditToolbarComponent
            CoroutineLauncher.launch(
                component.lifecycleScope, null, null,
                AutoCutLaunchBlock(dispatcher, component, null), 3
            )
            return Unit
        }

        @JvmStatic
        fun postDelayedRefresh(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            ViewUtils.postDelayed(
                100L, BPEAHandler(Looper.getMainLooper()),
                CapturingRunnable(_this.captured as StoryEditToolbarComponent, 38)
            )
            return Unit
        }

        @JvmStatic
        fun buildSocialRecordConfig(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val settings = arg as FeatureSettings3
            val entryBuilder = AwS554S0100000_20_I1(_this.captured as SocialRecordScene, 227)
            val entryConfig = EntryConfigBuilder()
            entryBuilder.invoke(entryConfig)
            settings.shootModeBuilder = ShootModeListHolder(ShootModeList(entryConfig.entries))
            val optimizationBuilder = AFwS185S0000000_20_I1.`get$arr$`(159)
            val optimization = OptimizationSettings()
            optimizationBuilder.invoke(optimization)
            settings.componentAssembler = ComponentConfig3(
                optimization.beautyOptimizationConfiguration, optimization.optimizationState,
                optimization.recordOptimization, optimization.asyncInflate, optimization.lazyInitPanels,
                optimization.preloadEffects, optimization.reuseViews, optimization.deferRender
            )
            val effectBuilder = AFwS185S0000000_20_I1.`get$arr$`(164)
            val effectState = EffectStateHolder()
            effectBuilder.invoke(effectState)
            settings.delegator = EffectSettingsBundle(
                effectState.effectListState, effectState.effectSettingsState, effectState.effectPanelState
            )
            return Unit
        }

        @JvmStatic
        fun addRevealShootModes(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val entries = arg as ArrayList<Any?>
            if (RevealStoryGate.isStoryRevealEnabled()) {
                val uploadPageEntranceType = (_this.captured as SocialRecordScene).shortVideoContext
                    ?.creativeModel?.storyModel?.uploadPageEntranceType
                if (uploadPageEntranceType == StoryUploadPageEntranceType.REVEAL_ONLY) {
                    val context = (_this.captured as SocialRecordScene).shortVideoContext
                    ListHelper.addEntry(entries, AwS557S0100000_23_I1(context, 245))
                    return Unit
                }
            }
            ListHelper.addEntry(entries, AFwS191S0000000_23_I1.`get$arr$`(158))
            if (RevealStoryGate.isRevealEnabled()) {
                val context = (_this.captured as SocialRecordScene).shortVideoContext
                ListHelper.addEntry(entries, AwS557S0100000_23_I1(context, 245))
            }
            return Unit
        }

        @JvmStatic
        fun addStoryShootMode(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val builder = arg as ShootModeBuilder
            builder.modeType = ShootModeType.STORY
            val optionsBuilder = AwS554S0100000_20_I1(_this.captured as SocialRecordScene, 217)
            val options = builder.options
            val collected = ArrayList<ShootModeOption>()
            optionsBuilder.invoke(collected)
            (options as ArrayList<ShootModeOption>).addAll(collected)
            return Unit
        }

        @JvmStatic
        fun bindShootRatioToTab(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val cameraSpecApi = arg as CameraSpecApi
            val ratio = RatioMapper.resolveRatio(CameraModeKind.VIDEO_MODE, CameraRatio.RATIO_9_16, false)
            val previousTab = (_this.captured as ShootTabConfig).previousTab
            cameraSpecApi.updateTabTags(
                ratio, previousTab?.tag,
                (_this.captured as ShootTabConfig).currentTab.tag, TabEvent2.TAB_CHANGED
            )
            return Unit
        }

        @JvmStatic
        fun registerEffectPreviewComponent(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val context = arg as ComponentContext
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<EffectPreviewFilterApi> = EffectPreviewFilterComponent(
                context, "TTEPEffectPreviewActivity", "TTEPEffectPreviewActivity", false, null
            )
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun refreshRevealComponent(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            if (arg as Boolean) {
                val component = _this.captured as RevealShootComponent
                val panelApi = component.findReadyComponent(component, RevealPanelApi::class.java)
                panelApi?.updatePanel(false, true)
            }
            return Unit
        }

        @JvmStatic
        fun syncTabChangeState(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val cameraSpecApi = arg as CameraSpecApi
            val ratio = RatioMapper.resolveRatio(CameraModeKind.VIDEO_MODE, CameraRatio.RATIO_9_16, false)
            val config = _this.captured as ShootTabConfig
            cameraSpecApi.updateTabTags(ratio, config.previousTag, config.currentTab.tag, TabEvent2.TAB_CHANGED)
            return Unit
        }

        @JvmStatic
        fun observeLiveData(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val event = (arg as ShootStageApi).stageEvent()
            val component = _this.captured as ShootBottomTabComponent
            event.observe(component, CapturingEventObserver(component, 142))
            return Unit
        }

        @JvmStatic
        fun observeEvent(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val event = (arg as CameraController2).getSnapshotEvent()
            val component = _this.captured as ShootBottomTabComponent
            event.observe(component, CapturingEventObserver(component, 143))
            return Unit
        }

        @JvmStatic
        fun selectTabByTag(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val pair = arg as Pair<*, *>
            val viewModel = _this.captured as ShootTabViewModel
            val tag = (pair.first as ShootModeTab).tag
            val host = requireNotNull(viewModel.tabHost)
            val tabCount = host.tabCount
            var selected = 0
            // Index of the first tab whose tag matches, or -1.
            var index = 0
            while (true) {
                if (index >= tabCount) {
                    index = -1
                    break
                }
                if (tag == viewModel.tabHost?.tagAt(index)) {
                    break
                }
                index++
            }
            if (index > -1) {
                selected = index
            }
            viewModel.tabHost?.selectTab(true, selected, 0, true, true)
            if (selected >= 0) {
                viewModel.onTabSelected(selected)
            }
            return Unit
        }

        @JvmStatic
        fun selectTabForPair(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val pair = arg as Pair<*, *>
            val index: Int = (_this.captured as BottomTabScene).getIndexOfTab((pair.first as ShootModeType).tag)
            val selected = if (index > -1) index else 0
            (_this.captured as BottomTabScene).tabHost?.selectTab(true, selected, 0, true, true)
            return Unit
        }

        @JvmStatic
        fun collectShootModes(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val entries = arg as ArrayList<ShootModeEntry>
            val scene = _this.captured as SocialRecordScene
            val modeBuilder = AwS554S0100000_20_I1(scene, 218)
            val builder = ShootModeBuilder()
            modeBuilder.invoke(builder)
            // A single recommended option wins; otherwise the story tab, otherwise the first one.
            val recommendedIndices = builder.options.mapIndexedNotNull { index, option ->
                if (option.recommended) index else null
            }
            val recommendedIndex = if (recommendedIndices.size == 1) recommendedIndices.first() else null
            val storyIndex = builder.options.indexOfFirst { it.tab == ShootModeTab.STORY }.takeIf { it != -1 }
            val initialIndex = recommendedIndex ?: storyIndex ?: 0
            entries.add(ShootModeEntry(initialIndex, builder.modeType, builder.options))
            return Unit
        }

        @JvmStatic
        fun appendEntryConfig(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val config = arg as EntryConfigBuilder
            val scene = _this.captured as SocialRecordScene
            if (scene.shortVideoContext == null) {
                throw IllegalStateException("entryConfig must initialize with non-null shortVideoContext")
            }
            val entriesBuilder = AwS554S0100000_20_I1(scene, 226)
            val entries = config.entries
            val collected = ArrayList<ShootModeEntry>()
            entriesBuilder.invoke(collected)
            (entries as ArrayList<ShootModeEntry>).addAll(collected)
            return Unit
        }

        @JvmStatic
        fun observeFilterData(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val data = (arg as FilterApi).filterData()
            val component = _this.captured as FilterComponent22
            data.observe(component, CapturingStateObserver(component, 27))
            return Unit
        }

        @JvmStatic
        fun observeFilterSource(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val filterEventApi = arg as FilterEventApi
            val event = filterEventApi.filterEvent()
            val component = _this.captured as FilterComponent22
            event.observe(component, PairCapturingEventObserver(filterEventApi, component, 8))
            return Unit
        }

        @JvmStatic
        fun registerBackgroundComponent(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val context = arg as ComponentContext
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<BackgroundApi> = BackgroundComponent(context, false)
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun observeTabsLiveData(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val data = (arg as BeautyPanelHost).panel().tabsData()
            val component = _this.captured as BeautyComponent
            data.observe(component, CapturingStateObserver(component, 28))
            return Unit
        }

        @JvmStatic
        fun observeBeautyToggle(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val data = (arg as BeautyControlApi).beautyEnabled()
            val component = _this.captured as BeautyComponent
            data.observe(component, CapturingObserver(component, 38))
            return Unit
        }

        @JvmStatic
        fun observeCutState(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val data = (arg as FilterApi).filterData()
            val component = _this.captured as CutComponent
            data.observe(component, CapturingObserver(component, 39))
            return Unit
        }

        @JvmStatic
        fun observeCutSource(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val event = (arg as FilterEventApi).filterEvent()
            val component = _this.captured as CutComponent
            event.observe(component, CapturingEventObserver(component, 173))
            return Unit
        }

        @JvmStatic
        fun registerStickerComponent(_this: AwS554S0100000_20_I1, arg: Any?): Any? {
            val context = arg as ComponentContext
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<StickerApi> = StickerApiHolder(context)
            ComponentRegistry2.register(component)
            component.afterInit(uptimeMillis)
            return component
        }
    }
}
