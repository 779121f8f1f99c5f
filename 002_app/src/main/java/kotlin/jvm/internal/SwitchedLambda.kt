/*
 * Bundles seventeen separate no-argument callbacks into one Function0 object. Each constructor
 * stores a kind code and three captured values in capture0 to capture2, and invoke() uses kind to
 * pick the matching invokeN body, which casts the captures back to the types it expects. The
 * bodies cover a collection dialog, posting view work, restoring a photo animation, binding a
 * poll, follow updates, story follow event parameters, education logging, swipe-card events,
 * skylight touch toggling, photo loading, a search banner click and comment-state updates. A
 * caller must pair each constructor with a kind whose body reads the slots in that constructor's
 * order, or the casts fail when the callback runs.
 */
package kotlin.jvm.internal

import app.ui.AwemeCardState
import app.ui.AwemeCommentState
import app.ui.AwemeObserver
import app.ui.AwemeRef
import app.ui.AwemeUtils
import app.ui.BundleUtils
import app.ui.CardAction
import app.ui.CardEventBuilder
import app.ui.CardEventType
import app.ui.CardStyleType
import app.ui.CellBinder
import app.ui.ClearModeSharedElementSnapshot
import app.ui.CollectionAction
import app.ui.CollectionDialogListener
import app.ui.ContextUtils
import app.ui.DialogUtils
import app.ui.EducationViewModel
import app.ui.EventLogger2
import app.ui.EventParams17
import app.ui.FeatureFlags
import app.ui.FeedNavigator
import app.ui.FollowRelation
import app.ui.FollowStatusHelper
import app.ui.FragmentUtils3
import app.ui.HostActivity
import app.ui.ImageLoader14
import app.ui.InviteFriendsLauncher
import app.ui.ItemViewHolder
import app.ui.LambdaBase
import app.ui.ListMarker
import app.ui.ListObserver
import app.ui.LoadState24
import app.ui.LogConfig
import app.ui.Logger4
import app.ui.MapUtils2
import app.ui.PowerListView
import app.ui.SearchRouteChecker
import app.ui.SearchTagType
import app.ui.SinglePhotoView
import app.ui.SkylightCallback
import app.ui.SkylightTouchListener
import app.ui.StackUserCardView
import app.ui.StoryEducationCallback
import app.ui.StoryGestureState
import app.ui.StringBuilderUtils
import app.ui.UserFollowEvent
import app.ui.ValueRef

import lambdas.ViewPostRunnable

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.PollCell
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListFragmentForMineProfile
import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3SkylightBridgeAssem
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.feed.performanceui.PerformanceUserCardViewModel
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeViewModel
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.csi.profile.model.SearchCSIBannerItemModel
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerCell
import com.ss.android.ugc.aweme.story.model.StoryInteraction
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent

import android.os.Bundle
import android.view.View

import online.lihon.tiktok.R

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// Several merged no-argument lambdas; [kind] selects which body runs.
class SwitchedLambda : LambdaBase, Function0<Any?> {
    /**
     * Selects the body that invoke() runs. Codes 0 to 16 each map to one invokeN, and any other
     * value makes invoke() return null without doing anything.
     */
    val kind: Int
    /**
     * The three capture slots are untyped, and their meaning depends on kind. Because every body
     * re-casts them by position, changing which value a constructor puts in a slot means changing
     * the matching invokeN too. The slots are mutable, so reassigning one changes what the next
     * invoke() sees.
     */
    var capture0: Any? = null
    var capture1: Any? = null
    var capture2: Any? = null

    /**
     * Used by kind 0. The host activity supplies the fragment manager for the dialog, the fragment
     * supplies the context and the listener owner, and the third value is handed to the dialog
     * listener.
     */
    constructor(
        hostActivity: HostActivity,
        fragment: CollectionListFragmentForMineProfile,
        state: AwemeCardState?,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = hostActivity
        capture1 = fragment
        capture2 = state
    }

