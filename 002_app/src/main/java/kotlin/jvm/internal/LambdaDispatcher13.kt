/*
 * Packs one object and an integer index into a single-argument function object that extends
 * LambdaBase with the argument 1 and implements Function1 over Any?. Every public constructor
 * forwards to the private primary constructor, which is the only place the two fields are set.
 * Most overloads store their first argument as target. The ComponentBinder overload and the two
 * ViewHost overloads store a later argument and keep nothing of the rest. After construction
 * dispatchIndex is fixed, while target is a public var that any caller can replace, including with
 * null.
 */
package kotlin.jvm.internal

import app.ui.AlphaVideoScene
import app.ui.AnimationErrorEvent
import app.ui.AnimationViewHolder
import app.ui.ActionHost10
import app.ui.AutoPickError
import app.ui.AutoPickPanel2
import app.ui.AutoPickPresenter
import app.ui.AutoPickRootScene
import app.ui.AutoPickSession
import app.ui.AutocutEntryFragment
import app.ui.AudioTrackHost
import app.ui.AnimatorHolder5
import app.ui.AnimatorHolder6
import app.ui.AvatarPresenter
import app.ui.AvatarWidget
import app.ui.AwemeGuideFragment
import app.ui.BackPressHandler7
import app.ui.BannerComponents
import app.ui.BannerListener3
import app.ui.BeatController
import app.ui.BrushController
import app.ui.BrushMode
import app.ui.ButtonUpdateTask
import app.ui.ButtonViewHolder
import app.ui.CameraWidget
import app.ui.ChoosePhotoScene
import app.ui.ChromaKeyCutoutPresenter
import app.ui.ChromaKeyScene
import app.ui.ColorToolBase
import app.ui.ColorToolHolder
import app.ui.ColorToolHolderB
import app.ui.ComponentAnimState
import app.ui.ComponentBinder
import app.ui.ComponentListenerA
import app.ui.ComponentRegistry2
import app.ui.ConfigHolderE
import app.ui.ConfigHolderF
import app.ui.ConfigHolderG
import app.ui.ConfigHolderH
import app.ui.ConfigHolderI
import app.ui.CropContract
import app.ui.CropToolbarPresenter
import app.ui.CtaGuideState
import app.ui.CutoutBrushScene
import app.ui.CutoutHolderHost
import app.ui.CutoutHost
import app.ui.CutoutPanel
import app.ui.CutoutPanelHost
import app.ui.CutoutState
import app.ui.CutoutStateHolder
import app.ui.DailyClusterStrategy
import app.ui.DailyRankStickerView
import app.ui.DefaultBannerActionListener
import app.ui.DefaultBannerEventListener
import app.ui.DislikeReasonPanel2
import app.ui.DrawerController
import app.ui.DropListHolder
import app.ui.DurationController
import app.ui.ExtractHost
import app.ui.ExtractVideoInfo
import app.ui.FadeableView
import app.ui.FansClubStickerView
import app.ui.FrameScroller
import app.ui.FrameSelectHolder
import app.ui.GameRankStickerView
import app.ui.GeniusItem2
import app.ui.GoodyBagPresenter
import app.ui.HostActivity
import app.ui.HourlyRankStickerView
import app.ui.ImageCardPresenter
import app.ui.ImageCardHost
import app.ui.LambdaBase
import app.ui.LinkMicCoverCardView
import app.ui.ListComponent
import app.ui.LoadingState26
import app.ui.LottieHost
import app.ui.LottieHolder3
import app.ui.MatrixScale
import app.ui.MediaPageHelper
import app.ui.MediaViewHolder2
import app.ui.MicIconPanel
import app.ui.MicStatusBannerController
import app.ui.MusicPanelComponent3
import app.ui.MusicPanelHost2
import app.ui.MusicPanelHost3
import app.ui.MusicPanelManager
import app.ui.ValueRef
import app.ui.PanelAdapter
import app.ui.PanelLayoutHolder
import app.ui.PageHost4
import app.ui.PendingRefresh
import app.ui.PlainBottomTagComponent
import app.ui.PlainTagComponent
import app.ui.PlaybackPresenter
import app.ui.PlayerControlFragment
import app.ui.PlayerControlHost
import app.ui.PlayerSession4
import app.ui.PlayerSession5
import app.ui.ProcessState2
import app.ui.ProgressState6
import app.ui.PromoteCardWidget
import app.ui.RankEntranceSelector
import app.ui.RankStickerView
import app.ui.RankStickerWidget
import app.ui.RecentMusicTabView
import app.ui.ResultCallback30
import app.ui.ResultCallback31
import app.ui.RestoreStatusController
import app.ui.SegmentHost
import app.ui.SegmentView
import app.ui.SelectionHolder3
import app.ui.SelectionKey
import app.ui.SingleAssetReverseStrategy
import app.ui.SlotUiBase
import app.ui.SlotUiView
import app.ui.SmartTrimPanel2
import app.ui.SparkBarrageRenderer
import app.ui.StateListener7
import app.ui.StateListener8
import app.ui.StripStatusBannerController
import app.ui.SwipeController
import app.ui.TagUpdateTask
import app.ui.TextEditPanelScene2
import app.ui.TextLabelScene
import app.ui.TimelineController2
import app.ui.TimelineHost
import app.ui.TimelineSlot
import app.ui.Toggler
import app.ui.ToggleHolder
import app.ui.ToolbarPresenter4
import app.ui.TouchInterceptView
import app.ui.TrackClipLayout
import app.ui.VideoFrameCacheHolder
import app.ui.VideoFrameCachePresenter
import app.ui.ViewActionA
import app.ui.ViewCallback
import app.ui.ViewConfig
import app.ui.ViewHost
import app.ui.ViewListener3
import app.ui.ViewListener4
import app.ui.WeeklyClusterStrategy
import app.ui.ArtifactCleaner
import app.ui.ArtifactHolder
import app.ui.ChromaTool
import kotlin.jvm.functions.Function1

