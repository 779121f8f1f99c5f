/*
 * Holds a one-argument function object that closes over two values. Each constructor passes 1 to
 * LambdaBase, records an integer kind, and puts two of its arguments into capturedFirst and
 * capturedSecond. The constructors differ only in the static types they accept, so Kotlin overload
 * resolution picks one from the argument types at the call site. Once stored, the values are typed
 * Any?, and readers must cast them back using kind. A few constructors store their arguments in
 * swapped order, and the three-parameter constructors store only their second and third arguments.
 */
package kotlin.jvm.internal

import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import app.ActionRunner
import app.AnimatedPanel
import app.ui.AudioVolume
import app.CallbackHost
import app.CallbackRegistrar
import app.ClickHandler
import app.ui.ComponentBinder
import app.ui.ComponentRegistry2
import app.ContextAction
import app.ControlComponent
import app.CreativeScene
import app.DialogController
import app.EffectItemBinder
import app.EffectPanel
import app.EffectPanelHost
import app.EntryMapper
import app.FeatureComponent
import app.FloatHolder
import app.GenerationPanel
import app.ImageEditController
import app.InteractStickerPresenter
import app.ItemFilter
import app.ItemGroup
import app.ItemListPresenter
import app.ItemMapper
import app.ItemRow
import app.ItemSorter
import app.LambdaBase
import app.LayerComponent
import app.ListUpdater
import app.MusicItemPresenter
import app.ObjectHolder
import app.OptionEntry
import app.OptionSelector
import app.OverlayComponent
import app.PageController
import app.PageLauncher
import app.PageState
import app.PanelComponent
import app.PanelController
import app.PanelModel
import app.PreviewComponent
import app.PreviewController
import app.ui.PromptCellAccessory
import app.PromptCellBinder
import app.PromptCellController
import app.PromptCellPresenter
import app.PublishComponent
import app.RangeSelection
import app.RecorderEvent
import app.RecorderPresenter
import app.RequestParams
import app.RequestRunner
import app.ResourceLoader
import app.ResultConsumer
import app.ResultDispatcher
import app.ResultHolder
import app.RewriteRequest
import app.RewriteResult
import app.ScaleController
import app.SceneComponent
import app.ui.SceneHost
import app.SectionController
import app.SectionEntry
import app.SectionItem
import app.SettingItem
import app.SettingRow
import app.SettingSection
import app.SettingSwitch
import app.StateBinder
import app.ui.StateHolder
import app.StatusBinder
import app.StatusInfo
import app.StatusRenderer
import app.StickerHandler
import app.StickerListener
import app.StickerObserver
import app.ui.StickerRepository4
import app.ui.StoryRemixStickerPresenter
import app.ToolComponent
import app.ToolbarEntry
import app.ToolbarPresenter
import app.TouchHandler
import app.TrackComponent
import app.TypeDescriptor
import app.ViewBinder
import app.ViewPresenter
import app.VoiceChangeListener
import app.VolumeBarPresenter
import app.VolumePanelPresenter
import camera.CameraMode

import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsData
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.badge.EditProfileBadgeResponse
import com.ss.android.ugc.aweme.badge.EditProfileBadgeViewModel
import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.creative.model.photomode.GenItem
import com.ss.android.ugc.aweme.creative.model.story.StoryRemixExternalStickerInfo
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingViewModel
import com.ss.android.ugc.aweme.live.toplives.notifications.LiveNotificationContentAssem
import com.ss.android.ugc.aweme.setting.services.IFindCtxSettingService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.privacy.v2.PrivacySwitchComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.voicechange.vcstream.svc.SVCTask
import com.ss.android.ugc.aweme.shortvideo.image.airewrite.AIRewriteModule
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.subscription.preview.PreviewRangeSelectorFragment
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.frontflash.adjustment.FrontFlashAdjustmentCoordinator
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.SlideSlipVoiceChangePresenter
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditBioViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * One-argument function that captures two values; [kind] tells which of the
 * merged lambda bodies it stands for.
 */