    /**
     * Used by kind 7. The gesture state supplies the education key for both the event and the log
     * line, and the callback is told that the education was shown.
     */
    constructor(
        educationViewModel: EducationViewModel,
        action: StoryGestureState,
        educationCallback: StoryEducationCallback,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = educationViewModel
        capture1 = action
        capture2 = educationCallback
    }

    /**
     * Used by kind 14. The pair and the aweme are passed straight through to the image loader.
     */
    constructor(
        singlePhotoView: SinglePhotoView,
        playListHolder: Pair<*, *>?,
        aweme: Aweme?,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = singlePhotoView
        capture1 = playListHolder
        capture2 = aweme
    }

    /**
     * Used by kind 8. The view model is stored in capture0 and the card view in capture1, the
     * reverse of the parameter order, because invoke8 reads them that way.
     */
    constructor(
        cardView: StackUserCardView,
        viewModel: PerformanceUserCardViewModel,
        aweme: AwemeRef?,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = viewModel
        capture1 = cardView
        capture2 = aweme
    }

    /**
     * Used by kind 3. The callback runs after the poll has been bound with the binder data.
     */
    constructor(
        poll: PollCell,
        data: CellBinder?,
        callback: Function0<*>,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = poll
        capture1 = data
        capture2 = callback
    }

    /**
     * Used by kind 16, which marks comment states for the current aweme and for the assem's
     * comment-input aweme.
     */
    constructor(
        videoQuickCommentAssem: VideoQuickCommentAssem,
        currentAweme: Aweme?,
        commentState: AwemeCommentState?,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = videoQuickCommentAssem
        capture1 = currentAweme
        capture2 = commentState
    }

    /**
     * Used by kind 4. The observer goes into capture0 and the aweme into capture2, the reverse of
     * the parameter order, to match the reads in invoke4.
     */
    constructor(
        aweme: Aweme?,
        author: User?,
        observer: AwemeObserver,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = observer
        capture1 = author
        capture2 = aweme
    }

    /**
     * Shared by kinds 12 and 13, which use the same slot layout. Kind 12 collapses the skylight
     * and kind 13 expands it, and the optional callback runs last in both.
     */
    constructor(
        self: FriendsV3SkylightBridgeAssem,
        callback: Function0<*>?,
        cb: SkylightCallback,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = self
        capture1 = callback
        capture2 = cb
    }

    /**
     * Shared by kinds 9, 10 and 11. All three read the view model, then the nullable card action,
     * then the nullable aweme reference.
     */
    constructor(
        model: RecSwipeViewModel,
        action: CardAction?,
        params: AwemeRef?,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = model
        capture1 = action
        capture2 = params
    }

    /**
     * Used by kind 15. capture2 is only invoked, as a one-argument function, when the banner does
     * not take the seven-split route.
     */
    constructor(
        bannerModel: SearchCSIBannerItemModel,
        viewHolder: ItemViewHolder,
        clickHandler: LambdaDispatcher10,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = bannerModel
        capture1 = viewHolder
        capture2 = clickHandler
    }

    /**
     * Used by kind 5, which reads the marker's item user and flags, and the optional interaction
     * for the reveal status.
     */
    constructor(
        storyViewerCell: StoryViewerCell,
        marker: ListMarker,
        interaction: StoryInteraction?,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = storyViewerCell
        capture1 = marker
        capture2 = interaction
    }

    /**
     * Used by kind 6, which forwards the user and the interaction to the story view model's follow
     * handler.
     */
    constructor(
        storyViewerCell: StoryViewerCell,
        user: User?,
        interaction: StoryInteraction?,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = storyViewerCell
        capture1 = user
        capture2 = interaction
    }

    /**
     * Used by kind 1. The forward button view is the view the work is posted to, and the power
     * list is passed to the posted runnable.
     */
    constructor(
        takoContentAssem: TakoContentAssem,
        forwardBtnView: View,
        powerList: PowerListView?,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = takoContentAssem
        capture1 = forwardBtnView
        capture2 = powerList
    }

