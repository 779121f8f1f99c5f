/*
 * Packs many small callbacks into one Function1 class: each instance carries an integer tag fixed
 * at construction and up to three captured values, and invoke branches on the tag to cast p1 and
 * the captures back to concrete types and run one behaviour. The secondary constructors differ
 * only in parameter types and all forward to the private primary constructor, so the tag alone
 * decides how capture0, capture1 and capture2 are read. Some branches create further instances of
 * this class or of sibling lambda classes with other tags, which chains steps: tag 14 requests
 * audio through a tag 15 instance, and tag 5 gives a dialog button a tag 4 instance. Tags with no
 * branch make invoke return null.
 */
package kotlin.jvm.internal

import anim.ViewAnimations
import app.ui.AbilityHost
import app.ui.AbilityHosts
import app.ui.AbilityLocator
import app.ui.ActionBarButtonView
import app.ui.ActionBarListener
import app.ui.ActionBarPosition
import app.ui.AdContext4
import app.ui.AiChatInputFeatureComponent
import app.ui.AiChatPreviewComponent
import app.ui.AiChatRoomTracker
import app.ui.AiChatSessionInfo
import app.ui.AnoleComponentFinder
import app.ui.AssemClass
import app.ui.AssemComponent
import app.ui.AttrResolver
import app.ui.BannerType
import app.ui.BindingParams
import app.ui.BooleanRef
import app.ui.CameraEvent
import app.ui.ColorBackground
import app.ui.CollectionUtils
import app.ui.CommentImageUtils
import app.ui.CommentPublishParams
import app.ui.CommentStickerConfigProvider
import app.ui.CommentUtils
import app.ui.CommerceExceptionEvent
import app.ui.ComponentBuilder
import app.ui.ComponentId
import app.ui.ComponentInitializer
import app.ui.ComponentPosition
import app.ui.ComponentScope
import app.ui.ComponentShowState
import app.ui.ConsumeClickListener
import app.ui.DetachDismissListener
import app.ui.DiContainer
import app.ui.DialogBuilder4
import app.ui.DimenUtils
import app.ui.DmSessionState
import app.ui.EventTracker
import app.ui.FeedScene
import app.ui.FollowerItemType
import app.ui.FollowerListItem
import app.ui.FollowerListState
import app.ui.FortuneCookieTutorial
import app.ui.FortuneCookieTutorialKeyListener
import app.ui.GroupConstants
import app.ui.HostActivity
import app.ui.ImageLoader
import app.ui.IterableUtils
import app.ui.JsonHelper
import app.ui.LambdaBase
import app.ui.ListState20
import app.ui.ListValueState
import app.ui.LoadError
import app.ui.LoadMoreStatus
import app.ui.LoadStatus3
import app.ui.LoadStatusSets
import app.ui.LocalFile
import app.ui.LogHelper
import app.ui.LongRef
import app.ui.MapUtils2
import app.ui.NeverHideProgressControllerA
import app.ui.NumberUtils
import app.ui.ObjectRef
import app.ui.OverlapShowState
import app.ui.ParamKeys
import app.ui.ParentContainer
import app.ui.PermissionCert
import app.ui.PermissionHelper
import app.ui.PermissionRequestHelper
import app.ui.PermissionRequester
import app.ui.PermissionResultCallback
import app.ui.PermissionResultListener
import app.ui.PermissionResults
import app.ui.PermissionState
import app.ui.PermissionUtils
import app.ui.RefreshMarker
import app.ui.RefreshState
import app.ui.SearchEvent
import app.ui.SearchFloatingHostHolder
import app.ui.SearchHelpPostCardState
import app.ui.SearchSessionHolder
import app.ui.SearchTypeHelper
import app.ui.SectionItem3
import app.ui.SparkProgressBar
import app.ui.SparkRouter
import app.ui.StatusModel
import app.ui.StatusModelItem
import app.ui.StatusModelState
import app.ui.StringBuilderUtils
import app.ui.TimedRefreshMarker
import app.ui.TranslationPanelState
import app.ui.TutorialLayoutListener
import app.ui.ValueHolder5
import app.ui.ValueState
import app.ui.VibeEntranceHelper
import app.ui.VibeFeedSettings
import app.ui.VibeLayoutChangeListener
import app.ui.ViewState
import app.ui.ViewUtils

import listeners.PairCaptureListener
import listeners.SingleCaptureListener
import listeners.TripleCaptureListener

import unnamed.AppConfig
import unnamed.TokenCallback
import unnamed.TokenRequest

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.PermissionRequest
import android.widget.FrameLayout

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.hybrid.spark.third.router.SparkThirdContext
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.captionsheet.PhotoTranslationPanelFragment
import com.ss.android.ugc.aweme.checkout.model.ShopifyCheckoutTokenResponse
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.RefactorKeyboardPanelV2
import com.ss.android.ugc.aweme.comment.model.CommentResponse
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.commercialize.measurement.exception.ICommerceExceptionService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.experiment.CommentStickerTypingRecConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.SocialActionBarLightInteractionViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarButtonConf
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.creative.edit.impl.toolbar.IMEditToolbarAssem
import com.ss.android.ugc.aweme.im.interactioncard.viewmodel.InteractionCardViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerViewModel
import com.ss.android.ugc.aweme.ogc.news.sticker.consumer.ArticleLinkStickerIABSheet
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.MobAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import com.ss.android.ugc.aweme.sidebar.components.section.SideBarListSectionComponent
import com.ss.android.ugc.aweme.sidebar.components.section.SideBarStandardCellSectionComponent
import com.ss.android.ugc.aweme.tools.ICreatorCenterApi
import com.ss.android.ugc.aweme.vibefeed.viewmodel.IVibeFeedEntranceViewModel
import com.ss.android.ugc.profile.business.effect.dashboard.PopupBannerItem
import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene

import online.lihon.tiktok.R

import java.util.Collections

/**
 * A [Function1] that runs one of several behaviours, chosen by [tag], over up to three captured values.
 */
