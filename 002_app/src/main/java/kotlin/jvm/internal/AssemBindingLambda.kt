/*
 * Holds a one-argument function object whose state is a switch index plus two captured references,
 * with one constructor overload per pair of argument types. Each constructor calls the base with
 * 1, matching the single parameter of Function1, then records the caller's switch index and stores
 * its two arguments into capturedFirst and capturedSecond. Most overloads keep parameter order,
 * six always reverse it, and two reverse it only when the switch index equals one specific value.
 * So what each slot holds depends on which constructor ran and, for those two, on the switch index
 * as well.
 */
package kotlin.jvm.internal

import app.ui.AssemClass
import app.ui.AdBinder
import app.ui.AwemeBinder
import app.ui.BannerContext
import app.FlagHolder
import app.ui.ActionButton2
import app.ui.ActionHandler
import app.PendingResult
import app.ui.CellBinder
import app.ui.CollectionCountCallback
import app.ui.CollectionLoadMore
import app.ui.CollectionMenuAction
import app.ScopeHolder
import app.ui.DiggEvent
import app.ui.FeedCallback2
import app.ui.FragmentHolder
import app.ui.FriendsFeedOperator
import app.ui.HighlightGuidePopup
import app.HostActivity
import app.ui.ItemListBinder
import app.LambdaBase
import app.ui.ListBinder2
import app.ui.ListObserver
import app.ui.ListPresenter
import app.ui.ListState3
import app.ui.ModelObserver
import app.ui.PairObserver
import app.ui.PairSource2
import app.ui.PairTarget
import app.ui.PostModeDetailDelegate
import app.ui.RefreshInfo
import app.ui.RepostRedDotState
import app.ui.StateObserver4
import app.StatusView
import app.ui.AnchorSelectionController
import app.ui.AwemeObserver
import app.ui.CachedFeedResponse
import app.ui.CellItem4
import app.ui.GradientIconFactory
import app.ui.ValueHolder5
import app.ui.ViewStateHolder5

import android.content.Context
import android.graphics.Bitmap
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.AnchorRecentlyAddFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity
import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic
import com.ss.android.ugc.aweme.comment.gift.model.GiftViewModel
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.PollCell
import com.ss.android.ugc.aweme.commentv2.title.TitlePanelNavAssem
import com.ss.android.ugc.aweme.commentv2.title.vm.TitlePanelBottomBarShareVM
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailBottomBarQuickDMAssem
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell
import com.ss.android.ugc.aweme.favorites.business.collection.AddVideosFragment
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListFragmentForMineProfile
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListFragmentForOtherProfile
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentAssem
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentManageAssem
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListChooseAssem
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListMainUIAssem
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.CollaborativeCollectionListContentAssem
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.CollaborativeCollectionListStateAssem
import com.ss.android.ugc.aweme.feed.adapter.AdMultiContentViewHolder
import com.ss.android.ugc.aweme.feed.adapter.ad.adcard.AdCardRootAssem
import com.ss.android.ugc.aweme.feed.adapter.ad.adcard.AdCardViewHolder
import com.ss.android.ugc.aweme.feed.adapter.ad.organiccard.OrganicCardRootAssem
import com.ss.android.ugc.aweme.feed.adapter.ad.organiccard.OrganicCardViewHolder
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailBottomAreaAssem
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailTransitionAssem
import com.ss.android.ugc.aweme.feed.collection.sub.component.SurfaceViewTransitionAdaptAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.LandscapeMenuContainerAssem
import com.ss.android.ugc.aweme.feed.landscape.viewmodels.LandscapeFYPViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3FeedRequestConfig
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.vh.FriendsV3BaseAwemeCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3FeedListAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.im.messagelist.protocols.AIGroupShotGetStartedBannerAssem
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedQuickDMFragment
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.feed.performanceui.PerformanceUserCardRootAssem
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeButtonsAssem
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeUserCardRootAssem
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryUploadProgressComponent
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListStatusAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel
import com.ss.android.ugc.aweme.story.model.StoryInteractionUser
import com.ss.android.ugc.aweme.tako.aivideo.detail.cell.TakoAIVideoFeedVideoAssem
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.videmodel.TakoFeedRightBottomEntranceFixedViewModel
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSheetFragment
import com.ss.android.ugc.aweme.viewmodel.PostModeFavoriteViewModel
import com.ss.android.ugc.profile.business.profile.info.identifier.page.ProfileIdentifierFragment
import com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursDetailAwemeListFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// A lambda-style binding class: each constructor stores a switch index and two captured
// values and passes the arity to its base class.
open class AssemBindingLambda : LambdaBase, Function1<Any?, Any?> {
    /**
     * Set exactly once in every constructor, to the caller's value. No constructor checks its
     * range, so any Int, negatives included, is stored unchanged. In two overloads it also decides
     * which argument lands in capturedFirst.
     */
    @JvmField
    val switchIndex: Int
    @JvmField
    var capturedFirst: Any? = null
    /**
     * Same rules as capturedFirst: public, writable, and filled by every constructor. In the
     * reversed overloads it receives the first parameter rather than the second, so its content
     * follows the overload, not the parameter position.
     */
    @JvmField
    var capturedSecond: Any? = null

