/*
 * Packs an integer selector and two captured object references into one object that implements
 * Function1 of Any? to Any?, so it can be passed wherever a one-argument function is expected.
 * Every constructor makes the same three writes: it stores kind, then puts one argument into
 * firstCapture and another into secondCapture, each passing 1 up to LambdaBase. The overloads
 * differ only in the static types they accept, so callers hand over typed objects without casts
 * while the fields stay untyped. The overloads that also take an OwnerScope and a StateOwner store
 * the StateOwner first. Nothing else is computed or checked here.
 */
package kotlin.jvm.internal

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import app.ActivityLauncher
import app.AssemState
import app.BottomTabPresenter
import app.CameraApiComponent
import app.CameraComponent
import app.CategoryIconItem
import app.ChartCardItem
import app.DialogController
import app.DraftAction
import app.DraftDetailPage
import app.DraftItem
import app.EditPanel
import app.EditToolbar
import app.ui.EffectActionHandler
import app.EffectCarouselComponent
import app.EffectEditItem
import app.EffectEditList
import app.EffectEditPage
import app.EffectGridPresenter
import app.ui.EffectListPresenter
import app.EffectOption
import app.ui.EffectPagerController
import app.EffectTabAdapter
import app.EffectTabItem
import app.ui.FilterPanelPresenter
import app.ImageEditController
import app.ItemListAdapter
import app.LambdaBase
import app.OptionCategoryPresenter
import app.OptionHolder
import app.OwnerScope
import app.PersistTaskCallback
import app.PreviewContainer
import app.PublishSettings
import app.ui.RecordComponent
import app.RecordControlScene
import app.RecordPreviewScene
import app.RecordSceneHost
import app.RecordSession
import app.RecordTabScene
import app.RecordTask
import app.RecordTool
import app.RecordToolbarScene
import app.ResultCallback
import app.SceneConfig
import app.SheetContent
import app.StateOwner
import app.StateValue
import app.StickerAddPanel
import app.ui.StickerCarouselComponent
import app.StickerController
import app.StickerEvent
import app.StickerListComponent
import app.StickerPanel
import app.StickerPanelItem
import app.StickerTabComponent
import app.ToolItem
import app.ToolPanel
import app.ViewBinder
import app.ViewHolderBinding
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorPersistTaskNleTaskInput
import com.ss.android.ugc.aweme.aiportrait.detail.assem.AIPortraitDetailDescAssem
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint
import com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate.GameEffectTemplateSelectionPanel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.ftc.FTCVideoRecordNewActivity
import com.ss.android.ugc.aweme.im.creative.edit.impl.filter.IMEditFilterPanelVM
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.poi.detail.chartv3.horizontallist.PoiDetailChartsV3PageCardReusedAssem
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiHeaderContainerAssem
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailViewModel
import com.ss.android.ugc.aweme.prop.fragment.MobileEffectDoneFragment
import com.ss.android.ugc.aweme.prop.fragment.MobileEffectEditFragment
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImageEffectImgCreatorData
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneInitState
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditAssem
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2Assem
import com.ss.android.ugc.aweme.publish.detail.EffectMobilePublishDetailAssem
import com.ss.android.ugc.aweme.publish.detail.EffectMobilePublishDetailFragment
import com.ss.android.ugc.aweme.publish.detail.EffectPublishCampaignListAssem
import com.ss.android.ugc.aweme.publish.detail.EffectPublishOldFuncAssem
import com.ss.android.ugc.aweme.publish.detail.categoryicon.EffectPublishCategoryIconAssem
import com.ss.android.ugc.aweme.service.StartGroupShotConfig
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCBaseCameraScene
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene
import com.ss.android.ugc.aweme.sticker.original.OriginalStickerViewModel
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.progress.ProgressController
import com.ss.android.ugc.gamora.recorder.sticker.optionlist.panel.OptionCategoryPanelFragment
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData

/**
 * Shared one-argument lambda: [kind] selects the body, the two capture fields hold its captured values.
 */