class CaptureLambda2 private constructor(
    val tag: Int,
    var capture0: Any?,
    var capture1: Any?,
    var capture2: Any?
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Used by tags 22 and 23. The scope argument is not stored; initializer goes to capture0 and
     * the two scenes to capture1 and capture2. Those branches read capture1 as the scene handed to
     * the new component's constructor and capture2 as the scene the component is attached to.
     */
    constructor(
        scope: ComponentScope?,
        initializer: ComponentInitializer?,
        scene: AiChatRoomRootScene?,
        scene1: AiChatRoomRootScene?,
        i: Int
    ) : this(i, initializer, scene, scene1)

    /**
     * Used by tag 13: capture0 is the component set on the builder, capture1 supplies the builder
     * id, and capture2 is a callback that receives the filled builder last.
     */
    constructor(component: AssemComponent?, br: SectionItem3?, function: Function1<*, *>?, i: Int) : this(
        i,
        component,
        br,
        function
    )

    /**
     * Used by tags 14 and 15. capture0 is an ObjectRef whose element must be an ArrayList of
     * resource strings shared by both steps, capture1 holds the permission and ad context, and
     * capture2 is the platform PermissionRequest that is finally granted or denied.
     */
    constructor(ref: ObjectRef<*>?, state: PermissionState?, request: PermissionRequest?, i: Int) : this(
        i,
        ref,
        state,
        request
    )

    /**
     * Used by tag 19. The refs are stored, not their values, so invoke reads each element at call
     * time and sees any change made after construction.
     */
    constructor(r: BooleanRef?, n: LongRef?, o: ObjectRef<*>?, i: Int) : this(i, r, n, o)

    /**
     * Used by tag 6; the three values are passed in order into a new StatusModelItem.
     */
    constructor(nrv: StatusModel?, function: Function0<*>?, f1: Float?, i: Int) : this(i, nrv, function, f1)

    /**
     * Used by tag 29: session state, session info and the action bar assem, kept in the given
     * order.
     */
    constructor(j: DmSessionState?, info: SessionInfo?, assem: SocialActionBarDataFetchAssem?, i: Int) : this(i, j, info, assem)

    /**
     * Used by tag 8: the load status and exception build the LoadError, and the view model is
     * captured by the single list item's lambda.
     */
    constructor(bf: LoadStatus3?, e: Exception?, model: FollowerViewModel?, i: Int) : this(i, bf, e, model)

    /**
     * Used by tag 21: the container gives the dismiss listener, the banner item the event and
     * effect data, and the context opens effect detail.
     */
    constructor(lmu: ParentContainer?, item: PopupBannerItem?, context: Context?, i: Int) : this(
        i,
        lmu,
        item,
        context
    )

    /**
     * Used by tag 38: the holder and the ref are compared by identity, and the Function0 runs only
     * on a match.
     */
    constructor(z: ValueHolder5?, o: ObjectRef<*>?, function: Function0<*>?, i: Int) : this(
        i,
        z,
        o,
        function
    )

    /**
     * Used by tag 27: the view state supplies the ad, the component id names the component, and
     * the view is measured for the report.
     */
    constructor(nrv: ViewState?, du: ComponentId?, view: View?, i: Int) : this(i, nrv, du, view)

    /**
     * Used by tag 0: activity, floating host holder and the optional search context ability.
     */
    constructor(activity: Activity?, jv: SearchFloatingHostHolder?, ability: ISearchContextAbility?, i: Int) : this(i, activity, jv, ability)

    /**
     * Used by tag 28; the two callback objects are read back as Function0 values and wrapped in a
     * PermissionResultCallback.
     */
    constructor(activity: Activity?, i1: AssemCallbackLambdaB?, i2: AssemCallbackLambdaB?, i3: Int) : this(
        i3,
        activity,
        i1,
        i2
    )

    /**
     * Used by tags 4 and 5. Tag 5 passes the same three values on to a new tag 4 instance for the
     * positive dialog button.
     */
    constructor(context: Context?, lc: AdContext4?, ed: PermissionResultListener?, i: Int) : this(i, context, lc, ed)

    /**
     * Used by tag 1; the three values are forwarded to a TripleCaptureListener.
     */
    constructor(fragment: PhotoTranslationPanelFragment?, settings: PushSettings?, ss: Array<String>?, i: Int) : this(i, fragment, settings, ss)

    /**
     * Used by tag 18, which reads capture0 as the keyboard panel and capture2 as the BooleanRef
     * that decides whether the default panel is bound.
     */
    constructor(v: RefactorKeyboardPanelV2?, view: View?, r: BooleanRef?, i: Int) : this(i, v, view, r)

    /**
     * Used by tag 7: the publish response, the view model that handles success, and the params
     * whose source is used for image comment refresh.
     */
    constructor(response: CommentResponse?, model: CommentPublishViewModel?, dwq: CommentPublishParams?, i: Int) : this(
        i,
        response,
        model,
        dwq
    )

    /**
     * For tags 30 to 35 and 37 the assem goes to capture0 and the session state to capture1,
     * matching how those branches cast them. Any other tag, such as 36, keeps state in capture0
     * and assem in capture1. conf always lands in capture2. Example: tag 36 stores (j, assem,
     * conf) and tag 30 stores (assem, j, conf).
     */
    constructor(conf: ActionBarButtonConf?, j: DmSessionState?, assem: SocialActionBarDataFetchAssem?, i: Int) : this(
        i,
        if (i in listOf(30, 31, 32, 33, 34, 35, 37)) assem else j,
        if (i in listOf(30, 31, 32, 33, 34, 35, 37)) j else assem,
        conf
    )

    /**
     * Used by tag 24, which reads capture1 as an AssemComponent and capture2 as the View for the
     * registered lambda.
     */
    constructor(assem: IMEditToolbarAssem?, qc: AssemClass?, view: View?, i: Int) : this(i, assem, qc, view)

    /**
     * Used by tag 11: the sheet supplies the url and bottom sheet, the router opens it, and the
     * progress bar is handed to the router context.
     */
    constructor(sheet: ArticleLinkStickerIABSheet?, v: SparkRouter?, ibw: SparkProgressBar?, i: Int) : this(
        i,
        sheet,
        v,
        ibw
    )

    /**
     * Used by tag 17: the fragment behind every list callback, the host activity for item show,
     * and the view for the view-created hook.
     */
    constructor(fragment: SearchJediMixFeedFragment?, j: HostActivity?, view: View?, i: Int) : this(
        i,
        fragment,
        j,
        view
    )

    /**
     * Used by tag 12: the ability supplies search state, the bundle receives every value, and the
     * host gives the mob params.
     */
    constructor(ability: ISearchContextAbility?, bundle: Bundle?, ti: AbilityHost?, i: Int) : this(
        i,
        ability,
        bundle,
        ti
    )

    /**
     * Used by tag 25: the component builds the section, and the group is wrapped in a lambda with
     * tag 485.
     */
    constructor(component: SideBarListSectionComponent?, br: SectionItem3?, group: ViewGroup?, i: Int) : this(
        i,
        component,
        br,
        group
    )

    /**
     * Used by tag 26; the same as tag 25 for the standard cell component, with inner lambda tag
     * 486.
     */
    constructor(component: SideBarStandardCellSectionComponent?, br: SectionItem3?, group: ViewGroup?, i: Int) : this(
        i,
        component,
        br,
        group
    )

    /**
     * Used by tag 20: the request holds cid, shop domain and token response, the flow selects the
     * token, and the callback receives the resulting AppConfig.
     */
    constructor(g: TokenRequest?, b1: TokenRequest.Flow?, p: TokenCallback?, i: Int) : this(i, g, b1, p)

    /**
     * Used by tag 10: the new list, the load-more status, and the status tested against
     * REFRESH_TYPES.
     */
    constructor(list: List<*>?, nbr: LoadMoreStatus?, bf: LoadStatus3?, i: Int) : this(i, list, nbr, bf)

    /**
     * Used by tag 9: the list to keep, plus the status and exception that build the LoadError.
     */
    constructor(list: List<*>?, bf: LoadStatus3?, e: Exception?, i: Int) : this(i, list, bf, e)

    /**
     * Used by tag 16: a callback run first, then the session info and node passed to the tracker.
     */
    constructor(function: Function0<*>?, kq: AiChatSessionInfo?, node: AIChatGenNode?, i: Int) : this(i, function, kq, node)

    /**
     * Used by tags 2 and 3: capture0 is a one-argument callback that receives the CameraEvent,
     * followed by the ad context and the result listener.
     */
    constructor(function: Function1<*, *>?, lc: AdContext4?, ed: PermissionResultListener?, i: Int) : this(
        i,
        function,
        lc,
        ed
    )

    /**
     * Each branch casts p1 and the captures to the types the matching constructor stored, so a tag
     * paired with captures of another shape fails on the cast. Most branches return Unit. Tags 1,
     * 6, 8, 9 and 10 return the updated state, tag 11 returns true, tags 22 and 23 return the new
     * component, and unknown tags return null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                // The query may be null or empty; that only skips the feed release and follow sync
                // further down.
                val query = p1 as String?
                val activity = capture0 as Activity
                // For any activity that is not a HostActivity the branch does nothing and returns
                // Unit.
                if (activity is HostActivity) {
                    val holder = capture1 as SearchFloatingHostHolder
                    val ability = capture2 as ISearchContextAbility?

                    val publishService = pluggableSpi(IExternalService::class.java)?.publishService()
                    // With no publish service the whole branch is skipped, including the feed
                    // release for the query.
                    if (publishService != null) {
                        // The two offsets are DimenUtils.toPx results of 16 and 108, converted to
                        // Int by NumberUtils before being passed.
                        publishService.addPublishProgressToActivity(
                            activity,
                            false,
                            NumberUtils.toIntValue(DimenUtils.toPx(16)),
                            NumberUtils.toIntValue(DimenUtils.toPx(108)),
                            false,
                            NeverHideProgressControllerA.INSTANCE,
                            false
                        )
                        // The publish progress is added above and shown below whatever the query
                        // is; only the release and sync need a non-empty query.
                        if (!query.isNullOrEmpty()) {
                            // Releases the feed twice: once on the floating host service itself,
                            // and once on the SearchTopFragmentAbility found on that service's
                            // host. Each call is skipped when the service or the located ability
                            // is null.
                            holder.floatingHostService?.releaseCurrentFeed(query)
                            holder.floatingHostService?.let { service ->
                                AbilityLocator.find(
                                    AbilityHosts.of(service.host, null),
                                    SearchTopFragmentAbility::class.java,
                                    null
                                )
                            }?.releaseCurrentFeed(query)
                            // Asks the optional search context ability to sync follow state with a
                            // SearchEvent built from false and an empty string.
                            ability?.requestSyncFollow(SearchEvent(false, ""))
                        }
                        // Runs after the feed release so progress is shown once the current feed
                        // has been handed over.
                        publishService.showProgress(activity, false)
                    }
                }
                Unit
            }

            // Returns a copy of the incoming state with a fresh TripleCaptureListener (tag 0)
            // built from this instance's captures. The other arguments and the trailing Int go to
            // copyWith unchanged.
            1 -> TranslationPanelState.copyWith(
                p1 as TranslationPanelState,
                null,
                TripleCaptureListener(
                    capture0 as PhotoTranslationPanelFragment?,
                    capture1 as PushSettings?,
                    capture2 as Array<String>?,
                    0
                ),
                false, null, null, false, null, false, false, null, false, false,
                16777211
            )

            // Camera granted path: the callback gets CameraEvent(true, "camera", 4), the dialog
            // action is reported as (1, 1), and the listener receives GRANTED.
            2 -> {
                (capture0 as (Any?) -> Any?).invoke(CameraEvent(true, "camera", 4))
                // Logs the dialog action (1, 1) for "camera" against the captured ad context.
                PermissionHelper.reportDialogAction(1, 1, capture1 as AdContext4?, "camera")
                (capture2 as PermissionResultListener?)?.onResult(PermissionResults.GRANTED)
                Unit
            }

            // Camera denied path, the mirror of tag 2: CameraEvent(false, "camera", 2), dialog
            // action (1, 0), and DENIED.
            3 -> {
                (capture0 as (Any?) -> Any?).invoke(CameraEvent(false, "camera", 2))
                // Logs the dialog action (1, 0) for "camera" against the captured ad context.
                PermissionHelper.reportDialogAction(1, 0, capture1 as AdContext4?, "camera")
                (capture2 as PermissionResultListener?)?.onResult(PermissionResults.DENIED)
                Unit
            }

            // Settings path, reached from the positive button set up by tag 5: opens the
            // permission settings for CAMERA, reports (2, 1) and sends GO_TO_SETTINGS.
            4 -> {
                PermissionUtils.openPermissionSettings(capture0 as Context?, Manifest.permission.CAMERA)
                // Logs the dialog action (2, 1) for "camera" against the captured ad context.
                PermissionHelper.reportDialogAction(2, 1, capture1 as AdContext4?, "camera")
                (capture2 as PermissionResultListener?)?.onResult(PermissionResults.GO_TO_SETTINGS)
                Unit
            }

            // Configures the dialog builder passed as p1; nothing is shown here.
            5 -> {
                (p1 as DialogBuilder4).apply {
                    // The positive button gets a new tag 4 instance with the same three captures,
                    // so clicking it runs the settings path.
                    positiveButton(
                        R.string.bzu,
                        CaptureLambda2(
                            capture0 as Context?,
                            capture1 as AdContext4?,
                            capture2 as PermissionResultListener?,
                            4
                        )
                    )
                    // The negative button gets a sibling lambda that keeps only the ad context and
                    // the listener, not the context.
                    negativeButton(
                        R.string.ckm,
                        PairCaptureLambdaB(capture1 as AdContext4?, capture2 as PermissionResultListener?, 19)
                    )
                }
                Unit
            }

            // Returns the updated state with a new StatusModelItem built from the three captures
            // in order; the trailing Int goes to update unchanged.
            6 -> StatusModelState.update(
                p1 as StatusModelState,
                StatusModelItem(
                    capture0 as StatusModel?,
                    null,
                    capture1 as Function0<*>?,
                    capture2 as Float?,
                    2
                ),
                false,
                null,
                0,
                14
            )

            // The comment-level steps run only when the response carries a comment, but
            // onPublishSuccess below runs in every case. Its flag is true exactly when
            // commentSurprise is non-null.
            7 -> {
                (capture0 as CommentResponse).comment?.let { comment ->
                    (capture1 as CommentPublishViewModel).apply {
                        // Cast inside the let, so it runs only when there is a comment.
                        val params = capture2 as CommentPublishParams
                        // Called for every published comment before the image check.
                        CommentUtils.onPublished(comment)
                        // Only comments with an image trigger a refresh, keyed by the comment's
                        // awemeId and the params source.
                        if (CommentImageUtils.hasImage(comment)) {
                            // Passes the comment's awemeId and the captured params source.
                            this.refreshImageComment(comment.awemeId, params.source)
                        }
                    }
                }
                (capture1 as CommentPublishViewModel).onPublishSuccess(
                    capture0 as CommentResponse,
                    (capture0 as CommentResponse).commentSurprise != null
                )
                Unit
            }

            // Replaces the list with a single NEW_FOLLOWER item whose lambda (tag 662) captures
            // the view model. It also marks load-more COMPLETE, sets a fresh RefreshMarker, and
            // records a LoadError.
            8 -> {
                // p1 is the current follower list state that update builds on.
                val state = p1 as FollowerListState
                // The list always holds exactly one item here, whatever the state held before.
                val list = Collections.singletonList(
                    FollowerListItem(
                        SingleCaptureLambdaE(capture2 as FollowerViewModel?, 662),
                        FollowerItemType.NEW_FOLLOWER
                    )
                )
                // A new marker object on every call.
                val refresh = RefreshState(RefreshMarker())
                // LoadError's flag is false only for FIRST_REFRESH; any other status, null
                // included, gives true. Example: FIRST_REFRESH gives (false, e).
                FollowerListState.update(
                    state,
                    list,
                    ValueState(LoadMoreStatus.COMPLETE),
                    refresh,
                    null,
                    null,
                    null,
                    ValueState(LoadError((capture0 as LoadStatus3?) != LoadStatus3.FIRST_REFRESH, capture1 as Exception?)),
                    null,
                    184
                )
            }

            // Keeps the captured list and applies the same LoadError rule as tag 8. The refresh
            // marker carries the current wall-clock time, so each call gets a distinct timestamped
            // marker.
            9 -> {
                // p1 is the current follower list state that update builds on.
                val state = p1 as FollowerListState
                // Fixed log line written before every update on this path.
                LogHelper.log("FollowerViewModel, checkResultStatus, not empty, RefreshErrorThrowable")
                // No load-more state is passed here, unlike tag 8.
                FollowerListState.update(
                    state,
                    capture0 as List<*>?,
                    null,
                    RefreshState(TimedRefreshMarker(System.currentTimeMillis())),
                    null,
                    null,
                    null,
                    ValueState(LoadError((capture1 as LoadStatus3?) != LoadStatus3.FIRST_REFRESH, capture2 as Exception?)),
                    null,
                    186
                )
            }

            // Sets the captured list, wraps the load-more status, and marks whether the status is
            // one of LoadStatusSets.REFRESH_TYPES.
            10 -> {
                // p1 is the current follower list state that update builds on.
                val state = p1 as FollowerListState
                // Wraps the same captured list that is also passed as update's second argument.
                val listState = ListValueState(capture0 as List<*>?)
                // The status is wrapped as captured, so a null status yields a ValueState holding
                // null.
                val loadMoreState = ValueState(capture1 as LoadMoreStatus?)
                // True when the captured status is in the refresh set, otherwise false.
                val refreshTypeState = ValueState(LoadStatusSets.REFRESH_TYPES.contains(capture2 as LoadStatus3?))
                // Argument order: the raw list, the load-more state, then the list state, with the
                // refresh flag sixth.
                FollowerListState.update(
                    state,
                    capture0 as List<*>?,
                    loadMoreState,
                    listState,
                    null,
                    null,
                    refreshTypeState,
                    null,
                    null,
                    216
                )
            }

            // Changes the sheet's bottom sheet state first when present, then opens the sheet url
            // through the router. Returns true whatever the router does.
            11 -> {
                (capture0 as ArticleLinkStickerIABSheet).bottomSheetBehavior?.setState(3, true)
                // capture1 must be a non-null SparkRouter; a null fails the cast.
                val router = capture1 as SparkRouter
                // A new context is built on every invoke.
                val context = SparkThirdContext()
                // A null url is sent as an empty string.
                context.url = (capture0 as ArticleLinkStickerIABSheet).url ?: ""
                // The captured progress bar, possibly null, goes onto the router context.
                context.progressBar = capture2 as SparkProgressBar?
                context.bizCert = ThirdPartyBizCert(402685966)
                // open is called only after url, progress bar and bizCert are set on the context.
                router.open(context)
                // Fixed true result, independent of what open does.
                true
            }

            // Fills the captured Bundle for the help post card. If the card state has no feedItem
            // or mixFeed, nothing is written.
            12 -> {
                (p1 as SearchHelpPostCardState).feedItem?.mixFeed?.let { feed ->
                    (capture1 as Bundle).run {
                        // Missing doc id, question or demand type are written as empty strings.
                        ViewUtils.putBundleString("search_result_id", feed.providerDocIdStr ?: "", this)
                        // Empty string when the feed has no help post card or its question is
                        // null.
                        ViewUtils.putBundleString("post_question", feed.searchHelpPostCard?.question ?: "", this)
                        // Empty string when there is no card or no demand type.
                        ViewUtils.putBundleString("demand_type", feed.searchHelpPostCard?.demandType ?: "", this)
                        // One group id is read once and written under three keys.
                        val groupId = GroupConstants.groupId
                        // from_group_id takes the shared group id.
                        ViewUtils.putBundleString("from_group_id", groupId, this)
                        // last_group_id takes the same group id.
                        ViewUtils.putBundleString("last_group_id", groupId, this)
                        // group_id takes the same group id again.
                        ViewUtils.putBundleString("group_id", groupId, this)
                        // A null session id is written as an empty string.
                        ViewUtils.putBundleString(
                            "end_to_end_search_session_id",
                            SearchSessionHolder.sessionId() ?: "",
                            this
                        )
                    }
                    (capture0 as ISearchContextAbility?)?.searchState()?.current()?.let { searchStartInfo ->
                        (capture1 as Bundle).run {
                            // These keys are written only when the ability and its current search
                            // start info exist.
                            ViewUtils.putBundleString("search_id", searchStartInfo.searchId, this)
                            // The keyword from the current search start info.
                            ViewUtils.putBundleString("search_keyword", searchStartInfo.keyword, this)
                            // search_type gets the helper's name for the current search type,
                            // until the general value below replaces it.
                            ViewUtils.putBundleString(
                                "search_type",
                                SearchTypeHelper.typeName(searchStartInfo.searchType),
                                this
                            )
                            // shoot_enter_from takes the search's enterFrom.
                            ViewUtils.putBundleString("shoot_enter_from", searchStartInfo.enterFrom, this)
                            // Both enter-method keys get the fixed click_help_post value.
                            ViewUtils.putBundleString("shoot_enter_method", "click_help_post", this)
                            // Paired with shoot_enter_method above.
                            ViewUtils.putBundleString("enter_method", "click_help_post", this)
                        }
                    }
                    // Written after the search-state block, so "general" replaces any search_type
                    // put there.
                    ViewUtils.putBundleString("search_type", "general", capture1 as Bundle)
                    // Mob params come from the MobAbility required on the captured host.
                    val mobParams = AbilityLocator.require(capture2 as AbilityHost?, MobAbility::class.java).mobParams()
                    // Replaces the search_result_id written first; an absent mob param key gives
                    // an empty string.
                    ViewUtils.putBundleString(
                        "search_result_id",
                        mobParams["search_result_id"] ?: "",
                        capture1 as Bundle
                    )
                }
                Unit
            }

            // Fills the ComponentBuilder, then hands it to the captured callback so the caller can
            // add more settings last.
            13 -> {
                (p1 as ComponentBuilder).let {
                    // The captured component, possibly null.
                    it.component = capture0 as AssemComponent?
                    it.id = (capture1 as SectionItem3?)?.getId()
                    // Every builder filled here gets the SECTION position.
                    it.position = ComponentPosition.SECTION
                    (capture2 as (Any?) -> Any?).invoke(it)
                }
                // The branch returns Unit, not the builder.
                Unit
            }

            // First step of a web camera then audio permission chain. The camera result is
            // recorded and reported, then audio is requested through a tag 15 instance that shares
            // the same ObjectRef list.
            14 -> {
                // p1 is the camera result from the permission request.
                val result = p1 as CameraEvent
                // Only a granted camera adds VIDEO_CAPTURE to the shared list.
                if (result.isGranted) {
                    ((capture0 as ObjectRef<*>).element as ArrayList<String>).add("android.webkit.resource.VIDEO_CAPTURE")
                }
                (capture1 as PermissionState).permissionContext.adContext?.setCameraGranted(result.isGranted)
                // Reports 1 or 0 with the result's status code for "camera".
                PermissionHelper.reportResult(
                    (capture1 as PermissionState).permissionContext.adContext,
                    "camera",
                    if (result.isGranted) 1 else 0,
                    result.statusCode
                )
                // The state and its context are read again for the audio request.
                val state = capture1 as PermissionState
                // Provides both the ad context and the host context for the audio request.
                val permissionContext = state.permissionContext
                // The audio request goes out whether or not the camera was granted, so the web
                // request is always answered in tag 15.
                PermissionHelper.requestPermission(
                    "audio",
                    permissionContext.adContext,
                    permissionContext.hostContext,
                    CaptureLambda2(capture0 as ObjectRef<*>?, state, capture2 as PermissionRequest?, 15)
                )
                // Returns before the audio result arrives; the answer to the web request happens
                // in tag 15.
                Unit
            }

            // Second step: adds AUDIO_CAPTURE when granted, then answers the platform request from
            // the shared list. Example: camera granted and audio denied leaves one entry, so the
            // request is granted for VIDEO_CAPTURE only.
            15 -> {
                // p1 is the audio result from the permission request.
                val result = p1 as CameraEvent
                // Only a granted audio adds AUDIO_CAPTURE to the shared list.
                if (result.isGranted) {
                    ((capture0 as ObjectRef<*>).element as ArrayList<String>).add("android.webkit.resource.AUDIO_CAPTURE")
                }
                (capture1 as PermissionState).permissionContext.adContext?.setAudioGranted(result.isGranted)
                // The list collected across both steps, holding zero, one or two resource strings.
                val granted = (capture0 as ObjectRef<*>).element as Collection<String>
                // An empty list, with neither camera nor audio granted, denies the whole request
                // instead.
                if (granted.isNotEmpty()) {
                    // Grants exactly the collected resources, as an array.
                    PermissionRequestHelper.grant(
                        capture2 as PermissionRequest?,
                        granted.toTypedArray(),
                        PermissionCert(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHZ2TCMdL5lv/QTxS3VW/BcKdaNaVMsPJSf+a9E5MsS24BACbRhGz/bYUPLECZLVW2ggNM0le9wIzK0Wo1THyB8NIdaJ6o4O7O4MNcDu9/kcJfchT54b7p3vrU6W7ua+Pbu1+CKK56cvswXjux4ZtGxzu55gkgx6lSmhp8=",
                            null
                        )
                    )
                } else {
                    // Denies the request using the same cert string as the grant call.
                    PermissionRequestHelper.deny(
                        capture2 as PermissionRequest?,
                        PermissionCert(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP2tYdHZ2TCMdL5lv/QTxS3VW/BcKdaNaVMsPJSf+a9E5MsS24BACbRhGz/bYUPLECZLVW2ggNM0le9wIzK0Wo1THyB8NIdaJ6o4O7O4MNcDu9/kcJfchT54b7p3vrU6W7ua+Pbu1+CKK56cvswXjux4ZtGxzu55gkgx6lSmhp8=",
                            null
                        )
                    )
                }
                // The audio result is reported after the request has been answered.
                PermissionHelper.reportResult(
                    (capture1 as PermissionState).permissionContext.adContext,
                    "audio",
                    if (result.isGranted) 1 else 0,
                    result.statusCode
                )
                // Returns after the grant or deny and the report.
                Unit
            }

            // Runs the optional callback first, then reports "stay" for the node and session.
            16 -> {
                (capture0 as Function0<*>?)?.invoke()
                // Tracker arguments are node then session info, the reverse of the capture order.
                AiChatRoomTracker.report(capture2 as AIChatGenNode?, capture1 as AiChatSessionInfo?, "stay")
                // Returns after the report.
                Unit
            }

            // Wires every list callback of the ListState20 to the captured fragment through
            // sibling lambda classes with fixed tags.
            17 -> {
                (p1 as ListState20).apply {
                    // The same fragment is captured by every callback set below.
                    val fragment = capture0 as SearchJediMixFeedFragment?
                    onRefresh = SingleCaptureLambdaA(fragment, 1343)
                    // Load-more is handled by a sibling lambda with tag 959.
                    onLoadMore = AssemCallbackLambdaB(fragment, 959)
                    // Item show also captures the host activity.
                    onItemShow = PairCaptureLambdaA(fragment, capture1 as HostActivity?, 43)
                    // Item click also captures this ListState20.
                    onItemClick = PairCaptureLambdaB(fragment, this, 75)
                    // Scroll is handled by a sibling lambda with tag 1344.
                    onScroll = SingleCaptureLambdaA(fragment, 1344)
                    // View creation captures the view before the fragment.
                    onViewCreated = PairCaptureLambdaB(capture2 as View?, fragment, 76)
                    // Destroy is handled by a sibling lambda with tag 1132.
                    onDestroy = SingleCaptureLambdaC(fragment, 1132)
                }
                // The branch returns Unit, not the list state.
                Unit
            }

            // Binds keyboard panel assems into the Assembler in a fixed order: sticker
            // recommendation, then the default panel, then the panel registration, then the rest.
            18 -> {
                (p1 as Assembler).apply {
                    // A null config falls back to CommentStickerConfigProvider.DEFAULT.
                    val config: CommentStickerTypingRecConfig? = CommentStickerConfigProvider.get()
                    // Sticker recommendation is bound only when the effective config is enabled.
                    if ((config ?: CommentStickerConfigProvider.DEFAULT).enabled) {
                        (capture0 as RefactorKeyboardPanelV2).bindStickerRecommend(this)
                    }
                    // The default panel is bound only while the BooleanRef is false.
                    if (!(capture2 as BooleanRef).element) {
                        (capture0 as RefactorKeyboardPanelV2).bindDefaultPanel(this)
                    }
                    // The panel registers itself with a sibling lambda (tag 307) that captures it.
                    val panel = capture0 as RefactorKeyboardPanelV2
                    // Registration happens before the remaining assems are bound.
                    register(panel, SingleCaptureLambdaD(panel, 307))
                    (capture0 as RefactorKeyboardPanelV2).bindRemainingAssems(this)
                }
                // Returns after all bindings.
                Unit
            }

            // Writes three params from the refs' current values.
            19 -> {
                (p1 as BindingParams).apply {
                    // The boolean is sent as 1L or 0L.
                    withParam(ParamKeys.SHOW_RECOMMEND, if ((capture0 as BooleanRef).element) 1L else 0L)
                    // The resource id is the LongRef's current value.
                    withParam(ParamKeys.RESOURCE_ID, (capture1 as LongRef).element)
                    // The address is whatever the ObjectRef holds when this runs.
                    withParam(ParamKeys.RESOURCE_ADDRESS, (capture2 as ObjectRef<*>).element)
                }
                // Returns after the three params are written.
                Unit
            }

            // p1 reports whether the token refresh succeeded. On success the callback gets the
            // token chosen for the flow plus the response's expiry; on failure it gets
            // AppConfig(null, null).
            20 -> {
                if (p1 as Boolean) {
                    // The request must be non-null on the success path; a null fails the cast.
                    val request = capture0 as TokenRequest
                    // Builds a log line with cid, shop domain, flow type and expiry.
                    val builder = StringBuilderUtils.newBuilder()
                        .append("getToken refresh success, cid=").append(request.cid)
                        .append(", shopDomain=").append(request.shopDomain)
                        .append(", flowType=").append(capture1 as TokenRequest.Flow?)
                        .append(", expireAt=")
                    // A missing response makes expireAt print as null.
                    val response: ShopifyCheckoutTokenResponse? = request.tokenResponse
                    // Appends the expiry and builds the log string.
                    StringBuilderUtils.build(builder.append(response?.expireAtTimeStamp))
                    // The callback is read as a one-argument function on the success path.
                    val callback = capture2 as (Any?) -> Any?
                    val token = TokenRequest.tokenFor(capture1 as TokenRequest.Flow?, request.tokenResponse)
                    // A null tokenResponse gives a null expireAt.
                    val expireAt = (capture0 as TokenRequest).tokenResponse?.expireAtTimeStamp
                    // Both token and expiry are read from the same captured request.
                    callback.invoke(AppConfig(token, expireAt))
                } else {
                    (capture2 as (Any?) -> Any?).invoke(AppConfig(null, null))
                }
                // Both paths invoke the callback once before returning Unit.
                Unit
            }

            // p1 is a numeric dismiss method. Every value logs and calls the dismiss listener when
            // one is set; only method 3 also tracks a click and opens the effect detail. Example:
            // method 3 does all three, and method 1 only dismisses.
            21 -> {
                // Any Number is accepted and truncated to Int.
                val method = (p1 as Number).toInt()
                // Logs the method for every dismiss.
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(
                    "TopEffectBanner",
                    "FloatingNotice dismiss, method: $method"
                )
                // A container without a dismiss listener skips the onDismiss call.
                val dismissListener = (capture0 as ParentContainer).dismissListener
                // Only an existing listener gets onDismiss.
                if (dismissListener != null) {
                    BannerType.TOP_EFFECT_RANKING.bannerType
                    // Runs before the method check, so every method dismisses first.
                    dismissListener.onDismiss()
                }
                // Only method 3 goes on to track the click and open the effect detail.
                if (method == 3) {
                    // The banner item supplies both the event params and the effect to open.
                    val item = capture1 as PopupBannerItem
                    // The effect id goes into the event as resource_id.
                    val appEffectId = item.appEffectId
                    // The event gets an empty string when there is no rank type, while
                    // openEffectDetail below receives the raw nullable value.
                    val listType = item.topEffectRankingBanner?.rankType ?: ""
                    // The click event is sent before the detail opens.
                    EventTracker.onEvent(
                        "self_profile_top_effect_banner_click",
                        MapUtils2.mapOf("resource_id" to appEffectId, "list_type" to listType)
                    )
                    // The captured context, possibly null, is passed to openEffectDetail.
                    val context = capture2 as Context?
                    val api = pluggableSpi(ICreatorCenterApi::class.java)
                    // Without the service, no detail is opened, but the event is already sent.
                    if (api != null) {
                        // Opens the detail with the source "profile_popup".
                        api.openEffectDetail(
                            context,
                            item.effectSource,
                            item.appEffectId,
                            "profile_popup",
                            item.topEffectRankingBanner?.rankType
                        )
                    }
                }
                // Returns after the dismiss and, for method 3, the event and detail.
                Unit
            }

            // Factory step. The start time is taken before construction and passed to afterInit.
            // The capture2 scene's inputFeatureProvider is set before afterInit, and the new
            // component is returned.
            22 -> {
                // p1 is the DI container the component is built from.
                val container = p1 as DiContainer
                // Taken before construction so afterInit covers the construction time.
                val startTime = SystemClock.uptimeMillis()
                // Built from the capture1 scene and the container.
                val component = AiChatInputFeatureComponent(capture1 as AiChatRoomRootScene?, container)
                (capture2 as AiChatRoomRootScene).inputFeatureProvider = SingleCaptureLambdaD(component, 404)
                // afterInit runs after the provider is set.
                component.afterInit(startTime)
                // The new component is the result.
                component
            }

            // Builds the preview component. It is registered with the scene's listenable activity
            // registry when there is one and added to the scene's components, both before
            // afterInit; the component is returned.
            23 -> {
                // p1 is the DI container the component is built from.
                val container = p1 as DiContainer
                // Taken before construction so afterInit covers the construction time.
                val startTime = SystemClock.uptimeMillis()
                // Argument order is container then scene, unlike tag 22.
                val component = AiChatPreviewComponent(container, capture1 as AiChatRoomRootScene?)
                (capture2 as AiChatRoomRootScene).getAvListenableActivityRegistry()?.register(component)
                (capture2 as AiChatRoomRootScene).components.add(component)
                // afterInit runs after the registry and the component list are updated.
                component.afterInit(startTime)
                // The new component is the result.
                component
            }

            // Registers the toolbar assem with a sibling lambda (tag 125) capturing the view and
            // the component.
            24 -> {
                (p1 as Assembler).register(
                    capture0 as IMEditToolbarAssem?,
                    PairCaptureLambdaB(capture2 as View?, capture1 as AssemComponent?, 125)
                )
                // Returns after the registration.
                Unit
            }

            // Tags 25 and 26 differ only in the component type and the inner lambda tag, 485
            // versus 486.
            25 -> {
                (capture0 as SideBarListSectionComponent)
                    .buildSection(p1 as Assembler, capture1 as SectionItem3?, SingleCaptureLambdaD(capture2 as ViewGroup?, 485))
                // Returns after the section is built.
                Unit
            }

            // Builds a standard cell section the same way as tag 25, with lambda tag 486.
            26 -> {
                (capture0 as SideBarStandardCellSectionComponent)
                    .buildSection(p1 as Assembler, capture1 as SectionItem3?, SingleCaptureLambdaD(capture2 as ViewGroup?, 486))
                // Returns after the section is built.
                Unit
            }

            // Reports a component show error with the ad's rit and creative id, the state's error
            // reason, the view's on-screen geometry, and the ids of any overlapping components.
            27 -> {
                // p1 is the show state; its error reason and, for overlap states, the overlapped
                // ids feed the report.
                val state = p1 as ComponentShowState
                // A null aweme leaves rit, creative id and the component lookup without data.
                val aweme: Aweme? = (capture0 as ViewState).aweme
                // A non-null component id is required; it names the component in the data and the
                // message.
                val componentId = capture1 as ComponentId
                // A non-null view is required; it is measured below.
                val view = capture2 as View
                // Null when the ad has no anole model.
                val components: Map<String, AnoleComponentModel>? = aweme?.awemeRawAd?.anoleModel?.components
                // componentModel may be null; its fields then go into the map as null.
                val componentModel = AnoleComponentFinder.find(componentId, components)
                // Null without a raw ad.
                val rit = aweme?.awemeRawAd?.rit
                // Null without a raw ad.
                val creativeId = aweme?.awemeRawAd?.creativeIdStr
                // The state's reason, added to the data map.
                val errorReason = state.errorReason
                // Receives the view's screen x and y.
                val location = IntArray(2)
                // Fills location[0] and location[1] with the view's screen x and y.
                view.getLocationOnScreen(location)
                // frame is left,top,right,bottom. Example: location (10, 20) with width 100 and
                // height 50 gives "10,20,110,70".
                val viewInfo = MapUtils2.mapOf(
                    "opacity" to view.alpha.toString(),
                    "visibility" to view.visibility.toString(),
                    "frame" to "${location[0]},${location[1]},${location[0] + view.width},${location[1] + view.height}"
                )
                // Mutable so the overlap keys can be added below.
                val data = MapUtils2.mutableMapOf(
                    "rit" to rit,
                    "creative_id" to creativeId,
                    "error_reason" to errorReason,
                    "view_info" to JsonHelper.toJson(viewInfo),
                    "slot_id" to componentModel?.slotID,
                    "show_id" to componentId.toString(),
                    "component_type" to componentModel?.type,
                    "component_id" to componentModel?.getID()
                )
                // Only overlap states add the four overlap keys; the other lists hold one entry
                // per overlapped id, in the same order.
                if (state is OverlapShowState) {
                    // The overlapped ids in order; each list below follows it.
                    val overlapped: List<ComponentId> = state.overlappedIds
                    // The ids are joined with the helper's defaults.
                    data["overlap_show_id"] = IterableUtils.joinToString(overlapped, null, null, null, 0, null, null, 63)
                    // The capacity comes from sizeOrDefault on the overlapped list.
                    val slotIds = ArrayList<String?>(CollectionUtils.sizeOrDefault(overlapped, 10))
                    // Looks up each overlapped id again among the ad's components.
                    for (id in overlapped) {
                        // No match adds null at that position.
                        val model = AnoleComponentFinder.find(id, components)
                        // Slot ids in the same order as the overlapped ids.
                        slotIds.add(model?.slotID)
                    }
                    // Joined slot ids, null entries included.
                    data["overlap_slot_id"] = IterableUtils.joinToString(slotIds, null, null, null, 0, null, null, 63)
                    // A second pass for component types.
                    val types = ArrayList<String?>(CollectionUtils.sizeOrDefault(overlapped, 10))
                    // Same lookup as for slot ids, collecting types.
                    for (id in overlapped) {
                        // No match adds null at that position.
                        val model = AnoleComponentFinder.find(id, components)
                        // Types in the same order as the overlapped ids.
                        types.add(model?.type)
                    }
                    // Joined types under overlay_component_type.
                    data["overlay_component_type"] = IterableUtils.joinToString(types, null, null, null, 0, null, null, 63)
                    // A third pass for component ids.
                    val ids = ArrayList<Long?>(CollectionUtils.sizeOrDefault(overlapped, 10))
                    // Same lookup again, collecting ids.
                    for (id in overlapped) {
                        // No match adds null at that position.
                        val model = AnoleComponentFinder.find(id, components)
                        // Component ids in the same order as the overlapped ids.
                        ids.add(model?.getID())
                    }
                    // Joined ids under overlap_component_id.
                    data["overlap_component_id"] = IterableUtils.joinToString(ids, null, null, null, 0, null, null, 63)
                }
                // Without the service the data is built but nothing is reported.
                val service = pluggableSpi(ICommerceExceptionService::class.java)
                // Only a present service receives the event.
                if (service != null) {
                    // Example: id X with reason R gives the throwable message "{X},R".
                    val throwable = Throwable("{$componentId},${state.errorReason}")
                    // Outside an overlap state the key is absent, so the message ends in
                    // ",{null}".
                    val errorMsg = "{$componentId},${state.errorReason},{${data["overlap_show_id"]}}"
                    // The event name is fixed and its flag is always true here.
                    val event = CommerceExceptionEvent("anole_component_show_status_error", true, errorMsg)
                    // Attaches the throwable built above.
                    event.throwable = throwable
                    // Null when no component model was found.
                    event.slotId = componentModel?.slotID
                    // The show id is the component id's string form.
                    event.showId = componentId.toString()
                    // Attaches the whole data map, overlap keys included when present.
                    event.extras = data
                    // Reported with the aweme, which may be null.
                    service.report(event, aweme)
                }
                Unit
            }

            // Requests the three Bluetooth runtime permissions for the activity under a TokenCert,
            // with the two Function0 captures wrapped as the result callback.
            28 -> {
                // The request is built from the shared PermissionRequester instance.
                PermissionRequester.instance
                    .with(capture0 as Activity?, TokenCert.with("bpea-bluetooth_nearby_connect_now"))
                    .permissions(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE
                    )
                    .request(PermissionResultCallback(capture1 as Function0<*>?, capture2 as Function0<*>?))
                // Returns Unit right after the request is made.
                Unit
            }

            29 -> {
                // p1 is the action bar button whose view anchors the entrance and the layout
                // listener.
                val buttonView = p1 as ActionBarButtonView
                // The entrance is skipped only when the state asks for vibe and the fortune cookie
                // tutorial has been shown. Example: showVibeEntrance true with tutorial shown
                // skips it; either one false shows it.
                if (!((capture0 as DmSessionState).showVibeEntrance && FortuneCookieTutorial.shown)) {
                    // With no service nothing is shown.
                    VibeEntranceHelper.service()?.let { service ->
                        val sessionInfo = capture1 as SessionInfo
                        // Group or single chat decides the entrance type.
                        val isGroupChat = sessionInfo.isGroupChat
                        // The conversation the entrance belongs to.
                        val conversationId = sessionInfo.conversationId
                        // A missing single chat user id is sent as an empty string.
                        val fromUserId = sessionInfo.singleChatFromUserId ?: ""
                        // Null when there is no single chat user.
                        val fromUserSecUid = sessionInfo.singleChatFromUser?.secUid
                        // The button's view anchors the entrance.
                        val anchor = buttonView.view
                        // The entrance is always placed with BOTTOM_ACTION_BAR.
                        val position = ActionBarPosition.BOTTOM_ACTION_BAR
                        sessionInfo.uuid
                        // The listener wraps the assem.
                        service.showEntrance(
                            isGroupChat,
                            conversationId,
                            fromUserId,
                            fromUserSecUid,
                            anchor,
                            position,
                            ActionBarListener(capture2 as SocialActionBarDataFetchAssem?)
                        )
                    }
                }
                // The mutual feed is preloaded once per view model: the flag is set right after
                // the call. A missing service still sets the flag.
                if (!(capture2 as SocialActionBarDataFetchAssem).vibeFeedEntranceViewModel().mutualFeedReported) {
                    // Preloads under "shared_feed_action_bar".
                    VibeEntranceHelper.service()?.preloadMutualFeed(
                        (capture1 as SessionInfo).conversationId,
                        "shared_feed_action_bar",
                        if ((capture1 as SessionInfo).isGroupChat) {
                            // Group chats get MUTUAL_FEED_SCENE_GROUP.
                            FeedScene.MUTUAL_FEED_SCENE_GROUP
                        } else {
                            // All other chats get MUTUAL_FEED_SCENE_PRIVATE.
                            FeedScene.MUTUAL_FEED_SCENE_PRIVATE
                        }
                    )
                    (capture2 as SocialActionBarDataFetchAssem).vibeFeedEntranceViewModel().mutualFeedReported = true
                }
                // Looked up again here for the listener check.
                val viewModel: IVibeFeedEntranceViewModel =
                    (capture2 as SocialActionBarDataFetchAssem).vibeFeedEntranceViewModel()
                // The listener is added only when group vibe is enabled and the view model's
                // layoutListenerAdded flag reads false.
                if (VibeFeedSettings.isVibeGroupEnable() && !viewModel.layoutListenerAdded.get()) {
                    // Attaches to the button's own view.
                    buttonView.view.addOnLayoutChangeListener(
                        VibeLayoutChangeListener(
                            capture1 as SessionInfo?,
                            capture2 as SocialActionBarDataFetchAssem?
                        )
                    )
                }
                // Returns after the entrance, the preload and the listener steps.
                Unit
            }

            // Tags 30 to 35 and 37 run the same code: the click goes to the light interaction view
            // model with the session's conversation id. capture0 is the assem because of the swap
            // in the conf constructor.
            30 -> {
                // The view model comes from the assem.
                val viewModel: SocialActionBarLightInteractionViewModel =
                    (capture0 as SocialActionBarDataFetchAssem).lightInteractionViewModel()
                // The conf may be null; the session state must not be.
                viewModel.handleButtonClick(capture2 as ActionBarButtonConf?, (capture1 as DmSessionState).sessionInfo.conversationId)
                // Returns after the click is handled.
                Unit
            }

            // Same click forwarding as tag 30.
            31 -> {
                // Same view model lookup as tag 30.
                val viewModel: SocialActionBarLightInteractionViewModel =
                    (capture0 as SocialActionBarDataFetchAssem).lightInteractionViewModel()
                // Same call as tag 30.
                viewModel.handleButtonClick(capture2 as ActionBarButtonConf?, (capture1 as DmSessionState).sessionInfo.conversationId)
                // Returns after the click is handled.
                Unit
            }

            // Same click forwarding as tag 30.
            32 -> {
                // Same view model lookup as tag 30.
                val viewModel: SocialActionBarLightInteractionViewModel =
                    (capture0 as SocialActionBarDataFetchAssem).lightInteractionViewModel()
                // Same call as tag 30.
                viewModel.handleButtonClick(capture2 as ActionBarButtonConf?, (capture1 as DmSessionState).sessionInfo.conversationId)
                // Returns after the click is handled.
                Unit
            }

            // Same click forwarding as tag 30.
            33 -> {
                // Same view model lookup as tag 30.
                val viewModel: SocialActionBarLightInteractionViewModel =
                    (capture0 as SocialActionBarDataFetchAssem).lightInteractionViewModel()
                // Same call as tag 30.
                viewModel.handleButtonClick(capture2 as ActionBarButtonConf?, (capture1 as DmSessionState).sessionInfo.conversationId)
                // Returns after the click is handled.
                Unit
            }

            // Same click forwarding as tag 30.
            34 -> {
                // Same view model lookup as tag 30.
                val viewModel: SocialActionBarLightInteractionViewModel =
                    (capture0 as SocialActionBarDataFetchAssem).lightInteractionViewModel()
                // Same call as tag 30.
                viewModel.handleButtonClick(capture2 as ActionBarButtonConf?, (capture1 as DmSessionState).sessionInfo.conversationId)
                // Returns after the click is handled.
                Unit
            }

            // Same click forwarding as tag 30.
            35 -> {
                // Same view model lookup as tag 30.
                val viewModel: SocialActionBarLightInteractionViewModel =
                    (capture0 as SocialActionBarDataFetchAssem).lightInteractionViewModel()
                // Same call as tag 30.
                viewModel.handleButtonClick(capture2 as ActionBarButtonConf?, (capture1 as DmSessionState).sessionInfo.conversationId)
                // Returns after the click is handled.
                Unit
            }

            // The tutorial is tried, then the button show is reported to the light interaction
            // view model in every case, whether the tutorial appears or not.
            36 -> {
                // p1 is the button; its view anchors the tutorial.
                val buttonView = p1 as ActionBarButtonView
                // Whether the state asks for the vibe entrance.
                val vibeShown = (capture0 as DmSessionState).showVibeEntrance
                // The tutorial is tried when vibe is off, or when the entrance is not showing. A
                // missing service counts as not showing. Example: vibe on with the entrance
                // showing skips it.
                if (!vibeShown || VibeEntranceHelper.service()?.isEntranceShowing() != true) {
                    // Shows the fortune cookie tutorial once, attached to the nearest content FrameLayout.
                    run tutorial@{
                        // The view model's preferences hold the already-shown flag.
                        val interactionCardViewModel =
                            (capture1 as SocialActionBarDataFetchAssem).interactionCardViewModelLazy.value as InteractionCardViewModel
                        // The button's view is the anchor.
                        val anchor = buttonView.view
                        // May be null; it is loaded as an empty string below.
                        val icon = (capture2 as ActionBarButtonConf).icon
                        // A missing channel manager or path leaves this null.
                        val channelPath: String? =
                            pluggableSpiForReal(IDMGeckoCommonChannelManager::class.java)?.channelPath()?.value
                        // Needs a channel path for the popup icon, and the shown flag in
                        // preferences must not be set yet.
                        if (channelPath != null &&
                            !interactionCardViewModel.preferences().getBoolean("key_fortune_cookie_tutorial_showed", false)
                        ) {
                            // Set only when a FrameLayout carrying the content id is found.
                            var contentRoot: FrameLayout? = null
                            // Walks up from the anchor to the nearest parent with the platform
                            // content id. A non-View parent, or a content parent that is not a
                            // FrameLayout, abandons the tutorial.
                            if (anchor.id != android.R.id.content) {
                                // The walk starts at the anchor's parent.
                                var parent: ViewParent? = anchor.parent
                                // Ends only by the returns below or the break.
                                while (true) {
                                    // Reaching the root without a content view abandons the
                                    // tutorial.
                                    if (parent == null || parent !is View) {
                                        // Leaves only the tutorial block; the show report still
                                        // runs.
                                        return@tutorial
                                    }
                                    // The first parent with the content id ends the walk.
                                    if (parent.id == android.R.id.content) {
                                        // Only a FrameLayout can host the tutorial.
                                        if (parent is FrameLayout) {
                                            // The tutorial is added to this view.
                                            contentRoot = parent
                                            // Stops the walk once the content FrameLayout is
                                            // found.
                                            break
                                        }
                                        // The content view exists but is not a FrameLayout.
                                        return@tutorial
                                    }
                                    // Moves one level up.
                                    parent = parent.parent
                                }
                            } else {
                                // The anchor itself has the content id.
                                if (anchor !is FrameLayout) {
                                    // A content anchor that is not a FrameLayout abandons the
                                    // tutorial.
                                    return@tutorial
                                }
                                // The anchor itself hosts the tutorial.
                                contentRoot = anchor
                            }
                            // Reached only with a content FrameLayout.
                            if (contentRoot != null) {
                                // Inflated with contentRoot for layout params but not attached; it
                                // is added further down.
                                val tutorialView = ViewUtils.inflate(
                                    ViewUtils.layoutInflaterOf(contentRoot.context),
                                    R.layout.d9l,
                                    contentRoot,
                                    false
                                )
                                // The content view gets the resolved background color.
                                val contentView = tutorialView.findViewById<View>(R.id.l92)
                                // A color that does not resolve becomes 0.
                                val color = AttrResolver.resolveColor(R.attr.a23, contentRoot.context)
                                // Uses the resolved color, or 0 when it did not resolve.
                                contentView.background = ColorBackground(color ?: 0)
                                // The arrow that points at the anchor.
                                val arrowView = tutorialView.findViewById<View>(R.id.b69)
                                // Shows the animated popup icon.
                                val tutorialIconView = tutorialView.findViewById<SmartImageView>(R.id.l35)
                                // Shows the button's own icon.
                                val buttonIconView = tutorialView.findViewById<SmartImageView>(R.id.a37)
                                // The button's icon is loaded into the tutorial's copy of it.
                                val iconRequest = ImageLoader.load(icon ?: "")
                                // The request targets the button icon view.
                                iconRequest.into(buttonIconView)
                                // Starts the icon load.
                                ViewUtils.display(iconRequest)
                                // The same updater positions the arrow now and again on each
                                // layout through the listener below.
                                val layoutParamsUpdater = PairCaptureLambdaC(anchor, contentRoot, 46)
                                // An arrow without layout params throws a NullPointerException
                                // with the message shown.
                                val layoutParams = arrowView.layoutParams
                                    ?: throw NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
                                // Positions the arrow once before the first layout.
                                layoutParamsUpdater.invoke(layoutParams)
                                // Applies the updated params back to the arrow.
                                ViewUtils.setLayoutParams(arrowView, layoutParams)
                                // Reapplies the arrow position through the updater on layout.
                                val layoutListener =
                                    TutorialLayoutListener(anchor, arrowView, contentRoot, layoutParamsUpdater, tutorialView)
                                // Listens on the anchor's tree observer.
                                ViewUtils.addTreeObserverListener(anchor.viewTreeObserver, layoutListener)
                                // One dismiss action, sharing the anchor, listener, root and
                                // tutorial view, is used for the click, the detach and the key
                                // paths.
                                val dismissAction = QuadCaptureLambda(anchor, layoutListener, contentRoot, tutorialView, 4)
                                // Clicking the tutorial dismisses it through the interaction card
                                // view model.
                                ViewUtils.setClickListener(
                                    PairCaptureListener(interactionCardViewModel, dismissAction, 30),
                                    tutorialView
                                )
                                // Detaching the anchor dismisses the tutorial.
                                anchor.addOnAttachStateChangeListener(DetachDismissListener(anchor, dismissAction))
                                // The inner views get a listener that consumes clicks, so taps on
                                // them are not passed on to the tutorial view's dismiss click.
                                val consumeListener = ConsumeClickListener.INSTANCE
                                // Clicks on the bubble are consumed.
                                ViewUtils.setClickListener(consumeListener, tutorialView.findViewById<View>(R.id.f4d))
                                // Clicks on the content view are consumed.
                                ViewUtils.setClickListener(consumeListener, contentView)
                                // Clicks on the arrow are consumed.
                                ViewUtils.setClickListener(consumeListener, arrowView)
                                // Starts invisible and fades in below.
                                ViewUtils.setViewAlpha(tutorialView, 0.0f)
                                // Focus lets the key listener receive key events.
                                tutorialView.isFocusableInTouchMode = true
                                // Takes focus so key events arrive.
                                tutorialView.requestFocus()
                                // Key events can also dismiss the tutorial.
                                tutorialView.setOnKeyListener(
                                    FortuneCookieTutorialKeyListener(interactionCardViewModel, dismissAction)
                                )
                                // Added only after all listeners are set.
                                contentRoot.addView(tutorialView)
                                // This flag is also checked by tag 29 before showing the vibe
                                // entrance.
                                FortuneCookieTutorial.shown = true
                                // The popup image comes from the channel path.
                                val popupRequest = ImageLoader.load(LocalFile(channelPath, "icon_popup.png"))
                                // Plays the popup animation automatically.
                                popupRequest.autoPlayAnimation = true
                                // Loops it until dismissed.
                                popupRequest.loopAnimation = true
                                // Targets the tutorial icon view.
                                popupRequest.into(tutorialIconView)
                                // Starts the popup load.
                                ViewUtils.display(popupRequest)
                                // Fades the tutorial in.
                                val animator = ViewAnimations.animate(tutorialView)
                                // Fades to full opacity.
                                animator.alpha(1.0f)
                                // The fade lasts 200 ms.
                                animator.setDuration(200L)
                                // Starts the fade.
                                animator.start()
                                // The bubble is clamped horizontally inside contentRoot.
                                val bubbleView = tutorialView.findViewById<View>(R.id.f4d)
                                // A layout without the bubble skips the clamping.
                                if (bubbleView != null) {
                                    // Clamped now only when laid out with no pending layout;
                                    // otherwise a listener over contentRoot handles it after
                                    // layout.
                                    if (bubbleView.isLaidOut && !bubbleView.isLayoutRequested) {
                                        // Example: left -12 gives translationX 12.
                                        if (bubbleView.left < 0) {
                                            // Shifts right by the overflow on the left.
                                            ViewUtils.setViewTranslationX(bubbleView, -bubbleView.left.toFloat())
                                        }
                                        // Example: right 380 in a 360-wide root gives translationX
                                        // -20.
                                        if (bubbleView.right > contentRoot.width) {
                                            // Shifts left by the overflow on the right.
                                            ViewUtils.setViewTranslationX(
                                                bubbleView,
                                                contentRoot.width.toFloat() - bubbleView.right
                                            )
                                        }
                                    } else {
                                        // Clamping is deferred to after layout.
                                        bubbleView.addOnLayoutChangeListener(SingleCaptureListener(contentRoot, 6))
                                    }
                                }
                            }
                        }
                    }
                }
                (capture1 as SocialActionBarDataFetchAssem).lightInteractionViewModel()
                    .reportButtonShow(capture2 as ActionBarButtonConf?)
                // Returns after the show report.
                Unit
            }

            // Same click forwarding as tag 30.
            37 -> {
                // Same view model lookup as tag 30.
                val viewModel: SocialActionBarLightInteractionViewModel =
                    (capture0 as SocialActionBarDataFetchAssem).lightInteractionViewModel()
                // Same call as tag 30.
                viewModel.handleButtonClick(capture2 as ActionBarButtonConf?, (capture1 as DmSessionState).sessionInfo.conversationId)
                // Returns after the click is handled.
                Unit
            }

            // Runs the callback only when the holder still holds the very object in the ref, then
            // clears the holder. If the holder has moved on to another object, nothing happens.
            38 -> {
                // The holder whose current value is compared and cleared.
                val holder = capture0 as ValueHolder5
                // Compared by identity, not equality.
                if (holder.current === (capture1 as ObjectRef<*>).element) {
                    // Cleared before the callback runs.
                    holder.current = null
                    (capture2 as Function0<*>).invoke()
                }
                // Returns Unit whether or not the values matched.
                Unit
            }

            else -> null
        }
    }
}
