/*
 * Packs a one-argument function object together with two captured references and an integer
 * selector, so one class can serve as many different two-value closures. Both captured slots are
 * typed Any?, so kind is the only field that tells a reader which pair of types they hold. Any
 * code that uses the values has to cast them to match the constructor that built the object. kind
 * is fixed at construction, while the two slots stay mutable public fields, so later writes can
 * replace what a constructor stored.
 */
package kotlin.jvm.internal

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.ui.AbilityHost
import app.ui.CellModel2
import app.ui.CharSequenceCallback
import app.ui.ContactCallback
import app.ui.DramaCategoryCallback
import app.ui.FanSpotlightBlockModel
import app.ui.FeedParam
import app.ui.HierarchyData2
import app.ui.InvitableItem
import app.ui.IntRef
import app.ui.ItemAnimator
import app.ui.LambdaBase
import app.ui.ListState3
import app.ui.PaidContentCollection
import app.ui.ResultFactory2
import app.ui.ShareChannel2
import app.ui.SkyLightCallback
import app.ui.StatusView
import app.ui.SummaryStatsCallback
import app.ui.SwitchAccessory
import app.ui.UserCallback2
import app.ui.UserRelationCallback
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.skylight.BaseSeriesSkyLightVM
import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaCategoryContentFragment
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistFragmentAssem
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistRemoveFeedsFragment
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistViewModel
import com.ss.android.ugc.aweme.mix.mixdetail.MixFeedManagerAssem
import com.ss.android.ugc.aweme.mix.mixdetail.MixVideosDialog
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosManageViewModel
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel
import com.ss.android.ugc.aweme.mix.videodetail.MixVideoPlayDetailPageFragment
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.music.assem.MusicStatusAssem
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.FanSpotlightBlockVideoAssem
import com.ss.android.ugc.aweme.music.ghost.ClaimStatusMusicAssem
import com.ss.android.ugc.aweme.music.ghost.GhostMusicAssem
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.v2.MusicDetailFragment
import com.ss.android.ugc.aweme.music.v2.assem.MusicCampaignsAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicCommerceRecommendAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicCoverAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicCreateSongAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicFavoriteButtonAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicIgnoreCopyRightCoverAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicIgnoreCopyRightDescAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicPgcMetaInfoAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicPgcMetaInfoWithArtistAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicReuseInfoAssem
import com.ss.android.ugc.aweme.music.v2.assem.button.MusicDetailHeaderBtnsAssem
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicCommerceRecommendViewModel
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import com.ss.android.ugc.aweme.offlinemode.ui.OfflineModeDetailPageComponent
import com.ss.android.ugc.aweme.photodownload.PhotoModeDownloadFragment
import com.ss.android.ugc.aweme.poi.detail.amusement.PoiAmusementListSharedVM
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.auth.widget.contact.ContactMaFWidgetVM
import com.ss.android.ugc.aweme.relation.auth.widget.fb.FacebookMaFWidgetVM
import com.ss.android.ugc.aweme.relation.ffp.ui.AnimationAuthFragment
import com.ss.android.ugc.aweme.rss.feed.viewmodel.RssFeedViewModel
import com.ss.android.ugc.aweme.series.favorite.assem.SeriesFavoriteListAssem
import com.ss.android.ugc.aweme.series.favorite.fragments.SeriesFavoriteFragment
import com.ss.android.ugc.aweme.series.feed.api.MyListResponse
import com.ss.android.ugc.aweme.series.feed.api.SeriesCenterListResponse
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene
import com.ss.android.ugc.aweme.series.feed.profile.assme.SeriesProfileTabAssem
import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedAssem
import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedViewHolder
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaPicksAssem
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaPicksFragment
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaPicksPanel
import com.ss.android.ugc.aweme.series.serieslist.assem.SeriesListAssem
import com.ss.android.ugc.aweme.series.serieslist.viewmodel.SeriesListAssemViewModel
import com.ss.android.ugc.aweme.tako.botpage.components.action.cell.TakoActionCell
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment
import com.ss.android.ugc.aweme.template.assem.TemplateDescAssem
import com.ss.android.ugc.aweme.topic.book.detail.BookDetailPage
import com.ss.android.ugc.aweme.topic.book.model.BookDetail
import com.ss.android.ugc.aweme.topic.common.creator.TopicSearchListAssem
import com.ss.android.ugc.aweme.topic.movie.detail.MovieDetailPage
import com.ss.android.ugc.aweme.topic.movie.model.MovieDetail
import com.ss.android.ugc.aweme.topic.recommend.ui.TopicRecommendSearchListAssem
import com.ss.android.ugc.aweme.topic.review.list.TopicReviewCell
import com.ss.android.ugc.aweme.topic.review.model.TopicReview
import com.ss.android.ugc.aweme.vibefeed.feed.VibeDetailSharedVM
import com.ss.android.ugc.aweme.vibefeed.feed.component.VibeFeedInviteFragment
import com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeFeedDiggDetailFragment
import com.ss.android.ugc.aweme.vibefeed.model.SummaryStats
import com.ss.android.ugc.aweme.vibefeed.model.VibeFeedInviteParam
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.EditCaptionStandardBannerAssem
import com.ss.android.ugc.now.interaction.ui.NowCommentListFragment
import com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursInviteFriendsFragment
import com.ss.android.ugc.tiktok.addyours.ui.table.InvitableCellAssem
import com.ss.android.ugc.tiktok.addyours.ui.vm.AddYoursInviteFriendsViewModel
import com.ss.android.ugc.tiktok.pns.activitycenter.bimetricslock.toggle.ui.ACEntranceUnlockToggleSettingFragment
import kotlin.jvm.functions.Function1