    /**
     * Used by kind 2. The ValueRef holds the animation handle that was current when this callback
     * was created.
     */
    constructor(
        component: PostModePhotosComponent,
        page: ValueRef<*>,
        snapshot: ClearModeSharedElementSnapshot?,
        kind: Int,
    ) : super(0) {
        this.kind = kind
        capture0 = component
        capture1 = page
        capture2 = snapshot
    }

    /**
     * Shows a two-button dialog through the host activity's fragment manager. requireContext()
     * throws if the fragment is no longer attached, so this must run while the fragment is still
     * added.
     */
    fun invoke0(self: SwitchedLambda): Any? {
        val fragment = self.capture1 as CollectionListFragmentForMineProfile

        // Despite its name, this holds a string resource id for the dialog title, and the feature
        // flag chooses which of two ids is used.
        val isFamiliar = if (FeatureFlags.isEnabled()) {
            2131849535
        } else {
            2131835268
        }

        // Arguments are positional: the title from the chosen id, the confirm text from
        // R.string.n09, and a CollectionDialogListener that ties the result back to the fragment
        // and the captured value.
        DialogUtils.showSimpleDialog(
            (self.capture0 as HostActivity).supportFragmentManager,
            fragment.requireContext().getString(isFamiliar),
            null,
            fragment.requireContext().getString(R.string.n09),
            null,
            null,
            CollectionDialogListener(fragment, self.capture2 as CollectionAction?),
            null,
            "collection_video",
            "click_profile_favorite",
            null,
            4836,
        )
        return Unit
    }

    /**
     * Finds the fragment that owns the assem, and posts follow-up work only when that fragment is
     * added and its view exists. Otherwise nothing is queued.
     */
    fun invoke1(self: SwitchedLambda): Any? {
        val takoContentAssem = self.capture0 as TakoContentAssem
        val fragment = FragmentUtils3.findFragment(takoContentAssem)
        val forwardBtnView = self.capture1 as View
        if (
            fragment != null &&
            fragment.isAdded &&
            fragment.view != null
        ) {
            // The runnable is queued on the forward button's view and carries the assem, the
            // nullable power list and its own code 21.
            HandlerHook.viewPost(
                forwardBtnView,
                ViewPostRunnable(
                    self.capture0 as TakoContentAssem,
                    self.capture2 as PowerListView?,
                    21,
                ),
            )
        }
        return Unit
    }

    /**
     * Ends a photo animation. The handle is cleared only if it is still the same object captured
     * at creation, so a handle replaced by a newer animation is left alone.
     */
    fun invoke2(self: SwitchedLambda): Any? {
        val component = self.capture0 as PostModePhotosComponent
        if (component.animHandle === (self.capture1 as ValueRef<*>).element) {
            component.animHandle = null
        }
        // The snapshot may be null, and it is passed to the static restore as it is. isAnimating
        // is reset after the restore.
        val delegateArgs = self.capture2 as ClearModeSharedElementSnapshot?
        PostModePhotosComponent.restoreSnapshot(delegateArgs)
        (self.capture0 as PostModePhotosComponent).isAnimating = false
        return Unit
    }

    /**
     * Binds the poll first and then runs the callback, so the callback always sees the cell with
     * the new data.
     */
    fun invoke3(self: SwitchedLambda): Any? {
        val pollCell = self.capture0 as PollCell
        val data = self.capture1 as CellBinder?
        pollCell.bindPoll(data)
        (self.capture2 as Function0<*>).invoke()
        return Unit
    }

    /**
     * Tells the observer the author changed, dispatches a follow event carrying the aweme, and
     * then writes the same author into the invite-friends user store.
     */
    fun invoke4(self: SwitchedLambda): Any? {
        val observer = self.capture0 as AwemeObserver
        val currentAweme = self.capture2 as Aweme?
        val author = self.capture1 as User?
        observer.onAuthorChanged(author)
        observer.dispatch(UserFollowEvent(currentAweme))
        InviteFriendsLauncher.instance.userStore().update(self.capture1 as User?)
        return Unit
    }

