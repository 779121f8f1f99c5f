package kotlin.jvm.internal

import app.ui.AiChatEditorPersistTask
import app.ui.AigcEventReporter2
import helpers.ApiComponent
import helpers.BannerContainerBinder
import helpers.BaseComponent
import helpers.BooleanRef
import helpers.BottomTabHelper
import helpers.BottomTabState
import app.ui.ClipComponent
import app.ui.ComponentRegistry2
import helpers.ContentSourceUtils
import helpers.CoverExtractor
import helpers.DiContainer
import app.ui.DialogBuilder4
import app.ui.Dismissable
import app.ui.DraftReporter
import app.ui.DraftTypeChecks
import app.ui.EPMoreOptionComponent
import app.ui.EditEffectPanel
import app.ui.EditFilterSceneProvider
import helpers.EditHost
import helpers.EditModelSupplier
import helpers.EditorContext
import app.ui.EditorItem
import app.ui.EditorProSaveAndCancelComponent
import app.ui.EffectEditorHost
import app.ui.EventLogger22
import app.ui.EventParams3
import app.ui.ExtendedEffectService
import app.ui.FilterComponent3
import helpers.FilterDataLoader
import helpers.FollowGuidelinesBannerItem
import helpers.GreenScreenApi
import helpers.LambdaBase
import app.ui.LifecycleHost
import app.ui.ListUtils3
import app.ui.MaskApi
import app.ui.MaskComponent
import app.ui.MusicStickerPanelScene
import helpers.MutableStateHolder
import helpers.PanelController2
import app.ui.PostUtils
import app.ui.RecordBottomTabPresenter
import app.ui.RecordComponent
import app.ui.RecordFlagHolder
import app.ui.SceneHost
import app.ui.SelectedItemHolder
import helpers.SelectionCountPanel
import app.ui.ServiceLocator5
import helpers.SheetCallback
import app.ui.SheetController4
import app.ui.StickerBarScene
import helpers.TabAssemRegistrar
import helpers.TemplateListItem
import app.ui.TimeApi
import helpers.UnidAssemImpl
import app.ui.VideoEditGroupComponent
import helpers.ViewUtils
import adapters.BottomTabRunnable
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorPersistTaskNleTaskInput
import com.ss.android.ugc.aweme.creative.model.aichateditor.TaskDraftMeta
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ClosingChooseMediaPageState
import com.ss.android.ugc.gamora.editor.filter.core.EditFilterViewModel
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabAssem
import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenScene
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressPanel
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressScene
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment
import online.lihon.tiktok.R
import java.util.Arrays
import java.util.Locale

// Holds lambda bodies that build and register editor components and scenes, plus small callbacks
// for bottom tabs, sheets and albums.
open class AwS385S0200000_20_I1 : LambdaBase, Function1<Any?, Any?> {
  @JvmField
  var registry: Any? = null

  @JvmField
  var captured: Any? = null