open class AwS385S0200000_20_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    /**
     * Declared Any? with a null initializer, but every constructor overwrites it before returning.
     * Because all constructor parameters are non-null types, Kotlin callers always leave it
     * non-null. Across overloads it holds unrelated types, such as a StateOwner, a Uri, a View or
     * a List. Code reading it must cast to the type the matching overload stored, and a cast to
     * the wrong type throws ClassCastException. Being a var, it can be reassigned after
     * construction, unlike kind.
     */
    @JvmField
    var firstCapture: Any? = null

    @JvmField
    var secondCapture: Any? = null

    /**
     * Every overload calls super(1), matching the single parameter declared by Function1. In this
     * overload and the others that start with an OwnerScope and a StateOwner, the StateOwner goes
     * into firstCapture and the third argument into secondCapture. Passing a stateOwner, a
     * ResultCallback and some kind value therefore leaves firstCapture holding the stateOwner and
     * secondCapture holding the callback. Kotlin picks among these overloads at compile time from
     * the static type of that third argument.
     */
    constructor(owner: OwnerScope, stateOwner: StateOwner, callback: ResultCallback, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = callback
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, config: SceneConfig, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = config
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, scene: RecordTabScene, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = scene
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, scene: RecordToolbarScene, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = scene
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, scene: RecordPreviewScene, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = scene
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, scene: RecordControlScene, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = scene
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, host: RecordSceneHost, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = host
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, component: RecordComponent, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = component
    }

    /**
     * secondCapture receives the CameraComponent here, so a reader for this kind casts
     * secondCapture to CameraComponent.
     */
    constructor(owner: OwnerScope, stateOwner: StateOwner, component: CameraComponent, callback: ResultCallback, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = component
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, component: CameraApiComponent, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = component
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, panel: EditPanel, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = panel
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, toolbar: EditToolbar, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = toolbar
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, settings: PublishSettings, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = settings
    }

    /**
     * ImageEditController lands in secondCapture in this overload but in firstCapture in the
     * two-argument ImageEditController overloads further down. The slot a type occupies therefore
     * depends on which constructor ran, not on the type itself.
     */
    constructor(owner: OwnerScope, stateOwner: StateOwner, controller: ImageEditController, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = controller
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, activity: FTCVideoRecordNewActivity, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = activity
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, scene: ImageEditRootScene, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = scene
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, context: ShortVideoContext, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = context
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, scene: ExteriorVideoRecordScene, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = scene
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, scene: AIGCBaseCameraScene, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = scene
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, scene: TikTokCameraBaseGroupScene, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = scene
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, scene: VideoPublishContainerScene, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = scene
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, scene: SocialRecordScene, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = scene
    }

    constructor(owner: OwnerScope, stateOwner: StateOwner, activity: TTEPEffectPreviewActivity, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = stateOwner
        secondCapture = activity
    }

    /**
     * From here on the overloads take exactly two objects and, except where noted, store them in
     * argument order. AssemState goes into firstCapture here but into secondCapture in the
     * assem-plus-state overloads below.
     */
    constructor(state: AssemState, value: StateValue, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = state
        secondCapture = value
    }

    constructor(event: StickerEvent, controller: StickerController, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = event
        secondCapture = controller
    }

    constructor(controller: StickerController, model: OriginalStickerViewModel, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = controller
        secondCapture = model
    }

    /**
     * Both RecordSession overloads keep the session in firstCapture, whether the second value is a
     * RecordTask or a ShortVideoContext. The RecordTool overload below also puts the session
     * first, although its parameters list the tool first.
     */
    constructor(session: RecordSession, task: RecordTask, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = session
        secondCapture = task
    }

    constructor(session: RecordSession, context: ShortVideoContext, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = session
        secondCapture = context
    }

    constructor(launcher: ActivityLauncher, activity: Activity, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = launcher
        secondCapture = activity
    }

    /**
     * Both parameters share the type ResultCallback, so the compiler cannot catch swapped
     * arguments: swapping them at a call site still compiles and simply exchanges the two slots.
     */
    constructor(firstCallback: ResultCallback, secondCallback: ResultCallback, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = firstCallback
        secondCapture = secondCallback
    }

    /**
     * Storage order is the reverse of parameter order: the list goes into firstCapture and the
     * adapter into secondCapture. The list reference itself is assigned, so later changes to a
     * mutable list behind it are visible through firstCapture.
     */
    constructor(adapter: ItemListAdapter, list: List<*>, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = list
        secondCapture = adapter
    }

    constructor(page: DraftDetailPage, model: EffectDraftDetailViewModel, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = page
        secondCapture = model
    }

    /**
     * secondCapture here holds another function value whose parameter and return types are
     * star-projected, so calling it needs a cast first.
     */
    constructor(action: DraftAction, function: Function1<*, *>, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = action
        secondCapture = function
    }

    constructor(page: EffectEditPage, vm: EffectEditVM, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = page
        secondCapture = vm
    }

    constructor(list: EffectEditList, item: EffectEditItem, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = list
        secondCapture = item
    }

    constructor(item: ToolItem, panel: ToolPanel, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = item
        secondCapture = panel
    }

    constructor(adapter: EffectTabAdapter, item: EffectTabItem, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = adapter
        secondCapture = item
    }

    /**
     * This overload and the EffectGridPresenter, EffectPagerController and EffectActionHandler
     * overloads all put an Effect in secondCapture and differ only in the type held by
     * firstCapture.
     */
    constructor(presenter: EffectListPresenter, effect: Effect, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = presenter
        secondCapture = effect
    }

    constructor(presenter: EffectGridPresenter, effect: Effect, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = presenter
        secondCapture = effect
    }

    constructor(controller: EffectPagerController, effect: Effect, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = controller
        secondCapture = effect
    }

    constructor(panel: StickerPanel, item: StickerPanelItem, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = panel
        secondCapture = item
    }

    constructor(handler: EffectActionHandler, effect: Effect, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = handler
        secondCapture = effect
    }

    constructor(container: PreviewContainer, layout: FrameLayout, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = container
        secondCapture = layout
    }

    constructor(presenter: OptionCategoryPresenter, fragment: OptionCategoryPanelFragment, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = presenter
        secondCapture = fragment
    }

    constructor(presenter: FilterPanelPresenter, model: FilterPanelViewModel, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = presenter
        secondCapture = model
    }

    constructor(component: EffectCarouselComponent, callback: ResultCallback, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = component
        secondCapture = callback
    }

    /**
     * Reversed like the ItemListAdapter overload: the tool, given first, is stored in
     * secondCapture, and the session goes into firstCapture.
     */
    constructor(tool: RecordTool, session: RecordSession, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = session
        secondCapture = tool
    }

    constructor(component: StickerCarouselComponent, callback: ResultCallback, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = component
        secondCapture = callback
    }

    constructor(panel: StickerAddPanel, callback: ResultCallback, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = panel
        secondCapture = callback
    }

    constructor(component: StickerListComponent, callback: ResultCallback, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = component
        secondCapture = callback
    }

    constructor(component: StickerTabComponent, callback: ResultCallback, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = component
        secondCapture = callback
    }

    constructor(presenter: BottomTabPresenter, host: TabHost, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = presenter
        secondCapture = host
    }

    constructor(controller: DialogController, callback: ResultCallback, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = controller
        secondCapture = callback
    }

    constructor(holder: OptionHolder, option: EffectOption, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = holder
        secondCapture = option
    }

    /**
     * Two overloads start with an ImageEditController. The second argument, an EditPanel or an
     * ImageEditRootScene, picks between them and becomes secondCapture.
     */
    constructor(controller: ImageEditController, panel: EditPanel, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = controller
        secondCapture = panel
    }

    constructor(controller: ImageEditController, scene: ImageEditRootScene, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = controller
        secondCapture = scene
    }

    constructor(activity: Activity, action: DraftAction, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = activity
        secondCapture = action
    }

    constructor(context: Context, progress: ProgressController, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = context
        secondCapture = progress
    }

    /**
     * The Throwable is only kept as a value; constructing this object neither throws nor rethrows
     * it.
     */
    constructor(uri: Uri, e: Throwable, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = uri
        secondCapture = e
    }

    /**
     * Both View overloads keep the view in firstCapture. The ViewBinder or ViewHolderBinding
     * argument selects the overload and fills secondCapture.
     */
    constructor(view: View, binder: ViewBinder, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = view
        secondCapture = binder
    }

    constructor(view: View, binding: ViewHolderBinding, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = view
        secondCapture = binding
    }

    constructor(assem: DynamicAssem, list: List<*>, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = assem
        secondCapture = list
    }

    constructor(model: FilterPanelViewModel, map: Map<*, *>, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = model
        secondCapture = map
    }

    constructor(sheet: TuxSheet, content: SheetContent, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = sheet
        secondCapture = content
    }

    constructor(input: AIChatEditorPersistTaskNleTaskInput, callback: PersistTaskCallback, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = input
        secondCapture = callback
    }

    constructor(assem: AIPortraitDetailDescAssem, view: View, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = assem
        secondCapture = view
    }

    constructor(aweme: Aweme, lambda: AwS564S0100000_30_I1, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = aweme
        secondCapture = lambda
    }

    constructor(vm: IMEditFilterPanelVM, list: List<*>, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = vm
        secondCapture = list
    }

    constructor(assem: PoiDetailChartsV3PageCardReusedAssem, item: ChartCardItem, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = assem
        secondCapture = item
    }

    constructor(assem: PoiHeaderContainerAssem, list: List<*>, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = assem
        secondCapture = list
    }

    /**
     * Three overloads start with EffectDraftDetailViewModel. An argument whose static type is
     * ArrayList resolves to the ArrayList overload as the more specific one, while one typed List
     * resolves to the List overload. Both store the model first and the list second, so the fields
     * end up the same either way. A DraftItem argument picks this overload instead.
     */
    constructor(model: EffectDraftDetailViewModel, item: DraftItem, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = model
        secondCapture = item
    }

    constructor(model: EffectDraftDetailViewModel, list: ArrayList<*>, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = model
        secondCapture = list
    }

    constructor(model: EffectDraftDetailViewModel, list: List<*>, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = model
        secondCapture = list
    }

    /**
     * MobileEffectData is captured second both here and in the EffectMobilePublishDetailFragment
     * overload; only the fragment type in firstCapture differs.
     */
    constructor(fragment: MobileEffectDoneFragment, state: EffectDoneInitState, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = fragment
        secondCapture = state
    }

    constructor(fragment: MobileEffectEditFragment, data: MobileEffectData, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = fragment
        secondCapture = data
    }

    constructor(data: EditImageEffectImgCreatorData, image: EditImage, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = data
        secondCapture = image
    }

    /**
     * AssemState sits in secondCapture here and in the EffectEditV2Assem,
     * EffectMobilePublishDetailAssem and EffectPublishOldFuncAssem overloads. That is the reverse
     * of its position in the AssemState and StateValue overload.
     */
    constructor(assem: EffectEditAssem, state: AssemState, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = assem
        secondCapture = state
    }

    /**
     * EffectEditVM is stored first here but second in the EffectEditPage overload, so its slot
     * again depends on the constructor used.
     */
    constructor(vm: EffectEditVM, hint: EffectHint, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = vm
        secondCapture = hint
    }

    constructor(assem: EffectEditV2Assem, state: AssemState, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = assem
        secondCapture = state
    }

    constructor(assem: EffectMobilePublishDetailAssem, state: AssemState, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = assem
        secondCapture = state
    }

    constructor(fragment: EffectMobilePublishDetailFragment, data: MobileEffectData, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = fragment
        secondCapture = data
    }

    /**
     * The campaign list is assigned by reference into secondCapture, like the other overloads
     * whose list parameter comes second.
     */
    constructor(assem: EffectPublishCampaignListAssem, list: List<*>, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = assem
        secondCapture = list
    }

    constructor(assem: EffectPublishOldFuncAssem, state: AssemState, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = assem
        secondCapture = state
    }

    constructor(assem: EffectPublishCategoryIconAssem, item: CategoryIconItem, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = assem
        secondCapture = item
    }

    /**
     * Like every overload, this one writes all three fields and keeps no other state. Two objects
     * built from the same arguments hold the same references but remain distinct instances.
     */
    constructor(config: StartGroupShotConfig, panel: GameEffectTemplateSelectionPanel, kind: Int) : super(1) {
        this.kind = kind
        firstCapture = config
        secondCapture = panel
    }
}
