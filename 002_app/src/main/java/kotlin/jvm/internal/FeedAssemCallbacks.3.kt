/*
 * Static event handlers for feed and story views. Each one takes a receiver and an event payload,
 * casts the receiver to one concrete assem or component, and reacts to the event. Reactions
 * include attaching masks, showing or dismissing a guide, moving a progress bar, and refreshing
 * story state. Most handlers do nothing when the payload is null. Many compare the payload's aid
 * or pager position with the VideoItemParams resolved for the receiver, so only the page showing
 * that item reacts. No state is kept here: it all lives on the receivers and their view models,
 * and every handler returns Unit.
 */
package kotlin.jvm.internal

import X.AidConstant
import X.AidEvent
import X.AidUtils
import X.AssemUtils
import X.AwemeDisplayUtils
import X.AwemeState2
import X.AwemeUtils
import X.BubbleEvent
import X.ButtonTracker
import X.EducationViewModel
import X.EventParams3
import X.EventTracker2
import X.LambdaBase
import X.Logger4
import X.ParamsResolver
import X.PlayerManager3
import X.ProgressData2
import X.ResizeInfo
import X.ValueHolder5
import X.ViewUtils
import X.ViewVisibility2

import Y.ClickListenerLambda153
import Y.RunnableLambda122
import Y.RunnableLambda77
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.als.extensions.runWithLifecycle
import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.router.SmartRoute
import com.ss.android.ugc.aweme.IToolsBusinessService
import com.ss.android.ugc.aweme.feed.assem.container.RightAreaContainerAssem
import com.ss.android.ugc.aweme.feed.assem.tns.mask.contentclassification.TUCContentClassificationMaskAssem
import com.ss.android.ugc.aweme.feed.assem.tns.mask.general.TUCGeneralMaskAssem
import com.ss.android.ugc.aweme.feed.assem.tns.mask.photosensitive.TUCPhotosensitiveMaskAssem
import com.ss.android.ugc.aweme.feed.assem.tns.mask.report.TUCReportMaskAssem
import com.ss.android.ugc.aweme.feed.collection.collection.ability.IAdapterAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.IViewPagerAbility
import com.ss.android.ugc.aweme.feed.model.isCommentPostInvisible
import com.ss.android.ugc.aweme.feed.model.isSharedStoryVisible
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.repostfeed.ui.RepostBackToFYPAssem
import com.ss.android.ugc.aweme.story.feed.common.collection.component.FakePlayerComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.FeedCollectionProgressBarComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryBubbleListComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.abroll.StoryAbRollComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.note.StoryNoteComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.note.StoryNoteConsumptionViewModel
import com.ss.android.ugc.aweme.story.feed.common.sub.reveal.StoryRevealPhotoComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryGestureEducationComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryImmersiveBottomInfoComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

/**
 * Implements Function2 so an instance can be passed where a two-argument callback is expected. The
 * companion handlers take that instance as their first argument, followed by the receiver and the
 * payload.
 */
class FeedAssemCallbacks : LambdaBase(), Function2<Any?, Any?, Any?> {