  companion object {
    @JvmStatic
    fun createFilterSceneProvider(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val st = SystemClock.uptimeMillis()
      val cover = self.captured as CoverExtractor
      val comp: BaseComponent<EditFilterViewModel> = EditFilterSceneProvider(
        container,
        self.captured as CoverExtractor,
        ServiceLocator5.instance().editorServices().filterSource(),
        container.resolve(ExtendedEffectService::class.java, null),
        FilterDataLoader(container, null),
        EditModelSupplier(cover.publishEditModel),
        AwS385S0200000_20_I1(container, cover, 177),
      )
      ComponentRegistry2.register(comp)
      comp.afterInit(st)
      return comp
    }

    @JvmStatic
    fun createPanelController(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val st = SystemClock.uptimeMillis()
      val comp: BaseComponent<PanelController2> = EditEffectPanel(container, self.captured as CoverExtractor)
      comp.afterInit(st)
      return comp
    }

    @JvmStatic
    fun createMusicStickerPanel(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val st = SystemClock.uptimeMillis()
      val comp: BaseComponent<MaskApi> = MusicStickerPanelScene(container, self.captured as VideoEditGroupComponent, R.id.xaq)
      ComponentRegistry2.register(comp)
      comp.afterInit(st)
      return comp
    }

    @JvmStatic
    fun createEffectEditorHost(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val st = SystemClock.uptimeMillis()
      val comp: BaseComponent<ApiComponent> = EffectEditorHost(container, (self.captured as VideoEditGroupComponent).effectEditorFactory)
      ComponentRegistry2.register(comp)
      comp.afterInit(st)
      return comp
    }

    @JvmStatic
    fun createEffectEditor(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val st = SystemClock.uptimeMillis()
      val vm = self.captured as VideoEditGroupComponent
      val comp: BaseComponent<*> = vm.effectEditorFactory.create(container, vm)
      comp.afterInit(st)
      return comp
    }

    @JvmStatic
    fun handleSheetDismiss(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      if (arg as Boolean) (self.registry as TuxSheet).dismissAllowingStateLoss() else (self.captured as SheetCallback).onKeepOpen()
      return Unit
    }

    @JvmStatic
    fun updateCountText(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val count = (arg as Number).toInt()
      val tv = (self.registry as View).findViewById<TextView>(R.id.oci)
      tv.text = ViewUtils.formatText(
        Locale.ENGLISH,
        (self.captured as SelectionCountPanel).resources.getString(2131827235),
        Arrays.copyOf(arrayOf<Any?>(count), 1),
      )
      return Unit
    }

    @JvmStatic
    fun handleSheetDismiss2(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      if (arg as Boolean) (self.registry as TuxSheet).dismissAllowingStateLoss() else (self.captured as SheetCallback).onKeepOpen()
      return Unit
    }

    @JvmStatic
    fun createClipComponent(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val st = SystemClock.uptimeMillis()
      val comp: BaseComponent<SelectedItemHolder> = ClipComponent(container, self.captured as EditHost)
      ComponentRegistry2.register(comp)
      comp.afterInit(st)
      return comp
    }

    @JvmStatic
    fun createMaskComponent(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val st = SystemClock.uptimeMillis()
      val comp: BaseComponent<MaskApi> = MaskComponent(container, self.captured as EditHost, R.id.xaq)
      ComponentRegistry2.register(comp)
      comp.afterInit(st)
      return comp
    }

    @JvmStatic
    fun createStickerBarScene(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val st = SystemClock.uptimeMillis()
      val comp: BaseComponent<FilterComponent3> = StickerBarScene(R.id.tzs, self.captured as SceneHost, container)
      ComponentRegistry2.register(comp)
      comp.afterInit(st)
      return comp
    }

    @JvmStatic
    fun createSaveAndCancel(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val st = SystemClock.uptimeMillis()
      val comp: BaseComponent<SheetController4> = EditorProSaveAndCancelComponent(container, self.captured as EditHost)
      ComponentRegistry2.register(comp)
      comp.afterInit(st)
      return comp
    }

    @JvmStatic
    fun createMoreOption(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val st = SystemClock.uptimeMillis()
      val host = self.captured as EditHost
      val comp: BaseComponent<TimeApi> = EPMoreOptionComponent(host, container, host.mActivity)
      ComponentRegistry2.register(comp)
      comp.afterInit(st)
      return comp
    }

    @JvmStatic
    fun handleBackClick(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val items = arg as List<*>
      if (ContentSourceUtils.isAigcContent(self.registry as VideoPublishEditModel) ||
          DraftTypeChecks.isAigcDraft(self.registry as VideoPublishEditModel)) {
        AigcEventReporter2.reportExitEditorPopupShow(self.registry as VideoPublishEditModel, self.captured as EditorContext, "click_back")
      }
      val model = self.registry as VideoPublishEditModel
      @Suppress("UNCHECKED_CAST")
      DraftReporter.reportItems(
        model,
        "editor_pro",
        (items as List<EditorItem>).map { DraftReporter.toReportName(it.type) },
      )
      return Unit
    }

    @JvmStatic
    fun observeBottomTabState(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val state = arg as BottomTabState
      (self.registry as RecordBottomTabPresenter).observeBottomTabVisibility(self.captured as SceneHost, state)
      val presenter = self.registry as RecordBottomTabPresenter
      val host = self.captured as SceneHost
      if (state.config.autoSelect) {
        BottomTabHelper.showTab(presenter, host, state, false, 2, null)
      }
      return Unit
    }

    @JvmStatic
    fun observeBottomTabStateWithTag(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val state = arg as BottomTabState
      (self.registry as BottomTabAssem).observeBottomTabVisibility(self.captured as SceneHost, state)
      val item = state.tabItem
      if (item != null) {
        val tabAssem = self.registry as BottomTabAssem
        val tabHost = self.captured as SceneHost
        // When the flag is on, the tag is only queued instead of registering the tab right away
        if (RecordFlagHolder.enabled.value as Boolean) {
          tabAssem.pendingTabTags.add(item.tag)
        } else {
          TabAssemRegistrar.register(tabHost, R.id.tzt, item, item.tag)
        }
      }
      val host = self.captured as SceneHost
      val assem = self.registry as BottomTabAssem
      if (state.config.autoSelect) {
        PostUtils.postDelayed(host, BottomTabRunnable(assem, host, state, 2), 500L)
      }
      return Unit
    }

    @JvmStatic
    fun observeRecordBottomTab(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val state = arg as BottomTabState
      (self.registry as RecordComponent).observeBottomTabVisibility(self.captured as SceneHost, state)
      val host = self.captured as SceneHost
      val component = self.registry as RecordComponent
      val item = state.tabItem
      if (item != null) {
        TabAssemRegistrar.register(host, R.id.tzt, item, item.tag)
      }
      if (state.config.autoSelect) {
        PostUtils.postDelayed(host, BottomTabRunnable(component, host, state, 3), 500L)
      }
      return Unit
    }

    @JvmStatic
    fun handleAlbumClosing(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      if (arg == ClosingChooseMediaPageState.Closing) {
        val opened = self.registry as BooleanRef
        if (!opened.element) {
          opened.element = true
          (self.captured as UnidAssemImpl).openCameraByAlbumClosed()
        }
      }
      if (arg == ClosingChooseMediaPageState.Closed) {
        ((self.captured as UnidAssemImpl).albumPageVisibilityState as MutableStateHolder).setValue(false)
        val opened = self.registry as BooleanRef
        if (!opened.element) {
          opened.element = true
          (self.captured as UnidAssemImpl).openCameraByAlbumClosed()
        }
        (self.captured as UnidAssemImpl).stickerApiComponent?.setAlbumVisible(false)
        if ((self.captured as UnidAssemImpl).shortVideoContext.cameraComponentModel.curBackgroundVideo != null) {
          (self.captured as UnidAssemImpl).stickerApiComponent?.findBackgroundVideoHandler()?.reapplyBackgroundVideo()
        }
      }
      return Unit
    }

    @JvmStatic
    fun createGreenScreenScene(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val st = SystemClock.uptimeMillis()
      val comp: BaseComponent<GreenScreenApi> = GreenScreenScene(self.captured as SceneHost, container)
      comp.afterInit(st)
      return comp
    }

    @JvmStatic
    fun configureDialog(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val builder = arg as DialogBuilder4
      builder.addItem(0, (self.registry as Context).resources.getString(2131834760), AwS554S0100000_20_I1(self.captured as RecordProgressPanel, 410))
      builder.addItem(1, (self.registry as Context).resources.getString(2131834759), AFwS185S0000000_20_I1.`get$arr$`(224))
      return Unit
    }

    @JvmStatic
    fun onBannerDismissed(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      ViewUtils.setVisibility(8, arg as View)
      (self.registry as EffectTemplateCategoryFragment).categoryState().followGuidelinesBannerDismissed = true
      val fragment = self.registry as EffectTemplateCategoryFragment
      val params = EventParams3()
      fragment.fillBannerLogParams(params)
      EventLogger22.logEvent("dismiss_follow_guidelines_banner", params.params)
      (self.captured as Function0<*>?)?.invoke()
      val items = (self.registry as EffectTemplateCategoryFragment).listAdapter.currentItems()
      val owner = self.registry as EffectTemplateCategoryFragment
      items.forEachIndexed { _, element ->
        val item = element as TemplateListItem
        if (item is FollowGuidelinesBannerItem) {
          owner.recyclerView.itemAnimator = null
          owner.listAdapter.removeItem(item)
          owner.recyclerView.invalidateItemDecorations()
        }
      }
      return Unit
    }

    @JvmStatic
    fun buildDraftMeta(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val meta = arg as TaskDraftMeta
      val msgId = (self.registry as AIChatEditorPersistTaskNleTaskInput).messageId
      val ctx = self.captured as AiChatEditorPersistTask
      return TaskDraftMeta.copyWith(
        meta, msgId, ctx.taskId, ListUtils3.copyToList(ctx.taskItems),
        null, null, null, null, null, null, false, null, 8184,
      )
    }

    @JvmStatic
    fun createRecordProgressController(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val st = SystemClock.uptimeMillis()
      val comp: BaseComponent<LifecycleHost> = RecordProgressScene(container, self.captured as SceneHost, R.id.tzs)
      ComponentRegistry2.register(comp)
      comp.afterInit(st)
      return comp
    }

    @JvmStatic
    fun attachDismissable(self: AwS385S0200000_20_I1, arg: Any?): Any? {
      val dismissable = arg as Dismissable
      (self.registry as BannerContainerBinder).bind(self.captured as FrameLayout, dismissable)
      return Unit
    }
  }
}