    /**
     * Unlike the other bodies, this one returns a value: an EventParams17 for the follow button in
     * the story viewers list. follow_status comes from the marker's item user, while
     * follow_status_relation comes from the author of the current aweme.
     */
    fun invoke5(self: SwitchedLambda): Any? {
        val cell = self.capture0 as StoryViewerCell
        val state = cell.storyViewModel().viewerState as ListObserver
        val ref = state.currentItem
        val aweme = ref?.aweme
        val marker = self.capture1 as ListMarker
        val ownerUser = marker.item.user
        val followStatus = FollowStatusHelper.followStatusOf(ownerUser)
        val author = aweme?.author
        // If there is no current aweme, or it has no author, the relation falls back to
        // FollowRelation.ELSE. For example, a null currentItem gives the ELSE value as a string.
        val relationStr = if (aweme == null || author == null) {
            FollowRelation.ELSE.value.toString()
        } else {
            author.followStatusRelation.toString()
        }
        val followParams = MapUtils2.mutableMapOf(
            "follow_status" to "$followStatus",
            "follow_status_relation" to relationStr,
            "is_note" to if (AwemeUtils.isNote(aweme)) "1" else "0",
        )
        // The reveal status is added only when the marker asks for it. It is "unlocked" only when
        // the interaction is non-null and isUnlockedReveal is true, and a null interaction gives
        // "locked".
        if (marker.showRevealStatus) {
            followParams["story_reveal_status"] =
                if ((self.capture2 as StoryInteraction?)?.isUnlockedReveal == true) "unlocked" else "locked"
        }
        // The page type becomes an empty string when there are no enter params or no
        // feedEnterFrom.
        val fromPage = cell.storyViewModel().enterParams?.feedEnterFrom ?: ""
        // When fromViewsList is true, both the event type and the element are "views_list_panel".
        // When it is false, they are "story_views_list_panel" and "follow_button".
        val eventType = if (marker.fromViewsList) "views_list_panel" else "story_views_list_panel"
        val element = if (marker.fromViewsList) "views_list_panel" else "follow_button"
        // isStory is 1 for story awemes and otherwise socPost, which is null when the aweme is
        // null. cardInfoRaw, listType and uid are also null when there is no aweme.
        return EventParams17(
            pageType = fromPage,
            user = marker.item.user,
            rawAdData = element,
            eventType = eventType,
            groupId = "story_views_list_panel",
            cardInfoRaw = aweme?.aid,
            enterMethod = if (AwemeUtils.isStory(aweme)) "story" else "post",
            isStory = if (AwemeUtils.isStory(aweme)) 1 else aweme?.socPost,
            extra = followParams,
            groupId3 = FollowStatusHelper.awemeTypeOf(aweme),
            listType = aweme?.let { AwemeUtils.contentTypeOf(it) },
            uid = aweme?.getAuthorUid(),
        )
    }

    /**
     * Forwards the follow click to the story view model, using the item view's context.
     */
    fun invoke6(self: SwitchedLambda): Any? {
        val cell = self.capture0 as StoryViewerCell
        cell.storyViewModel().onFollowClick(
            cell.itemView.context,
            self.capture1 as User?,
            self.capture2 as StoryInteraction?,
        )
        return Unit
    }

    /**
     * Logs the education event with parameters built from the education key, notifies the callback
     * with the shared education state, and then writes an info log line of the form "<key> shown".
     */
    fun invoke7(self: SwitchedLambda): Any? {
        val educationViewModel = self.capture0 as EducationViewModel
        val educationKey = (self.capture1 as StoryGestureState).educationKey

        EventLogger2.logEvent(
            "story_gesture_education",
            educationViewModel.buildParams(StringArgLambda3(educationKey, 8)),
        )
        (self.capture2 as StoryEducationCallback).onShown(EducationViewModel.sharedState.value)
        @Suppress("UNUSED_VARIABLE")
        val logLevel = LogConfig.level
        Logger4.info(
            "StoryGestureEducation",
            StringBuilderUtils.build(
                StringBuilderUtils.obtain()
                    .append((self.capture1 as StoryGestureState).educationKey)
                    .append(" shown"),
            ),
        )
        return Unit
    }