// This file shows part of the DispatchLambda7 class: the secondary constructors that
// store the captured values and the dispatch kind, each passing 1 to the lambda base.
open class DispatchLambda7 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    val kind: Int
    /**
     * The first captured value, typed Any? so one slot can carry a fragment, an assem, a view
     * model, a response, a User, a Boolean or a CharSequence. Its declared null survives
     * construction only when the Boolean? overload is given null.
     */
    @JvmField
    var capturedFirst: Any? = null
    @JvmField
    var capturedSecond: Any? = null

    /**
     * The property initializers for both captured fields run before this body, so the body
     * overwrites their null defaults. The list is stored by reference, so later changes the caller
     * makes to a mutable list show through capturedSecond.
     */
    constructor(resp: SeriesFeedResp, list: List<Any>, kind: Int) : super(1) {
        // Every constructor writes kind before the captured values, and no body reads a field, so
        // the order of these three assignments does not affect the result.
        this.kind = kind
        this.capturedFirst = resp
        this.capturedSecond = list
    }

    /**
     * The compiler picks an overload from the static types of the first two arguments. This one
     * needs a BaseSeriesSkyLightVM and a SkyLightCallback, and kind is stored as given with no
     * range check.
     */
    constructor(vm: BaseSeriesSkyLightVM, callback: SkyLightCallback, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = vm
        this.capturedSecond = callback
    }

    /**
     * super(1) runs before any property initializer or assignment in this body, so LambdaBase
     * never sees the captured values while it is being constructed.
     */
    constructor(fragment: DramaCategoryContentFragment, callback: DramaCategoryCallback, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = callback
    }

    /**
     * The response goes in capturedFirst and the view model in capturedSecond, the reverse of the
     * MixVideosViewModel-with-list overload. Readers must rely on kind, not on a guess that the
     * view model always sits first.
     */
    constructor(response: MixVideosResponse, model: MixVideosViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = response
        this.capturedSecond = model
    }

    /**
     * Two overloads take an EditPlaylistFragmentAssem first and differ only in the second
     * argument. An ItemAnimator selects this one, and capturedFirst alone does not reveal which of
     * the two ran.
     */
    constructor(assem: EditPlaylistFragmentAssem, animator: ItemAnimator, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = animator
    }

    /**
     * A second argument of static type ActionDispatchLambda selects this overload instead of the
     * ItemAnimator one. Both store the assem in the same slot.
     */
    constructor(assem: EditPlaylistFragmentAssem, action: ActionDispatchLambda, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = action
    }

    /**
     * While this object is reachable, the fragment and the View it holds stay reachable too,
     * because both are kept as strong references.
     */
    constructor(fragment: EditPlaylistRemoveFeedsFragment, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = view
    }

    /**
     * List<Any> erases to List on the JVM, so the overloads pairing a model, fragment or response
     * with a list differ only by their first parameter type at runtime.
     */
    constructor(model: EditPlaylistViewModel, list: List<Any>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = model
        this.capturedSecond = list
    }

    /**
     * Same assem-plus-StatusView shape as the series profile tab and series list overloads. kind,
     * not the runtime class of capturedSecond, separates their uses.
     */
    constructor(assem: MixFeedManagerAssem, statusView: StatusView, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = statusView
    }

    /**
     * Stores the dialog and its FeedParam side by side. Neither is null-checked, because both
     * parameters are non-null types that Kotlin callers cannot pass null into.
     */
    constructor(dialog: MixVideosDialog, feedParam: FeedParam, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = dialog
        this.capturedSecond = feedParam
    }

    /**
     * The list is kept as handed over, so an empty list is stored unchanged, with no check.
     */
    constructor(model: MixVideosManageViewModel, list: List<Any>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = model
        this.capturedSecond = list
    }

    constructor(model: MixVideosViewModel, list: List<Any>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = model
        this.capturedSecond = list
    }

    constructor(fragment: MixVideoPlayDetailPageFragment, list: List<Any>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = list
    }

    /**
     * Both slots hold models here: CollectionDetailModel first and SeriesListAssemViewModel
     * second.
     */
    constructor(model: CollectionDetailModel, model1: SeriesListAssemViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = model
        this.capturedSecond = model1
    }

    /**
     * Pairs the assem with a single block model, not a list, so capturedSecond holds one block.
     */
    constructor(assem: FanSpotlightBlockVideoAssem, block: FanSpotlightBlockModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = block
    }

    /**
     * ClaimStatusMusicAssem and GhostMusicAssem each have an overload with an identical View
     * second parameter. The first argument's static type chooses between them.
     */
    constructor(assem: ClaimStatusMusicAssem, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = view
    }

    constructor(assem: GhostMusicAssem, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = view
    }

    /**
     * A Music data object sits in capturedFirst and the detail view model in capturedSecond, the
     * same data-first order as the MixVideosResponse overload.
     */
    constructor(music: Music, model: MusicDetailViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = music
        this.capturedSecond = model
    }

    /**
     * Many overloads take a View second and differ only in the first parameter. Any View subclass
     * passed as the second argument resolves to the overload matching the first argument.
     */
    constructor(fragment: MusicDetailFragment, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = view
    }

    constructor(assem: MusicCampaignsAssem, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = view
    }

    constructor(assem: MusicCommerceRecommendAssem, fragment: Fragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = fragment
    }

    /**
     * MusicCoverAssem has two overloads. A View selects this one, and a UrlModel selects the next,
     * so capturedSecond's type depends on which was called.
     */
    constructor(assem: MusicCoverAssem, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = view
    }

    /**
     * The UrlModel is stored by reference, with no copy.
     */
    constructor(assem: MusicCoverAssem, model: UrlModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = model
    }

    constructor(assem: MusicCreateSongAssem, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = view
    }

    constructor(assem: MusicDescAssem, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = view
    }

    /**
     * Like MusicCommerceRecommendAssem, this assem is paired with a Fragment instead of a View.
     */
    constructor(assem: MusicFavoriteButtonAssem, fragment: Fragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = fragment
    }

    constructor(assem: MusicIgnoreCopyRightCoverAssem, model: UrlModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = model
    }

    constructor(assem: MusicIgnoreCopyRightDescAssem, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = view
    }

    constructor(assem: MusicPgcMetaInfoAssem, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = view
    }

    constructor(assem: MusicPgcMetaInfoWithArtistAssem, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = view
    }

    constructor(assem: MusicReuseInfoAssem, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = view
    }

    /**
     * The header buttons assem is paired with a list, so capturedSecond holds a collection rather
     * than a single view.
     */
    constructor(assem: MusicDetailHeaderBtnsAssem, list: List<Any>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = list
    }

    /**
     * Here the assem lands in capturedSecond with the view model first. The overload taking
     * MusicCommerceRecommendAssem and a Fragment puts the assem in capturedFirst instead.
     */
    constructor(model: MusicCommerceRecommendViewModel, assem: MusicCommerceRecommendAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = model
        this.capturedSecond = assem
    }

    /**
     * View model first and MusicStatusAssem second, the same model-then-assem order as the
     * commerce recommend overload.
     */
    constructor(model: OriginMusicListViewModel, assem: MusicStatusAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = model
        this.capturedSecond = assem
    }

    constructor(component: OfflineModeDetailPageComponent, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = component
        this.capturedSecond = view
    }

    /**
     * The set is stored by reference, so mutations the caller makes to a mutable set after
     * construction are visible through capturedSecond.
     */
    constructor(fragment: PhotoModeDownloadFragment, set: Set<Any>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = set
    }

    constructor(vm: PoiAmusementListSharedVM, listState: ListState3, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = vm
        this.capturedSecond = listState
    }

    /**
     * Two overloads take a User first. An argument whose static type matches both UserCallback2
     * and UserRelationCallback would make the call ambiguous and fail to compile.
     */
    constructor(user: User, callback: UserCallback2, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = user
        this.capturedSecond = callback
    }

    /**
     * Picked when the second argument is a UserRelationCallback. capturedFirst holds the same User
     * type as in the UserCallback2 overload.
     */
    constructor(user: User, callback: UserRelationCallback, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = user
        this.capturedSecond = callback
    }

    constructor(vm: ContactMaFWidgetVM, callback: ContactCallback, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = vm
        this.capturedSecond = callback
    }

    /**
     * The Facebook widget view model takes a list, while the contact widget view model takes a
     * ContactCallback, so their second slots differ in type.
     */
    constructor(vm: FacebookMaFWidgetVM, list: List<Any>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = vm
        this.capturedSecond = list
    }

    constructor(fragment: AnimationAuthFragment, channel: ShareChannel2, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = channel
    }

    constructor(model: RssFeedViewModel, list: List<Any>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = model
        this.capturedSecond = list
    }

    /**
     * The IntRef object itself is captured, not a number read from it.
     */
    constructor(assem: SeriesFavoriteListAssem, intRef: IntRef, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = intRef
    }

    constructor(fragment: SeriesFavoriteFragment, collection: PaidContentCollection, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = collection
    }

    constructor(response: MyListResponse, list: List<Any>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = response
        this.capturedSecond = list
    }

    /**
     * The SeriesCenterCenterScene sits beside the response, so a reader gets both from this one
     * object.
     */
    constructor(response: SeriesCenterListResponse, scene: SeriesCenterCenterScene, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = response
        this.capturedSecond = scene
    }

    constructor(assem: SeriesProfileTabAssem, statusView: StatusView, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = statusView
    }

    constructor(assem: SeriesFeedAssem, holder: SeriesFeedViewHolder, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = holder
    }

    constructor(assem: DramaPicksAssem, panel: DramaPicksPanel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = panel
    }

    constructor(fragment: DramaPicksFragment, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = view
    }

    constructor(assem: SeriesListAssem, statusView: StatusView, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = statusView
    }

    /**
     * Map<*, *> accepts a map with any key and value types. A reader can cast capturedSecond back
     * to Map but cannot check its entry types at runtime.
     */
    constructor(model: SeriesListAssemViewModel, map: Map<*, *>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = model
        this.capturedSecond = map
    }

    constructor(cell: TakoActionCell, cellModel: CellModel2, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = cell
        this.capturedSecond = cellModel
    }

    /**
     * The second parameter is declared as ComposeView, so an argument whose static type is only
     * View does not match this overload.
     */
    constructor(fragment: TakoBaseFragment, view: ComposeView, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = view
    }

    constructor(assem: TemplateDescAssem, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = view
    }

    /**
     * Page first and detail second. The movie overload stores them the other way round, detail
     * first and page second.
     */
    constructor(page: BookDetailPage, detail: BookDetail, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = page
        this.capturedSecond = detail
    }

    /**
     * Both topic search list assems pair with an AbilityHost. Only the first parameter's type
     * separates the two overloads.
     */
    constructor(assem: TopicSearchListAssem, abilityHost: AbilityHost, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = abilityHost
    }

    constructor(detail: MovieDetail, page: MovieDetailPage, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = detail
        this.capturedSecond = page
    }

    constructor(assem: TopicRecommendSearchListAssem, abilityHost: AbilityHost, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = abilityHost
    }

    constructor(cell: TopicReviewCell, review: TopicReview, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = cell
        this.capturedSecond = review
    }

    /**
     * Stores the shared view model and the ResultFactory2 as given, with no work done on either
     * here.
     */
    constructor(vm: VibeDetailSharedVM, resultFactory: ResultFactory2, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = vm
        this.capturedSecond = resultFactory
    }

    constructor(fragment: VibeFeedInviteFragment, param: VibeFeedInviteParam, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = param
    }

    constructor(fragment: VibeFeedDiggDetailFragment, hierarchy: HierarchyData2, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = hierarchy
    }

    /**
     * SummaryStats data sits in capturedFirst and its callback in capturedSecond.
     */
    constructor(stats: SummaryStats, callback: SummaryStatsCallback, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = stats
        this.capturedSecond = callback
    }

    constructor(assem: EditCaptionStandardBannerAssem, params: VideoItemParams, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = params
    }

    constructor(fragment: NowCommentListFragment, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = view
    }

    constructor(fragment: AddYoursInviteFriendsFragment, view: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = view
    }

    constructor(assem: InvitableCellAssem, item: InvitableItem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = assem
        this.capturedSecond = item
    }

    /**
     * A String argument resolves here rather than to the list overload, because String implements
     * CharSequence but not List.
     */
    constructor(model: AddYoursInviteFriendsViewModel, sequence: CharSequence, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = model
        this.capturedSecond = sequence
    }

    /**
     * Same view model as the CharSequence overload, so the two differ only in what capturedSecond
     * holds.
     */
    constructor(model: AddYoursInviteFriendsViewModel, list: List<Any>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = model
        this.capturedSecond = list
    }

    constructor(fragment: ACEntranceUnlockToggleSettingFragment, switchAccessory: SwitchAccessory, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = fragment
        this.capturedSecond = switchAccessory
    }

    /**
     * Both values are boxed into capturedFirst and capturedSecond because those fields are Any?. A
     * null argument leaves the field null, the same as its default. For example, passing null,
     * false and some kind gives capturedFirst null and capturedSecond false.
     */
    constructor(first: Boolean?, second: Boolean?, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = first
        this.capturedSecond = second
    }

    /**
     * The CharSequence goes in capturedFirst here, unlike the AddYoursInviteFriendsViewModel
     * overload, which stores it in capturedSecond.
     */
    constructor(sequence: CharSequence, callback: CharSequenceCallback, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = sequence
        this.capturedSecond = callback
    }

}
