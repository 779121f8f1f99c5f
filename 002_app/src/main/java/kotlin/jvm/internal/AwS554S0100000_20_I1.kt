/*
 * Packs one receiver object and one integer selector into a single one-argument function object,
 * so that many unrelated UI components can be passed around as the same Function1 type. Each
 * constructor overload accepts one specific receiver type and stores it in the shared target
 * field, and stores the selector in kind. The parameter type only decides which overload Kotlin
 * picks; it is not kept, because target is typed Any?. The class extends BaseLambda, passing the
 * same value 1 from every constructor, and is open, so subclasses can build on the two fields.
 * Both values must be supplied at construction; kind cannot change afterwards, while target can.
 */
package kotlin.jvm.internal

import app.ui.ActionEvent6
import app.ui.AigcTaskItem
import app.ui.ArgHolder
import app.ui.AssetItem
import app.ui.AsyncHolder
import app.ui.AudioController2
import app.ui.AudioModelImpl
import app.ui.AutoCutChatCoordinator
import app.ui.AutoCutSelectionDelegate
import app.ui.AutoCutSource
import app.ui.BarColor
import app.ui.BaseComponent
import app.ui.BaseEffectAdapter2
import app.ui.BaseLambda
import app.ui.BaseStickerListView
import app.ui.BeautyComponent
import app.ui.BeautyEntranceComponent
import app.ui.BottomTabScene
import app.ui.BubbleComponent
import app.ui.Callback7
import app.ui.CallbackOwner
import app.ui.CameraError
import app.ui.CameraFilterController
import app.ui.CarouselElementLoading
import app.ui.CarouselPresenter
import app.ui.CategoryStickerAdapter
import app.ui.ChallengeListPresenter
import app.ui.ChangeCameraSpecComponent
import app.ui.CircleHost
import app.ui.Closeable3
import app.ui.ComponentApiInterface
import app.ui.ComponentBinder
import app.ui.ComponentRegistry2
import app.ui.ComponentState2
import app.ui.ComposeListCallbacks
import app.ui.CoverType
import app.ui.CreationRequest
import app.ui.CreationSession
import app.ui.CutComponent
import app.ui.DataSource3
import app.ui.Dismissable
import app.ui.DmCameraTabScene
import app.ui.DockBarFragment
import app.ui.DownloadTask3
import app.ui.EditAutoCutComponent
import app.ui.EditFilterScene
import app.ui.EditPanelScene
import app.ui.EditorHost
import app.ui.EditorTabModule
import app.ui.EffectCategory
import app.ui.EffectDataProvider2
import app.ui.EffectFilter3
import app.ui.EffectList
import app.ui.EffectListPresenter
import app.ui.EffectPanelHost
import app.ui.EffectSearchPanel
import app.ui.EffectSession
import app.ui.EffectTracker2
import app.ui.EntryComponent
import app.ui.EventHandler3
import app.ui.EventParams3
import app.ui.ExportController
import app.ui.FavouriteTabHost
import app.ui.FeatureState
import app.ui.FilterComponent
import app.ui.FilterComponent22
import app.ui.FilterListPresenter
import app.ui.FilterPanelBinding
import app.ui.FilterPanelPresenter
import app.ui.FilterPanelView
import app.ui.FilterSelection
import app.ui.FilterSelection2
import app.ui.FilterTabHost
import app.ui.FixedCategoryAdapter
import app.ui.FrameHandler
import app.ui.GalleryPresenter
import app.ui.GreenScreenLogicComponent
import app.ui.GreenScreenPanelFragment
import app.ui.HorizontalCategoryAdapter
import app.ui.InfoStickerPanel
import app.ui.KeyframeHost
import app.ui.LayerController
import app.ui.LayerListView
import app.ui.LayoutTask
import app.ui.LazyProvider
import app.ui.LifecycleOwnerComponent
import app.ui.ListState3
import app.ui.LoadState
import app.ui.MediaSelector
import app.ui.MobileEffectComponent
import app.ui.ModelSpec
import app.ui.MusicComponent
import app.ui.MusicEditHost
import app.ui.NetworkObserver
import app.ui.ObserverOwner
import app.ui.OptionPanel2
import app.ui.PairHolder
import app.ui.PanelController
import app.ui.PanelState9
import app.ui.PhotoSwapScene
import app.ui.PowerListView
import app.ui.PreviewModel
import app.ui.PublishExtras
import app.ui.PublishSaveGuardAction
import app.ui.RecognizeComponent
import app.ui.RecordContextHolder
import app.ui.RecordPresenter2
import app.ui.ResultBinder
import app.ui.RevealShootComponent
import app.ui.SceneHost
import app.ui.ScopedOwner
import app.ui.SearchBarController
import app.ui.SearchEffectResult
import app.ui.SecretReplyScene
import app.ui.SessionState
import app.ui.ShootBottomTabComponent
import app.ui.ShootTabProvider
import app.ui.ShootTabViewModel
import app.ui.SlideSlot
import app.ui.SlotViewToken
import app.ui.SpeedComponent
import app.ui.StateHolder10
import app.ui.StickerAddFragment
import app.ui.StickerBarScene
import app.ui.StickerIconFragment
import app.ui.StickerPanelComponent
import app.ui.StickerPanelPresenter
import app.ui.StickerRepository4
import app.ui.StoryEditFilterScene
import app.ui.TemplateAutoSaveDraftComponent
import app.ui.Text2ImageListScene
import app.ui.TimelineHost
import app.ui.ToolbarScene
import app.ui.TrackComponent
import app.ui.TtepFetchState
import app.ui.UploadTask
import app.ui.VideoTrackView
import app.ui.ZoomComponent