    /**
     * Reports ENTER_PROFILE and sets the CLICK_CARD state even when the aweme reference is null.
     * Only the profile navigation is skipped in that case.
     */
    fun invoke8(self: SwitchedLambda): Any? {
        val swipeViewModel = self.capture0 as PerformanceUserCardViewModel
        val viewHolder = self.capture1 as StackUserCardView
        val aweme = self.capture2 as AwemeRef?
        val context = viewHolder.context
        swipeViewModel.reportCardAction(aweme, CardAction.ENTER_PROFILE)
        swipeViewModel.setActionState(CardEventType.CLICK_CARD)
        // The profile opens with the view model's event type and with both fromAuthorPage and
        // checkFollow turned on.
        aweme?.let {
            FeedNavigator.openUserProfile(
                data = it,
                context = context,
                eventType = swipeViewModel.eventType,
                fromAuthorPage = true,
                checkFollow = true,
            )
        }
        return Unit
    }

    /**
     * Builds and posts a card event. The event type and card style are set before prepare(), and
     * the action, aweme data and fromCard flag are set after it, with post() last. invoke11
     * repeats these exact steps, so a change here likely applies there too.
     */
    fun invoke9(self: SwitchedLambda): Any? {
        val swipeModelEventTracker = self.capture0 as RecSwipeViewModel
        val cardAction = self.capture1 as CardAction?
        val recSwipeViewEventParams = self.capture2 as AwemeRef?

        CardEventBuilder(0).apply {
            withEventType(swipeModelEventTracker.eventType)
            cardStyle = CardStyleType.CARD
            prepare()
            this.cardAction = cardAction
            withAweme(swipeModelEventTracker.currentAweme, recSwipeViewEventParams)
            withAwemeRef(recSwipeViewEventParams)
            fromCard = true
            post()
        }
        return Unit
    }

    /**
     * Reports that the follow control was shown. The aweme reference is passed before the card
     * action, the reverse of their capture order.
     */
    fun invoke10(self: SwitchedLambda): Any? {
        val m = self.capture0 as RecSwipeViewModel
        val aweme = self.capture1 as CardAction?
        val params = self.capture2 as AwemeRef?
        m.reportFollowShow(params, aweme)
        return Unit
    }

    /**
     * Has the same body as invoke9: the same builder steps, order and values, taken from the same
     * slot layout.
     */
    fun invoke11(self: SwitchedLambda): Any? {
        val stackCardRecommendCellHolder = self.capture0 as RecSwipeViewModel
        val viewHolder = self.capture1 as CardAction?
        val recSwipeViewEventParams = self.capture2 as AwemeRef?
        CardEventBuilder(0).apply {
            withEventType(stackCardRecommendCellHolder.eventType)
            cardStyle = CardStyleType.CARD
            prepare()
            cardAction = viewHolder
            withAweme(stackCardRecommendCellHolder.currentAweme, recSwipeViewEventParams)
            withAwemeRef(recSwipeViewEventParams)
            fromCard = true
            post()
        }
        return Unit
    }

    /**
     * Collapses the skylight. It turns off touch handling and removes the panel's touch listener
     * before it tells the callback. The optional callback runs last and is skipped when null.
     */
    fun invoke12(self: SwitchedLambda): Any? {
        val assem = self.capture0 as FriendsV3SkylightBridgeAssem
        assem.touchEnabled = false
        assem.skylightPanelProvider.value.setOnTouchListener(null)
        val skylightState = (self.capture0 as FriendsV3SkylightBridgeAssem)
            .skylightOverlayProvider
            .value
        (self.capture2 as SkylightCallback).onCollapse(skylightState)
        (self.capture1 as Function0<*>?)?.invoke()
        return Unit
    }

