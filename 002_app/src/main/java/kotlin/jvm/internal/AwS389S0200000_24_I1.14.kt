/*
 * Packs an integer tag and two captured objects into a one-argument function object, passing arity
 * 1 to LambdaBase to match Function1. Each constructor overload accepts a different pair of
 * parameter types, stores the tag in kind, and stores the two objects in capturedFirst and
 * capturedSecond. Their static types are erased to Any?, so any reader must know which overload
 * built the instance to cast them back. Most overloads keep parameter order, but five put their
 * second argument into capturedFirst. The only state is held per instance, and both captured slots
 * stay reassignable after construction.
 */
package kotlin.jvm.internal

import X._03W0
import X._04r6
import X._0CyJ
import app.HostActivity
import app.LambdaBase
import app.ui.ParamBuilder
import app.ui.ImageModel2
import app.PageState
import app.ui.ToastBuilder2
import app.ui.LoadState
import app.ChatMessage2
import app.ui.ActionButton2
import app.ui.Dismissable
import app.ui.ShareChannel
import app.PagePresenter
import app.ResultRouter
import app.NoticeManager
import app.ui.MusicCellItem
import app.ContextHolder
import app.ui.PageParams3
import app.ui.SquareRecommendItem
import app.ui.ToolsState
import app.ui.PodBinder
import app.ui.AuthStateHolder
import app.EmptyPageState
import app.ui.AuthDialogConfig
import app.ListCommandSource
import app.ui.ShareSourceProvider
import app.ui.ListCommandTarget
import app.ui.PaidSeriesMeta
import app.ui.SeriesCenterPageDelegate
import app.ui.SeriesLibraryPageDelegate
import app.ui.FragmentSessionHolder
import app.ui.MiniDramaPageController
import app.ui.MovieDetailState
import app.BookDetailState
import app.ui.SeriesPanelEvent
import app.ui.ReminderActionListener
import app.ui.ToggleHolderB
import app.ui.BannerInput
import app.ui.SheetPage
import app.TabHost
import app.ui.SeriesRemoveShareItem
import app.CoverStateHolder
import app.ui.CoverCardView
import app.ui.BottomBannerTask
import app.SharePackageHolder
import app.ListAdapterHolder
import app.ShareChannelHolder
import app.SeriesState
import app.ui.ProcessedSeriesCenterResult
import app.ProfileTabDelegate
import app.ui.SeriesProfileHierarchyData
import app.ui.DetailPanel
import app.ui.BubbleState4
import app.ui.MsgStatusViewHolder
import app.ui.AssemBinder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.hybrid.spark.raven.component.RavenDynamicAssem
import com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyCreateViewModel
import com.ss.android.ugc.aweme.aime.assem.AIMEDescAssem
import com.ss.android.ugc.aweme.aime.assem.AIMEDetailPromptAssem
import com.ss.android.ugc.aweme.compliance.privacy.friendlist.SimpleFriendsListPage
import com.ss.android.ugc.aweme.creativedetail.assem.CreativeToolDescAssem
import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity
import com.ss.android.ugc.aweme.detail.prefab.HeaderBtnsAssem
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.ecommerce.search.page.ai.EcAISearchFragment
import com.ss.android.ugc.aweme.favorites.base.ui.BaseFavoriteListAssem
import com.ss.android.ugc.aweme.feed.assem.collab.CollabInvitedButtonAssem
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem
import com.ss.android.ugc.aweme.feed.assem.share.quickexternalshare.QuickExternalShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction
import com.ss.android.ugc.aweme.friendstab.ui.FriendsFeedEmptyPageCell
import com.ss.android.ugc.aweme.minidrama.common.component.ab.SeriesFeedbackIntegrationURLSetting
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.assem.NoPaymentSeriesPanelSquareAssem
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.assem.NoPaymentSeriesVideoPlaylistHeadAssem
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.cell.SeriesPanelSquareRecommendItemCell
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.BaseSeriesTopTabVM
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistFragmentAssem
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellSimilarSoundsAssem
import com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicSimilarSoundsAssem
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellSimilarSoundsAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicFavoriteButtonAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicHeaderBackgroundAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicShareToEditAssem
import com.ss.android.ugc.aweme.music.v2.assem.SpotlightMusicDetailAssem
import com.ss.android.ugc.aweme.music.v2.panel.MusicItemAssem
import com.ss.android.ugc.aweme.profilerec.vm.ProfileRecViewModel
import com.ss.android.ugc.aweme.relation.auth.widget.fb.FacebookMaFWidgetVM
import com.ss.android.ugc.aweme.relation.ffp.ui.FFPMainFragment
import com.ss.android.ugc.aweme.relation.fragment.muflist.FullScreenAuthFragment
import com.ss.android.ugc.aweme.series.feed.api.SeriesCenterListResponse
import com.ss.android.ugc.aweme.series.feed.tab.SeriesHomeTabFragment
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.story.model.SwitchToStoryResponse
import com.ss.android.ugc.aweme.template.assem.TemplateDetailListAssem
import com.ss.android.ugc.aweme.topic.book.detail.BookDetailPage
import com.ss.android.ugc.aweme.topic.movie.detail.MovieDetailPage
import com.ss.android.ugc.aweme.topic.review.panel.TopicReviewPanel
import com.ss.android.ugc.aweme.ttsvoice.viewmodel.TTSVoiceDetailsViewModel
import com.ss.android.ugc.aweme.vibefeed.model.VibeConfigResponse
import com.ss.android.ugc.aweme.voiceconversion.viewmodel.VoiceConversionConversionDetailsViewModel
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcChooseStyleFragment
import java.util.List
import java.util.Map

