/*
 * Holds the bodies of many small callbacks that share one two-slot capture object. Each static
 * function receives an AssemBindingLambda, whose capturedFirst and capturedSecond carry the values
 * it was built with, plus the single argument it is invoked with. The functions cast both slots to
 * the exact types they expect, so a lambda must be built with its captures in the matching order
 * or a ClassCastException follows. Some functions return a new state derived from the argument;
 * the rest act on views, view models or an Assembler and return Unit. Several build further
 * AssemBindingLambda instances and hand them to setState or event binders, chaining one callback
 * into the next.
 */
package kotlin.jvm.internal

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ui.ActivityResolver
import app.ui.AddYoursEntry
import app.ui.AddYoursListState
import app.ui.AwemeCountUtils
import app.ui.AwemeDialogHelper
import app.ui.AwemeHelper
import app.ui.AwemeProvider
import app.ui.AwemeRequestInfo
import app.ui.AwemeUtils
import app.ui.AssemEventBinder
import app.ui.AssemLoader
import app.ui.AssemLogConfig
import app.ui.BooleanHolder
import app.ui.CellDataHolder
import app.ui.ChangeEvent
import app.ui.CoverVisibilityHelper
import app.ui.DialogPayloadBuilder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmptyList
import app.ui.FavoriteConfig
import app.ui.FollowStatus
import app.ui.FragmentFinder
import app.ui.HostActivity
import app.ui.ItemStateWrapper
import app.ui.LambdaBase
import app.ui.ListExtractor
import app.ui.ListItem
import app.ui.NavAssemViewPoster
import app.ui.PairSource2
import app.ui.PairTarget
import app.ui.PollState3
import app.ui.PollViewState
import app.ui.PostModeModel
import app.ui.StoryCollectionItem
import app.ui.StoryDraftHelper
import app.ui.StoryExtra
import app.ui.StoryGalleryEvent
import app.ui.StoryGalleryNavCallback
import app.ui.StoryPair
import app.ui.StoryUtils
import app.ui.StoryViewer
import app.ui.StoryViewerState
import app.ui.TitlePanelService
import app.ui.ValueHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic
import com.ss.android.ugc.aweme.commentv2.title.TitlePanelNavAssem
import com.ss.android.ugc.aweme.favorites.business.collection.AddVideosFragment
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.LandscapeMenuContainerAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getScheduleId
import com.ss.android.ugc.aweme.feed.model.isProhibited
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.vh.FriendsV3BaseAwemeCell
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeButtonsAssem
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.story.feed.guidecard.config.StoryGuideCardAbsCellConfig
import com.ss.android.ugc.aweme.story.feed.guidecard.viewmodel.StoryGuideCardShareViewModel
import com.ss.android.ugc.aweme.story.feed.immersive.ability.StoryViewerListHostAbility
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryListViewModel
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryNavBarAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListStatusAssem
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel
import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.StoryImmersiveUserFeedComponent
import com.ss.android.ugc.aweme.story.group.GroupChatWithStoryShareViewModel
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.tiktok.addyours.hub.viewmodel.AddYoursHubListViewModel
import app.task.ModelFlagRunnable
import online.lihon.tiktok.R

/**
 * Implements Function1 with untyped input and output, so every helper below must cast both the
 * argument and the captures itself.
 */
open class AssemBindingLambda : LambdaBase(), Function1<Any?, Any?> {

    /**
     * First capture slot; its type depends on which helper reads it, for example a Context, a view
     * model or an assem.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Second capture slot, read with the same per-helper casts as capturedFirst.
     */
    @JvmField
    var capturedSecond: Any? = null