    /**
     * Mirrors invoke12 to expand the skylight. It turns touch back on, installs the default touch
     * listener, reports the expansion with the overlay value, and then runs the optional callback.
     */
    fun invoke13(self: SwitchedLambda): Any? {
        val friendsV3SkylightBridgeAssem = self.capture0 as FriendsV3SkylightBridgeAssem
        friendsV3SkylightBridgeAssem.touchEnabled = true
        friendsV3SkylightBridgeAssem.skylightPanelProvider.value
            .setOnTouchListener(SkylightTouchListener.DEFAULT)
        val skylightState = (self.capture0 as FriendsV3SkylightBridgeAssem)
            .skylightOverlayProvider.value
        (self.capture2 as SkylightCallback).onExpand(skylightState)
        (self.capture1 as Function0<*>?)?.invoke()
        return Unit
    }

    /**
     * Sets the status view to LOADING (if the view exists) and sets the loading flag before
     * starting the load. The status is therefore already showing when the load listeners first
     * fire.
     */
    fun invoke14(self: SwitchedLambda): Any? {
        val singlePhotoView = self.capture0 as SinglePhotoView
        singlePhotoView.photoStatusView?.onStateChanged(LoadState24.LOADING)
        (self.capture0 as SinglePhotoView).loading = true
        val photoInfo = singlePhotoView.photoInfo
        val image = photoInfo?.image
        // When photoInfo is null, both the image and the position are missing, and the position
        // defaults to 0. forceRebind is true only when photoStyle is exactly 0.
        ImageLoader14.loadImage(
            image = image,
            imageView = singlePhotoView.imgView,
            playListHolder = self.capture1 as Pair<*, *>?,
            aweme = self.capture2 as Aweme?,
            monitorListener = (self.capture0 as SinglePhotoView).monitorListener,
            context = (self.capture0 as SinglePhotoView).imgView.context,
            position = (self.capture0 as SinglePhotoView).photoInfo?.position ?: 0,
            loadListener = (self.capture0 as SinglePhotoView).imageDisplayListener,
            forceRebind = (self.capture0 as SinglePhotoView).photoStyle == 0,
        )
        return Unit
    }