open class AwS401S0200000_36_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    val kind: Int
    /**
     * Typed Any? so one field can hold every captured type. Every constructor replaces the null
     * initializer, but the stored value can still be null where the parameter type allows it. As a
     * public var, other code may reassign it after construction.
     */
    @JvmField
    var capturedFirst: Any? = null
    /**
     * Follows the same rules as capturedFirst. Readers must cast it back to the type accepted by
     * the constructor that kind stands for; a cast with as to the wrong type throws
     * ClassCastException at run time.
     */
    @JvmField
    var capturedSecond: Any? = null

    /**
     * Every constructor follows this pattern: pass 1 to LambdaBase, which matches the single
     * parameter of Function1, then set kind and both captured fields. For example, (handler,
     * event, 2) leaves kind = 2, capturedFirst = handler and capturedSecond = event.
     */
    constructor(touchHandler: TouchHandler, event: MotionEvent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = touchHandler
        capturedSecond = event
    }

    constructor(presenter: StoryRemixStickerPresenter, info: StoryRemixExternalStickerInfo, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = info
    }

    constructor(stateBinder: StateBinder, stateHolder: StateHolder, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = stateBinder
        capturedSecond = stateHolder
    }

    constructor(stickerHandler: StickerHandler, repository: StickerRepository4, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = stickerHandler
        capturedSecond = repository
    }

    constructor(controller: ScaleController, holder: FloatHolder, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = controller
        capturedSecond = holder
    }

    constructor(presenter: InteractStickerPresenter, struct: InteractStickerStruct, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = struct
    }

    /**
     * The AnimatorListenerAdapter is stored as an object reference, so the same listener instance
     * can be reached later through capturedSecond.
     */
    constructor(panel: AnimatedPanel, adapter: AnimatorListenerAdapter, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = panel
        capturedSecond = adapter
    }

    /**
     * Order is swapped here: the ObjectHolder, passed second, goes into capturedFirst and the
     * PreviewController into capturedSecond. Readers for this kind must therefore cast
     * capturedFirst to ObjectHolder.
     */
    constructor(controller: PreviewController, holder: ObjectHolder, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = holder
        capturedSecond = controller
    }

    constructor(component: SceneComponent, host: SceneHost, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = component
        capturedSecond = host
    }

    constructor(host: EffectPanelHost, panel: EffectPanel, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = host
        capturedSecond = panel
    }

    /**
     * This constructor and the next both take VolumePanelPresenter first and differ only in the
     * second type, AudioVolume or RelativeLayout, which is how Kotlin picks between them. The
     * VolumeBarPresenter pair below follows the same scheme.
     */
    constructor(presenter: VolumePanelPresenter, volume: AudioVolume, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = volume
    }

    constructor(presenter: VolumePanelPresenter, layout: RelativeLayout, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = layout
    }

    constructor(presenter: VolumeBarPresenter, volume: AudioVolume, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = volume
    }

    constructor(presenter: VolumeBarPresenter, layout: RelativeLayout, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = layout
    }

    /**
     * The ClickHandler, ViewBinder and ViewPresenter constructors all store a View second. Only
     * the type of the first argument separates them at compile time, so at run time kind or the
     * captured objects' own classes must tell them apart.
     */
    constructor(handler: ClickHandler, view: View, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = handler
        capturedSecond = view
    }

    constructor(binder: ViewBinder, view: View, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = binder
        capturedSecond = view
    }

    constructor(panel: EffectPanel, effect: Effect, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = panel
        capturedSecond = effect
    }

    constructor(binder: EffectItemBinder, effect: Effect, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = binder
        capturedSecond = effect
    }

    /**
     * Three constructors take a PromptCellAccessory second, with a binder, presenter or controller
     * first. Each one keeps the accessory in capturedSecond.
     */
    constructor(binder: PromptCellBinder, accessory: PromptCellAccessory, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = binder
        capturedSecond = accessory
    }

    constructor(presenter: PromptCellPresenter, accessory: PromptCellAccessory, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = accessory
    }

    constructor(controller: PromptCellController, accessory: PromptCellAccessory, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = controller
        capturedSecond = accessory
    }

    /**
     * The function value is stored as Any? and is not called here. A reader must cast
     * capturedSecond back to Function1 before invoking it, and the star projections leave its
     * argument and result types unknown at this point.
     */
    constructor(registrar: CallbackRegistrar, function: Function1<*, *>, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = registrar
        capturedSecond = function
    }

    /**
     * The SectionItem and SectionEntry constructors both keep the controller first; the second
     * type alone picks the overload.
     */
    constructor(controller: SectionController, item: SectionItem, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = controller
        capturedSecond = item
    }

    constructor(controller: SectionController, entry: SectionEntry, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = controller
        capturedSecond = entry
    }

    constructor(scene: CreativeScene, model: CreativeModel, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = scene
        capturedSecond = model
    }

    constructor(controller: PageController, state: PageState, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = controller
        capturedSecond = state
    }

    /**
     * The stored function takes no arguments (Function0), unlike the Function1 values captured by
     * other constructors, so a reader must cast capturedSecond to this arity.
     */
    constructor(controller: DialogController, function: Function0<*>, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = controller
        capturedSecond = function
    }

    constructor(controller: PanelController, holder: ResultHolder, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = controller
        capturedSecond = holder
    }

    constructor(controller: PanelController, model: PanelModel, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = controller
        capturedSecond = model
    }

    constructor(runner: RequestRunner, params: RequestParams, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = runner
        capturedSecond = params
    }

    constructor(dispatcher: ResultDispatcher, function: Function1<*, *>, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = dispatcher
        capturedSecond = function
    }

    constructor(presenter: MusicItemPresenter, model: MusicModel, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = model
    }

    constructor(presenter: RecorderPresenter, event: RecorderEvent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = event
    }

    /**
     * The whole Map.Entry object is stored rather than its key or value, so a reader gets both
     * from capturedSecond.
     */
    constructor(mapper: EntryMapper, entry: Map.Entry<*, *>, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = mapper
        capturedSecond = entry
    }

    constructor(runner: ActionRunner, function: Function1<*, *>, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = runner
        capturedSecond = function
    }

    constructor(presenter: ViewPresenter, view: View, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = view
    }

    /**
     * The callback has the class type AwS432S0200000_36_I1 and is stored unchanged in
     * capturedSecond.
     */
    constructor(host: CallbackHost, callback: AwS432S0200000_36_I1, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = host
        capturedSecond = callback
    }

    constructor(action: ContextAction, context: Context, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = action
        capturedSecond = context
    }

    constructor(presenter: ItemListPresenter, row: ItemRow, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = row
    }

    constructor(presenter: ItemListPresenter, group: ItemGroup, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = group
    }

    constructor(selector: OptionSelector, entry: OptionEntry, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = selector
        capturedSecond = entry
    }

    constructor(presenter: ToolbarPresenter, entry: ToolbarEntry, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = entry
    }

    constructor(binder: StatusBinder, status: StatusInfo, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = binder
        capturedSecond = status
    }

    constructor(renderer: StatusRenderer, status: StatusInfo, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = renderer
        capturedSecond = status
    }

    /**
     * The Activity reference itself is stored, so this object keeps that Activity reachable for as
     * long as the object is reachable.
     */
    constructor(activity: Activity, launcher: PageLauncher, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = activity
        capturedSecond = launcher
    }

    /**
     * Order is swapped: the ResourceLoader goes first and the Context second, the reverse of the
     * parameter list. The next constructor, which takes a LiveNotificationContentAssem, keeps the
     * Context first.
     */
    constructor(context: Context, loader: ResourceLoader, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = loader
        capturedSecond = context
    }

    constructor(context: Context, assem: LiveNotificationContentAssem, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = context
        capturedSecond = assem
    }

    constructor(owner: LifecycleOwner, coordinator: FrontFlashAdjustmentCoordinator, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = owner
        capturedSecond = coordinator
    }

    /**
     * Also swapped: the LifecycleOwner, passed second, becomes capturedFirst and the TuxIconView
     * becomes capturedSecond. As a result, both LifecycleOwner constructors put the owner in
     * capturedFirst.
     */
    constructor(view: TuxIconView, owner: LifecycleOwner, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = owner
        capturedSecond = view
    }

    constructor(response: EditProfileBadgeResponse, model: EditProfileBadgeViewModel, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = response
        capturedSecond = model
    }

    constructor(model: CommerceToolsTcmModel, function: Function1<*, *>, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = model
        capturedSecond = function
    }

    constructor(data: SingleImageData, controller: ImageEditController, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = data
        capturedSecond = controller
    }

    constructor(type: AIGenerationType, panel: GenerationPanel, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = type
        capturedSecond = panel
    }

    constructor(item: GenItem, module: DescIdeasModule, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = item
        capturedSecond = module
    }

    constructor(model: AutoPostLivingViewModel, data: AnchorReplaySettingsData, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = model
        capturedSecond = data
    }

    /**
     * Four constructors take IFindCtxSettingService first and a setting item, switch, section or
     * row second. In all four the service lands in capturedFirst.
     */
    constructor(service: IFindCtxSettingService, item: SettingItem, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = service
        capturedSecond = item
    }

    constructor(service: IFindCtxSettingService, settingSwitch: SettingSwitch, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = service
        capturedSecond = settingSwitch
    }

    constructor(service: IFindCtxSettingService, section: SettingSection, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = service
        capturedSecond = section
    }

    constructor(service: IFindCtxSettingService, row: SettingRow, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = service
        capturedSecond = row
    }

    /**
     * RecorderPresenter sits at different positions across constructors: first in the
     * RecorderEvent constructor, and second here and in the Int? and CameraMode constructors.
     * Which field holds it depends on the constructor that ran.
     */
    constructor(context: ShortVideoContext, presenter: RecorderPresenter, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = context
        capturedSecond = presenter
    }

    constructor(model: VideoPublishEditModel, component: PublishComponent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = model
        capturedSecond = component
    }

    /**
     * SVCTask is first here but second in the SlideSlipVoiceChangePresenter constructor further
     * down, so its field also depends on the constructor.
     */
    constructor(task: SVCTask, listener: VoiceChangeListener, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = task
        capturedSecond = listener
    }

    /**
     * AIRewriteModule pairs with either a RewriteRequest or a RewriteResult, and the module stays
     * in capturedFirst in both cases.
     */
    constructor(module: AIRewriteModule, request: RewriteRequest, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = module
        capturedSecond = request
    }

    constructor(module: AIRewriteModule, result: RewriteResult, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = module
        capturedSecond = result
    }

    /**
     * Stores the MusicModel together with a MusicModel.CollectionType value that the caller passes
     * separately.
     */
    constructor(model: MusicModel, type: MusicModel.CollectionType, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = model
        capturedSecond = type
    }

    constructor(fragment: PreviewRangeSelectorFragment, selection: RangeSelection, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = fragment
        capturedSecond = selection
    }

    constructor(model: StickerModel, handler: StickerHandler, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = model
        capturedSecond = handler
    }

    constructor(model: StickerModel, observer: StickerObserver, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = model
        capturedSecond = observer
    }

    constructor(model: StickerModel, listener: StickerListener, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = model
        capturedSecond = listener
    }

    /**
     * The Long? may be null, in which case capturedSecond stays null; a non-null value is held as
     * a boxed Long because the field type is Any?.
     */
    constructor(topic: AddYoursStickerTopicRepoApi.AddYoursSuggestTopic, value: Long?, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = topic
        capturedSecond = value
    }

    constructor(presenter: SlideSlipVoiceChangePresenter, task: SVCTask, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = presenter
        capturedSecond = task
    }

    /**
     * The Editable is stored by reference, not as a String snapshot, so later changes to its text
     * show through capturedSecond.
     */
    constructor(model: ProfileEditBioViewModel, editable: Editable, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = model
        capturedSecond = editable
    }

    /**
     * This is the only constructor whose two captured parameters both accept null. A call such as
     * (null, null, 4) therefore resolves here and leaves both fields null with kind = 4.
     */
    constructor(first: Boolean?, second: Boolean?, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = first
        capturedSecond = second
    }

    /**
     * The Int? is stored boxed, and null stays null, so reading it back needs a cast to Int?
     * rather than Int to handle the null case.
     */
    constructor(integer: Int?, presenter: RecorderPresenter, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = integer
        capturedSecond = presenter
    }

    /**
     * The list is stored by reference, so items later added to or removed from that ArrayList are
     * visible to whoever reads capturedFirst.
     */
    constructor(list: ArrayList<*>, updater: ListUpdater, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = list
        capturedSecond = updater
    }

    /**
     * Six constructors from here on take a List<*> first. The second parameter's type alone
     * chooses among them: filter, sorter, mapper, component, presenter or another list.
     */
    constructor(list: List<*>, filter: ItemFilter, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = list
        capturedSecond = filter
    }

    constructor(list: List<*>, sorter: ItemSorter, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = list
        capturedSecond = sorter
    }

    constructor(list: List<*>, mapper: ItemMapper, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = list
        capturedSecond = mapper
    }

    constructor(list: List<*>, component: PrivacySwitchComponent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = list
        capturedSecond = component
    }

    constructor(list: List<*>, presenter: SlideSlipVoiceChangePresenter, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = list
        capturedSecond = presenter
    }

    /**
     * Both fields hold lists here, in argument order: capturedFirst is list and capturedSecond is
     * otherList.
     */
    constructor(list: List<*>, otherList: List<*>, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = list
        capturedSecond = otherList
    }

    /**
     * The function is stored first here, unlike the constructors where a registrar, dispatcher,
     * runner or model comes before it. This overload and the ResultConsumer one below differ only
     * in the second type.
     */
    constructor(function: Function1<*, *>, descriptor: TypeDescriptor, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = function
        capturedSecond = descriptor
    }

    constructor(function: Function1<*, *>, consumer: ResultConsumer, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = function
        capturedSecond = consumer
    }

    constructor(mode: CameraMode, presenter: RecorderPresenter, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = mode
        capturedSecond = presenter
    }

    /**
     * The three-parameter constructors store only the registry and the third argument; the
     * ComponentBinder takes part in overload resolution but goes into no field. For example,
     * (binder, registry, host, 5) gives kind = 5, capturedFirst = registry and capturedSecond =
     * host.
     */
    constructor(binder: ComponentBinder, registry: ComponentRegistry2, host: SceneHost, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = registry
        capturedSecond = host
    }

    constructor(binder: ComponentBinder, registry: ComponentRegistry2, component: FeatureComponent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = registry
        capturedSecond = component
    }

    constructor(binder: ComponentBinder, registry: ComponentRegistry2, component: ToolComponent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = registry
        capturedSecond = component
    }

    constructor(binder: ComponentBinder, registry: ComponentRegistry2, component: PanelComponent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = registry
        capturedSecond = component
    }

    constructor(binder: ComponentBinder, registry: ComponentRegistry2, component: TrackComponent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = registry
        capturedSecond = component
    }

    constructor(binder: ComponentBinder, registry: ComponentRegistry2, component: LayerComponent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = registry
        capturedSecond = component
    }

    /**
     * PublishComponent is stored second both here and in the VideoPublishEditModel constructor
     * above.
     */
    constructor(binder: ComponentBinder, registry: ComponentRegistry2, component: PublishComponent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = registry
        capturedSecond = component
    }

    /**
     * SceneComponent also appears in a two-parameter constructor above, where it is stored first;
     * here it is stored second, after the registry.
     */
    constructor(binder: ComponentBinder, registry: ComponentRegistry2, component: SceneComponent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = registry
        capturedSecond = component
    }

    /**
     * This variant stores the CreativeScene second, while the two-parameter constructor taking a
     * CreativeScene stores it first, so the field holding a scene depends on the constructor.
     */
    constructor(binder: ComponentBinder, registry: ComponentRegistry2, scene: CreativeScene, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = registry
        capturedSecond = scene
    }

    constructor(binder: ComponentBinder, registry: ComponentRegistry2, component: OverlayComponent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = registry
        capturedSecond = component
    }

    constructor(binder: ComponentBinder, registry: ComponentRegistry2, component: PreviewComponent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = registry
        capturedSecond = component
    }

    /**
     * The last overload follows the same rule: registry first, ControlComponent second, and the
     * binder not stored.
     */
    constructor(binder: ComponentBinder, registry: ComponentRegistry2, component: ControlComponent, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = registry
        capturedSecond = component
    }
}