import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// A lambda class that holds a kind tag and two captured values.
open class AwS389S0200000_24_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * Set once in every constructor and never reassigned, so it is the one field that still
     * reflects how the instance was built. The same pair of types can arrive with different tags:
     * two calls with (HostActivity, Map) and kind 3 or kind 5 produce objects that differ only
     * here. This class stores the tag and never reads it.
     */
    val kind: Int
    /**
     * Declared Any? so that every overload's object fits one slot, and declared var so a holder
     * can replace it later. The type it holds depends on the overload, not on the parameter name.
     * For example, after the constructor just below it holds a PasskeyCreateViewModel, not the
     * HostActivity passed first.
     */
    var capturedFirst: Any?
    var capturedSecond: Any?

    constructor(host: HostActivity, vm: PasskeyCreateViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = vm
        this.capturedSecond = host
    }

    /**
     * Keeps parameter order, so HostActivity is first here. The Map is star-projected, so its key
     * and value types are not checked when it is stored.
     */
    constructor(a: HostActivity, b: Map<*, *>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * The first parameter is the X-package type named in the signature. It is stored as is, and
     * the ShareSourceProvider goes second.
     */
    constructor(a: _03W0, b: ShareSourceProvider, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * This overload and the next both take ParamBuilder first. Kotlin picks between them by the
     * static type of the second argument, MusicFavoriteButtonAssem or MusicItemAssem.
     */
    constructor(a: ParamBuilder, b: MusicFavoriteButtonAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: ParamBuilder, b: MusicItemAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * Another single-letter imported type is stored first, ahead of the template list assem, in
     * parameter order.
     */
    constructor(a: _04r6, b: TemplateDetailListAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: ImageModel2, b: ProfileRecViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * This ToastBuilder2 overload and the next are told apart by whether the second argument is a
     * View or a Function0.
     */
    constructor(a: ToastBuilder2, b: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * The Function0 is only stored, not called, so any side effects it has wait until code that
     * reads capturedSecond invokes it.
     */
    constructor(a: ToastBuilder2, b: Function0<*>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * First of three LoadState overloads that differ only in the view model stored second. A call
     * site compiles against whichever view model type it passes.
     */
    constructor(a: LoadState, b: FacebookMaFWidgetVM, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: LoadState, b: TTSVoiceDetailsViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: LoadState, b: VoiceConversionConversionDetailsViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: _0CyJ, b: TopicReviewPanel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * PagePresenter goes first and PageState second, in the same order as the parameters.
     */
    constructor(a: PagePresenter, b: PageState, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * The Function1 is kept as a value in capturedSecond, with its argument and result types
     * star-projected, and is not invoked here.
     */
    constructor(a: ResultRouter, b: Function1<*, *>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: NoticeManager, b: AuthStateHolder, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * First of three overloads that pair a MusicCellItem in capturedFirst with a different
     * similar-sounds assem in capturedSecond.
     */
    constructor(a: MusicCellItem, b: MusicCellSimilarSoundsAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: MusicCellItem, b: HighlightSelectMusicSimilarSoundsAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: MusicCellItem, b: SearchMusicCellSimilarSoundsAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * HostActivity is the second argument here and stays second, the same slot the TabHost
     * overload and the swapped first constructor give it.
     */
    constructor(a: ContextHolder, b: HostActivity, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: SquareRecommendItem, b: SeriesPanelSquareRecommendItemCell, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: ToolsState, b: CreatorToolsActivity, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * A Bundle stored second is held by reference, so later changes to that Bundle are visible
     * through capturedSecond.
     */
    constructor(a: AuthDialogConfig, b: Bundle, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * Parameter order is kept, so the target comes first and the source second.
     */
    constructor(a: ListCommandTarget, b: ListCommandSource, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: PaidSeriesMeta, b: PodBinder, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: MovieDetailState, b: MovieDetailPage, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: BookDetailState, b: BookDetailPage, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: SeriesPanelEvent, b: VibeConfigResponse, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * This overload and the next both store an ActionButton2 second. They are told apart only by
     * the listener or holder type passed first.
     */
    constructor(a: ReminderActionListener, b: ActionButton2, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: ToggleHolderB, b: ActionButton2, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: BannerInput, b: BannerCommonAction, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: TabHost, b: HostActivity, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * The Context stored second is held for the life of this object, because nothing here clears
     * capturedSecond.
     */
    constructor(a: SeriesRemoveShareItem, b: Context, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: CoverStateHolder, b: CoverCardView, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: BottomBannerTask, b: Dismissable, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: SharePackageHolder, b: BaseSharePackage, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: ShareChannelHolder, b: ShareChannel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * Both parameters are SeriesState, so position alone decides which one lands in capturedFirst.
     * Swapping the arguments at a call site still compiles and silently reverses the slots.
     */
    constructor(a: SeriesState, b: SeriesState, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: ProcessedSeriesCenterResult, b: SeriesCenterListResponse, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * Second overload taking a star-projected Map. Here the Map goes second, behind BubbleState4,
     * just as it does behind HostActivity in the earlier Map overload.
     */
    constructor(a: BubbleState4, b: Map<*, *>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: MsgStatusViewHolder, b: ChatMessage2, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * The Context overloads that follow are told apart only by their second parameter type. This
     * one stores Context first and the chat message second.
     */
    constructor(a: Context, b: ChatMessage2, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * Swaps its arguments: ShareChannel goes into capturedFirst and Context into capturedSecond.
     * The ShareChannelHolder overload above instead puts ShareChannel second.
     */
    constructor(a: Context, b: ShareChannel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = b
        this.capturedSecond = a
    }

    constructor(a: Context, b: Intent, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: Context, b: NoPaymentSeriesPanelSquareAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: Context, b: EditPlaylistFragmentAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * AwS558S0100000_24_I1 has no import, so the name resolves in this same package. The instance
     * is stored second, after the Context.
     */
    constructor(a: Context, b: AwS558S0100000_24_I1, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * Starts the overloads whose first parameter is a View. Those up to the FFPMainFragment and
     * ProfileAigcChooseStyleFragment overloads keep the View first unless they say otherwise.
     */
    constructor(a: View, b: SheetPage, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * Both parameters are View, so only argument position separates the two slots, and swapped
     * arguments compile without error.
     */
    constructor(a: View, b: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * Swaps its arguments: the MusicHeaderBackgroundAssem goes first and the View second. That
     * matches the slot order of the AIMEDescAssem and other assem-plus-View overloads further
     * down.
     */
    constructor(a: View, b: MusicHeaderBackgroundAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = b
        this.capturedSecond = a
    }

    /**
     * Also swaps, storing MusicShareToEditAssem in capturedFirst and the View in capturedSecond,
     * unlike the SpotlightMusicDetailAssem overload just after it.
     */
    constructor(a: View, b: MusicShareToEditAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = b
        this.capturedSecond = a
    }

    constructor(a: View, b: SpotlightMusicDetailAssem, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: View, b: FFPMainFragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: View, b: ProfileAigcChooseStyleFragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * Swaps, so Aweme ends in capturedFirst and the ViewGroup in capturedSecond. That gives Aweme
     * the first slot here and in both later Aweme overloads.
     */
    constructor(a: ViewGroup, b: Aweme, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = b
        this.capturedSecond = a
    }

    /**
     * LinearLayout is a View subtype, but Kotlin picks this overload over the View ones when the
     * second argument is a FullScreenAuthFragment, because that second type matches only here.
     */
    constructor(a: LinearLayout, b: FullScreenAuthFragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * Starts the Fragment-first overloads. Each stores the Fragment in capturedFirst and a
     * page-specific delegate, holder or data object in capturedSecond.
     */
    constructor(a: Fragment, b: PageParams3, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: Fragment, b: SeriesCenterPageDelegate, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: Fragment, b: SeriesLibraryPageDelegate, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: Fragment, b: FragmentSessionHolder, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: Fragment, b: MiniDramaPageController, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: Fragment, b: ProfileTabDelegate, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: Fragment, b: SeriesProfileHierarchyData, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * The RecyclerView is stored first and its adapter holder second, both by reference.
     */
    constructor(a: RecyclerView, b: ListAdapterHolder, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * The Assembler goes first and SeriesHomeTabFragment second, in parameter order.
     */
    constructor(a: Assembler, b: SeriesHomeTabFragment, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * This RavenDynamicAssem overload and the next differ only in whether the second argument is
     * an AssemBinder or a star-projected List.
     */
    constructor(a: RavenDynamicAssem, b: AssemBinder, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: RavenDynamicAssem, b: List<*>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * Starts the assem-or-page-plus-View overloads that keep parameter order. The owner always
     * comes first and the View second.
     */
    constructor(a: AIMEDescAssem, b: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: AIMEDetailPromptAssem, b: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: SimpleFriendsListPage, b: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: CreativeToolDescAssem, b: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * The List is stored as one reference in capturedSecond. Its elements are not copied or
     * checked.
     */
    constructor(a: HeaderBtnsAssem, b: List<*>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * The share view model goes first and the DetailPanel second.
     */
    constructor(a: BaseDetailShareVM, b: DetailPanel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: EcAISearchFragment, b: View, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * The favorites list assem goes first and its AssemListViewModel second, in parameter order.
     */
    constructor(a: BaseFavoriteListAssem, b: AssemListViewModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: CollabInvitedButtonAssem, b: VideoItemParams, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * The kotlin.Pair is stored whole in capturedSecond rather than split across the two slots, so
     * a reader unpacks it separately.
     */
    constructor(a: VideoShareAssem, b: Pair<*, *>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * Aweme stays in capturedFirst here and in the next overload, the same slot the swapped
     * ViewGroup overload gives it.
     */
    constructor(a: Aweme, b: Activity, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: Aweme, b: SwitchToStoryResponse, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * VideoItemParams goes first and the QuickExternalShareVM second. The CollabInvitedButtonAssem
     * overload above instead puts VideoItemParams second.
     */
    constructor(a: VideoItemParams, b: QuickExternalShareVM, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    constructor(a: FriendsFeedEmptyPageCell, b: EmptyPageState, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * The nested JSON model type is stored second as is. Nothing is parsed or validated here.
     */
    constructor(a: NoPaymentSeriesVideoPlaylistHeadAssem, b: SeriesFeedbackIntegrationURLSetting.FeedbackIntegrationInfoStructJsonModel, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }

    /**
     * Stores the Function0 without calling it, so anything it does runs only when code reading
     * capturedSecond invokes it.
     */
    constructor(a: BaseSeriesTopTabVM, b: Function0<*>, kind: Int) : super(1) {
        this.kind = kind
        this.capturedFirst = a
        this.capturedSecond = b
    }
}