    /**
     * Handles a search banner click. If the banner does not take the seven-split route, the raw
     * click URI is passed to the captured function. Otherwise the click needs an activity, and
     * with no activity nothing happens.
     */
    fun invoke15(self: SwitchedLambda): Any? {
        val dispatcher = self.capture0 as SearchCSIBannerItemModel
        if (dispatcher.shouldOpenSevenSplitFromBannerUri()) {
            val bindData = self.capture1 as ItemViewHolder
            val context = bindData.itemView.context
            val activity = ContextUtils.findActivity(context)
            if (activity != null) {
                val canOpenInApp = SearchRouteChecker.canOpenInApp(
                    context,
                    null,
                    "personal_homepage",
                    SearchTagType.CSI_BANNER_PROFILE,
                    false,
                    false,
                )
                // If the search route cannot open in the app, the fallback banner URI is opened
                // through the router and no search starts.
                if (!canOpenInApp) {
                    SmartRouter.buildRoute(context, dispatcher.fallbackBannerClickUri).open()
                } else {
                    val keyword = dispatcher.resolveKeywordForSevenSplitSearch()
                    // A null keyword ends the click without any action.
                    if (keyword != null) {
                        // A URI that fails to parse becomes null instead of throwing. The defaults
                        // below then apply, and the optional parameters are skipped.
                        val parsedUri = runCatching {
                            UriProtector.parse(dispatcher.bannerClickUri)
                        }.getOrNull()
                        // enter_from and enter_method fall back to "csi_banner_profile" and
                        // "click_banner" when the URI is missing or lacks them. For example, a URI
                        // with only enter_from=x gives "x" and "click_banner".
                        val searchExtra = Bundle().apply {
                            BundleUtils.putString(
                                "enter_from",
                                parsedUri?.let {
                                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                        it,
                                        "enter_from",
                                    )
                                } ?: "csi_banner_profile",
                                this,
                            )
                            BundleUtils.putString(
                                "enter_method",
                                parsedUri?.let {
                                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                        it,
                                        "enter_method",
                                    )
                                } ?: "click_banner",
                                this,
                            )
                            BundleUtils.putString("keyword", keyword, this)
                            BundleUtils.putString("is_display_sevensplit_screen", "1", this)
                            // The four pass-through parameters are copied only when they appear in
                            // the URI, so absent ones add no key to the bundle.
                            if (parsedUri != null) {
                                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                    parsedUri,
                                    "single_tab_type",
                                )?.let {
                                    BundleUtils.putString("single_tab_type", it, this)
                                }
                                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                    parsedUri,
                                    "hide_tabs",
                                )?.let {
                                    BundleUtils.putString("hide_tabs", it, this)
                                }
                                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                    parsedUri,
                                    "extraRequestParams",
                                )?.let {
                                    BundleUtils.putString("extraRequestParams", it, this)
                                }
                                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                    parsedUri,
                                    "extraLogParams",
                                )?.let {
                                    BundleUtils.putString("extraLogParams", it, this)
                                }
                            }
                        }
                        // The search launches only if the search service resolves. A null service
                        // skips it silently.
                        pluggableSpi(ISearchService::class.java)?.launchSearch(
                            null,
                            activity,
                            null,
                            searchExtra,
                            SearchTagType.CSI_BANNER_PROFILE,
                        )
                    }
                }
            }
        } else {
            // This cast assumes the captured click handler can be invoked as a one-argument
            // function.
            @Suppress("UNCHECKED_CAST")
            val clickEvent = self.capture2 as Function1<Any?, Any?>
            clickEvent.invoke(dispatcher.bannerClickUri)
        }
        return Unit
    }

    /**
     * Marks the comment state for the current aweme by copying it with fixed arguments, then does
     * the same for the assem's comment-input aweme. After both updates it applies the result.
     */
    fun invoke16(self: SwitchedLambda): Any? {
        val videoQuickCommentAssem = self.capture0 as VideoQuickCommentAssem
        val currentAweme = self.capture1 as Aweme?
        val commentState = self.capture2 as AwemeCommentState?

        videoQuickCommentAssem.commentStates().update(
            currentAweme?.aid,
            AwemeCommentState.copyWith(commentState, true, false, null, 6),
        )

        // The state is read after the first update. If both awemes share an id, the second copy is
        // therefore built from the already-updated state.
        val nextState = videoQuickCommentAssem.commentStates().get(videoQuickCommentAssem.commentInputAweme?.aid)
        videoQuickCommentAssem.commentStates().update(
            videoQuickCommentAssem.commentInputAweme?.aid,
            AwemeCommentState.copyWith(nextState, true, false, null, 6),
        )
        videoQuickCommentAssem.applyCommentState()
        return Unit
    }

    /**
     * Runs the body picked by kind and returns its result. That is Unit for every body except kind
     * 5, which returns event parameters, and null for an unknown kind.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return invoke0(this)
            1 -> return invoke1(this)
            2 -> return invoke2(this)
            3 -> return invoke3(this)
            4 -> return invoke4(this)
            5 -> return invoke5(this)
            6 -> return invoke6(this)
            7 -> return invoke7(this)
            8 -> return invoke8(this)
            9 -> return invoke9(this)
            10 -> return invoke10(this)
            11 -> return invoke11(this)
            12 -> return invoke12(this)
            13 -> return invoke13(this)
            14 -> return invoke14(this)
            15 -> return invoke15(this)
            16 -> return invoke16(this)
            else -> return null
        }
    }
}