    companion object {
        /**
         * Attaches every content mask whose condition holds for the current aweme, checking
         * content classification, general, report and photosensitive in that order. The checks are
         * independent, so one item can receive several masks. The payload is only tested for null
         * and its value is never read.
         */
        @JvmStatic
        fun onMasksChanged(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val assem = consumer as ReusedAssem
            if (data != null) {
                // The classification check reads the item through ParamsResolver, while the other
                // three read assem.paramsHolder.item. All are cast to VideoItemParams, so a null
                // holder or an item of another type makes the cast throw rather than skip the
                // mask.
                val contentClassificationMaskInfo =
                    (ParamsResolver.resolve(assem) as VideoItemParams).aweme.contentClassificationMaskInfo
                // Comparing with true treats a null mask info, a null flag and a false flag alike
                // as no mask.
                if (contentClassificationMaskInfo?.showMask == true) {
                    AssemUtils.attachAssem(
                        assem,
                        TUCContentClassificationMaskAssem::class,
                        true,
                        null
                    )
                }
                if (AwemeDisplayUtils.shouldShowGeneralMask((assem.paramsHolder?.item as VideoItemParams).aweme)) {
                    AssemUtils.attachAssem(
                        assem,
                        TUCGeneralMaskAssem::class,
                        true,
                        null
                    )
                }
                if (AwemeDisplayUtils.shouldShowReportMask((assem.paramsHolder?.item as VideoItemParams).aweme)) {
                    AssemUtils.attachAssem(
                        assem,
                        TUCReportMaskAssem::class,
                        true,
                        null
                    )
                }
                if (AwemeDisplayUtils.shouldShowPhotosensitiveMask((assem.paramsHolder?.item as VideoItemParams).aweme)) {
                    AssemUtils.attachAssem(
                        assem,
                        TUCPhotosensitiveMaskAssem::class,
                        true,
                        null
                    )
                }
            }
            return kotlin.Unit
        }

        /**
         * Any non-null payload makes the right area visible; its value is not inspected. A null
         * payload leaves visibility unchanged.
         */
        @JvmStatic
        fun onVisibleChanged(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val assem = consumer as RightAreaContainerAssem
            if (data != null) {
                assem.updateVisibility(true)
            }
            return kotlin.Unit
        }

        /**
         * Shows the back-to-feed guide only for the item whose aid equals AidConstant.AID. For any
         * other item, including a null or blank aid, it dismisses the guide instead.
         */
        @JvmStatic
        fun showGuide(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val assem = consumer as RepostBackToFYPAssem
            if (data != null) {
                val item = ParamsResolver.resolve(assem) as VideoItemParams
                val aid = item.aweme.aid
                if (!aid.isNullOrBlank() && aid == AidConstant.AID) {
                    // the message is built but not logged
                    "showGuide containerView.isVisible:${assem.getContainerView().visibility == View.VISIBLE}"
                    // Acting only when the container is not yet visible keeps the player guide
                    // flags, the show event and the overlay from being applied twice.
                    if (assem.getContainerView().visibility != View.VISIBLE) {
                        ViewVisibility2.show(assem.getContainerView())
                        PlayerManager3.current()?.setGuideVisible(true)
                        PlayerManager3.current()?.setGuideEnabled(true)
                        ButtonTracker.trackClick("show")
                        // While the guide is up, the detail view is dimmed to 0.4 alpha and
                        // disabled.
                        assem.getDetailView()?.let { ViewUtils.setAlpha(it, 0.4f) }
                        assem.getDetailView()?.setEnabled(false)
                        // The overlay fills its parent (-1 is MATCH_PARENT for width and height)
                        // and is created once, then cached on the assem. Later calls reuse the
                        // same layout and its click listener.
                        if (assem.guideLayout == null) {
                            val layout = FrameLayout(assem.getContainerView().context)
                            ViewUtils.setLayoutParams(layout, ViewGroup.LayoutParams(-1, -1))
                            assem.guideLayout = layout
                            ViewUtils.setOnClickListener(layout, ClickListenerLambda153(assem, 13))
                        }
                        val detailView = assem.getDetailView()
                        val group = detailView as? ViewGroup
                        // The overlay is added only when the detail view is a ViewGroup; otherwise
                        // the cast yields null and nothing is added.
                        group?.addView(assem.guideLayout)
                    }
                } else {
                    assem.dismissGuide()
                }
            }
            return kotlin.Unit
        }

        /**
         * Handles a slide while the guide may be up. Only when the container is visible does it
         * record draw_up or draw_down, taken from the AidEvent inside the payload, and then
         * dismiss the guide. A slide with the guide hidden is ignored.
         */
        @JvmStatic
        fun onSlideResult(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val assem = consumer as RepostBackToFYPAssem
            val result = data as ValueHolder5?
            if (result != null) {
                val item =
                    ParamsResolver.resolve(assem) as VideoItemParams
                item.aweme.aid
                if (assem.getContainerView().visibility == View.VISIBLE) {
                    if ((result.value as AidEvent).isDrawUp) {
                        ButtonTracker.trackClick("draw_up")
                    } else {
                        ButtonTracker.trackClick("draw_down")
                    }
                    assem.dismissGuide()
                }
            }
            return kotlin.Unit
        }

        /**
         * Adds the payload as the userid route parameter. A payload that is null or not a String
         * makes the cast throw.
         */
        @JvmStatic
        fun putUserId(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            (consumer as SmartRoute).withParam(
                "userid",
                data as String
            )
            return kotlin.Unit
        }

        /**
         * Moves the collection progress bar only when the event's aid matches the item at the
         * pager's current index. Progress events from a page that is no longer current are
         * therefore dropped.
         */
        @JvmStatic
        fun onProgressUpdate(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val component = consumer as FeedCollectionProgressBarComponent
            val event = data as ValueHolder5?
            if (event != null) {
                // get current playing aid
                val data = event.value as ProgressData2?
                if (data != null) {
                    val aid = data.aid
                    var progress = data.progress
                    val duration = data.duration
                    // A zero duration is skipped, which also keeps the division below from
                    // producing NaN or infinity.
                    if (duration != 0L) {
                        // get viewpager
                        val viewPagerAbility = component.progressLazy.value as IViewPagerAbility?
                        if (viewPagerAbility != null) {
                            // get current aweme
                            val position = viewPagerAbility.currentIndex()
                            // The same lazy value is cast to both IViewPagerAbility and
                            // IAdapterAbility, so it has to implement both for the bar to update.
                            val adapterAbility = component.progressLazy.value as IAdapterAbility?
                            if (adapterAbility != null) {
                                val adapter = adapterAbility.feedAdapter()

                                // sync progress
                                if (adapter != null) {
                                    val current = adapter.getItem(position)

                                    if (current != null) {
                                        val currentAid = current.aid
                                        if (currentAid != null && TextUtils.equals(aid, currentAid)) {
                                            // near the end, animate straight to the full bar
                                            var animationDuration = duration - progress
                                            // Example with duration 10000: progress 9800 leaves
                                            // 200 ms, so the bar fills to 1.0 over 200 ms.
                                            // Progress 5000 leaves 5000 ms, which is capped to a
                                            // 300 ms animation towards 0.5.
                                            if (animationDuration <= 300L) {
                                                progress = duration
                                            } else {
                                                animationDuration = 300L
                                            }
                                            // The fraction is computed in double and then narrowed
                                            // to float, and is passed together with the pager
                                            // position it belongs to.
                                            component.updateProgress(
                                                (progress.toDouble() / duration).toFloat(),
                                                position,
                                                animationDuration
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return kotlin.Unit
        }

        /**
         * Any non-null payload recomputes the bottom info's gradual state; the value itself is not
         * used.
         */
        @JvmStatic
        fun onBottomInfoChanged(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val component = consumer as StoryImmersiveBottomInfoComponent
            if (data != null) {
                component.updateGradualState()
            }
            return kotlin.Unit
        }

        /**
         * Reacts only when the payload's number equals this item's currentPosition, so among
         * several pages only the selected one runs the reveal work. That work is handed to
         * runWithLifecycle rather than run directly.
         */
        @JvmStatic
        fun onRevealPositionChanged(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val component = consumer as StoryRevealPhotoComponent
            val result = data as ValueHolder5?
            if (result != null &&
                (result.value as Number).toInt() == (ParamsResolver.resolve(component) as VideoItemParams).currentPosition
            ) {
                component.runWithLifecycle(RunnableLambda122(component, 111))
            }
            return kotlin.Unit
        }

        /**
         * Refreshes the gradual state only when the new AwemeState2 is for the same aid as this
         * component's item. A null value or a different aid is ignored.
         */
        @JvmStatic
        fun onBottomInfoAidChanged(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val component = consumer as StoryImmersiveBottomInfoComponent
            val result = data as ValueHolder5?
            if (result != null) {
                val newState = result.value as AwemeState2?
                if (newState != null &&
                    newState.aweme.aid == (ParamsResolver.resolve(component) as VideoItemParams).aweme.aid
                ) {
                    component.updateGradualState()
                }
            }
            return kotlin.Unit
        }

        /**
         * The receiver is held in resizeInfo and the payload in event. Resize info is stored in
         * the item's data center under right_item_resize, except when ratio is -1, which is
         * skipped. If the right-area item is null, nothing is stored.
         */
        @JvmStatic
        fun onItemResize(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val resizeInfo = consumer as RightAreaContainerAssem
            val event = data as ResizeInfo
            if (event.ratio != -1f) {
                (resizeInfo.rightAreaVM2.getItem() as VideoItemParams?)?.dataCenter?.putValue(
                    event,
                    "right_item_resize"
                )
            }
            return kotlin.Unit
        }

        /**
         * Ignores the payload and reads the aid from the component's current aweme; a null aweme
         * or a null aid does nothing.
         */
        @JvmStatic
        fun onAidChanged(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val component = consumer as StoryGestureEducationComponent
            val aibData = component.aweme
            if (aibData != null) {
                val aid = aibData.aid
                if (aid != null) {
                    (component.educationLazy.value as EducationViewModel).run {
                        // A repeat of the aid already being counted only logs. A new aid cancels
                        // any running countdown, clears pending aids, marks the education view
                        // model active, records the aid and starts a fresh countdown.
                        if (currentAid == aid) {
                            Logger4.i("StoryGestureEducation", "duplicated aid for $aid")
                        } else {
                            Logger4.i("StoryGestureEducation", "start counting down for $aid")

                            // Cancelling before startCountdown leaves at most one countdown job
                            // from this path. Assigning currentAid before starting sends any
                            // further call for the same aid into the duplicate branch.
                            countdownJob?.cancel(null)
                            pendingAids.clear()
                            setActive(true)
                            currentAid = aid
                            startCountdown()
                        }
                    }
                }
            }
            return kotlin.Unit
        }

        /**
         * Refreshes the shown bubble only when the event's aid matches this component's item. When
         * there is no current bubble, nothing happens.
         */
        @JvmStatic
        fun onBubbleEvent(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val component = consumer as StoryBubbleListComponent
            val bubbleEvent = data as BubbleEvent?
            if (bubbleEvent != null && bubbleEvent.aid == (ParamsResolver.resolve(component) as VideoItemParams).aweme.aid) {
                component.currentBubble?.refresh()
            }
            return kotlin.Unit
        }

        /**
         * Runs the roll update only on the page whose currentPosition equals the payload's number.
         */
        @JvmStatic
        fun onAbRollPositionChanged(
            callback: FeedAssemCallbacks,
            consumer: Any?,
            data: Any?
        ): Any? {
            val assem = consumer as StoryAbRollComponent
            val progressData = data as ValueHolder5?
            if (progressData != null &&
                (progressData.value as Number).toInt() == (ParamsResolver.resolve(assem) as VideoItemParams).currentPosition
            ) {
                val post = AssemCallbackLambdaC(assem, 865)
                // If progressButton already exists, the work runs at once. Otherwise it is posted
                // to the content view through HandlerHook.viewPost and runs later, wrapped
                // together with the assem.
                if (assem.progressButton != null) {
                    post.invoke()
                } else {
                    HandlerHook.viewPost(assem.getContentView(), RunnableLambda77(assem, post, 44))
                }
            }
            return kotlin.Unit
        }

        /**
         * Only a payload whose value is true updates the note consumption state. A false value is
         * ignored, and a null value makes the Boolean cast throw.
         */
        @JvmStatic
        fun onNoteStateChanged(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val assem = consumer as StoryNoteComponent
            val progressData = data as ValueHolder5?
            if (progressData != null && progressData.value as Boolean) {
                assem.storyNoteConsumptionViewModel.setState(AssemBindingLambdas.getArr(22))
            }
            return kotlin.Unit
        }

        /**
         * Reports a note bubble show with the enter source, the bubble view and the note subtype.
         * Mentions are then scanned only if the bubble has any.
         */
        @JvmStatic
        fun onNoteBubbleShown(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val assem = consumer as StoryNoteComponent
            if (data != null) {
                assem.storyNoteConsumptionViewModel
                StoryNoteConsumptionViewModel.reportBubbleShow(
                    "note_bubble_show",
                    assem.enterFrom,
                    assem.getBubbleView(),
                    (assem.paramsHolder?.item as VideoItemParams).aweme.storyNoteInfo?.subType
                )
                if (assem.getBubbleView().hasMentions()) {
                    assem.storyNoteConsumptionViewModel
                    val textExtras = assem.getBubbleView().getMentionText()
                    val enterFrom = assem.enterFrom
                    val groupId = (assem.paramsHolder?.item as VideoItemParams).aweme.aid
                    // Each mention of type 1 gets its own fresh EventParams3 and one at_prop_show
                    // event carrying enter_from, group_id (the item aid), to_user_id and is_note
                    // set to 1. Mentions of other types send nothing, and parameters never carry
                    // over between events.
                    for (textExtra in textExtras) {
                        if (textExtra.type == 1) {
                            val params = EventParams3()
                            params.put("enter_from", enterFrom)
                            params.put("group_id", groupId)
                            params.put("to_user_id", textExtra.userId)
                            params.put("is_note", "1")
                            EventTracker2.trackEvent("at_prop_show", params.result)
                        }
                    }
                }
            }
            return kotlin.Unit
        }

        /**
         * Dismisses the inner social sticker bubble whenever the payload carries a non-null value.
         * The receiver is not used, and nothing happens if no IToolsBusinessService is available.
         */
        @JvmStatic
        fun onStoryBubbleDismiss(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val shown = data as ValueHolder5?
            if (shown != null && shown.value != null) {
                pluggableSpi(IToolsBusinessService::class.java)?.dismissStoryInnerSocialStickerBubble()
            }
            return kotlin.Unit
        }

        /**
         * Syncs the fake player to the selected story only while the component is active.
         */
        @JvmStatic
        fun onStoryPageSelected(callback: FeedAssemCallbacks, consumer: Any?, data: Any?): Any? {
            val assem = consumer as FakePlayerComponent
            val progressData = data as ValueHolder5?
            if (progressData != null) {
                val newState = progressData.value as AwemeState2?
                if (newState != null) {
                    // the message is built but not logged
                    "this = ${assem.hashCode()}, onStoryPageSelectedEvent, nickName = ${
                        (assem.paramsHolder?.item as VideoItemParams).aweme.author?.nickname
                    }"
                    if (assem.isActive) {
                        // A story that is not shared-visible, or whose comment post is invisible,
                        // is hidden. Otherwise the story id, index and position are copied onto
                        // the assem first, so a later show or refresh works with them.
                        if (newState.aweme.isSharedStoryVisible()
                            && !newState.aweme.isCommentPostInvisible()
                        ) {
                            assem.storyId = newState.storyId
                            assem.storyIndex = newState.storyIndex
                            assem.storyPos = newState.storyPos
                            // When visibleFlag is true it is used as the target. When it is false
                            // or null, the target is whether the pager's current aweme has the
                            // event's aid and that aid is valid.
                            val targetPosition: Boolean? = if (newState.visibleFlag != true) {
                                val viewPagerAbility =
                                    assem.viewPagerAbilityLazy.value as IViewPagerComponentAbility?
                                val currentAid =
                                    viewPagerAbility?.getCurrentPage()?.getCurrentAweme()?.aid
                                currentAid == newState.aweme.aid && AidUtils.isValid(newState.aweme.aid)
                            } else {
                                newState.visibleFlag
                            }
                            if (AwemeUtils.isCommentEnabled(newState.aweme)) {
                                newState.visibleFlag == targetPosition
                            }
                            // Only a pending state on the target page acts. A different story is
                            // hidden, a new aweme within the same story is shown, and the same
                            // aweme is refreshed. Example: same story, with the event aid
                            // differing from currentAweme's aid, so showStory runs with true.
                            if (newState.pending && targetPosition == true) {
                                if (!assem.isSameStory(newState.aweme)) {
                                    assem.hideStory()
                                } else if (newState.aweme.aid != assem.currentAweme?.aid) {
                                    assem.showStory(newState.aweme, true)
                                } else {
                                    assem.refreshStory()
                                }
                            }
                        } else {
                            assem.hideStory()
                        }
                    }
                }
            }
            return kotlin.Unit
        }
    }
}
