package kotlin.jvm.internal

import app.ui.AddYoursRecordComponent
import app.ui.AigcTaskItem
import app.AnchorRepository
import app.ApiComponentBridge
import app.ApiComponentImpl
import app.ApiComponentStub
import app.ui.ChallengeListPresenter
import app.ui.ComponentBinder
import app.ui.ComponentRegistry2
import app.ui.ComponentRegistry3
import app.CoroutineLauncher
import app.ui.CountdownModelImpl
import app.CoverComponent
import app.CreateTabApi
import app.CreateTabComponent
import app.ui.DMPlaygroundViewPagerComponent
import app.DiContainer
import app.ui.Dispatchers2
import app.ui.DmCameraTabScene
import app.ui.DownloadEvent
import app.ui.DownloadStatus
import app.ui.DownloadTask3
import app.DraftLoadResult
import app.ui.FeatureFlags10
import app.ui.FilterComponent
import app.ui.FilterData
import app.ui.FilterPanelComponent
import app.ui.FirstFrameComponent
import app.InitModeResolver
import app.ui.KeyValueConverter
import app.LambdaBase
import app.ui.ListUtils3
import app.ui.LoadMode
import app.LogComponent
import app.ui.Logger11
import app.Logger2
import app.MinorComponent
import app.ui.MusicComponent2
import app.ui.MusicStickerHandler
import app.PlaygroundApi
import app.PlaygroundHost
import app.ui.PopupBuilder
import app.PositionEntry
import app.ui.PowerListView
import app.ui.PreviewDowngradeController
import app.ui.PublishStateSaver
import app.ui.RecordComponentRegistrar
import app.RecordCoverApi
import app.RecordCoverComponent
import app.RecordCoverHost
import app.RecordMinorUIGroupComponent
import app.ui.RecordTab
import app.RefreshAigcStatusBlock
import app.ScanApi
import app.ScanComponent
import app.ScenePropertyHolderImpl
import app.SheetComponent
import app.ShortVideoHelper
import app.ui.SpeedController2
import app.StickerPanelHost
import app.StickerType
import app.ToolbarApi2
import app.ToolbarComponent2
import app.WorkflowStatusBlock
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.filter.repository.internal.main.AppContextHolder6
import com.ss.android.ugc.aweme.poi.detail.videolist.container.BaseCreatePostCell
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailViewModel
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel

// Several one-argument lambdas merged into one class; each static handler works on the captured value in l0.
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class AwS554S0100000_20_I1 : LambdaBase(), Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$76`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            (p0 as StickerPanelHost).apply { 
                            forEachSticker(StickerType.MUSIC_STICKER, AwS570S0100000_36_I1((self.l0 as SpeedController2), 174))
                            setStickerListener(MusicStickerHandler((self.l0 as SpeedController2), MusicStickerModel::class.java))
                            (self.l0 as SpeedController2).shortVideoContext.creativeModel.stickerModel.musicStickerModels.forEach {
                                ShortVideoHelper.prepare(((self.l0 as SpeedController2)).shortVideoContext)
                                updateSticker(it, false)
                                ((self.l0 as SpeedController2))._updateFlag(false)
                                runWhenReady(AwS416S0200000_20_I1(this, ((self.l0 as SpeedController2)),12))
                            }
                    }
            return Unit
                            }
        @JvmStatic
        fun `invoke$760`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = FilterComponent(this, true)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$761`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = CountdownModelImpl(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$762`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = ApiComponentImpl(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$763`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = CountdownModelImpl(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$764`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = ApiComponentStub(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$765`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = PublishStateSaver(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$766`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = CountdownModelImpl(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$767`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = CoverComponent(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$768`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = FirstFrameComponent(RecordTab.ALBUM, this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$769`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = PreviewDowngradeController(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$77`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            (p0 as PopupBuilder).apply {
                        callback = AwS523S0100000_20_I1((self.l0 as BaseCreatePostCell), 114)
                        setContent(AwS590S0100000_25_I1((self.l0 as BaseCreatePostCell), 89))
                    }
            return Unit
            }
        @JvmStatic
        fun `invoke$770`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = ApiComponentBridge(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$771`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = MinorComponent(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$772`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = SheetComponent(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$773`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = LogComponent(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$774`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            (p0 as ComponentRegistry3).apply { 
                    Logger11.log("RecordMinorUIGroupComponent before createMinorComponents")
                    RecordComponentRegistrar.registerComponents(
                        this,
                        (self.l0 as RecordMinorUIGroupComponent).diContainer,
                        (self.l0 as RecordMinorUIGroupComponent).creationVmLazy
                    )
                }
            return Unit
            }
        @JvmStatic
        fun `invoke$775`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = ScenePropertyHolderImpl(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$776`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = AddYoursRecordComponent(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$777`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as DiContainer).run {
                                val singleCallbackAtMs = SystemClock.uptimeMillis()
                                val component = MusicComponent2(this)
                                (self.l0 as ComponentRegistry2).register(component)
                                component.afterInit(singleCallbackAtMs)
                                component
                            }
            }
        @JvmStatic
        fun `invoke$778`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (self.l0 as AppContextHolder6).createFilterModel(p0 as FilterData)
        }
        @JvmStatic
        fun `invoke$779`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            (p0 as KeyValueConverter).apply { 
                            keyConverter = AFwS185S0000000_20_I1.`get$arr$`(374)
                            converter = AwS554S0100000_20_I1(self.l0 as AppContextHolder6, 778)
                        }
            return Unit
            }
        @JvmStatic
        fun `invoke$78`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            run {
                            val v = p0 as DraftLoadResult
                            ALog.d("EffectDraftDetailViewModel", "loadDraft callback: $v")
                            val effectList = v.items
                            (self.l0 as EffectDraftDetailViewModel).setState(AwS385S0200000_20_I1((self.l0 as EffectDraftDetailViewModel), effectList, 56))
                            effectList.forEach { item ->
                                ALog.i("EffectDraftDetailViewModel", "loadDraft, aigcInfo ${item.effect.aigcInfo}")
                                if (item.effect.isAigcI2VOrFl2VEffect() || item.effect.isAigcV2VEffect()) {
                                    val taskId = item.effect.aigcInfo.workflowTaskId
                                    if (taskId.isNotEmpty()) {
                                        CoroutineLauncher.launch((self.l0 as EffectDraftDetailViewModel).viewModelScope, Dispatchers2.io, null, WorkflowStatusBlock((self.l0 as EffectDraftDetailViewModel), taskId, null), 2)
                                    }
                                }
                            }
                            val collectedUrls = ArrayList<String>()
                            for (effect in effectList) {
                                val url = EffectDraftDetailViewModel.getRefreshTaskId(effect)
                                if (url.isNotEmpty()) {
                                    collectedUrls.add(url)
                                }
                            }
                            val downloadableUrls = ListUtils3.copyToArrayList(collectedUrls)
                            if (downloadableUrls.isNotEmpty()) {
                                val online = try {
                                    FeatureFlags10.aigcUploadOptimize.isEnabled()
                                } catch (e: Exception) { false }
                                if (!online) {
                                    ALog.w("EffectDraftDetailViewModel", "refreshAigeStatuses: offline, keep local cards")
                                } else {
                                    CoroutineLauncher.launch((self.l0 as EffectDraftDetailViewModel).viewModelScope, Dispatchers2.io, null, RefreshAigcStatusBlock(downloadableUrls, (self.l0 as EffectDraftDetailViewModel), null), 2)
                                }
                            }
                        }
            return Unit
            }
        @JvmStatic
        fun `invoke$780`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (p0 as CreateAnchorInfo).type != (ListProtector.get(self.l0 as List<*>, 0) as CreateAnchorInfo).type || (p0 as CreateAnchorInfo).keyword != (ListProtector.get(self.l0 as List<*>, 0) as CreateAnchorInfo).keyword
        }
        @JvmStatic
        fun `invoke$781`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (self.l0 as AnchorRepository).convert(p0 as CreateAnchorInfo)
        }
        @JvmStatic
        fun `invoke$782`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return -(ListProtector.get(self.l0 as List<*>, (p0 as Number).toInt()) as PositionEntry).x
        }
        @JvmStatic
        fun `invoke$783`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            return (ListProtector.get(self.l0 as List<*>, (p0 as Number).toInt()) as PositionEntry).y
        }
        @JvmStatic
        fun `invoke$784`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            (self.l0 as ChallengeListPresenter).challenges = p0 as List<AigcTaskItem>
            return Unit
        }
        @JvmStatic
        fun `invoke$785`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            run {
                            val registry = p0 as ComponentRegistry2
                            if (!((self.l0 as RecordCoverHost)).registered) {
                                val mode = LoadMode.IMMEDIATE
                                Logger2.log("register component " + RecordCoverComponent::class.java.name + " api " + RecordCoverApi::class.java.name)
                                val binder = ComponentBinder()
                                registry.registrar.register(registry.owner, mode, null, RecordCoverApi::class.java, RecordCoverComponent::class.java, AwS385S0200000_20_I1(binder, registry, (self.l0 as RecordCoverHost), 362))
                            }
                            val lazyMode = InitModeResolver.resolve(LoadMode.LAZY)
                            Logger2.log("register component " + FilterPanelComponent::class.java.name + " api " + FilterPanelViewModel::class.java.name)
                            val filterBinder = ComponentBinder()
                            registry.registrar.register(registry.owner, lazyMode, null, FilterPanelViewModel::class.java, FilterPanelComponent::class.java, AwS385S0200000_20_I1(filterBinder, registry, (self.l0 as RecordCoverHost), 363))
                            val immediateMode = LoadMode.IMMEDIATE
                            Logger2.log("register component " + ToolbarComponent2::class.java.name + " api " + ToolbarApi2::class.java.name)
                            val toolbarBinder = ComponentBinder()
                            registry.registrar.register(registry.owner, immediateMode, null, ToolbarApi2::class.java, ToolbarComponent2::class.java, AwS385S0200000_20_I1(toolbarBinder, registry, (self.l0 as RecordCoverHost), 364))
                        }
            return Unit
            }
        @JvmStatic
        fun `invoke$786`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            run {
                            val r = p0 as ComponentRegistry2
                            val mode = LoadMode.IMMEDIATE
                            Logger2.log("register component " + ScanComponent::class.java.name + " api " + ScanApi::class.java.name)
                            val scanBinder = ComponentBinder()
                            r.registrar.register(r.owner, mode, null, ScanApi::class.java, ScanComponent::class.java, AwS385S0200000_20_I1(scanBinder, r, (self.l0 as PlaygroundHost), 365))
                            Logger2.log("register component " + DMPlaygroundViewPagerComponent::class.java.name + " api " + PlaygroundApi::class.java.name)
                            val pagerBinder = ComponentBinder()
                            r.registrar.register(r.owner, mode, null, PlaygroundApi::class.java, DMPlaygroundViewPagerComponent::class.java, AwS379S0200000_14_I1(pagerBinder, r, (self.l0 as PlaygroundHost), 133))
                            val lazyMode = InitModeResolver.resolve(LoadMode.LAZY)
                            Logger2.log("register component " + FilterPanelComponent::class.java.name + " api " + FilterPanelViewModel::class.java.name)
                            val filterBinder = ComponentBinder()
                            r.registrar.register(r.owner, lazyMode, null, FilterPanelViewModel::class.java, FilterPanelComponent::class.java, AwS385S0200000_20_I1(filterBinder, r, (self.l0 as PlaygroundHost), 366))
                            Logger2.log("register component " + ToolbarComponent2::class.java.name + " api " + ToolbarApi2::class.java.name)
                            val toolbarBinder = ComponentBinder()
                            r.registrar.register(r.owner, mode, null, ToolbarApi2::class.java, ToolbarComponent2::class.java, AwS385S0200000_20_I1(toolbarBinder, r, (self.l0 as PlaygroundHost), 367))
                        }
            return Unit
            }
        @JvmStatic
        fun `invoke$787`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            run {
                            val r = p0 as ComponentRegistry2
                            val lazyMode = InitModeResolver.resolve(LoadMode.LAZY)
                            Logger2.log("register component " + FilterPanelComponent::class.java.name + " api " + FilterPanelViewModel::class.java.name)
                            val filterBinder = ComponentBinder()
                            r.registrar.register(r.owner, lazyMode, null, FilterPanelViewModel::class.java, FilterPanelComponent::class.java, AwS385S0200000_20_I1(filterBinder, r, (self.l0 as DmCameraTabScene), 368))
                            val immediateMode = LoadMode.IMMEDIATE
                            Logger2.log("register component " + CreateTabComponent::class.java.name + " api " + CreateTabApi::class.java.name)
                            val tabBinder = ComponentBinder()
                            r.registrar.register(r.owner, immediateMode, null, CreateTabApi::class.java, CreateTabComponent::class.java, AwS401S0200000_36_I1(tabBinder, r, (self.l0 as DmCameraTabScene), 175))
                        }
            return Unit
            }
        @JvmStatic
        fun `invoke$788`(self: AwS554S0100000_20_I1, p0: Any?): Any?{
                (self.l0 as PowerListView).state.updateListAsync(p0 as Collection<Nothing>, null)
                return Unit
            }
        @JvmStatic
        fun `invoke$789`(self: AwS554S0100000_20_I1, p0: Any?): Any? {
            (self.l0 as DownloadTask3).subject.onNext(DownloadEvent(DownloadStatus.START, (self.l0 as DownloadTask3).key, null, null, (p0 as Number).toInt()))
            return Unit
        }
    }

}