    companion object {

        /**
         * Needs a Context in capturedFirst, a Bitmap in capturedSecond and a ViewGroup argument; a
         * new ImageView is added on every call, so repeated calls stack views.
         */
        @JvmStatic
        fun addBitmapView(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val parent = value as ViewGroup

            val imageView = ImageView(lambda.capturedFirst as Context)

            imageView.setImageBitmap(lambda.capturedSecond as Bitmap)

            // One value serves as both width and height, so the image is always a square 38 dp on
            // each side.
            val size = DimenUtils.toIntPx(DpConverter.toPx(38))

            parent.addView(
                imageView,
                FrameLayout.LayoutParams(size, size)
            )

            return Unit
        }

        /**
         * Performs the same steps as addBitmapView: a fresh ImageView from the captured Context
         * showing the captured Bitmap, added as a 38 dp square.
         */
        @JvmStatic
        fun addBitmapImageView(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val parent = value as ViewGroup

            val ctx = lambda.capturedFirst as Context

            val imageView = ImageView(ctx)

            val blurBitmap = lambda.capturedSecond as Bitmap

            imageView.setImageBitmap(blurBitmap)

            val size = DimenUtils.toIntPx(DpConverter.toPx(38))

            parent.addView(
                imageView,
                FrameLayout.LayoutParams(size, size)
            )

            return Unit
        }

        /**
         * Reducer over a StoryGalleryEvent that swaps in the captured list and Aweme and leaves
         * every other field of the event untouched.
         */
        @JvmStatic
        fun resetToStory(
            lambda: AssemBindingLambda,
            value: Any?,
        ): Any {

            val storyGalleryEvent = value as StoryGalleryEvent

            val aweme = lambda.capturedSecond as Aweme

            // Position 0 selects the head of the new list, and the exit event is replaced by a
            // fresh ValueHolder wrapping 0 rather than carrying over the old one.
            return storyGalleryEvent.copy(
                items = lambda.capturedFirst as List<ListItem>,
                position = 0,
                selectedStory = aweme,
                exitActivityWithAnimationEvent = ValueHolder(0)
            )
        }

        /**
         * Stores the new story on the captured view model, then reduces the event with that same
         * view model.
         */
        @JvmStatic
        fun updateCurrentStory(
            lambda: AssemBindingLambda,
            value: Any?,
        ): Any {

            val event = value as StoryGalleryEvent

            val source = lambda.capturedFirst as StoryGalleryListViewModel

            // The assignment comes before the reduce call, so any read of currentUserStory inside
            // reduceGalleryState sees the new value; a null payload clears the field, and a
            // payload that is not a UserStory throws.
            source.currentUserStory = (lambda.capturedSecond as ChangeEvent<*>).payload as UserStory?

            return StoryGalleryListViewModel.reduceGalleryState(source, event)
        }

        @JvmStatic
        fun refreshScheduledStory(lambda: AssemBindingLambda, value: Any?): Any {
            // Resolves the host activity from the argument View's context; when none is found the
            // call does nothing.
            val hostActivity = ActivityResolver.findHostActivity((value as View).context)

            if (hostActivity != null) {
                val scheduleId = (lambda.capturedFirst as Aweme).getScheduleId()

                // A null schedule id is passed as an empty string rather than skipped.
                if (StoryDraftHelper.isScheduled(hostActivity, scheduleId ?: "")) {
                    val viewModel = (lambda.capturedSecond as StoryViewerListStatusAssem).viewerListViewModel()
                    val reducer = AssemBindingLambdas.getArr(497)
                    // isDirty is cleared before the new state lambda is posted, built from the
                    // reducer at index 497, the view model and the tag 124.
                    viewModel.isDirty = false
                    viewModel.setState(AssemBindingLambda(reducer, viewModel, 124))
                }
            }

            return Unit
        }

        /**
         * The argument is ignored: the captured function is applied to the captured PollState3 and
         * its result, which must also be a PollState3, is wrapped in a PollViewState.
         */
        @JvmStatic
        fun wrapPollState(lambda: AssemBindingLambda, value: Any?): Any {
            val state = (lambda.capturedFirst as Function1<Any?, Any?>)(lambda.capturedSecond as PollState3) as PollState3

            return PollViewState(state)
        }

        /**
         * Attaches a poster that pairs the captured view with the captured nav assem to the
         * TitlePanelService passed in.
         */
        @JvmStatic
        fun attachNavView(lambda: AssemBindingLambda, value: Any?): Any {
            val service = value as TitlePanelService
            val navAssem = lambda.capturedFirst as TitlePanelNavAssem
            val view = lambda.capturedSecond as View

            service.attach(NavAssemViewPoster(view, navAssem))

            return Unit
        }

        /**
         * The argument must be a non-null Boolean or the cast throws.
         */
        @JvmStatic
        fun updateFlags(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            // Every call sets the first holder to false and copies the argument into the second.
            val isAppMinized = value as Boolean

            (lambda.capturedFirst as BooleanHolder).element = false

            (lambda.capturedSecond as BooleanHolder).element = isAppMinized

            return Unit
        }

        /**
         * Reducer that derives a StoryExtra from the old state through the captured function and
         * stores it together with an enabled flag.
         */
        @JvmStatic
        fun applyStoryExtra(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val oldState = value as StoryViewerState

            val storyExtra =
                (lambda.capturedFirst as (Any?) -> Any?)(oldState) as StoryExtra?

            val isEnabled =
                storyExtra != null &&
                        !AwemeUtils.isPrivate(storyExtra.aweme) &&
                        !AwemeUtils.isDeleted(storyExtra.aweme) &&
                        !StoryUtils.isExpired(storyExtra.aweme)

            // hasMore is forced to false on every call, whatever the old state held.
            return oldState.copy(
                storyExtra = storyExtra,
                isEnabled = isEnabled,
                hasMore = false
            )
        }

        /**
         * Reducer that changes only storyPair; every other field comes from the argument state.
         */
        @JvmStatic
        fun replaceViewerItems(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val oldState = value as StoryViewerState

            // visibility is taken from the captured state, the items from the captured list
            val newPair = StoryPair(
                (lambda.capturedFirst as StoryViewerState).storyPair?.visible ?: false,
                lambda.capturedSecond as MutableList<StoryViewer>
            )

            return oldState.copy(storyPair = newPair)
        }

        /**
         * Removes the captured viewer from the current list and posts the result back through the
         * captured view model.
         */
        @JvmStatic
        fun removeViewer(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val oldState = value as StoryViewerState

            // With a null storyPair, a fresh empty list is used, so the remove below finds
            // nothing.
            val items = oldState.storyPair?.items ?: arrayListOf()

            // The existing list is mutated in place, and only the first equal entry is removed;
            // setState still runs when nothing matched.
            items.remove(lambda.capturedFirst as StoryViewer)

            (lambda.capturedSecond as StoryViewerListViewModel).setState(
                AssemBindingLambda(oldState, items, 125)
            )

            return Unit
        }

        /**
         * Acts only when the event carries a selected story; otherwise it returns without touching
         * anything.
         */
        @JvmStatic
        fun openViewerPanel(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val aweme = (value as StoryGalleryEvent).selectedStory

            if (aweme != null) {

                (lambda.capturedFirst as StoryGalleryNavBarAssem).lastActionTime = System.currentTimeMillis()

                // && binds tighter than ||, so the story is blocked when it is both requestable
                // and prohibited, or when its cover is hidden. Example: a prohibited story that is
                // not requestable and whose cover is shown opens the panel.
                val shouldBlock =

                    AwemeRequestInfo.isRequestable(aweme) && aweme.isProhibited() ||

                            CoverVisibilityHelper.isCoverHidden(aweme)

                if (shouldBlock) {

                    val host = FragmentFinder.findHost(lambda.capturedFirst as StoryGalleryNavBarAssem)

                    // When the host is not a HostActivity, a blocked story produces neither the
                    // dialog nor the panel.
                    if (host is HostActivity) {
                        val component = lambda.capturedFirst as StoryGalleryNavBarAssem

                        AwemeDialogHelper.show(
                            host,
                            aweme,
                            component.navBarLazyDelegate.value as AwemeProvider,
                            DialogPayloadBuilder().payload,
                            StoryGalleryNavCallback(component)
                        )
                    }

                } else {

                    val component = lambda.capturedFirst as StoryGalleryNavBarAssem

                    // Both enter parameters fall back to an empty string when the host ability or
                    // its feed params are absent.
                    val feedEnterFrom = (

                            component.hostAbility.value as StoryViewerListHostAbility?

                            )?.feedEnterParams()?.feedEnterFrom ?: ""

                    val enterMethod =

                        (component.hostAbility.value as StoryViewerListHostAbility?

                            )?.feedEnterParams()?.enterMethod ?: ""

                    // capturedSecond must be a Context here; the nav bar assem is passed on again
                    // inside an AssemCallbackLambda tagged 1441.
                    AwemeHelper.openStoryViewsPanel(
                        lambda.capturedSecond as Context,
                        aweme,
                        component.navBarLazyDelegate.value as AwemeProvider,
                        "story_views_list_panel",
                        feedEnterFrom,
                        "",
                        enterMethod,
                        AssemCallbackLambda(component, 1441),
                        null
                    )
                }
            }

            return Unit
        }

        /**
         * The argument must be an Assembler; the cell comes from capturedFirst and the data from
         * capturedSecond.
         */
        @JvmStatic
        fun bindCellData(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val assembler = value as Assembler

            // runCatching swallows every failure in the block, including cast errors on the
            // captures, so a bad binding leaves the cell unbound without any signal.
            runCatching {

                val uiAssem =
                    assembler.findUIAssem(lambda.capturedFirst as FriendsV3BaseAwemeCell)

                // When no UI assem is found for the cell, nothing is bound.
                uiAssem?.bindContent(lambda.capturedSecond as CellDataHolder, null, null)
            }

            return Unit
        }

        /**
         * Configures the captured reused assem on the Assembler argument, passing the captured
         * cell data inside a BoundFunction1 tagged 469.
         */
        @JvmStatic
        fun bindReusedAssem(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            (value as Assembler).configureReused(
                lambda.capturedFirst as ReusedUIAssem,
                BoundFunction1(lambda.capturedSecond as CellDataHolder, 469)
            )

            return Unit
        }

        /**
         * For each menu entry, either registers a UI slot on the captured assem or hides that
         * entry's placeholder view inside the captured root View.
         */
        @JvmStatic
        fun setupMenuSlots(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val assembler = value as Assembler

            // Logging happens only when a logger is configured.
            val logger = AssemLogConfig.logger
            logger?.log("AssemList", "reusedUiSlotAssem triggerAssemCreated")

            val favoriteRotation = lambda.capturedFirst as LandscapeMenuContainerAssem

            // The flags 12, 13 and 14 each gate one entry independently, so any mix of entries can
            // be shown.
            if (favoriteRotation.menuConfig.isEnabled(12)) {

                assembler.registerUISlot(
                    favoriteRotation,
                    AssemBindingLambdas.getArr(525)
                )

            } else {

                // When the id is not found under the captured root, nothing is hidden and no error
                // is raised.
                val menuView: View? = (lambda.capturedSecond as View).findViewById(R.id.w3m)

                if (menuView != null) {
                    ViewUtils.setVisibility(View.GONE, menuView)
                }
            }

            if (favoriteRotation.menuConfig.isEnabled(13)) {

                assembler.registerUISlot(
                    favoriteRotation,
                    AssemBindingLambdas.getArr(526)
                )

            } else {

                val menuView: View? = (lambda.capturedSecond as View).findViewById(R.id.ekp)

                if (menuView != null) {
                    ViewUtils.setVisibility(View.GONE, menuView)
                }
            }

            // digg
            if (favoriteRotation.menuConfig.isEnabled(14)) {

                // This entry alone is also configured as reused, and that happens before its slot
                // is registered.
                assembler.configureReused(
                    favoriteRotation,
                    BoundFunction1(favoriteRotation, 477)
                )

                val logger = AssemLogConfig.logger
                logger?.log("AssemList", "reusedUiSlotAssem diggAssem")

                assembler.registerUISlot(
                    favoriteRotation,
                    AssemBindingLambdas.getArr(527)
                )

            } else {

                val menuView: View? = (lambda.capturedSecond as View).findViewById(R.id.g6j)

                if (menuView != null) {
                    ViewUtils.setVisibility(View.GONE, menuView)
                }
            }

            // favorite
            val favoriteService = pluggableSpi(IFavoriteService::class.java)

            // The favorite entry depends on the service being present, a count above zero and the
            // config not being disabled; if any of these fails, its view is hidden.
            if (favoriteService != null && favoriteService.favoriteCount() > 0 &&
                !FavoriteConfig.isDisabled()
            ) {

                assembler.registerUISlot(
                    favoriteRotation,
                    AssemBindingLambdas.getArr(528)
                )

            } else {

                val menuView: View? = (lambda.capturedSecond as View).findViewById(R.id.i6i)

                if (menuView != null) {
                    ViewUtils.setVisibility(View.GONE, menuView)
                }
            }

            return Unit
        }

        /**
         * Swaps which follow controls are visible based on the new FollowStatus; the identity
         * checks mean any other value, null included, does nothing.
         */
        @JvmStatic
        fun onFollowStatusChanged(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            // For any followed state, the captured button and the swipe button are hidden and the
            // assem's own relation button is shown.
            if (value === FollowStatus.FOLLOWED
                || value === FollowStatus.FOLLOW_REQUESTED
                || value === FollowStatus.FOLLOW_MUTUAL
            ) {

                ViewUtils.setButtonVisibility(lambda.capturedFirst as RelationButton?, View.INVISIBLE)

                ViewUtils.setViewVisibility((lambda.capturedSecond as RecSwipeButtonsAssem).swipeButton, View.INVISIBLE)

                ViewUtils.setButtonVisibility(
                    (lambda.capturedSecond as RecSwipeButtonsAssem).relationButton, View.VISIBLE
                )

                val viewModel = (lambda.capturedSecond as RecSwipeButtonsAssem).swipeViewModel()

                // The runnable goes to the main looper after 400 ms; its flag is true only for
                // FOLLOW_REQUESTED, so a mutual or plain follow passes false.
                ViewUtils.postDelayed(
                    400L,
                    BPEAHandler(Looper.getMainLooper()),
                    ModelFlagRunnable(
                        viewModel,
                        value === FollowStatus.FOLLOW_REQUESTED,
                        4
                    )
                )

            } else if (value === FollowStatus.UNFOLLOW) {
                // UNFOLLOW reverses the followed case by hiding the assem's relation button and
                // showing the captured button and the swipe button again.
                ViewUtils.setButtonVisibility(
                    (lambda.capturedSecond as RecSwipeButtonsAssem).relationButton, View.INVISIBLE
                )
                ViewUtils.setButtonVisibility(
                    lambda.capturedFirst as RelationButton?, View.VISIBLE
                )
                ViewUtils.setViewVisibility(
                    (lambda.capturedSecond as RecSwipeButtonsAssem).swipeButton, View.VISIBLE
                )
            }
            return Unit
        }

        /**
         * Registers content from the reducer at index 533, then a UI slot bound to the captured
         * card config, both on the captured component.
         */
        @JvmStatic
        fun setupGuideCardAssems(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val assembler = value as Assembler

            val baseComponent = lambda.capturedFirst as BaseCellContentComponent<*>

            assembler.registerContent(
                baseComponent,
                AssemBindingLambdas.getArr(533)
            )

            assembler.registerUISlot(
                baseComponent,
                BoundFunction1(lambda.capturedSecond as StoryGuideCardAbsCellConfig, 483)
            )

            return Unit
        }

        // Copies the captured topic onto every entry with the same topic id, keeping that entry's video
        @JvmStatic
        fun updateTopicVideo(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            // The argument must be an AddYoursListState; entries are extracted from it and
            // replaced as a whole list.
            val listState = value as AddYoursListState

            val entries = ListExtractor.extract(listState)

            // When extraction yields null, EmptyList is set, which clears the view model's items.
            val newEntries = if (entries != null) {

                val captured = lambda.capturedSecond as AddYoursTopic

                (entries as List<AddYoursEntry>).map { entry ->

                    if (entry.topic.topicId == captured.topicId) {

                        val video = entry.topic.video

                        // Every field comes from the captured topic except video, which is kept
                        // from the matching entry.
                        val topic = captured.copy(
                            captured.topicId,
                            captured.text,
                            captured.inviterAvatars,
                            captured.inviterCount,
                            captured.suggestInviteeAvatars,
                            captured.videoCount,
                            video,
                            captured.fromQuestion,
                            captured.collectStatus,
                            captured.viewerInvited,
                            captured.eoyCampaign,
                            captured.eoyCampaignSchema,
                            captured.topicType
                        )

                        // Position and checked state carry over from the old entry. Example: with
                        // entries for topic ids 1 and 2 and a captured id of 2, only the second
                        // entry is rebuilt.
                        AddYoursEntry(entry.position, topic, entry.checked)

                    } else {

                        entry
                    }
                }

            } else {

                EmptyList
            }

            val viewModel = lambda.capturedFirst as AddYoursHubListViewModel

            // The list is set on every call, even when no topic id matched.
            viewModel.listSetItems(newEntries)

            return Unit
        }

        /**
         * Binds an event handler, a BoundFunction1 over the captured component tagged 495, to the
         * captured share view model; the argument is ignored.
         */
        @JvmStatic
        fun bindShareEvents(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val component = lambda.capturedFirst as StoryImmersiveUserFeedComponent

            AssemEventBinder.bindEventWith(
                lambda.capturedSecond as GroupChatWithStoryShareViewModel,
                BoundFunction1(component, 495)
            )

            return Unit
        }

        /**
         * Collects story collections from the state via the captured view model and appends them
         * to the captured component's feed.
         */
        @JvmStatic
        fun appendStoryCollections(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val state = value as ItemStateWrapper

            val items = (lambda.capturedFirst as StoryGuideCardShareViewModel).collectItems(state)

            val awemes = ArrayList<Aweme>()

            for (item in items) {
                // Only StoryCollectionItem entries whose collection is neither invalid nor null
                // are kept; any other item type is skipped.
                if (item is StoryCollectionItem) {
                    if (!AwemeUtils.isInvalid(item.storyCollection)) {
                        val storyCollection = item.storyCollection
                        if (storyCollection != null) {
                            awemes.add(storyCollection)
                        }
                    }
                }
            }

            (lambda.capturedSecond as StoryImmersiveUserFeedComponent).feedList().appendAwemes(awemes, true)

            return Unit
        }

        /**
         * Binds the guide card view model to a new lambda tagged 136, so later events can reach
         * the component.
         */
        @JvmStatic
        fun bindGuideCardEvents(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val component = lambda.capturedFirst as StoryImmersiveUserFeedComponent

            val collectionInsertItems = lambda.capturedSecond as StoryGuideCardShareViewModel

            // The new lambda captures the view model first and the component second, the order in
            // which appendStoryCollections reads its captures.
            AssemEventBinder.bindEvent(
                collectionInsertItems,
                AssemBindingLambda(collectionInsertItems, component, 136)
            )

            return Unit
        }

        /**
         * The argument is ignored; the result is a copy of the captured source that takes authLeft
         * and authRight from the captured target, with null and 30 passed as the remaining
         * arguments.
         */
        @JvmStatic
        fun mergeAuth(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val auth1 = lambda.capturedFirst as PairSource2

            val auth2 = lambda.capturedSecond as PairTarget

            return PairSource2.copyOf(auth1, auth2.authLeft, null, auth2.authRight, 30)
        }

        @JvmStatic
        fun loadFragmentAssems(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val assembler = value as Assembler

            // A null model skips loading, but the fragment assem below is still registered.
            val photoModeModel = lambda.capturedFirst as PostModeModel?

            if (photoModeModel != null) {

                val aweme = photoModeModel.aweme

                // Loading happens only when an aweme is present and has counts.
                if (aweme != null && AwemeCountUtils.hasCounts(aweme)) {

                    val fragment = lambda.capturedSecond as Fragment

                    AssemLoader.load(
                        fragment,
                        onLoaded = BoundFunction1(fragment, 512)
                    )
                }
            }

            // Registration runs on every call, after any load, with the reducer at index 552.
            assembler.registerFragmentAssem(lambda.capturedSecond as Fragment, AssemBindingLambdas.getArr(552))

            return Unit
        }

        /**
         * Registers two logic parts, from indexes 98 and 99, and then two UI parts on the captured
         * fragment, in that order.
         */
        @JvmStatic
        fun setupAddVideosFragment(
            lambda: AssemBindingLambda,
            value: Any?
        ): Any {

            val assembler = value as Assembler

            assembler.registerFragmentLogic(
                lambda.capturedFirst as AddVideosFragment,
                AssemBindingLambdas.getArr(98)
            )

            assembler.registerFragmentLogic(
                lambda.capturedFirst as AddVideosFragment,
                AssemBindingLambdas.getArr(99)
            )

            // Both UI parts receive the captured View, wrapped with the tags 83 and 84
            // respectively.
            assembler.registerFragmentUI(
                lambda.capturedFirst as AddVideosFragment,
                DispatchLambda9(lambda.capturedSecond as View, 83)
            )

            assembler.registerFragmentUI(
                lambda.capturedFirst as AddVideosFragment,
                BoundFunction1(lambda.capturedSecond as View, 84)
            )

            return Unit
        }
    }
}