/**
 * Declares no state beyond the two public fields below, so two instances built from the same
 * receiver and the same kind carry identical data here. The constructors differ only in the
 * receiver type they accept and, in a few cases, in extra arguments they require.
 */
open class AwS554S0100000_20_I1 : BaseLambda, Function1<Any?, Any?> {
    // Selects which bound call this function object performs.
    @JvmField
    val kind: Int

    // The receiver the bound call is made on.
    @JvmField
    var target: Any?

    constructor(source: AigcTaskItem, target: AssetItem, kind: Int) : super(1) {
        // Every constructor writes kind before target. Neither assignment reads the other, so the
        // order has no effect on the stored values. For example, passing an AssetItem with kind 4
        // leaves kind equal to 4 and target pointing at that AssetItem.
        this.kind = kind
        // In this overload the stored receiver is the second argument, the AssetItem, because
        // target names that parameter.
        this.target = target
    }

    /**
     * Overloads are resolved by the static type of the receiver argument. A caller holding an
     * ActionEvent6 reaches this constructor with no cast, while an argument typed only as Any
     * matches none of these overloads and does not compile.
     */
    constructor(target: ActionEvent6, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * Every receiver parameter has a non-null type, so a Kotlin caller cannot pass null here. As a
     * result, target starts out non-null even though its declared type allows null.
     */
    constructor(target: ArgHolder, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * The receiver is stored by reference, not copied. Changes made to the AsyncHolder after
     * construction are therefore visible through target.
     */
    constructor(target: AsyncHolder, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * Passing the same AudioController2 twice with different kind values gives two independent
     * objects that share one receiver and differ only in kind.
     */
    constructor(target: AudioController2, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: AudioModelImpl, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * This overload can only be reached with both an AutoCutChatCoordinator and a String; target
     * receives the coordinator.
     */
    constructor(target: AutoCutChatCoordinator, label: String, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: AutoCutSelectionDelegate, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: AutoCutSource, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: BarColor, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * If a receiver's type matches several of these parameter types, Kotlin picks the most
     * specific one. When neither of two matching types is more specific than the other, the call
     * is ambiguous and needs a cast to choose.
     */
    constructor(target: BaseComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: BaseEffectAdapter2, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: BaseStickerListView, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CreationSession, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: BeautyComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FrameHandler, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: BeautyEntranceComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: BottomTabScene, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * The constructor does not inspect the receiver at all, so any CameraError instance is
     * accepted as is, whatever its contents.
     */
    constructor(target: CameraError, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ExportController, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CameraFilterController, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * Nothing ties a kind value to a receiver type, so the same number can be stored alongside any
     * of the accepted receivers.
     */
    constructor(target: CarouselElementLoading, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CarouselPresenter, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CategoryStickerAdapter, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EntryComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: MediaSelector, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CircleHost, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Callback7, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CallbackOwner, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * No constructor validates kind. Zero, negative and very large values are stored exactly as
     * given; for example, -1 reaches the kind field unchanged.
     */
    constructor(target: ChangeCameraSpecComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: GalleryPresenter, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ChallengeListPresenter, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Closeable3, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ComponentApiInterface, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ComponentBinder, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ComponentRegistry2, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ComponentState2, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ComposeListCallbacks, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SessionState, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CoverType, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CreationRequest, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: CutComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: DataSource3, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: DmCameraTabScene, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: DockBarFragment, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: VideoTrackView, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: DownloadTask3, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * Since target is a var, code holding this object may later replace the EditPanelScene with an
     * object of any type, or with null. kind, declared val, stays as set here.
     */
    constructor(target: EditPanelScene, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Dismissable, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: KeyframeHost, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EditAutoCutComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EditFilterScene, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EditorHost, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EditorTabModule, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EffectCategory, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EffectDataProvider2, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EffectFilter3, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * The base class is given 1 whichever receiver type is chosen, so from the base's side every
     * instance built by these constructors looks the same.
     */
    constructor(target: EffectList, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EffectListPresenter, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EffectPanelHost, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EffectSearchPanel, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EffectSession, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EffectTracker2, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EventHandler3, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: EventParams3, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FavouriteTabHost, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FeatureState, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FilterTabHost, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * FilterComponent and FilterComponent22 have separate overloads. The caller's static type
     * decides which one runs, so a cast may be needed to reach the intended one.
     */
    constructor(target: FilterComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FilterComponent22, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FilterListPresenter, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: LayerListView, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: LayerController, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FilterPanelBinding, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FilterPanelPresenter, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FilterPanelView, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FilterSelection, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FilterSelection2, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: FixedCategoryAdapter, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: GreenScreenLogicComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: GreenScreenPanelFragment, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: HorizontalCategoryAdapter, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: InfoStickerPanel, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: LayoutTask, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * Construction only stores the reference; it calls no method on the LazyProvider, so nothing
     * inside it is triggered here.
     */
    constructor(target: LazyProvider, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: LifecycleOwnerComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ListState3, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * Storing the observer here keeps it reachable for as long as this function object is
     * reachable, which keeps it from being garbage collected during that time.
     */
    constructor(target: NetworkObserver, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: LoadState, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: MobileEffectComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: BubbleComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ModelSpec, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: MusicComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: MusicEditHost, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ObserverOwner, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: OptionPanel2, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PairHolder, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PanelState9, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PanelController, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PhotoSwapScene, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * target is a plain field with no synchronization. A replacement written on one thread is not
     * guaranteed to be seen by another thread unless the callers order their access some other
     * way.
     */
    constructor(target: PowerListView, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PreviewModel, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PublishExtras, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: PublishSaveGuardAction, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: RecordContextHolder, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: RecordPresenter2, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: RevealShootComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ResultBinder, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * This overload needs both a RecognizeComponent and a BottomTabScene, but target receives the
     * RecognizeComponent. A call with a BottomTabScene alone goes to the single-receiver
     * BottomTabScene overload instead.
     */
    constructor(target: RecognizeComponent, bottomTabScene: BottomTabScene, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SceneHost, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ScopedOwner, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SearchBarController, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * The result object passed in stays as the receiver. A later SearchEffectResult does not
     * replace it unless target is reassigned.
     */
    constructor(target: SearchEffectResult, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SecretReplyScene, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ShootBottomTabComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ShootTabProvider, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ShootTabViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * Worked case: building with a SlideSlot and kind 2 gives kind 2 and target equal to that
     * slot. Reading target later yields Any?, so the reading code must cast it back to SlideSlot
     * to use it.
     */
    constructor(target: SlideSlot, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SlotViewToken, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: SpeedComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: StateHolder10, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: StickerAddFragment, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: StickerBarScene, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: StickerIconFragment, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: StickerPanelComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: StickerPanelPresenter, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: StickerRepository4, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: StoryEditFilterScene, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ZoomComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Text2ImageListScene, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TemplateAutoSaveDraftComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * target points at the state object given at construction. If the caller later produces a new
     * TtepFetchState rather than changing this one, target still refers to the old object.
     */
    constructor(target: TtepFetchState, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TrackComponent, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: TimelineHost, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    constructor(target: ToolbarScene, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }

    /**
     * As in every overload above, the only work done after the base call is the two assignments.
     * An UploadTask in any stage is accepted and left untouched.
     */
    constructor(target: UploadTask, kind: Int) : super(1) {
        this.kind = kind
        this.target = target
    }
}