    /**
     * Keeps parameter order for any switch index: capturedFirst gets the HostActivity and
     * capturedSecond the ModelObserver.
     */
    constructor(first: HostActivity, second: ModelObserver, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * Only this overload and the Aweme/StoryUploadProgressComponent one choose slot order from
     * switchIndex. Two instances built here with identical arguments can therefore hold them in
     * opposite slots.
     */
    constructor(first: HostActivity, second: CollectionContentFragment, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        // The order of the captured values depends on the switch index.
        if (17 - switchIndex != 0) {
            // Taken for every index other than 17. For example, switchIndex 5 gives 17 - 5 = 12,
            // which is nonzero, so the HostActivity goes in capturedFirst and the fragment in
            // capturedSecond.
            this.capturedFirst = first
            this.capturedSecond = second
        } else {
            // Reached only when switchIndex is 17, since 17 - 17 = 0. The
            // CollectionContentFragment then moves into capturedFirst and the HostActivity into
            // capturedSecond, the reverse of every other index.
            this.capturedFirst = second
            this.capturedSecond = first
        }
    }

    constructor(first: HostActivity, second: CollectionContentManageAssem, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * Stored in parameter order. The AssemClass here ends in capturedFirst, while the
     * View/AssemClass overload further down puts an AssemClass in capturedSecond.
     */
    constructor(first: AssemClass, second: TakoSheetFragment, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: ScopeHolder, second: PendingResult, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: ActionHandler, second: UIContentAssem, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * Both parameters have the same type, so only argument order tells them apart. The first
     * FlagHolder passed always ends in capturedFirst and the second in capturedSecond.
     */
    constructor(first: FlagHolder, second: FlagHolder, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * Kotlin chooses between this and the HostActivity overload by the static type of the first
     * argument. Unlike that overload, this one never reorders, whatever the switch index.
     */
    constructor(first: FlagHolder, second: CollectionContentFragment, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: FlagHolder, second: TakoFeedRightBottomEntranceFixedViewModel, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * StatusView is the first parameter here and lands in capturedFirst. In the
     * CollaborativeCollectionListStateAssem overload it is the second parameter and lands in
     * capturedSecond.
     */
    constructor(first: StatusView, second: ProfileIdentifierFragment, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: DiggEvent, second: StoryInteractionUser, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * Aweme is the second parameter here and in several later overloads, but the first in the
     * Aweme-first group. Its slot therefore depends on which constructor built the object.
     */
    constructor(first: AwemeBinder, second: Aweme, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * Another same-type pair: two ActionButton2 references, stored strictly in argument order.
     */
    constructor(first: ActionButton2, second: ActionButton2, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: ListState3, second: LandscapeFYPViewModel, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: ViewStateHolder5, second: StateObserver4, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: ListBinder2, second: CollectionListChooseAssem, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * CollectionContentFragment lands in capturedSecond here and in the next overload. It lands in
     * capturedFirst in the later overload that pairs it with a View.
     */
    constructor(first: CollectionMenuAction, second: CollectionContentFragment, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: CollectionCountCallback, second: CollectionContentFragment, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: CollectionLoadMore, second: CollectionContentAssem, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        // Always reversed, independent of switchIndex: capturedFirst holds the
        // CollectionContentAssem and capturedSecond the CollectionLoadMore.
        this.capturedFirst = second
        this.capturedSecond = first
    }

    constructor(first: PairSource2, second: PairTarget, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * The list reference itself is stored, so later changes to a mutable list passed in are
     * visible through capturedSecond. The star projection accepts a list of any element type,
     * including an empty list.
     */
    constructor(first: ItemListBinder, second: List<*>, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * Same layout as the previous overload; only the static type of the first argument chooses
     * between them.
     */
    constructor(first: ListObserver, second: List<*>, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: CellItem4, second: StoryViewerListViewModel, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * Here the FriendsV3FeedListViewModel is the second argument and ends in capturedSecond. The
     * two later overloads that take it first keep it in capturedFirst.
     */
    constructor(first: FriendsFeedOperator, second: FriendsV3FeedListViewModel, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: HighlightGuidePopup, second: HostActivity, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: CachedFeedResponse, second: ValueHolder5, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: AwemeObserver, second: Aweme, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: GradientIconFactory, second: PairObserver, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * Both references are held strongly for as long as this object is reachable, including the
     * Bitmap's pixel data.
     */
    constructor(first: Context, second: Bitmap, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * The View-first overloads differ only in the second parameter type. Most keep order, but the
     * Fragment and TitlePanelNavAssem overloads put the View in capturedSecond.
     */
    constructor(first: android.view.View, second: AssemClass, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: android.view.View, second: FragmentHolder, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: android.view.View, second: Fragment, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        // Reversed for every switchIndex: the Fragment goes in capturedFirst and the View in
        // capturedSecond.
        this.capturedFirst = second
        this.capturedSecond = first
    }

    constructor(first: android.view.View, second: TitlePanelNavAssem, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        // Same reversal as the Fragment overload: the TitlePanelNavAssem lands in capturedFirst
        // and the View in capturedSecond.
        this.capturedFirst = second
        this.capturedSecond = first
    }

    constructor(first: android.view.View, second: BaseFeedPageParams, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: android.view.View, second: TakoAIVideoFeedVideoAssem, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: Fragment, second: PostModeDetailDelegate, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        // Reversed: capturedFirst gets the PostModeDetailDelegate and capturedSecond the Fragment.
        // The Fragment/ConstraintLayout overload below keeps the Fragment in capturedFirst, so the
        // Fragment's slot differs between these two.
        this.capturedFirst = second
        this.capturedSecond = first
    }

    constructor(first: Fragment, second: ConstraintLayout, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: RecyclerView, second: ListBinder2, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        // Reversed: the ListBinder2 goes in capturedFirst and the RecyclerView in capturedSecond.
        // This matches the ListBinder2/CollectionListChooseAssem overload, which also keeps
        // ListBinder2 in capturedFirst.
        this.capturedFirst = second
        this.capturedSecond = first
    }

    /**
     * The first parameter type is written fully qualified because no import names Assembler.
     * Storage follows parameter order.
     */
    constructor(first: com.bytedance.assem.arch.core.Assembler, second: AIGroupShotGetStartedBannerAssem, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * ReusedUIAssem is the first parameter in this overload and the next, so the second argument's
     * static type alone picks which one runs.
     */
    constructor(first: ReusedUIAssem, second: AdBinder, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: ReusedUIAssem, second: AdMultiContentViewHolder, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: ReusedUISlotAssem, second: BannerContext, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: AnchorRecentlyAddFragment, second: AnchorSelectionController, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: SignUpOrLoginActivity, second: TuxTextView, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: AddYoursTopic, second: AddYoursDetailAwemeListFragment, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * HostActivity is the second parameter here, as in the HighlightGuidePopup overload, so it
     * ends in capturedSecond. The HostActivity-first overloads keep it in capturedFirst.
     */
    constructor(first: GiftViewModel, second: HostActivity, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: PollCell, second: CellBinder, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: TitlePanelBottomBarShareVM, second: Aweme, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * User is always the second parameter, and every overload taking it keeps order, so a User
     * always ends in capturedSecond.
     */
    constructor(first: FriendsDetailBottomBarQuickDMAssem, second: User, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: ExploreFeedCell, second: Aweme, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * The View-second overloads from here on all keep order: the owning fragment, component or
     * assem is in capturedFirst and the View in capturedSecond.
     */
    constructor(first: AddVideosFragment, second: android.view.View, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: CollectionContentFragment, second: android.view.View, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: CollectionListFragmentForMineProfile, second: android.view.View, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * Same first type as the overload above; a CollectionManageRequest second argument selects
     * this one instead of the View one.
     */
    constructor(first: CollectionListFragmentForMineProfile, second: CollectionManageRequest, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: CollectionListFragmentForOtherProfile, second: android.view.View, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: CollectionContentAssem, second: RecyclerView, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: CollectionContentManageAssem, second: TextView, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: CollectionListMainUIAssem, second: ListPresenter, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: CollaborativeCollectionListContentAssem, second: android.view.View, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: CollaborativeCollectionListStateAssem, second: StatusView, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * Every overload whose second parameter is AdBinder keeps order, so the AdBinder always sits
     * in capturedSecond.
     */
    constructor(first: AdMultiContentViewHolder, second: AdBinder, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: AdCardRootAssem, second: android.view.View, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: AdCardViewHolder, second: AdBinder, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: OrganicCardRootAssem, second: android.view.View, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: OrganicCardViewHolder, second: AdBinder, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: VideoAuthorInfoRelationAssem, second: android.view.View, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: FriendsDetailBottomAreaAssem, second: android.view.View, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * Function0<*> accepts a no-argument function with any return type. This constructor only
     * stores it and never invokes it.
     */
    constructor(first: FriendsDetailTransitionAssem, second: Function0<*>, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * The second argument is stored as given; nothing in this constructor reads or calls it.
     */
    constructor(first: SurfaceViewTransitionAdaptAssem, second: SurfaceTransitionLambda, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: LandscapeMenuContainerAssem, second: android.view.View, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * The Aweme-first overloads all keep order except the StoryUploadProgressComponent one, which
     * reverses only for one switch index.
     */
    constructor(first: Aweme, second: FeedCallback2, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: Aweme, second: User, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: Aweme, second: StoryUploadProgressComponent, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        // The order of the captured values depends on the switch index.
        if (69 - switchIndex != 0) {
            // Any switchIndex other than 69 lands here. For example, 70 gives 69 - 70 = -1, which
            // is nonzero, so the Aweme stays in capturedFirst.
            this.capturedFirst = first
            this.capturedSecond = second
        } else {
            // Only switchIndex 69 makes 69 - switchIndex zero. The component then takes
            // capturedFirst and the Aweme capturedSecond.
            this.capturedFirst = second
            this.capturedSecond = first
        }
    }

    constructor(first: Aweme, second: StoryViewerListStatusAssem, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: Aweme, second: PostModeFavoriteViewModel, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: FriendsV3FeedRequestConfig, second: FriendsV3FeedListAssem, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: FriendsV3BaseAwemeCell, second: AdBinder, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * This overload and the next keep the view model in capturedFirst. They differ only in whether
     * a RefreshInfo or a RepostRedDotState is stored in capturedSecond.
     */
    constructor(first: FriendsV3FeedListViewModel, second: RefreshInfo, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: FriendsV3FeedListViewModel, second: RepostRedDotState, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: DetailFeedQuickDMFragment, second: User, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: PerformanceUserCardRootAssem, second: android.view.View, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }

    constructor(first: RecSwipeButtonsAssem, second: RelationButton, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        // Reversed for every switchIndex: the RelationButton is in capturedFirst and the
        // RecSwipeButtonsAssem in capturedSecond. The RecSwipeUserCardRootAssem overload below
        // keeps its assem in capturedFirst.
        this.capturedFirst = second
        this.capturedSecond = first
    }

    /**
     * The last overload follows the usual order: the RecSwipeUserCardRootAssem goes in
     * capturedFirst and the View in capturedSecond.
     */
    constructor(first: RecSwipeUserCardRootAssem, second: android.view.View, switchIndex: Int) : super(1) {
        this.switchIndex = switchIndex
        this.capturedFirst = first
        this.capturedSecond = second
    }
}