// Each constructor stores one captured object and the index of the lambda body
// to run; the lambda base is fixed at arity one.
public class LambdaDispatcher13 private constructor(
    public var target: Any?,
    public val dispatchIndex: Int
) : LambdaBase(1), Function1<Any?, Any?> {
/**
 * Stores arg2, the ComponentRegistry2, and drops arg1. For example, LambdaDispatcher13(binder,
 * registry, 4) yields target = registry and dispatchIndex = 4, and this object holds no reference
 * to the binder. It is one of three overloads, with the two ViewHost ones at the end, whose stored
 * object is not arg1.
 */
public constructor(arg1: ComponentBinder, arg2: ComponentRegistry2, dispatchIndex: Int) : this(target = arg2, dispatchIndex = dispatchIndex) 

/**
 * Each overload is chosen at compile time from the static type of its object argument. A value
 * typed only as Any matches none of them, because the primary constructor is private. If an
 * argument's type is a subtype of two listed parameter types, Kotlin takes the more specific
 * overload and reports an ambiguity when neither is more specific.
 */
public constructor(arg1: LottieHost, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * Nothing checks dispatchIndex, so any Int, negative or large, is stored unchanged. The same
 * HostActivity can be wrapped several times under different indexes, and each wrapper keeps its
 * own pair.
 */
public constructor(arg1: HostActivity, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * The type argument is fixed at Any? in the signature, so whether a given ValueRef value fits this
 * overload depends on how ValueRef declares the variance of its parameter.
 */
public constructor(arg1: ValueRef<Any?>, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * ConfigHolderE through ConfigHolderI each get their own overload, yet every one only stores the
 * holder. Because target is typed Any?, the static type chosen here is not kept, and code that
 * reads target has to cast it back to the right holder type.
 */
public constructor(arg1: ConfigHolderE, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ConfigHolderF, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ConfigHolderG, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ConfigHolderH, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ConfigHolderI, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: MatrixScale, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: PanelAdapter, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AnimationErrorEvent, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: TimelineHost, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: Toggler, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * The three strategy overloads, SingleAssetReverseStrategy, DailyClusterStrategy and
 * WeeklyClusterStrategy, store a reference to the strategy object and not a copy. Later changes to
 * that object are therefore visible through target.
 */
public constructor(arg1: SingleAssetReverseStrategy, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: DailyClusterStrategy, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: WeeklyClusterStrategy, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AutoPickSession, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: SelectionHolder3, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: SelectionKey, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * The rank sticker overloads from here through HourlyRankStickerView all store the view itself.
 * Holding it in target keeps that view reachable for as long as this function object is
 * referenced.
 */
public constructor(arg1: RankStickerWidget, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: FansClubStickerView, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: RankStickerView, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: DailyRankStickerView, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: GameRankStickerView, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: HourlyRankStickerView, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: PanelLayoutHolder, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: RankEntranceSelector, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * An error value is stored as target exactly like any other object. Construction does nothing with
 * it beyond keeping the reference.
 */
public constructor(arg1: AutoPickError, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AutoPickRootScene, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AutoPickPresenter, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AlphaVideoScene, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AutoPickPanel2, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AutocutEntryFragment, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * As with the ValueRef overload, the type argument is pinned to Any?. On the JVM the signature
 * erases to plain ResultCallback31, so no second ResultCallback31 overload with a different type
 * argument could exist beside this one without a declaration clash.
 */
public constructor(arg1: ResultCallback31<Any?>, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * Unlike the neighbouring ResultCallback31 overload, this one has no type argument, so any
 * ResultCallback30 value matches it.
 */
public constructor(arg1: ResultCallback30, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: MusicPanelHost2, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: RecentMusicTabView, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: MusicPanelHost3, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ToggleHolder, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: MusicPanelComponent3, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: MusicPanelManager, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: MicIconPanel, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: MicStatusBannerController, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: StripStatusBannerController, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ProcessState2, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: RestoreStatusController, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: SparkBarrageRenderer, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ActionHost10, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: PageHost4, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: LinkMicCoverCardView, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: PromoteCardWidget, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: GeniusItem2, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: DurationController, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ProgressState6, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AvatarWidget, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AvatarPresenter, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: LottieHolder3, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * Whichever overload resolution picks for a value usable as both SlotUiBase and another listed
 * type, the argument itself becomes target. Only the compile-time choice differs, not the stored
 * state.
 */
public constructor(arg1: SlotUiBase, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: CropToolbarPresenter, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: PlayerControlFragment, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: PlayerControlHost, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: TimelineSlot, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: SlotUiView, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ChromaKeyCutoutPresenter, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ChromaKeyScene, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: CutoutBrushScene, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ListComponent, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ChromaTool, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: BrushMode, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: CutoutHost, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: BrushController, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: CutoutPanelHost, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: CutoutPanel, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: CutoutState, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: CutoutHolderHost, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: SmartTrimPanel2, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: CutoutStateHolder, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: CropContract, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: PlaybackPresenter, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AnimationViewHolder, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: VideoFrameCachePresenter, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: VideoFrameCacheHolder, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: TextEditPanelScene2, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: TextLabelScene, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ButtonViewHolder, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ToolbarPresenter4, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AwemeGuideFragment, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: MediaViewHolder2, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ChoosePhotoScene, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: MediaPageHelper, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * The three color tool overloads store the holder or base they are given and read none of its
 * members. Constructing the wrapper therefore leaves the color tool's own state untouched.
 */
public constructor(arg1: ColorToolHolder, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ColorToolHolderB, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ColorToolBase, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: CtaGuideState, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: PlainBottomTagComponent, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: PlainTagComponent, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ViewActionA, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ButtonUpdateTask, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * A listener stored here stays referenced through target. Setting target to another value or to
 * null, which the public var allows, is the only way this wrapper releases it while the wrapper
 * itself stays alive.
 */
public constructor(arg1: StateListener7, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ViewListener3, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: TagUpdateTask, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ViewListener4, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: StateListener8, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: BannerListener3, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * BannerComponents and the banner listener overloads around it follow the same rule as the rest:
 * one object in, the same object kept as target, and dispatchIndex passed through without change.
 */
public constructor(arg1: BannerComponents, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ComponentListenerA, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: DefaultBannerEventListener, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: DefaultBannerActionListener, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: TimelineController2, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AudioTrackHost, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: FrameSelectHolder, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: FrameScroller, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: DropListHolder, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: SwipeController, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: TrackClipLayout, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: BeatController, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ComponentAnimState, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: PendingRefresh, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: SegmentView, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: SegmentHost, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: DislikeReasonPanel2, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: FadeableView, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: BackPressHandler7, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: TouchInterceptView, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ArtifactCleaner, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: DrawerController, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ArtifactHolder, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * PlayerSession4 and PlayerSession5 get separate overloads, so a call site must have one of these
 * two static types. A session typed more loosely does not compile against either.
 */
public constructor(arg1: PlayerSession4, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: PlayerSession5, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ImageCardHost, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: CameraWidget, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: LoadingState26, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ImageCardPresenter, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ExtractVideoInfo, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: ExtractHost, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AnimatorHolder5, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

public constructor(arg1: AnimatorHolder6, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * This is the last overload that stores its single object argument. The two that follow keep only
 * a function passed alongside other objects.
 */
public constructor(arg1: GoodyBagPresenter, dispatchIndex: Int) : this(target = arg1, dispatchIndex = dispatchIndex) 

/**
 * Keeps only trackRunningState, so target is itself a Function1, and arg1,
 * deprecatedYieldCallbacks and deprecatedTargetTypeState are dropped. For example,
 * LambdaDispatcher13(host, config, callback, f, 2) yields target = f and dispatchIndex = 2, and
 * this object holds none of host, config or callback. It differs from the next overload by arity
 * and by parameter order: the function is fourth here and second there.
 */
public constructor(arg1: ViewHost<Any?>, deprecatedYieldCallbacks: ViewConfig, deprecatedTargetTypeState: ViewCallback, trackRunningState: Function1<Any?, Any?>, dispatchIndex: Int) : this(target = trackRunningState, dispatchIndex = dispatchIndex) 

/**
 * Gives the same result as the five-argument overload but takes the function second and the
 * ViewConfig third. LambdaDispatcher13(host, f, config, 7) yields target = f and dispatchIndex =
 * 7. Swapping f and config positionally does not compile, because no four-argument overload takes
 * a ViewConfig in second place.
 */
public constructor(
  arg1: ViewHost<Any?>,
  trackRunningState: Function1<Any?, Any?>,
  deprecatedExecuteTasks: ViewConfig,
  dispatchIndex: Int
) : this(target = trackRunningState, dispatchIndex = dispatchIndex) 
}
